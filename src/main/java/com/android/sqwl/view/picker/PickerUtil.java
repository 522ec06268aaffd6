/*
 * Each picker builds its wheels, preselects the value already in the target view, and hands them
 * to showPicker, a bottom-sheet dialog that writes the choice back only on 确定. The target view's
 * text is both the input for the starting selection and the output. The area picker reads the
 * whole three-level JSON tree on each call and keeps its province, city and district wheels in
 * step through one change listener, rebuilding the lower lists from the current indexes.
 */
package com.android.sqwl.view.picker;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.sqwl.R;
import com.android.sqwl.view.wheelview.OnWheelChangedListener;
import com.android.sqwl.view.wheelview.WheelView;
import com.android.sqwl.view.wheelview.adapter.ArrayWheelAdapter;

import org.json.JSONArray;
import org.json.JSONException;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

/**
 * The app's pickers: a date (yyyy-MM-dd), an age from a list, and the area as
 * "province city district" (single spaces) from assets/city.txt, the list ChoseCityDialogFragment
 * also reads. Each writes its choice into the view it is given.
 */
public class PickerUtil {

    public void initTimePicker(Context context, final EditText editText) {
        // The dialog opens on today's date, not on the date already in the field.
        Calendar c = Calendar.getInstance();
        new DatePickerDialog(context, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                // DatePicker months count from 0, hence month + 1; Locale.US keeps the digits
                // ASCII. For example year 2020, month 0, day 5 becomes 2020-01-05.
                editText.setText(String.format(Locale.US, "%04d-%02d-%02d", year, month + 1, dayOfMonth));
            }
        }, c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH)).show();
    }

    public void initAgeOption(Activity activity, List<String> ages, final TextView textView) {
        final String[] items = ages.toArray(new String[0]);
        final WheelView wheel = new WheelView(activity);
        wheel.setViewAdapter(new ArrayWheelAdapter(activity, items));
        // Preselects the age already shown; text not in the list gives row 0.
        wheel.setCurrentItem(indexOf(items, textView.getText().toString().trim()));
        showPicker(activity, "选择年龄", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Read when 确定 is tapped, so the row the wheel shows at that moment is the one
                // written.
                textView.setText(items[wheel.getCurrentItem()]);
            }
        }, wheel);
    }

    public void showPickerViewCity(Activity activity, TextView textView) {
        // The same area picker under a second name.
        showPickerView(activity, textView);
    }

    public void showPickerView(final Activity activity, final TextView textView) {
        final JSONArray provinces = readAreas(activity);
        // If the asset cannot be read or holds no provinces, no dialog opens and the text stays as
        // it was.
        if (provinces == null || provinces.length() == 0) {
            return;
        }
        final WheelView province = new WheelView(activity);
        final WheelView city = new WheelView(activity);
        final WheelView district = new WheelView(activity);
        // Start from the area already shown, when it is in the list.
        String[] current = textView.getText().toString().trim().split(" ");
        province.setViewAdapter(new ArrayWheelAdapter(activity, names(provinces)));
        // Empty text splits into one empty string, which matches no name and gives row 0; text "A
        // B C" is matched level by level.
        province.setCurrentItem(indexOf(names(provinces), current[0]));
        // The lists are filled before the listeners are added further down, so these
        // setCurrentItem calls do not trigger any rebuild.
        JSONArray cities = childs(provinces, province.getCurrentItem());
        city.setViewAdapter(new ArrayWheelAdapter(activity, names(cities)));
        // The city is looked up only among the chosen province's cities, so a name from another
        // province falls back to row 0.
        city.setCurrentItem(current.length > 1 ? indexOf(names(cities), current[1]) : 0);
        JSONArray districts = childs(cities, city.getCurrentItem());
        district.setViewAdapter(new ArrayWheelAdapter(activity, names(districts)));
        district.setCurrentItem(current.length > 2 ? indexOf(names(districts), current[2]) : 0);
        // A province change rebuilds the city list at row 0; a change on either wheel rebuilds the
        // districts from the current province and city.
        OnWheelChangedListener listener = new OnWheelChangedListener() {
            @Override
            public void onChanged(WheelView wheel, int oldValue, int newValue) {
                if (wheel == province) {
                    city.setViewAdapter(new ArrayWheelAdapter(activity, names(childs(provinces, newValue))));
                    // If the city row was not 0, this call runs the listener again for the city
                    // wheel, which rebuilds the districts before the rebuild below runs once more.
                    city.setCurrentItem(0);
                }
                // province.getCurrentItem() already equals newValue here, because WheelView
                // updates currentItem before telling its listeners.
                district.setViewAdapter(new ArrayWheelAdapter(activity, names(childs(childs(provinces, province.getCurrentItem()), city.getCurrentItem()))));
                district.setCurrentItem(0);
            }
        };
        province.addChangingListener(listener);
        city.addChangingListener(listener);
        showPicker(activity, "选择地区", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The names are read again from the tree at the current indexes, not taken from
                // the wheels' adapters.
                JSONArray chosenCities = childs(provinces, province.getCurrentItem());
                JSONArray chosenDistricts = childs(chosenCities, city.getCurrentItem());
                // Single spaces join the three names, the same format the starting selection is
                // split on.
                textView.setText(names(provinces)[province.getCurrentItem()] + " "
                        + names(chosenCities)[city.getCurrentItem()] + " "
                        + names(chosenDistricts)[district.getCurrentItem()]);
            }
        }, province, city, district);
    }

    /**
     * Bottom sheet with the wheels side by side; 确定 runs onSure and closes, 取消 just closes.
     */
    private void showPicker(Activity activity, String title, final View.OnClickListener onSure, WheelView... wheels) {
        // A new dialog on each call; the caller creates the wheels and this method only lays them
        // out.
        final Dialog dialog = new Dialog(activity, R.style.view_dialog);
        dialog.setContentView(R.layout.view_picker);
        ((TextView) dialog.findViewById(R.id.view_picker_title)).setText(title);
        LinearLayout container = (LinearLayout) dialog.findViewById(R.id.view_picker_wheels);
        for (WheelView wheel : wheels) {
            wheel.setVisibleItems(5);
            // Width 0 with weight 1 makes the wheels share the row equally, e.g. three wheels get
            // a third each.
            container.addView(wheel, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        }
        dialog.findViewById(R.id.view_picker_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.findViewById(R.id.view_picker_sure).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // onSure runs before dismiss, while the wheels still hold the selection.
                onSure.onClick(v);
                dialog.dismiss();
            }
        });
        // Bottom of the screen at full width, set after setContentView and before show.
        dialog.getWindow().setGravity(Gravity.BOTTOM);
        dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
    }

    /**
     * assets/city.txt: a JSON array of {"name", "childs"} nested three levels.
     */
    private JSONArray readAreas(Context context) {
        // try-with-resources closes the asset stream on every path, including a parse failure.
        try (InputStream in = context.getAssets().open("city.txt")) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            return new JSONArray(out.toString("UTF-8"));
        } catch (IOException | JSONException e) {
            e.printStackTrace();
            // Null makes showPickerView return without opening a dialog.
            return null;
        }
    }

    private JSONArray childs(JSONArray array, int index) {
        // Used level by level: provinces give cities, cities give districts.
        return array.optJSONObject(index).optJSONArray("childs");
    }

    private String[] names(JSONArray array) {
        String[] names = new String[array.length()];
        for (int i = 0; i < names.length; i++) {
            // A missing name becomes an empty string through optString.
            names[i] = array.optJSONObject(i).optString("name");
        }
        return names;
    }

    private int indexOf(String[] items, String item) {
        for (int i = 0; i < items.length; i++) {
            if (items[i].equals(item)) {
                return i;
            }
        }
        // No match, including an empty list, gives 0, so a preselection falls back to the first
        // row.
        return 0;
    }
}
