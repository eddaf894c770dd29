package com.belvira.nft.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Detail of one collection activity (collection-activity/detail).
 */
public class CollectionDetailBean implements Serializable {

    /**
     * Activity id, sent as collection_activity_id when placing an order.
     */
    private int id;
    /**
     * Collection id, used by the share page.
     */
    private int collection_id;
    /**
     * 1 order, 2 waiting for payment, 3 join the draw, above 3 disabled; 5 and 7 hide the count.
     */
    private int status;
    private String status_text;
    /**
     * A long rather than a String, so a numeric id does not turn into "123.0" on its way through
     * the untyped response data.
     */
    private long order_id;
    private String collection_img_url;
    private String collection_name;
    private int initial_stock;
    private String series_name;
    private String start_time_text;
    private String end_time_text;
    private String price;
    private String tips;
    private String explain;
    private String author;
    /**
     * N, R, SR, SSR or UR; read with equals, so the server must always send it.
     */
    private String level;
    private List<String> collection_introduction_list;
    private int draw_lots_count;
    /**
     * Seconds.
     */
    private long end_time;

    public int getId() {
        return id;
    }

    public int getCollection_id() {
        return collection_id;
    }

    public int getStatus() {
        return status;
    }

    public String getStatus_text() {
        return status_text;
    }

    public long getOrder_id() {
        return order_id;
    }

    public String getCollection_img_url() {
        return collection_img_url;
    }

    public String getCollection_name() {
        return collection_name;
    }

    public int getInitial_stock() {
        return initial_stock;
    }

    public String getSeries_name() {
        return series_name;
    }

    public String getStart_time_text() {
        return start_time_text;
    }

    public String getEnd_time_text() {
        return end_time_text;
    }

    public String getPrice() {
        return price;
    }

    public String getTips() {
        return tips;
    }

    public String getExplain() {
        return explain;
    }

    public String getAuthor() {
        return author;
    }

    public String getLevel() {
        return level;
    }

    public List<String> getCollection_introduction_list() {
        return collection_introduction_list;
    }

    public int getDraw_lots_count() {
        return draw_lots_count;
    }

    public long getEnd_time() {
        return end_time;
    }
}
