/*
 * Shows how to reset the young-mode password by displaying an official account name taken from
 * cached app-init data, and lets the user either copy that name or launch another app. initData
 * attaches the three click targets to onClick, creates the API client and the disposable
 * container, and then fills in the texts once through setContent. The copy and launch actions do
 * not depend on each other. onDestroy disposes the container.
 */
package com.belvira.nft.ui;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;

import com.azhon.appupdate.utils.ApkUtil;
import com.hs.redbox.R;
import com.hs.redbox.databinding.ActivityResetYoungModePassBinding;
import com.braritec.android.basic.base.BaseActivity;
import com.braritec.android.basic.base.BaseApplication;
import com.braritec.android.basic.mvp.IPresenter;
import com.braritec.android.basic.util.LogUtils;
import com.braritec.android.basic.util.ToastUtil;
import com.belvira.nft.net.AppApi;
import com.belvira.nft.net.RetrofitHelper;
import com.belvira.nft.utils.InstalledUtils;
import com.belvira.nft.utils.SaveBeanUtils;

import io.reactivex.disposables.CompositeDisposable;

/**
 * @ des 重置青少年模式密码
 */
public class ResetYoungModePassActivity extends BaseActivity<ActivityResetYoungModePassBinding, IPresenter> implements View.OnClickListener {

    private AppApi appApi;
    /**
     * Created in initData and disposed in onDestroy; the null check there covers a destroy that
     * happens before initData ran.
     */
    private CompositeDisposable mDisposables;

    /**
     * Static entry point that starts this screen from the given Context with an intent that
     * carries no extras.
     */
    public static void startResetYoungModePassActivity(Context context) {
        Intent intent = new Intent(context, ResetYoungModePassActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        mBinding.tvCopyWechat.setOnClickListener(this);
        mBinding.tvOpenWechat.setOnClickListener(this);
        mBinding.ivBack.setOnClickListener(this);
        appApi = RetrofitHelper.getInstance().create(AppApi.class);
        mDisposables = new CompositeDisposable();
        setContent();
    }

    private void setContent() {
        // Each of the three checks guards the call after it, so a missing init bean, a missing
        // configure section or an empty name leaves the layout's default texts unchanged.
        if (SaveBeanUtils.getInstance().getAppInitInfoBean() != null
                && SaveBeanUtils.getInstance().getAppInitInfoBean().getConfigure() != null
                && !TextUtils.isEmpty(SaveBeanUtils.getInstance().getAppInitInfoBean().getConfigure().getWx_member_platform_name())){
            String wxMemberPlatformName = SaveBeanUtils.getInstance().getAppInitInfoBean().getConfigure().getWx_member_platform_name();
            LogUtils.d(TAG, "wxMemberPlatformName :"+wxMemberPlatformName);
            // Puts the name inside Chinese quotes followed by the account suffix; for example, the
            // name "Abc" shows as “Abc”公众号, and the rule line below embeds the same name in
            // brackets.
            mBinding.tvContent.setText( "“" + wxMemberPlatformName + "”公众号");
            mBinding.tvRule.setText("关注【" + wxMemberPlatformName + "】公众号，联系客服进行申诉哦。");
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mDisposables != null) {
            mDisposables.dispose();
        }
    }
    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_reset_young_mode_pass;
    }

    @Override
    public boolean needSuperTitle() {
        return false;
    }


    @Override
    public void onClick(View v) {
        // The first two cases end with break; iv_back is the last case, so nothing falls through.
        switch (v.getId()) {
            case R.id.tv_copy_wechat: {
                copyText();
            }
            break;
            case R.id.tv_open_wechat: {
                goWeixinApp();
            }
            break;
            case R.id.iv_back:{
                finish();
            }
        }
    }

    private void copyText() {
        String copyContent;
        // Uses the same three-step guard as setContent, but if it fails the copied text falls back
        // to the app label plus the account suffix, so some text is always chosen.
        if (SaveBeanUtils.getInstance().getAppInitInfoBean() != null
                && SaveBeanUtils.getInstance().getAppInitInfoBean().getConfigure() != null
                && !TextUtils.isEmpty(SaveBeanUtils.getInstance().getAppInitInfoBean().getConfigure().getWx_member_platform_name())){
            String wxMemberPlatformName = SaveBeanUtils.getInstance().getAppInitInfoBean().getConfigure().getWx_member_platform_name();
            LogUtils.d(TAG, "wxMemberPlatformName :"+wxMemberPlatformName);
            copyContent = wxMemberPlatformName;
        }else {
            copyContent = ApkUtil.getAppName(this) + "公众号";
        }
        clipTextToBoard(copyContent);
        // The toast appears whether or not clipTextToBoard actually wrote, because that method
        // returns silently when the clipboard service is null.
        ToastUtil.getInstance().showAsCenter("已复制到剪贴板");
    }

    /**
     * 数据内容写入剪切板
     *
     * @param content
     */
    public void clipTextToBoard(String content) {
        // The clipboard service is fetched through the application context rather than through
        // this activity.
        Context context = BaseApplication.getAppContext();
        ClipboardManager clipboardManager = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        if (clipboardManager == null) {
            return;
        }
        // The clip is created with a null label and holds only the plain text.
        ClipData clipData = ClipData.newPlainText(null, content);
        clipboardManager.setPrimaryClip(clipData);
    }


    private void goWeixinApp() {
        // When InstalledUtils reports the app as missing, only a toast is shown and no intent is
        // sent.
        if (!InstalledUtils.isWeixinAvilible(this)) {
            ToastUtil.getInstance().show("未安装微信");
        } else {
            Intent intent = new Intent();
            // The explicit component points at the target app's launcher activity; ACTION_MAIN
            // with CATEGORY_LAUNCHER matches a home-screen launch, and FLAG_ACTIVITY_NEW_TASK
            // opens it in its own task instead of on this activity's stack.
            ComponentName componentName = new ComponentName("com.tencent.mm", "com.tencent.mm.ui.LauncherUI");
            intent.setAction(Intent.ACTION_MAIN);
            intent.addCategory(Intent.CATEGORY_LAUNCHER);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setComponent(componentName);
            startActivity(intent);
        }
    }

}
