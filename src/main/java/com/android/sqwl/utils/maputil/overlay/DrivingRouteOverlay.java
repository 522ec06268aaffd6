/*
 * Draws each step of a driving path as its own polyline and can later recolour those lines by
 * estimated traffic. The constructor adds the lines to the map in step order, and
 * setIsColorfulline relies on that order to pair step i with polyline i.
 */
package com.android.sqwl.utils.maputil.overlay;

import android.content.Context;

import com.amap.api.maps.AMap;
import com.amap.api.maps.model.Polyline;
import com.amap.api.maps.model.PolylineOptions;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.route.DrivePath;
import com.amap.api.services.route.DriveStep;
import com.android.sqwl.utils.maputil.AMapUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 驾车路线图层：把一条驾车路线画到地图上，每段路一条线。
 * 起点和终点的标记由调用方自己添加；唯一的调用方不传途经点（null）。
 */
public class DrivingRouteOverlay {
    private static final int ROUTE_COLOR = 0xFF537EDC;
    /**
     * 路况颜色：畅通、缓行、拥堵
     */
    private static final int SMOOTH_COLOR = 0xFF00B050;
    private static final int SLOW_COLOR = 0xFFFFC000;
    private static final int JAM_COLOR = 0xFFE53935;
    /**
     * 路况分档的车速，公里/小时
     */
    private static final float SMOOTH_SPEED = 25;
    private static final float SLOW_SPEED = 15;

    private final List<DriveStep> steps;
    /**
     * Filled in the constructor with one line per step, at the same index as its step.
     */
    private final List<Polyline> polylines = new ArrayList<>();

    public DrivingRouteOverlay(Context context, AMap amap, DrivePath path, LatLonPoint start,
                               LatLonPoint end, List<LatLonPoint> throughPointList) {
        steps = path.getSteps();
        for (DriveStep step : steps) {
            polylines.add(amap.addPolyline(new PolylineOptions()
                    .addAll(AMapUtil.convertArrList(step.getPolyline()))
                    .color(ROUTE_COLOR)));
        }
    }

    /**
     * true: 每段路按车速显示路况颜色；false: 整条路线一种颜色
     */
    public void setIsColorfulline(boolean isColorfulline) {
        for (int i = 0; i < steps.size(); i++) {
            polylines.get(i).setColor(isColorfulline ? trafficColor(steps.get(i)) : ROUTE_COLOR);
        }
    }

    private int trafficColor(DriveStep step) {
        // A zero or negative duration would divide by zero, so such steps count as smooth.
        if (step.getDuration() <= 0) {
            return SMOOTH_COLOR;
        }
        // Metres per second times 3.6 gives km/h: 500 m in 100 s is 5 m/s, or 18 km/h, which lies
        // between 15 and 25 and so gets the slow colour.
        float speed = step.getDistance() / step.getDuration() * 3.6f;
        if (speed >= SMOOTH_SPEED) {
            return SMOOTH_COLOR;
        }
        return speed >= SLOW_SPEED ? SLOW_COLOR : JAM_COLOR;
    }
}
