/*
 * Lists the current user's collections in a two-column grid with pull-to-refresh and load-more.
 * refreshData clears the list and resets page to 1, while loadMore increments page; both then call
 * updateListData, which asks for 10 items and appends any results to dataList. That list is shared
 * with CollectionAdapter, which sits inside a header/footer wrapper. getDataSuccess and
 * getDataFail use page == 1 to tell a refresh from a load-more, finish that state, show content or
 * an empty view, and switch load-more on or off. Tapping an item with non-zero status opens its
 * detail screen.
 */
package com.belvira.nft.ui.main.collection;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;

import com.google.gson.Gson;
import com.hs.redbox.R;
import com.hs.redbox.databinding.FragmentCollectionBinding;
import com.braritec.android.basic.base.BaseFragment;
import com.braritec.android.basic.mvp.IPresenter;
import com.braritec.android.basic.qmui.QMUIDisplayHelper;
import com.braritec.android.basic.util.ClickUtils;
import com.braritec.android.basic.util.LogUtils;
import com.braritec.android.basic.util.ToastUtil;
import com.braritec.android.ui.view.refresh.PtrDefaultHandler;
import com.braritec.android.ui.view.refresh.PtrFrameLayout;
import com.braritec.android.ui.view.refresh.loadmore.OnLoadMoreListener;
import com.braritec.android.ui.view.refresh.recyclerview.RecyclerAdapterWithHF;
import com.belvira.nft.adapter.CollectionAdapter;
import com.belvira.nft.bean.MyCollectionBean;
import com.belvira.nft.bean.MyCollectionListBean;
import com.belvira.nft.interfaces.OnRecyclerItemIntParamClickListener;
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

public class MyCollectionFragment extends BaseFragment<FragmentCollectionBinding, IPresenter> implements View.OnClickListener {

    private CompositeDisposable mDisposables;
    private AppApi appApi;

    /**
     * The same list instance is handed to CollectionAdapter. It is only changed in place with
     * clear and addAll and then notified, so the adapter always sees the current items.
     */
    private List<MyCollectionListBean> dataList = new ArrayList<>();

    private CollectionAdapter adapter;
    private RecyclerAdapterWithHF mReAdapter;
    /**
     * Page numbers start at 1; getDataSuccess and getDataFail use page == 1 to choose refresh
     * handling over load-more handling.
     */
    private int page = 1;


    @Override
    public boolean needSuperTitle() {
        return false;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {

        mDisposables = new CompositeDisposable();
        appApi = RetrofitHelper.getInstance().create(AppApi.class);

        mBinding.tvRecord.setOnClickListener(this);
        addSupperTitle();
        initView();
    }


    /**
     * The title height is the status bar height plus the y116 dimension; for example, 60 px plus
     * 116 px gives 176 px. The cast requires clTitle to have LinearLayout parameters.
     */
    private void addSupperTitle() {
        int top = QMUIDisplayHelper.getStatusBarHeight(getActivity());
        int title = getResources().getDimensionPixelOffset(R.dimen.y116);
        int titleHeihgt = top + title;
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) mBinding.clTitle.getLayoutParams();
        params.height = titleHeihgt;
        mBinding.clTitle.setLayoutParams(params);
    }


