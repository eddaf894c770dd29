/*
 * Shows the details of one collection activity and lets the user act on it. The id comes from the
 * intent, and getCollectionDetail fetches the record into the bean field. initUI then fills the
 * screen from that bean and sets the action button from its status: status 1 creates an order, 2
 * opens payment and 3 enters the draw. Pull-to-refresh, a refresh-order event and a successful
 * draw entry or order all call getCollectionDetail again, so the screen is rebuilt from fresh
 * data. Every request is added to one CompositeDisposable, which is disposed in onDestroy.
 */
package com.belvira.nft.ui.detail;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.awen.photo.photopick.bean.MessageEvent;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.hs.redbox.R;
import com.hs.redbox.databinding.ActivityGoodsDetailsBinding;
import com.braritec.android.basic.base.BaseActivity;
import com.braritec.android.basic.mvp.IPresenter;
import com.braritec.android.basic.qmui.QMUIDisplayHelper;
import com.braritec.android.basic.util.LogUtils;
import com.braritec.android.basic.util.ToastUtil;
import com.braritec.android.ui.view.refresh.PtrDefaultHandler;
import com.braritec.android.ui.view.refresh.PtrFrameLayout;
import com.belvira.nft.bean.CollectionDetailBean;
import com.belvira.nft.config.CommonConfig;
import com.belvira.nft.net.AppApi;
import com.belvira.nft.net.Response;
import com.belvira.nft.net.RetrofitHelper;
import com.belvira.nft.net.rx.RxUtils;
import com.belvira.nft.net.rx.callback.OnNextOnError;
import com.belvira.nft.net.utils.GsonTools;
import com.belvira.nft.ui.main.collection.ShareCollectionActivity;
import com.belvira.nft.ui.main.my.PaymentActivity;
import com.belvira.nft.utils.HeadParamsUtils;
import com.belvira.nft.view.MyScrollView;

import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.List;
import java.util.SortedMap;
import java.util.TreeMap;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * description：藏品活动详情
 */
public class GoodsDetailsActivity extends BaseActivity<ActivityGoodsDetailsBinding, IPresenter> implements View.OnClickListener {

    /**
     * Id of the collection sent by the caller; it becomes the "id" parameter of the detail and
     * draw requests, and is 0 if no extra was passed.
     */
    private int collectionId;
    private AppApi appApi;
    /**
     * Holds every request subscription so onDestroy can dispose the pending ones; it is created in
     * initData, so no request may start before that runs.
     */
    private CompositeDisposable mDisposables;

    /**
     * Latest detail from the server, or null until the first successful load; the click handlers
     * check it so taps before loading do nothing.
     */
    private CollectionDetailBean bean;
    /**
     * Last vertical scroll offset reported by the scroll view, used to decide whether the refresh
     * frame may pull down.
     */
    private int mScrollY;

    /**
     * Use this to open the screen: the id travels as the int extra "collectionId", which initData
     * reads back with 0 as the default.
     */
    public static void startGoodsDetailsActivity(Context context, int collectionId) {
        Intent intent = new Intent(context, GoodsDetailsActivity.class);
        intent.putExtra("collectionId", collectionId);
        context.startActivity(intent);
    }

