package com.android.sqwl.mvp.entity.evententity;

/**
 * Posted on the default EventBus by the city picker with the chosen province, city and area.
 */
public class EvenCityEntity {
    private String province;
    private String city;
    private String area;

    public EvenCityEntity(String province, String city, String area) {
        this.province = province;
        this.city = city;
        this.area = area;
    }
}
