/*
 * Holds the reply to an order request as plain data: a numeric result status, a message and a list
 * of order records, each with its own list of step records. Every class here only stores values
 * through getter and setter pairs. Nothing checks, converts or links the fields, so any rule about
 * which status means success lives in the code that reads this object. The three levels nest as
 * response, then DataBean entries, then StepListBean entries. All three implement Serializable, so
 * the whole tree can go through Java serialization as one object.
 */
package com.android.sqwl.mvp.entity;

import java.io.Serializable;
import java.util.List;

/**
 * Java serialization of this object walks into the data list and each entry in it. Every object
 * reachable from a non-transient field must therefore also be serializable at run time, including
 * whatever sits in the Object-typed fields of DataBean, or writing fails with
 * NotSerializableException.
 */
public class AccpetOrderResponse implements Serializable {

    /**
     * A primitive int starts at 0 and stays 0 when no value is set, so a caller cannot tell an
     * unset status from a status of 0.
     */
    private int resultStatus;
    /**
     * Null until set; nothing in this class ties its text to resultStatus.
     */
    private String resultMsg;
    /**
     * Stays null until setData is called, so callers that loop over getData must handle null as
     * well as an empty list.
     */
    private List<DataBean> data;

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
     * Returns the stored list itself rather than a copy, so adding or removing entries through the
     * returned list changes this response.
     */
    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * One order record. Fields typed int, long or double read as zero when never set, while
     * String, Object and List fields read as null. A zero or a null here may therefore mean either
     * a real value or a missing one.
     */
    public static class DataBean implements Serializable {

        private int id;
        private int companyId;
        private String jobno;
        /**
         * Declared as Object, like many fields below, so it can hold a value of any type. Callers
         * must test the runtime type before casting, because a cast to the wrong type throws
         * ClassCastException.
         */
        private Object originJobno;
        private int manifestStatus;
        private int sdStatId;
        private String sdStation;
        private int shStatId;
        private Object sdCustId;
        private Object sdCustName;
        private Object sdCustomerId;
        private Object sdCustomerName;
        private String sdName;
        private String sdTel;
        private Object sdAddr;
        private Object reCustomerId;
        private Object reCustomerName;
        private String reTel;
        private String reName;
        private String reProvince;
        private String reCity;
        private String reArea;
        private int startStatId;
        private String startStation;
        /**
         * An Object rather than a boolean, so it cannot be used directly in a condition; callers
         * must check for a Boolean or another type first.
         */
        private Object isDirect;
        private Object departure;
        private Object shipStatId;
        private Object shipStation;
        private int arriveStatId;
        private String arriveStation;
        private int deliStatId;
        private String deliStation;
        /**
         * Held as a long, as is createDatetime, so values above the int limit of 2147483647 fit
         * without overflow. Copying it into an int would cut off the high bits.
         */
        private long sdDate;
        private String reAddr;
        private Object transportType;
        private Object transitDepot;
        private Object destination;
        /**
         * An Object, unlike sdDate and createDatetime, which are longs, so it needs a runtime type
         * check before use.
         */
        private Object planArriveDate;
        private String serviceType;
        private int pcs;
        private Object qty;
        /**
         * An int, so only whole numbers fit; volume just below is a double and can carry
         * fractions.
         */
        private int weight;
        /**
         * A double, so sums of volumes can carry binary rounding error; for example, 0.1 + 0.2
         * gives 0.30000000000000004 rather than 0.3.
         */
        private double volume;
        /**
         * Also an int, unlike pickUpFee, deliveryFee and otherFee, which are Object and may hold
         * any type or null.
         */
        private int transportFee;
        private Object pickUpFee;
        private Object deliveryFee;
        private Object otherFee;
        private String packageType;
        private Object remark;
        private Object manifestState;
        private long createDatetime;
        private String sdCity;
        private Object spHarvests;
        /**
         * Named in snake case, unlike the other fields, with accessors getSh_station and
         * setSh_station. Anything that maps fields or bean properties by name sees sh_station, not
         * a camel-case name.
         */
        private String sh_station;
        /**
         * The step records for this order, kept in whatever order the list was set; null until
         * setStepList is called.
         */
        private List<StepListBean> stepList;

        public Object getSpHarvests() {
            return spHarvests;
        }

