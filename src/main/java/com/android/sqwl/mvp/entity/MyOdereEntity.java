/*
 * Holds one order row as twelve String fields, including freight and collection money, behind
 * getters and setters. A toString supports debugging and getItemType supports a multi-type list
 * adapter. No field is parsed or checked, so amounts and times stay as the text that was set.
 */
package com.android.sqwl.mvp.entity;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class MyOdereEntity implements MultiItemEntity {
    private String Id;
    private String OrderNum;
    private String StarCity;
    private String EndCity;
    private String StarLine;
    private String EndLine;
    private String State;
    private String GoodType;
    private String FreightMoney;
    private String CollectionMoney;
    private String NeedTime;
    private String NewState;


    /**
     * Lists every field in declaration order, and a null field appears as null in quotes; for
     * example, the text shows Id='null' when setId was never called.
     */
    @Override
    public String toString() {
        return "MyOdereEntity{" +
                "Id='" + Id + '\'' +
                ", OrderNum='" + OrderNum + '\'' +
                ", StarCity='" + StarCity + '\'' +
                ", EndCity='" + EndCity + '\'' +
                ", StarLine='" + StarLine + '\'' +
                ", EndLine='" + EndLine + '\'' +
                ", State='" + State + '\'' +
                ", GoodType='" + GoodType + '\'' +
                ", FreightMoney='" + FreightMoney + '\'' +
                ", CollectionMoney='" + CollectionMoney + '\'' +
                ", NeedTime='" + NeedTime + '\'' +
                ", NewState='" + NewState + '\'' +
                '}';
    }

    public String getId() {
        return Id;
    }

    /**
     * The capitalized field Id differs from the parameter id only in case, so the assignment needs
     * no this.
     */
    public void setId(String id) {
        Id = id;
    }

    public String getOrderNum() {
        return OrderNum;
    }

    public void setOrderNum(String orderNum) {
        OrderNum = orderNum;
    }

    public String getStarCity() {
        return StarCity;
    }

    public void setStarCity(String starCity) {
        StarCity = starCity;
    }

    public String getEndCity() {
        return EndCity;
    }

    public void setEndCity(String endCity) {
        EndCity = endCity;
    }

    public String getStarLine() {
        return StarLine;
    }

    public void setStarLine(String starLine) {
        StarLine = starLine;
    }

    public String getEndLine() {
        return EndLine;
    }

    public void setEndLine(String endLine) {
        EndLine = endLine;
    }

    public String getState() {
        return State;
    }

    public void setState(String state) {
        State = state;
    }

    public String getGoodType() {
        return GoodType;
    }

    public void setGoodType(String goodType) {
        GoodType = goodType;
    }


    public String getFreightMoney() {
        return FreightMoney;
    }

    public void setFreightMoney(String freightMoney) {
        FreightMoney = freightMoney;
    }

    public String getCollectionMoney() {
        return CollectionMoney;
    }

    public void setCollectionMoney(String collectionMoney) {
        CollectionMoney = collectionMoney;
    }

    public String getNeedTime() {
        return NeedTime;
    }

    public void setNeedTime(String needTime) {
        NeedTime = needTime;
    }

    public String getNewState() {
        return NewState;
    }

    public void setNewState(String newState) {
        NewState = newState;
    }

    /**
     * Always returns 0, the same value as MyOdereCollectionEntity, so if both kinds share one
     * adapter they resolve to the same layout type.
     */
    @Override
    public int getItemType() {
        return 0;
    }
}
