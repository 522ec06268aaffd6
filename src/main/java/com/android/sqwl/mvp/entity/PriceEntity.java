package com.android.sqwl.mvp.entity;

/**
 * data of CalculateValuation1: the insurance premium for the declared value, as text.
 */
public class PriceEntity {
    private String price;

    public String getPrice() {
        return price;
    }
}
