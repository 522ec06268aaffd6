// Stand-in for the AMap 3D map SDK (com.amap.api.maps.model): what a polyline is made from. The
// stand-in draws nothing, so it keeps neither points nor colour.
package com.amap.api.maps.model;

public final class PolylineOptions {
    public PolylineOptions addAll(Iterable<LatLng> points) {
        return this;
    }

    public PolylineOptions color(int color) {
        return this;
    }
}
