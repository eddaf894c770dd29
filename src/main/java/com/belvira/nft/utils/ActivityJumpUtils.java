package com.belvira.nft.utils;

import android.app.Activity;
import android.text.TextUtils;

import com.belvira.nft.ui.login.LoginActivity;

/**
 * Gate for screens that need a logged-in member.
 */
public class ActivityJumpUtils {

    /**
     * Logged in means stored user info with a non-empty token, the same rule WelComeActivity uses
     * at start. Otherwise the login screen slides up and false is returned. A null activity (a
     * fragment no longer attached) only gets the answer.
     */
    public static boolean checkIsLogin(Activity activity) {
        if (UserInfoUtils.getInstance().getUserInfoBean() != null
                && !TextUtils.isEmpty(UserInfoUtils.getInstance().getToken())) {
            return true;
        }
        if (activity != null) {
            LoginActivity.startLoginBottomInActivity(activity);
        }
        return false;
    }
}
