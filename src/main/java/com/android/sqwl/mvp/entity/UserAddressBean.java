package com.android.sqwl.mvp.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One entry of the user's address book. tel and isDefault are strings; isDefault "1" marks the
 * default address. Parcelable because the address book hands an entry to the edit screen and to
 * the order form under the extra "addressBean".
 */
public class UserAddressBean implements Parcelable {
    private int id;
    private String name;
    private String tel;
    private String province;
    private String city;
    private String district;
    private String detailedAddress;
    private String isDefault;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getTel() {
        return tel;
    }

    public String getProvince() {
        return province;
    }

    public String getCity() {
        return city;
    }

    public String getDistrict() {
        return district;
    }

    public String getDetailedAddress() {
        return detailedAddress;
    }

    public String getIsDefault() {
        return isDefault;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The Parcel constructor reads the fields back in this same order.
        dest.writeInt(this.id);
        dest.writeString(this.name);
        dest.writeString(this.tel);
        dest.writeString(this.province);
        dest.writeString(this.city);
        dest.writeString(this.district);
        dest.writeString(this.detailedAddress);
        dest.writeString(this.isDefault);
    }

    protected UserAddressBean(Parcel in) {
        this.id = in.readInt();
        this.name = in.readString();
        this.tel = in.readString();
        this.province = in.readString();
        this.city = in.readString();
        this.district = in.readString();
        this.detailedAddress = in.readString();
        this.isDefault = in.readString();
    }

    public static final Creator<UserAddressBean> CREATOR = new Creator<UserAddressBean>() {
        @Override
        public UserAddressBean createFromParcel(Parcel source) {
            return new UserAddressBean(source);
        }

        @Override
        public UserAddressBean[] newArray(int size) {
            return new UserAddressBean[size];
        }
    };
}
