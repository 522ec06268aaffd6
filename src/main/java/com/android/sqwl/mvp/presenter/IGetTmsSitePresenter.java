package com.android.sqwl.mvp.presenter;

/**
 * Looks up sites for one area id, given in the JSON request body.
 */
public interface IGetTmsSitePresenter extends IBasePresenter{
    void getTmsSite(String json);
}
