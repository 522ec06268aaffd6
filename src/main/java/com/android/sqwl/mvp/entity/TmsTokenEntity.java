/*
 * Wraps a single token string so it can travel in a Parcel, and writeToParcel and the Parcel
 * constructor carry only that one string.
 */
package com.android.sqwl.mvp.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * There is no no-argument constructor, so every instance is built either from a token (which may
 * be null) or from a Parcel.
 */
public class TmsTokenEntity implements Parcelable {
    private String token;

    public TmsTokenEntity(String token) {
        this.token = token;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.token);
    }

    /**
     * Reads the single string that writeToParcel wrote. A null token written out comes back as
     * null.
     */
    protected TmsTokenEntity(Parcel in) {
        this.token = in.readString();
    }

    public static final Parcelable.Creator<TmsTokenEntity> CREATOR = new Parcelable.Creator<TmsTokenEntity>() {
        @Override
        public TmsTokenEntity createFromParcel(Parcel source) {
            return new TmsTokenEntity(source);
        }

        @Override
        public TmsTokenEntity[] newArray(int size) {
            return new TmsTokenEntity[size];
        }
    };
}
