/*
 * Shows a fixed payment-success page whose back text closes the page. It is opened through the
 * static helper and makes no network calls.
 */
package com.belvira.nft.ui.main.my;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import com.hs.redbox.R;
import com.hs.redbox.databinding.ActivityPaySuccessResultBinding;
import com.braritec.android.basic.base.BaseActivity;
import com.braritec.android.basic.mvp.IPresenter;

/**
 * 支付成功
 */
public class PaySuccessResultActivity extends BaseActivity<ActivityPaySuccessResultBinding, IPresenter> implements View.OnClickListener {
    public static void startPaySuccessResultActivity(Context context) {
        context.startActivity(new Intent(context, PaySuccessResultActivity.class));
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        titleBinding.tvTitle.setText("支付成功");

        mBinding.tvBack.setOnClickListener(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_pay_success_result;
    }

    @Override
    public boolean needSuperTitle() {
        return true;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Only the back text is handled. When PaymentActivity opens this page, it has already
        // finished itself, so closing here goes back to the screen before the order.
        if (id == R.id.tv_back) {
            finish();
        }
    }
}
