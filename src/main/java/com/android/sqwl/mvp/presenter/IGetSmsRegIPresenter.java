/*
 * Declares sending a registration SMS code and registering with it.
 */
package com.android.sqwl.mvp.presenter;

public interface IGetSmsRegIPresenter extends IBasePresenter{
    void getSmsRegI(String phone);

    void userRegister(String tel, String code, String msgid, String pass);
}
