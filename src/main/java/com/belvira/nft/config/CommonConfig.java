/*
 * Groups string keys for a refresh action, page targets, order tabs and view styles as interface
 * constants; each is implicitly public static final and a compile-time constant, so it is inlined
 * into callers and changing a value needs those callers recompiled.
 */
package com.belvira.nft.config;

public interface CommonConfig {
    String ACTION_REFRESH_MY_ORDER = "refresh_my_order";
    String PAGE_COLLECTION = "page_collection"; // 跳转收藏夹
    String PAGE_CALENDER = "page_sales_calendar"; // 跳转发售日历

    String ORDER_PAGE_ALL = "order_page_all"; // 全部
    String ORDER_PAGE_NOT_PAY = "order_page_not_pay"; // 待付款----未付款
    String ORDER_PAGE_ALREADY_PAY = "order_page_already_pay"; // 已付款
    String ORDER_PAGE_ALREADY_CANCEL = "order_page_already_cancel"; // 已取消

    String ORDER_PAGE_MY_GIVE = "order_page_my_give"; // 我赠送的
    String ORDER_PAGE_MY_GET = "order_page_my_get"; // 我收到的

    String VIEW_STYLE_SHARE_GOODS = "view_style_share_goods"; // 分享商品／盒子等使用的样式
    String VIEW_STYLE_SHARE = "view_style_share"; // 普通分享使用的样式
    String VIEW_STYLE_INVITE_FIREND = "view_style_invite_firend";
}
