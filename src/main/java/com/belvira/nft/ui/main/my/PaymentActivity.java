/*
 * Shows an order waiting for payment, lets the user pick a payment channel, and hands the payment
 * to either a browser page or the Alipay app SDK. initData sets up the channel list and starts
 * loading channels. Each onResume reloads the order, and its status drives the screen: a countdown
 * while unpaid, the success page once paid, or closing once cancelled. The next button posts the
 * order id and chosen channel id, and the server's reply decides which path startPay takes.
 * Requests share mDisposables, Alipay results return through handler, and onDestroy tears down
 * both along with the timer.
 */
package com.belvira.nft.ui.main.my;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alipay.sdk.app.PayTask;
import com.awen.photo.photopick.bean.MessageEvent;
import com.google.gson.Gson;
import com.hs.redbox.R;
import com.hs.redbox.databinding.ActivityPaymentBinding;
import com.hs.redbox.databinding.DialogPayCancelBinding;
import com.braritec.android.basic.base.BaseActivity;
import com.braritec.android.basic.integration.EventBusManager;
import com.braritec.android.basic.mvp.IPresenter;
import com.braritec.android.basic.os.TextClickParam;
import com.braritec.android.basic.util.LogUtils;
import com.braritec.android.basic.util.StringUtil;
import com.braritec.android.basic.util.ToastUtil;
import com.braritec.android.basic.util.image.ImageLoader;
import com.braritec.android.ui.ui.dialog.CommonDialog;
import com.belvira.nft.adapter.PaymentMethodsAdapter;
import com.belvira.nft.bean.AppInitInfoBean;
import com.belvira.nft.bean.OrderDetailBean;
import com.belvira.nft.bean.PayBean;
import com.belvira.nft.bean.PayResult;
import com.belvira.nft.bean.PaymentMethodsBean;
import com.belvira.nft.config.CommonConfig;
import com.belvira.nft.net.AppApi;
import com.belvira.nft.net.Response;
import com.belvira.nft.net.RetrofitHelper;
import com.belvira.nft.net.rx.RxUtils;
import com.belvira.nft.net.rx.callback.OnNextOnError;
import com.belvira.nft.net.utils.GsonTools;
import com.belvira.nft.ui.web.WebActivity;
import com.belvira.nft.utils.AesUtil;
import com.belvira.nft.utils.HeadParamsUtils;
import com.belvira.nft.utils.SaveBeanUtils;
import com.belvira.nft.utils.StringUtils;
import com.belvira.nft.utils.TimeUtils;

import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.List;
import java.util.SortedMap;
import java.util.TreeMap;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * 确认订单界面
 */
public class PaymentActivity extends BaseActivity<ActivityPaymentBinding, IPresenter> implements View.OnClickListener {
    /**
     * Holds every request subscription started here so onDestroy can dispose them together and no
     * reply touches views after the screen is gone.
     */
    private CompositeDisposable mDisposables;
    private AppApi appApi;
    private String orderId;
    private PaymentMethodsAdapter mPaymentMethodsAdapter;
    private List<PaymentMethodsBean> paymentMethodsBeanList = new ArrayList<>();
    /**
     * The running payment countdown. It is null before any has started or after one finishes, and
     * it is cancelled before a new one replaces it.
     */
    private CountDownTimer mTimer;
    /**
     * Message code that aliPay puts on the SDK result so that handler reads it as a PayResult.
     */
    private final int WHAT_PAY_FLAG = 10;

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        backPressedFinish = false;

        titleBinding.tvTitle.setText("确认订单");

        mBinding.tvNext.setOnClickListener(this);

        appApi = RetrofitHelper.getInstance().create(AppApi.class);
        mDisposables = new CompositeDisposable();

