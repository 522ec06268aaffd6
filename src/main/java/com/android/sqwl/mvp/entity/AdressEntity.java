package com.android.sqwl.mvp.entity;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * An address card: contact name, phone number and address. Every card has the one view type 0.
 */
public class AdressEntity implements MultiItemEntity {
    private String name;
    private String phonenumber;
    private String adress;

    public String getName() {
        return name;
    }

    public String getPhonenumber() {
        return phonenumber;
    }

    public String getAdress() {
        return adress;
    }

    @Override
    public int getItemType() {
        return 0;
    }
}
