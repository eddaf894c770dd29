/*
 * Declares the app's Retrofit endpoints as relative paths under api.php, each returning an RxJava
 * Flowable of the shared Response wrapper. Every method carries the host_type:1 header, so the
 * client's interceptors receive it on each request. Callers send either a prepared RequestBody or
 * a SortedMap that becomes query parameters. Endpoints typed Response<JsonObject> let Gson fill
 * data as a JsonObject, while a raw Response gives Gson no type for data, so it is parsed into
 * generic maps, lists or primitives.
 */
package com.belvira.nft.net;

import com.google.gson.JsonObject;

import io.reactivex.Flowable;

import java.util.SortedMap;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.PATCH;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.QueryMap;

/**
 * Endpoints cover members and login, invites, collection activities and draws, game and web-game
 * products, payments, teenager password, articles and messages, sharing, donation and orders.
 * Payments have v1 and v2 paths side by side, e.g. v2 payment_methods and v1 payment_channel. Path
 * parameters fill {memberId} and {order_id}; getUserInfo takes the member id as int or String,
 * both hitting the same URL. outLogin, deleteTeenagerPassword and putMemberPassWord send data only
 * as query parameters. Retrofit adds QueryMap entries in map iteration order, so a SortedMap keeps
 * query keys sorted.
 */
public interface AppApi {

    /**
     * 发送手机验证码
     */
    @POST("api.php/v1/sms")
    @Headers("host_type:1")
    Flowable<Response<JsonObject>> postSms(@Body RequestBody body);

    /**
     * 手机号登录
     */
    @POST("api.php/v1/members/mobile")
    @Headers("host_type:1")
    Flowable<Response<JsonObject>> postLogin(@Body RequestBody body);

    /**
     * 登录完成后填写信息（邀请码+真实姓名+身份证号码）
     */
    @POST("api.php/v1/members/realname")
    @Headers("host_type:1")
    Flowable<Response> postRealname(@Body RequestBody body);

    /**
     * 获取用户信息
     */
    @GET("api.php/v1/members/{memberId}")
    @Headers("host_type:1")
    Flowable<Response<JsonObject>> getUserInfo(@Path("memberId") int memberId, @QueryMap SortedMap<String, Object> paramaterMap);

    /**
     * 获取用户信息
     */
    @GET("api.php/v1/members/{memberId}")
    @Headers("host_type:1")
    Flowable<Response<JsonObject>> getUserInfo(@Path("memberId") String memberId, @QueryMap SortedMap<String, Object> paramaterMap);

    /**
     * 更新用户信息
     */
    @PATCH("api.php/v1/members/{memberId}")
    @Headers("host_type:1")
    Flowable<Response<JsonObject>> changeUserInfo(@Body RequestBody body, @Path("memberId") int memberId);

    /**
     * 退出登录
     */
    @DELETE("api.php/v1/members/token")
    @Headers("host_type:1")
    Flowable<Response> outLogin(@QueryMap SortedMap<String, Object> paramaterMap);

    /**
     * 邀请列表
     */
    @GET("api.php/v1/invite")
    @Headers("host_type:1")
    Flowable<Response> getInviteList();

    /**
     * 搜索邀请人
     */
    @POST("api.php/v1/invite")
    @Headers("host_type:1")
    Flowable<Response> postInvite(@Body RequestBody body);

    /**
     * 原密码登录
     */
    @POST("api.php/v1/members/password")
    @Headers("host_type:1")
    Flowable<Response<JsonObject>> postPasswordLogin(@Body RequestBody body);

    /**
     * 获取网页游戏登录信息
     */
    @POST("api.php/v1/log_games")
    @Headers("host_type:1")
    Flowable<Response> getWebGameUserInfo(@Body RequestBody body);

    /**
     * 获取asset页面
     */
    @GET("api.php/v1/collection-activity/lists")
    @Headers("host_type:1")
    Flowable<Response> getCollectionList(@QueryMap SortedMap<String, Object> paramaterMap);

    /**
     * 获取asset页面详情
     */
    @GET("api.php/v1/collection-activity/detail")
    @Headers("host_type:1")
    Flowable<Response> getCollectionDetail(@QueryMap SortedMap<String, Object> paramaterMap);

    /**
     * 参与抽签
     */
    @POST("api.php/v1/collection-activity/draw-lots")
    @Headers("host_type:1")
    Flowable<Response> postParticipateDraw(@Body RequestBody body);

    /**
     * 获取游戏商品列表
     */
    @GET("api.php/v1/game_rebates/product")
    @Headers("host_type:1")
    Flowable<Response> getGameProduct(@QueryMap SortedMap<String, Object> paramaterMap);

    /**
     * 游戏充值
     */
    @POST("api.php/v1/game_rebates")
    @Headers("host_type:1")
    Flowable<Response> postGameRebates(@Body RequestBody body);

    /**
     * 充值记录
     */
    @GET("api.php/v1/game_rebates")
    @Headers("host_type:1")
    Flowable<Response> getGameRebates(@QueryMap SortedMap<String, Object> paramaterMap);

    /**
     * 网页游戏商品
     */
    @GET("api.php/v1/order_games/product")
    @Headers("host_type:1")
    Flowable<Response> getWebGameProduct(@QueryMap SortedMap<String, Object> paramaterMap);

    /**
     * 网页游戏开始游戏
     */
    @POST("api.php/v1/order_games")
    @Headers("host_type:1")
    Flowable<Response> getWebStartGame(@Body RequestBody body);

