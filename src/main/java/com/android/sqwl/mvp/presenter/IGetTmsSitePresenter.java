package com.android.sqwl.mvp.presenter;

/**
 * Looks up sites for one area id.
 */
public interface IGetTmsSitePresenter extends IBasePresenter{
    void getTmsSite(String areaId);
}
