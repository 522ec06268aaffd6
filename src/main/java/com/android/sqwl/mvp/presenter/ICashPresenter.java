package com.android.sqwl.mvp.presenter;

import java.util.Map;

/**
 * Fetches cash data; the map goes out as query parameters, the token header is added inside.
 */
public interface ICashPresenter extends IBasePresenter {
    void getCash(Map<String, String> map);
}
