/*
 * Shows the app's name, logo and version, and when the check-version row is tapped it requests the
 * app init info from the server. A successful response is parsed into AppInitInfoBean, saved
 * through SaveBeanUtils together with its raw JSON, and its version info is passed to
 * showVersionDialog. That method either hands the download to DownloadManager or shows a toast
 * saying the app is already current.
 */
package com.belvira.nft.ui.main.my;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;

import com.azhon.appupdate.config.UpdateConfiguration;
import com.azhon.appupdate.manager.DownloadManager;
import com.azhon.appupdate.utils.ApkUtil;
import com.google.gson.Gson;
import com.hs.redbox.R;
import com.hs.redbox.databinding.ActivityAboutShenglangBinding;
import com.braritec.android.basic.base.BaseActivity;
import com.braritec.android.basic.mvp.IPresenter;
import com.braritec.android.basic.util.LogUtils;
import com.braritec.android.basic.util.ToastUtil;
import com.belvira.nft.bean.AppInitInfoBean;
import com.belvira.nft.net.AppApi;
import com.belvira.nft.net.Response;
import com.belvira.nft.net.RetrofitHelper;
import com.belvira.nft.net.rx.RxUtils;
import com.belvira.nft.net.rx.callback.OnNextOnError;
import com.belvira.nft.net.utils.GsonTools;
import com.belvira.nft.utils.AppUtils;
import com.belvira.nft.utils.SaveBeanUtils;

import io.reactivex.disposables.CompositeDisposable;

public class AboutUsActivity extends BaseActivity<ActivityAboutShenglangBinding, IPresenter> implements View.OnClickListener {

    private AppApi appApi;
    private CompositeDisposable mDisposables;

    public static void startAboutUsActivity(Context context){
        context.startActivity(new Intent(context,AboutUsActivity.class));
    }


    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_about_shenglang;
    }

    @Override
    public boolean needSuperTitle() {
        return true;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        titleBinding.tvTitle.setText("关于我们");

        // The activity handles its own clicks, and only the check-version row is registered.
        mBinding.rlyCheckVersion.setOnClickListener(this);
        appApi = RetrofitHelper.getInstance().create(AppApi.class);
        mDisposables = new CompositeDisposable();
        mBinding.tvVersion.setText("V" + AppUtils.getAppVersionName(this));
        mBinding.tvAppName.setText(ApkUtil.getAppName(this));
        mBinding.ivAppLogo.setImageBitmap(ApkUtil.getBitmap(this));

    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels an in-flight init-info request so its callbacks do not run after the activity is
        // destroyed.
        if (mDisposables != null) {
            mDisposables.dispose();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rly_check_version:
                getInitInfo();
                break;
        }
    }

    /**
     * Each tap sends a fresh request, and its result overwrites the whole locally saved init info,
     * not only the version data.
     */
    private void getInitInfo() {
        mDisposables.add(RxUtils.rx(this, 2, appApi.getInitInfo(), new OnNextOnError<Response>() {
            @Override
            public void onError(Response response) {
                // Failures are only logged, and the user sees no message here.
                LogUtils.i(TAG, "init,onError :" + response.msg);
            }

            @Override
            public void onNext(Response response) {
                LogUtils.i(TAG, "init,onNext :" + response.data);
                // Only code 2000 is handled; other codes end silently, with no download and no
                // toast.
                if (response.code == 2000) {
                    // The response data is re-serialized with Gson and parsed into
                    // AppInitInfoBean, and the same JSON string is saved together with the bean.
                    String dataJson = new Gson().toJson(response.data);
                    AppInitInfoBean infoBean = GsonTools.fromJson(dataJson, AppInitInfoBean.class);
                    LogUtils.i(TAG, "init,bean2 :" + infoBean);
                    //保存App动态配置信息到本地
                    SaveBeanUtils.getInstance().saveInitInfo(infoBean, dataJson);
                    AppInitInfoBean.VersionInfoBean versionInfoBean = infoBean.getVersion_info();
                    // If the response has no version_info, nothing is shown, not even the
                    // up-to-date toast.
                    if (versionInfoBean != null) {
                        showVersionDialog(versionInfoBean);
                    }
                }
            }
        }));
    }

    /**
     * 有新版本时交给 DownloadManager 下载更新，否则提示已是最新版本
     */
    private void showVersionDialog(AppInitInfoBean.VersionInfoBean versionInfoBean) {
        // The download path needs all three of these: has_new equal to 1, a non-null
        // new_version_info and a non-empty download_url. If any one is missing, the user is told
        // the app is already current.
        AppInitInfoBean.VersionInfoBean.NewVersionInfoBean newVersionInfoBean = versionInfoBean.getNew_version_info();

        if (versionInfoBean.getHas_new() == 1 && newVersionInfoBean != null && !TextUtils.isEmpty(newVersionInfoBean.getDownload_url())) {
            LogUtils.i(TAG,"showVersionDialog download_url:" + newVersionInfoBean.getDownload_url());
            LogUtils.i(TAG,"showVersionDialog content:" + newVersionInfoBean.getContent());
            UpdateConfiguration configuration = new UpdateConfiguration();
            //是否强制升级
            configuration.setForcedUpgrade(versionInfoBean.getIs_forced() ==1);
            DownloadManager manager = DownloadManager.getInstance(this);
            // The APK is always saved under the fixed name appupdate.apk. The version name, code
            // and description come from new_version_info, and an empty content text is replaced by
            // a default description.
            manager.setApkName("appupdate.apk")
                    .setApkUrl(newVersionInfoBean.getDownload_url())
                    .setApkVersionName(newVersionInfoBean.getName())
                    .setSmallIcon(R.mipmap.app_logo)
                    .setConfiguration(configuration)
                    .setApkVersionCode(versionInfoBean.getNew_version_info().getCode())
                    .setApkDescription(!TextUtils.isEmpty(newVersionInfoBean.getContent())?newVersionInfoBean.getContent():"一如既往的优化～")
                    .download();
        } else {
            ToastUtil.getInstance().showAsCenter("已经是最新版本了~");
        }


    }

}
