package com.android.sqwl.mvp.entity;

/**
 * data of the login replies: the token sent back in the "token" header, and the user id used as
 * uid and in the paths of the user's own resources.
 */
public class UserBean {
    private String token;
    private int userid;

    public String getToken() {
        return token;
    }

    public int getUserid() {
        return userid;
    }
}
