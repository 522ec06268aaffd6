/*
 * Lets the user pick an area, asks the server for the service points in it, lists them, and opens
 * a card for the one tapped. Picking an area changes tvArea's text. Its watcher builds a JSON body
 * in querySites and sends it through the presenter. The presenter answers through
 * getTmsSiteEntity, which refills the sites list and the adapter rows in the same order. A tap
 * looks up the site by its row position, keeps it in chosenSite and shows a NearAddressDialog for
 * it. When request 123 comes back granted, onRequestPermissionsResult dials chosenSite's service
 * number.
 */
package com.android.sqwl.mvp.ui.activity.query;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.android.sqwl.R;
import com.android.sqwl.mvp.dateback.IGetTmsSiteView;
import com.android.sqwl.mvp.entity.TmsBaseSiteEntity;
import com.android.sqwl.mvp.entity.TmsSiteEntity;
import com.android.sqwl.mvp.impl.GetTmsSitePresenterImpl;
import com.android.sqwl.mvp.ui.activity.BaseActivity;
import com.android.sqwl.utils.StatusBarUtils;
import com.android.sqwl.utils.StringUtils;
import com.android.sqwl.view.NearAddressDialog;
import com.android.sqwl.view.picker.PickerUtil;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * 网点查询: pick an area, list its service points, tap one for its card (NearAddressDialog:
 * navigation and call).
 */
public class BranchesQueryActivity extends BaseActivity implements IGetTmsSiteView {

    /**
     * tvArea shows the chosen area and also triggers each query through its watcher; tvEmpty is
     * visible only while the answer holds no sites.
     */
    private TextView tvArea, tvEmpty;
    private GetTmsSitePresenterImpl presenter;
    /**
     * Sites of the latest answer, index for index the same as the adapter's rows, so a row
     * position from the ListView is also a valid index here.
     */
    private List<TmsSiteEntity> sites = new ArrayList<>();
    /**
     * One string row per site, filled only in getTmsSiteEntity; the ListView has no other data
     * source.
     */
    private ArrayAdapter<String> adapter;
    /**
     * The site whose card is open; a CALL_PHONE grant (request 123 from the card) calls it.
     */
    private TmsSiteEntity chosenSite;
    /**
     * Kept in a field so the dialog's own close listener can reach it; each tap on a row replaces
     * it with a new dialog.
     */
    private NearAddressDialog nearAddressDialog;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_branches_query;
    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    @Override
    public void requestData(int type) {

    }

    @Override
    protected void initViewsAndEvents() {
        StatusBarUtils.with(this).setColor(getResources().getColor(R.color.btn_color)).init();
        title("网点查询");
        backLick();
        setBackground(R.color.btn_color);
        // Built before the watcher below is registered, because the first area choice calls
        // querySites, which uses the presenter.
        presenter = new GetTmsSitePresenterImpl(this);
        tvArea = (TextView) findViewById(R.id.tv_area);
        tvEmpty = (TextView) findViewById(R.id.tv_empty);
        findViewById(R.id.rl_area).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new PickerUtil().showPickerView(BranchesQueryActivity.this, tvArea);
            }
        });
        // The picker writes "province city district" into tvArea; each choice sends a query.
        tvArea.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // afterTextChanged runs on every text change, including the picker's setText, so
                // each new area sends one query; blank text is dropped in querySites.
                querySites(s.toString().trim());
            }
        });
        ListView listView = (ListView) findViewById(R.id.lv_sites);
        adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position is valid in sites because sites and the adapter are refilled together.
                // chosenSite stays set after the card closes, and the permission callback reads it
                // from there.
                chosenSite = sites.get(position);
                nearAddressDialog = new NearAddressDialog(mContext, chosenSite, new NearAddressDialog.LeaveMyDialogListener() {
                    @Override
                    public void onClick(View view) {
                        // Any click the dialog reports through this listener just closes it.
                        nearAddressDialog.dismiss();
                    }
                });
                nearAddressDialog.show();
            }
        });
    }

    /**
     * Body: {"areaId": the most precise part of the area (its district)}, plus "longitude" and
     * "latitude" of the last known position when there is one (each site's distance is measured
     * from it, nearest first).
     */
    private void querySites(String area) {
        // Blank text sends nothing, so clearing the area never reaches the presenter.
        if (StringUtils.isBlank(area)) {
            return;
        }
        // Example: "Guangdong Shenzhen Nanshan" splits on single spaces into three parts, and
        // areaId becomes "Nanshan"; text with no space is sent whole. The caller trims the text,
        // so the last part is never empty.
        String[] parts = area.split(" ");
        // LinkedHashMap keeps insertion order, so the JSON always starts with areaId, followed by
        // longitude and latitude when present.
        Map<String, Object> body = new LinkedHashMap<>();
        body.put("areaId", parts[parts.length - 1]);
        Location location = lastLocation();
        // Without a cached fix the body is only {"areaId": ...} and the query still goes out.
        if (location != null) {
            body.put("longitude", location.getLongitude());
            body.put("latitude", location.getLatitude());
        }
        presenter.getTmsSite(new Gson().toJson(body));
    }

    private Location lastLocation() {
        LocationManager manager = (LocationManager) getSystemService(LOCATION_SERVICE);
        try {
            // Only enabled providers are asked, in the order LocationManager returns them. The
            // first cached fix wins even if another provider holds a newer one, and no fresh fix
            // is requested.
            for (String provider : manager.getProviders(true)) {
                Location location = manager.getLastKnownLocation(provider);
                if (location != null) {
                    return location;
                }
            }
        } catch (SecurityException e) {
            // Location was not granted: the query goes without a position.
        }
        return null;
    }

    @Override
    public void getTmsSiteEntity(TmsBaseSiteEntity tmsBaseSiteEntity) {
        // Both lists are emptied first, so a failed or empty answer leaves no stale rows and ends
        // with tvEmpty visible.
        sites.clear();
        adapter.clear();
        // Only result_code 0 with a non-null body counts as success; any other answer shows the
        // server's message as a toast and leaves the list empty.
        if (tmsBaseSiteEntity.getResult_code() == 0 && tmsBaseSiteEntity.getBody() != null) {
            sites.addAll(tmsBaseSiteEntity.getBody());
        } else {
            toToast(tmsBaseSiteEntity.getMessage());
        }
        for (TmsSiteEntity site : sites) {
            // Each row shows the station name and the address on two lines of the same item.
            adapter.add(site.getStation() + "\n" + site.getAddr());
        }
        tvEmpty.setVisibility(sites.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 123) { //拨号
            // A cancelled permission request arrives with an empty grantResults, which this check
            // treats as a denial.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                // chosenSite is null when no row was tapped before the grant arrived, so there is
                // nothing to call.
                if (chosenSite == null) {
                    return;
                }
                if (StringUtils.isBlank(chosenSite.getServiceTel())) {
                    toToast("该网点暂无联系方式");
                } else {
                    // ACTION_CALL places the call at once instead of opening the dialer, which is
                    // why it runs only after the CALL_PHONE grant.
                    Intent intent = new Intent(Intent.ACTION_CALL);
                    intent.setData(Uri.parse("tel:" + chosenSite.getServiceTel()));
                    startActivity(intent);
                }
            } else {
                showToast("权限被拒绝了，用不了该功能哦！");
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.cancelRequest();
    }
}
