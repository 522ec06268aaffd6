/*
 * Holds one cargo route line as eight String fields, each with a plain getter and setter, and is
 * Serializable so a whole instance can be written out and read back by Java serialization.
 */
package com.android.sqwl.mvp.entity.evententity;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so Java derives one from the class shape; adding, removing or
 * renaming a field changes it, and instances serialized before the change will no longer read
 * back.
 */
public class CargoBarLineEntity implements Serializable {
    /**
     * Every value, including the time, money and discount fields, is kept as the raw String it was
     * set to, with no parsing or checking; unset fields stay null.
     */
    private String starCity;
    private String endCity;
    private String needTime;
    private String satrTime;
    private String achieveTime;
    private String goodType;
    private String needmoney;
    private String discount;

    @Override
    public String toString() {
        // Prints all eight fields in declaration order, each single-quoted; a null field appears
        // as the text null inside its quotes.
        return "CargoBarLineEntity{" +
                "starCity='" + starCity + '\'' +
                ", endCity='" + endCity + '\'' +
                ", needTime='" + needTime + '\'' +
                ", satrTime='" + satrTime + '\'' +
                ", achieveTime='" + achieveTime + '\'' +
                ", goodType='" + goodType + '\'' +
                ", needmoney='" + needmoney + '\'' +
                ", discount='" + discount + '\'' +
                '}';
    }

    public String getStarCity() {
        return starCity;
    }

    public void setStarCity(String starCity) {
        this.starCity = starCity;
    }

    public String getEndCity() {
        return endCity;
    }

    public void setEndCity(String endCity) {
        this.endCity = endCity;
    }

    public String getNeedTime() {
        return needTime;
    }

    public void setNeedTime(String needTime) {
        this.needTime = needTime;
    }

    public String getSatrTime() {
        return satrTime;
    }

    public void setSatrTime(String satrTime) {
        this.satrTime = satrTime;
    }

    public String getAchieveTime() {
        return achieveTime;
    }

    public void setAchieveTime(String achieveTime) {
        this.achieveTime = achieveTime;
    }

    public String getGoodType() {
        return goodType;
    }

    public void setGoodType(String goodType) {
        this.goodType = goodType;
    }

    public String getNeedmoney() {
        return needmoney;
    }

    public void setNeedmoney(String needmoney) {
        this.needmoney = needmoney;
    }

    public String getDiscount() {
        return discount;
    }

    public void setDiscount(String discount) {
        this.discount = discount;
    }
}
