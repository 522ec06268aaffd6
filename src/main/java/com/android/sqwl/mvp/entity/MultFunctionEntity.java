package com.android.sqwl.mvp.entity;

/**
 * A function or share tile: its label and the drawable resource id of its icon.
 */
public class MultFunctionEntity {
    private String name;
    private int id;

    public String getName() {
        return name;
    }

    public int getId() {
        return id;
    }
}