        public void setSpHarvests(Object spHarvests) {
            this.spHarvests = spHarvests;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getCompanyId() {
            return companyId;
        }

        public void setCompanyId(int companyId) {
            this.companyId = companyId;
        }

        public String getJobno() {
            return jobno;
        }

        public void setJobno(String jobno) {
            this.jobno = jobno;
        }

        public Object getOriginJobno() {
            return originJobno;
        }

        public void setOriginJobno(Object originJobno) {
            this.originJobno = originJobno;
        }

        public int getManifestStatus() {
            return manifestStatus;
        }

        public void setManifestStatus(int manifestStatus) {
            this.manifestStatus = manifestStatus;
        }

        public int getSdStatId() {
            return sdStatId;
        }

        public void setSdStatId(int sdStatId) {
            this.sdStatId = sdStatId;
        }

        public String getSdStation() {
            return sdStation;
        }

        public void setSdStation(String sdStation) {
            this.sdStation = sdStation;
        }

        public int getShStatId() {
            return shStatId;
        }

        public void setShStatId(int shStatId) {
            this.shStatId = shStatId;
        }

        /**
         * Reads only the snake-case sh_station field; shStatId is a separate int field that this
         * method does not touch.
         */
        public String getSh_station() {
            return sh_station;
        }

        public void setSh_station(String sh_station) {
            this.sh_station = sh_station;
        }

        public Object getSdCustId() {
            return sdCustId;
        }

        public void setSdCustId(Object sdCustId) {
            this.sdCustId = sdCustId;
        }

        public Object getSdCustName() {
            return sdCustName;
        }

        public void setSdCustName(Object sdCustName) {
            this.sdCustName = sdCustName;
        }

        public Object getSdCustomerId() {
            return sdCustomerId;
        }

        public void setSdCustomerId(Object sdCustomerId) {
            this.sdCustomerId = sdCustomerId;
        }

        public String getSdCity() {
            return sdCity;
        }

        public void setSdCity(String sdCity) {
            this.sdCity = sdCity;
        }

        public Object getSdCustomerName() {
            return sdCustomerName;
        }

        public void setSdCustomerName(Object sdCustomerName) {
            this.sdCustomerName = sdCustomerName;
        }

        public String getSdName() {
            return sdName;
        }

        public void setSdName(String sdName) {
            this.sdName = sdName;
        }

        public String getSdTel() {
            return sdTel;
        }

        public void setSdTel(String sdTel) {
            this.sdTel = sdTel;
        }

        public Object getSdAddr() {
            return sdAddr;
        }

        public void setSdAddr(Object sdAddr) {
            this.sdAddr = sdAddr;
        }

        public Object getReCustomerId() {
            return reCustomerId;
        }

        public void setReCustomerId(Object reCustomerId) {
            this.reCustomerId = reCustomerId;
        }

        public Object getReCustomerName() {
            return reCustomerName;
        }

        public void setReCustomerName(Object reCustomerName) {
            this.reCustomerName = reCustomerName;
        }

        public String getReName() {
            return reName;
        }

        public void setReName(String reName) {
            this.reName = reName;
        }

        public String getReTel() {
            return reTel;
        }

        public void setReTel(String reTel) {
            this.reTel = reTel;
        }

        public String getReProvince() {
            return reProvince;
        }

        public void setReProvince(String reProvince) {
            this.reProvince = reProvince;
        }

        public String getReCity() {
            return reCity;
        }

        public void setReCity(String reCity) {
            this.reCity = reCity;
        }

        public String getReArea() {
            return reArea;
        }

        public void setReArea(String reArea) {
            this.reArea = reArea;
        }

        public int getStartStatId() {
            return startStatId;
        }

        public void setStartStatId(int startStatId) {
            this.startStatId = startStatId;
        }

        public String getStartStation() {
            return startStation;
        }

        public void setStartStation(String startStation) {
            this.startStation = startStation;
        }

        public Object getIsDirect() {
            return isDirect;
        }

        public void setIsDirect(Object isDirect) {
            this.isDirect = isDirect;
        }

        public Object getDeparture() {
            return departure;
        }

        public void setDeparture(Object departure) {
            this.departure = departure;
        }

        public Object getShipStatId() {
            return shipStatId;
        }

        public void setShipStatId(Object shipStatId) {
            this.shipStatId = shipStatId;
        }

        public Object getShipStation() {
            return shipStation;
        }

        public void setShipStation(Object shipStation) {
            this.shipStation = shipStation;
        }

        public int getArriveStatId() {
            return arriveStatId;
        }

        public void setArriveStatId(int arriveStatId) {
            this.arriveStatId = arriveStatId;
        }

        public String getArriveStation() {
            return arriveStation;
        }

        public void setArriveStation(String arriveStation) {
            this.arriveStation = arriveStation;
        }

        public int getDeliStatId() {
            return deliStatId;
        }

        public void setDeliStatId(int deliStatId) {
            this.deliStatId = deliStatId;
        }

        public String getDeliStation() {
            return deliStation;
        }

        public void setDeliStation(String deliStation) {
            this.deliStation = deliStation;
        }

        /**
         * Returns the raw long as stored, with no formatting or conversion.
         */
        public long getSdDate() {
            return sdDate;
        }

        public void setSdDate(long sdDate) {
            this.sdDate = sdDate;
        }

        public String getReAddr() {
            return reAddr;
        }

        public void setReAddr(String reAddr) {
            this.reAddr = reAddr;
        }

        public Object getTransportType() {
            return transportType;
        }

        public void setTransportType(Object transportType) {
            this.transportType = transportType;
        }

        public Object getTransitDepot() {
            return transitDepot;
        }

        public void setTransitDepot(Object transitDepot) {
            this.transitDepot = transitDepot;
        }

        public Object getDestination() {
            return destination;
        }

        public void setDestination(Object destination) {
            this.destination = destination;
        }

        public Object getPlanArriveDate() {
            return planArriveDate;
        }

        public void setPlanArriveDate(Object planArriveDate) {
            this.planArriveDate = planArriveDate;
        }

        public String getServiceType() {
            return serviceType;
        }

        public void setServiceType(String serviceType) {
            this.serviceType = serviceType;
        }

        public int getPcs() {
            return pcs;
        }

        public void setPcs(int pcs) {
            this.pcs = pcs;
        }

        public Object getQty() {
            return qty;
        }

        public void setQty(Object qty) {
            this.qty = qty;
        }

        public int getWeight() {
            return weight;
        }

        public void setWeight(int weight) {
            this.weight = weight;
        }

        public double getVolume() {
            return volume;
        }

        public void setVolume(double volume) {
            this.volume = volume;
        }

        public int getTransportFee() {
            return transportFee;
        }

        public void setTransportFee(int transportFee) {
            this.transportFee = transportFee;
        }

        public Object getPickUpFee() {
            return pickUpFee;
        }

        public void setPickUpFee(Object pickUpFee) {
            this.pickUpFee = pickUpFee;
        }

        public Object getDeliveryFee() {
            return deliveryFee;
        }

        public void setDeliveryFee(Object deliveryFee) {
            this.deliveryFee = deliveryFee;
        }

        public Object getOtherFee() {
            return otherFee;
        }

        public void setOtherFee(Object otherFee) {
            this.otherFee = otherFee;
        }

        public String getPackageType() {
            return packageType;
        }

        public void setPackageType(String packageType) {
            this.packageType = packageType;
        }

        public Object getRemark() {
            return remark;
        }

        public void setRemark(Object remark) {
            this.remark = remark;
        }

        public Object getManifestState() {
            return manifestState;
        }

        public void setManifestState(Object manifestState) {
            this.manifestState = manifestState;
        }

        public long getCreateDatetime() {
            return createDatetime;
        }

        public void setCreateDatetime(long createDatetime) {
            this.createDatetime = createDatetime;
        }

        /**
         * Returns the stored list itself, so changes made through it show in this record.
         */
        public List<StepListBean> getStepList() {
            return stepList;
        }

        public void setStepList(List<StepListBean> stepList) {
            this.stepList = stepList;
        }

        /**
         * One step entry of stepList, holding two text fields and a long time value. Like its
         * parents it implements Serializable, so it is written along with the record that holds
         * it.
         */
        public static class StepListBean implements Serializable {

            private String locationtype;
            private String remark;
            /**
             * The only field of this class that is not a String; it reads as 0 when never set.
             */
            private long acceptTime;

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

            public String getRemark() {
                return remark;
            }

            public void setRemark(String remark) {
                this.remark = remark;
            }
        }
    }
}
