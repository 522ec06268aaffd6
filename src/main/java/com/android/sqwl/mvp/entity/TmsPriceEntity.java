/*
 * Carries an sdDate string and an integer jfWeight, and can be written to a Parcel and rebuilt
 * from one through CREATOR.
 */
package com.android.sqwl.mvp.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class TmsPriceEntity implements Parcelable {

    private String sdDate;
    /**
     * An int, so fractional weights cannot be held here.
     */
    private int jfWeight;

    public TmsPriceEntity(String sdDate, int jfWeight) {
        this.sdDate = sdDate;
        this.jfWeight = jfWeight;
    }

    public String getSdDate() {
        return sdDate;
    }

    public void setSdDate(String sdDate) {
        this.sdDate = sdDate;
    }

    public int getJfWeight() {
        return jfWeight;
    }

    public void setJfWeight(int jfWeight) {
        this.jfWeight = jfWeight;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Must stay in the same order as the Parcel constructor, the string first and then the
        // int. If only one side is swapped, the reads no longer match the writes.
        dest.writeString(this.sdDate);
        dest.writeInt(this.jfWeight);
    }

    /**
     * Leaves sdDate null and jfWeight 0 until the setters are called.
     */
    public TmsPriceEntity() {
    }

    protected TmsPriceEntity(Parcel in) {
        this.sdDate = in.readString();
        this.jfWeight = in.readInt();
    }

    public static final Parcelable.Creator<TmsPriceEntity> CREATOR = new Parcelable.Creator<TmsPriceEntity>() {
        @Override
        public TmsPriceEntity createFromParcel(Parcel source) {
            return new TmsPriceEntity(source);
        }

        @Override
        public TmsPriceEntity[] newArray(int size) {
            return new TmsPriceEntity[size];
        }
    };
}
