package com.android.sqwl.mvp.entity;

/**
 * data of sysuser/{id}. gender is 0 男, 1 女, 2 保密; age 0 means not set; country holds the
 * county or district of the area picker.
 */
public class UserInfoEntity {
    private String name;
    private String nickname;
    private int gender;
    private int age;
    private String province;
    private String city;
    private String country;
    private String tel;

    public String getName() {
        return name;
    }

    public String getNickname() {
        return nickname;
    }

    public int getGender() {
        return gender;
    }

    public int getAge() {
        return age;
    }

    public String getProvince() {
        return province;
    }

    public String getCity() {
        return city;
    }

    public String getCountry() {
        return country;
    }

    public String getTel() {
        return tel;
    }
}
