/*
 * Builds the home screen. It sizes a title bar to sit under the status bar and sets up a two-page
 * pager of HomePage lists with a tab indicator. It also holds an image banner, a scrolling notice
 * strip, and a message icon with a red dot. initData wires the clicks, sizes the title, builds the
 * pager and starts the notice request, while setBanner and setRedPointVisable are public and
 * driven from outside. Banner and notice-category data both come from the cached init info in
 * SaveBeanUtils, and pull-to-refresh is forwarded to whichever HomePage is current.
 */
package com.belvira.nft.ui.main.home;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.Gson;
import com.hs.redbox.R;
import com.hs.redbox.databinding.FragmentHomeBinding;
import com.braritec.android.basic.base.BaseFragment;
import com.braritec.android.basic.mvp.IPresenter;
import com.braritec.android.basic.qmui.QMUIDisplayHelper;
import com.braritec.android.basic.util.LogUtils;
import com.braritec.android.ui.view.refresh.PtrDefaultHandler;
import com.braritec.android.ui.view.refresh.PtrFrameLayout;
import com.belvira.nft.adapter.ViewPagerFragmentAdapter;
import com.belvira.nft.bean.AppInitInfoBean;
import com.belvira.nft.bean.ArticeListBean;
import com.belvira.nft.config.CommonConfig;
import com.belvira.nft.net.AppApi;
import com.belvira.nft.net.Response;
import com.belvira.nft.net.RetrofitHelper;
import com.belvira.nft.net.rx.RxUtils;
import com.belvira.nft.net.rx.callback.OnNextOnError;
import com.belvira.nft.net.utils.GsonTools;
import com.belvira.nft.ui.main.my.SystemNotificationActivity;
import com.belvira.nft.ui.web.WebActivity;
import com.belvira.nft.utils.ActivityJumpUtils;
import com.belvira.nft.utils.HeadParamsUtils;
import com.belvira.nft.utils.JumpViewUtils;
import com.belvira.nft.utils.SaveBeanUtils;
import com.belvira.nft.view.ImageResourceViewHolder;
import com.belvira.nft.view.WebViewDialog;
import com.zhpan.bannerview.utils.BannerUtils;

import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.List;
import java.util.SortedMap;
import java.util.TreeMap;

import org.json.JSONException;
import org.json.JSONObject;

public class HomeFragment extends BaseFragment<FragmentHomeBinding, IPresenter> implements View.OnClickListener {

    /**
     * Collects every request subscription started here; it is created in initData, so initData
     * must run before getOfficialInfo subscribes, and it is disposed in onDestroy.
     */
    private CompositeDisposable mDisposables;
    private AppApi appApi;

    /**
     * Dialog cached between banner clicks and reused by showGameDailog while the same URL is
     * requested again.
     */
    private WebViewDialog webGameDialog;
    // 公告数据 数据
    private List<ArticeListBean> dataList = new ArrayList<>();

    @Override
    public void initData(@Nullable Bundle arguments) {
        // The disposable set and the API instance must exist before getOfficialInfo runs at the
        // end of initData, which is why they are built first.
        mDisposables = new CompositeDisposable();
        appApi = RetrofitHelper.getInstance().create(AppApi.class);
        mBinding.ivMessage.setOnClickListener(this);
        mBinding.llyNoticeView.setOnClickListener(this);
        addSupperTitle();
        initView();
        getOfficialInfo();
    }

