package com.android.sqwl.mvp.entity;

import java.util.List;

/**
 * Reply of SysFocuspage/{id}: the pages of one focus-page group, each by its full URL.
 */
public class ActivityCenterResponse extends BaseEntity<List<ActivityCenterResponse.DataBean>> {

    public static class DataBean {
        private String url;

        public String getUrl() {
            return url;
        }
    }
}
