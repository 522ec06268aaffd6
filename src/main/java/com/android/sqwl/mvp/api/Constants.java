/*
 * Shared values: identifier strings for account, password, token, user id and login status,
 * agreement and about page URLs, and TMS login values; fields are public static but not final, so
 * any code can reassign them.
 */
package com.android.sqwl.mvp.api;

public class Constants {
    public static String USER = "USER_ACCOUNT";
    public static String PASSWORD = "USER_PASSWORD";
    public static String TOKEN = "TOKEN";
    public static String USER_ID = "USER_ID";
    public static String LOGIN_STATUS = "LOGIN_STATUS";
    /**
     * 60 * 1000 = 60000 milliseconds, one minute.
     */
    public static int MILLISINFUTURE = 60 * 1000;
    //注册协议
    public static String SQ_AGREE_URL = "http://203.0.113.20:9200/file/App/transit_clause.html";
    //关于我们
    public static String SQ_ABOUT_URL = "http://203.0.113.20:9200/file/App/about_sq.html";
    //我的加盟
    public static String SQ_MY_JOIN_URL = "http://192.168.0.241:9200/my_join.html";

    public static String TMS_USER_NO  = "00000";
    public static String TMS_PASSWORD="YOUR_TMS_PASSWORD";
    public static String TMS_TOKEN = "TMS_TOKEN";
}
