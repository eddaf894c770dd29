/*
 * Shows one paged, pull-to-refresh list of orders, filtered by the type argument that newInstance
 * stores. updateListData maps the type to an order-type code, requests the current page ten at a
 * time and appends the results to dataList; getDataSuccess and getDataFail then update the refresh
 * frame, load-more state and empty view. Pull-to-refresh and refreshListData clear the list and
 * start again at page 1, while load-more advances the page. After each non-empty load, a
 * CountDownTimer runs for the largest countdown and lowers every order's countdown by one each
 * second, redrawing the list on every tick.
 */
package com.belvira.nft.ui.main.my;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.Gson;
import com.hs.redbox.R;
import com.hs.redbox.databinding.RefreshRecycleBinding;
import com.braritec.android.basic.base.BaseFragment;
import com.braritec.android.basic.mvp.IPresenter;
import com.braritec.android.basic.util.LogUtils;
import com.braritec.android.basic.util.ToastUtil;
import com.braritec.android.ui.view.refresh.PtrDefaultHandler;
import com.braritec.android.ui.view.refresh.PtrFrameLayout;
import com.braritec.android.ui.view.refresh.loadmore.OnLoadMoreListener;
import com.braritec.android.ui.view.refresh.recyclerview.RecyclerAdapterWithHF;
import com.belvira.nft.adapter.OrderAdapter;
import com.belvira.nft.bean.OrderBean;
import com.belvira.nft.config.CommonConfig;
import com.belvira.nft.interfaces.OnRecyclerItemClickListener;
import com.belvira.nft.net.AppApi;
import com.belvira.nft.net.Response;
import com.belvira.nft.net.RetrofitHelper;
import com.belvira.nft.net.rx.RxUtils;
import com.belvira.nft.net.rx.callback.OnNextOnError;
import com.belvira.nft.net.utils.GsonTools;
import com.belvira.nft.utils.HeadParamsUtils;

import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.List;
import java.util.SortedMap;
import java.util.TreeMap;

/**
 * 订单页面
 */
public class OrderPage extends BaseFragment<RefreshRecycleBinding, IPresenter> {
    private RecyclerAdapterWithHF mReAdapter;
    /**
     * The same list instance is given to OrderAdapter, so changes here must be followed by
     * notifyDataSetChanged.
     */
    private List<OrderBean> dataList = new ArrayList<>();
    private String type;
    /**
     * One-based page number sent to the server; 1 also tells the result handlers to treat the load
     * as a fresh list.
     */
    private int page = 1;
    /**
     * Largest countdown seen so far, in one-second timer ticks; it is lowered by one on each tick
     * and raised again by later loads.
     */
    private int time = 0;
    private CompositeDisposable mDisposables;
    private OrderAdapter adapter;
    /**
     * At most one timer is tracked; startTimer replaces it and onDestroy cancels it.
     */
    private CountDownTimer mTimer;

