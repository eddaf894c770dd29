package com.belvira.nft.bean;

import java.io.Serializable;
import java.util.List;

/**
 * One page of system messages (member_system_msgs) with the unread count.
 */
public class SystemMsgBean implements Serializable {

    private int unlook_num;
    private List<ListBean> list;

    public int getUnlook_num() {
        return unlook_num;
    }

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean implements Serializable {
        private String title;
        private String content;
        /**
         * Seconds or milliseconds.
         */
        private long add_time;

        public String getTitle() {
            return title;
        }

        public String getContent() {
            return content;
        }

        public long getAdd_time() {
            return add_time;
        }
    }
}
