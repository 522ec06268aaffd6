/*
 * Holds a response as plain Java fields: a status code and message at the top level, and one
 * DataBean whose scalar fields and ordered list of StepListBean entries carry the record. Nothing
 * here parses, validates or converts values. Every value arrives through a setter and is returned
 * unchanged by its getter. All three classes implement Serializable, so a whole instance can go
 * through Java serialization, provided every object stored in the Object-typed fields and in the
 * list is itself serializable.
 */
package com.android.sqwl.mvp.entity;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared, so the runtime derives one from the class shape. Adding,
 * removing or retyping a field makes previously serialized instances fail to read back. There is
 * also no toString here, so printing a response shows only its identity, and getData().toString()
 * shows the contents.
 */
public class WayllEntityResponse implements Serializable {

    /**
     * Stays null until setData is called, so a chain such as getData().getJobno() throws
     * NullPointerException on a response without data.
     */
    private DataBean data;
    /**
     * Primitive int, so an unset status reads as 0, the same as a status explicitly set to 0.
     */
    private int resultStatus;
    private String resultMsg;

    /**
     * Returns the stored DataBean itself rather than a copy, so changes made through it alter this
     * response.
     */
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
     * A static nested class, so it can be created and deserialized without an outer
     * WayllEntityResponse instance. Its fields mix primitives, which default to 0, Strings, and
     * Object fields, which default to null.
     */
    public static class DataBean implements Serializable {

        /**
         * The Object-typed fields, of which this is the first, accept a value of any runtime type.
         * Code reading them must check the type with instanceof before casting and must handle
         * null.
         */
        private Object spHarvests;
        /**
         * id is an int here, while TmsSiteEntity stores its id as a long, so values from the two
         * are not interchangeable without a range check.
         */
        private int id;
        private int companyId;
        private String jobno;
        private Object originJobno;
        /**
         * An int, and separate from the Object-typed manifestState further down. The two fields
         * are set and read independently.
         */
        private int manifestStatus;
        private int sdStatId;
        private String sdStation;
        private int shStatId;
        /**
         * The underscore spelling carries into getSh_station and setSh_station, so renaming the
         * field means renaming both accessors and every caller.
         */
        private String sh_station;
        private Object sdCustId;
        private Object sdCustName;
        private Object sdCustomerId;
        /**
         * Typed as a String, while sdAddr is an Object, so the two need different handling when
         * combined for display.
         */
        private String sdCity;
        private Object sdCustomerName;
        private String sdName;
        private String sdTel;
        private Object sdAddr;
        private Object reCustomerId;
        private Object reCustomerName;
        private String reName;
        private String reTel;
        /**
         * reProvince, reCity and reArea are kept as three separate Strings, and no code here joins
         * them or checks that they agree with reAddr.
         */
        private String reProvince;
        private String reCity;
        private String reArea;
        private int startStatId;
        private String startStation;
        private Object isDirect;
        private Object departure;
        private Object shipStatId;
        private Object shipStation;
        private int arriveStatId;
        private String arriveStation;
        private int deliStatId;
        private String deliStation;
        /**
         * Held as a long here, while TmsPriceEntity stores a field with the same name as a String.
         * Passing one to the other needs an explicit conversion.
         */
        private long sdDate;
        private String reAddr;
        private Object transportType;
        private Object transitDepot;
        private Object destination;
        private Object planArriveDate;
        private String serviceType;
        /**
         * An int count that reads 0 when never set, while the related qty is an Object that reads
         * null.
         */
        private int pcs;
        private Object qty;
        /**
         * weight is an int, so fractional weights cannot be stored, whereas volume is a double.
         */
        private int weight;
        private double volume;
        /**
         * The only fee typed as an int. pickUpFee, deliveryFee and otherFee are Objects that may
         * be null or of any type, so adding them together means converting each one first.
         */
        private int transportFee;
        private Object pickUpFee;
        private Object deliveryFee;
        private Object otherFee;
        private String packageType;
        private String remark;
        /**
         * Separate from the int manifestStatus above. Setting one does not change the other.
         */
        private Object manifestState;
        /**
         * Kept as a raw long with no formatting applied. 0 means it was never set.
         */
        private long createDatetime;
        /**
         * Null until setStepList is called. Entries keep the order of the list that was passed in,
         * and an empty list is a valid value distinct from null.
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
         * Returns the raw long unchanged, and any date formatting has to be done by the caller.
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

        /**
         * Truncation to whole numbers has already happened by the time a value reaches this int
         * field.
         */
        public int getWeight() {
            return weight;
        }