    private void addSupperTitle() {
        // Title height is the status bar height plus the y116 dimension, e.g. a 63 px status bar
        // and a 116 px dimension give a 179 px title, so the title content clears the status bar.
        int statusBarHeight = QMUIDisplayHelper.getStatusBarHeight(getActivity());
        //title的高度 = 状态栏高度 + title内容的高度
        int h = statusBarHeight + getResources().getDimensionPixelOffset(R.dimen.y116);
        //把高度设置给title
        LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) mBinding.clTitle.getLayoutParams();
        //取控件clTitle当前的布局参数
        linearParams.height = h;// 控件的高强制设成h
        mBinding.clTitle.setLayoutParams(linearParams); //使设置好的布局参数应用到控件clTitle中
    }

    private void initView() {
        // Page order matches the title order below: index 0 is the collection list and index 1 the
        // calendar, and onRefreshBegin looks pages up by this same index.
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(HomePage.newInstance(CommonConfig.PAGE_COLLECTION));
        fragments.add(HomePage.newInstance(CommonConfig.PAGE_CALENDER));
        ArrayList<String> title = new ArrayList<>();
        title.add("精选藏品");
        title.add("发售日历");
        ViewPagerFragmentAdapter mAdapter = new ViewPagerFragmentAdapter(getChildFragmentManager(), fragments, title);
        mBinding.viewPager.setAdapter(mAdapter);

        mBinding.indicator.setSetLineWidth(true);//是否重置的标志 意思为indicator的宽和当前fragment页的title 的宽保持一致
        // A limit equal to the page count (2) keeps both pages retained, so switching tabs does
        // not rebuild a page and lose its loaded list.
        mBinding.viewPager.setOffscreenPageLimit(fragments.size());//保留限制（预加载）fragment项目的数量
        mBinding.indicator.setViewPager(mBinding.viewPager);//将viewpage 与当前的控件进行绑定
        //根据 第一个界面切换到第二个界面
        mBinding.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                mBinding.viewPager.setCurrentItem(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        //add下拉刷新的加载
        mBinding.homePtrRecyclerViewFrame.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // Every entry in fragments is a HomePage, so the cast holds; only the visible tab
                // reloads from page 1.
                HomePage fragment = (HomePage) fragments.get(mBinding.viewPager.getCurrentItem());
                if (fragment!=null){
                    fragment.refreshData();
                }
            }
        });

    }

    /**
     * Ends the pull-to-refresh state that onRefreshBegin started on homePtrRecyclerViewFrame.
     */
    public void refreshComplete() {
        mBinding.homePtrRecyclerViewFrame.refreshComplete();
    }

    @Override
    public int initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return R.layout.fragment_home;
    }

    @Override
    public boolean needSuperTitle() {
        return false;
    }

    @Override
    public void setData(@Nullable Object data) {

    }

    @Override
    public void onClick(View v) {
        // Both click targets need a signed-in user; when checkIsLogin returns false, nothing else
        // happens.
        if (!ActivityJumpUtils.checkIsLogin(getActivity())) {
            return;
        }
        switch (v.getId()) {
            case R.id.iv_message:   // 系统消息
                SystemNotificationActivity.startSystemNotificationActivity(mContext);
                // The dot is hidden as soon as the message list is opened, without waiting for a
                // new count through setRedPointVisable.
                mBinding.tvRedPoint.setVisibility(View.INVISIBLE);
                break;
            case R.id.lly_notice_view:  // 公告 滑动栏 跳转平台公告栏
                NoticeListActivity.startNoticeListActivity(mContext);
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

    /**
     * Any positive count shows the dot, and zero or a negative count hides it with INVISIBLE,
     * which keeps its layout space.
     */
    public void setRedPointVisable(int num) {
        if (num > 0) {
            mBinding.tvRedPoint.setVisibility(View.VISIBLE);
        } else {
            mBinding.tvRedPoint.setVisibility(View.INVISIBLE);
        }
    }

    public void setBanner() {
        // A missing init info, a missing advert block or an empty index_top list hides the banner
        // entirely and skips all configuration.
        if (getBanner() == null || getBanner().size() <= 0) {
            mBinding.leftRightBanner.setVisibility(View.GONE);
            return;
        }
        mBinding.leftRightBanner.setVisibility(View.VISIBLE);
        // Sliders are 5 dp wide for normal items and 12 dp for the selected one, with a height of
        // 5 dp, so the current item shows as a longer bar.
        int checkedSliderWidth = QMUIDisplayHelper.dpToPx(12);
        int normalSliderWidth = QMUIDisplayHelper.dpToPx(5);
        mBinding.leftRightBanner
                .setIndicatorSliderGap(BannerUtils.dp2px(6))
                .setRoundCorner(BannerUtils.dp2px(6))
                .setHolderCreator(() -> new ImageResourceViewHolder(getActivity(), new ImageResourceViewHolder.OnItemClickListener() {
                    @Override
                    public void onItemClick(AppInitInfoBean.AdvertBean.IndexTopBean bean) {
                        // Banner clicks need a login and are routed by ref_type. WEB opens the URL
                        // in WebActivity, and WEB_DIALOG shows it in a dialog with a title only
                        // when show_title is 1. PAGE hands off to doPage, and any other type does
                        // nothing.
                        if (!ActivityJumpUtils.checkIsLogin(getActivity())) {
                            return;
                        }
                        if (bean.getRef_type().equals("WEB")) {
                            String get_url = bean.getRef_value();
                            if (!TextUtils.isEmpty(get_url)) {
                                WebActivity.startWebActivity(getActivity(), get_url, "");
                            }
                        } else if (bean.getRef_type().equals("WEB_DIALOG")) {
                            String get_url = bean.getRef_value();
                            String type = bean.getRef_type();
                            int show_title = bean.getShow_title();
                            if (!TextUtils.isEmpty(get_url)) {
                                showGameDailog(get_url, type, show_title == 1);
                            }
                        } else if (bean.getRef_type().equals("PAGE")) {
                            doPage(bean);
                        }
                    }
                }))
                .setIndicatorStyle(4)//设置指示器样式
                .setIndicatorGravity(0)
                .setIndicatorSliderGap(BannerUtils.dp2px(4)) // 设置圆点间隔
                .setPageMargin(0) //设置页面间距，单位为px
                .setSettRevealWidth(false)
                .setIndicatorSlideMode(2)//设置指示器滑动模式
                .setOffScreenPageLimit(getBanner().size())
                .setIndicatorHeight(normalSliderWidth)  //指示器高度
                .setIndicatorSliderColor(getResources().getColor(R.color.white), getResources().getColor(R.color.red_ff7373))
                .setIndicatorSliderWidth(normalSliderWidth,checkedSliderWidth)
                .create(getBanner());  //设置大图轮播数据
    }

    /**
     * Walks the cached init info down to advert.index_top and returns null at the first missing
     * level; setBanner treats null and an empty list alike.
     */
    private List<AppInitInfoBean.AdvertBean.IndexTopBean> getBanner() {
        if (SaveBeanUtils.getInstance().getAppInitInfoBean() == null) {
            return null;
        }
        if (SaveBeanUtils.getInstance().getAppInitInfoBean().getAdvert() == null) {
            return null;
        }
        return SaveBeanUtils.getInstance().getAppInitInfoBean().getAdvert().getIndex_top();
    }


    /**
     * 显示游戏dailog
     *
     * @param game_url
     */
    void showGameDailog(String game_url, String adType, boolean show_title) {
        if (TextUtils.isEmpty(game_url)) {
            return;
        }
        // Only the URL decides reuse. A request for the same URL shows the cached dialog again
        // even if adType or show_title differ, while a new URL replaces the cached dialog.
        if (webGameDialog == null) {
            webGameDialog = new WebViewDialog(getActivity(), adType, game_url, show_title);
            // Transparent window background so only the dialog's own content is visible.
            webGameDialog.getWindow().setBackgroundDrawableResource(R.color.transparent);
        } else {
            if (!game_url.equals(webGameDialog.getGame_url())) {
                webGameDialog = new WebViewDialog(getActivity(), adType, game_url, show_title);
                webGameDialog.getWindow().setBackgroundDrawableResource(R.color.transparent);
            }
        }
        webGameDialog.show();
    }

    /**
     * Opens an in-app page named by ref_value through JumpViewUtils, passing ref_data parsed as
     * JSON parameters. An empty ref_value does nothing, and an empty ref_data sends an empty JSON
     * object. A ref_data that is not valid JSON is caught, and no navigation happens.
     */
    void doPage(AppInitInfoBean.AdvertBean.IndexTopBean indexTop) {
        String refValue = indexTop.getRef_value();
        String refData = indexTop.getRef_data();
        if (TextUtils.isEmpty(refValue)) {
            return;
        }
        if (!TextUtils.isEmpty(refData)) {
            JSONObject json = null;
            try {
                json = new JSONObject(refData);
                LogUtils.i(TAG, "refValue :" + refValue + "--json :" + json);
                JumpViewUtils.getInstance().toView(getActivity(), refValue, json);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else {
            JSONObject json = new JSONObject();
            JumpViewUtils.getInstance().toView(getActivity(), refValue, json);
        }
    }


    /**
     * 设置平台公告数据
     */
    private void showNotices() {
        // A null or empty list shows the no-notice text. A single notice is added without
        // flipping, and flipping starts only from two notices up, e.g. three notices are added and
        // cycled.
        if (dataList !=null && dataList.size() >0) {
            mBinding.tvNotNotice.setVisibility(View.GONE);
            mBinding.topBottomBanner.addNotice(dataList);
            if (dataList.size() > 1) {
                mBinding.topBottomBanner.startFlipping();
            }
        } else {
            mBinding.tvNotNotice.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 获取平台公告数据
     */
    private void getOfficialInfo() {
        // The TreeMap keeps parameters sorted by key (category_id, page, page_size) when they are
        // handed to HeadParamsUtils.setmParams.
        SortedMap<String, Object> mParams = new TreeMap<>();
        try {
            // The category id comes from the cached init info, or is 0 when absent; only the first
            // 10 notices are requested.
            mParams.put("category_id", getSystemNoticeCategoryId());
            mParams.put("page", 1);
            mParams.put("page_size", 10);
        } catch (NullPointerException e) {
            LogUtils.i(TAG, "getOfficialInfo NullPointerException" + e);
        }
        HeadParamsUtils.setmParams(mParams);
        mDisposables.add(RxUtils.rx(appApi.getArticleList(mParams), new OnNextOnError<Response>() {

            @Override
            public void onError(Response response) {
                // A failed request still calls showNotices, so the no-notice text appears on the
                // first load instead of a blank strip.
                LogUtils.i(TAG, "getOfficialInfo,onError:" + response.getMsg());
                showNotices();
            }

            @Override
            public void onNext(Response response) {
                LogUtils.i(TAG, "getOfficialInfo,onNext:" + response.data);
                // Only code 2000 replaces dataList. Any other code leaves the previous list, which
                // is empty on the first load, so the placeholder shows.
                if (response.code == 2000) {
                    dataList = GsonTools.getBeanInArrayData(new Gson().toJson(response.data), ArticeListBean.class);
                }
                showNotices();
            }
        }));
    }

    /**
     * 获取系统公告id
     *
     * @return
     */
    private int getSystemNoticeCategoryId() {
        // Returns 0 both when the init info or its article block is missing and when the stored id
        // is zero or negative, so callers see a single fallback value.
        if (SaveBeanUtils.getInstance().getAppInitInfoBean() == null
                || SaveBeanUtils.getInstance().getAppInitInfoBean().getArticle() == null
                || SaveBeanUtils.getInstance().getAppInitInfoBean().getArticle().getSystem_notice_category_id() <= 0) {
            return 0;
        } else {
            return SaveBeanUtils.getInstance().getAppInitInfoBean().getArticle().getSystem_notice_category_id();
        }
    }

}
