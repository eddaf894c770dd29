package com.belvira.nft.bean;

import java.io.Serializable;

/**
 * One payment channel (payment_channel). The id is sent back as payment_channel_id.
 */
public class PaymentMethodsBean implements Serializable {

    private int id;
    private String name;
    private String icon_url;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getIcon_url() {
        return icon_url;
    }
}
