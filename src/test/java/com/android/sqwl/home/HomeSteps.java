package com.android.sqwl.home;

import android.app.Activity;
import android.app.Dialog;
import android.content.pm.PackageManager;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.android.sqwl.AppTestBase;
import com.android.sqwl.R;
import com.android.sqwl.mvp.api.Constants;
import com.android.sqwl.mvp.entity.TmsUserEntivity;
import com.android.sqwl.mvp.ui.activity.MainActivity;
import com.android.sqwl.mvp.ui.fragment.dialog.HomeFragment;
import com.android.sqwl.utils.SharedPreferencesUtil;
import com.android.sqwl.view.wheelview.WheelView;
import com.google.gson.Gson;

import org.json.JSONArray;
import org.json.JSONObject;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.InputStream;
import java.util.Scanner;

import static org.robolectric.Shadows.shadowOf;

/** What a person does on the home and query screens, in steps the tests share. */
abstract class HomeSteps extends AppTestBase {

    /** The home tab's page (other tabs reuse some of its view ids). */
    View homeTab(MainActivity main) {
        return homeFragment(main).getView();
    }

    static HomeFragment homeFragment(MainActivity main) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof HomeFragment) {
                return (HomeFragment) f;
            }
        }
        throw new AssertionError("no home tab");
    }

    /** Taps row `position` of the home tab's second menu (网点查询, 运费时效, 客服中心, 活动). */
    void tapServiceMenu(Activity main, int position) {
        tapRow(main, R.id.ac_homeTwoIconReView, position, R.id.ac_homeDotset);
    }

    void tapRow(Activity screen, int listId, int position, int viewId) {
        RecyclerView list = screen.findViewById(listId);
        tap(list.findViewHolderForAdapterPosition(position).itemView.findViewById(viewId));
    }

    /** The system's permission prompt answered yes or no; returns the request code. */
    int answerPermission(Activity screen, boolean grant) {
        ShadowActivity.PermissionsRequest asked = shadowOf(screen).getLastRequestedPermission();
        shadowOf(screen).getNextStartedActivity();
        if (grant) {
            shadowOf(screen.getApplication()).grantPermissions(asked.requestedPermissions);
        }
        screen.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
                new int[] {grant ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED});
        return asked.requestCode;
    }

    /** Opens the area picker from the row, turns the three wheels to the names, and confirms. */
    void pickArea(Activity activity, int rowId, String... names) throws Exception {
        tap(activity.findViewById(rowId));
        Dialog picker = ShadowDialog.getLatestDialog();
        ViewGroup wheels = picker.findViewById(R.id.view_picker_wheels);
        try (InputStream in = activity.getAssets().open("city.txt")) {
            JSONArray level = new JSONArray(new Scanner(in, "UTF-8").useDelimiter("\\A").next());
            for (int i = 0; i < names.length; i++) {
                int index = 0;
                while (!level.getJSONObject(index).getString("name").equals(names[i])) {
                    index++;
                }
                ((WheelView) wheels.getChildAt(i)).setCurrentItem(index);
                level = level.getJSONObject(index).optJSONArray("childs");
            }
        }
        tap(picker.findViewById(R.id.view_picker_sure));
    }

    /** The TMS log-in LoginActivity makes beside the app's own, keeping the token it keeps. */
    void tmsLogin() throws Exception {
        String account = new Gson().toJson(new TmsUserEntivity(Constants.TMS_USER_NO, Constants.TMS_PASSWORD));
        String body = call("POST", "tms-web/api/login_1.0?body=" + enc(account))
                .get("body").getAsString();
        SharedPreferencesUtil.saveStringData(context(), Constants.TMS_TOKEN, new JSONObject(body).getString("token"));
    }

    /** An order from Shenzhen to Shanghai placed through the backend; its order code. */
    String placeOrder() throws Exception {
        return postOrder("sentBy=张三&sentTel=13800000001&sentProvince=广东省&sentCity=深圳市&sentDistrict=南山区"
                + "&sentAddressDetail=科技园1号&acceptBy=李四&acceptTel=13900000002&acceptProvince=上海市&acceptCity=上海市"
                + "&acceptDistrict=浦东新区&acceptAddressDetail=世纪大道2号&goodsType=文件&goodsWeight=2");
    }
}
