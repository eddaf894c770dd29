/*
 * Shows the signed-in member's verified identity with most of it masked. The real name and ID
 * number are read from UserInfoUtils's member info when the screen starts, and nothing is filled
 * in when that info is absent. The subscription container created here is disposed in onDestroy.
 */
package com.belvira.nft.ui.main.my;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;

import com.hs.redbox.R;
import com.hs.redbox.databinding.ActivityProveResultBinding;
import com.braritec.android.basic.base.BaseActivity;
import com.braritec.android.basic.mvp.IPresenter;
import com.belvira.nft.net.AppApi;
import com.belvira.nft.net.RetrofitHelper;
import com.belvira.nft.utils.UserInfoUtils;

import io.reactivex.disposables.CompositeDisposable;

/**
 * 实名认证
 */
public class ProveResultActivity extends BaseActivity<ActivityProveResultBinding, IPresenter> implements View.OnClickListener {
    private CompositeDisposable mDisposables;
    private AppApi appApi;
    public static void startProveResultActivity(Context context) {
        context.startActivity(new Intent(context, ProveResultActivity.class));
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        titleBinding.tvTitle.setText("实名认证");

        appApi = RetrofitHelper.getInstance().create(AppApi.class);
        mDisposables = new CompositeDisposable();

        if(UserInfoUtils.getInstance().getMemberInfoBean() != null){
            String realname = UserInfoUtils.getInstance().getMemberInfoBean().getRealname();
            String idcard_number = UserInfoUtils.getInstance().getMemberInfoBean().getIdcard_number();

            if(!TextUtils.isEmpty(realname)){
                // A 1-character name is shown unmasked. Names of 2 to 4 characters keep only the
                // last character, after one star fewer than the length; for example, 3 characters
                // give two stars plus the last. Names of 5 or more characters become a single star
                // plus the last character.
                if(realname.length() == 1){
                    mBinding.tvName.setText(realname);
                }else if(realname.length() == 2){
                    mBinding.tvName.setText("*" + realname.substring(1, 2));
                }else if(realname.length() == 3){
                    mBinding.tvName.setText("**" + realname.substring(2, 3));
                }else if(realname.length() == 4){
                    mBinding.tvName.setText("***" + realname.substring(3, 4));
                }else{
                    mBinding.tvName.setText("*" + realname.substring(realname.length() -1, realname.length()));
                }
            }
            // Needs at least 18 characters. The first 3 characters and the characters at 16 and 17
            // stay, with 13 stars between them, giving 18 characters. Anything after the 18th
            // character is dropped, and a shorter value leaves the field unchanged.
            if(!TextUtils.isEmpty(idcard_number) && idcard_number.length() >= 18){
                mBinding.tvIdCard.setText(idcard_number.substring(0, 3) + "*************" + idcard_number.substring(16, 18));
            }
        }
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_prove_result;
    }

    @Override
    public boolean needSuperTitle() {
        return true;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mDisposables != null) {
            mDisposables.dispose();
        }
    }

    @Override
    public void onClick(View v) {
        v.getId();
    }
}
