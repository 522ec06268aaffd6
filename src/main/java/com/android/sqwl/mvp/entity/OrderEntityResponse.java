/*
 * Models a result envelope holding a status code, a message and one order record, with the order's
 * step entries nested inside the record. OrderEntityResponse carries data, resultStatus and
 * resultMsg, and DataBean carries the order fields plus a list of StepListBean entries, each with
 * a long acceptTime, a location type and a remark. All three classes implement Serializable, so
 * the whole graph can go through Java serialization. That also requires every value stored in an
 * Object-typed field, and the list object held in stepList, to be serializable at runtime. Unlike
 * OrderEntity, times here are long and many fields are Object, so readers must check runtime types
 * before casting.
 */
package com.android.sqwl.mvp.entity;

import java.io.Serializable;
import java.util.List;

/**
 * Each accessor in this class reads or writes one field with no checks.
 */
public class OrderEntityResponse implements Serializable {

    /**
     * A single DataBean rather than a list, so one response carries at most one order record; it
     * is null until setData is called, and callers must test for that before use.
     */
    private DataBean data;
    /**
     * A primitive int, so a response whose status was never set reports 0; nothing in this class
     * gives meaning to any particular value.
     */
    private int resultStatus;
    /**
     * Free text with no format enforced here; null when unset.
     */
    private String resultMsg;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public int getResultStatus() {
        return resultStatus;
    }

    public void setResultStatus(int resultStatus) {
        this.resultStatus = resultStatus;
    }

    public String getResultMsg() {
        return resultMsg;
    }

    public void setResultMsg(String resultMsg) {
        this.resultMsg = resultMsg;
    }

    /**
     * Static nested, so a DataBean needs no enclosing OrderEntityResponse instance and can be
     * created, passed around and serialized on its own.
     */
    public static class DataBean implements Serializable {

        /**
         * Fields typed Object accept a value of any runtime type, chosen by whoever calls the
         * setter; toString prints them through their own toString, unquoted, and prints null as
         * null.
         */
        private Object remark;
        private Object createBy;
        /**
         * createTime, orderTime and reservePickTime are primitive long, so a missing value reads
         * as 0 rather than null; OrderEntity keeps the same three names as String.
         */
        private long createTime;
        private Object updateBy;
        private Object updateTime;
        private Object lastupdateBy;
        private Object lastupdateTime;
        /**
         * The only int among the leading fields of DataBean; the others up to sysDwDictKey are
         * Object or long.
         */
        private int versionNumber;
        /**
         * attribute1 through attribute8 are eight separate Object slots with plain accessors;
         * apart from printing them in toString, no code in this class reads them.
         */
        private Object attribute1;
        private Object attribute2;
        private Object attribute3;
        private Object attribute4;
        private Object attribute5;
        private Object attribute6;
        private Object attribute7;
        private Object attribute8;
        private Object sysDwDictKey;
        /**
         * id and uid are primitive ints that default to 0 when never set, and nothing here relates
         * one to the other.
         */
        private int id;
        private int uid;
        /**
         * waybillCode and orderCode have no counterpart in OrderEntity, so copying an order into
         * OrderEntity field by field drops them.
         */
        private String waybillCode;
        private String orderCode;
        private long orderTime;
        private String sentBy;
        private String sentTel;
        private String sentProvince;
        private String sentCity;
        private String sentDistrict;
        /**
         * Object while the matching acceptAddressDetail is String, so the two address details need
         * different handling; in the same way goodsVolume, goodsPrice and insuranceFee are Object
         * here though OrderEntity holds them as int.
         */
        private Object sentAddressDetail;
        private String acceptBy;
        private String acceptTel;
        private String acceptProvince;
        private String acceptCity;
        private String acceptDistrict;
        private String acceptAddressDetail;
        private String goodsType;
        /**
         * goodsWeight and goodsNum are primitive ints here, while goodsVolume between them is
         * Object, so only the Object one can be null.
         */
        private int goodsWeight;
        private Object goodsVolume;
        private int goodsNum;
        private Object goodsPrice;
        private Object insuranceFee;
        private long reservePickTime;
        private String status;
        /**
         * Stored beside status with no counterpart in OrderEntity; nothing here derives one from
         * the other, so each must be set on its own.
         */
        private String statusMeaning;
        private String takeNote;
        /**
         * queryType through jobno are Object fields with plain accessors; reservePickDate is a
         * separate field from the long reservePickTime, and neither is computed from the other.
         */
        private Object queryType;
        private Object aid1;
        private Object aid2;
        private Object reservePickDate;
        private Object createTime1;
        private Object createTime2;
        private Object jobno;

