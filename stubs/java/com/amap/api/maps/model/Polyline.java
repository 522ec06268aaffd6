// Stand-in for the AMap 3D map SDK (com.amap.api.maps.model): a polyline added to the map. The
// stand-in draws nothing, so it keeps neither points nor colour.
package com.amap.api.maps.model;

public final class Polyline {
    public void setColor(int color) {
    }
}
