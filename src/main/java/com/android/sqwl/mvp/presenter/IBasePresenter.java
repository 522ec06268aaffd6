/*
 * Parent of every presenter interface shown; cancelRequest cancels pending calls.
 */
package com.android.sqwl.mvp.presenter;

public interface IBasePresenter {
    //取消请求
    void cancelRequest();
}