        /**
         * Starts null, so callers must handle a null list as well as an empty one before
         * iterating.
         */
        private List<StepListBean> stepList;

        /**
         * Object getters return whatever instance was stored, so a caller needs an instanceof
         * check before casting the result.
         */
        public Object getRemark() {
            return remark;
        }

        public void setRemark(Object remark) {
            this.remark = remark;
        }

        public Object getCreateBy() {
            return createBy;
        }

        public void setCreateBy(Object createBy) {
            this.createBy = createBy;
        }

        /**
         * Returns the raw long; no time unit or epoch conversion happens in this class.
         */
        public long getCreateTime() {
            return createTime;
        }

        public void setCreateTime(long createTime) {
            this.createTime = createTime;
        }

        public Object getUpdateBy() {
            return updateBy;
        }

        public void setUpdateBy(Object updateBy) {
            this.updateBy = updateBy;
        }

        public Object getUpdateTime() {
            return updateTime;
        }

        public void setUpdateTime(Object updateTime) {
            this.updateTime = updateTime;
        }

        public Object getLastupdateBy() {
            return lastupdateBy;
        }

        public void setLastupdateBy(Object lastupdateBy) {
            this.lastupdateBy = lastupdateBy;
        }

        public Object getLastupdateTime() {
            return lastupdateTime;
        }

        public void setLastupdateTime(Object lastupdateTime) {
            this.lastupdateTime = lastupdateTime;
        }

        public int getVersionNumber() {
            return versionNumber;
        }

        public void setVersionNumber(int versionNumber) {
            this.versionNumber = versionNumber;
        }

        public Object getAttribute1() {
            return attribute1;
        }

        public void setAttribute1(Object attribute1) {
            this.attribute1 = attribute1;
        }

        public Object getAttribute2() {
            return attribute2;
        }

        public void setAttribute2(Object attribute2) {
            this.attribute2 = attribute2;
        }

        public Object getAttribute3() {
            return attribute3;
        }

        public void setAttribute3(Object attribute3) {
            this.attribute3 = attribute3;
        }

        public Object getAttribute4() {
            return attribute4;
        }

        public void setAttribute4(Object attribute4) {
            this.attribute4 = attribute4;
        }

        public Object getAttribute5() {
            return attribute5;
        }

        public void setAttribute5(Object attribute5) {
            this.attribute5 = attribute5;
        }

        public Object getAttribute6() {
            return attribute6;
        }

        public void setAttribute6(Object attribute6) {
            this.attribute6 = attribute6;
        }

        public Object getAttribute7() {
            return attribute7;
        }

        public void setAttribute7(Object attribute7) {
            this.attribute7 = attribute7;
        }

        public Object getAttribute8() {
            return attribute8;
        }

        public void setAttribute8(Object attribute8) {
            this.attribute8 = attribute8;
        }

        public Object getSysDwDictKey() {
            return sysDwDictKey;
        }

