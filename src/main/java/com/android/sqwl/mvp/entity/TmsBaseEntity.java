/*
 * Generic response wrapper that pairs a payload of type T with a result code, message, solution
 * and token, and can be passed between components as a Parcelable. Only the four non-generic
 * fields go through the Parcel. body is never written, so an instance rebuilt through CREATOR
 * always has a null body.
 */
package com.android.sqwl.mvp.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class TmsBaseEntity<T> implements Parcelable {

    private T body;
    /**
     * Primitive int, so a value that was never set reads as 0 and cannot be told apart from an
     * explicit 0.
     */
    private int result_code;
    private String message;
    private String solution;
    private String token;

    public T getBody() {
        return body;
    }

    public void setBody(T body) {
        this.body = body;
    }

    public int getResult_code() {
        return result_code;
    }

    public void setResult_code(int result_code) {
        this.result_code = result_code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getSolution() {
        return solution;
    }

    public void setSolution(String solution) {
        this.solution = solution;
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
        // The Parcel constructor reads these back in the same order: the int, then message,
        // solution and token. Reordering one side without the other shifts every value into the
        // wrong field.
        dest.writeInt(this.result_code);
        dest.writeString(this.message);
        dest.writeString(this.solution);
        dest.writeString(this.token);
    }

    public TmsBaseEntity() {
    }

    protected TmsBaseEntity(Parcel in) {
        this.result_code = in.readInt();
        this.message = in.readString();
        this.solution = in.readString();
        this.token = in.readString();
    }

    /**
     * Declared with the raw type, so createFromParcel returns a TmsBaseEntity whose T is unknown
     * to the caller.
     */
    public static final Creator<TmsBaseEntity> CREATOR = new Creator<TmsBaseEntity>() {
        @Override
        public TmsBaseEntity createFromParcel(Parcel source) {
            return new TmsBaseEntity(source);
        }

        @Override
        public TmsBaseEntity[] newArray(int size) {
            return new TmsBaseEntity[size];
        }
    };
}
