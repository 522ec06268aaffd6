/*
 * Holds one step's acceptTime, locationtype and remark as Strings, with getters for all three, a
 * setter only for acceptTime, and a toString that quotes each value, so an unset field prints as
 * 'null'.
 */
package com.android.sqwl.mvp.entity;

public class StepListBeanEntity {

    private String acceptTime;
    private String locationtype;
    private String remark;

    public String getAcceptTime() {
        return acceptTime;
    }

    public String getLocationtype() {
        return locationtype;
    }

    public String getRemark() {
        return remark;
    }

    public void setAcceptTime(String acceptTime) {
        this.acceptTime = acceptTime;
    }

    @Override
    public String toString() {
        return "StepListBeanEntity{" +
                "acceptTime='" + acceptTime + '\'' +
                ", locationtype='" + locationtype + '\'' +
                ", remark='" + remark + '\'' +
                '}';
    }
}