        public void setWeight(int weight) {
            this.weight = weight;
        }

        public double getVolume() {
            return volume;
        }

        /**
         * Accepts any double, including negative values and NaN, because nothing here checks the
         * range.
         */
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

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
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
         * Returns the stored list itself, not a copy, so adding or removing entries through it
         * changes this DataBean.
         */
        public List<StepListBean> getStepList() {
            return stepList;
        }

        /**
         * Keeps the caller's list reference without copying it, so later changes to that list show
         * up here and in toString.
         */
        public void setStepList(List<StepListBean> stepList) {
            this.stepList = stepList;
        }

        /**
         * Builds one line listing every field in declaration order, with String fields inside
         * single quotes and all others bare. For example, a null jobno prints jobno='null', while
         * a null originJobno prints originJobno=null. stepList is printed through List.toString,
         * which calls each element's toString. StepListBean does not override toString, so its
         * entries appear as class name and hash code rather than their fields.
         */
        @Override
        public String toString() {
            return "DataBean{" +
                    "spHarvests=" + spHarvests +
                    ", id=" + id +
                    ", companyId=" + companyId +
                    ", jobno='" + jobno + '\'' +
                    ", originJobno=" + originJobno +
                    ", manifestStatus=" + manifestStatus +
                    ", sdStatId=" + sdStatId +
                    ", sdStation='" + sdStation + '\'' +
                    ", shStatId=" + shStatId +
                    ", sh_station='" + sh_station + '\'' +
                    ", sdCustId=" + sdCustId +
                    ", sdCustName=" + sdCustName +
                    ", sdCustomerId=" + sdCustomerId +
                    ", sdCity='" + sdCity + '\'' +
                    ", sdCustomerName=" + sdCustomerName +
                    ", sdName='" + sdName + '\'' +
                    ", sdTel='" + sdTel + '\'' +
                    ", sdAddr=" + sdAddr +
                    ", reCustomerId=" + reCustomerId +
                    ", reCustomerName=" + reCustomerName +
                    ", reName='" + reName + '\'' +
                    ", reTel='" + reTel + '\'' +
                    ", reProvince='" + reProvince + '\'' +
                    ", reCity='" + reCity + '\'' +
                    ", reArea='" + reArea + '\'' +
                    ", startStatId=" + startStatId +
                    ", startStation='" + startStation + '\'' +
                    ", isDirect=" + isDirect +
                    ", departure=" + departure +
                    ", shipStatId=" + shipStatId +
                    ", shipStation=" + shipStation +
                    ", arriveStatId=" + arriveStatId +
                    ", arriveStation='" + arriveStation + '\'' +
                    ", deliStatId=" + deliStatId +
                    ", deliStation='" + deliStation + '\'' +
                    ", sdDate=" + sdDate +
                    ", reAddr='" + reAddr + '\'' +
                    ", transportType=" + transportType +
                    ", transitDepot=" + transitDepot +
                    ", destination=" + destination +
                    ", planArriveDate=" + planArriveDate +
                    ", serviceType='" + serviceType + '\'' +
                    ", pcs=" + pcs +
                    ", qty=" + qty +
                    ", weight=" + weight +
                    ", volume=" + volume +
                    ", transportFee=" + transportFee +
                    ", pickUpFee=" + pickUpFee +
                    ", deliveryFee=" + deliveryFee +
                    ", otherFee=" + otherFee +
                    ", packageType='" + packageType + '\'' +
                    ", remark='" + remark + '\'' +
                    ", manifestState=" + manifestState +
                    ", createDatetime=" + createDatetime +
                    ", stepList=" + stepList +
                    '}';
        }

        /**
         * One entry of stepList, holding a long time value and two Strings. It implements
         * Serializable so that a DataBean containing a list of these entries can be serialized
         * with it.
         */
        public static class StepListBean implements Serializable {

            /**
             * A primitive long, so an entry built without a value reads 0.
             */
            private long acceptTime;
            /**
             * The lowercase t carries into getLocationtype and setLocationtype, so the field and
             * both accessors must be renamed together.
             */
            private String locationtype;
            /**
             * Separate from DataBean's own remark field. Each entry keeps its own value.
             */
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

            public String getRemark() {
                return remark;
            }

            public void setRemark(String remark) {
                this.remark = remark;
            }
        }
    }
}