    /**
     * 支付方式
     */
    @GET("api.php/v2/payment_methods")
    @Headers("host_type:1")
    Flowable<Response> getPaymentMethods2();

    /**
     * 支付规则
     */
    @GET("api.php/v2/payment_rules")
    @Headers("host_type:1")
    Flowable<Response> getPaymentRules2(@QueryMap SortedMap<String, Object> paramaterMap);

    /**
     * 设置青少年模式密码
     */
    @POST("api.php/v1/teenager_password")
    @Headers("host_type:1")
    Flowable<Response> postTeenagerPassword(@Body RequestBody body);

    /**
     * 删除青少年模式密码
     */
    @DELETE("api.php/v1/teenager_password")
    @Headers("host_type:1")
    Flowable<Response> deleteTeenagerPassword(@QueryMap SortedMap<String, Object> paramaterMap);

    /**
     * 修改密码
     */
    @PUT("api.php/v1/members/password")
    @Headers("host_type:1")
    Flowable<Response> putMemberPassWord(@QueryMap SortedMap<String, Object> paramaterMap);

    /**
     * 获取消息
     */
    @GET("api.php/v1/articles")
    @Headers("host_type:1")
    Flowable<Response> getArticleList(@QueryMap SortedMap<String, Object> paramaterMap);

    /**
     * 根据手机号获取会员信息
     */
    @GET("api.php/v1/member/info-by-mobile")
    @Headers("host_type:1")
    Flowable<Response> getInfoByMobile(@QueryMap SortedMap<String, Object> paramaterMap);

    /**
     * 获取藏品记录
     */
    @GET("api.php/v1/member-collection/collection-record")
    @Headers("host_type:1")
    Flowable<Response> getCollectionRecord(@QueryMap SortedMap<String, Object> paramaterMap);

    /**
     * 我的藏品
     */
    @GET("api.php/v1/member-collection/lists")
    @Headers("host_type:1")
    Flowable<Response> getMyCollectionList(@QueryMap SortedMap<String, Object> paramaterMap);

    /**
     * 我的藏品详情
     */
    @GET("api.php/v1/member-collection/detail")
    @Headers("host_type:1")
    Flowable<Response> getMyCollectionDetail(@QueryMap SortedMap<String, Object> paramaterMap);

    /**
     * 支付方式
     */
    @GET("api.php/v1/payment_channel")
    @Headers("host_type:1")
    Flowable<Response> getPaymentMethods();

    /**
     * 支付规则
     */
    @GET("api.php/v1/payment_rules")
    @Headers("host_type:1")
    Flowable<Response> getPaymentRules();

    /**
     * 创建支付  获取支付链接时，使用
     */
    @POST("api.php/v1/pay")
    @Headers("host_type:1")
    Flowable<Response> postPay(@Body RequestBody body);

    /**
     * 购买藏品
     */
    @POST("api.php/v1/order/place-order")
    @Headers("host_type:1")
    Flowable<Response> postOrderPayments(@Body RequestBody body);

    /**
     * 获取初始化信息
     */
    @GET("api.php/v1/system_initinfos")
    @Headers("host_type:1")
    Flowable<Response> getInitInfo();

    /**
     * 获取客服信息
     */
    @GET("api.php/v1/members_msg")
    @Headers("host_type:1")
    Flowable<Response> getServiceMsgInfo();

    /**
     * 提交客服消息
     */
    @POST("api.php/v1/members_msg")
    @Headers("host_type:1")
    Flowable<Response> postServiceMsg(@Body RequestBody body);

    /**
     * 获取系统消息
     */
    @GET("api.php/v1/member_system_msgs")
    @Headers("host_type:1")
    Flowable<Response> getSystemMsg(@QueryMap SortedMap<String, Object> paramaterMap);

    /**
     * 获取活动信息
     */
    @GET("api.php/v1/activity")
    @Headers("host_type:1")
    Flowable<Response> getActivity();

    /**
     * 获取藏品分享
     */
    @GET("api.php/v1/share/collection")
    @Headers("host_type:1")
    Flowable<Response> getCollectionShare(@QueryMap SortedMap<String, Object> paramaterMap);

    /**
     * 获取member分享
     */
    @GET("api.php/v1/share/member")
    @Headers("host_type:1")
    Flowable<Response> getMemberShare();

    /**
     * 获取会员藏品分享
     */
    @GET("api.php/v1/share/member_collection")
    @Headers("host_type:1")
    Flowable<Response> getCollectionMemberShare(@QueryMap SortedMap<String, Object> paramaterMap);

    /**
     * 获取分享参数
     */
    @GET("api.php/v1/share_params")
    @Headers("host_type:1")
    Flowable<Response> getShareParams();

    /**
     * 赠送藏品
     */
    @POST("api.php/v1/member-collection/donation")
    @Headers("host_type:1")
    Flowable<Response> postDonation(@Body RequestBody body);

    /**
     * 订单列表
     */
    @GET("api.php/v1/order/lists")
    @Headers("host_type:1")
    Flowable<Response> getOrderList(@QueryMap SortedMap<String, Object> paramaterMap);

    /**
     * 订单详情
     */
    @GET("api.php/v1/order/detail/{order_id}")
    @Headers("host_type:1")
    Flowable<Response> getOrderDetail(@Path("order_id") String orderId, @QueryMap SortedMap<String, Object> paramaterMap);
}
