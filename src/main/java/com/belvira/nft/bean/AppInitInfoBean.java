/*
 * Groups several independent sections into one serializable object: a riddler_url string plus four
 * nested beans for articles, configuration, adverts and version details, each reached through its
 * own getter and setter. Nothing connects the sections, and each nested reference is null until
 * its setter runs, so a caller chaining getConfigure().getObs_endpoint() must check the outer
 * value first. Every nested class implements Serializable, so the whole tree can be written with
 * ObjectOutputStream as long as the list inside AdvertBean is itself a serializable List
 * implementation. No serialVersionUID is declared, so adding, removing or retyping a field changes
 * the computed UID and stops older stored copies from being read.
 */
package com.belvira.nft.bean;

import java.io.Serializable;
import java.util.List;

public class AppInitInfoBean implements Serializable {
    /**
     * Stored exactly as given: this class neither checks nor builds the URL, and it stays null
     * when never set.
     */
    private String riddler_url;
    /**
     * The four nested section references start null, and nothing here creates a default instance,
     * so each of their getters can return null.
     */
    private ArticleBean article;

    private ConfigureBean configure;

    private AdvertBean advert;

    private VersionInfoBean version_info;


    public String getRiddler_url() {
        return riddler_url;
    }

    public void setRiddler_url(String riddler_url) {
        this.riddler_url = riddler_url;
    }

    public ArticleBean getArticle() {
        return article;
    }

    public void setArticle(ArticleBean article) {
        this.article = article;
    }

    public ConfigureBean getConfigure() {
        return configure;
    }

    public void setConfigure(ConfigureBean configure) {
        this.configure = configure;
    }

    public AdvertBean getAdvert() {
        return advert;
    }

    public void setAdvert(AdvertBean advert) {
        this.advert = advert;
    }

    public VersionInfoBean getVersion_info() {
        return version_info;
    }

    public void setVersion_info(VersionInfoBean version_info) {
        this.version_info = version_info;
    }

    /**
     * Holds four int values, each 0 until set; int has no null, so a caller cannot tell an unset
     * value from an explicit 0.
     */
    public static class ArticleBean implements Serializable {
        private int use_terms;
        private int user_agreement;
        private int privacy_policy;
        private int system_notice_category_id;

        public int getUse_terms() {
            return use_terms;
        }

        public void setUse_terms(int use_terms) {
            this.use_terms = use_terms;
        }

        public int getUser_agreement() {
            return user_agreement;
        }

        public void setUser_agreement(int user_agreement) {
            this.user_agreement = user_agreement;
        }

        public int getPrivacy_policy() {
            return privacy_policy;
        }

        public void setPrivacy_policy(int privacy_policy) {
            this.privacy_policy = privacy_policy;
        }

        public int getSystem_notice_category_id() {
            return system_notice_category_id;
        }

        public void setSystem_notice_category_id(int system_notice_category_id) {
            this.system_notice_category_id = system_notice_category_id;
        }
    }

    /**
     * Mixes two int values, collection_need_realname and pay_risk_notice, which read 0 when unset,
     * with eight String settings, which read null when unset.
     */
    public static class ConfigureBean implements Serializable {
        private int collection_need_realname;
        /**
         * The four obs_ values are separate plain strings set one by one with no checks, so a
         * caller that needs all of them must check each for null on its own.
         */
        private String obs_access_key;
        private String obs_secret_key;
        private String obs_endpoint;
        private String obs_bucketname;
        private String wx_share_appid;
        /**
         * pay_risk_notice is an int kept apart from the text in pay_risk_word; setting one leaves
         * the other unchanged, because the bean does not link them.
         */
        private int pay_risk_notice;
        private String pay_risk_word;
        private String wx_member_platform_name;
        private String article_full_text_h5_url;

        public int getCollection_need_realname() {
            return collection_need_realname;
        }

        public void setCollection_need_realname(int collection_need_realname) {
            this.collection_need_realname = collection_need_realname;
        }

        public String getObs_access_key() {
            return obs_access_key;
        }

        public void setObs_access_key(String obs_access_key) {
            this.obs_access_key = obs_access_key;
        }

        public String getObs_secret_key() {
            return obs_secret_key;
        }

        public void setObs_secret_key(String obs_secret_key) {
            this.obs_secret_key = obs_secret_key;
        }

        public String getObs_endpoint() {
            return obs_endpoint;
        }

        public void setObs_endpoint(String obs_endpoint) {
            this.obs_endpoint = obs_endpoint;
        }

        public String getObs_bucketname() {
            return obs_bucketname;
        }

        public void setObs_bucketname(String obs_bucketname) {
            this.obs_bucketname = obs_bucketname;
        }

        public String getWx_share_appid() {
            return wx_share_appid;
        }

        public void setWx_share_appid(String wx_share_appid) {
            this.wx_share_appid = wx_share_appid;
        }

        public int getPay_risk_notice() {
            return pay_risk_notice;
        }

        public void setPay_risk_notice(int pay_risk_notice) {
            this.pay_risk_notice = pay_risk_notice;
        }

