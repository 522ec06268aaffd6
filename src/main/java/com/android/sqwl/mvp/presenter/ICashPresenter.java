package com.android.sqwl.mvp.presenter;

import java.util.Map;

/**
 * Fetches cash data using only the request headers.
 */
public interface ICashPresenter extends IBasePresenter {
    void getCash(Map<String, String> headerParams);
}
