/*
 * Shows a paged list of notice articles in a pull-to-refresh RecyclerView and opens a tapped
 * item's web_url in WebActivity. initRecycle wires the adapter and the refresh and load-more
 * handlers, then triggers the first load. Every load goes through updateListData, which fetches
 * the page held in `page` and appends the results to dataList. NoticeListAdapter holds that same
 * list, so it is changed in place and each change is followed by notifyDataSetChanged.
 * getDataSuccess and getDataFail then settle the refresh frame and the empty view, branching on
 * whether the request was for page 1.
 */
package com.belvira.nft.ui.main.home;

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
import com.braritec.android.ui.view.refresh.PtrDefaultHandler;
import com.braritec.android.ui.view.refresh.PtrFrameLayout;
import com.braritec.android.ui.view.refresh.loadmore.OnLoadMoreListener;
import com.braritec.android.ui.view.refresh.recyclerview.RecyclerAdapterWithHF;
import com.belvira.nft.adapter.NoticeListAdapter;
import com.belvira.nft.bean.ArticeListBean;
import com.belvira.nft.interfaces.OnRecyclerItemClickListener;
import com.belvira.nft.net.AppApi;
import com.belvira.nft.net.Response;
import com.belvira.nft.net.RetrofitHelper;
import com.belvira.nft.net.rx.RxUtils;
import com.belvira.nft.net.rx.callback.OnNextOnError;
import com.belvira.nft.net.utils.GsonTools;
import com.belvira.nft.ui.web.WebActivity;
import com.belvira.nft.utils.HeadParamsUtils;
import com.belvira.nft.utils.SaveBeanUtils;

import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.List;
import java.util.SortedMap;
import java.util.TreeMap;

/**
 * 公告列表页
 */
public class NoticeListActivity extends BaseActivity<RefreshRecycleBinding, IPresenter> implements View.OnClickListener {

    /**
     * Created in initData before initRecycle runs, which matters because initRecycle sends the
     * first request.
     */
    private AppApi appApi;
    /**
     * Collects every request's subscription so onDestroy can dispose them all at once.
     */
    private CompositeDisposable mDisposables;

    public static void startNoticeListActivity(Context context){
        context.startActivity(new Intent(context,NoticeListActivity.class));
    }

    /**
     * 1-based page number sent with each request; it is reset to 1 on refresh and raised by one on
     * each load-more.
     */
    private int page = 1;

