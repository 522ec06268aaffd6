/*
 * Declares login by SMS code with its message id, by mobile plus password, requesting the SMS, and
 * fetching a token.
 */
package com.android.sqwl.mvp.presenter;

import java.util.Map;

public interface ILoginPresenter extends IBasePresenter{
    void getLoginData(String tel, String code, String msgid);

    void getTmsToken(Map<String,String> params);

    void getLoginSms(String mobile);

    void getLoginP(String mobile, String password);
}
