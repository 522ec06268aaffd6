package com.android.sqwl.mvp.entity;

import java.util.List;

/**
 * Reply of SysLayoutEle/list: the home menu entries of one container. Each entry carries the
 * fields of HomeIconEntity.
 */
public class HomePageResponse extends BaseEntity<List<HomePageResponse.DataBean>> {

    public static class DataBean extends HomeIconEntity {
    }
}
