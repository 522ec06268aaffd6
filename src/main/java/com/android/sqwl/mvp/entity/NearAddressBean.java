/*
 * Keeps one nearby-location entry: a name, a detailed address, a distance and a phone number. All
 * four are set at once through the constructor and can be changed later through setters.
 */
package com.android.sqwl.mvp.entity;

public class NearAddressBean {
    private String allocate;//物流园
    private String detailAddress;//详细地址
    /**
     * Held as text, so sorting or comparing by distance needs a parse step outside this class.
     */
    private String distance;
    private String phonenumber;//电话号码

    /**
     * The only constructor takes all four values, so Java adds no no-arg constructor and every
     * instance must be built with them.
     */
    public NearAddressBean(String allocate, String detailAddress, String distance, String phonenumber) {
        this.allocate = allocate;
        this.detailAddress = detailAddress;
        this.distance = distance;
        this.phonenumber = phonenumber;
    }

    public String getPhonenumber() {
        return phonenumber;
    }

    public void setPhonenumber(String phonenumber) {
        this.phonenumber = phonenumber;
    }

    public String getAllocate() {
        return allocate;
    }

    public void setAllocate(String allocate) {
        this.allocate = allocate;
    }

    public String getDetailAddress() {
        return detailAddress;
    }

    public void setDetailAddress(String detailAddress) {
        this.detailAddress = detailAddress;
    }

    public String getDistance() {
        return distance;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }


}
