/*
 * Profile callbacks: user info, update success, logout result and token expiry; getUserInfo takes
 * UserInfoEntity unwrapped, not BaseEntity.
 */
package com.android.sqwl.mvp.dateback;

import com.android.sqwl.mvp.entity.BaseEntity;
import com.android.sqwl.mvp.entity.UserInfoEntity;

public interface IUpdateUserInfoView  extends IBaseView{
    void getUserInfo(UserInfoEntity userInfoEntity);

    void success(BaseEntity baseEntity);

    void logout(BaseEntity baseEntity);

    void tokenFailure();
}
