/*
 * Keeps one process-wide stack of open activities so any screen can close one activity or all of
 * them. getAppManager hands out the single instance, addActivity pushes, finishActivity removes
 * and finishes, and finishAllActivity closes every entry, oldest first.
 */
package com.android.sqwl.course;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;
import java.util.Stack;

/**
 * 页面栈管理：BaseActivity 创建时入栈、销毁时出栈
 */
public class AppManager {
    private static AppManager instance;
    private final Stack<Activity> activityStack = new Stack<>();

    private AppManager() {
    }

    public static synchronized AppManager getAppManager() {
        if (instance == null) {
            instance = new AppManager();
        }
        return instance;
    }

    /**
     * No duplicate check is made. An activity added twice still has one entry after
     * finishActivity, because Stack.remove drops only the first match.
     */
    public void addActivity(Activity activity) {
        activityStack.add(activity);
    }

    /**
     * 出栈并关闭该页面（已在关闭中的不再 finish）
     */
    public void finishActivity(Activity activity) {
        if (activity == null) {
            return;
        }
        activityStack.remove(activity);
        if (!activity.isFinishing()) {
            activity.finish();
        }
    }

    /**
     * 关闭栈中所有页面。遍历副本，因为 finishActivity 会改动栈
     */
    public void finishAllActivity() {
        List<Activity> activities = new ArrayList<>(activityStack);
        for (Activity activity : activities) {
            finishActivity(activity);
        }
    }
}
