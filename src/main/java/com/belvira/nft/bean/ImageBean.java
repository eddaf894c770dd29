package com.belvira.nft.bean;

import java.io.Serializable;

/**
 * One uploaded image: path is the remote key the upload returned, url the address it is shown
 * from (the local file after an upload).
 */
public class ImageBean implements Serializable {

    private String path;
    private String url;

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
