/*
 * One paged list tab of the home screen, used for both the featured collection and the release
 * calendar. newInstance stores the tab type in the arguments, and initData reads it, binds an
 * adapter to dataList and loads page 1. The parent's pull-to-refresh calls refreshData, and
 * load-more increments page before fetching. Each response either appends to dataList through
 * getDataSuccess or ends paging through getDataFail, and both tell the host MainActivity when a
 * first-page load is done.
 */
package com.belvira.nft.ui.main.home;

import android.os.Bundle;
import android.text.TextUtils;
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
import com.braritec.android.ui.view.refresh.loadmore.OnLoadMoreListener;
import com.braritec.android.ui.view.refresh.recyclerview.RecyclerAdapterWithHF;
import com.belvira.nft.adapter.HomePageAdapter;
import com.belvira.nft.bean.HomeCollectionBean;
import com.belvira.nft.config.CommonConfig;
import com.belvira.nft.interfaces.OnRecyclerItemIntParamClickListener;
import com.belvira.nft.net.AppApi;
import com.belvira.nft.net.Response;
import com.belvira.nft.net.RetrofitHelper;
import com.belvira.nft.net.rx.RxUtils;
import com.belvira.nft.net.rx.callback.OnNextOnError;
import com.belvira.nft.net.utils.GsonTools;
import com.belvira.nft.ui.MainActivity;
import com.belvira.nft.ui.detail.GoodsDetailsActivity;
import com.belvira.nft.ui.main.my.RealProveActivity;
import com.belvira.nft.utils.ActivityJumpUtils;
import com.belvira.nft.utils.HeadParamsUtils;
import com.belvira.nft.utils.SaveBeanUtils;

import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.List;
import java.util.SortedMap;
import java.util.TreeMap;

public class HomePage extends BaseFragment<RefreshRecycleBinding, IPresenter> {

    private CompositeDisposable mDisposables;
    private AppApi appApi;
    /**
     * Same list object that is handed to HomePageAdapter, so rows are only added or cleared here,
     * followed by notifyDataSetChanged.
     */
    private List<HomeCollectionBean.ListBean> dataList = new ArrayList<>();
    private HomePageAdapter adapter;
    private String type;
    /**
     * The page number sent to the server, starting at 1; refreshData resets it to 1, and it is
     * increased before each load-more request.
     */
    private int page = 1;

    private RecyclerAdapterWithHF mReAdapter;

    public static HomePage newInstance(String type) {
        Bundle args = new Bundle();
        args.putString("type", type);
        HomePage fragment = new HomePage();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initData(@Nullable Bundle arguments) {
        mDisposables = new CompositeDisposable();
        appApi = RetrofitHelper.getInstance().create(AppApi.class);
        // Falls back to the collection tab when no arguments or no type are present; any value
        // other than PAGE_COLLECTION is treated as the calendar.
        type = CommonConfig.PAGE_COLLECTION; // 默认 精选藏品
        Bundle bundle = getArguments();
        if (bundle != null) {
            type = bundle.getString("type", CommonConfig.PAGE_COLLECTION); // 默认 精选藏品
        }
        adapter = new HomePageAdapter(getContext(), dataList, type);
        adapter.setRecyclerItemClickListener(new OnRecyclerItemIntParamClickListener() {
            @Override
            public void onItemClick(int collectionId) {
                // Clicks need a login. A required real-name check then takes priority over opening
                // details, and a collectionId of 0 only shows an error toast and logs it.
                if (!ActivityJumpUtils.checkIsLogin(getActivity())) {
                    return;
                }
                if(SaveBeanUtils.getInstance().isCollectionNeedRealname()){
                    RealProveActivity.startRealProveActivity(getActivity());
                }else if (collectionId != 0) {
                    GoodsDetailsActivity.startGoodsDetailsActivity(getActivity(), collectionId);
                }else {
                    ToastUtil.getInstance().showAsCenter("藏品id获取失败，请重试");
                    LogUtils.e(TAG,"collectionId error:"+collectionId);
                }
            }
        });
        mBinding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mReAdapter = new RecyclerAdapterWithHF(adapter);
        mBinding.recyclerView.setAdapter(mReAdapter);

        mBinding.ptrRecyclerViewFrame.setMoveDown(false);

        mBinding.ptrRecyclerViewFrame.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void loadMore() {
                // page is bumped before the request, e.g. after page 1 succeeds the first
                // load-more asks for page 2. It is not rolled back on failure, because a failure
                // switches load-more off.
                page++;
                updateListData();
            }
        });

