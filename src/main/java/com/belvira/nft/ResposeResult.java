package com.belvira.nft;

import java.io.Serializable;

/**
 * The part of every server reply that TokenInterceptor checks: the business code and the message.
 */
public class ResposeResult implements Serializable {

    private int code;
    /**
     * Object, so a reply whose msg is not a string still parses.
     */
    private Object msg;

    public int getCode() {
        return code;
    }

    /**
     * Returns an empty string when msg is missing or not a string.
     */
    public String getMsg() {
        return msg instanceof String ? (String) msg : "";
    }
}
