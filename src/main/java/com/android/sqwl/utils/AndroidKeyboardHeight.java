/*
 * Shrinks an activity's root content child so it ends at the soft keyboard's top edge, and
 * restores full height when the keyboard hides. assistActivity adds a global-layout listener to
 * that child, and each layout pass compares the window's visible bottom with the last value,
 * resizing only when it changed.
 */
package com.android.sqwl.utils;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

/**
 * 沉浸式页面中 adjustResize 不起作用时，软键盘弹出后把页面高度缩到键盘上沿，收起后恢复
 */
public class AndroidKeyboardHeight {
    private final View content;
    private final View childOfContent;
    /**
     * Last visible bottom seen; it starts at 0, so the first layout pass always goes through.
     */
    private int usableHeightPrevious;

    public static void assistActivity(Activity activity) {
        ViewGroup content = (ViewGroup) activity.findViewById(android.R.id.content);
        new AndroidKeyboardHeight(content, content.getChildAt(0));
    }

    private AndroidKeyboardHeight(View content, View childOfContent) {
        this.content = content;
        this.childOfContent = childOfContent;
        childOfContent.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                possiblyResizeChildOfContent();
            }
        });
    }

    private void possiblyResizeChildOfContent() {
        Rect visible = new Rect();
        childOfContent.getWindowVisibleDisplayFrame(visible);
        int usableHeightNow = visible.bottom;
        // Skipping unchanged heights matters because requestLayout below causes another global
        // layout, and that pass must stop here instead of resizing again.
        if (usableHeightNow == usableHeightPrevious) {
            return;
        }
        usableHeightPrevious = usableHeightNow;
        int rootHeight = childOfContent.getRootView().getHeight();
        ViewGroup.LayoutParams params = childOfContent.getLayoutParams();
        // The keyboard counts as open when over a quarter of the root height is hidden: root 2000
        // with bottom 1200 hides 800 > 500, and with the content top at 72 the height becomes
        // 1128.
        if (rootHeight - usableHeightNow > rootHeight / 4) {
            // 键盘弹出：页面底部对齐键盘上沿
            int[] location = new int[2];
            content.getLocationOnScreen(location);
            params.height = usableHeightNow - location[1];
        } else {
            params.height = ViewGroup.LayoutParams.MATCH_PARENT;
        }
        childOfContent.requestLayout();
    }
}
