package com.android.sqwl.mvp.entity;

/**
 * Credentials of the TMS login. It is turned into JSON with Gson and sent as the "body"
 * parameter, so the field names are the keys the TMS server reads.
 */
public class TmsUserEntivity {
    private String userNo;
    private String password;

    public TmsUserEntivity(String userNo, String password) {
        this.userNo = userNo;
        this.password = password;
    }
}
