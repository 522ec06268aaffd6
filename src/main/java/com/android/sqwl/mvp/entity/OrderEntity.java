/*
 * Holds one order as plain mutable fields and carries it between Android components through a
 * Parcel. writeToParcel writes the 31 fields declared here in a fixed sequence of writeString and
 * writeInt calls. The protected Parcel constructor, reached through CREATOR.createFromParcel,
 * reads them back in that same sequence, so the two lists must stay aligned field for field. Ten
 * fields are int and the other 21 are String, so times such as createTime and orderTime travel as
 * text. The other way to build an instance is the no-argument constructor plus setters, which
 * leaves every String null and every int 0 until it is set.
 */
package com.android.sqwl.mvp.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Extends BaseEntity; writeToParcel and the Parcel constructor touch only the fields declared in
 * this class.
 */
public class OrderEntity extends BaseEntity implements Parcelable {

    /**
     * remark through versionNumber share names with fields of OrderEntityResponse.DataBean, but
     * the types differ: createBy, updateBy and lastupdateBy are int here and Object there, and
     * createTime is a String here but a long there.
     */
    private String remark;
    private int createBy;
    private String createTime;
    private int updateBy;
    private String updateTime;
    private int lastupdateBy;
    private String lastupdateTime;
    private int versionNumber;
    /**
     * A primitive int, so an instance built with the no-argument constructor and never given an id
     * reports 0.
     */
    private int id;
    /**
     * orderTime and reservePickTime are kept as text here while DataBean holds both as long, so
     * copying an order between the two types needs a conversion in one direction or the other.
     */
    private String orderTime;
    private String sentBy;
    private String sentTel;
    /**
     * The sender address is split into province, city, district and detail strings, matching the
     * accept fields below one for one; toString and both parcel methods list them in this same
     * order.
     */
    private String sentProvince;
    private String sentCity;
    private String sentDistrict;
    private String sentAddressDetail;
    private String acceptBy;
    private String acceptTel;
    private String acceptProvince;
    private String acceptCity;
    private String acceptDistrict;
    private String acceptAddressDetail;
    private String goodsType;
    /**
     * goodsWeight through insuranceFee hold whole numbers only; 0 is both the default and a
     * possible real value, so it does not show whether a setter was ever called.
     */
    private int goodsWeight;
    private int goodsVolume;
    private int goodsNum;
    private int goodsPrice;
    private int insuranceFee;
    private String reservePickTime;
    private String status;
    private String takeNote;

    @Override
    public String toString() {
        // String fields are wrapped in single quotes and int fields are not, so a fresh instance
        // prints remark='null', createBy=0 and so on, because concatenating a null String yields
        // the text null.
        return "OrderEntity{" +
                "remark='" + remark + '\'' +
                ", createBy=" + createBy +
                ", createTime='" + createTime + '\'' +
                ", updateBy=" + updateBy +
                ", updateTime='" + updateTime + '\'' +
                ", lastupdateBy=" + lastupdateBy +
                ", lastupdateTime='" + lastupdateTime + '\'' +
                ", versionNumber=" + versionNumber +
                ", id=" + id +
                ", orderTime='" + orderTime + '\'' +
                ", sentBy='" + sentBy + '\'' +
                ", sentTel='" + sentTel + '\'' +
                ", sentProvince='" + sentProvince + '\'' +
                ", sentCity='" + sentCity + '\'' +
                ", sentDistrict='" + sentDistrict + '\'' +
                ", sentAddressDetail='" + sentAddressDetail + '\'' +
                ", acceptBy='" + acceptBy + '\'' +
                ", acceptTel='" + acceptTel + '\'' +
                ", acceptProvince='" + acceptProvince + '\'' +
                ", acceptCity='" + acceptCity + '\'' +
                ", acceptDistrict='" + acceptDistrict + '\'' +
                ", acceptAddressDetail='" + acceptAddressDetail + '\'' +
                ", goodsType='" + goodsType + '\'' +
                ", goodsWeight=" + goodsWeight +
                ", goodsVolume=" + goodsVolume +
                ", goodsNum=" + goodsNum +
                ", goodsPrice=" + goodsPrice +
                ", insuranceFee=" + insuranceFee +
                ", reservePickTime='" + reservePickTime + '\'' +
                ", status='" + status + '\'' +
                ", takeNote='" + takeNote + '\'' +
                '}';
    }

