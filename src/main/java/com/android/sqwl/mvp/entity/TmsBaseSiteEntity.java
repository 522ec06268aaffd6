package com.android.sqwl.mvp.entity;

import java.util.List;

/**
 * Reply of the service-point (网点) query: the TMS envelope of TmsBaseEntity with the sites in
 * body.
 */
public class TmsBaseSiteEntity extends TmsBaseEntity<List<TmsSiteEntity>> {
}
