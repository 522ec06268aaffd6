// Stand-in for the AMap 3D map SDK (com.amap.api.maps.model): what a marker is made from.
package com.amap.api.maps.model;

public final class MarkerOptions {
    private LatLng mPosition;
    private BitmapDescriptor mIcon;

    public MarkerOptions position(LatLng position) {
        mPosition = position;
        return this;
    }

    /**
     * Without an icon the map's default marker is shown.
     */
    public MarkerOptions icon(BitmapDescriptor icon) {
        mIcon = icon;
        return this;
    }

    LatLng getPosition() {
        return mPosition;
    }
}
