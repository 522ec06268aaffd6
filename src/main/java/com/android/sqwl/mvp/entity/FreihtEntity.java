/*
 * Stores four pricing values as plain fields with getters and setters and does no arithmetic of
 * its own. Three are ints and deliPrice1Value is a double, so only that one can carry a fraction.
 */
package com.android.sqwl.mvp.entity;

public class FreihtEntity {
    /**
     * Reads as 0 when never set, the same as the other int fields.
     */
    private int minPrice;
    private int prescription;
    private double deliPrice1Value;
    private int deliPrice2Value;

    public int getMinPrice() {
        return minPrice;
    }

    public void setMinPrice(int minPrice) {
        this.minPrice = minPrice;
    }

    public int getPrescription() {
        return prescription;
    }

    public void setPrescription(int prescription) {
        this.prescription = prescription;
    }

    public double getDeliPrice1Value() {
        return deliPrice1Value;
    }

    public void setDeliPrice1Value(double deliPrice1Value) {
        this.deliPrice1Value = deliPrice1Value;
    }

    public int getDeliPrice2Value() {
        return deliPrice2Value;
    }

    public void setDeliPrice2Value(int deliPrice2Value) {
        this.deliPrice2Value = deliPrice2Value;
    }
}
