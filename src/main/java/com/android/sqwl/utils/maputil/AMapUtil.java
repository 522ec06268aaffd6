/*
 * Converts search-result points to map points and turns seconds and metres into short Chinese
 * display strings.
 */
package com.android.sqwl.utils.maputil;

import com.amap.api.maps.model.LatLng;
import com.amap.api.services.core.LatLonPoint;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * 地图工具：坐标转换，时长和距离的显示
 */
public class AMapUtil {

    /**
     * 搜索结果的坐标转为地图坐标
     */
    public static LatLng convertToLatLng(LatLonPoint point) {
        return new LatLng(point.getLatitude(), point.getLongitude());
    }

    public static List<LatLng> convertArrList(List<LatLonPoint> points) {
        // Returns a new list in the same order as the input.
        List<LatLng> list = new ArrayList<>();
        for (LatLonPoint point : points) {
            list.add(convertToLatLng(point));
        }
        return list;
    }

    /**
     * 秒数转为“1小时5分钟”、“25分钟”或“40秒”
     */
    public static String getFriendlyTime(int second) {
        if (second >= 3600) {
            // Leftover seconds are dropped once past a minute: 3725 gives 1小时2分钟 and 125 gives
            // 2分钟.
            return second / 3600 + "小时" + second % 3600 / 60 + "分钟";
        }
        if (second >= 60) {
            return second / 60 + "分钟";
        }
        return second + "秒";
    }

    /**
     * 米数转为“850米”或“12.3公里”
     */
    public static String getFriendlyLength(int lenMeter) {
        if (lenMeter >= 1000) {
            // Locale.US keeps the decimal dot; 12345 gives 12.3公里, and exactly 1000 gives 1.0公里.
            return String.format(Locale.US, "%.1f公里", lenMeter / 1000f);
        }
        return lenMeter + "米";
    }
}
