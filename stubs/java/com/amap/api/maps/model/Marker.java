// Stand-in for the AMap 3D map SDK (com.amap.api.maps.model): a marker added to the map.
package com.amap.api.maps.model;

public final class Marker {
    private final LatLng mPosition;

    public Marker(MarkerOptions options) {
        mPosition = options.getPosition();
    }

    public LatLng getPosition() {
        return mPosition;
    }
}
