/*
 * Coordinates the fragment lifecycle with ViewPager visibility. setUserVisibleHint, onViewCreated,
 * onResume and onPause all route into onFirstUserVisible, onUserVisible or onUserInvisible
 * according to three private flags. A subclass therefore gets no visibility callback before its
 * views are bound and initialized. It also supplies helpers for subclasses: starting an activity,
 * a toast that rewrites common network error texts, and loading, empty and error state toggles
 * over the view from getLoadingTargetView.
 */
package com.android.sqwl.mvp.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.android.sqwl.utils.StringUtils;
import com.android.sqwl.utils.Tools;
import com.android.sqwl.view.load.VaryViewHelperController;

import me.jessyan.autosize.internal.CustomAdapt;

/**
 * Fragment base, the twin of BaseAppCompatActivity: arguments are read in onCreate, the layout is
 * inflated in onCreateView (a subclass returning 0 overrides it), and views are bound and
 * initViewsAndEvents runs in onViewCreated, after the subclass's onCreateView has returned.
 * Lazy loading: onFirstUserVisible runs once, when the view is ready and the fragment is visible
 * (in a ViewPager, when its page is first shown); then onUserVisible / onUserInvisible follow the
 * page being shown or left, and resume / pause while shown.
 */
public abstract class BaseLazyFragment extends Fragment implements CustomAdapt {
    /**
     * Set to the runtime subclass's simple name in onCreate, so it is null before then.
     */
    protected String TAG_LOG = null;
    /**
     * Set in onAttach and never cleared; showToast checks it for null to cover calls made before
     * attach.
     */
    protected Context mContext = null;
    private Unbinder mUnbinder;
    private VaryViewHelperController mVaryViewHelperController = null;
    /**
     * True only from the end of onViewCreated until onDestroyView. While it is false,
     * setUserVisibleHint changes are ignored, and onViewCreated later catches up by reading the
     * current hint.
     */
    private boolean isPrepared;
    /**
     * Set only by firstUserVisible and never reset, not even in onDestroyView, so
     * onFirstUserVisible runs once per fragment instance even if its view is rebuilt.
     */
    private boolean isFirstVisibleDone;
    /**
     * Skips the first onResume, whose visibility onViewCreated already handles; every later resume
     * of a shown page counts as becoming visible again.
     */
    private boolean isFirstResume = true;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = context;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TAG_LOG = getClass().getSimpleName();
        if (getArguments() != null) {
            getBundleExtras(getArguments());
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to container
        // itself.
        return inflater.inflate(getContentViewLayoutID(), container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binding comes before initViewsAndEvents so the subclass's bound fields are already set
        // when it runs.
        mUnbinder = ButterKnife.bind(this, view);
        // getLoadingTargetView is called twice here, so it should return the same view each time.
        // Null leaves the controller unset, and every toggle method then throws.
        if (getLoadingTargetView() != null) {
            mVaryViewHelperController = new VaryViewHelperController(getLoadingTargetView());
        }
        initViewsAndEvents();
        // Marked prepared only after initialization, so no visibility callback reaches a
        // half-set-up subclass.
        isPrepared = true;
        // The ViewPager may have made this page visible before the view existed.
        if (getUserVisibleHint()) {
            firstUserVisible();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Before the view exists, only super stores the hint; onViewCreated reads it back through
        // getUserVisibleHint.
        if (!isPrepared) {
            return;
        }
        // Example: a page shown for the first time gives onFirstUserVisible, and shown again gives
        // onUserVisible. Hidden after its first showing, it gives onUserInvisible; hidden before
        // it was ever shown, it gives nothing.
        if (isVisibleToUser) {
            if (isFirstVisibleDone) {
                onUserVisible();
            } else {
                firstUserVisible();
            }
        } else if (isFirstVisibleDone) {
            onUserInvisible();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (isFirstResume) {
            isFirstResume = false;
        } else if (isFirstVisibleDone && getUserVisibleHint()) {
            onUserVisible();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Only a page that is currently shown reports becoming invisible on pause, which pairs
        // with the onUserVisible that the next onResume sends.
        if (isFirstVisibleDone && getUserVisibleHint()) {
            onUserInvisible();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cleared so later hint changes wait for a new view; isFirstVisibleDone is kept, so a
        // rebuilt view gets onUserVisible rather than a second first-visible call.
        isPrepared = false;
        if (mUnbinder != null) {
            mUnbinder.unbind();
            // Nulling the unbinder keeps a repeated onDestroyView from unbinding the same views
            // twice.
            mUnbinder = null;
        }
    }

    private void firstUserVisible() {
        // The guard makes the first-visible callback one-shot, whichever of onViewCreated or
        // setUserVisibleHint gets here first.
        if (!isFirstVisibleDone) {
            isFirstVisibleDone = true;
            onFirstUserVisible();
        }
    }

    /**
     * 获取布局ID, 0 when the subclass overrides onCreateView and inflates its own view
     */
    protected abstract int getContentViewLayoutID();

    protected abstract void initViewsAndEvents(); // 初始化控件

    protected abstract void getBundleExtras(Bundle extras); // 获取传递的参数, only when there are any

    protected abstract View getLoadingTargetView(); // 状态布局的目标View, null for none

    protected abstract void onFirstUserVisible();

    protected abstract void onUserVisible();

    protected abstract void onUserInvisible();

    protected abstract String getNetWorkType(Context context);

    protected void readyGo(Class<?> clazz) {
        startActivity(new Intent(getActivity(), clazz));
    }

    protected void showToast(String msg) {
        // Blank messages, and calls made before onAttach, show nothing.
        if (StringUtils.isBlank(msg) || mContext == null) return;
        // The checks are case-sensitive and run in this order. "failed to connect ... timed out"
        // takes the first replacement even though it also contains "time", and "Unable to resolve
        // host" matches only the second. Any other message is shown unchanged.
        if (msg.contains("connect")) {
            msg = "网络请求超时，请检查网络状态！";
        } else if (msg.contains("Unable to resolve host")) {
            msg = "无法连接服务器！";
        } else if (msg.contains("time")) {
            msg = "网络请求超时！";
        }
        Tools.getTools().showToast(mContext, msg);
    }

    /***************************************状态布局***********************************************/

    protected void toggleShowLoading(boolean toggle, String msg) {
        // Each toggle checks the controller first; passing false restores the content that the
        // state view covered.
        checkController();
        if (toggle) {
            mVaryViewHelperController.showLoading(msg);
        } else {
            mVaryViewHelperController.restore();
        }
    }

    protected void toggleShowEmpty(boolean toggle, String msg, View.OnClickListener onClickListener) {
        checkController();
        if (toggle) {
            mVaryViewHelperController.showEmpty(msg, onClickListener);
        } else {
            mVaryViewHelperController.restore();
        }
    }

    protected void toggleShowEmpty(boolean toggle, String msg, int resId, View.OnClickListener onClickListener) {
        checkController();
        if (toggle) {
            mVaryViewHelperController.showEmpty(msg, resId, onClickListener);
        } else {
            mVaryViewHelperController.restore();
        }
    }

    protected void toggleShowError(boolean toggle, String msg, View.OnClickListener onClickListener) {
        checkController();
        if (toggle) {
            mVaryViewHelperController.showError(msg, onClickListener);
        } else {
            mVaryViewHelperController.restore();
        }
    }

    protected void toggleNetworkError(boolean toggle, View.OnClickListener onClickListener) {
        checkController();
        if (toggle) {
            mVaryViewHelperController.showNetworkError(onClickListener);
        } else {
            mVaryViewHelperController.restore();
        }
    }

    private void checkController() {
        // Reached when getLoadingTargetView returned null, or when a toggle runs before
        // onViewCreated has created the controller.
        if (mVaryViewHelperController == null) {
            throw new IllegalArgumentException("You must return a right target view for loading");
        }
    }
}
