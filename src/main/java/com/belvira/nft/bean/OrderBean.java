/*
 * Holds one order as a serializable set of independent fields with getters and setters:
 * identifiers, status text, collection details, a quantity, price and amount strings, the times
 * add_time, pay_time and cancel_time as ints and create_time as a String, plus an expiry and a
 * countdown. No method computes anything, so the bean never checks that order_amount matches num
 * times collection_price, nor that countdown agrees with expire. Next to OrderDetailBean it adds
 * id and collection_no and otherwise declares the same fields with the same types; neither class
 * extends the other, so moving data between them means copying each field.
 */
package com.belvira.nft.bean;

import java.io.Serializable;

public class OrderBean implements Serializable {

    private int id;
    private String order_no;
    private String order_status;
    private int collection_activity_id;
    private String collection_name;
    private String series_name;
    private String collection_abbreviation;
    private String collection_author;
    private int num;
    /**
     * collection_price and order_amount are strings, so any arithmetic needs parsing first; with
     * num 2 and price "9.90", the bean still stores whatever order_amount it is given.
     */
    private String collection_price;
    private String order_amount;
    /**
     * add_time, pay_time and cancel_time are ints that read 0 when unset, while create_time below
     * is a String that reads null.
     */
    private int add_time;
    private String create_time;
    private int pay_time;
    private int cancel_time;
    /**
     * expire and countdown are independent ints; setting one does not update the other, and
     * neither changes over time by itself.
     */
    private int expire;
    private int countdown;
    private String collection_cover_url;
    private String collection_no;

    public String getCollection_no() {
        return collection_no;
    }

    public void setCollection_no(String collection_no) {
        this.collection_no = collection_no;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getExpire() {
        return expire;
    }

    public void setExpire(int expire) {
        this.expire = expire;
    }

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
