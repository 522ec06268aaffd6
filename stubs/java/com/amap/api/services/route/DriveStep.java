// Stand-in for the AMap search SDK (com.amap.api.services.route): one stretch of a drive path.
package com.amap.api.services.route;

import com.amap.api.services.core.LatLonPoint;

import java.util.List;

public class DriveStep {
    private final List<LatLonPoint> mPolyline;
    private final float mDistance;
    private final float mDuration;

    DriveStep(List<LatLonPoint> polyline, float distance, float duration) {
        mPolyline = polyline;
        mDistance = distance;
        mDuration = duration;
    }

    public List<LatLonPoint> getPolyline() {
        return mPolyline;
    }

    /**
     * @return metres
     */
    public float getDistance() {
        return mDistance;
    }

    /**
     * @return seconds
     */
    public float getDuration() {
        return mDuration;
    }
}