        public String getPay_risk_word() {
            return pay_risk_word;
        }

        public void setPay_risk_word(String pay_risk_word) {
            this.pay_risk_word = pay_risk_word;
        }

        public String getWx_member_platform_name() {
            return wx_member_platform_name;
        }

        public void setWx_member_platform_name(String wx_member_platform_name) {
            this.wx_member_platform_name = wx_member_platform_name;
        }

        public String getArticle_full_text_h5_url() {
            return article_full_text_h5_url;
        }

        public void setArticle_full_text_h5_url(String article_full_text_h5_url) {
            this.article_full_text_h5_url = article_full_text_h5_url;
        }
    }

    /**
     * count is stored independently of index_top and is never derived from the list size, so a
     * count of 3 can sit beside a list of two elements.
     */
    public static class AdvertBean implements Serializable {
        private int count;
        /**
         * The getter returns the same List reference the setter received, so changes made through
         * either side show up on the other; it is null when unset.
         */
        private List<IndexTopBean> index_top;

        public int getCount() {
            return count;
        }

        public void setCount(int count) {
            this.count = count;
        }

        public List<IndexTopBean> getIndex_top() {
            return index_top;
        }

        public void setIndex_top(List<IndexTopBean> index_top) {
            this.index_top = index_top;
        }

        /**
         * Serializable like the class that holds the list of these. show_title
         * is the only int among the accessor-backed fields and reads as 0 when unset.
         */
        public static class IndexTopBean implements Serializable {

            private int id;
            private String ref_type;
            private String ref_value;
            private String image_url;
            /**
             * can_close is a String here, while VoiceRoomBean below types both can_close and
             * show_title as int, so values do not copy between the two classes without conversion.
             */
            private String can_close;
            private String status;
            private String position;
            private String sort;
            private String need_pay_amount;
            private String start_time;
            private String end_time;
            private int show_title;
            private String ref_data;
            private String add_time;
            private String image_path;

            public String getRef_data() {
                return ref_data;
            }

            public void setRef_data(String ref_data) {
                this.ref_data = ref_data;
            }

            public int getShow_title() {
                return show_title;
            }

            public void setShow_title(int show_title) {
                this.show_title = show_title;
            }

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getRef_type() {
                return ref_type;
            }

            public void setRef_type(String ref_type) {
                this.ref_type = ref_type;
            }

            public String getRef_value() {
                return ref_value;
            }

            public void setRef_value(String ref_value) {
                this.ref_value = ref_value;
            }

            public String getImage_url() {
                return image_url;
            }

            public void setImage_url(String image_url) {
                this.image_url = image_url;
            }


        }
        /**
         * Nested inside AdvertBean, yet AdvertBean has no field of this type, so serializing an
         * AdvertBean never includes one. Its three int fields read 0 when unset.
         */
        public static class VoiceRoomBean implements Serializable{
            private int show_title;
            private int can_close;
            private int id;
            private String ref_type;
            private String ref_value;
            private String image_url;

            public int getShow_title() {
                return show_title;
            }

            public void setShow_title(int show_title) {
                this.show_title = show_title;
            }

            public int getCan_close() {
                return can_close;
            }

            public void setCan_close(int can_close) {
                this.can_close = can_close;
            }

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getRef_type() {
                return ref_type;
            }

            public void setRef_type(String ref_type) {
                this.ref_type = ref_type;
            }

            public String getRef_value() {
                return ref_value;
            }

            public void setRef_value(String ref_value) {
                this.ref_value = ref_value;
            }

            public String getImage_url() {
                return image_url;
            }

            public void setImage_url(String image_url) {
                this.image_url = image_url;
            }
        }
    }

    /**
     * has_new and is_forced are ints, so an absent value reads as 0. new_version_info can still be
     * null while has_new is nonzero, since nothing ties the fields together.
     */
    public static class VersionInfoBean implements Serializable {
        private int has_new;
        private int is_forced;
        private NewVersionInfoBean new_version_info;

        public int getHas_new() {
            return has_new;
        }

        public void setHas_new(int has_new) {
            this.has_new = has_new;
        }

        public int getIs_forced() {
            return is_forced;
        }

        public void setIs_forced(int is_forced) {
            this.is_forced = is_forced;
        }

        public NewVersionInfoBean getNew_version_info() {
            return new_version_info;
        }

        public void setNew_version_info(NewVersionInfoBean new_version_info) {
            this.new_version_info = new_version_info;
        }

        /**
         * code is an int and name a String; the bean only stores them and makes no version
         * comparison itself.
         */
        public static class NewVersionInfoBean implements Serializable {

            private int id;
            private String name;
            private int code;
            /**
             * download_url and content are kept as given and read null until set.
             */
            private String download_url;
            private String content;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public int getCode() {
                return code;
            }

            public void setCode(int code) {
                this.code = code;
            }

            public String getDownload_url() {
                return download_url;
            }

            public void setDownload_url(String download_url) {
                this.download_url = download_url;
            }

            public String getContent() {
                return content;
            }

            public void setContent(String content) {
                this.content = content;
            }
        }
    }
}
