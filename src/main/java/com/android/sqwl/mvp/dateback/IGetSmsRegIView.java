/*
 * Receives the registration SMS code response and the result of the register call.
 */
package com.android.sqwl.mvp.dateback;

import com.android.sqwl.mvp.entity.BaseEntity;
import com.android.sqwl.mvp.entity.GetSmsResponse;

/**
 * 功能：获取注册验证码
 */
public interface IGetSmsRegIView  extends IBaseView{
    void getSmsRegI(GetSmsResponse smsResponse);
    void userRegister(BaseEntity baseEntity);
}
