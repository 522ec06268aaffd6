package com.android.sqwl.mvp.dateback;

import com.android.sqwl.mvp.entity.TmsBaseSiteEntity;

/**
 * Receives the TmsBaseSiteEntity that the getTmsSite request returns.
 */
public interface IGetTmsSiteView extends IBaseView {
    void getTmsSiteEntity(TmsBaseSiteEntity tmsBaseSiteEntity);
}
