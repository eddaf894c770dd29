/*
 * Keeps app-wide values in one lazily created singleton: the app init info, a red-dot counter and
 * a last-time value. The init info is held in memory and also saved as JSON under "jsonStr", so it
 * can be rebuilt after the in-memory copy is lost. The last time is stored only through
 * SPDeviceUtil.
 */
package com.belvira.nft.utils;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.braritec.android.basic.util.SPDeviceUtil;
import com.belvira.nft.bean.AppInitInfoBean;
import com.belvira.nft.net.utils.GsonTools;

public class SaveBeanUtils {

    public static String EntryVehicleSwitch = "entryVehicleSwitch";
    public static String EntryTipSwitch = "entryTipSwitch";
    public static String MsgBubbleSwitch = "msgBubbleSwitch";
    public static String GiftSwitch = "giftSwitch";

    /**
     * Static, so the cached value outlives any single caller; it is null until saveInitInfo runs
     * in this process.
     */
    private static AppInitInfoBean appInitInfoBean;
    private static SaveBeanUtils mInstance = null;
    private static Gson gson;
    private static String userListStr = "";

    public static int getRedPointCount() {
        return redPointCount;
    }

    public static void setRedPointCount(int redPointCount) {
        SaveBeanUtils.redPointCount = redPointCount;
    }

    public static int redPointCount = 0;


    /**
     * 单例
     */
    public static SaveBeanUtils getInstance() {
        // The second null check inside the lock stops two threads from both creating an instance.
        if (mInstance == null) {
            synchronized (SaveBeanUtils.class) {
                if (mInstance == null) {
                    mInstance = new SaveBeanUtils();
                }
            }
        }

        if (gson == null)
            gson = new Gson();
        return mInstance;
    }

    public void saveInitInfo(AppInitInfoBean appInitInfoBean, String newJson) {
        SaveBeanUtils.appInitInfoBean = appInitInfoBean;
        SPDeviceUtil.getInstance().putString("jsonStr", newJson);
    }

    public AppInitInfoBean getAppInitInfoBean() {
        // When the in-memory copy is null, the stored JSON is parsed on every call, and the result
        // is not cached.
        if (appInitInfoBean == null) {
            return GsonTools.fromJson(SPDeviceUtil.getInstance().getString("jsonStr"), AppInitInfoBean.class);
        } else {
            return appInitInfoBean;
        }
    }

    public boolean isCollectionNeedRealname() {
        // Returns true only when the configure flag equals 1 and the member's realname_status
        // equals 0; a missing init info, configure or member gives false.
        return getAppInitInfoBean() != null
                && getAppInitInfoBean().getConfigure() != null
                && getAppInitInfoBean().getConfigure().getCollection_need_realname() == 1
                && UserInfoUtils.getInstance().getMemberInfoBean() != null
                &&  UserInfoUtils.getInstance().getMemberInfoBean().getRealname_status() == 0;
    }

    public String getRiddlerUrl() {
        return getInstance().getAppInitInfoBean() != null && !TextUtils.isEmpty(getInstance().getAppInitInfoBean().getRiddler_url()) ?
                getInstance().getAppInitInfoBean().getRiddler_url() : "";
    }

    public void saveLastTime(long l) {
        SPDeviceUtil.getInstance().putLong("last_time", l);
    }

    public long getLastTime() {
        // Returns 0 when no last_time has been saved.
        return SPDeviceUtil.getInstance().getLong("last_time", 0L);
    }
}
