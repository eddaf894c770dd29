package com.belvira.nft.bean;

import java.io.Serializable;

/**
 * One article of the notice list (articles).
 */
public class ArticeListBean implements Serializable {

    private String title;
    private String web_url;
    /**
     * Seconds or milliseconds; TimeUtils.getDayFormatTime6 accepts both.
     */
    private long add_time;

    public String getTitle() {
        return title;
    }

    public String getWeb_url() {
        return web_url;
    }

    public long getAdd_time() {
        return add_time;
    }
}
