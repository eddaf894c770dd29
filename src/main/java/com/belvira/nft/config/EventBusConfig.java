/*
 * Action names as interface constants, implicitly public static final and inlined into the code
 * that uses them.
 */
package com.belvira.nft.config;

public interface EventBusConfig {
    String ACTION_REFRESH_USER_INFO = "action_refresh_user_info"; // 刷新用户信息
    String ACTION_REFRESH_MY_COLLECTION = "action_refresh_my_collection"; // 刷新我的收藏
    String ACTION_HOST_IP = "action_host_ip"; // host_ip
    String ACTION_HOST_URL = "action_host_url"; // host_url
}
