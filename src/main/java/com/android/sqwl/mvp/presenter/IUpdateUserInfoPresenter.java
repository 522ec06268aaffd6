/*
 * Declares the profile operations that UpdateUserInfoPresenterImpl implements: fetching and
 * updating user info by user id, and logging out.
 */
package com.android.sqwl.mvp.presenter;

import java.util.Map;

public interface IUpdateUserInfoPresenter extends IBasePresenter {

    void getUserInfo(Map<String, String> header, String userId);

    void logout(Map<String, String> header);

    void updateInfo(Map<String, String> header, String userId, String nickname, String name, String gender, String birthday, String province, String city, String country);

}