    /**
     * Runs on the main thread because it calls getCollectionDetail, which ends in view updates;
     * any other event name is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MessageEvent event) {
        if (event.getEventName().equals(CommonConfig.ACTION_REFRESH_MY_ORDER)) {///刷新我的订单
            getCollectionDetail();
        }
    }

    @Override
    public int initView(@Nullable Bundle bundle) {
        return R.layout.activity_goods_details;
    }

    @Override
    public boolean needSuperTitle() {
        return false;
    }

    @Override
    public void initData(@Nullable Bundle bundle) {
        appApi = RetrofitHelper.getInstance().create(AppApi.class);
        mDisposables = new CompositeDisposable();

        // Both back icons and both share icons get the same listener because the white and black
        // title bars carry duplicate buttons; onClick treats each pair as one action.
        mBinding.ivBackWhite.setOnClickListener(this);
        mBinding.ivBack.setOnClickListener(this);
        mBinding.ivShareWhite.setOnClickListener(this);
        mBinding.ivShareBlack.setOnClickListener(this);
        mBinding.tvNext.setOnClickListener(this);

        // Registered here and unregistered in onDestroy, so refresh events reach only a live
        // screen.
        EventBus.getDefault().register(this);

        addSupperTitle();

        // Two effects per scroll: the refresh frame gets setMoveDown(true) only while the offset
        // is zero or less, and the solid title bar is shown once the offset passes the height set
        // in addSupperTitle. For example, with a 72 px status bar and a dimension of 200 px, the
        // bar appears from 273 px on.
        mBinding.scrollview.setOnScrollListener(new MyScrollView.OnScrollListener() {
            @Override
            public void onScroll(int scrollY) {
                LogUtils.i(TAG, "scrollY :" + scrollY);
                mScrollY = scrollY;
                if (mScrollY > 0) {
                    mBinding.ptrRecyclerViewFrame.setMoveDown(false);
                } else {
                    mBinding.ptrRecyclerViewFrame.setMoveDown(true);
                }

                int statusBarHeight = QMUIDisplayHelper.getStatusBarHeight(GoodsDetailsActivity.this);
                if (scrollY > getResources().getDimensionPixelOffset(R.dimen.y116) + statusBarHeight) {   ///与cl_title的高度一致
                    mBinding.clTitle.setVisibility(View.VISIBLE);
                } else {
                    mBinding.clTitle.setVisibility(View.GONE);
                }
            }
        });

        // The first load runs only after the listeners are set and mDisposables exists, because
        // the request's callbacks need both.
        collectionId = getIntent().getIntExtra("collectionId", 0);
        getCollectionDetail();
        mBinding.ptrRecyclerViewFrame.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(final PtrFrameLayout frame) {
                getCollectionDetail();
            }
        });
    }

    /**
     * Makes both title bars as tall as the status bar plus the y116 dimension, so their content
     * sits below the status bar; the scroll threshold in initData uses the same sum.
     */
    private void addSupperTitle() {
        int statusBarHeight = QMUIDisplayHelper.getStatusBarHeight(GoodsDetailsActivity.this);
        int dimensionPixelOffset = getResources().getDimensionPixelOffset(R.dimen.y116);
        int height = statusBarHeight + dimensionPixelOffset;

        ///两个标题栏共用同一份布局参数
        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) mBinding.clTitle.getLayoutParams();
        lp.height = height;
        mBinding.clTitle.setLayoutParams(lp);
        // The same LayoutParams object is given to both bars, so any later change to lp affects
        // both.
        mBinding.clWhiteTitle.setLayoutParams(lp);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The null check covers a destroy that happens before initData created the container;
        // disposing drops callbacks that would otherwise touch views after destruction.
        if (mDisposables != null) {
            mDisposables.dispose();
        }

        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
            case R.id.iv_back_white:///返回
                finish();
                break;
            case R.id.iv_share_black:
            case R.id.iv_share_white:///分享
                // Sharing uses the collection_id from the loaded detail, not the intent id, and
                // does nothing until a load has succeeded.
                if (bean != null) {
                    ShareCollectionActivity.startShareCollectionActivity(GoodsDetailsActivity.this, CommonConfig.VIEW_STYLE_SHARE_GOODS,
                            bean.getCollection_id(), 0);
                }

