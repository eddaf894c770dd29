/*
 * Describes one record about a collection item as a serializable set of fourteen fields:
 * identifiers such as id, member_id and collection_data_id, a record_type number beside a
 * record_type_str text, a price, a handle time string, and display strings for the collection and
 * member. Each field is set and read through a plain getter and setter with no validation, so int
 * fields read 0 and strings read null until assigned.
 */
package com.belvira.nft.bean;

import java.io.Serializable;

public class CollectionRecordBean implements Serializable {

    private int id;
    private String order_no;
    private int member_id;
    private int collection_data_id;
    /**
     * record_type and record_type_str are set independently, and nothing keeps the text in step
     * with the number, so updating one leaves the other as it was.
     */
    private int record_type;
    /**
     * price is text, so the bean does no rounding or numeric checks; a value set as "12.50" comes
     * back exactly as "12.50".
     */
    private String price;
    /**
     * relevance_member_id is an int separate from member_id, and its unset value 0 cannot be told
     * apart from an explicit 0.
     */
    private int relevance_member_id;
    private String handle_time_str;
    private String collection_name;
    private String collection_no;
    private String member_nickname;
    private int member_uid;
    private String collection_cover_url;
    private String record_type_str;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getOrder_no() {
        return order_no;
    }

    public void setOrder_no(String order_no) {
        this.order_no = order_no;
    }

    public int getMember_id() {
        return member_id;
    }

    public void setMember_id(int member_id) {
        this.member_id = member_id;
    }

    public int getCollection_data_id() {
        return collection_data_id;
    }

    public void setCollection_data_id(int collection_data_id) {
        this.collection_data_id = collection_data_id;
    }

    public int getRecord_type() {
        return record_type;
    }

    public void setRecord_type(int record_type) {
        this.record_type = record_type;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public int getRelevance_member_id() {
        return relevance_member_id;
    }

    public void setRelevance_member_id(int relevance_member_id) {
        this.relevance_member_id = relevance_member_id;
    }

    public String getHandle_time_str() {
        return handle_time_str;
    }

    public void setHandle_time_str(String handle_time_str) {
        this.handle_time_str = handle_time_str;
    }

    public String getCollection_name() {
        return collection_name;
    }

    public void setCollection_name(String collection_name) {
        this.collection_name = collection_name;
    }

    public String getCollection_no() {
        return collection_no;
    }

    public void setCollection_no(String collection_no) {
        this.collection_no = collection_no;
    }

    public String getMember_nickname() {
        return member_nickname;
    }

    public void setMember_nickname(String member_nickname) {
        this.member_nickname = member_nickname;
    }

    public int getMember_uid() {
        return member_uid;
    }

    public void setMember_uid(int member_uid) {
        this.member_uid = member_uid;
    }

    public String getCollection_cover_url() {
        return collection_cover_url;
    }

    public void setCollection_cover_url(String collection_cover_url) {
        this.collection_cover_url = collection_cover_url;
    }

    public String getRecord_type_str() {
        return record_type_str;
    }

    public void setRecord_type_str(String record_type_str) {
        this.record_type_str = record_type_str;
    }
}
