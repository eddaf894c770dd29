/*
 * Shows system notifications in a pull-to-refresh list that loads 20 items per page. initRecycle
 * wraps the adapter, registers the refresh handler (clear the list, back to page 1) and the
 * load-more handler (next page), then loads the first page. updateListData appends each page to
 * the shared dataList. It then calls getDataSuccess or getDataFail, which use the current page to
 * decide between ending a refresh or a load-more and showing the empty view. Pending requests are
 * disposed in onDestroy.
 */
package com.belvira.nft.ui.main.my;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.Gson;
import com.hs.redbox.R;
import com.hs.redbox.databinding.RefreshRecycleBinding;
import com.braritec.android.basic.base.BaseActivity;
import com.braritec.android.basic.mvp.IPresenter;
import com.braritec.android.basic.util.LogUtils;
import com.braritec.android.basic.util.ToastUtil;
import com.braritec.android.ui.view.refresh.PtrDefaultHandler;
import com.braritec.android.ui.view.refresh.PtrFrameLayout;
import com.braritec.android.ui.view.refresh.loadmore.OnLoadMoreListener;
import com.braritec.android.ui.view.refresh.recyclerview.RecyclerAdapterWithHF;
import com.belvira.nft.adapter.SystemNotificationAdapter;
import com.belvira.nft.bean.SystemMsgBean;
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
 * 系统通知
 */
public class SystemNotificationActivity extends BaseActivity<RefreshRecycleBinding, IPresenter>
        implements View.OnClickListener {




    private AppApi appApi;// 请求工具类
    private CompositeDisposable mDisposables;// 请求监听，退出页面时取消

    private SystemNotificationAdapter adapter;//适配器
    private RecyclerAdapterWithHF mReAdapter;
    /**
     * Passed to the adapter; the code changes this list in place and then calls
     * notifyDataSetChanged.
     */
    private List<SystemMsgBean.ListBean> dataList = new ArrayList<>();
    /**
     * Page numbers start at 1; the value decides whether a result is treated as a refresh or as a
     * load-more.
     */
    private int page = 1;
    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.refresh_recycle;
    }

    public static void startSystemNotificationActivity(Context context) {
        Intent mIntent = new Intent(context, SystemNotificationActivity.class);
        context.startActivity(mIntent);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        titleBinding.tvTitle.setText("系统通知");

        appApi = RetrofitHelper.getInstance().create(AppApi.class);
        mDisposables = new CompositeDisposable();


        initRecycle();
    }


    private void initRecycle() {

        adapter = new SystemNotificationAdapter(dataList);

        mBinding.recyclerView.setLayoutManager(new LinearLayoutManager(this));

        mReAdapter = new RecyclerAdapterWithHF(adapter);

        mBinding.recyclerView.setAdapter(mReAdapter);

        mBinding.ptrRecyclerViewFrame.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // The list is cleared and redrawn before page is reset, so a refresh never appends
                // to old rows.
                dataList.clear();
                adapter.notifyDataSetChanged();
                page = 1;
                updateListData();
            }
        });
        mBinding.ptrRecyclerViewFrame.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void loadMore() {
                // The page is advanced before the request and is not changed back if the request
                // fails.
                page++;
                updateListData();
            }
        });

        updateListData();
    }

    private void updateListData() {
        SortedMap<String, Object> map = new TreeMap<>();
        map.put("page", page);
        map.put("page_size", 20);
        HeadParamsUtils.setmParams(map);
        AppApi appApi = RetrofitHelper.getInstance().create(AppApi.class);
        mDisposables.add(RxUtils.rx(appApi.getSystemMsg(map), new OnNextOnError<Response>() {
            @Override
            public void onNext(Response response) {
                // A page counts as a success only with code 2000, non-empty data and a non-empty
                // list. The data is turned back into JSON and parsed as SystemMsgBean. An empty
                // list is handled as a failure, so running past the last page stops load-more.
                if (response.code == 2000 && response.data != null && !TextUtils.isEmpty(response.data.toString())) {
                    LogUtils.i(TAG, "getSystemMsg,onNext:" + response.data);
                    SystemMsgBean systemMsgBean = GsonTools.fromJson(new Gson().toJson(response.data), SystemMsgBean.class);
                    if (systemMsgBean != null && systemMsgBean.getList() != null && systemMsgBean.getList().size() > 0) {
                        dataList.addAll(systemMsgBean.getList());
                        adapter.notifyDataSetChanged();
                        getDataSuccess();
                    } else {
                        getDataFail();
                    }
                } else {
                    ToastUtil.getInstance().show(response.getMsg());
                    getDataFail();
                }
            }

            @Override
            public void onError(Response response) {
                ToastUtil.getInstance().showAsCenter(response.getMsg());
                getDataFail();
            }
        }));
    }

    /**
     * On page 1 this ends the pull refresh, turns load-more back on and clears the footer text.
     * Later pages only complete the load-more.
     */
    public void getDataSuccess() {
        mBinding.emptyview.showContent();
        if (page == 1) {
            mBinding.ptrRecyclerViewFrame.refreshComplete();
            mBinding.ptrRecyclerViewFrame.setLoadMoreEnable(true);
            mBinding.ptrRecyclerViewFrame.loadMoreComplete(true);
            mBinding.ptrRecyclerViewFrame.setFootText("");
        } else {
            mBinding.ptrRecyclerViewFrame.loadMoreComplete(true);
        }
    }

    /**
     * A failed first page ends the refresh, disables load-more and shows the empty view with no
     * button. A failed later page only disables load-more and keeps the rows already shown.
     */
    public void getDataFail() {
        if (page == 1) {
            mBinding.ptrRecyclerViewFrame.refreshComplete();
            mBinding.ptrRecyclerViewFrame.setLoadMoreEnable(false);
            mBinding.emptyview.empty().setEmptyDrawable(R.mipmap.default_bg_empty)
                    .setEmptyText(getResources().getString(R.string.empty_str2))
                    .setButtonStatus(View.GONE).show();
        } else {
            mBinding.ptrRecyclerViewFrame.setLoadMoreEnable(false);
        }
    }


    @Override
    protected void
    onDestroy() {
        super.onDestroy();
        // Disposing here stops late callbacks from changing the list or views after the screen is
        // gone.
        if (mDisposables != null) {
            mDisposables.dispose();
        }
    }

    @Override
    public void onClick(View v) {
        // No view ids are handled, so clicks routed here do nothing.
        switch (v.getId()) {


        }
    }

    @Override
    public boolean needSuperTitle() {
        return true;
    }
}
