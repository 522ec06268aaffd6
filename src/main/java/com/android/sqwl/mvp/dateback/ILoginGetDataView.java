package com.android.sqwl.mvp.dateback;

import com.android.sqwl.mvp.entity.BaseEntity;
import com.android.sqwl.mvp.entity.GetSmsResponse;
import com.android.sqwl.mvp.entity.TmsBaseEntity;
import com.android.sqwl.mvp.entity.UserBean;

/**
 * Login screen callbacks: results of login and loginP, the SMS code response, a failure signal,
 * and the TMS token response from getTmsToken.
 */
public interface ILoginGetDataView extends IBaseView {

    void getLoginData(BaseEntity<UserBean> userBean);

    void getLoginP(BaseEntity<UserBean> userBean);

    void getLoginSmsView(GetSmsResponse smsResponse);

    void requestFailure();

    void getTmsToken(TmsBaseEntity tmsBaseEntity);

}
