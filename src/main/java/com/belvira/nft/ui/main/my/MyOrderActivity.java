/*
 * Hosts the order list screen: a ViewPager of four OrderPage fragments (all, unpaid, paid,
 * cancelled) under a tab indicator whose titles follow the same order. initData sets the title,
 * registers with EventBus and builds the pager, and onDestroy disposes the container and
 * unregisters. When a MessageEvent named ACTION_REFRESH_MY_ORDER arrives, every page created so
 * far reloads its list from page one.
 */
package com.belvira.nft.ui.main.my;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.awen.photo.photopick.bean.MessageEvent;
import com.hs.redbox.R;
import com.hs.redbox.databinding.ActivityMyOrderBinding;
import com.braritec.android.basic.base.BaseActivity;
import com.braritec.android.basic.mvp.IPresenter;
import com.braritec.android.basic.util.LogUtils;
import com.belvira.nft.adapter.ViewPagerFragmentAdapter;
import com.belvira.nft.config.CommonConfig;
import com.belvira.nft.net.AppApi;
import com.belvira.nft.net.RetrofitHelper;

import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 我的订单
 */
public class MyOrderActivity extends BaseActivity<ActivityMyOrderBinding, IPresenter> implements View.OnClickListener {
    private AppApi appApi;
    private CompositeDisposable mDisposables;

    /**
     * References to the four pages are kept so that onEvent can ask each one to reload.
     */
    private OrderPage all_page;
    private OrderPage not_pay_page;
    private OrderPage already_pay_page;
    private OrderPage cencel_page;


    /**
     * Static entry point used by MyFragment, so callers do not build the Intent themselves.
     */
    public static void startMyOrderActivity(Context context) {
        Intent intent = new Intent(context, MyOrderActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        titleBinding.tvTitle.setText("我的订单");
        appApi = RetrofitHelper.getInstance().create(AppApi.class);
        mDisposables = new CompositeDisposable();
        // EventBus needs at least one @Subscribe method on this class, which onEvent provides; the
        // matching unregister is in onDestroy.
        EventBus.getDefault().register(this);
        initViewPage();
    }


    private void initViewPage() {
        List<Fragment> listFm = new ArrayList<>();
        // Fragment order must match the title order below: index 0 is all, 1 unpaid, 2 paid, 3
        // cancelled.
        all_page = OrderPage.newInstance(CommonConfig.ORDER_PAGE_ALL);
        not_pay_page = OrderPage.newInstance(CommonConfig.ORDER_PAGE_NOT_PAY);
        already_pay_page = OrderPage.newInstance(CommonConfig.ORDER_PAGE_ALREADY_PAY);
        cencel_page = OrderPage.newInstance(CommonConfig.ORDER_PAGE_ALREADY_CANCEL);
        listFm.add(all_page);
        listFm.add(not_pay_page);
        listFm.add(already_pay_page);
        listFm.add(cencel_page);
        ArrayList<String> tabTitleString = new ArrayList<>();
        tabTitleString.add("全部");
        tabTitleString.add("待付款");
        tabTitleString.add("已付款");
        tabTitleString.add("已取消");
        // The adapter gets the fragments and titles as parallel lists, so their sizes and order
        // must stay equal.
        ViewPagerFragmentAdapter myFragmentPagerAdapter = new ViewPagerFragmentAdapter(getSupportFragmentManager(), listFm, tabTitleString);
        mBinding.viewPager.setAdapter(myFragmentPagerAdapter);

        mBinding.indicator.setShouldExpand(true);
        mBinding.indicator.setSetLineWidth(true);
        // A limit equal to the page count (4) keeps every page alive while swiping, so the stored
        // references stay attached and a refresh reaches pages that are not visible.
        mBinding.viewPager.setOffscreenPageLimit(listFm.size());

        // Linked after the adapter is set, so the indicator can read the page titles.
        mBinding.indicator.setViewPager(mBinding.viewPager);
        mBinding.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Re-selects the page that was just selected, so the pager ends on the same page.
                mBinding.viewPager.setCurrentItem(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mDisposables != null) {
            mDisposables.dispose();
        }
        // Unregistering here stops events from reaching this activity and its pages after
        // destruction.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_my_order;
    }

    @Override
    public boolean needSuperTitle() {
        // Returns true so the base class shows its title bar, whose text initData sets through
        // titleBinding.
        return true;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            default:
                break;
        }
    }

    /**
     * Delivered on the main thread because each refresh clears the list and updates its adapter.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MessageEvent messageEvent) {
        if (messageEvent.getEventName().equals(CommonConfig.ACTION_REFRESH_MY_ORDER)) {
            LogUtils.i(TAG, "计时");
            // Each page is null-checked in case an event arrives before initViewPage has created
            // it.
            if (all_page != null) {
                all_page.refreshListData();
            }

            if (not_pay_page != null) {
                not_pay_page.refreshListData();
            }
            if (already_pay_page != null) {
                already_pay_page.refreshListData();
            }
            if (cencel_page != null) {
                cencel_page.refreshListData();
            }
        }
    }

}