    private void initView() {
        adapter = new CollectionAdapter(getContext(), dataList);
        adapter.setRecyclerItemClickListener(new OnRecyclerItemIntParamClickListener() {
            @Override
            public void onItemClick(int position) {
                if (dataList == null || dataList.size() == 0)
                    return;
                // Items whose status is 0 ignore taps.
                if (dataList.get(position).getStatus() != 0) {
                    // jump collection detail
                    MyCollectionDetailActivity.startCollectionDetailActivity(mContext, dataList.get(position).getId());
                }
            }
        });
        GridLayoutManager manager = new GridLayoutManager(getContext(), 2);
        mBinding.recyclerView.setLayoutManager(manager);
        // The grid is given the wrapper, not CollectionAdapter itself, while changes are still
        // notified on the inner adapter.
        mReAdapter = new RecyclerAdapterWithHF(adapter);
        mBinding.recyclerView.setAdapter(mReAdapter);

        mBinding.ptrRecyclerViewFrame.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // Pull-to-refresh passes false, so an empty first page shows the empty view
                // without a toast.
                refreshData(false);
            }
        });

        mBinding.ptrRecyclerViewFrame.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void loadMore() {
                // page advances before the request. If that page fails or is empty, getDataFail
                // turns load-more off, and only a successful first page turns it back on.
                page += 1;
                updateListData(false);
            }
        });
        // Loads the first page as soon as the view is set up.
        refreshData(false);
    }


    /**
     * Clearing and notifying before the request empties the grid at once. showMsg is passed
     * through to getDataFail to decide whether an empty result also shows a toast.
     */
    public void refreshData(boolean showMsg) {
        dataList.clear();
        adapter.notifyDataSetChanged();
        page = 1;
        updateListData(showMsg);
    }


    /**
     * Reloads only when nothing is loaded; a filled list is left as it is.
     */
    public void emptyReFreshData() {
        if (dataList != null && dataList.size() == 0) {
            refreshData(false);
        }
    }

    @Override
    public void setData(@Nullable Object data) {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_record:
                CollectionRecordActivity.startCollectionRecordActivity(mContext);
                break;
            default:
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mDisposables != null) {
            mDisposables.dispose();
        }
    }


    @Override
    public int initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return R.layout.fragment_collection;
    }


    private void updateListData(boolean showMsg) {
        SortedMap<String, Object> map = new TreeMap<>();

        map.put("page", page);
        // The page size is fixed at 10, while page comes from the refresh or load-more path.
        map.put("page_size", 10);

        HeadParamsUtils.setmParams(map);

        mDisposables.add(RxUtils.rx(appApi.getMyCollectionList(map), new OnNextOnError<Response>() {
            @Override
            public void onError(Response response) {
                LogUtils.e(TAG, "getMyCollectionList,onError :" + response.msg);
                // A failed request resets the count label to its zero form.
                mBinding.tvCount.setText("\uff080\u4ef6\uff09");
                getDataFail(showMsg);
            }

            @Override
            public void onNext(Response response) {
                LogUtils.e(TAG, "getMyCollectionList,onNext :" + response.data);
                if (response.code == 2000) {
                    MyCollectionBean bean = GsonTools.fromJson(new Gson().toJson(response.data), MyCollectionBean.class);
                    // The count label shows the server's total count, not the number of items
                    // loaded so far.
                    if (bean != null && bean.getCount() > 0) {
                        mBinding.tvCount.setText("\uff08" + bean.getCount() + "\u4ef6\uff09");
                    } else {
                        mBinding.tvCount.setText("\uff080\u4ef6\uff09");
                    }
                    // An empty or missing list goes to getDataFail. On page 1 this shows the empty
                    // view; on later pages it only ends load-more.
                    if (bean != null && bean.getList() != null && bean.getList().size() > 0) {
                        dataList.addAll(bean.getList());
                        adapter.notifyDataSetChanged();
                        getDataSuccess();
                    } else {
                        getDataFail(showMsg);
                    }
                } else {
                    mBinding.tvCount.setText("\uff080\u4ef6\uff09");
                    getDataFail(showMsg);
                }
            }
        }));
    }

    /**
     * get data success
     */
    public void getDataSuccess() {
        mBinding.emptyview.showContent();
        // For a first page, the method ends the refresh, re-enables load-more and clears the
        // footer text. For later pages, it only completes the load-more.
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
     * get data fail
     */
    public void getDataFail(boolean showMsg) {
        // For a first page, the refresh ends, load-more is disabled, and an empty view with a
        // retry button appears. Retry calls refreshData(true), so a second empty result also shows
        // a toast.
        if (page == 1) {
            mBinding.ptrRecyclerViewFrame.refreshComplete();
            mBinding.ptrRecyclerViewFrame.setLoadMoreEnable(false);
            mBinding.emptyview.empty()
                    .setEmptyDrawable(R.mipmap.default_bg_empty)
                    .setEmptyText(getResources().getString(R.string.empty_str2))
                    .setButtonStatus(View.VISIBLE)
                    .setOnClickListener(new ClickUtils.OnDebouncingClickListener() {
                        @Override
                        public void onDebouncingClick(View v) {
                            refreshData(true);
                        }
                    })
                    .show();
            if (showMsg) {
                ToastUtil.getInstance().showAsCenter(getResources().getString(R.string.empty_str3));
            }
        } else {
            // For a later page, the method only disables load-more; items already loaded stay in
            // the grid.
            mBinding.ptrRecyclerViewFrame.setLoadMoreEnable(false);
        }
    }
}