    /**
     * Each getter and setter reads or assigns one field directly, with no validation or
     * conversion, so String setters accept null and int setters accept any value, including
     * negatives.
     */
    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public int getCreateBy() {
        return createBy;
    }

    public void setCreateBy(int createBy) {
        this.createBy = createBy;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public int getUpdateBy() {
        return updateBy;
    }

    public void setUpdateBy(int updateBy) {
        this.updateBy = updateBy;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public int getLastupdateBy() {
        return lastupdateBy;
    }

    public void setLastupdateBy(int lastupdateBy) {
        this.lastupdateBy = lastupdateBy;
    }

    public String getLastupdateTime() {
        return lastupdateTime;
    }

    public void setLastupdateTime(String lastupdateTime) {
        this.lastupdateTime = lastupdateTime;
    }

    public int getVersionNumber() {
        return versionNumber;
    }

    public void setVersionNumber(int versionNumber) {
        this.versionNumber = versionNumber;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getOrderTime() {
        return orderTime;
    }

    public void setOrderTime(String orderTime) {
        this.orderTime = orderTime;
    }

    public String getSentBy() {
        return sentBy;
    }

    public void setSentBy(String sentBy) {
        this.sentBy = sentBy;
    }

    public String getSentTel() {
        return sentTel;
    }

    public void setSentTel(String sentTel) {
        this.sentTel = sentTel;
    }

    public String getSentProvince() {
        return sentProvince;
    }

    public void setSentProvince(String sentProvince) {
        this.sentProvince = sentProvince;
    }

    public String getSentCity() {
        return sentCity;
    }

    public void setSentCity(String sentCity) {
        this.sentCity = sentCity;
    }

    public String getSentDistrict() {
        return sentDistrict;
    }

    public void setSentDistrict(String sentDistrict) {
        this.sentDistrict = sentDistrict;
    }

    public String getSentAddressDetail() {
        return sentAddressDetail;
    }

    public void setSentAddressDetail(String sentAddressDetail) {
        this.sentAddressDetail = sentAddressDetail;
    }

    public String getAcceptBy() {
        return acceptBy;
    }

    public void setAcceptBy(String acceptBy) {
        this.acceptBy = acceptBy;
    }

    public String getAcceptTel() {
        return acceptTel;
    }

    public void setAcceptTel(String acceptTel) {
        this.acceptTel = acceptTel;
    }

    public String getAcceptProvince() {
        return acceptProvince;
    }

    public void setAcceptProvince(String acceptProvince) {
        this.acceptProvince = acceptProvince;
    }

    public String getAcceptCity() {
        return acceptCity;
    }

    public void setAcceptCity(String acceptCity) {
        this.acceptCity = acceptCity;
    }

    public String getAcceptDistrict() {
        return acceptDistrict;
    }

    public void setAcceptDistrict(String acceptDistrict) {
        this.acceptDistrict = acceptDistrict;
    }

    public String getAcceptAddressDetail() {
        return acceptAddressDetail;
    }

    public void setAcceptAddressDetail(String acceptAddressDetail) {
        this.acceptAddressDetail = acceptAddressDetail;
    }

    public String getGoodsType() {
        return goodsType;
    }

    public void setGoodsType(String goodsType) {
        this.goodsType = goodsType;
    }

    public int getGoodsWeight() {
        return goodsWeight;
    }

    public void setGoodsWeight(int goodsWeight) {
        this.goodsWeight = goodsWeight;
    }

    public int getGoodsVolume() {
        return goodsVolume;
    }

    public void setGoodsVolume(int goodsVolume) {
        this.goodsVolume = goodsVolume;
    }

    public int getGoodsNum() {
        return goodsNum;
    }

    public void setGoodsNum(int goodsNum) {
        this.goodsNum = goodsNum;
    }

    public int getGoodsPrice() {
        return goodsPrice;
    }

    public void setGoodsPrice(int goodsPrice) {
        this.goodsPrice = goodsPrice;
    }

    public int getInsuranceFee() {
        return insuranceFee;
    }

    public void setInsuranceFee(int insuranceFee) {
        this.insuranceFee = insuranceFee;
    }

    public String getReservePickTime() {
        return reservePickTime;
    }

    public void setReservePickTime(String reservePickTime) {
        this.reservePickTime = reservePickTime;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getTakeNote() {
        return takeNote;
    }

    public void setTakeNote(String takeNote) {
        this.takeNote = takeNote;
    }

    @Override
    public int describeContents() {
        // Returning 0 declares that the flattened object holds no file descriptors, which matches
        // the Strings and ints written below.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A Parcel keeps no field names, so the constructor that reads it must use the same types
        // in the same order; one swapped writeInt or writeString would shift every later value.
        // writeString accepts null, so unset String fields come back as null, and flags is not
        // consulted.
        dest.writeString(this.remark);
        dest.writeInt(this.createBy);
        dest.writeString(this.createTime);
        dest.writeInt(this.updateBy);
        dest.writeString(this.updateTime);
        dest.writeInt(this.lastupdateBy);
        dest.writeString(this.lastupdateTime);
        dest.writeInt(this.versionNumber);
        dest.writeInt(this.id);
        dest.writeString(this.orderTime);
        dest.writeString(this.sentBy);
        dest.writeString(this.sentTel);
        dest.writeString(this.sentProvince);
        dest.writeString(this.sentCity);
        dest.writeString(this.sentDistrict);
        dest.writeString(this.sentAddressDetail);
        dest.writeString(this.acceptBy);
        dest.writeString(this.acceptTel);
        dest.writeString(this.acceptProvince);
        dest.writeString(this.acceptCity);
        dest.writeString(this.acceptDistrict);
        dest.writeString(this.acceptAddressDetail);
        dest.writeString(this.goodsType);
        // Five ints in a row (goodsWeight, goodsVolume, goodsNum, goodsPrice, insuranceFee); the
        // reader must make five readInt calls at the same point, in the same order.
        dest.writeInt(this.goodsWeight);
        dest.writeInt(this.goodsVolume);
        dest.writeInt(this.goodsNum);
        dest.writeInt(this.goodsPrice);
        dest.writeInt(this.insuranceFee);
        dest.writeString(this.reservePickTime);
        dest.writeString(this.status);
        dest.writeString(this.takeNote);
    }

    /**
     * Needed because declaring the Parcel constructor removes Java's implicit default constructor;
     * it leaves Strings null and ints 0 for callers to fill through setters.
     */
    public OrderEntity() {
    }

    /**
     * Protected, so only this class (including CREATOR), its package and subclasses can build an
     * instance from a Parcel. Each read mirrors one write: the third call is readString for
     * createTime because the third write was writeString(createTime).
     */
    protected OrderEntity(Parcel in) {
        this.remark = in.readString();
        this.createBy = in.readInt();
        this.createTime = in.readString();
        this.updateBy = in.readInt();
        this.updateTime = in.readString();
        this.lastupdateBy = in.readInt();
        this.lastupdateTime = in.readString();
        this.versionNumber = in.readInt();
        this.id = in.readInt();
        this.orderTime = in.readString();
        this.sentBy = in.readString();
        this.sentTel = in.readString();
        this.sentProvince = in.readString();
        this.sentCity = in.readString();
        this.sentDistrict = in.readString();
        this.sentAddressDetail = in.readString();
        this.acceptBy = in.readString();
        this.acceptTel = in.readString();
        this.acceptProvince = in.readString();
        this.acceptCity = in.readString();
        this.acceptDistrict = in.readString();
        this.acceptAddressDetail = in.readString();
        this.goodsType = in.readString();
        // Matches the five consecutive writeInt calls in writeToParcel.
        this.goodsWeight = in.readInt();
        this.goodsVolume = in.readInt();
        this.goodsNum = in.readInt();
        this.goodsPrice = in.readInt();
        this.insuranceFee = in.readInt();
        this.reservePickTime = in.readString();
        this.status = in.readString();
        this.takeNote = in.readString();
    }

    /**
     * Android looks up this public static final field by the exact name CREATOR when reading an
     * OrderEntity back from a Parcel, so renaming or removing it makes unparcelling fail at
     * runtime.
     */
    public static final Creator<OrderEntity> CREATOR = new Creator<OrderEntity>() {
        @Override
        public OrderEntity createFromParcel(Parcel source) {
            // Delegates to the protected constructor, which consumes exactly the values
            // writeToParcel wrote.
            return new OrderEntity(source);
        }

        @Override
        public OrderEntity[] newArray(int size) {
            // Returns an array of the requested length with every slot null; Android uses it when
            // reading an array of OrderEntity and fills the slots afterwards.
            return new OrderEntity[size];
        }
    };
}
