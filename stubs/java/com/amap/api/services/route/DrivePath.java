// Stand-in for the AMap search SDK (com.amap.api.services.route): one planned drive path.
package com.amap.api.services.route;

import java.util.List;

public class DrivePath {
    private final List<DriveStep> mSteps;

    DrivePath(List<DriveStep> steps) {
        mSteps = steps;
    }

    /**
     * @return metres
     */
    public float getDistance() {
        float distance = 0;
        for (DriveStep step : mSteps) {
            distance += step.getDistance();
        }
        return distance;
    }

    /**
     * @return seconds
     */
    public long getDuration() {
        float duration = 0;
        for (DriveStep step : mSteps) {
            duration += step.getDuration();
        }
        return Math.round(duration);
    }

    public List<DriveStep> getSteps() {
        return mSteps;
    }
}