    /**
     * Pages must be created here, because initData reads type from the arguments; with no
     * arguments type stays null and updateListData would throw on type.equals.
     */
    public static OrderPage newInstance(String type) {
        Bundle args = new Bundle();
        args.putString("type", type);
        OrderPage fragment = new OrderPage();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public void setData(@Nullable Object data) {

    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        mDisposables = new CompositeDisposable();
        mBinding.rootView.setBackgroundColor(getResources().getColor(R.color.grey_f6f7f9));
        mBinding.recyclerView.setBackgroundColor(getResources().getColor(R.color.grey_f6f7f9));
        mBinding.ptrRecyclerViewFrame.setBackgroundColor(getResources().getColor(R.color.grey_f6f7f9));
        Bundle bundle = getArguments();
        if (bundle != null) {
            // If the key is missing, type falls back to PAGE_COLLECTION, which matches no order
            // filter and so requests the "0" type.
            type = bundle.getString("type", CommonConfig.PAGE_COLLECTION);
        }

        // The adapter receives the shared list and the page type.
        adapter = new OrderAdapter(getActivity(), dataList, type);
        adapter.setRecyclerItemClickListener(new OnRecyclerItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {

            }
        });


        mBinding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        //初始化适配器
        mReAdapter = new RecyclerAdapterWithHF(adapter);
        mBinding.recyclerView.setAdapter(mReAdapter);
        mBinding.ptrRecyclerViewFrame.setPtrHandler(new PtrDefaultHandler() {

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // The list is cleared before reloading because onNext always appends.
                dataList.clear();
                adapter.notifyDataSetChanged();
                page = 1;
                updateListData();
            }
        });
        mBinding.ptrRecyclerViewFrame.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void loadMore() {
                // The page number is advanced before the request, so the response is appended
                // after the existing rows.
                page = page + 1;
                updateListData();
            }
        });
        // The first page loads as soon as the view is set up.
        updateListData();
        initListener();
    }

    @Override
    public boolean needSuperTitle() {
        return false;
    }

    @Override
    public int initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return R.layout.refresh_recycle;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mDisposables != null) {
            mDisposables.dispose();
        }

        // Cancelling stops ticks from changing dataList and the adapter after the fragment is
        // destroyed.
        if (mTimer != null) {
            mTimer.cancel();
            mTimer = null;
        }
    }

    private void updateListData() {
        SortedMap<String, Object> params = new TreeMap<>();
        // Order-type codes are 0 all, 1 unpaid, 2 paid, 3 cancelled; an unmatched type keeps "0".
        String orderType = "0";
        if (this.type.equals(CommonConfig.ORDER_PAGE_ALL)) {
            orderType = "0";
        } else if (this.type.equals(CommonConfig.ORDER_PAGE_NOT_PAY)) {
            orderType = "1";
        } else if (this.type.equals(CommonConfig.ORDER_PAGE_ALREADY_PAY)) {
            orderType = "2";
        } else if (this.type.equals(CommonConfig.ORDER_PAGE_ALREADY_CANCEL)) {
            orderType = "3";
        }
        params.put("type", orderType);
        params.put("page", page);
        params.put("page_size", 10);

        HeadParamsUtils.setmParams(params);
        // A new API instance is created for each request; the subscription joins mDisposables, so
        // onDestroy can cancel it.
        mDisposables.add(RxUtils.rx(RetrofitHelper.getInstance().create(AppApi.class).getOrderList(params), new OnNextOnError<Response>() {
            @Override
            public void onError(Response error) {
                ToastUtil.getInstance().showAsCenter(error.getMsg());
                LogUtils.i(TAG, "getOrderList，onError" + error.data);
                getDataFail();
            }

            @Override
            public void onNext(Response response) {
                LogUtils.i(TAG, "页面" + OrderPage.this.type + ",getOrderList，onNext" + response.data);
                // Only code 2000 counts as success; any other code goes to getDataFail and shows
                // the server's message.
                if (response.code == 2000) {
                    // response.data is turned back into JSON and parsed as a list of OrderBean.
                    List<OrderBean> orderBeanList = GsonTools.getBeanInArrayData(new Gson().toJson(response.data), OrderBean.class);
                    // An empty page is handled as a failure: on page 1 the empty view appears, and
                    // on later pages load-more is switched off.
                    if (orderBeanList != null && orderBeanList.size() > 0) {
                        dataList.addAll(orderBeanList);
                        adapter.notifyDataSetChanged();


                        // Scans the whole list, including earlier pages, and keeps the maximum.
                        // For example, countdowns of 30, 120 and 45 with time at 0 set time to
                        // 120.
                        for (int i = 0; i < dataList.size(); i++) {
                            if (dataList.get(i).getCountdown() > time) {
                                time = dataList.get(i).getCountdown();
                            }
                        }

                        // A new timer is started after every non-empty load, so all rows, old and
                        // new, keep counting down.
                        startTimer(time);
                        getDataSuccess();
                    } else {
                        getDataFail();
                    }

                } else {
                    getDataFail();
                    ToastUtil.getInstance().showAsCenter(response.getMsg());
                }
            }
        }));
    }

    private void getDataSuccess() {
        mBinding.emptyview.showContent();
        // A first-page load ends the pull animation, turns load-more back on after an earlier
        // failure and clears the footer text.
        if (page == 1) {
            mBinding.ptrRecyclerViewFrame.refreshComplete();
            mBinding.ptrRecyclerViewFrame.setLoadMoreEnable(true);
            mBinding.ptrRecyclerViewFrame.loadMoreComplete(true);
            mBinding.ptrRecyclerViewFrame.setFootText("");
        } else {
            mBinding.ptrRecyclerViewFrame.loadMoreComplete(true);
        }
    }

    private void getDataFail() {
        if (page == 1) {
            // On page 1 the empty view replaces the list and load-more is turned off; on later
            // pages only load-more is turned off, which keeps the rows already loaded.
            mBinding.emptyview.empty().setEmptyDrawable(R.mipmap.default_bg_empty).setEmptyText(getResources().getString(R.string.empty_str2)).setButtonStatus(View.GONE).show();
            mBinding.ptrRecyclerViewFrame.refreshComplete();
            mBinding.ptrRecyclerViewFrame.setLoadMoreEnable(false);
        } else {
            mBinding.ptrRecyclerViewFrame.setLoadMoreEnable(false);
        }
    }

    /**
     * Called by MyOrderActivity on its refresh event; it does the same as pull-to-refresh without
     * going through the refresh frame.
     */
    public void refreshListData() {
        page = 1;
        if (dataList != null) {
            dataList.clear();
            adapter.notifyDataSetChanged();
        }
        updateListData();
    }

    private void startTimer(int time) {
        // Returns before touching mTimer, so a zero or negative time leaves any running timer as
        // it is.
        if (time <= 0) {
            return;
        }
        if (mTimer != null) {
            mTimer.cancel();
            mTimer = null;
        }
        // Runs for time seconds plus one extra second, ticking every 1000 ms; for time = 120 that
        // is 121000 ms.
        mTimer = new CountDownTimer(time * 1000 + 1000, 1000) {

            @Override
            public void onTick(long millisUntilFinished) {
                // Ticks are ignored once the host activity is gone or finishing.
                if (getActivity() != null && !getActivity().isFinishing()) {
                    if (adapter != null) {
                        // time is lowered along with the rows, so the next load's maximum compares
                        // against the remaining time.
                        OrderPage.this.time--;
                        for (int j = 0; j < dataList.size(); j++) {
                            // Countdowns stop at zero and never go negative.
                            if (dataList.get(j).getCountdown() >= 1) {
                                dataList.get(j).setCountdown(dataList.get(j).getCountdown() - 1);
                            }
                        }

                        // The whole list is redrawn each second so that every visible countdown
                        // updates.
                        adapter.notifyDataSetChanged();
                    }
                }

            }

            @Override
            public void onFinish() {

            }
        };
        mTimer.start();
    }

    private void initListener() {
    }
}
