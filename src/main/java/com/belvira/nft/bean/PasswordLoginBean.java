package com.belvira.nft.bean;

import java.io.Serializable;

/**
 * Password login payload. It is only serialised with Gson, encrypted and sent as entry_str, so the
 * JSON keys are the field names: password, time (seconds) and version.
 */
public class PasswordLoginBean implements Serializable {

    private String password;
    private long time;
    private String version;

    public void setPassword(String password) {
        this.password = password;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public void setVersion(String version) {
        this.version = version;
    }
}
