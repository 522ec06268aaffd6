/*
 * Gives fragments built on BaseLazyFragment a default IBaseView behaviour. The loading, error,
 * empty and network-error states are passed to inherited toggle methods, and each call is wrapped
 * so an exception is only printed. A progress dialog and a notice dialog are created lazily and
 * kept in fields for reuse. It also answers device queries (network type, screen size, stored user
 * id) and sends the user to LoginActivity when no user id is stored. Several identity queries
 * return fixed empty, zero or false values.
 */
package com.android.sqwl.mvp.ui.fragment;

import android.app.Dialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.view.View;

import com.android.sqwl.mvp.api.Constants;
import com.android.sqwl.mvp.dateback.IBaseView;
import com.android.sqwl.mvp.ui.activity.home.LoginActivity;
import com.android.sqwl.mvp.ui.fragment.dialog.NoticeDialogFragment;
import com.android.sqwl.utils.ScreenUtils;
import com.android.sqwl.utils.SharedPreferencesUtil;
import com.android.sqwl.utils.StringUtils;
import com.android.sqwl.utils.Tools;

/**
 * Fragment的基类
 *
 */

public abstract class BaseFragment extends BaseLazyFragment implements IBaseView {
    /**
     * Built on the first showProgress and kept afterwards. hideProgress only dismisses it, so the
     * same instance returns on the next show.
     */
    private Dialog mProgressDialog = null;
    /**
     * Keeps the last notice dialog so that a repeated message can reuse it rather than build a new
     * fragment.
     */
    private NoticeDialogFragment mNoticeDialog = null;

    /**
     * The three lazy-visibility callbacks are empty, so subclasses override only the ones they
     * need.
     */
    @Override
    protected void onUserVisible() {

    }

    @Override
    protected void onFirstUserVisible() {

    }

    @Override
    protected void onUserInvisible() {

    }


