/*
 * Gives every presenter subclass its own ApiConstables service proxy, created when the subclass is
 * constructed from RetrofitManager's Retrofit instance.
 */
package com.android.sqwl.mvp.impl;

import com.android.sqwl.mvp.api.ApiConstables;
import com.android.sqwl.mvp.retrofit.RetrofitManager;

public class BasePresenterImpl {
    protected ApiConstables apiConstantes;

    public BasePresenterImpl() {
        apiConstantes = RetrofitManager.retrofit().create(ApiConstables.class);
    }
}
