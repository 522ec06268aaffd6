/*
 * Declares a single login call taking a username and password.
 */
package com.android.sqwl.mvp.presenter;

public interface IAutoLoginPresenter extends IBasePresenter {
    void toLogin(String username, String password);
}