    @Override
    public void showLoading() {
        // The loading toggle gets no click listener, and any exception it throws is printed and
        // swallowed instead of reaching the caller.
        try {
            toggleShowLoading(true, null);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void hideLoading() {
        try {
            toggleShowLoading(false, null);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void showNoticeDialog(String msg) {
        // The dialog is built on the first call and again for each different message; a call with the
        // same message reuses that instance.
        if (mNoticeDialog == null || !TextUtils.equals(msg, mNoticeDialog.getArguments().getString("msg"))) {
            mNoticeDialog = NoticeDialogFragment.newInstance(msg, true);
        }
        // The isAdded check stops a second show of a dialog that is already attached; the fragment
        // manager rejects that with an exception.
        if (!mNoticeDialog.isAdded()) {
            mNoticeDialog.show(getChildFragmentManager(), TAG_LOG);
        }
    }


    @Override
    public void showFailedError(String msg) {
        // A blank message is replaced with an empty string before it reaches the error view.
        if (StringUtils.isBlank(msg)) {
            msg = "";
        }
        try {
            // A new retry listener is built on each call. Tapping the error view calls this
            // fragment's requestData with 0.
            toggleShowError(true, msg, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    requestData(0);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void showEmpty() {
        try {
            // Shows the fixed placeholder text with no image and no click listener.
            toggleShowEmpty(true, "暂时木有数据哟", null);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void showEmpty(String msg, int resImgId) {
        try {
            // This overload adds an image resource and goes to the four-argument toggleShowEmpty.
            toggleShowEmpty(true, msg, resImgId, null);
        } catch(Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void hideEmpty() {
        try {
            // Hiding still passes the placeholder text, because the toggle takes a message whether
            // it shows or hides.
            toggleShowEmpty(false, "暂时木有数据哟", null);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void showNetError() {
        try {
            toggleNetworkError(true, null);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void showProgress() {
        // mContext must be non-null on the first call, because the dialog is built from it.
        if (mProgressDialog == null) {
            mProgressDialog = Tools.getTools().createLoadingDialog(mContext);
        }
        mProgressDialog.show();
    }

    @Override
    public void hideProgress() {
        if (mProgressDialog != null) {
            try {
                // dismiss throws IllegalArgumentException when the dialog's window is no longer
                // attached. That case only prints a trace here.
                mProgressDialog.dismiss();
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void toToast(String message) {
        showToast(message);
    }

    @Override
    public String getUserId_2() {
        // Reads the user id from shared preferences and defaults to an empty string when none is
        // saved. checkLogin treats a blank result as logged out.
        String userId = SharedPreferencesUtil.getStringData(getContext(), Constants.USER_ID,"");

        return userId;
    }

    @Override
    public String getNetWork() {
        // getNetWorkType reads mContext whatever its argument is, so the value passed here does
        // not change the result.
        return getNetWorkType(mContext);
    }

    @Override
    public String getScreenSize() {
        // Joins width and height with an x; for example, 1080 and 1920 give "1080x1920".
        return ScreenUtils.getScreen().getScreenWidth(mContext) + "x" + ScreenUtils.getScreen().getScreenHeights(mContext);
    }

    /**
     * IP, machine code and operator come back as empty strings. Size in dp is 0 and isBaseOnWidth
     * is false.
     */
    @Override
    public String getIp() {
        return "";
    }

    @Override
    public String getMachineCode() {
        return "";
    }

    @Override
    public String getOperator() {
        return "";
    }

    @Override
    public float getSizeInDp() {
        return 0;
    }

    @Override
    public boolean isBaseOnWidth() {
        return false;
    }


    /**
     * 获取网络状态，wifi,2g,3g,4g.
     *
     * @param context 上下文
     * @return String 网络状态 WIFI,2G,3G,4G，未知时为子类型名称，无网络时为空串
     */
    @Override
    public String getNetWorkType(Context context) {
        String netType = "";
        // The context parameter is not used. The connectivity service comes from mContext, which
        // must be non-null.
        ConnectivityManager connMgr = (ConnectivityManager) mContext.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connMgr.getActiveNetworkInfo();
        // With no active network, or one that is not connected, the result is the empty string.
        if (networkInfo != null && networkInfo.isConnected()) {
            // Connected types other than Wi-Fi and mobile match neither branch and also return the
            // empty string.
            if (networkInfo.getType() == ConnectivityManager.TYPE_WIFI) {
                netType = "WIFI";
            } else if (networkInfo.getType() == ConnectivityManager.TYPE_MOBILE) {
                // The default branch below compares this name, so it has to be set before the
                // switch.
                netType = networkInfo.getSubtypeName();
                int nSubType = networkInfo.getSubtype();

                // Example: an LTE subtype gives "4G", HSPAP gives "3G", and EDGE gives "2G".
                switch (nSubType) {

                    case TelephonyManager.NETWORK_TYPE_1xRTT:
                        netType = "2G";
                        break;

                    case TelephonyManager.NETWORK_TYPE_CDMA:
                        netType = "2G";
                        break;

                    case TelephonyManager.NETWORK_TYPE_EDGE:
                        netType = "2G";
                        break;

                    case TelephonyManager.NETWORK_TYPE_EVDO_0:
                        netType = "3G";
                        break;

                    case TelephonyManager.NETWORK_TYPE_EVDO_A:
                        netType = "3G";
                        break;

                    case TelephonyManager.NETWORK_TYPE_GPRS:
                        netType = "2G";
                        break;

                    case TelephonyManager.NETWORK_TYPE_HSDPA:
                        netType = "3G";
                        break;

                    case TelephonyManager.NETWORK_TYPE_HSPA:
                        netType = "3G";
                        break;

                    case TelephonyManager.NETWORK_TYPE_HSUPA:
                        netType = "3G";
                        break;

                    case TelephonyManager.NETWORK_TYPE_UMTS:
                        netType = "3G";
                        break;

                    case TelephonyManager.NETWORK_TYPE_EHRPD:
                        netType = "3G";
                        break;

                    case TelephonyManager.NETWORK_TYPE_EVDO_B:
                        netType = "3G";
                        break;

                    case TelephonyManager.NETWORK_TYPE_HSPAP:
                        netType = "3G";
                        break;

                    case TelephonyManager.NETWORK_TYPE_IDEN:
                        netType = "2G";
                        break;

                    case TelephonyManager.NETWORK_TYPE_LTE:
                        netType = "4G";
                        break;

                    default:
                        // 未列出的子类型按名称识别3G制式
                        if ("TD-SCDMA".equalsIgnoreCase(netType) || "WCDMA".equalsIgnoreCase(netType) || "CDMA2000".equalsIgnoreCase(netType)) {
                            netType = "3G";
                        }

                        break;

                }
            }
        }
        return netType;
    }

    @Override
    public boolean checkLogin() {
        // A blank stored id opens LoginActivity and returns false, so callers can stop before
        // doing work that needs a user.
        if (StringUtils.isBlank(getUserId_2()))
        {
            readyGo(LoginActivity.class);
            return false;
        }
        return true;
    }

    /**
     * These lifecycle overrides only call through to the parent.
     */
    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
