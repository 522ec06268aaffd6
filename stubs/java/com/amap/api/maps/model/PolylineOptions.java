// Stand-in for the AMap 3D map SDK (com.amap.api.maps.model): what a polyline is made from.
package com.amap.api.maps.model;

import java.util.ArrayList;
import java.util.List;

public final class PolylineOptions {
    private final List<LatLng> mPoints = new ArrayList<>();
    private int mColor = 0xFF000000;

    public PolylineOptions addAll(Iterable<LatLng> points) {
        for (LatLng point : points) {
            mPoints.add(point);
        }
        return this;
    }

    public PolylineOptions color(int color) {
        mColor = color;
        return this;
    }

    List<LatLng> getPoints() {
        return mPoints;
    }

    int getColor() {
        return mColor;
    }
}
