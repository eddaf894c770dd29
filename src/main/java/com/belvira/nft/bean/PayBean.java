/*
 * Carries what a payment step needs as one serializable object: a RequestParamsBean, a query
 * string, a request URL, an sdk_code and an OrderInfoBean describing the payment order. All five
 * values are set and read independently through getters and setters. The two nested references
 * stay null until assigned, so a caller reaching into getOrder_info() or getRequest_params() must
 * check for null first. Both nested classes implement Serializable, so the whole object can go
 * through Java serialization; no serialVersionUID is declared, so changing any field alters the
 * computed UID.
 */
package com.belvira.nft.bean;

import java.io.Serializable;

public class PayBean implements Serializable {


    private RequestParamsBean request_params;
    /**
     * params_query_string is kept apart from request_params, and nothing here builds one from the
     * other, so the two agree only if whoever fills the bean makes them agree.
     */
    private String params_query_string;
    private String request_url;
    private String sdk_code;
    private OrderInfoBean order_info;

    public RequestParamsBean getRequest_params() {
        return request_params;
    }

    public void setRequest_params(RequestParamsBean request_params) {
        this.request_params = request_params;
    }

    public String getParams_query_string() {
        return params_query_string;
    }

    public void setParams_query_string(String params_query_string) {
        this.params_query_string = params_query_string;
    }

    public String getRequest_url() {
        return request_url;
    }

    public void setRequest_url(String request_url) {
        this.request_url = request_url;
    }

    public String getSdk_code() {
        return sdk_code;
    }

    public void setSdk_code(String sdk_code) {
        this.sdk_code = sdk_code;
    }

    public OrderInfoBean getOrder_info() {
        return order_info;
    }

    public void setOrder_info(OrderInfoBean order_info) {
        this.order_info = order_info;
    }

    public static class OrderInfoBean implements Serializable {

        /**
         * member_id, channel_id_reg, pay_time and add_time are ints that read 0 when unset; the
         * other eleven fields are strings that read null.
         */
        private int member_id;
        private String order_no;
        /**
         * payment_channel_id and channel_id_client are strings while channel_id_reg is an int, so
         * these channel values cannot be compared directly without conversion.
         */
        private String payment_channel_id;
        private String out_trade_no;
        /**
         * pay_amount and diamond are text, so the bean does no numeric checks or rounding on them.
         */
        private String pay_amount;
        private String diamond;
        /**
         * pay_status is free text; the class does not limit it to any set of values.
         */
        private String pay_status;
        private int pay_time;
        private String description;
        private String app_id;
        private int channel_id_reg;
        private String channel_id_client;
        private String device_uid;
        private String ip;
        private int add_time;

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

        public String getPayment_channel_id() {
            return payment_channel_id;
        }

        public void setPayment_channel_id(String payment_channel_id) {
            this.payment_channel_id = payment_channel_id;
        }

        public String getOut_trade_no() {
            return out_trade_no;
        }

        public void setOut_trade_no(String out_trade_no) {
            this.out_trade_no = out_trade_no;
        }

        public String getPay_amount() {
            return pay_amount;
        }

        public void setPay_amount(String pay_amount) {
            this.pay_amount = pay_amount;
        }

        public String getDiamond() {
            return diamond;
        }

        public void setDiamond(String diamond) {
            this.diamond = diamond;
        }

        public String getPay_status() {
            return pay_status;
        }

        public void setPay_status(String pay_status) {
            this.pay_status = pay_status;
        }

        public int getPay_time() {
            return pay_time;
        }

        public void setPay_time(int pay_time) {
            this.pay_time = pay_time;
        }

        public String getDescription() {
            return description;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public String getApp_id() {
            return app_id;
        }

        public void setApp_id(String app_id) {
            this.app_id = app_id;
        }

        public int getChannel_id_reg() {
            return channel_id_reg;
        }

        public void setChannel_id_reg(int channel_id_reg) {
            this.channel_id_reg = channel_id_reg;
        }

        public String getChannel_id_client() {
            return channel_id_client;
        }

        public void setChannel_id_client(String channel_id_client) {
            this.channel_id_client = channel_id_client;
        }

        public String getDevice_uid() {
            return device_uid;
        }

        public void setDevice_uid(String device_uid) {
            this.device_uid = device_uid;
        }

        public String getIp() {
            return ip;
        }

        public void setIp(String ip) {
            this.ip = ip;
        }

        public int getAdd_time() {
            return add_time;
        }

        public void setAdd_time(int add_time) {
            this.add_time = add_time;
        }
    }

    /**
     * Holds two strings, iap_id and notify_url, each null until set and stored without checks.
     */
    public static class RequestParamsBean implements Serializable {
        private String iap_id;
        private String notify_url;

        public String getIap_id() {
            return iap_id;
        }

        public void setIap_id(String iap_id) {
            this.iap_id = iap_id;
        }

        public String getNotify_url() {
            return notify_url;
        }

        public void setNotify_url(String notify_url) {
            this.notify_url = notify_url;
        }
    }

}
