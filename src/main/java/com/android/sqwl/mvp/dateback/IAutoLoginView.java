/*
 * Receives the auto-login UserBean response, or a failure signal when the request fails.
 */
package com.android.sqwl.mvp.dateback;

import com.android.sqwl.mvp.entity.BaseEntity;
import com.android.sqwl.mvp.entity.UserBean;

/**
 * 功能：自动登陆
 */
public interface IAutoLoginView extends IBaseView {

    void getLoginData(BaseEntity<UserBean> response);
    void requestFailure();

}