        // The list starts with a single null entry, so the adapter gets one placeholder row until
        // getPaymentMethods supplies the fetched channels.
        paymentMethodsBeanList.add(null);
        mPaymentMethodsAdapter = new PaymentMethodsAdapter(this, paymentMethodsBeanList);
        mPaymentMethodsAdapter.setItemClickListener(new PaymentMethodsAdapter.OnMyItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {

            }
        });
        mBinding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        mBinding.recyclerView.setAdapter(mPaymentMethodsAdapter);

        // The order id comes only from the extra set by startPaymentActivity. A missing or empty
        // id makes onResume skip the order lookup.
        orderId = getIntent().getStringExtra("orderId");

        setAgreeView();
        getPaymentMethods();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading on every resume matters because the web payment path leaves for a browser.
        // When the user comes back, the fresh status can move the screen to the success page or
        // close it.
        if (orderId != null && !orderId.equals("")) {
            getOrderDetail();
        }
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_payment;
    }

    @Override
    public boolean needSuperTitle() {
        return true;
    }

    public static void startPaymentActivity(Context context, String orderId) {
        Intent intent = new Intent(context, PaymentActivity.class);
        intent.putExtra("orderId", orderId);
        context.startActivity(intent);
    }

    private void setAgreeView() {
        String string = getString(R.string.login_tips2);
        List<TextClickParam> list = new ArrayList<>(1);
        // Only the terms keyword in the tip text is colored and clickable. A click opens the terms
        // page only when the cached app-init info has a non-empty article URL and a non-zero
        // user_agreement; the page address is that URL joined with the use_terms value.
        list.add(new TextClickParam.Builder().keyword(getString(R.string.login_use_terms)).color(Color.parseColor("#2C3546")).underline(false).OnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AppInitInfoBean appInitInfoBean = SaveBeanUtils.getInstance().getAppInitInfoBean();
                if (appInitInfoBean != null &&  appInitInfoBean.getConfigure() != null && !TextUtils.isEmpty(appInitInfoBean.getConfigure().getArticle_full_text_h5_url())) {
                    if (appInitInfoBean.getArticle() != null && appInitInfoBean.getArticle().getUser_agreement() != 0) {
                        WebActivity.startWebActivity(PaymentActivity.this, appInitInfoBean.getConfigure().getArticle_full_text_h5_url() + appInitInfoBean.getArticle().getUse_terms(), getString(R.string.login_use_terms));
                    }
                }
            }
        }).build());

        StringUtil.textHighlight(mBinding.tvAgreement, string, list);
    }

    /**
     * 获取订单信息
     */
    private void getOrderDetail() {
        SortedMap<String, Object> params = new TreeMap<>();
        params.put("order_id", orderId);

        // The sorted map is passed through HeadParamsUtils before it is sent with the order id.
        HeadParamsUtils.setmParams(params);
        mDisposables.add(RxUtils.rx(appApi.getOrderDetail(orderId, params), new OnNextOnError<Response>() {
            @Override
            public void onError(Response response) {
                ToastUtil.getInstance().showAsCenter(response.getMsg());
            }

            @Override
            public void onNext(Response response) {
                // Code 2000 is the only success code. The data arrives as a generic object, so it
                // is turned back into JSON with Gson and parsed as an OrderDetailBean.
                if (response.code == 2000) {
                    Gson gson = new Gson();
                    OrderDetailBean orderDetailBean = GsonTools.fromJson(gson.toJson(response.data), OrderDetailBean.class);
                    if (orderDetailBean != null) {
                        setPayData(orderDetailBean);
                        //订单状态:UNPAID 待支付 PAID 已支付 CANCEL 已取消
                        String order_status = orderDetailBean.getOrder_status();
                        int countdown = orderDetailBean.getCountdown();

                        if (!TextUtils.isEmpty(order_status)) {
                            // An UNPAID order with no time left, or any other status, only
                            // refreshes the shown order. PAID and CANCEL both post a refresh event
                            // for the order list before leaving this screen.
                            if (order_status.equals("UNPAID") && countdown > 0) {
                                startCountDownPay(countdown);
                            } else if (order_status.equals("PAID")) {
                                EventBusManager.getInstance().post(new MessageEvent(CommonConfig.ACTION_REFRESH_MY_ORDER));
                                PaySuccessResultActivity.startPaySuccessResultActivity(PaymentActivity.this);
                                finish();
                            } else if (order_status.equals("CANCEL")) {
                                EventBusManager.getInstance().post(new MessageEvent(CommonConfig.ACTION_REFRESH_MY_ORDER));
                                ToastUtil.getInstance().showAsCenter("订单已取消");
                                finish();
                            }
                        }
                    }
                } else {
                    ToastUtil.getInstance().showAsCenter(response.getMsg());
                }
            }
        }));
    }

    private void setPayData(OrderDetailBean orderDetailBean) {

        ImageLoader.getInstance().load(this, orderDetailBean.getCollection_cover_url(), mBinding.ivCover, new int[]{R.mipmap.default_empty_img_small});
        mBinding.tvName.setText(orderDetailBean.getCollection_name());

        if (!TextUtils.isEmpty(orderDetailBean.getSeries_name())) {
            mBinding.tvTag.setVisibility(View.VISIBLE);
            mBinding.tvTag.setText(orderDetailBean.getSeries_name());
        } else {
            // INVISIBLE rather than GONE keeps the tag's space, so the layout does not shift when
            // there is no series name.
            mBinding.tvTag.setVisibility(View.INVISIBLE);
        }

        mBinding.tvAmount.setText(StringUtils.floatToNumberString(orderDetailBean.getCollection_price()));
    }

    private void startCountDownPay(int countdown) {
        // countdown is in seconds. With 1,000 ms ticks, 90 gives 90 updates and then onFinish.
        // A timer of an earlier resume is cancelled first.
        if (mTimer != null) {
            mTimer.cancel();
        }
        mTimer = new CountDownTimer(countdown * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // A tick can still arrive while the screen is closing, so views are touched only
                // while the activity and its binding exist.
                if (isFinishing() || mBinding == null || mBinding.tvTime == null) return;
                // Whole seconds are passed to formatTime3; for example, 89,999 ms left becomes 89
                // because integer division drops the remainder.
                mBinding.tvTime.setText(getString(R.string.surplusTime) + " " + TimeUtils.formatTime3((int) millisUntilFinished / 1000));
            }

            @Override
            public void onFinish() {
                if (isFinishing() || mBinding == null || mBinding.tvTime == null) return;
                mBinding.tvTime.setText(getString(R.string.surplusTime) + " 00:00:00");

                // When time runs out the pay button is disabled, so an expired order cannot be
                // submitted from this screen.
                mBinding.tvNext.setEnabled(false);

                mTimer = null;
            }
        };
        mTimer.start();
    }

    /**
     * 获取支付方式列表
     */
    private void getPaymentMethods() {
        mDisposables.add(RxUtils.rx(appApi.getPaymentMethods(), new OnNextOnError<Response>() {
            @Override
            public void onError(Response response) {
                LogUtils.i(TAG, "getPaymentMethods，onError :" + response.msg);
                ToastUtil.getInstance().show(response.getMsg());
            }

            @Override
            public void onNext(Response response) {
                LogUtils.i(TAG, "getPaymentMethods，onNext :" + response.data);
                if (response.code == 2000) {
                    if (response.data != null && !TextUtils.isEmpty(response.data.toString())) {
                        Gson gson = new Gson();
                        // The field is replaced by the parsed list. The adapter is refreshed only
                        // when that list has at least one entry, so an empty or unparsable reply
                        // leaves the placeholder row in place.
                        paymentMethodsBeanList = GsonTools.getBeanInArrayData(gson.toJson(response.data), PaymentMethodsBean.class);
                        if (paymentMethodsBeanList != null && paymentMethodsBeanList.size() > 0) {
                            mPaymentMethodsAdapter.refreshData(paymentMethodsBeanList);

                        }
                    }
                } else {
                    ToastUtil.getInstance().show(response.getMsg());
                }
            }
        }));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Disposing stops any pending order, channel or pay reply. The timer and queued handler
        // messages are cleared as well, so no tick or queued Alipay result is handled after
        // destroy.
        if (mDisposables != null) {
            mDisposables.dispose();
        }
        if (mTimer != null) {
            mTimer.cancel();
            mTimer = null;
        }

        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tv_next) {
            // The terms checkbox must be checked before any pay request; otherwise only a toast is
            // shown.
            if (!mBinding.cbAgreement.isChecked()) {
                ToastUtil.getInstance().showAsCenter("请同意《使用条款》");
                return;
            }

            doPay();

        }
    }

    /**
     * 按返回键，提示是否放弃支付
     */
    @Override
    public void onBackPressed() {
        // Back never closes the screen directly. The dialog's give-up button calls finish, and its
        // continue button only dismisses the dialog.
        showExitPayTips();
    }

    private void showExitPayTips() {
        new CommonDialog.Builder<>()
                .layoutId(R.layout.dialog_pay_cancel)
                .setCancelable(true)
                .intercept((CommonDialog.GeneralDialogEvent<DialogPayCancelBinding>) binding -> {
                    binding.tvTitle.setText("确定放弃支付吗？");
                    binding.tvCancel.setText("放弃");
                    binding.tvSure.setText("继续支付");
                })
                .addClickViews(R.id.tv_cancel, R.id.tv_sure)
                .callbackClickOn((dialog, view) -> {
                    if (view.getId() == R.id.tv_sure) {
                        dialog.dismiss();
                    } else {
                        finish();
                    }
                }).getDefault(PaymentActivity.this).show();
    }

    private void doPay() {
        SortedMap<String, Object> params = new TreeMap<>();
        params.put("order_id", orderId);

        // A selected id of zero or less means no channel was chosen, and the method returns
        // without a request or any message.
        int payId = mPaymentMethodsAdapter.getSelectId();

        if (payId <= 0) return;

        params.put("payment_channel_id", payId);

        HeadParamsUtils.setmParams(params);
        Gson gson = new Gson();
        // The body is the JSON form of the sorted map, so the keys go out in alphabetical order
        // together with whatever HeadParamsUtils added.
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), gson.toJson(params));

        mDisposables.add(RxUtils.rx(this, 2, appApi.postPay(body), new OnNextOnError<Response>() {
            @Override
            public void onError(Response response) {
                LogUtils.i(TAG, "postPay,onError :" + response.msg);
                ToastUtil.getInstance().showAsCenter(response.getMsg());
            }

            @Override
            public void onNext(Response response) {
                LogUtils.i(TAG, "postPay,onNext :" + response.data);
                if (response.code == 2000) {
                    if (response.data != null && !TextUtils.isEmpty(response.data.toString())) {
                        Gson gson = new Gson();
                        PayBean payBean = GsonTools.fromJson(gson.toJson(response.data), PayBean.class);
                        if (payBean != null) {
                            startPay(payBean);
                        }
                    }
                } else if (response.code == 4479) {
                    showRealNameTips();
                } else {
                    ToastUtil.getInstance().showAsCenter(response.getMsg());
                }
            }
        }));
    }

    private void showRealNameTips() {
        new CommonDialog.Builder<>()
                .layoutId(R.layout.dialog_pay_cancel)
                .setCancelable(true)
                .intercept((CommonDialog.GeneralDialogEvent<DialogPayCancelBinding>) binding -> {
                    binding.tvTitle.setText("请先实名认证");
                    binding.tvCancel.setText("取消");
                    binding.tvSure.setText("去认证");
                })
                .addClickViews(R.id.tv_cancel, R.id.tv_sure)
                .callbackClickOn((dialog, view) -> {
                    // Both buttons dismiss the dialog; the verify button opens RealProveActivity
                    // first.
                    if (view.getId() == R.id.tv_sure) {//去认证

                        RealProveActivity.startRealProveActivity(PaymentActivity.this);

                    }
                    dialog.dismiss();
                }).getDefault(PaymentActivity.this).show();
    }

    private void startPay(PayBean payBean) {
        String requestUrl = payBean.getRequest_url();
        String sdkCode = payBean.getSdk_code();
        LogUtils.i(TAG, "sdkCode:" + sdkCode + "--requestUrl :" + requestUrl);
        // Both fields must be non-empty, and an unknown sdk code does nothing. WEB_URL uses the
        // URL as it is, while ALI_APP first decrypts it with AesUtil.slDecrypt and skips payment
        // if that gives an empty string.
        if (!TextUtils.isEmpty(sdkCode) && !TextUtils.isEmpty(requestUrl)) {
            if (sdkCode.equals("WEB_URL")) {
                goWebPay(requestUrl);
            } else if (sdkCode.equals("ALI_APP")) {
                String slDecrypt = AesUtil.slDecrypt(requestUrl);
                LogUtils.i(TAG, "slDecrypt :" + slDecrypt);
                if (!TextUtils.isEmpty(slDecrypt)) {
                    aliPay(slDecrypt);
                }
            }
        }
    }

    /**
     * Bound to the main looper, so the result produced on aliPay's background thread is handled
     * where views can be updated and finish can be called.
     */
    private Handler handler = new Handler(Looper.getMainLooper()) {

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case WHAT_PAY_FLAG:
                    PayResult payResult = new PayResult((String) msg.obj);
                    String result = payResult.getResultStatus();
                    LogUtils.i(TAG, "resultStatus:" + result);
                    // 9000 shows success and closes the screen without opening
                    // PaySuccessResultActivity. 8000 keeps the screen open while the result is
                    // pending. Any other status shows a failure toast with the memo.
                    if (TextUtils.equals(result, "9000")) {
                        ToastUtil.getInstance().show("支付成功");
                        finish();
                    } else if (TextUtils.equals(result, "8000")) {
                        ToastUtil.getInstance().show("支付结果确认中");
                    } else {
                        ToastUtil.getInstance().show("支付失败 " + payResult.getMemo());
                    }
                    break;
            }
        }
    };

    /**
     * 调支付宝支付
     */
    private void aliPay(String aliPayInfo) {
        LogUtils.i(TAG, "开始支付宝支付 :" + aliPayInfo);
        // PayTask.pay blocks until the Alipay flow returns, so it runs on AsyncTask's shared
        // executor and its result string is posted back to handler.
        AsyncTask.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    LogUtils.i(TAG, "开始支付宝支付 AsyncTask");
                    //构造PayTask 对象
                    PayTask alipay = new PayTask(PaymentActivity.this);
                    //调用支付接口，获取支付结果
                    Message message = handler.obtainMessage();
                    message.what = WHAT_PAY_FLAG;
                    message.obj = alipay.pay(aliPayInfo, true);
                    message.sendToTarget();
                } catch (Exception e) {
                    // A failure here is only logged and no message is sent, so the user sees no
                    // toast for it.
                    LogUtils.i(TAG, "aliPay:" + e.toString());
                }
            }
        });
    }

    /** 拉起浏览器H5收银台支付 **/
    public void goWebPay(String requestUrl) {
        //使用Action启动一个浏览器
        Intent intent = new Intent();
        // The URL opens in whichever app handles ACTION_VIEW. The outcome is picked up by
        // getOrderDetail when this screen resumes.
        intent.setAction(Intent.ACTION_VIEW);
        Uri content_url = Uri.parse(requestUrl);
        intent.setData(content_url);
        startActivity(intent);
    }
}