        refreshData();
        initListener();
    }

    public void refreshData() {
        // Clearing and notifying before the request removes the old rows at once, so page-1
        // results are not appended to stale data.
        page = 1;
        dataList.clear();
        adapter.notifyDataSetChanged();
        updateListData();
    }

    @Override
    public int initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return R.layout.refresh_recycle;
    }

    @Override
    public boolean needSuperTitle() {
        return false;
    }

    @Override
    public void setData(@Nullable Object data) {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mDisposables != null) {
            mDisposables.dispose();
        }
    }

    private void initListener() {
    }

    /**
     * 获取列表数据
     */
    private void updateListData() {
        SortedMap<String, Object> mParams = new TreeMap<>();
        // The server expects 1 for the collection tab and 2 for the calendar tab.
        mParams.put("type", type.equals(CommonConfig.PAGE_COLLECTION) ? "1" : "2");
        mParams.put("page", page);
        mParams.put("page_size", 10);
        HeadParamsUtils.setmParams(mParams);
        mDisposables.add(RxUtils.rx(appApi.getCollectionList(mParams), new OnNextOnError<Response>() {

            @Override
            public void onError(Response response) {
                getDataFail();
            }

            @Override
            public void onNext(Response response) {
                if (response.code == 2000) {
                    // A null body, empty text or an empty JSON object counts as no data and goes
                    // to getDataFail.
                    if(response.data==null || TextUtils.isEmpty(response.data.toString()) || response.data.toString().equals("{}")) {
                        getDataFail();
                    }else {
                        HomeCollectionBean listBean = GsonTools.fromJson(new Gson().toJson(response.data), HomeCollectionBean.class);
                        LogUtils.i(TAG, "bean :"+listBean+"--list :"+(listBean == null ? null : listBean.getList())
                                +"--size :"+(listBean == null || listBean.getList() == null ? 0 : listBean.getList().size()));
                        // An empty list is treated like a failure: on page 1 the empty view
                        // appears, and on later pages load-more ends.
                        if (listBean ==null || listBean.getList() == null || listBean.getList().size() <=0 ) {
                            getDataFail();
                        }else {
                            dataList.addAll(listBean.getList());
                            adapter.notifyDataSetChanged();
                            getDataSuccess();
                        }
                    }
                } else {
                    // Any code other than 2000 shows the server's message and then follows the
                    // failure path.
                    ToastUtil.getInstance().showAsCenter(response.getMsg());
                    getDataFail();
                }
            }
        }));
    }

    /**
     * On page 1 this also ends the parent's refresh, turns load-more on and clears the footer
     * text; later pages only report load-more success.
     */
    public void getDataSuccess() {
        mBinding.emptyview.showContent();
        if (page == 1) {
            mainActivityRefreshComplete();
            mBinding.ptrRecyclerViewFrame.setLoadMoreEnable(true);//开启上拉
            mBinding.ptrRecyclerViewFrame.loadMoreComplete(true);//设置加载更多成功, 显示动画, 询问是否有更多数据
            mBinding.ptrRecyclerViewFrame.setFootText("");
            return;
        }
        mBinding.ptrRecyclerViewFrame.loadMoreComplete(true);
    }

    /**
     * On page 1 the empty view shows a tab-specific message and the parent's refresh ends. On
     * every page, load-more is switched off until a later page-1 success turns it back on.
     */
    public void getDataFail() {
        if (page == 1) {
            mBinding.emptyview.empty().setEmptyDrawable(R.mipmap.default_bg_empty)
                    .setEmptyText(type.equals(CommonConfig.PAGE_COLLECTION) ? "暂无精选藏品" : "暂无发售日历")
                    .setButtonStatus(View.GONE)
                    .show();
            mainActivityRefreshComplete();
            mBinding.ptrRecyclerViewFrame.setLoadMoreEnable(false);
            return;
        }
        mBinding.ptrRecyclerViewFrame.setLoadMoreEnable(false);
    }


    private void mainActivityRefreshComplete(){
        // The host is cast to MainActivity, so this fragment must live inside it; a null activity
        // skips the call.
        MainActivity activity = (MainActivity) getActivity();
        if(activity != null){
            activity.refreshComplete();
        }
    }
}
