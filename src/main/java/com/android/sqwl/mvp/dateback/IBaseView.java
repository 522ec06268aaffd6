package com.android.sqwl.mvp.dateback;

public interface IBaseView {

    boolean checkLogin();//校验登录信息

    void showProgress();

    void hideProgress();

    /**
     * 请求数据
     *
     * @param i 刷新or加载更多
     */
    void requestData(int i);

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
    void showNoticeDialog(String str);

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

    void showEmpty(String msg, int i);

    String getIp();

    String getScreenSize();

    String getNetWork();

    String getOperator();

    String getMachineCode();

    void toToast(String str);

    void showLoading();

    void hideLoading();

}
