/*
 * Common contract every view here extends: login check, progress, loading and empty-state display,
 * error and toast messages, plus getters supplying the token, TMS token, user id and device
 * details such as IP, screen size, network, operator and machine code.
 */
package com.android.sqwl.mvp.dateback;

public interface IBaseView {

    boolean checkLogin();//校验登录信息

    void showProgress();

    void hideProgress();

    /**
     * 请求数据
     *
     * @param type 刷新or加载更多
     */
    void requestData(int type);

    /**
     * 空数据被显示
     */
    void showEmpty();

    /**
     * 空数据被隐藏
     */
    void hideEmpty();

    /**
     * 显示提示对话框
     */
    void showNoticeDialog(String msg);

    /**
     * 显示错误信息
     */
    void showFailedError(String msg);

    /**
     * 没有网络
     */
    void showNetError();

    String getToken();

    String getTmsToken();

    String getUserId_2();

    void showEmpty(String msg, int resId);

    String getIp();

    String getScreenSize();

    String getNetWork();

    String getOperator();

    String getMachineCode();

    void toToast(String msg);

    void showLoading();

    void hideLoading();

}
