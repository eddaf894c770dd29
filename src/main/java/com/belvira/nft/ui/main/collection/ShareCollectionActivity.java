/*
 * Fetches a share poster, shows it in a card, and lets the user save it or hand it over to WeChat
 * or QQ. The static starter puts a style and two ids into the extras. initData sizes the card and,
 * by style, sends one of three requests. A reply with code 2000 reaches setData, which parses it
 * into bean and loads the poster; any other reply or error shows a toast and closes the screen.
 * Each share button needs a bean with a poster URL, asks for storage permission, fetches the
 * bitmap through Fresco and saves it as a JPEG. After saving, it either shows the saved path or
 * launches the chosen app.
 */
package com.belvira.nft.ui.main.collection;

import android.Manifest;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;

import com.awen.photo.Awen;
import com.awen.photo.photopick.util.FileUtil;
import com.facebook.common.executors.CallerThreadExecutor;
import com.facebook.common.references.CloseableReference;
import com.facebook.datasource.DataSource;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.imagepipeline.core.ImagePipeline;
import com.facebook.imagepipeline.datasource.BaseBitmapDataSubscriber;
import com.facebook.imagepipeline.image.CloseableImage;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.google.gson.Gson;
import com.hs.redbox.R;
import com.hs.redbox.databinding.ActivityShareCollectionBinding;
import com.braritec.android.basic.base.BaseActivity;
import com.braritec.android.basic.mvp.IPresenter;
import com.braritec.android.basic.qmui.QMUIDisplayHelper;
import com.braritec.android.basic.util.LogUtils;
import com.braritec.android.basic.util.SystemUtil;
import com.braritec.android.basic.util.ToastUtil;
import com.braritec.android.basic.util.image.ImageLoader;
import com.braritec.permission.RequestPermissionExecutor;
import com.braritec.permission.SSPermission;
import com.belvira.nft.bean.ShareBean;
import com.belvira.nft.config.CommonConfig;
import com.belvira.nft.net.AppApi;
import com.belvira.nft.net.Response;
import com.belvira.nft.net.RetrofitHelper;
import com.belvira.nft.net.rx.RxUtils;
import com.belvira.nft.net.rx.callback.OnNextOnError;
import com.belvira.nft.net.utils.GsonTools;
import com.belvira.nft.utils.HeadParamsUtils;
import com.belvira.nft.utils.InstalledUtils;

import io.reactivex.disposables.CompositeDisposable;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;
import java.util.SortedMap;
import java.util.TreeMap;

public class ShareCollectionActivity extends BaseActivity<ActivityShareCollectionBinding, IPresenter> implements View.OnClickListener {

    /**
     * Only entry point that supplies the extras initData reads, under the keys "style",
     * "collection_id" and "member_collection_id", plus the bottom-in animation type.
     */
    public static void startShareCollectionActivity(Context context,String style,int collectionId,int memberCollectionId) {
        Intent intent = new Intent(context, ShareCollectionActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt(INTENT_JUMP_ANIM_TYPE, JUMP_ANIM_TYPE_BOTTOM_IN);
        bundle.putString("style", style);
        bundle.putInt("collection_id", collectionId);
        bundle.putInt("member_collection_id", memberCollectionId);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }
    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_share_collection;
    }

