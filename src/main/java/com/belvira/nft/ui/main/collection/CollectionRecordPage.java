/*
 * Shows one paged list of collection records, either received or given away, inside a
 * pull-to-refresh frame with load-more. refreshData empties the list and fetches page 1, while
 * loadMore advances the page and fetches the next one. Each response appends to dataList, which
 * the adapter shares, and then getDataSuccess or getDataFail updates the refresh frame and the
 * empty view. The page counter ties these together: page 1 means a fresh load, and anything higher
 * means an appended page. Pending requests are disposed in onDestroy.
 */
package com.belvira.nft.ui.main.collection;

import android.os.Bundle;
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
import com.braritec.android.basic.util.ToastUtil;
import com.braritec.android.ui.view.refresh.PtrDefaultHandler;
import com.braritec.android.ui.view.refresh.PtrFrameLayout;
import com.braritec.android.ui.view.refresh.loadmore.OnLoadMoreListener;
import com.braritec.android.ui.view.refresh.recyclerview.RecyclerAdapterWithHF;
import com.belvira.nft.adapter.CollectionRecordAdapter;
import com.belvira.nft.bean.CollectionRecordBean;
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

public class CollectionRecordPage extends BaseFragment<RefreshRecycleBinding, IPresenter> {
    private CompositeDisposable mDisposables;
    /**
     * List kind read from the arguments; it selects the request's type value and is also handed to
     * the adapter.
     */
    private String type;
    private RecyclerAdapterWithHF mReAdapter;
    /**
     * The same list instance the adapter displays, so it is changed in place and each change is
     * followed by notifyDataSetChanged.
     */
    public List<CollectionRecordBean> dataList = new ArrayList<>();
    private CollectionRecordAdapter adapter;
    /**
     * 1-based page number sent to the server; refreshData resets it and loadMore raises it.
     */
    private int page = 1;

    /**
     * Stores the list kind in the arguments, which initData reads back under the key "type".
     */
    public static CollectionRecordPage newInstance(String type) {
        Bundle args = new Bundle();
        args.putString("type", type);
        CollectionRecordPage fragment = new CollectionRecordPage();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return R.layout.refresh_recycle;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        mDisposables = new CompositeDisposable();
        mBinding.rootView.setBackgroundColor(getResources().getColor(R.color.grey_f6f7f9));
        mBinding.recyclerView.setBackgroundColor(getResources().getColor(R.color.grey_f6f7f9));
        mBinding.ptrRecyclerViewFrame.setBackgroundColor(getResources().getColor(R.color.grey_f6f7f9));
        Bundle bundle = getArguments();
        if (bundle != null) {
            // A missing "type" key falls back to the received list.
            type = bundle.getString("type", CommonConfig.ORDER_PAGE_MY_GET);
        }
        adapter = new CollectionRecordAdapter(getContext(), dataList, type);
        adapter.setRecyclerItemClickListener(new OnRecyclerItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {

            }
        });
        mBinding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // The recycler view holds this wrapper, while data changes are still reported on the inner
        // adapter.
        mReAdapter = new RecyclerAdapterWithHF(adapter);
        mBinding.recyclerView.setAdapter(mReAdapter);

        mBinding.ptrRecyclerViewFrame.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                refreshData();
            }
        });
        mBinding.ptrRecyclerViewFrame.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void loadMore() {
                // The page is raised before the request, so the fetch asks for the next page.
                page++;
                updateListData();
            }
        });
        // The first page loads as soon as the views are set up.
        refreshData();
    }

    public void refreshData() {
        // Clearing and notifying first empties the visible list before page 1 arrives.
        dataList.clear();
        adapter.notifyDataSetChanged();
        page = 1;
        updateListData();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mDisposables != null) {
            mDisposables.dispose();
        }
    }


    @Override
    public void setData(@Nullable Object data) {

    }

    @Override
    public boolean needSuperTitle() {
        return false;
    }


    private void updateListData() {
        SortedMap<String, Object> mParams = new TreeMap<>();
        // Maps the list kind to the request type: received sends "1", given away sends "2", and
        // any other value sends "0".
        String typeStr = "0";
        if (type.equals(CommonConfig.ORDER_PAGE_MY_GET)) {//我获得的
            typeStr = "1";
        } else if (type.equals(CommonConfig.ORDER_PAGE_MY_GIVE)) {//我转赠的
            typeStr = "2";
        }
        mParams.put("type", typeStr);
        mParams.put("page", page);
        // Ten records are requested per page.
        mParams.put("page_size", 10);
        HeadParamsUtils.setmParams(mParams);

        AppApi appApi = RetrofitHelper.getInstance().create(AppApi.class);
        mDisposables.add(RxUtils.rx(appApi.getCollectionRecord(mParams), new OnNextOnError<Response>() {
            @Override
            public void onError(Response response) {
                ToastUtil.getInstance().showAsCenter(response.getMsg());
                getDataFail();
            }

            @Override
            public void onNext(Response response) {
                if (response.code == 2000) {
                    // The data field is turned back into JSON and then parsed as an array of
                    // CollectionRecordBean.
                    List<CollectionRecordBean> dataBeans = GsonTools.getBeanInArrayData(new Gson().toJson(response.data), CollectionRecordBean.class);
                    // An empty or missing array goes down the failure path, which ends paging: on
                    // page 1 the empty view shows, and on later pages load-more is switched off.
                    if (dataBeans != null && dataBeans.size() > 0) {
                        dataList.addAll(dataBeans);
                        adapter.notifyDataSetChanged();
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

    /**
     * On page 1 this completes the pull refresh and switches load-more back on with an empty
     * footer, undoing what an earlier getDataFail may have turned off; later pages only complete
     * the load-more.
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
     * Any failure stops further load-more; on page 1 it also shows the empty view with the default
     * image and text and ends the refresh.
     */
    public void getDataFail() {
        if (page == 1) {
            mBinding.emptyview.empty().setEmptyDrawable(R.mipmap.default_bg_empty).setEmptyText(getResources().getString(R.string.empty_str2))
                    .setButtonStatus(View.GONE).show();
            mBinding.ptrRecyclerViewFrame.refreshComplete();
            mBinding.ptrRecyclerViewFrame.setLoadMoreEnable(false);
        } else {
            mBinding.ptrRecyclerViewFrame.setLoadMoreEnable(false);
        }
    }

}
