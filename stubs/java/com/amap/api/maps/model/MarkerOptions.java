// Stand-in for the AMap 3D map SDK (com.amap.api.maps.model): what a marker is made from.
package com.amap.api.maps.model;

public final class MarkerOptions {
    private LatLng mPosition;

    public MarkerOptions position(LatLng position) {
        mPosition = position;
        return this;
    }

    /**
     * The stand-in draws no markers, so the icon is not kept.
     */
    public MarkerOptions icon(BitmapDescriptor icon) {
        return this;
    }

    LatLng getPosition() {
        return mPosition;
    }
}
