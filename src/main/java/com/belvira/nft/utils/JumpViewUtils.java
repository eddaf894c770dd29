/*
 * Routes a target-page keyword to a destination. HOME, MESSAGE and MY select a tab on an existing
 * MainActivity, and LOGIN hands off to the exit-and-login flow. CERTIFICATION opens one of two
 * real-name screens, depending on the cached member's status. A lazily created shared instance
 * keeps a weak reference to the most recent calling Activity.
 */
package com.belvira.nft.utils;

import android.app.Activity;

import com.braritec.android.basic.integration.AppManager;
import com.braritec.android.basic.util.LogUtils;
import com.belvira.nft.ui.MainActivity;
import com.belvira.nft.ui.main.my.ProveResultActivity;
import com.belvira.nft.ui.main.my.RealProveActivity;

import org.json.JSONObject;

import java.lang.ref.WeakReference;

/**
 * 根据目标页面标识跳转
 */
public class JumpViewUtils {

    private String TAG = getClass().getName();
    private WeakReference<Activity> activity;
    private static JumpViewUtils mInstance;

    public static JumpViewUtils getInstance() {
        if (mInstance == null) {
            synchronized (JumpViewUtils.class) {
                if (mInstance == null) {
                    mInstance = new JumpViewUtils();
                }
            }
        }
        return mInstance;
    }

    /**
     * target_view must not be null because equals is called on it; an unrecognised keyword does
     * nothing, and data is not read by any branch.
     */
    public void toView(Activity activity, String target_view, JSONObject data) {
        // Stored weakly on the shared instance, so each call overwrites the previous caller.
        mInstance.activity = new WeakReference<>(activity);
        if (target_view.equals("HOME")) {//跳转到首页
            // Tab indices used here are 0 and 2; index 1 is never selected from this class.
            setMainFragmentTab(activity, 0);
        } else if (target_view.equals("LOGIN")) { //跳转到登录
            AppUtils.exitAppAndGoLogin(activity);
        } else if (target_view.equals("MESSAGE")) { //跳转到消息界面
            setMainFragmentTab(activity, 2);
        } else if (target_view.equals("MY")) { //跳转到个人中心
            // MESSAGE and MY both select tab 2, so the two keywords land on the same page.
            setMainFragmentTab(activity, 2);
        } else if (target_view.equals("CERTIFICATION")) { // 跳转到实名认证
            // Nothing happens when no member info is cached. Status 1 opens the result screen, and
            // any other status value opens the verification screen.
            if (UserInfoUtils.getInstance().getMemberInfoBean() != null) {
                if (UserInfoUtils.getInstance().getMemberInfoBean().getRealname_status() == 1) {
                    ProveResultActivity.startProveResultActivity(activity);
                } else {
                    RealProveActivity.startRealProveActivity(activity);
                }
            }
        }

    }

    /**
     * 设置主界面的Tab
     *
     * @param index 界面
     */
    private void setMainFragmentTab(Activity from, int index) {
        // Switching tabs needs a MainActivity already known to AppManager; if none is found, or
        // the found one is not a MainActivity, the whole method does nothing.
        Activity activity = AppManager.getAppManager().findActivity(MainActivity.class);
        if (activity instanceof MainActivity) {
            ((MainActivity) activity).setCheckedFragment(index);
            LogUtils.i(TAG, "activity :" + from);
            // When the caller is MainActivity itself the tab change is already visible; otherwise
            // AppManager pops back to MainActivity so the chosen tab shows.
            if (from instanceof MainActivity) {
                LogUtils.i(TAG, "activity instanceof MainActivity :");
            } else {
                LogUtils.i(TAG, "activity not instanceof MainActivity :");
                AppManager.getAppManager().popUntilActivity(MainActivity.class);
            }
        }

    }
}
