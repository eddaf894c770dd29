/*
 * Holds a user's profile as plain serializable data: an outer object with two token strings and
 * one MemberBean, which owns nested beans for counts, tags, cover pictures, balance and a gift
 * wall. No method computes anything: each getter returns its field and each setter stores the
 * given value or reference, so the code that fills the object decides every value. Every class in
 * the tree implements Serializable, so the whole graph can be written with standard Java
 * serialization in one call, as long as each List put into it is serializable too.
 */
package com.belvira.nft.bean;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared, so the JVM derives one from the class structure, and adding,
 * removing or retyping a field changes it, which makes copies serialized before the change fail to
 * read back with InvalidClassException.
 */
public class UserInfoBean implements Serializable {

    private MemberBean member;
    /**
     * token and access_token have getters but no setters, so only reflection-based filling, such
     * as field-based deserialization, can set them, and both stay null until that happens.
     */
    private String token;
    private String access_token;

    public String getToken() {
        return token;
    }

    public String getAccess_token() {
        return access_token;
    }

    public MemberBean getMember() {
        return member;
    }

    /**
     * Stores the given reference itself rather than a copy, so later changes made through that
     * MemberBean are seen here too.
     */
    public void setMember(MemberBean member) {
        this.member = member;
    }

    /**
     * Unset fields keep Java defaults: 0 for int and long, 0.0 for the float, and null for String,
     * List and nested beans. A 0 can therefore mean either unset or a real zero, and every list
     * and nested bean needs a null check before use.
     */
    public static class MemberBean implements Serializable {
        private int id;
        private String nickname;
        private int gender;
        private String mobile;
        private String avatar_url;
        private int member_uid;
        private String realname;
        private String idcard_number;
        private String avatar_path;
        private int is_examining;
        private int realname_status;
        private String sign;//用户签名
        private String birthday;//生日
        /**
         * Each region level keeps its id and its name as separate fields; setting one never
         * updates the other, so callers must set both together to keep them matching.
         */
        private int region_province_id;//省ID
        private String region_province_name;//省名称
        private int region_city_id;//城市ID
        private String region_city_name;
        private int region_district_id;//地区ID
        private String region_district_name;
        private int region_street_id;//街道ID
        private String region_street_name;

        private int vip_level;
        /**
         * Holds the friend, follow and fans counts again, beside the direct fields of the same
         * names below; nothing here keeps the two copies in step, so read consistently from one of
         * them.
         */
        private MemberCentersBean member_centers;
        private List<TagsBean> member_tags;
        private List<MemberCoversBean> member_covers;

        private int friend_num;
        private int follow_num;
        private int fans_num;

        /**
         * age is stored, not computed from birthday, so the two values can disagree.
         */
        private int age;//年龄
        private String star;//星座

        /**
         * Null until set; read it only after a null check.
         */
        private BalanceBean balance;
        private int reward_exp;
        private int charm_exp;

        /**
         * This accessor comes before its field, which Java permits inside a class body, so the
         * order has no effect on behaviour.
         */
        public int getInvite_member_id() {
            return invite_member_id;
        }

        public void setInvite_member_id(int invite_member_id) {
            this.invite_member_id = invite_member_id;
        }

        private int invite_member_id; // 邀请人ID
        private int is_refush; // 是否刷新过 0 没有 1
        private String invite_code; // 邀请码
        private int collect_voice_room_num; // 收藏房间数


        /**
         * The levels are stored apart from reward_exp and charm_exp; no code here derives a level
         * from experience, so each must be set on its own.
         */
        private int reward_level; // 财富等级
        private int charm_level; // 魅力等级
        private int guild_id; // 公会id

        private int teenager_mode; // 未成年模式

        private List<MemberGifWallBean> member_gift_wall; // 礼物墙

        private int is_follow; // 是否关注 0 => 没有关注 1 => 关注

        private int voice_live_status; //直播状态

        private int voice_room_id; //语音房间ID

        private String yunxin_account;//云信账号
        private String yunxin_token;


        private String minter_address;


        /**
         * uid is a long while id and member_uid are int; casting uid to int silently drops the
         * high 32 bits, so 4294967297L becomes 1.
         */
        private long uid;

        public String getMinter_address() {
            return minter_address;
        }

        public void setMinter_address(String minter_address) {
            this.minter_address = minter_address;
        }

        public long getUid() {
            return uid;
        }

        public void setUid(long uid) {
            this.uid = uid;
        }

        /**
         * float keeps only about seven significant digits, so 123456.78 is stored as 123456.78125;
         * sums built from this value can drift by such fractions.
         */
        private float all_pay_amount;

        public float getAll_pay_amount() {
            return all_pay_amount;
        }

        public void setAll_pay_amount(float all_pay_amount) {
            this.all_pay_amount = all_pay_amount;
        }


        public int getIs_refush() {
            return is_refush;
        }

        public void setIs_refush(int is_refush) {
            this.is_refush = is_refush;
        }

        public String getInvite_code() {
            return invite_code;
        }

