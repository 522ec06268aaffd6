/*
 * Declares requesting an SMS code and then resetting the password with it.
 */
package com.android.sqwl.mvp.presenter;

public interface IUpdatePwdPresenter extends IBasePresenter{
    void getSmsCode(String mobile);

    void updatePassword(String code, String msgId, String tel, String pass);
}
