/*
 * Holds integer codes for room menu actions and builds the Chinese menu titles and a one-item
 * delete menu.
 */
package com.belvira.nft.utils;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public class RoomMenuUtil {
    public final static int ClickMicOneself = 1; //自己
    public final static int ClickMicOthers = 2; //别人
    public final static int ClickMicBlank = 3; //空麦位
    public final static int ManagersOpenTimer = 4;
    public final static int ManagersOpenCountDown = 5;
    public static final int IMageSelect = 10;

    /**
     * Passes an empty name, so the others case falls back to its generic wording.
     */
    public static String getRoomMenuTitle(int type) {
        return getTitleString(type, "");
    }

    public static List<String> getDeleteMenuName() {
        List<String> deleteName = new ArrayList<>();
        deleteName.add("删除");
        return deleteName;
    }


    @NotNull
    public static String getTitleString(int type, String nikeName) {
        switch (type) {
            case ClickMicOneself:
                return "你要对自己做什么";
            case ClickMicOthers:
                // nikeName must not be null. An empty name gives the generic prompt, and any other
                // name is placed inside the question.
                if (nikeName.equals("")) {
                    return "你要做什么";
                } else {
                    return "你要对" + nikeName + "做什么";
                }

            case ClickMicBlank:
                return "请选择操作";
            // Every code without its own case, including 4, 5 and 10, gets the generic options
            // title.
            default:
                return "操作选项";
        }
    }
}