    private NoticeListAdapter adapter;
    private RecyclerAdapterWithHF mReAdapter;
    /**
     * Handed to the adapter once and never replaced, only cleared and appended, so the adapter
     * always sees the same instance.
     */
    private List<ArticeListBean> dataList = new ArrayList<>();


    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.refresh_recycle;
    }

    @Override
    public boolean needSuperTitle() {
        return true;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        titleBinding.tvTitle.setText("公告列表");

        appApi = RetrofitHelper.getInstance().create(AppApi.class);
        mDisposables = new CompositeDisposable();

        initRecycle();
    }

    private void initRecycle(){
        adapter = new NoticeListAdapter(this,dataList);
        adapter.setRecyclerItemClickListener(new OnRecyclerItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                // Only items with a non-empty web_url open WebActivity, which gets the item's URL
                // and title.
                if(dataList !=null && dataList.size()>0&&!TextUtils.isEmpty(dataList.get(position).getWeb_url())){
                    WebActivity.startWebActivity(NoticeListActivity.this,dataList.get(position).getWeb_url(), dataList.get(position).getTitle());
                }
            }
        });
        mBinding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The RecyclerView gets the RecyclerAdapterWithHF wrapper, but data changes are announced
        // on the inner NoticeListAdapter.
        mReAdapter = new RecyclerAdapterWithHF(adapter);
        mBinding.recyclerView.setAdapter(mReAdapter);
        //下拉刷新
        mBinding.ptrRecyclerViewFrame.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // Clearing and resetting page to 1 before loading makes the refreshed first page
                // replace the old rows instead of duplicating them.
                dataList.clear();
                adapter.notifyDataSetChanged();
                page = 1;
                updateListData();
            }
        });
        //加载更多
        mBinding.ptrRecyclerViewFrame.setOnLoadMoreListener(new OnLoadMoreListener() {

            @Override
            public void loadMore() {
                // Moves to the next page before loading; with 10 rows per page, the third
                // load-more asks for page 4, which is rows 31 to 40.
                page++;
                updateListData();
            }
        });
        // Initial load of page 1, made without a pull gesture.
        updateListData();
    }

    private void updateListData(){

        // The TreeMap keeps the keys in sorted order (category_id, page, page_size) when the map
        // is passed to HeadParamsUtils.setmParams and then to the request.
        SortedMap<String, Object> map = new TreeMap<String, Object>();
        // Falls back to 0 when no positive notice category id is known.
        map.put("category_id", getSystemNoticeCategoryId());
        map.put("page", page);
        map.put("page_size", 10);
        HeadParamsUtils.setmParams(map);
        mDisposables.add(RxUtils.rx(appApi.getArticleList(map), new OnNextOnError<Response>() {
            @Override
            public void onError(Response response) {
                getDataFail();
            }

            @Override
            public void onNext(Response response) {
                // Only code 2000 counts as success, and any other code is handled like a transport
                // error. The data is re-serialized with Gson and parsed as an array of
                // ArticeListBean.
                if (response.code == 2000) {
                    String dataJson = new Gson().toJson(response.data);
                    List<ArticeListBean> dataBeans = GsonTools.getBeanInArrayData(dataJson, ArticeListBean.class);
                    // An empty or unparseable page is treated as a failure, so the end of the list
                    // turns load-more off through getDataFail.
                    if (dataBeans != null && dataBeans.size() > 0) {
                        dataList.addAll(dataBeans);
                        adapter.notifyDataSetChanged();
                        getDataSuccess();
                    }else{
                        getDataFail();
                    }
                } else {
                    getDataFail();
                }
            }
        }));
    }

    /**
     * Reads the system notice category id from the saved app init info and returns 0 if that info,
     * its article part or a positive id is missing.
     */
    private int getSystemNoticeCategoryId(){
        if(SaveBeanUtils.getInstance().getAppInitInfoBean() !=null
                && SaveBeanUtils.getInstance().getAppInitInfoBean().getArticle() !=null
                && SaveBeanUtils.getInstance().getAppInitInfoBean().getArticle().getSystem_notice_category_id()>0){
            return SaveBeanUtils.getInstance().getAppInitInfoBean().getArticle().getSystem_notice_category_id();
        }
        return 0 ;
    }

    public void getDataSuccess() {
        mBinding.emptyview.showContent();
        // For page 1 this ends the pull-to-refresh and turns load-more back on, which an earlier
        // failure may have switched off. Later pages only end the load-more state.
        if (page == 1) {
            mBinding.ptrRecyclerViewFrame.refreshComplete();
            mBinding.ptrRecyclerViewFrame.setLoadMoreEnable(true);
            mBinding.ptrRecyclerViewFrame.loadMoreComplete(true);
            mBinding.ptrRecyclerViewFrame.setFootText("");

        } else {
            mBinding.ptrRecyclerViewFrame.loadMoreComplete(true);
        }
    }

    public void getDataFail() {
        // On page 1 the list is empty, so the empty view is shown. On later pages the existing
        // rows stay and load-more is disabled so no further pages are requested.
        if (page == 1) {
            mBinding.ptrRecyclerViewFrame.refreshComplete();
            mBinding.ptrRecyclerViewFrame.setLoadMoreEnable(false);

            mBinding.emptyview.empty()
                    .setEmptyDrawable(R.mipmap.default_bg_empty)
                    .setEmptyText(getResources().getString(R.string. empty_str2))
                    .setButtonStatus(View.GONE)
                    .show();

        } else {
            mBinding.ptrRecyclerViewFrame.setLoadMoreEnable(false);
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Disposing cancels pending requests so their callbacks cannot touch the binding after the
        // activity is gone.
        if (mDisposables != null) {
            mDisposables.dispose();
        }
    }

    @Override
    public void onClick(View v) {
        v.getId();
    }
}
