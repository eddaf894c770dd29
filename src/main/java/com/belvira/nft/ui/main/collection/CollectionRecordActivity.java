/*
 * Hosts two collection-record tabs in a ViewPager linked to a tab indicator: one
 * CollectionRecordPage for items received and one for items given away, each told its list kind
 * through a CommonConfig constant. The screen uses the shared title bar and reads no extras.
 */
package com.belvira.nft.ui.main.collection;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.hs.redbox.R;
import com.hs.redbox.databinding.ActivityCollectionRecordBinding;
import com.braritec.android.basic.base.BaseActivity;
import com.braritec.android.basic.mvp.IPresenter;
import com.belvira.nft.adapter.ViewPagerFragmentAdapter;
import com.belvira.nft.config.CommonConfig;

import java.util.ArrayList;
import java.util.List;

public class CollectionRecordActivity extends BaseActivity<ActivityCollectionRecordBinding, IPresenter> implements View.OnClickListener {

    public static void startCollectionRecordActivity(Context context) {
        Intent intent = new Intent(context, CollectionRecordActivity.class);
        context.startActivity(intent);
    }
    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_collection_record;
    }


    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        titleBinding.tvTitle.setText("藏品记录");

        // Fragments and titles are matched by index, so both lists must keep the same order and
        // length.
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(CollectionRecordPage.newInstance(CommonConfig.ORDER_PAGE_MY_GET));
        fragments.add(CollectionRecordPage.newInstance(CommonConfig.ORDER_PAGE_MY_GIVE));

        ArrayList<String> mTitles = new ArrayList<>();
        mTitles.add("我获得的");
        mTitles.add("我转赠的");

        final ViewPagerFragmentAdapter mAdapter = new ViewPagerFragmentAdapter(getSupportFragmentManager(), fragments, mTitles);
        mBinding.viewPager.setAdapter(mAdapter);
        mBinding.indicator.setShouldExpand(true);  //是否填充满标签容器
        mBinding.indicator.setSetLineWidth(true);
        // A limit equal to the page count, here 2, keeps both pages alive, so switching tabs does
        // not rebuild them.
        mBinding.viewPager.setOffscreenPageLimit(fragments.size());
        mBinding.indicator.setViewPager(mBinding.viewPager);
        mBinding.viewPager.setCurrentItem(0);
    }
    @Override
    public void onClick(View v) {
        // Only reads the view id, so a click here has no effect.
        v.getId();
    }

    @Override
    public boolean needSuperTitle() {
        return true;
    }
}
