/*
 * Gson-mapped API envelope implementing IFResult; getMsg reconciles two possible message fields
 * into one String.
 */
package com.belvira.nft.net;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Response<T> implements Serializable, IFResult {

    /**
     * Reads either a code or status JSON key and stays -1 when neither appears.
     */
    @SerializedName(value = "code", alternate = {"status"})
    public Integer code = -1;
    public Object msg;
    public Object message;
    public T data;
    public long timestamp;
    public boolean has_next;

    @Override
    public long getTimestamp() {
        return timestamp;
    }

    @Override
    public Integer getCode() {
        return code;
    }

    /**
     * msg wins whenever it is non-null, and a non-String value yields "", e.g. msg 5 with message
     * "ok" still returns "".
     */
    @Override
    public String getMsg() {
        if (msg == null) {
            if (message != null) {
                if (message instanceof String)
                    return (String) message;
                else
                    return "";
            } else
                return "";
        } else {
            if (msg instanceof String)
                return (String) msg;
            else
                return "";
        }
    }

    @Override
    public Object data() {
        return data;
    }
}
