package com.belvira.nft.bean;

import java.io.Serializable;

/**
 * One owned collection: an item of member-collection/lists and the data of member-collection/detail.
 */
public class MyCollectionListBean implements Serializable {

    /**
     * Member-collection id.
     */
    private int id;
    /**
     * 0 means the item cannot be opened yet; status_text then says why.
     */
    private int status;
    private String status_text;
    private String collection_cover_url;
    private String collection_name;
    /**
     * Shown as text, for example "#0007/1000".
     */
    private String collection_no;
    private String author;
    private String create_time;
    /**
     * Chain hash; the detail page copies it to the clipboard.
     */
    private String hash;

    public int getId() {
        return id;
    }

    public int getStatus() {
        return status;
    }

    public String getStatus_text() {
        return status_text;
    }

    public String getCollection_cover_url() {
        return collection_cover_url;
    }

    public String getCollection_name() {
        return collection_name;
    }

    public String getCollection_no() {
        return collection_no;
    }

    public String getAuthor() {
        return author;
    }

    public String getCreate_time() {
        return create_time;
    }

    public String getHash() {
        return hash;
    }
}
