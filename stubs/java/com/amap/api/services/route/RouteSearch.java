// Stand-in for the AMap search SDK (com.amap.api.services.route): route planning. The planning
// server can't be had, so the stand-in computes the drive path itself: a straight line from the
// start to the end, as long as the great-circle distance times a road factor, driven at an average
// city speed. The answer is delivered on the main looper, like the SDK's.
package com.amap.api.services.route;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.LatLonPoint;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class RouteSearch {
    /**
     * The SDK's success code.
     */
    private static final int CODE_SUCCESS = 1000;
    private static final double EARTH_RADIUS_METRES = 6371000;
    /**
     * Road distance over great-circle distance.
     */
    private static final double ROAD_FACTOR = 1.3;
    /**
     * Average driving speed in metres per second (30 km/h).
     */
    private static final double AVERAGE_SPEED = 30 / 3.6;
    /**
     * Steps the path is cut into.
     */
    private static final int STEPS = 3;

    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private OnRouteSearchListener mListener;

    public RouteSearch(Context context) {
    }

    public void setRouteSearchListener(OnRouteSearchListener listener) {
        mListener = listener;
    }

    public void calculateDriveRouteAsyn(DriveRouteQuery query) {
        final DriveRouteResult result = planDrive(query.getFromAndTo().getFrom(), query.getFromAndTo().getTo());
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                mListener.onDriveRouteSearched(result, CODE_SUCCESS);
            }
        });
    }

    private static DriveRouteResult planDrive(LatLonPoint from, LatLonPoint to) {
        List<DriveStep> steps = new ArrayList<>();
        for (int s = 0; s < STEPS; s++) {
            LatLonPoint stepStart = interpolate(from, to, (double) s / STEPS);
            LatLonPoint stepEnd = interpolate(from, to, (double) (s + 1) / STEPS);
            double distance = greatCircle(stepStart, stepEnd) * ROAD_FACTOR;
            steps.add(new DriveStep(Arrays.asList(stepStart, stepEnd), (float) distance,
                    (float) (distance / AVERAGE_SPEED)));
        }
        return new DriveRouteResult(from, to, Collections.singletonList(new DrivePath(steps)));
    }

    private static LatLonPoint interpolate(LatLonPoint a, LatLonPoint b, double fraction) {
        return new LatLonPoint(a.getLatitude() + (b.getLatitude() - a.getLatitude()) * fraction,
                a.getLongitude() + (b.getLongitude() - a.getLongitude()) * fraction);
    }

    /**
     * Haversine distance in metres.
     */
    private static double greatCircle(LatLonPoint a, LatLonPoint b) {
        double lat1 = Math.toRadians(a.getLatitude());
        double lat2 = Math.toRadians(b.getLatitude());
        double dLat = lat2 - lat1;
        double dLon = Math.toRadians(b.getLongitude() - a.getLongitude());
        double h = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(lat1) * Math.cos(lat2) * Math.sin(dLon / 2) * Math.sin(dLon / 2);
        return 2 * EARTH_RADIUS_METRES * Math.asin(Math.min(1, Math.sqrt(h)));
    }

    public interface OnRouteSearchListener {
        void onBusRouteSearched(BusRouteResult result, int errorCode);

        void onDriveRouteSearched(DriveRouteResult result, int errorCode);

        void onWalkRouteSearched(WalkRouteResult result, int errorCode);

        void onRideRouteSearched(RideRouteResult result, int errorCode);
    }

    public static class FromAndTo {
        private final LatLonPoint mFrom;
        private final LatLonPoint mTo;

        public FromAndTo(LatLonPoint from, LatLonPoint to) {
            mFrom = from;
            mTo = to;
        }

        public LatLonPoint getFrom() {
            return mFrom;
        }

        public LatLonPoint getTo() {
            return mTo;
        }
    }

    public static class DriveRouteQuery {
        private final FromAndTo mFromAndTo;

        /**
         * The stand-in plans one kind of straight path from start to end: the drive mode, the
         * points to pass (the one caller gives none) and the areas and road to avoid are not used.
         */
        public DriveRouteQuery(FromAndTo fromAndTo, int mode, List<LatLonPoint> passedByPoints,
                               List<List<LatLonPoint>> avoidPolygons, String avoidRoad) {
            mFromAndTo = fromAndTo;
        }

        public FromAndTo getFromAndTo() {
            return mFromAndTo;
        }
    }
}
