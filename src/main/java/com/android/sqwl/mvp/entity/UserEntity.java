/*
 * Groups four strings that are supplied together at construction, with a getter and setter for
 * each and no parcel support or validation.
 */
package com.android.sqwl.mvp.entity;

public class UserEntity {
    private String tel;
    private String userPas;
    private String captcha;
    private String msgId;

    /**
     * Stores the arguments exactly as given, in the order tel, userPas, captcha, msgId. Null or
     * empty values are accepted without checks.
     */
    public UserEntity(String tel, String userPas, String captcha, String msgId) {
        this.tel = tel;
        this.userPas = userPas;
        this.captcha = captcha;
        this.msgId = msgId;
    }

    public String getTel() {
        return tel;
    }

    public void setTel(String tel) {
        this.tel = tel;
    }

    public String getUserPas() {
        return userPas;
    }

    public void setUserPas(String userPas) {
        this.userPas = userPas;
    }

    public String getCaptcha() {
        return captcha;
    }

    public void setCaptcha(String captcha) {
        this.captcha = captcha;
    }

    public String getMsgId() {
        return msgId;
    }

    public void setMsgId(String msgId) {
        this.msgId = msgId;
    }
}
