/*
 * Callbacks through which address requests report list, set-default, add, delete and update
 * results, plus a generic failure and token expiry.
 */
package com.android.sqwl.mvp.dateback;

import com.android.sqwl.mvp.entity.BaseEntity;
import com.android.sqwl.mvp.entity.UserAddressBean;

import java.util.List;

/**
 * 功能：地址填写
 */
public interface IAddressView extends IBaseView {

    void searchSuccess(BaseEntity<List<UserAddressBean>> listBaseEntity);

    void requestFailure();

    void setDefaultSuccess(BaseEntity baseEntity);

    void addSuccess(BaseEntity baseEntity);

    void deleteSuccess(BaseEntity baseEntity);

    void updateSuccess(BaseEntity baseEntity);

    void tokenFailure();

}
