/*
 * Holds the details of one order as a serializable set of independent fields, each read and
 * written through a plain getter and setter with no checks or derived values. It declares the same
 * fields as OrderBean except id and collection_no, so code that needs either of those cannot get
 * it from this class. Strings read null and ints read 0 until set.
 */
package com.belvira.nft.bean;

import java.io.Serializable;

public class OrderDetailBean implements Serializable {

    private String order_no;
    private String order_status;
    private int collection_activity_id;
    private String collection_name;
    private String series_name;
    private String collection_abbreviation;
    private String collection_author;
    private int num;
    private String collection_price;
    /**
     * order_amount and collection_price are text, and no value is derived from num, so a caller
     * must parse them before doing any arithmetic.
     */
    private String order_amount;
    /**
     * add_time, pay_time and cancel_time are ints that read 0 when unset, whereas create_time is a
     * String that reads null.
     */
    private int add_time;
    private String create_time;
    private int pay_time;
    private int cancel_time;
    private int expire;
    /**
     * countdown is stored as set and does not decrease by itself; nothing here links it to expire
     * or to any clock.
     */
    private int countdown;
    private String collection_cover_url;

    public String getOrder_no() {
        return order_no;
    }

    public void setOrder_no(String order_no) {
        this.order_no = order_no;
    }

    public String getOrder_status() {
        return order_status;
    }

    public void setOrder_status(String order_status) {
        this.order_status = order_status;
    }

    public int getCollection_activity_id() {
        return collection_activity_id;
    }

    public void setCollection_activity_id(int collection_activity_id) {
        this.collection_activity_id = collection_activity_id;
    }

    public String getCollection_name() {
        return collection_name;
    }

    public void setCollection_name(String collection_name) {
        this.collection_name = collection_name;
    }

    public String getSeries_name() {
        return series_name;
    }

    public void setSeries_name(String series_name) {
        this.series_name = series_name;
    }

    public String getCollection_abbreviation() {
        return collection_abbreviation;
    }

    public void setCollection_abbreviation(String collection_abbreviation) {
        this.collection_abbreviation = collection_abbreviation;
    }

    public String getCollection_author() {
        return collection_author;
    }

    public void setCollection_author(String collection_author) {
        this.collection_author = collection_author;
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public String getCollection_price() {
        return collection_price;
    }

    public void setCollection_price(String collection_price) {
        this.collection_price = collection_price;
    }

    public String getOrder_amount() {
        return order_amount;
    }

    public void setOrder_amount(String order_amount) {
        this.order_amount = order_amount;
    }

    public int getAdd_time() {
        return add_time;
    }

    public void setAdd_time(int add_time) {
        this.add_time = add_time;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public int getPay_time() {
        return pay_time;
    }

    public void setPay_time(int pay_time) {
        this.pay_time = pay_time;
    }

    public int getCancel_time() {
        return cancel_time;
    }

    public void setCancel_time(int cancel_time) {
        this.cancel_time = cancel_time;
    }

    public int getExpire() {
        return expire;
    }

    public void setExpire(int expire) {
        this.expire = expire;
    }

    public int getCountdown() {
        return countdown;
    }

    public void setCountdown(int countdown) {
        this.countdown = countdown;
    }

    public String getCollection_cover_url() {
        return collection_cover_url;
    }

    public void setCollection_cover_url(String collection_cover_url) {
        this.collection_cover_url = collection_cover_url;
    }
}
