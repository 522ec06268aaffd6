/*
 * Holds one collection-order row as twelve String fields behind getters and setters. Its toString
 * prints every field, and getItemType lets a multi-type list adapter from the
 * BaseRecyclerViewAdapterHelper library place the row. Every value, including money and time,
 * stays as text, so any parsing or formatting is left to the caller.
 */
package com.android.sqwl.mvp.entity;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * MultiItemEntity is the library's interface for list items that mix layouts; the adapter calls
 * getItemType on each item to pick the layout registered for that number.
 */
public class MyOdereCollectionEntity implements MultiItemEntity {
    /**
     * The fields start with a capital letter, so a name-based mapper sees names such as
     * CollectionId, not collectionId.
     */
    private String CollectionId;
    private String CollectionOrderNum;
    private String CollectionStarCity;
    private String CollectionEndCity;
    private String CollectionStarLine;
    private String CollectionEndLine;
    private String CollectionState;
    private String CollectionGoodType;
    private String CollectionCollectionMoney;
    private String CollectionNeedTime;
    private String CollectionNewState;
    private String CollectionServiceMode;


    /**
     * Builds a one-line debug text of every field in declaration order, and a null field prints as
     * the word null. For an object with only CollectionId set to "A1", the text starts
     * MyOdereCollectionEntity{CollectionId='A1', CollectionOrderNum='null'.
     */
    @Override
    public String toString() {
        return "MyOdereCollectionEntity{" +
                "CollectionId='" + CollectionId + '\'' +
                ", CollectionOrderNum='" + CollectionOrderNum + '\'' +
                ", CollectionStarCity='" + CollectionStarCity + '\'' +
                ", CollectionEndCity='" + CollectionEndCity + '\'' +
                ", CollectionStarLine='" + CollectionStarLine + '\'' +
                ", CollectionEndLine='" + CollectionEndLine + '\'' +
                ", CollectionState='" + CollectionState + '\'' +
                ", CollectionGoodType='" + CollectionGoodType + '\'' +
                ", CollectionCollectionMoney='" + CollectionCollectionMoney + '\'' +
                ", CollectionNeedTime='" + CollectionNeedTime + '\'' +
                ", CollectionNewState='" + CollectionNewState + '\'' +
                ", CollectionServiceMode='" + CollectionServiceMode + '\'' +
                '}';
    }

    public String getCollectionId() {
        return CollectionId;
    }

    /**
     * The parameter differs from the field only in case, so the plain assignment reaches the field
     * without this and no name is shadowed.
     */
    public void setCollectionId(String collectionId) {
        CollectionId = collectionId;
    }

    public String getCollectionOrderNum() {
        return CollectionOrderNum;
    }

    public void setCollectionOrderNum(String collectionOrderNum) {
        CollectionOrderNum = collectionOrderNum;
    }

    public String getCollectionStarCity() {
        return CollectionStarCity;
    }

    public void setCollectionStarCity(String collectionStarCity) {
        CollectionStarCity = collectionStarCity;
    }

    public String getCollectionEndCity() {
        return CollectionEndCity;
    }

    public void setCollectionEndCity(String collectionEndCity) {
        CollectionEndCity = collectionEndCity;
    }

    public String getCollectionStarLine() {
        return CollectionStarLine;
    }

    public void setCollectionStarLine(String collectionStarLine) {
        CollectionStarLine = collectionStarLine;
    }

    public String getCollectionEndLine() {
        return CollectionEndLine;
    }

    public void setCollectionEndLine(String collectionEndLine) {
        CollectionEndLine = collectionEndLine;
    }

    public String getCollectionState() {
        return CollectionState;
    }

    public void setCollectionState(String collectionState) {
        CollectionState = collectionState;
    }

    public String getCollectionGoodType() {
        return CollectionGoodType;
    }

    public void setCollectionGoodType(String collectionGoodType) {
        CollectionGoodType = collectionGoodType;
    }

    public String getCollectionCollectionMoney() {
        return CollectionCollectionMoney;
    }

    public void setCollectionCollectionMoney(String collectionCollectionMoney) {
        CollectionCollectionMoney = collectionCollectionMoney;
    }

    public String getCollectionNeedTime() {
        return CollectionNeedTime;
    }

    public void setCollectionNeedTime(String collectionNeedTime) {
        CollectionNeedTime = collectionNeedTime;
    }

    public String getCollectionNewState() {
        return CollectionNewState;
    }

    public void setCollectionNewState(String collectionNewState) {
        CollectionNewState = collectionNewState;
    }

    public String getCollectionServiceMode() {
        return CollectionServiceMode;
    }

    public void setCollectionServiceMode(String collectionServiceMode) {
        CollectionServiceMode = collectionServiceMode;
    }

    /**
     * Always returns 0, so every instance maps to the same layout type, and an adapter must
     * register a layout for type 0 to show these rows.
     */
    @Override
    public int getItemType() {
        return 0;
    }
}