    /**
     * Holds every request subscription so onDestroy can dispose all of them and no callback
     * reaches a closed screen.
     */
    private CompositeDisposable mDisposables;
    /**
     * Null until setData parses a reply; every save or share path checks it and its poster URL
     * first.
     */
    private ShareBean bean;
    /**
     * Decides in initData which of the three requests is sent.
     */
    private String style;
    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        mDisposables = new CompositeDisposable();
        mBinding.tvCancel.setOnClickListener(this);
        mBinding.ivDownload.setOnClickListener(this);
        mBinding.llyWeixin.setOnClickListener(this);
        mBinding.llyQq.setOnClickListener(this);
        // style is read with no fallback, so callers must start the screen through
        // startShareCollectionActivity.
        style = getIntent().getStringExtra("style");
        // Absent ids default to 0, and only the id that matches the style is sent.
        int collection_id = getIntent().getIntExtra("collection_id",0);
        int member_collection_id = getIntent().getIntExtra("member_collection_id",0);
        LogUtils.i(TAG,"style :"+style+"--collectionId :"+collection_id+"--memberCollectionId :"+member_collection_id);
        // Card width is the screen width minus a 30dp margin on each side. Example: a 1080px
        // screen at density 3 gives 1080 - 90*2 = 900px.
        int itemW = SystemUtil.getScreenWidth(this) - QMUIDisplayHelper.dp2px(this,30)*2;
        // Multiplies before dividing, so a 2340px screen gives 4680/3 = 1560px.
        int itemH = SystemUtil.getScreenHeight(this) *2/3;
        LogUtils.i(TAG,"itemW :"+itemW+"--itemH :"+itemH);
        mBinding.cardview.getLayoutParams().width = itemW;
        mBinding.cardview.getLayoutParams().height = itemH;
        // The invite-friend style needs no id, the share style uses the member collection id, and
        // any other style falls back to the collection id.
        if(style.equals(CommonConfig.VIEW_STYLE_INVITE_FIREND)){
            getMemberShare();
        }else if(style.equals(CommonConfig.VIEW_STYLE_SHARE)){
            getCollectionMemberShare(member_collection_id);
        }else{
            getCollectionShare(collection_id);
        }
    }

    @Override
    public boolean needSuperTitle() {
        return false;
    }


    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.tv_cancel :
                finish();
                break;
            case R.id.iv_download :
                // Type 0 means save only; with no poster yet the tap is ignored.
                if(bean!=null &&!TextUtils.isEmpty(bean.getPoster_url())){
                    requstPerminssion(0);
                }
                break;
            case R.id.lly_weixin :
                goWeixinApp();
                break;
            case R.id.lly_qq :
                goQQApp();
                break;
        }
    }

    /**
     * Checks that WeChat is installed before asking for permission, so share type 1 is only
     * requested when the app exists.
     */
    private void goWeixinApp(){
        if(!InstalledUtils.isWeixinAvilible(this)){
            ToastUtil.getInstance().show("未安装微信");
        }else{
            if(bean!=null &&!TextUtils.isEmpty(bean.getPoster_url())){
                requstPerminssion(1);
            }
        }
    }

    /**
     * Same gate as goWeixinApp, with share type 2 for QQ.
     */
    private void goQQApp(){
        if(!InstalledUtils.isQQAvilible(this)){
            ToastUtil.getInstance().show("未安装QQ");
        }else{
            if(bean!=null &&!TextUtils.isEmpty(bean.getPoster_url())){
                requstPerminssion(2);
            }
        }
    }

    /**
     * Keys go into a TreeMap so the parameters stay sorted by name when HeadParamsUtils.setmParams
     * processes them. Code 2000 is the only success. Any other code, or a request error, toasts
     * the server message and finishes the activity.
     */
    private void getCollectionShare(int collection_id){
        SortedMap<String, Object> params = new TreeMap<>();
        params.put("collection_id",collection_id);
        HeadParamsUtils.setmParams(params);
        mDisposables.add(RxUtils.rx(RetrofitHelper.getInstance().create(AppApi.class).getCollectionShare(params), new OnNextOnError<Response>() {
            @Override
            public void onError(Response response) {
                ToastUtil.getInstance().showAsCenter(response.getMsg());
                finish();
            }

            @Override
            public void onNext(Response response) {
                if (response.code == 2000) {
                    setData(response);

                } else {
                    ToastUtil.getInstance().showAsCenter(response.getMsg());
                    finish();
                }
            }
        }));
    }

    /**
     * Same request and reply handling as getCollectionShare, keyed by member_collection_id.
     */
    private void getCollectionMemberShare(int member_collection_id){
        SortedMap<String, Object> params = new TreeMap<>();
        params.put("member_collection_id",member_collection_id);
        HeadParamsUtils.setmParams(params);
        mDisposables.add(RxUtils.rx(RetrofitHelper.getInstance().create(AppApi.class).getCollectionMemberShare(params), new OnNextOnError<Response>() {
            @Override
            public void onError(Response response) {
                ToastUtil.getInstance().showAsCenter(response.getMsg());
                finish();
            }

            @Override
            public void onNext(Response response) {
                if (response.code == 2000) {
                    setData(response);

                } else {
                    ToastUtil.getInstance().showAsCenter(response.getMsg());
                    finish();
                }
            }
        }));

    }

    /**
     * Sends no parameters and handles the reply like the other two requests.
     */
    private void getMemberShare(){
        mDisposables.add(RxUtils.rx(RetrofitHelper.getInstance().create(AppApi.class).getMemberShare(), new OnNextOnError<Response>() {
            @Override
            public void onError(Response response) {
                ToastUtil.getInstance().showAsCenter(response.getMsg());
                finish();
            }

            @Override
            public void onNext(Response response) {
                if (response.code == 2000) {
                    setData(response);

                } else {
                    ToastUtil.getInstance().showAsCenter(response.getMsg());
                    finish();
                }
            }
        }));

    }

    /**
     * response.data is untyped, so it is serialized back to JSON and parsed again as ShareBean. A
     * null reply or null data leaves bean unchanged, so the share buttons stay inert.
     */
    private void setData(Response response){
        if(response==null|| response.data==null) {
            return;
        }
        bean = GsonTools.fromJson(new Gson().toJson(response.data),ShareBean.class);
        if(bean!=null &&!TextUtils.isEmpty(bean.getPoster_url())){
            // The mipmap is passed as the placeholder shown while the poster loads or if it fails.
            ImageLoader.getInstance().load(this,bean.getPoster_url(),mBinding.ivPhoto,new int[]{R.mipmap.default_empty_img_small});

        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Guarded because the field is only assigned in initData.
        if(mDisposables!=null) {
            mDisposables.dispose();
        }
    }


    /**
     *  获取权限
     * @param shareType
     */
    protected void requstPerminssion(int shareType){
        // shareType passes through unchanged to startPermissionSDSuccess. On denial nothing
        // happens and no message is shown.
        SSPermission.requstPerminssion(this, new RequestPermissionExecutor() {
            @Override
            public void onGranted(List<String> grantedPermissions) {
                startPermissionSDSuccess(shareType);
            }

            @Override
            public void onDenied(List<String> deniedPermissions) {

            }
        }, Manifest.permission.WRITE_EXTERNAL_STORAGE);

    }

    /**
     * Requests the poster URL without progressive rendering, so the subscriber gets one full
     * bitmap. CallerThreadExecutor runs the callbacks on whichever thread delivers the result, and
     * saveImageBitmap runs there too. A null bitmap or a failed fetch shows the retry toast.
     */
    private void startPermissionSDSuccess(int shareType){
        ImageRequest imageRequest = ImageRequestBuilder
                .newBuilderWithSource(Uri.parse(bean.getPoster_url()))
                .setProgressiveRenderingEnabled(false)
                .build();

        ImagePipeline imagePipeline = Fresco.getImagePipeline();

        DataSource<CloseableReference<CloseableImage>>
                dataSource = imagePipeline.fetchDecodedImage(imageRequest, null);

        dataSource.subscribe(new BaseBitmapDataSubscriber() {
            @Override
            public void onNewResultImpl(@Nullable Bitmap bitmap) {
                if (bitmap == null) {
                    ToastUtil.getInstance().showAsCenter("保存失败，请稍后重试");
                    return;
                }
                saveImageBitmap(bitmap,shareType);
            }

            @Override
            public void onFailureImpl(DataSource dataSource) {
                ToastUtil.getInstance().showAsCenter("保存失败，请稍后重试");
            }
        }, CallerThreadExecutor.getInstance());
    }

    /**
     * Writes into a "contact" folder under FileUtil.getImageDir, creating it when missing. The
     * file is named after the current time in milliseconds, for example 1234567890123.jpg.
     */
    private void saveImageBitmap(Bitmap bitmap,int shareType) {
        try {
            String path = FileUtil.getImageDir(this).getAbsolutePath() + "/contact/";
            File file = new File(path);
            if (!file.exists()) {
                file.mkdirs();
            }
            long fileName = System.currentTimeMillis();
            File imageFile = new File(path + fileName + ".jpg");
            FileOutputStream fos = new FileOutputStream(imageFile);
            // Quality 100 is the highest JPEG setting. Flushing before close makes sure all bytes
            // reach the file before the scan broadcast.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            fos.flush();
            fos.close();
            // The media scanner broadcast adds the new file to the device's media store, where
            // gallery and share pickers look for images.
            Intent intent = new Intent(android.content.Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
            Uri uri = Uri.fromFile(imageFile);
            intent.setData(uri);
            Awen.getContext().sendBroadcast(intent);
            LogUtils.e(TAG, "地址=" + path + fileName + ".jpg");
            // No image is attached to the intent, so the toast tells the user to pick the saved
            // picture inside WeChat. The app is opened at its launcher activity by explicit
            // component.
            if(shareType==1){//微信
                ToastUtil.getInstance().showAsCenter("图片已保存，请分享给好友");
                Intent wechatIntent = new Intent();
                ComponentName componentName = new ComponentName("com.tencent.mm", "com.tencent.mm.ui.LauncherUI");
                wechatIntent.setAction(Intent.ACTION_MAIN);
                wechatIntent.addCategory(Intent.CATEGORY_LAUNCHER);
                wechatIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                wechatIntent.setComponent(componentName);
                startActivity(wechatIntent);
            }else if(shareType==2){//qq
                ToastUtil.getInstance().showAsCenter("图片已保存，请分享给好友");
                // QQ is opened through its package's launch intent instead of a named component,
                // then set to the same main and launcher action.
                Intent qqIntent = getPackageManager().getLaunchIntentForPackage("com.tencent.mobileqq");
                qqIntent.setAction(Intent.ACTION_MAIN);
                qqIntent.addCategory(Intent.CATEGORY_LAUNCHER);
                qqIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(qqIntent);
            }else{
                // Share type 0 only reports the full saved path through the string resource.
                ToastUtil.getInstance().showAsCenter(getString(R.string.save_image_aready, path + fileName + ".jpg"));
            }
        } catch (IOException e) {
            e.printStackTrace();
            ToastUtil.getInstance().showAsCenter(getString(R.string.saved_faild));
        }
    }



}
