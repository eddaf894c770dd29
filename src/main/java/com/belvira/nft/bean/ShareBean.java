/*
 * Holds one poster URL string that stays null until set, and can be written with Java
 * serialization.
 */
package com.belvira.nft.bean;

import java.io.Serializable;

public class ShareBean implements Serializable {

    private String poster_url;

    public String getPoster_url() {
        return poster_url;
    }

    public void setPoster_url(String poster_url) {
        this.poster_url = poster_url;
    }
}