        public void setSysDwDictKey(Object sysDwDictKey) {
            this.sysDwDictKey = sysDwDictKey;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getUid() {
            return uid;
        }

        public void setUid(int uid) {
            this.uid = uid;
        }

        public String getWaybillCode() {
            return waybillCode;
        }

        public void setWaybillCode(String waybillCode) {
            this.waybillCode = waybillCode;
        }

        public String getOrderCode() {
            return orderCode;
        }

        public void setOrderCode(String orderCode) {
            this.orderCode = orderCode;
        }

        public long getOrderTime() {
            return orderTime;
        }

        public void setOrderTime(long orderTime) {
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

        public Object getSentAddressDetail() {
            return sentAddressDetail;
        }

        public void setSentAddressDetail(Object sentAddressDetail) {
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

        public Object getGoodsVolume() {
            return goodsVolume;
        }

        public void setGoodsVolume(Object goodsVolume) {
            this.goodsVolume = goodsVolume;
        }

        public int getGoodsNum() {
            return goodsNum;
        }

        public void setGoodsNum(int goodsNum) {
            this.goodsNum = goodsNum;
        }

        public Object getGoodsPrice() {
            return goodsPrice;
        }

        public void setGoodsPrice(Object goodsPrice) {
            this.goodsPrice = goodsPrice;
        }

        public Object getInsuranceFee() {
            return insuranceFee;
        }

        public void setInsuranceFee(Object insuranceFee) {
            this.insuranceFee = insuranceFee;
        }

        public long getReservePickTime() {
            return reservePickTime;
        }

        public void setReservePickTime(long reservePickTime) {
            this.reservePickTime = reservePickTime;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getStatusMeaning() {
            return statusMeaning;
        }

        public void setStatusMeaning(String statusMeaning) {
            this.statusMeaning = statusMeaning;
        }

        public String getTakeNote() {
            return takeNote;
        }

        public void setTakeNote(String takeNote) {
            this.takeNote = takeNote;
        }

        public Object getQueryType() {
            return queryType;
        }

        public void setQueryType(Object queryType) {
            this.queryType = queryType;
        }

        public Object getAid1() {
            return aid1;
        }

        public void setAid1(Object aid1) {
            this.aid1 = aid1;
        }

        public Object getAid2() {
            return aid2;
        }

        public void setAid2(Object aid2) {
            this.aid2 = aid2;
        }

        public Object getReservePickDate() {
            return reservePickDate;
        }

        public void setReservePickDate(Object reservePickDate) {
            this.reservePickDate = reservePickDate;
        }

        public Object getCreateTime1() {
            return createTime1;
        }

        public void setCreateTime1(Object createTime1) {
            this.createTime1 = createTime1;
        }

        public Object getCreateTime2() {
            return createTime2;
        }

        public void setCreateTime2(Object createTime2) {
            this.createTime2 = createTime2;
        }

        public Object getJobno() {
            return jobno;
        }

        public void setJobno(Object jobno) {
            this.jobno = jobno;
        }

        /**
         * Returns the stored list itself, not a copy, so adding or removing entries through it
         * changes this DataBean.
         */
        public List<StepListBean> getStepList() {
            return stepList;
        }

        /**
         * Keeps the caller's list reference, so later changes the caller makes to that list show
         * through getStepList; passing null clears it.
         */
        public void setStepList(List<StepListBean> stepList) {
            this.stepList = stepList;
        }

        @Override
        public String toString() {
            // String fields are quoted while Object and numeric fields are not, so a null String
            // shows as 'null' and a null Object as null. stepList is printed by the list's own
            // toString, which calls each StepListBean's toString; StepListBean does not override
            // it, so each step shows as its class name and hash code, and a null list shows as
            // stepList=null.
            return "DataBean{" +
                    "remark=" + remark +
                    ", createBy=" + createBy +
                    ", createTime=" + createTime +
                    ", updateBy=" + updateBy +
                    ", updateTime=" + updateTime +
                    ", lastupdateBy=" + lastupdateBy +
                    ", lastupdateTime=" + lastupdateTime +
                    ", versionNumber=" + versionNumber +
                    ", attribute1=" + attribute1 +
                    ", attribute2=" + attribute2 +
                    ", attribute3=" + attribute3 +
                    ", attribute4=" + attribute4 +
                    ", attribute5=" + attribute5 +
                    ", attribute6=" + attribute6 +
                    ", attribute7=" + attribute7 +
                    ", attribute8=" + attribute8 +
                    ", sysDwDictKey=" + sysDwDictKey +
                    ", id=" + id +
                    ", uid=" + uid +
                    ", waybillCode='" + waybillCode + '\'' +
                    ", orderCode='" + orderCode + '\'' +
                    ", orderTime=" + orderTime +
                    ", sentBy='" + sentBy + '\'' +
                    ", sentTel='" + sentTel + '\'' +
                    ", sentProvince='" + sentProvince + '\'' +
                    ", sentCity='" + sentCity + '\'' +
                    ", sentDistrict='" + sentDistrict + '\'' +
                    ", sentAddressDetail=" + sentAddressDetail +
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
                    ", reservePickTime=" + reservePickTime +
                    ", status='" + status + '\'' +
                    ", statusMeaning='" + statusMeaning + '\'' +
                    ", takeNote='" + takeNote + '\'' +
                    ", queryType=" + queryType +
                    ", aid1=" + aid1 +
                    ", aid2=" + aid2 +
                    ", reservePickDate=" + reservePickDate +
                    ", createTime1=" + createTime1 +
                    ", createTime2=" + createTime2 +
                    ", jobno=" + jobno +
                    ", stepList=" + stepList +
                    '}';
        }

        /**
         * Static nested Serializable holder for one step. StepListBeanEntity uses the same three
         * names but keeps acceptTime as a String, not a long.
         */
        public static class StepListBean implements Serializable {
            /**
             * Defaults to 0 when a step's time was never set.
             */
            private long acceptTime;
            private String locationtype;
            private String remark;

            public long getAcceptTime() {
                return acceptTime;
            }

            public void setAcceptTime(long acceptTime) {
                this.acceptTime = acceptTime;
            }

            public String getLocationtype() {
                return locationtype;
            }

            public void setLocationtype(String locationtype) {
                this.locationtype = locationtype;
            }

            /**
             * Separate from DataBean.remark, which is typed Object rather than String.
             */
            public String getRemark() {
                return remark;
            }

            public void setRemark(String remark) {
                this.remark = remark;
            }
        }
    }
}
