package com.belvira.nft.bean;

import java.io.Serializable;
import java.util.List;

/**
 * One page of collection activities (collection-activity/lists). An empty or missing list marks
 * the end of the pages.
 */
public class HomeCollectionBean implements Serializable {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean implements Serializable {
        /**
         * Activity id; 0 is treated by the caller as a failed lookup.
         */
        private int id;
        private String collection_cover_url;
        /**
         * N, R, SR, SSR or UR; read with equals, so the server must always send it.
         */
        private String level;
        private String collection_name;
        private int status;
        private String status_text;
        private String start_time_text;
        /**
         * Shown as text as it is, so it stays a String.
         */
        private String price;
        private int initial_stock;
        private int draw_lots_count;
        private String series_name;

        public int getId() {
            return id;
        }

        public String getCollection_cover_url() {
            return collection_cover_url;
        }

        public String getLevel() {
            return level;
        }

        public String getCollection_name() {
            return collection_name;
        }

        public int getStatus() {
            return status;
        }

        public String getStatus_text() {
            return status_text;
        }

        public String getStart_time_text() {
            return start_time_text;
        }

        public String getPrice() {
            return price;
        }

        public int getInitial_stock() {
            return initial_stock;
        }

        public int getDraw_lots_count() {
            return draw_lots_count;
        }

        public String getSeries_name() {
            return series_name;
        }
    }
}
