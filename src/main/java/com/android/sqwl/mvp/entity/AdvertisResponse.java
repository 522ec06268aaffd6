package com.android.sqwl.mvp.entity;

import java.util.List;

/**
 * Reply of sysattachment/list: the home banner images, each by its full URL in path.
 */
public class AdvertisResponse extends BaseEntity<List<AdvertisResponse.DataBean>> {

    public static class DataBean {
        private String path;

        public String getPath() {
            return path;
        }
    }
}