        public void setInvite_code(String invite_code) {
            this.invite_code = invite_code;
        }

        public int getCollect_voice_room_num() {
            return collect_voice_room_num;
        }

        public void setCollect_voice_room_num(int collect_voice_room_num) {
            this.collect_voice_room_num = collect_voice_room_num;
        }

        public int getReward_level() {
            return reward_level;
        }

        public void setReward_level(int reward_level) {
            this.reward_level = reward_level;
        }

        public int getCharm_level() {
            return charm_level;
        }

        public void setCharm_level(int charm_level) {
            this.charm_level = charm_level;
        }

        public int getGuild_id() {
            return guild_id;
        }

        public void setGuild_id(int guild_id) {
            this.guild_id = guild_id;
        }

        public int getTeenager_mode() {
            return teenager_mode;
        }

        public void setTeenager_mode(int teenager_mode) {
            this.teenager_mode = teenager_mode;
        }

        /**
         * Returns the stored list itself, and the setter keeps the caller's list, so adding or
         * removing items through either reference changes this bean.
         */
        public List<MemberGifWallBean> getMember_gift_wall() {
            return member_gift_wall;
        }

        public void setMember_gift_wall(List<MemberGifWallBean> member_gift_wall) {
            this.member_gift_wall = member_gift_wall;
        }

        public int getIs_follow() {
            return is_follow;
        }

        public void setIs_follow(int is_follow) {
            this.is_follow = is_follow;
        }

        public int getVoice_live_status() {
            return voice_live_status;
        }

        public void setVoice_live_status(int voice_live_status) {
            this.voice_live_status = voice_live_status;
        }

        public int getVoice_room_id() {
            return voice_room_id;
        }

        public void setVoice_room_id(int voice_room_id) {
            this.voice_room_id = voice_room_id;
        }

        public String getYunxin_account() {
            return yunxin_account;
        }

        public void setYunxin_account(String yunxin_account) {
            this.yunxin_account = yunxin_account;
        }

        public String getYunxin_token() {
            return yunxin_token;
        }

        public void setYunxin_token(String yunxin_token) {
            this.yunxin_token = yunxin_token;
        }

        public int getMember_uid() {
            return member_uid;
        }

        public void setMember_uid(int member_uid) {
            this.member_uid = member_uid;
        }

        public String getRealname() {
            return realname;
        }

        public void setRealname(String realname) {
            this.realname = realname;
        }

        public String getIdcard_number() {
            return idcard_number;
        }

        public void setIdcard_number(String idcard_number) {
            this.idcard_number = idcard_number;
        }

        public String getAvatar_path() {
            return avatar_path;
        }

        public void setAvatar_path(String avatar_path) {
            this.avatar_path = avatar_path;
        }

        public int getIs_examining() {
            return is_examining;
        }

