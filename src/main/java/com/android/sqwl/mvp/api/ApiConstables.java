/*
 * Retrofit interface declaring the app's HTTP endpoints; each method returns a Call for the caller
 * to execute or enqueue, parsed into the given response type. Parameters go as URL query strings
 * through @QueryMap even for POST and PUT, getTmsSite being the only one with a request body; most
 * calls also take a caller-built @HeaderMap, and @Path ids fill the braces in the path. Relative
 * paths resolve against the Retrofit base URL, while getTmsToken gives an absolute URL that
 * replaces it. Some methods share one endpoint and differ only in inputs or response type, such as
 * loginP and autoLogin, or neworder and postListSpOrder.
 */
package com.android.sqwl.mvp.api;

import com.android.sqwl.mvp.entity.AccpetOrderResponse;
import com.android.sqwl.mvp.entity.ActivityCenterResponse;
import com.android.sqwl.mvp.entity.AdvertisResponse;
import com.android.sqwl.mvp.entity.BaseEntity;
import com.android.sqwl.mvp.entity.FreihtEntity;
import com.android.sqwl.mvp.entity.GetSmsResponse;
import com.android.sqwl.mvp.entity.HomePageResponse;
import com.android.sqwl.mvp.entity.NewOrderResponse;
import com.android.sqwl.mvp.entity.OrderEntity;
import com.android.sqwl.mvp.entity.OrderEntityResponse;
import com.android.sqwl.mvp.entity.PriceEntity;
import com.android.sqwl.mvp.entity.SentOrderResponse;
import com.android.sqwl.mvp.entity.TmsBaseEntity;
import com.android.sqwl.mvp.entity.TmsBaseSiteEntity;
import com.android.sqwl.mvp.entity.UserAddressBean;
import com.android.sqwl.mvp.entity.UserBean;
import com.android.sqwl.mvp.entity.UserInfoEntity;
import com.android.sqwl.mvp.entity.WayllEntityResponse;

import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.HeaderMap;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.QueryMap;

/**
 * 功能：网络数据接口
 */
public interface ApiConstables {

    /*****************************************登录注册*******************************************/
    //登录接口
    @POST("login/")
    Call<BaseEntity<UserBean>> login(@QueryMap Map<String, String> map);

    //登录接口
    @POST("loginp/")
    Call<BaseEntity<UserBean>> loginP(@QueryMap Map<String, String> map);

    //自动登录
    @POST("loginp/")
    Call<BaseEntity<UserBean>> autoLogin(@QueryMap Map<String, String> map);

    //退出登录接口
    @POST("logout")
    Call<BaseEntity> logout(@HeaderMap Map<String, String> headers);

    //获取验证码
    @GET("getsms")
    Call<GetSmsResponse> getSms(@QueryMap Map<String, String> map);

    //忘记密码获取验证码
    @GET("getsmsforget")
    Call<GetSmsResponse> getSmsForget(@QueryMap Map<String, String> map);

    //忘记密码
    @PUT("update/password")
    Call<BaseEntity> updatePassword(@QueryMap Map<String, String> map);

    //注册用户验证码
    @GET("getsmsregi")
    Call<GetSmsResponse> getsmsregi(@QueryMap Map<String, String> map);

    //注册用户
    @POST("registrat")
    Call<BaseEntity> register(@QueryMap Map<String, String> map);

    //首页一级页面数据
    @POST("SysLayoutEle/list")
    Call<HomePageResponse> homefirstmenu(@QueryMap Map<String, String> map);

    //首页二级页面数据
    @POST("SysLayoutEle/list")
    Call<HomePageResponse> hometwotmenu(@QueryMap Map<String, String> map);

    /**************************************相册数据**********************************/
    //相册数据
    @GET("sysattachment/list")
    Call<AdvertisResponse> smprogram(@QueryMap Map<String, String> map);

    /**************************************home code**********************************/
    //最新交易订单
    @POST("SpOrder/list")
    Call<NewOrderResponse> neworder(@HeaderMap Map<String, String> headers, @QueryMap Map<String, String> map);

    //活动中心
    @GET("SysFocuspage/{id}")
    Call<ActivityCenterResponse> activitycenter(@HeaderMap Map<String, String> headers, @Path("id") String id);


    /**************************************提交版面**********************************/
    //获取用户地址
    @GET("sysUserAddress/u/{id}")
    Call<BaseEntity<List<UserAddressBean>>> searchAddress(@HeaderMap Map<String, String> headers, @Path("id") String id);

