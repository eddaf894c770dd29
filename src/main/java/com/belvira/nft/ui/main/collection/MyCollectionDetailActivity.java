/*
 * Shows one owned collection. initData reads the collection id from the intent and requests its
 * detail; on success, the parsed bean is stored and initUI fills the cover, name, number, author,
 * owner nickname, creation time and hash. The buttons go back, open the share screen, open
 * GiveCollectionActivity with the same id, or copy the hash to the clipboard. The request is held
 * in a CompositeDisposable that onDestroy disposes.
 */
package com.belvira.nft.ui.main.collection;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.hs.redbox.R;
import com.hs.redbox.databinding.ActivityCollectionDetailBinding;
import com.braritec.android.basic.base.BaseActivity;
import com.braritec.android.basic.base.BaseApplication;
import com.braritec.android.basic.mvp.IPresenter;
import com.braritec.android.basic.util.LogUtils;
import com.braritec.android.basic.util.ToastUtil;
import com.belvira.nft.bean.MyCollectionListBean;
import com.belvira.nft.config.CommonConfig;
import com.belvira.nft.net.AppApi;
import com.belvira.nft.net.Response;
import com.belvira.nft.net.RetrofitHelper;
import com.belvira.nft.net.rx.RxUtils;
import com.belvira.nft.net.rx.callback.OnNextOnError;
import com.belvira.nft.net.utils.GsonTools;
import com.belvira.nft.utils.HeadParamsUtils;
import com.belvira.nft.utils.UserInfoUtils;

import io.reactivex.disposables.CompositeDisposable;

import java.util.SortedMap;
import java.util.TreeMap;

public class MyCollectionDetailActivity extends BaseActivity<ActivityCollectionDetailBinding, IPresenter> implements View.OnClickListener {
    private CompositeDisposable mDisposables;
    /**
     * Created once in initData and reused by getCollectionDetail.
     */
    private AppApi appApi;

    /**
     * Stays null until the detail request succeeds. The copy click checks it, so taps made before
     * loading do nothing.
     */
    private MyCollectionListBean bean;
    /**
     * The extra key "collcetionId" must match exactly between startCollectionDetailActivity and
     * initData.
     */
    private int collcetionId;
    private boolean isShowSkeleton;


    public static void startCollectionDetailActivity(Context context, int collcetionId) {
        Intent intent = new Intent(context, MyCollectionDetailActivity.class);
        intent.putExtra("collcetionId", collcetionId);
        context.startActivity(intent);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        mDisposables = new CompositeDisposable();

        // appApi must be assigned before getCollectionDetail runs below, because that method calls
        // it.
        appApi = RetrofitHelper.getInstance().create(AppApi.class);

        mBinding.tvShare.setOnClickListener(this);
        mBinding.tvGive.setOnClickListener(this);
        mBinding.ivBackWhite.setOnClickListener(this);
        mBinding.tvBottomDesc3.setOnClickListener(this);

        // Falls back to 0 when the extra is missing; the request is still sent with that value.
        collcetionId = getIntent().getIntExtra("collcetionId", 0);
        getCollectionDetail(collcetionId);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mDisposables != null) {
            mDisposables.dispose();
        }
    }

    @Override
    public boolean needSuperTitle() {
        return false;
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_collection_detail;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back_white:
                finish();
                break;
            case R.id.tv_share:
                // Passes CommonConfig.VIEW_STYLE_SHARE and 0 along with the collection id to the
                // share screen.
                ShareCollectionActivity.startShareCollectionActivity(this, CommonConfig.VIEW_STYLE_SHARE, 0, collcetionId);
                break;
            case R.id.tv_give:
                GiveCollectionActivity.startGiveCollectionActivity(this, collcetionId);
                break;
            case R.id.tv_bottom_desc3:
                if (bean != null) {
                    clipTextToBoard(bean.getHash());
                    ToastUtil.getInstance().showAsCenter("\u5df2\u590d\u5236\u5230\u526a\u8d34\u677f");
                }
                break;
            default:
                break;
        }
    }

    public void clipTextToBoard(String content) {
        // Uses the application context; if no clipboard service comes back, the copy is skipped
        // silently while the caller still shows its toast.
        ClipboardManager c = (ClipboardManager) BaseApplication.getAppContext().getSystemService(CLIPBOARD_SERVICE);
        if (c != null) {
            c.setPrimaryClip(ClipData.newPlainText(null, content));
        }
    }


    private void getCollectionDetail(int id) {

        SortedMap<String, Object> map = new TreeMap<>();
        map.put("collection_id", id);
        HeadParamsUtils.setmParams(map);
        // Errors are only logged, so on failure the screen stays unfilled with no message to the
        // user.
        mDisposables.add(RxUtils.rx(appApi.getMyCollectionDetail(map), new OnNextOnError<Response>() {
            @Override
            public void onError(Response response) {
                LogUtils.e(TAG, "getMyCollectionDetail,onError :" + response.msg);
            }

            @Override
            public void onNext(Response response) {
                LogUtils.e(TAG, "getMyCollectionDetail,onNext :" + response.data);
                if (response.code == 2000) {
                    // The untyped data is re-serialised and parsed into MyCollectionListBean;
                    // initUI runs only when that yields a bean.
                    bean = GsonTools.fromJson(new Gson().toJson(response.data), MyCollectionListBean.class);
                    if (bean != null) {
                        initUI();
                    }
                } else {
                    ToastUtil.getInstance().showAsCenter(response.getMsg());
                }
            }
        }));

    }

    /**
     * Requires bean to be non-null, which getCollectionDetail checks before calling.
     */
    private void initUI() {
        Glide.with(this).load(bean.getCollection_cover_url()).into(mBinding.ivCover);
        mBinding.tvProductName.setText(bean.getCollection_name());
        mBinding.tvProductId.setText(bean.getCollection_no());
        mBinding.tvUserName.setText("\u4f5c\u8005\uff1a" + bean.getAuthor());

        // The owner line takes the logged-in member's nickname from UserInfoUtils, not a field of
        // the bean.
        mBinding.tvBottomDesc1.setText(UserInfoUtils.getInstance().getMemberNickname());
        mBinding.tvBottomDesc2.setText(bean.getCreate_time());
        mBinding.tvBottomDesc3.setText(bean.getHash());

    }
}