        public void setIs_examining(int is_examining) {
            this.is_examining = is_examining;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public int getGender() {
            return gender;
        }

        public void setGender(int gender) {
            this.gender = gender;
        }

        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public String getAvatar_url() {
            return avatar_url;
        }

        public void setAvatar_url(String avatar_url) {
            this.avatar_url = avatar_url;
        }

        public int getRealname_status() {
            return realname_status;
        }

        public void setRealname_status(int realname_status) {
            this.realname_status = realname_status;
        }

        public String getSign() {
            return sign;
        }

        public void setSign(String sign) {
            this.sign = sign;
        }

        public String getBirthday() {
            return birthday;
        }

        public void setBirthday(String birthday) {
            this.birthday = birthday;
        }

        public int getRegion_province_id() {
            return region_province_id;
        }

        public void setRegion_province_id(int region_province_id) {
            this.region_province_id = region_province_id;
        }

        public String getRegion_province_name() {
            return region_province_name;
        }

        public void setRegion_province_name(String region_province_name) {
            this.region_province_name = region_province_name;
        }

        public int getRegion_city_id() {
            return region_city_id;
        }

        public void setRegion_city_id(int region_city_id) {
            this.region_city_id = region_city_id;
        }

        public String getRegion_city_name() {
            return region_city_name;
        }

        public void setRegion_city_name(String region_city_name) {
            this.region_city_name = region_city_name;
        }

        public int getRegion_district_id() {
            return region_district_id;
        }

        public void setRegion_district_id(int region_district_id) {
            this.region_district_id = region_district_id;
        }

        public String getRegion_district_name() {
            return region_district_name;
        }

        public void setRegion_district_name(String region_district_name) {
            this.region_district_name = region_district_name;
        }

        public int getRegion_street_id() {
            return region_street_id;
        }

        public void setRegion_street_id(int region_street_id) {
            this.region_street_id = region_street_id;
        }

        public String getRegion_street_name() {
            return region_street_name;
        }

        public void setRegion_street_name(String region_street_name) {
            this.region_street_name = region_street_name;
        }

        public int getVip_level() {
            return vip_level;
        }

        public void setVip_level(int vip_level) {
            this.vip_level = vip_level;
        }

        public MemberCentersBean getMember_centers() {
            return member_centers;
        }

        public void setMember_centers(MemberCentersBean member_centers) {
            this.member_centers = member_centers;
        }

        /**
         * Returns the live list or null; callers that sort or edit it change the bean's own tags.
         */
        public List<TagsBean> getMember_tags() {
            return member_tags;
        }

        public void setMember_tags(List<TagsBean> member_tags) {
            this.member_tags = member_tags;
        }

        public List<MemberCoversBean> getMember_covers() {
            return member_covers;
        }

        public void setMember_covers(List<MemberCoversBean> member_covers) {
            this.member_covers = member_covers;
        }

        public int getFriend_num() {
            return friend_num;
        }

        public void setFriend_num(int friend_num) {
            this.friend_num = friend_num;
        }

        public int getFollow_num() {
            return follow_num;
        }

        public void setFollow_num(int follow_num) {
            this.follow_num = follow_num;
        }

        public int getFans_num() {
            return fans_num;
        }

        public void setFans_num(int fans_num) {
            this.fans_num = fans_num;
        }

        public int getAge() {
            return age;
        }

        public void setAge(int age) {
            this.age = age;
        }

        public String getStar() {
            return star;
        }

        public void setStar(String star) {
            this.star = star;
        }

        public BalanceBean getBalance() {
            return balance;
        }

        public void setBalance(BalanceBean balance) {
            this.balance = balance;
        }

        public int getReward_exp() {
            return reward_exp;
        }

        public void setReward_exp(int reward_exp) {
            this.reward_exp = reward_exp;
        }

        public int getCharm_exp() {
            return charm_exp;
        }

        public void setCharm_exp(int charm_exp) {
            this.charm_exp = charm_exp;
        }

        /**
         * Each nested class must implement Serializable: if any object reachable from the outer
         * bean does not, writeObject throws NotSerializableException for the whole graph.
         */
        public static class MemberCentersBean implements Serializable {
            private int friend_num;
            private int follow_num;
            private int fans_num;

            public int getFriend_num() {
                return friend_num;
            }

            public void setFriend_num(int friend_num) {
                this.friend_num = friend_num;
            }

            public int getFollow_num() {
                return follow_num;
            }

            public void setFollow_num(int follow_num) {
                this.follow_num = follow_num;
            }

            public int getFans_num() {
                return fans_num;
            }

            public void setFans_num(int fans_num) {
                this.fans_num = fans_num;
            }
        }

        /**
         * equals and hashCode are not overridden, so two tags with the same id and name are still
         * different objects to a Set, List.contains or List.remove.
         */
        public static class TagsBean implements  Serializable{
            private int id;
            private String name;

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
        }

        /**
         * pic_path and pic_url are held separately; nothing here builds one from the other, so
         * both must be filled.
         */
        public static class MemberCoversBean implements Serializable {
            private int id;
            private String pic_path;
            private String pic_url;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getPic_path() {
                return pic_path;
            }

            public void setPic_path(String pic_path) {
                this.pic_path = pic_path;
            }

            public String getPic_url() {
                return pic_url;
            }

            public void setPic_url(String pic_url) {
                this.pic_url = pic_url;
            }
        }

        /**
         * All amounts are Strings, so callers must parse them. For example, new
         * BigDecimal("12.50") keeps the exact value where a float would not, while parsing null or
         * a non-numeric string throws.
         */
        public static class BalanceBean implements Serializable {

            /**
             * 金币
             */
            private String gold;

            private String diamond;

            /**
             * 总资产
             */
            private String bean;
            private String shard;

            /**
             * 可提现的
             */
            private String withdrawing_bean;
            /**
             * A 32-bit int capped at 2147483647; nothing here converts or range-checks it.
             */
            private int update_time;

            public String getBean() {
                return bean;
            }

            public String getShard() {
                return shard;
            }

            public void setShard(String shard) {
                this.shard = shard;
            }

            public void setBean(String bean) {
                this.bean = bean;
            }

            public String getDiamond() {
                return diamond;
            }

            public void setDiamond(String diamond) {
                this.diamond = diamond;
            }

            public String getGold() {
                return gold;
            }

            public void setGold(String gold) {
                this.gold = gold;
            }

            public int getUpdate_time() {
                return update_time;
            }

            public void setUpdate_time(int update_time) {
                this.update_time = update_time;
            }

            public String getWithdrawing_bean() {
                return withdrawing_bean;
            }

            public void setWithdrawing_bean(String withdrawing_bean) {
                this.withdrawing_bean = withdrawing_bean;
            }
        }

        /**
         * Entries in the gift wall list have no uniqueness or order enforced, so two entries with
         * the same name stay separate items.
         */
        public static class MemberGifWallBean implements Serializable {

            private String name;
            /**
             * Defaults to 0 when never set.
             */
            private int num;
            private String icon_url;

            public int getNum() {
                return num;
            }

            public void setNum(int num) {
                this.num = num;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getIcon_url() {
                return icon_url;
            }

            public void setIcon_url(String icon_url) {
                this.icon_url = icon_url;
            }
        }
    }
}
