// Stand-in for the AMap 3D map SDK (com.amap.api.maps.model): a marker icon. The stand-in draws no
// markers, so it keeps nothing.
package com.amap.api.maps.model;

public final class BitmapDescriptor {
    BitmapDescriptor() {
    }
}
