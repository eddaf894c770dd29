/*
 * Carries a single activity URL string, null until setActivity_url assigns it, and can go through
 * Java serialization.
 */
package com.belvira.nft.bean;

import java.io.Serializable;

public class ActivityBean implements Serializable {

    private String activity_url;

    public String getActivity_url() {
        return activity_url;
    }

    public void setActivity_url(String activity_url) {
        this.activity_url = activity_url;
    }
}
