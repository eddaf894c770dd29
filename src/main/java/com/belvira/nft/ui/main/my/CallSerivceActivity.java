/*
 * Shows a contact-support screen where the user types a question and sees earlier support messages
 * in a list. initData wires the submit button and a text watcher, creates the API client and the
 * disposable container, and then calls initRecycle, which immediately loads the history. commitMsg
 * posts the typed text as a JSON body. On success it clears the input and reloads the history
 * through the same updateListData path. Every request is added to mDisposables, and onDestroy
 * disposes it.
 */
package com.belvira.nft.ui.main.my;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.Gson;
import com.hs.redbox.R;
import com.hs.redbox.databinding.ActivityCallServiceBinding;
import com.braritec.android.basic.base.BaseActivity;
import com.braritec.android.basic.mvp.IPresenter;
import com.braritec.android.basic.util.LogUtils;
import com.braritec.android.basic.util.ToastUtil;
import com.braritec.android.ui.view.refresh.recyclerview.RecyclerAdapterWithHF;
import com.belvira.nft.adapter.ServiceHistoryAdapter;
import com.belvira.nft.bean.ServiceMsgBean;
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

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * 联系客服
 */

public class CallSerivceActivity extends BaseActivity<ActivityCallServiceBinding, IPresenter> implements View.OnClickListener {


    private AppApi appApi;
    private CompositeDisposable mDisposables;
    /**
     * This wrapper is what the RecyclerView actually holds, while data changes are announced on
     * the inner adapter.
     */
    private RecyclerAdapterWithHF mReAdapter;
    private ServiceHistoryAdapter adapter;
    private int page = 1;
    /**
     * Shared by reference with ServiceHistoryAdapter, so updateListData changes it in place
     * instead of reassigning it; a new list object would leave the adapter showing stale rows.
     */
    private List<ServiceMsgBean.ListBean> dataList = new ArrayList<>();

    public static void startCallSerivceActivity(Context context) {
        Intent intent = new Intent(context, CallSerivceActivity.class);
        context.startActivity(intent);
    }


    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_call_service;
    }

    @Override
    public boolean needSuperTitle() {
        return true;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        titleBinding.tvTitle.setText("联系客服");
        mBinding.tvStart.setOnClickListener(this);
        appApi = RetrofitHelper.getInstance().create(AppApi.class);
        // Must exist before initRecycle runs below, because updateListData adds its subscription
        // to this container straight away.
        mDisposables = new CompositeDisposable();
        mBinding.edit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The counter and the button follow the current length, so typing "abc" shows
                // 3/500 and enables submit, and deleting everything disables it again.
                String string = s.toString();
                mBinding.tvLength.setText(string.length() + "/500");
                if (string.length() > 0) {
                    mBinding.tvStart.setEnabled(true);
                } else {
                    mBinding.tvStart.setEnabled(false);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // Runs last so that appApi and mDisposables are already set when the first history request
        // fires.
        initRecycle();

    }

    private void initRecycle() {
        adapter = new ServiceHistoryAdapter(this, dataList);
        mBinding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        mReAdapter = new RecyclerAdapterWithHF(adapter);
        mBinding.recyclerView.setAdapter(mReAdapter);
        updateListData();
    }

    private void updateListData() {
        mDisposables.add(RxUtils.rx(appApi.getServiceMsgInfo(), new OnNextOnError<Response>() {
            @Override
            public void onError(Response errorResponse) {
                LogUtils.e(TAG, "getServiceMsgInfo ,onError :" + errorResponse.msg);
            }

            @Override
            public void onNext(Response response) {
                LogUtils.e(TAG, "getServiceMsgInfo,onNext :" + response.data);
                // Only code 2000 counts as success; data arrives as a generic object, so it is
                // turned back into JSON and parsed again into ServiceMsgBean.
                if (response.code == 2000) {
                    ServiceMsgBean bean = GsonTools.fromJson(new Gson().toJson(response.data), ServiceMsgBean.class);
                    // A null or empty list leaves the rows already shown untouched instead of
                    // clearing them.
                    if (bean != null && bean.getList() != null && bean.getList().size() > 0) {
                        dataList.clear();
                        dataList.addAll(bean.getList());
                        adapter.notifyDataSetChanged();
                    }
                }
            }
        }));
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Guards the case where the screen is destroyed before initData created the container.
        if (mDisposables != null) {
            mDisposables.dispose();
        }
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_start:
                commitMsg();
                break;
        }
    }

    private void commitMsg() {
        // The button is already disabled on empty text, but this check still rejects it; text made
        // only of spaces passes.
        if (mBinding.edit.getText().toString().equals("")) {
            ToastUtil.getInstance().showAsCenter("请输入您的问题");
            return;
        }
        // The TreeMap keeps keys in sorted order, and Gson writes the map in that iteration order;
        // HeadParamsUtils receives the same map before it is serialized.
        SortedMap<String, Object> mParams = new TreeMap<>();
        mParams.put("msg", mBinding.edit.getText().toString());
        HeadParamsUtils.setmParams(mParams);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new Gson().toJson(mParams));
        mDisposables.add(RxUtils.rx(this, 2, appApi.postServiceMsg(requestBody), new OnNextOnError<Response>() {
            @Override
            public void onError(Response errorResponse) {
                LogUtils.i(TAG, "postServiceMsg，onError :" + errorResponse.msg);
                ToastUtil.getInstance().showAsCenter(errorResponse.getMsg());
            }

            @Override
            public void onNext(Response response) {
                LogUtils.i(TAG, "postServiceMsg，onNext :" + response.data);
                if (response.code == 2000) {
                    ToastUtil.getInstance().showAsCenter(response.getMsg());
                    // Clearing the field fires onTextChanged, which resets the counter to 0/500
                    // and disables the button before the history is reloaded.
                    mBinding.edit.setText("");
                    updateListData();
                } else {
                    ToastUtil.getInstance().showAsCenter(response.getMsg());
                }

            }
        }));
    }
}
