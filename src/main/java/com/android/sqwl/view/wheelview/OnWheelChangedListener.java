package com.android.sqwl.view.wheelview;

/**
 * Told when the selected row of a WheelView changes, by dragging, by a tap on a row or by
 * setCurrentItem.
 */
public interface OnWheelChangedListener {
    void onChanged(WheelView wheel, int oldValue, int newValue);
}
