// Stand-in for XRadioGroup (me.shihao.library): a radio group whose RadioButtons may sit anywhere
// below it, also inside nested layouts; it keeps at most one of them checked.
package me.shihao.library;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;

public class XRadioGroup extends LinearLayout {
    private int mCheckedId = View.NO_ID;
    private OnCheckedChangeListener mOnCheckedChangeListener;
    private final CompoundButton.OnCheckedChangeListener mChildListener =
            new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    // Unchecking the previous button below comes back here with isChecked false.
                    if (!isChecked) {
                        return;
                    }
                    if (mCheckedId != View.NO_ID) {
                        ((RadioButton) findViewById(mCheckedId)).setChecked(false);
                    }
                    mCheckedId = buttonView.getId();
                    if (mOnCheckedChangeListener != null) {
                        mOnCheckedChangeListener.onCheckedChanged(XRadioGroup.this, mCheckedId);
                    }
                }
            };

    public XRadioGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Every RadioButton in the added view's subtree joins the group.
     */
    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        super.addView(child, index, params);
        joinGroup(child);
    }

    /**
     * The group's one layout gives every button an id and checks none.
     */
    private void joinGroup(View view) {
        if (view instanceof RadioButton) {
            ((RadioButton) view).setOnCheckedChangeListener(mChildListener);
        } else if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                joinGroup(group.getChildAt(i));
            }
        }
    }

    /**
     * @return the id of the checked RadioButton, or View.NO_ID when none is checked
     */
    public int getCheckedRadioButtonId() {
        return mCheckedId;
    }

    public void setOnCheckedChangeListener(OnCheckedChangeListener listener) {
        mOnCheckedChangeListener = listener;
    }

    public interface OnCheckedChangeListener {
        void onCheckedChanged(XRadioGroup group, int checkedId);
    }
}
