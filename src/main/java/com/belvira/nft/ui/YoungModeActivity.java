/*
 * Shows the teenager-mode screen, reading the current mode from the launching Intent and locking
 * the page when the mode is on: the title back arrow is hidden and back presses are ignored. The
 * mode button opens an InputPassDialog built with the current mode, and that dialog's forget entry
 * opens the password-reset screen. postTeenagerPassword sends the password as a JSON body and, on
 * success, switches local state and the UI to the on layout. deleteTeenagerPassword sends it as a
 * map and, on success, chains into getUserInfo, which stores the returned member data and closes
 * the activity. Every request goes into one CompositeDisposable that is created in initData and
 * disposed in onDestroy, so initData must run before any request method.
 */
package com.belvira.nft.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.hs.redbox.R;
import com.hs.redbox.databinding.ActivityYoungModeBinding;
import com.braritec.android.basic.base.BaseActivity;
import com.braritec.android.basic.mvp.IPresenter;
import com.braritec.android.basic.util.LogUtils;
import com.braritec.android.basic.util.ToastUtil;
import com.belvira.nft.interfaces.OnRoomMenuClickListener;
import com.belvira.nft.net.AppApi;
import com.belvira.nft.net.Response;
import com.belvira.nft.net.RetrofitHelper;
import com.belvira.nft.net.rx.RxUtils;
import com.belvira.nft.net.rx.callback.OnNextOnError;
import com.belvira.nft.utils.HeadParamsUtils;
import com.belvira.nft.utils.UserInfoUtils;
import com.belvira.nft.view.InputPassDialog;

import io.reactivex.disposables.CompositeDisposable;

