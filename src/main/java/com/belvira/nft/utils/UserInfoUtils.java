/*
 * Stores and reads the signed-in user's data as strings in SPDeviceUtil under fixed keys, and
 * parses them with GsonTools on every read. saveUserInfoData writes the raw JSON and then copies
 * its token and access token into their own keys. getToken and getAccesToken therefore return
 * those values until saveToken or saveAccessToken overwrite them. Member data has a separate key,
 * and getMemberId falls back to the member nested in the user info. Nothing is cached in memory,
 * so each getter re-reads storage.
 */
package com.belvira.nft.utils;

import android.text.TextUtils;

import com.braritec.android.basic.util.SPDeviceUtil;
import com.belvira.nft.bean.UserInfoBean;
import com.belvira.nft.net.utils.GsonTools;

public class UserInfoUtils {

    //使用sp储存
    private static UserInfoUtils mInstance;

    /**
     * The instance is created lazily and carries no fields; all data lives in SPDeviceUtil.
     */
    public static UserInfoUtils getInstance() {
        if (mInstance == null) {
            synchronized (UserInfoUtils.class) {
                if (mInstance == null)
                    mInstance = new UserInfoUtils();
            }
        }
        return mInstance;
    }

    public void saveToken(String value) {
        SPDeviceUtil.getInstance().putString("user_token", value);
    }

    public void saveAccessToken(String value) {
        SPDeviceUtil.getInstance().putString("user_access_token", value);
    }

    public String getToken() {
        return SPDeviceUtil.getInstance().getString("user_token");
    }

    public String getAccesToken() {
        return SPDeviceUtil.getInstance().getString("user_access_token");
    }

    /**
     * 保存用户信息数据
     */
    public void saveUserInfoData(String value) {
        SPDeviceUtil.getInstance().putString("user_info", value);
        // The raw string is stored before it is parsed. If parsing yields null, the token keys
        // keep their previous values.
        UserInfoBean infoBean = GsonTools.fromJson(value, UserInfoBean.class);
        if (infoBean != null) {
            saveToken(infoBean.getToken());
            saveAccessToken(infoBean.getAccess_token());
        }
    }


    public UserInfoBean getUserInfoBean() {
        String userInfo = SPDeviceUtil.getInstance().getString("user_info");

        if (!TextUtils.isEmpty(userInfo)) {
            return GsonTools.fromJson(userInfo, UserInfoBean.class);
        } else {
            return null;
        }
    }


    /**
     * 保存会员信息数据
     */
    public void saveMemberData(String value) {
        SPDeviceUtil.getInstance().putString("member_info", value);
    }


    public UserInfoBean.MemberBean getMemberInfoBean() {
        String memberInfo = SPDeviceUtil.getInstance().getString("member_info");

        if (!TextUtils.isEmpty(memberInfo)) {
            return GsonTools.fromJson(memberInfo, UserInfoBean.MemberBean.class);
        } else {
            return null;
        }
    }

    public int getMemberId() {
        // Each getter call re-reads and re-parses storage. A saved member takes precedence over
        // the one inside user info, and 0 means neither source has one.
        if (getMemberInfoBean() != null) {
            return getMemberInfoBean().getId();
        } else if (getUserInfoBean() != null && getUserInfoBean().getMember() != null) {
            return getUserInfoBean().getMember().getId();
        }
        return 0;
    }

    public int getMemberUId() {
        // Unlike getMemberId, this has no fallback to the user info's nested member, so it returns
        // 0 when only user info is saved.
        if (getMemberInfoBean() != null) {
            return getMemberInfoBean().getMember_uid();
        }
        return 0;
    }

    public String getMemberNickname() {
        if (getMemberInfoBean() != null) {
            return getMemberInfoBean().getNickname();
        }
        return "";
    }
}
