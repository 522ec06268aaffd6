/*
 * Plain mutable holder for one site record, with a getter and setter for each of its eight fields
 * and a toString that prints all of them. Unlike the Parcelable entities beside it, it has no
 * parcel or serialization support and does not validate values.
 */
package com.android.sqwl.mvp.entity;

public class TmsSiteEntity {

    /**
     * Until set, the primitive fields read false, 0 and 0.0, and the String fields read null.
     */
    private boolean interTelIsUpdate;
    private long id;
    private double decValue;
    private String station;
    private String stano;
    /**
     * Kept as a single unparsed String, and no code here splits or checks it.
     */
    private String pointCoordStr;
    private String addr;
    private String serviceTel;

    public String getAddr() {
        return addr;
    }

    /**
     * Prints String fields inside single quotes and the others bare, in declaration order. A null
     * station prints as station='null', which is the same output as a station that holds the text
     * null.
     */
    @Override
    public String toString() {
        return "TmsSiteEntity{" +
                "interTelIsUpdate=" + interTelIsUpdate +
                ", id=" + id +
                ", decValue=" + decValue +
                ", station='" + station + '\'' +
                ", stano='" + stano + '\'' +
                ", pointCoordStr='" + pointCoordStr + '\'' +
                ", addr='" + addr + '\'' +
                ", serviceTel='" + serviceTel + '\'' +
                '}';
    }

    public void setAddr(String addr) {
        this.addr = addr;
    }

    public String getServiceTel() {
        return serviceTel;
    }

    public void setServiceTel(String serviceTel) {
        this.serviceTel = serviceTel;
    }

    public boolean isInterTelIsUpdate() {
        return interTelIsUpdate;
    }

    public void setInterTelIsUpdate(boolean interTelIsUpdate) {
        this.interTelIsUpdate = interTelIsUpdate;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public double getDecValue() {
        return decValue;
    }

    public void setDecValue(double decValue) {
        this.decValue = decValue;
    }

    public String getStation() {
        return station;
    }

    public void setStation(String station) {
        this.station = station;
    }

    public String getStano() {
        return stano;
    }

    public void setStano(String stano) {
        this.stano = stano;
    }

    public String getPointCoordStr() {
        return pointCoordStr;
    }

    public void setPointCoordStr(String pointCoordStr) {
        this.pointCoordStr = pointCoordStr;
    }
}
