/*
 * One state view, inflated on first use and reused after, is inserted right after the content view
 * in the content's parent with the content's layout params, so it takes the content's place. Each
 * show call only rewrites its progress, image, message and click handling. restore() takes it out
 * again and makes the content visible. The content view must already have a parent when a show
 * method runs.
 */
package com.android.sqwl.view.load;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.sqwl.R;

/**
 * Shows a loading, empty or error state in place of a content view (the content is hidden and the
 * state view put beside it in the same parent), and restores the content.
 */
public class VaryViewHelperController {
    private final View contentView;
    /**
     * Null until the first show call; kept after restore so the next show reuses the same view.
     */
    private View stateView;

    public VaryViewHelperController(View view) {
        this.contentView = view;
    }

    public void showLoading(String msg) {
        // A null or empty msg falls back to the default text; showEmpty and showError follow the
        // same rule with their own defaults.
        show(TextUtils.isEmpty(msg) ? "加载中..." : msg, true, 0, null);
    }

    public void showEmpty(String msg, View.OnClickListener onClickListener) {
        // Image resource 0 means no image is shown.
        showEmpty(msg, 0, onClickListener);
    }

    public void showEmpty(String msg, int resId, View.OnClickListener onClickListener) {
        show(TextUtils.isEmpty(msg) ? "暂无数据" : msg, false, resId, onClickListener);
    }

    public void showError(String msg, View.OnClickListener onClickListener) {
        show(TextUtils.isEmpty(msg) ? "加载失败，点击重试" : msg, false, 0, onClickListener);
    }

    public void showNetworkError(View.OnClickListener onClickListener) {
        show("网络不可用，请检查网络后点击重试", false, 0, onClickListener);
    }

    public void restore() {
        // Before any show call only the content's visibility changes; the removed state view is
        // kept for reuse.
        if (stateView != null && stateView.getParent() != null) {
            ((ViewGroup) stateView.getParent()).removeView(stateView);
        }
        contentView.setVisibility(View.VISIBLE);
    }

    private void show(String msg, boolean loading, int resId, View.OnClickListener onClickListener) {
        ViewGroup parent = (ViewGroup) contentView.getParent();
        if (stateView == null) {
            // Inflated against the parent with attachToRoot false, so it is not added yet and can
            // be inserted below at a chosen index.
            stateView = LayoutInflater.from(contentView.getContext()).inflate(R.layout.view_vary_state, parent, false);
        }
        if (stateView.getParent() == null) {
            // The index just after the content and the content's own layout params put it where
            // the content sat; for example, content at child 2 gives the state view index 3.
            parent.addView(stateView, parent.indexOfChild(contentView) + 1, contentView.getLayoutParams());
        }
        contentView.setVisibility(View.GONE);
        stateView.findViewById(R.id.view_vary_progress).setVisibility(loading ? View.VISIBLE : View.GONE);
        ImageView image = (ImageView) stateView.findViewById(R.id.view_vary_image);
        image.setVisibility(resId != 0 ? View.VISIBLE : View.GONE);
        if (resId != 0) {
            image.setImageResource(resId);
        }
        ((TextView) stateView.findViewById(R.id.view_vary_message)).setText(msg);
        stateView.setOnClickListener(onClickListener);
        // setOnClickListener(null) leaves the view clickable, so this step keeps a loading state
        // shown after an error state from taking taps.
        stateView.setClickable(onClickListener != null);
    }
}