                break;
            case R.id.tv_next:///操作按钮，需根据status判断
                if (bean != null) {
                    // Statuses above 3 never get here because initUI disables the button for them;
                    // 0 or negative leave it enabled, but a tap does nothing.
                    if (bean.getStatus() == 1) {///下单
                        createOrder(bean.getId());
                    } else if (bean.getStatus() == 2) {///待支付
                        PaymentActivity.startPaymentActivity(GoodsDetailsActivity.this, String.valueOf(bean.getOrder_id()));
                    } else if (bean.getStatus() == 3) {///参与抽签
                        participateInTheDraw();
                    }
                }
                break;
        }
    }


    /**
     * Any number of calls may overlap (refresh, event, after an order or draw); each one replaces
     * bean with its own result, so the last response to arrive decides what is shown.
     */
    private void getCollectionDetail() {///获取藏品最新供应详情
        // A TreeMap keeps the parameters in sorted key order before they go to HeadParamsUtils.
        SortedMap<String, Object> params = new TreeMap<>();
        params.put("id", collectionId);
        HeadParamsUtils.setmParams(params);

        mDisposables.add(RxUtils.rx(appApi.getCollectionDetail(params), new OnNextOnError<Response>() {
            @Override
            public void onError(Response response) {
                LogUtils.e(TAG, "getCollectionDetail,onError :" + response.msg);
                // Called on failure as well, so the pull-to-refresh indicator never stays
                // spinning.
                refreshComplete();
            }

            @Override
            public void onNext(Response response) {
                LogUtils.e(TAG, "getCollectionDetail,onNext :" + response.data);
                refreshComplete();
                // 2000 is the only code treated as success; the data is turned back into JSON and
                // parsed into CollectionDetailBean, and initUI is skipped if parsing gives null.
                if (response.code == 2000) {
                    bean = GsonTools.fromJson(new Gson().toJson(response.data), CollectionDetailBean.class);
                    if (bean != null) {
                        initUI();
                    }
                } else {
                    ToastUtil.getInstance().showAsCenter(response.getMsg());
                }
            }
        }));
    }

    /**
     * The frame is used only for pull-down refresh, so each completion also switches off load-more
     * and clears the footer text.
     */
    public void refreshComplete() {
        mBinding.ptrRecyclerViewFrame.refreshComplete();
        mBinding.ptrRecyclerViewFrame.setLoadMoreEnable(false);
        mBinding.ptrRecyclerViewFrame.loadMoreComplete(false);
        mBinding.ptrRecyclerViewFrame.setFootText("");
    }

    /**
     * Sends the intent's collection id as a JSON body; a success shows the server message and
     * reloads, so the button text and status update.
     */
    private void participateInTheDraw() {///参与抽签
        SortedMap<String, Object> params = new TreeMap<>();
        params.put("id", collectionId);
        HeadParamsUtils.setmParams(params);

        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                new Gson().toJson(params));

        mDisposables.add(RxUtils.rx(appApi.postParticipateDraw(requestBody), new OnNextOnError<Response>() {
            @Override
            public void onError(Response response) {
                // On failure it only logs, so the user sees no message.
                LogUtils.e(TAG, "postParticipateDraw,onError :" + response.msg);
            }

            @Override
            public void onNext(Response response) {
                LogUtils.e(TAG, "postParticipateDraw,onNext :" + response.data);
                if (response.code == 2000) {
                    ToastUtil.getInstance().showAsCenter(response.getMsg());
                    getCollectionDetail();
                } else {
                    ToastUtil.getInstance().showAsCenter(response.getMsg());
                }
            }
        }));
    }


    /**
     * Needs a non-null bean, which both callers ensure; it reads getLevel without a null check, so
     * the server must send a level.
     */
    private void initUI() {
        Glide.with(GoodsDetailsActivity.this)
                .load(bean.getCollection_img_url())
                .into(mBinding.ivCover);

        mBinding.tvGoodsName.setText(bean.getCollection_name());///藏品名称
        mBinding.tvTitleName.setText(bean.getCollection_name());///藏品名称
        mBinding.tvNum.setText(bean.getInitial_stock() + "份");///数量
        // The series tag is hidden when the name is null, empty or "无"; otherwise it is shown with
        // that text.
        if (bean.getSeries_name() == null || bean.getSeries_name().equals("") || bean.getSeries_name().equals("无")) {
            mBinding.tvTagName.setVisibility(View.GONE);
        } else {
            mBinding.tvTagName.setVisibility(View.VISIBLE);
            mBinding.tvTagName.setText(bean.getSeries_name());
        }
        mBinding.tvStartTime.setText(bean.getStart_time_text());///发行开始时间
        mBinding.tvEndTime.setText(bean.getEnd_time_text());///发行结束时间
        mBinding.tvPrice.setText(bean.getPrice());///单价
        mBinding.tvTips.setText(bean.getTips());///温馨提示

        mBinding.tvIllustrate.setText(bean.getExplain());///活动说明

        mBinding.tvNext.setText(bean.getStatus_text());

        mBinding.tvUserName.setText("作者：" + bean.getAuthor());

        // Each of the five known levels N, R, SR, SSR and UR shows its own badge image; any other
        // value hides the badge.
        if (bean.getLevel().equals("N")) {
            mBinding.ivLevel.setVisibility(View.VISIBLE);
            mBinding.ivLevel.setImageResource(R.mipmap.goods_label_n);
        } else if (bean.getLevel().equals("R")) {
            mBinding.ivLevel.setVisibility(View.VISIBLE);
            mBinding.ivLevel.setImageResource(R.mipmap.goods_label_r);
        } else if (bean.getLevel().equals("SR")) {
            mBinding.ivLevel.setVisibility(View.VISIBLE);
            mBinding.ivLevel.setImageResource(R.mipmap.goods_label_sr);
        } else if (bean.getLevel().equals("SSR")) {
            mBinding.ivLevel.setVisibility(View.VISIBLE);
            mBinding.ivLevel.setImageResource(R.mipmap.goods_label_ssr);
        } else if (bean.getLevel().equals("UR")) {
            mBinding.ivLevel.setVisibility(View.VISIBLE);
            mBinding.ivLevel.setImageResource(R.mipmap.goods_label_ur);
        } else {
            mBinding.ivLevel.setVisibility(View.GONE);
        }

        setDrawLotsCount();

        // Only statuses 1 to 3 have actions in onClick, so higher statuses grey the button out; it
        // is enabled again whenever a reload brings a lower status.
        if (bean.getStatus() > 3) {///status大于3时置灰按钮，不可点击
            mBinding.tvNext.setEnabled(false);
        } else {
            mBinding.tvNext.setEnabled(true);
        }

        ///藏品详情图
        List<String> collectionIntroductionList = bean.getCollection_introduction_list();
        // Old images are cleared before inflating one row per URL, so a reload does not stack
        // duplicates.
        if (collectionIntroductionList != null && collectionIntroductionList.size() > 0) {
            mBinding.llyInfoImg.removeAllViews();
            for (int i = 0; i < collectionIntroductionList.size(); i++) {
                View itemView = getLayoutInflater().inflate(R.layout.item_collection_image, null, false);
                ImageView mPhoto = itemView.findViewById(R.id.iv_photo);
                LogUtils.e(TAG, "collectionIntroductionList url :" + collectionIntroductionList.get(i));

                // fitCenter with an override of 1080 by 4218 caps the decoded bitmap size, so long
                // detail pictures load scaled to fit within those bounds.
                RequestOptions options = new RequestOptions().fitCenter().override(1080, 4218);
                Glide.with(GoodsDetailsActivity.this)
                        .asBitmap()
                        .apply(options)
                        .load(collectionIntroductionList.get(i))
                        .into(mPhoto);
                mBinding.llyInfoImg.addView(itemView);
            }

        }
    }

    /**
     * Chooses one of three displays: hidden for status 5 or 7, a single centred number once the
     * end time has passed, or digit boxes padded to five places while the activity runs.
     */
    private void setDrawLotsCount() {

        if (bean.getStatus() == 5 || bean.getStatus() == 7) {///隐藏抽签人数
            mBinding.rlyDrawLotsCountTop.setVisibility(View.INVISIBLE);
            mBinding.llyDrawLotsCountCenter.setVisibility(View.INVISIBLE);
        } else {
            String draw_lots_count = String.valueOf(bean.getDraw_lots_count());
            long endTime = bean.getEnd_time();   ///结束时间
            // Milliseconds are divided by 1000, so end_time is compared as Unix seconds.
            long currentTime = System.currentTimeMillis() / 1000;

            LogUtils.i(TAG, "endTime :" + endTime + "--currentTime :" + currentTime);

            if (currentTime > endTime) {///现在时间已过结束时间，直接居中显示抽签人数
                mBinding.rlyDrawLotsCountTop.setVisibility(View.INVISIBLE);
                mBinding.llyDrawLotsCountCenter.setVisibility(View.VISIBLE);
                mBinding.tvDrawLotsCountCenter.setText(draw_lots_count);
            } else {

                mBinding.rlyDrawLotsCountTop.setVisibility(View.VISIBLE);   ///抽签人数逐位显示，不够5位前面补0
                mBinding.llyDrawLotsCountCenter.setVisibility(View.INVISIBLE);

                // The count is split into one string per character, so each digit gets its own
                // box.
                if (!TextUtils.isEmpty(draw_lots_count)) {
                    List<String> lists = new ArrayList<>();
                    for (int i = 0; i < draw_lots_count.length(); i++) {
                        int position = i;
                        String item = draw_lots_count.substring(position, position + 1);
                        lists.add(item);
                    }

                    // Zeros are put in front up to five digits; for example 37 becomes "3","7" and
                    // then "0","0","0","3","7". Counts of five or more digits are shown unchanged.
                    if (lists.size() < 5) {
                        if (lists.size() == 1) {
                            lists.add(0, "0");
                            lists.add(0, "0");
                            lists.add(0, "0");
                            lists.add(0, "0");
                        } else if (lists.size() == 2) {
                            lists.add(0, "0");
                            lists.add(0, "0");
                            lists.add(0, "0");
                        } else if (lists.size() == 3) {
                            lists.add(0, "0");
                            lists.add(0, "0");
                        } else if (lists.size() == 4) {
                            lists.add(0, "0");
                        }
                    }

                    LogUtils.i(TAG, "draw_lots_count lists :" + new Gson().toJson(lists));

                    // Old digit boxes are removed first so a reload does not add a second set.
                    mBinding.llyDrawLotsCountTop.removeAllViews();
                    for (int position = 0; position < lists.size(); position++) {
                        View itemView = getLayoutInflater().inflate(R.layout.item_draw_lots_count_num, null, false);
                        TextView tvNum = itemView.findViewById(R.id.tv_num);
                        tvNum.setText(lists.get(position));
                        mBinding.llyDrawLotsCountTop.addView(itemView);
                    }

                }
            }
        }
    }

    /**
     * Sends the loaded bean's id as collection_activity_id, not the intent's collection id, since
     * the order is placed against the activity.
     */
    private void createOrder(int activityId) {///抽签藏品下单接口
        SortedMap<String, Object> params = new TreeMap<>();
        params.put("collection_activity_id", activityId);
        HeadParamsUtils.setmParams(params);

        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                new Gson().toJson(params));

        mDisposables.add(RxUtils.rx(appApi.postOrderPayments(requestBody), new OnNextOnError<Response>() {
            @Override
            public void onError(Response response) {
                LogUtils.i(TAG, "postOrderPayments,onError :" + response.msg);
                ToastUtil.getInstance().showAsCenter(response.getMsg());
            }

            @Override
            public void onNext(Response response) {
                LogUtils.i(TAG, "postOrderPayments,onNext :" + response.msg);
                // When an order_id is returned, the detail is reloaded so the status moves on, and
                // the payment screen opens with that id as a string.
                if (response.code == 2000) {
                    try {
                        // The data is written back as JSON, so order_id is read as sent. If that is
                        // not a JSON object, the catch below shows the error toast.
                        JSONObject jsonObject = new JSONObject(new Gson().toJson(response.data));
                        if (jsonObject.has("order_id")) {
                            getCollectionDetail();
                            PaymentActivity.startPaymentActivity(GoodsDetailsActivity.this, jsonObject.getString("order_id"));
                        } else {
                            ToastUtil.getInstance().showAsCenter("创建订单失败，请重试");
                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                        ToastUtil.getInstance().showAsCenter("创建订单异常，请重试");
                    }
                } else if (response.code == 4479) {
                    ToastUtil.getInstance().showAsCenter(response.getMsg());
                } else {
                    ToastUtil.getInstance().showAsCenter(response.getMsg());
                }
            }
        }));
    }
}
