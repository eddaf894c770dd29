package com.belvira.nft.bean;

import java.io.Serializable;
import java.util.List;

/**
 * The member's customer-service history (members_msg).
 */
public class ServiceMsgBean implements Serializable {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean implements Serializable {
        /**
         * The question the member posted (POST key "msg").
         */
        private String msg;
        /**
         * Seconds or milliseconds.
         */
        private long add_time;
        /**
         * Empty until service has answered.
         */
        private String reply;

        public String getMsg() {
            return msg;
        }

        public long getAdd_time() {
            return add_time;
        }

        public String getReply() {
            return reply;
        }
    }
}
