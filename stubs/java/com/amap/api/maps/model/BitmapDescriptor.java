// Stand-in for the AMap 3D map SDK (com.amap.api.maps.model): a marker icon, kept as the drawable
// resource it comes from.
package com.amap.api.maps.model;

public final class BitmapDescriptor {
    private final int mResId;

    BitmapDescriptor(int resId) {
        mResId = resId;
    }
}
