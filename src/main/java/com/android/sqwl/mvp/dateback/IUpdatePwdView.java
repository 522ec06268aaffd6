/*
 * Receives the forgot-password SMS code response and the password update result.
 */
package com.android.sqwl.mvp.dateback;

import com.android.sqwl.mvp.entity.BaseEntity;
import com.android.sqwl.mvp.entity.GetSmsResponse;

/**
 * 功能：更新密码
 */
public interface IUpdatePwdView  extends IBaseView{

    void getSmsCode(GetSmsResponse smsResponse);

    void updatePassword(BaseEntity baseEntity);
}