    //获取默认地址
    @GET("sysUserAddress/isdefault/{uid}")
    Call<BaseEntity<UserAddressBean>> searchDefaultAddress(@HeaderMap Map<String, String> headers, @Path("uid") String uid);
    /**
     * Requests a price quote: the caller's map becomes the query string of a POST to
     * CalculateValuation1 under the base URL, and the reply is parsed into
     * BaseEntity<PriceEntity>, the type IGetPostorderView.getPrice receives. Retrofit rejects a
     * null key or value in either the header or query map with an IllegalArgumentException, so
     * callers pass non-null strings. Each map entry becomes one URL-encoded name=value pair, so a
     * map such as {weight=2, city=A} yields CalculateValuation1?weight=2&city=A, with pairs in the
     * map's iteration order.
     */
    @POST("CalculateValuation1")
    Call<BaseEntity<PriceEntity>> getPrice(@HeaderMap Map<String, String> headers, @QueryMap Map<String, String> map);

    //SpOrder -Post
    @POST("SpOrder")
    Call<BaseEntity> postSpOrder(@HeaderMap Map<String, String> headers, @QueryMap Map<String, String> map);

    //SpOrder列表
    @POST("SpOrder/list")
    Call<BaseEntity<List<OrderEntity>>> postListSpOrder(@HeaderMap Map<String, String> headers, @QueryMap Map<String, String> map);

    //修改用户地址
    @PUT("SysUserAddress/{id}")
    Call<BaseEntity> updateAddress(@HeaderMap Map<String, String> headers, @Path("id") String id, @QueryMap Map<String, String> map);

    //添加地址
    @POST("SysUserAddress")
    Call<BaseEntity> addAddress(@HeaderMap Map<String, String> headers, @QueryMap Map<String, String> map);

    //删除地址
    @PUT("updateSysUserAddressIsdel/{id}")
    Call<BaseEntity> deleteAddress(@HeaderMap Map<String, String> headers, @Path("id") String id);

    //设置默认地址
    @PUT("sysUserAddress/setDefault/{uid}/{id}")
    Call<BaseEntity> setDefaultAddress(@HeaderMap Map<String, String> headers, @Path("uid") String uid, @Path("id") String id);

    /**************************************订单追踪**********************************/

    //获取待接取订单
    @GET("SpOrder/consignee")
    Call<AccpetOrderResponse> getAcceptOrderList(@HeaderMap Map<String, String> headers, @QueryMap Map<String, String> map);

    //获取待派货订单
    @GET("SpOrder/me")
    Call<SentOrderResponse> getNewOrder(@HeaderMap Map<String, String> headers, @QueryMap Map<String, String> map);

    //获取运单追踪
    @GET("SpOrder/waybillCode")
    Call<WayllEntityResponse> searchWayllTrajectory(@HeaderMap Map<String, String> headers, @QueryMap Map<String, String> map);

    //获取订单追踪
    @GET("SpOrder/spordercode")
    Call<OrderEntityResponse> searchOrderTrajectory(@HeaderMap Map<String, String> headers, @QueryMap Map<String, String> map);

    //修改订单状态
    @PUT("SpOrder/updateCancelStatus/{id}")
    Call<SentOrderResponse> updateOrderStatus(@HeaderMap Map<String, String> headers, @Path("id") String id);

    //运单追踪
    @GET("SpOrder/me")
    Call<SentOrderResponse> waybillOrderQuery(@HeaderMap Map<String, String> headers);


    /**************************************个人信息**********************************/
    //获取用户信息
    @GET("sysuser/{id}")
    Call<BaseEntity<UserInfoEntity>> getUserInfo(@HeaderMap Map<String, String> headers, @Path("id") String id);

    //修改个人信息
    @PUT("sysuser/{id}")
    Call<BaseEntity<UserInfoEntity>> updateUserInfo(@HeaderMap Map<String, String> headers, @Path("id") String id, @QueryMap Map<String, String> map);
//获取金额
    @GET("SpOrder/freightage")
    Call<BaseEntity<FreihtEntity>> getCash(@HeaderMap Map<String, String> headers, @QueryMap Map<String, String> map);

    //获取Token
    @POST("http://203.0.113.10:8091/tms-web/api/login_1.0")
    Call<TmsBaseEntity> getTmsToken(@QueryMap Map<String, String> map);


    //获取Tms接口网点信息
    @POST("getManifestDei1lStat")
    Call<TmsBaseSiteEntity> getTmsSite(@HeaderMap Map<String, String> headers, @Body RequestBody body);
}
