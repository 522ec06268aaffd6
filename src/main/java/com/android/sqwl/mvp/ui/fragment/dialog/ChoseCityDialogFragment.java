/*
 * Shows a full-screen picker with three wheels for province, city and area. The wheels are built
 * from a JSON tree read from the city.txt asset. When the user confirms, the chosen triple is
 * posted on the default EventBus. onCreateView binds the views, parses the asset into a province
 * array and two maps keyed by name, then fills the wheels. Changes on the wheels rebuild the
 * wheels that depend on them, and the confirm button reads the current indexes back through the
 * same array and maps. The cancel button and the outer layout only dismiss.
 */
package com.android.sqwl.mvp.ui.fragment.dialog;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.sqwl.R;
import com.android.sqwl.mvp.entity.evententity.EvenCityEntity;
import com.android.sqwl.view.wheelview.OnWheelChangedListener;
import com.android.sqwl.view.wheelview.WheelView;
import com.android.sqwl.view.wheelview.adapter.ArrayWheelAdapter;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ChoseCityDialogFragment extends BaseDialogFragment implements OnWheelChangedListener{
    @BindView(R.id.province)
    WheelView province;
    @BindView(R.id.city)
    WheelView city;
    @BindView(R.id.area)
    WheelView area;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    @BindView(R.id.tv_sure)
    TextView tvSure;
    @BindView(R.id.ll_dismiss)
    LinearLayout llDismiss;
    /**
     * initView looks up the saved selection in these fields. marea starts null, so the first open
     * always falls back to the hard-coded default triple.
     */
    private String mprovince = "";
    private String mcity = "";
    private String marea;
    private String[] provinceArray;
    /**
     * Keyed by city name alone, so if two provinces contain a city with the same name, only the
     * area list parsed last is kept.
     */
    private Map<String, String[]> citiesMap;
    private Map<String, String[]> areasMap;

    /**
     * An empty Bundle is attached as arguments, so getArguments returns non-null.
     */
    public static ChoseCityDialogFragment newInstance() {
        Bundle args   = new Bundle();
        ChoseCityDialogFragment fragment = new ChoseCityDialogFragment();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            // The window is sized in onStart, when the dialog and its window exist, to fill the
            // screen in both directions.
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // requestWindowFeature has to run before any content is set on the dialog, which is why it
        // comes first.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(ContextCompat.getColor(getContext(), R.color.color_transparent)));
        View view = inflater.inflate(R.layout.dialog_chose_adress, null);
        ButterKnife.bind(this, view);
        // initJson must run before initView, because initView reads the array and maps it fills.
        initJson();
        initView();

        return view;
    }

    private void initView() {
        // If reading or parsing fails before provinceArray is assigned, this returns early and the
        // wheels stay empty.
        if (provinceArray == null || citiesMap == null || areasMap == null) {
            return;
        }

        int mProvinceCurrent = 0;
        int mCityCurrent = 0;
        int mAreaCurrent = 0;
        // If any part of the saved selection cannot be found, all three names are reset to the
        // default triple and every index stays at 0.
        if(citiesMap.get(mprovince) == null || areasMap.get(mcity) == null || marea == null) {
            mprovince = "北京市";
            mcity = "北京市";
            marea = "东城区";
        } else {
            // Saved names are matched to indexes by linear search. A name that is not found leaves
            // its index at 0, and when a name repeats, the last match wins.
            for (int i=0; i<provinceArray.length;i++){
                if (mprovince.equals(provinceArray[i])){
                    mProvinceCurrent = i;
                }
            }

            for (int i=0; i<citiesMap.get(mprovince).length;i++){
                if (mcity.equals(citiesMap.get(mprovince)[i])){
                    mCityCurrent = i;
                }
            }
            for (int i=0; i<areasMap.get(mcity).length;i++){
                if (marea.equals(areasMap.get(mcity)[i])){
                    mAreaCurrent = i;
                }
            }
        }



        ArrayWheelAdapter provinceAdapter = new ArrayWheelAdapter(getActivity(), provinceArray);
        ArrayWheelAdapter cityAdapter = new ArrayWheelAdapter(getActivity(), citiesMap.get(mprovince));
        ArrayWheelAdapter areaAdapter = new ArrayWheelAdapter(getActivity(), areasMap.get(mcity));
        province.setViewAdapter(provinceAdapter);
        city.setViewAdapter(cityAdapter);
        area.setViewAdapter(areaAdapter);
        province.setCurrentItem(mProvinceCurrent);
        city.setCurrentItem(mCityCurrent);
        area.setCurrentItem(mAreaCurrent);
        province.setVisibleItems(7);
        city.setVisibleItems(7);
        area.setVisibleItems(7);
        // Only province and city get listeners, because only their changes affect another wheel.
        province.addChangingListener(this);
        city.addChangingListener(this);
    }

    // 从 assets/city.txt 读取省市区 json 数据
    private void initJson() {
        citiesMap = new HashMap<String, String[]>();
        areasMap = new HashMap<String, String[]>();
        InputStream inputStream = null;
        StringBuilder sb = new StringBuilder();
        try {
            // Lines are joined without newline characters; JSON needs none between tokens.
            inputStream = getResources().getAssets().open("city.txt");
            BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream, "utf-8"));
            String line;
            while ((line = reader.readLine()) != null) {
                sb.append(line);
            }
            // Expected shape: an array of provinces, each with name and childs (cities), each city
            // with name and childs (areas), and each area with name. For example, [{name:P,
            // childs:[{name:C, childs:[{name:A}]}]}] gives provinceArray [P], citiesMap {P:[C]}
            // and areasMap {C:[A]}.
            JSONArray jsonArray = new JSONArray(sb.toString());
            provinceArray = new String[jsonArray.length()];
            for (int i=0; i<provinceArray.length;i++){
                JSONObject provinceJSON = jsonArray.getJSONObject(i);
                provinceArray[i] = provinceJSON.getString("name");
                JSONArray citiesJSON = provinceJSON.getJSONArray("childs");
                String[] cities = new String[citiesJSON.length()];
                for (int j=0; j<cities.length;j++){
                    JSONObject cityJSON = citiesJSON.getJSONObject(j);
                    cities[j] = cityJSON.getString("name");
                    JSONArray areasJSON = cityJSON.getJSONArray("childs");
                    String[] areas = new String[areasJSON.length()];
                    for (int k = 0;k<areasJSON.length();k++){
                        areas[k] = areasJSON.getJSONObject(k).getString("name");
                    }
                    areasMap.put(cities[j],areas);
                }
                citiesMap.put(provinceArray[i],cities);
            }
        } catch (IOException e) {
            e.printStackTrace();
        } catch (JSONException e) {
            e.printStackTrace();
        } finally {
            // The reader wraps this stream, so closing the stream here releases the asset.
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    @Override
    public void onChanged(WheelView wheel, int oldValue, int newValue) {
            // A province change rebuilds the city wheel first. updateArea reads the city wheel's
            // index, which updateCity has just reset to 0.
            if (wheel == province) {
                updateCity();
                updateArea();
            } else if (wheel == city) {
                updateArea();
            }
    }
    /**
     * Resolves the area list from the current indexes: province index to name, name to city array,
     * city index to city name, then city name to area array. The area wheel is then reset to its
     * first entry.
     */
    private void updateArea() {
        int currentCity = city.getCurrentItem();
        int currentPro = province.getCurrentItem();
        String provinceCurrent = provinceArray[currentPro];
        String cityCurrent = citiesMap.get(provinceCurrent)[currentCity];
        String[] areas = areasMap.get(cityCurrent);
        ArrayWheelAdapter arrayWheelAdapter = new ArrayWheelAdapter(getActivity(), areas);
        area.setViewAdapter(arrayWheelAdapter);
        area.setCurrentItem(0);
    }
    private void updateCity() {
        int pCurrent = province.getCurrentItem();
        String provinceCurrent = provinceArray[pCurrent];
        String[] cities = citiesMap.get(provinceCurrent);
        ArrayWheelAdapter arrayWheelAdapter = new ArrayWheelAdapter(getActivity(), cities);
        city.setViewAdapter(arrayWheelAdapter);
        // The city index is reset to 0 so that it stays in range for the new province's list,
        // whatever its length.
        city.setCurrentItem(0);
    }

    @OnClick({R.id.tv_cancel, R.id.tv_sure,R.id.ll_dismiss})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // The outer layout and the cancel button only dismiss, and nothing is posted.
            case R.id.ll_dismiss:
                dismiss();
                break;
            case R.id.tv_cancel:
                dismiss();
                break;
            case R.id.tv_sure:
                getCityData();
                break;
        }
    }

    /**
     * Reads the names the same way updateArea does. For example, indexes 0/0/0 with the example
     * data post EvenCityEntity(P, C, A), and then the dialog closes.
     */
    private void getCityData() {
        int pCurrent = province.getCurrentItem();
        String provinceCurrent = provinceArray[pCurrent];
        int currentCity = city.getCurrentItem();
        String cityCurrent = citiesMap.get(provinceCurrent)[currentCity];
        int curreatArea = area.getCurrentItem();
        String areaCurrent = areasMap.get(cityCurrent)[curreatArea];
        EventBus.getDefault().post(new EvenCityEntity(provinceCurrent,cityCurrent,areaCurrent));
        dismiss();
    }
}