import java.util.SortedMap;
import java.util.TreeMap;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class YoungModeActivity extends BaseActivity<ActivityYoungModeBinding, IPresenter> implements View.OnClickListener {
    private AppApi appApi;
    private CompositeDisposable mDisposables;
    /**
     * True by default and cleared once the mode is on. After that, neither the title arrow nor
     * system back leaves the page, and the finish calls in getUserInfo are what close it.
     */
    private boolean isCanBack = true;
    /**
     * The code treats 1 as on and 0 (the Intent default) as off; the value picks the page layout
     * and is passed to InputPassDialog.
     */
    private int teenagerMode;

    /**
     * The extra key here must match the one read in initData, or the screen always opens in the
     * off state.
     */
    public static void startYoungModeActivity(Context context, int teenagerMode) {
        Intent intent = new Intent(context, YoungModeActivity.class);
        intent.putExtra("teenagerMode", teenagerMode);
        context.startActivity(intent);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_young_mode;
    }

    @Override
    public boolean needSuperTitle() {
        return true;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        titleBinding.tvTitle.setText("青少年模式");
        // The request methods use appApi and mDisposables without null checks, so calling them
        // before initData would throw a NullPointerException.
        appApi = RetrofitHelper.getInstance().create(AppApi.class);
        mDisposables = new CompositeDisposable();
        mBinding.tvBtnMode.setOnClickListener(this);
        // A missing extra yields 0, leaving the off-state texts from the layout resource.
        teenagerMode = getIntent().getIntExtra("teenagerMode", 0);
        // isCanBack must become false before setNoBack runs, because setNoBack hides the arrow
        // only when the flag is already false.
        if (teenagerMode == 1) {
            isCanBack = false;
            setNoBack();
            setOpenPageStatus();
        }
    }

    /**
     * Nothing switches these texts back to the off state; turning the mode off ends in finish()
     * instead.
     */
    private void setOpenPageStatus() {
        mBinding.tvContent1.setText("在青少年模式中，您将无法使用本平台核心功");
        mBinding.llyContent2.setVisibility(View.GONE);
        mBinding.tvBtnMode.setText("关闭青少年模式");
        mBinding.tvModeTitle.setText("青少年模式已开启");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The null check covers a destroy that happens before initData has assigned the field.
        if (mDisposables != null) {
            mDisposables.dispose();
        }
    }

    @Override
    public void onClick(View v) {
        // Both branches build the same dialog with teenagerMode as its second argument, and here
        // only a click on lly_forget inside it is acted on.
        if (v.getId() == R.id.tv_btn_mode) {
            if (teenagerMode == 0) {
                InputPassDialog dialog = new InputPassDialog(this, teenagerMode);
                dialog.setMenuClickListener(new OnRoomMenuClickListener() {
                    @Override
                    public void clickMenu(View view) {
                        if (view.getId() == R.id.lly_forget) {
                            ResetYoungModePassActivity.startResetYoungModePassActivity(YoungModeActivity.this);
                        }
                    }
                });
                dialog.show();
            } else {
                InputPassDialog dialog = new InputPassDialog(this, teenagerMode);
                dialog.setMenuClickListener(new OnRoomMenuClickListener() {
                    @Override
                    public void clickMenu(View view) {
                        if (view.getId() == R.id.lly_forget) {
                            ResetYoungModePassActivity.startResetYoungModePassActivity(YoungModeActivity.this);
                        }
                    }
                });
                dialog.show();
            }
        }
    }

    /**
     * Does nothing while isCanBack is true; INVISIBLE keeps the arrow's layout space, unlike GONE.
     */
    public void setNoBack() {
        if (!isCanBack) {
            titleBinding.ivBack.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void onBackPressed() {
        // While isCanBack is false, the press is swallowed.
        if (isCanBack) {
            super.onBackPressed();
        }
    }

    // Sets the teenager-mode password, which switches the mode on.
    public void postTeenagerPassword(String password) {
        // The TreeMap keeps keys sorted, and HeadParamsUtils gets the map after the password is in
        // place; any entries it adds end up in the serialized body.
        SortedMap<String, Object> mParams = new TreeMap<>();
        mParams.put("password", password);
        HeadParamsUtils.setmParams(mParams);
        // Gson turns the whole map into the JSON body, for example {"password":"1234", ...} plus
        // any added entries.
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8")
                , new Gson().toJson(mParams));
        mDisposables.add(RxUtils.rx(this, 2, appApi.postTeenagerPassword(body), new OnNextOnError<Response>() {
            @Override
            public void onError(Response response) {
                LogUtils.i(TAG, "onError :" + response.msg);
                ToastUtil.getInstance().show(response.getMsg());
            }

            @Override
            public void onNext(Response response) {
                // Only code 2000 counts as success, and this branch repeats initData's mode-1 path
                // so the page locks without a restart.
                if (response.code == 2000) {
                    teenagerMode = 1;
                    isCanBack = false;
                    setNoBack();
                    setOpenPageStatus();
                } else {
                    ToastUtil.getInstance().show(response.getMsg());
                }
            }
        }));
    }

    // Removes the teenager-mode password, switching the mode off, then refreshes the user info.
    public void deleteTeenagerPassword(String password) {
        SortedMap<String, Object> mParams = new TreeMap<>();
        mParams.put("password", password);
        HeadParamsUtils.setmParams(mParams);
        // Unlike postTeenagerPassword, the map itself is handed to the API call rather than a JSON
        // body.
        mDisposables.add(RxUtils.rx(this, 2, appApi.deleteTeenagerPassword(mParams), new OnNextOnError<Response>() {
            @Override
            public void onError(Response response) {
                LogUtils.i(TAG, "onError :" + response.msg);
                ToastUtil.getInstance().show(response.getMsg());
            }

            @Override
            public void onNext(Response response) {
                // Success does not change the UI here; getUserInfo refreshes the stored member
                // data and then closes the screen.
                if (response.code == 2000) {
                    getUserInfo();
                } else {
                    ToastUtil.getInstance().show(response.getMsg());
                }
            }
        }));
    }

    private void getUserInfo() {
        SortedMap<String, Object> mParams = new TreeMap<>();
        int memId = UserInfoUtils.getInstance().getMemberId();
        // The member id is sent both as a separate argument and inside the parameter map.
        mParams.put("member_id", memId);
        HeadParamsUtils.setmParams(mParams);
        mDisposables.add(RxUtils.rx(this, 2, appApi.getUserInfo(memId, mParams), new OnNextOnError<Response<JsonObject>>() {
            @Override
            public void onError(Response response) {
                LogUtils.i(TAG, "onError :" + response.msg);
                // Errors close the screen without a toast.
                finish();
            }

            @Override
            public void onNext(Response<JsonObject> response) {
                if (response.code == 2000) {
                    LogUtils.i(TAG, "getUserHeadRingInfo onNext :" + response.data);
                    // Null or empty data closes the screen without saving; only non-empty data is
                    // stored and followed by the success toast.
                    if (response.data == null || TextUtils.isEmpty(response.data.toString())) {
                        finish();
                    } else {
                        UserInfoUtils.getInstance().saveMemberData(response.data.toString());
                        ToastUtil.getInstance().showAsCenter("关闭青少年模式成功");
                        finish();
                    }
                } else {
                    // A non-2000 code shows the message and still finishes, so every outcome of
                    // this request closes the activity.
                    ToastUtil.getInstance().show(response.getMsg());
                    finish();
                }
            }
        }));
    }
}
