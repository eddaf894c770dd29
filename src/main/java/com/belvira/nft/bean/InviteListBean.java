package com.belvira.nft.bean;

import java.io.Serializable;

/**
 * One invited friend (invite).
 */
public class InviteListBean implements Serializable {

    private String nickname;
    /**
     * A long rather than a String, so it is not shown as "123.0".
     */
    private long uid;
    /**
     * Seconds.
     */
    private long invite_time;
    /**
     * 1 means real-name verified.
     */
    private int realname_status;

    public String getNickname() {
        return nickname;
    }

    public long getUid() {
        return uid;
    }

    public long getInvite_time() {
        return invite_time;
    }

    public int getRealname_status() {
        return realname_status;
    }
}
