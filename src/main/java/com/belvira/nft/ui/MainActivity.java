/*
 * Hosts three tab fragments in one container and switches between them by hiding two and showing
 * one, so each fragment keeps its state. At start-up it registers for EventBus events, sets a push
 * alias, requests an app token and loads the initial app info. When the token request fails or an
 * event asks for it, it downloads a list of candidate hosts and probes them one at a time until
 * one answers "1", then makes that host the base URL. The isDownLoad flag lets only one such
 * lookup run at once. Every Rx request treats response code 2000 as success and ignores other
 * codes.
 */
package com.belvira.nft.ui;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import cn.jpush.android.api.JPushInterface;

import com.awen.photo.photopick.bean.MessageEvent;
import com.azhon.appupdate.config.UpdateConfiguration;
import com.azhon.appupdate.manager.DownloadManager;
import com.ethanhua.skeleton.Skeleton;
import com.ethanhua.skeleton.SkeletonScreen;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.hs.redbox.R;
import com.hs.redbox.databinding.ActivityMainBinding;
import com.braritec.android.basic.base.BaseActivity;
import com.braritec.android.basic.integration.AppManager;
import com.braritec.android.basic.mvp.IPresenter;
import com.braritec.android.basic.qmui.QMUIStatusBarHelper;
import com.braritec.android.basic.util.LogUtils;
import com.braritec.android.basic.util.ToastUtil;
import com.braritec.android.ui.utils.NetworkUtils;
import com.snail.antifake.jni.EmulatorDetectUtil;
import com.belvira.nft.bean.AppInitInfoBean;
import com.belvira.nft.bean.SystemMsgBean;
import com.belvira.nft.config.EventBusConfig;
import com.belvira.nft.net.AppApi;
import com.belvira.nft.net.Response;
import com.belvira.nft.net.RetrofitHelper;
import com.belvira.nft.net.base.NetworkConfig;
import com.belvira.nft.net.rx.RxUtils;
import com.belvira.nft.net.rx.callback.OnNextOnError;
import com.belvira.nft.net.utils.GsonTools;
import com.belvira.nft.net.utils.OkHttp3Utils;
import com.belvira.nft.ui.main.collection.MyCollectionFragment;
import com.belvira.nft.ui.main.home.HomeFragment;
import com.belvira.nft.ui.main.my.MyFragment;
import com.belvira.nft.utils.ActivityJumpUtils;
import com.belvira.nft.utils.AppUtils;
import com.belvira.nft.utils.DownloadUtil;
import com.belvira.nft.utils.HeadParamsUtils;
import com.belvira.nft.utils.HostUtils;
import com.belvira.nft.utils.MD5Utils;
import com.belvira.nft.utils.SaveBeanUtils;
import com.belvira.nft.utils.TimeUtils;
import com.belvira.nft.utils.UserInfoUtils;

import io.reactivex.disposables.CompositeDisposable;

import java.util.List;
import java.util.Map;
import java.util.SortedMap;
import java.util.TreeMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The binding type gives mBinding access to the three tab views, the fragment container and the
 * skeleton overlay of activity_main; the activity also handles tab clicks itself.
 */
public class MainActivity extends BaseActivity<ActivityMainBinding, IPresenter> implements View.OnClickListener {


    /**
     * Set in initFragment; displayFragment depends on it, so no tab switch may happen before
     * initFragment has run.
     */
    private FragmentManager fragmentManager;

    /**
     * Created once in initFragment and never replaced; the null checks on these fields guard calls
     * that could arrive before that.
     */
    public HomeFragment main;
    public MyCollectionFragment collect;
    public MyFragment my;

    /**
     * These tags serve both as fragment tags in the container and as the values stored in
     * lastFragment.
     */
    public static final String FRAGMENT_MAIN = "main";
    public static final String FRAGMENT_COLLECT = "collect";
    private static final String FRAGMENT_MY = "my";


    /**
     * Records the visible tab; onResume refreshes user info only when it equals FRAGMENT_MY.
     */
    public String lastFragment = FRAGMENT_MAIN;

    private Activity mActivity;
    private AppApi appApi;
    private CompositeDisposable mDisposables;

    /**
     * Time of the last back press in milliseconds; it starts at 0, so the first press always falls
     * outside the 1500 ms window.
     */
    private static long lastBack;


    public void setLastFragment(String lastFragment) {
        this.lastFragment = lastFragment;
    }

    /**
     * Runs on the main thread and dispatches on the event name; names that match none of the four
     * branches are only logged.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MessageEvent event) {
        LogUtils.i(TAG, "event name :" + event.getEventName());
        if (event.getEventName().equals(EventBusConfig.ACTION_HOST_URL)) {
            doDownloadHostUrl();
        } else if (event.getEventName().equals(EventBusConfig.ACTION_HOST_IP)) {
            // params is unboxed to int: 1 is logged as the return to the foreground and any other
            // value as an address change, but both paths request a new token.
            if ((int) event.getParams() == 1) {
                LogUtils.e(TAG, "APP_Token 由后台切换到前台更新app_token");
            } else {
                LogUtils.e(TAG, "APP_Token ip发生变化");
            }
            getSign();
        } else if (event.getEventName().equals(EventBusConfig.ACTION_REFRESH_MY_COLLECTION)) {
            if (collect != null) {
                collect.refreshData(false);
            }
        } else if (event.getEventName().equals(EventBusConfig.ACTION_REFRESH_USER_INFO)) {
            getUserInfo();
        }

    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // A non-null bundle means the activity is being recreated after being reclaimed, so the
        // welcome screen is started and AppManager is asked to pop activities until
        // WelComeActivity; the rest of initData still runs.
        if (savedInstanceState != null) {
            //被系统回收后恢复时，回到欢迎页重新启动
            LogUtils.e(TAG,"【已执行oom内存溢出和权限改变后的处理】");
            Intent intent=new Intent(this,WelComeActivity.class);
            startActivity(intent);
            AppManager.getAppManager().popUntilActivity(WelComeActivity.class);
        }
        // mActivity must be assigned before setJpushsetAlias and getSign, which pass it to
        // JPushInterface and OkHttp3Utils.
        mActivity=this;
        appApi = RetrofitHelper.getInstance().create(AppApi.class);
        mDisposables = new CompositeDisposable();
        // Registration here is paired with the unregister call in onDestroy.
        EventBus.getDefault().register(this);
        setJpushsetAlias();
        mBinding.tabViewMain.setOnClickListener(this);
        mBinding.tabViewCollection.setOnClickListener(this);
        mBinding.tabViewMine.setOnClickListener(this);
        // Fragments are created before the token and init-info requests, whose callbacks call into
        // main and my.
        initFragment();
        getSign();
        getInitInfo();
    }

    /**
     * 设置别名
     */
    private void setJpushsetAlias() {
        // The registration id is read from the private preferences file; when it is missing the
        // empty default skips the alias call. The 1 is the sequence number JPush echoes back to
        // its alias callback.
        SharedPreferences sharedPreferences = getSharedPreferences("registration_id_mode", MODE_PRIVATE);
        String deviceUid = sharedPreferences.getString("registration_id", "");
        LogUtils.i(TAG,"deviceUid :"+deviceUid);
        if (!TextUtils.isEmpty(deviceUid)) {
            JPushInterface.setAlias(mActivity, 1, deviceUid);
        }
    }

    /**
     * 获取sign
     */
    private void getSign() {
        // The sign is the MD5 digest of the formatted current time followed by a fixed key, so it
        // changes whenever that formatted time changes.
        String time3=TimeUtils.getDayFormatTime3(System.currentTimeMillis());
        LogUtils.e(TAG,"APP_Token time :"+time3);
        String sign=MD5Utils.digest(time3+"YOUR_APP_SIGN_KEY");
        String url = HostUtils.getInstance().getUrl() + "app_token.ys?sign="+sign;

        // A successful response is only logged; only a failure has an effect, which is to start
        // the host-list lookup.
        OkHttp3Utils.getInstance(mActivity).doGet(url, null, new OkHttp3Utils.NetCallback() {
            @Override
            public void onFailure(int code, String msg) {
                LogUtils.e(TAG,"APP_Token onFailure code:"+code+"--msg :"+msg);
                doDownloadHostUrl();
            }

            @Override
            public void onSuccess(int code, String content) {
                LogUtils.e(TAG,"APP_Token onSuccess content:"+content);
            }
        });

    }

    /**
     * true means no host lookup is running. It is set to false when a download starts, and back to
     * true when the download fails, yields no hosts, every candidate fails, or one candidate is
     * accepted.
     */
    private boolean isDownLoad=true;

    /**
     * 下载新的正式域名
     */
    private void doDownloadHostUrl() {
        // A call made while a lookup is still running returns without doing anything.
        if (isDownLoad) {
            isDownLoad = false;
            DownloadUtil downloadUtil = DownloadUtil.get();
            downloadUtil.download(new DownloadUtil.OnDownloadListener() {
                @Override
                public void onDownloadSuccess() {
                    LogUtils.e(TAG, "下载成功");
                    // The downloaded text is parsed as a JSON array of host strings; empty text or
                    // an empty list reopens the flag without probing.
                    String content = DownloadUtil.readTxtFile();
                    LogUtils.e(TAG, "content :" + content);
                    if (!TextUtils.isEmpty(content)) {
                        List<String> hostUrls = GsonTools.getJsonList(content, String.class);
                        if (hostUrls != null && hostUrls.size() > 0) {
                            getUsefulHostUrl(hostUrls);
                        } else {
                            isDownLoad = true;
                        }
                    } else {
                        isDownLoad = true;
                    }
                }

                @Override
                public void onDownloading(int progress) {
                    LogUtils.i(TAG, "" + progress + "%");
                }

                @Override
                public void onDownloadFailed() {
                    LogUtils.e(TAG, "下载失败");
                    isDownLoad = true;
                }
            });

        }

    }

    /**
     * 获取可用的正式域名
     * hostUrls
     */
    public void getUsefulHostUrl(List<String> hostUrls) {
        // Probes the list recursively. The first host plus host_txt is requested; a body of
        // exactly "1" accepts it, while any other body or a failure removes it and recurses on the
        // same shrinking list. For example, with ["a", "b"], "a" fails, the list becomes ["b"],
        // "b" answers "1", and the base URL becomes "b/". The list must support remove.
        if (hostUrls != null && hostUrls.size() > 0) {
            String host = hostUrls.get(0);
            String urlFirst = host + HostUtils.getInstance().host_txt;
            LogUtils.e(TAG, "urlFirst :" + urlFirst);
            OkHttp3Utils.getInstance(mActivity).doGet(urlFirst, null, new OkHttp3Utils.NetCallback() {
                @Override
                public void onFailure(int code, String msg) {
                    LogUtils.e(TAG, "onFailure code:" + code + "--msg :" + msg);
                    hostUrls.remove(0);
                    getUsefulHostUrl(hostUrls);
                }

                @Override
                public void onSuccess(int code, String content) {
                    LogUtils.e(TAG, "onSuccess content:" + content);
                    if (!TextUtils.isEmpty(content)) {
                        if (content.equals("1")) {
                            // Index 0 is still the probed host here, because entries are removed
                            // only on rejection.
                            String usefulHostUrl = hostUrls.get(0) + "/";
                            LogUtils.e(TAG, "usefulHostUrl:" + usefulHostUrl);
                            HostUtils.getInstance().setUrl(usefulHostUrl);
                            isDownLoad = true;
                        } else {
                            hostUrls.remove(0);
                            getUsefulHostUrl(hostUrls);
                        }
                    } else {
                        hostUrls.remove(0);
                        getUsefulHostUrl(hostUrls);
                    }
                }
            });

        } else {
            // Runs when every candidate has been removed, so a later event or token failure can
            // start a fresh download.
            isDownLoad = true;
        }
    }



    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Disposing stops the pending Rx requests added by getUserInfo, getMsgRedPonintData and
        // getInitInfo; the OkHttp3Utils callbacks are not part of this composite.
        if (mDisposables != null) {
            mDisposables.dispose();
        }
        EventBus.getDefault().unregister(this);
    }

    /**
     * All three fragments are added to the same container in one transaction, and
     * displayFragment(0) then hides the other two. That transaction is committed after this one,
     * so the add happens before the hide and show.
     */
    private void initFragment() {
        fragmentManager = getSupportFragmentManager();
        main = new HomeFragment();
        collect = new MyCollectionFragment();
        my = new MyFragment();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.add(R.id.fl_container, main, FRAGMENT_MAIN);
        fragmentTransaction.add(R.id.fl_container, collect, FRAGMENT_COLLECT);
        fragmentTransaction.add(R.id.fl_container, my, FRAGMENT_MY);
        fragmentTransaction.commitAllowingStateLoss();
        mBinding.tabViewMain.selected();
        displayFragment(0);

    }


    @Override
    protected void onResume() {
        super.onResume();
        JPushInterface.onResume(this);
        // Coming back to the activity while the My tab is visible reloads the member data shown
        // there.
        if (lastFragment.equals(FRAGMENT_MY)) {
            getUserInfo();
        }
        doMemoryLogs();
    }

    @Override
    protected void onPause() {
        super.onPause();
        JPushInterface.onPause(this);
    }

    /**
     * These are static, so they are filled once per process; a null runtime marks the first call,
     * which also logs the device totals.
     */
    private static Runtime runtime;
    private static long maxHeapSizeInMB;
    private void doMemoryLogs() {
        if (runtime == null) {
            runtime = Runtime.getRuntime();
            ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
            ActivityManager activityManager = (ActivityManager) getSystemService(ACTIVITY_SERVICE);
            if (activityManager != null) {
                activityManager.getMemoryInfo(memoryInfo);
            }
            // For example, a maxMemory of 268435456 bytes gives 256 MB.
            maxHeapSizeInMB = runtime.maxMemory() / (1024 * 1024);
            LogUtils.e("Memory", "系统运行总内存:" + (memoryInfo.totalMem / (1024 * 1024)) + "m");
            LogUtils.e("Memory", "系统运行内存剩余:" + (memoryInfo.availMem / (1024 * 1024)) + "m");
            LogUtils.e("Memory", "app分配最大内存:" + maxHeapSizeInMB + "m");
        }
        // Used heap is total minus free. With a max of 256 MB, a total of 100 MB and 40 MB free,
        // used is 60 MB and the logged available memory is 196 MB.
        long usedMemoryMB = (runtime.totalMemory() - runtime.freeMemory()) / (1024 * 1024);
        long freeMemoryMB = maxHeapSizeInMB - usedMemoryMB;
        String versionName=AppUtils.getAppVersionName(this);
        boolean networkAvailable=NetworkUtils.isNetworkAvailable(this);
        String memorySummary = "app最大内存:" + maxHeapSizeInMB + "m,可用内存:" + freeMemoryMB + "m，app版本："+versionName+",networkAvailable :"+networkAvailable;
        LogUtils.e("Memory", "str :" + memorySummary);
        if (EmulatorDetectUtil.isEmulator(this)) {
            LogUtils.e("app的配置信息","【该设备是模拟器】");
        } else {
            LogUtils.e("app的配置信息","【该设备是真机】");
        }
        Map<String, Object> appSystemInfo=NetworkConfig.getInstance().getHeaders();
        if (appSystemInfo!=null){
            LogUtils.e("app的配置信息","appSystemInfo :"+new Gson().toJson(appSystemInfo));
        }
    }

    /**
     * The member id is 0 when no user is stored. A 2000 response with non-empty data is saved
     * through UserInfoUtils and then pushed into the My fragment.
     */
    private void getUserInfo() {
        SortedMap<String, Object> map = new TreeMap<>();
        map.put("member_id", getMemberId());
        HeadParamsUtils.setmParams(map);
        // mDisposables and appApi come from initData, so this must not run before it.
        mDisposables.add(RxUtils.rx(appApi.getUserInfo(getMemberId(), map), new OnNextOnError<Response<JsonObject>>() {
            @Override
            public void onError(Response response) {
                LogUtils.i(TAG, "onError :" + response.msg);
            }

            @Override
            public void onNext(Response<JsonObject> response) {
                if (response.code == 2000) {
                    LogUtils.i(TAG, "getUserHeadRingInfo onNext :" + response.data);
                    if (response.data != null && !TextUtils.isEmpty(response.data.toString())) {
                        UserInfoUtils.getInstance().saveMemberData(response.data.toString());
                        if (my != null) {
                            my.setUserData();
                        }
                    }
                }
            }
        }));
    }

    @Override
    public void onBackPressed() {
        // A second press within 1500 ms sends the task to the background instead of finishing the
        // activity. For example, presses at 10000 and 11200 differ by 1200, which is under 1500; a
        // press at 12000 would instead reset lastBack and show the toast again.
        if (System.currentTimeMillis() - lastBack < 1500) {
            moveTaskToBack(true);
        } else {
            lastBack = System.currentTimeMillis();
            ToastUtil.getInstance().show("亲，再按一下退出应用~");
        }
    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tab_view_main:
                setCheckedFragment(0);
                break;
            case R.id.tab_view_collection:
                // The collection and mine tabs switch only when ActivityJumpUtils.checkIsLogin
                // returns true; otherwise the current tab stays.
                if (ActivityJumpUtils.checkIsLogin(this)) {
                    setCheckedFragment(1);
                }
                break;
            case R.id.tab_view_mine:
                if (ActivityJumpUtils.checkIsLogin(this)) {
                    setCheckedFragment(2);
                }
                break;

        }
    }

    /**
     * 停止HomeFragement刷新
     */
    public void refreshComplete() {
        if (main != null) {
            main.refreshComplete();
        }
    }

    public int getMemberId() {
        // Returns 0 when either the stored user bean or its member is null.
        if (UserInfoUtils.getInstance().getUserInfoBean() == null || UserInfoUtils.getInstance().getUserInfoBean().getMember() == null) {
            return 0;
        } else {
            return UserInfoUtils.getInstance().getUserInfoBean().getMember().getId();
        }
    }

    /**
     * Shows the fragment, sets the selected state of the three tab views, then refreshes per tab:
     * home and mine fetch the unread count, mine also reloads user info, and collection calls
     * collect.emptyReFreshData. Positions other than 0 to 2 do nothing.
     */
    public void setCheckedFragment(int position) {
        switch (position) {
            case 0:
                displayFragment(0);
                mBinding.tabViewMain.selected();
                mBinding.tabViewCollection.unSelected();
                mBinding.tabViewMine.unSelected();
                getMsgRedPonintData();
                break;
            case 1:
                displayFragment(1);
                mBinding.tabViewMain.unSelected();
                mBinding.tabViewCollection.selected();
                mBinding.tabViewMine.unSelected();
                if (collect != null) {
                    collect.emptyReFreshData();
                }
                break;
            case 2:
                displayFragment(2);
                mBinding.tabViewMain.unSelected();
                mBinding.tabViewCollection.unSelected();
                mBinding.tabViewMine.selected();
                getUserInfo();
                getMsgRedPonintData();
                break;
            default:
                break;

        }
    }


    /**
     * Hiding, showing and the status bar mode all happen in one transaction, and lastFragment is
     * updated for the shown tab. An unknown position hides and shows nothing but still commits an
     * empty transaction.
     */
    private void displayFragment(int position) {
        FragmentTransaction ft = fragmentManager.beginTransaction();
        hideFragment(position, ft);
        LogUtils.d(TAG, "displayFragment position:" + position);
        switch (position) {
            case 0:
                QMUIStatusBarHelper.setStatusBarLightMode(this);
                ft.show(main);
                setLastFragment(FRAGMENT_MAIN);
                break;
            case 1:
                QMUIStatusBarHelper.setStatusBarLightMode(this);
                ft.show(collect);
                setLastFragment(FRAGMENT_COLLECT);
                break;
            case 2:
                QMUIStatusBarHelper.setStatusBarLightMode(this);
                ft.show(my);
                setLastFragment(FRAGMENT_MY);
                break;
            default:
                break;
        }
        //commit()必须要在手机的Activity的状态保存成功后才能执行
        //commitAllowingStateLoss()任何时候都可以执行
        ft.commitAllowingStateLoss();
    }

    /**
     * 隐藏fragment
     * @param position 显示未hide的fragment
     * @param transaction
     */
    private void hideFragment(int position, FragmentTransaction transaction) {
        // Hides the two fragments other than the given position, skipping any that are still null.
        switch (position) {
            case 0:
                if (collect != null) {
                    transaction.hide(collect);
                }
                if (my != null) {
                    transaction.hide(my);
                }
                break;
            case 1:
                if (main != null) {
                    transaction.hide(main);
                }
                if (my != null) {
                    transaction.hide(my);
                }
                break;
            case 2:
                if (main != null) {
                    transaction.hide(main);
                }
                if (collect != null) {
                    transaction.hide(collect);
                }
                break;
            default:
                break;
        }
    }


    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_main;
    }

    @Override
    public boolean needSuperTitle() {
        return false;
    }


    /**
     * 获取未读消息数
     */
    private void getMsgRedPonintData() {
        // Only unlook_num is read from the response, so a single-item first page is requested.
        SortedMap<String, Object> map = new TreeMap<>();
        map.put("page", 1);
        map.put("page_size", 1);
        HeadParamsUtils.setmParams(map);
        mDisposables.add(RxUtils.rx(RetrofitHelper.getInstance().create(AppApi.class).getSystemMsg(map), new OnNextOnError<Response>() {
            @Override
            public void onError(Response response) {

            }

            @Override
            public void onNext(Response response) {
                if (response.code == 2000) {
                    if (response.data != null && !TextUtils.isEmpty(response.data.toString())) {
                        Gson gson = new Gson();
                        // data is untyped in a raw Response, so it is serialized back to JSON and
                        // parsed into SystemMsgBean.
                        SystemMsgBean systemMsgBean = GsonTools.fromJson(gson.toJson(response.data), SystemMsgBean.class);
                        if (systemMsgBean != null) {
                            int unlookNum = systemMsgBean.getUnlook_num();
                            LogUtils.i(TAG, "unlookNum :" + unlookNum);
                            if (main != null) {
                                // The home and My fragments both receive the same unread count.
                                main.setRedPointVisable(unlookNum);
                            }
                            if (my != null) {
                                my.setRedPointVisable(unlookNum);
                            }
                        }
                    }
                }
            }
        }));
    }


    /**
     * 获取初始化的信息
     */
    public void getInitInfo() {
        // Returns early when called before initData has created mDisposables.
        if (mDisposables == null) {
            return;
        }
        mDisposables.add(RxUtils.rx(appApi.getInitInfo(), new OnNextOnError<Response>() {
            @Override
            public void onError(Response response) {
                LogUtils.e(TAG, "getInitInfo ,onError :" + response.msg);

            }

            @Override
            public void onNext(Response response) {
                LogUtils.e(TAG, "getInitInfo,onNext :" + response.data);
                if (response.code == 2000) {
                    Gson gson = new Gson();
                    // The bean and its raw JSON are saved first, then the version info is checked
                    // and the home banner is refreshed.
                    AppInitInfoBean appInitInfoBean = GsonTools.fromJson(gson.toJson(response.data), AppInitInfoBean.class);
                    SaveBeanUtils.getInstance().saveInitInfo(appInitInfoBean, gson.toJson(response.data));
                    AppInitInfoBean.VersionInfoBean mVersionInfo = appInitInfoBean.getVersion_info();
                    if (mVersionInfo != null) {
                        showVersionDialog(mVersionInfo);
                    }
                    if (main != null) {
                        main.setBanner();
                    }

                }
            }
        }));

    }

    /**
     * 有新版本时下载更新
     *
     */
    private void showVersionDialog(AppInitInfoBean.VersionInfoBean versionInfo) {
        AppInitInfoBean.VersionInfoBean.NewVersionInfoBean mNewVersionInfo = versionInfo.getNew_version_info();
        int hasNew = versionInfo.getHas_new();
        // An update starts only when has_new is 1, new-version info is present and its download
        // URL is non-empty.
        if (hasNew == 1 && mNewVersionInfo != null && !TextUtils.isEmpty(mNewVersionInfo.getDownload_url())) {
            final int versionCode = versionInfo.getNew_version_info().getCode();
            LogUtils.i(TAG, "showVersionDialog download_url:" + mNewVersionInfo.getDownload_url());
            LogUtils.i(TAG, "showVersionDialog content:" + mNewVersionInfo.getContent());
            LogUtils.i(TAG, "showVersionDialog code:" + versionCode);

            UpdateConfiguration configuration = new UpdateConfiguration();
            boolean isForced = false;
            // is_forced equal to 1 makes the update forced; any other value leaves it optional.
            if (versionInfo.getIs_forced() == 1) {
                isForced = true;
            }
            configuration.setForcedUpgrade(isForced);
            DownloadManager manager = DownloadManager.getInstance(this);
            manager.setApkName("appupdate.apk")
                    .setApkUrl(mNewVersionInfo.getDownload_url())
                    .setApkVersionName(mNewVersionInfo.getName())
                    .setSmallIcon(R.mipmap.app_logo)
                    .setConfiguration(configuration)
                    .setApkVersionCode(versionCode)
                    .setApkDescription(!TextUtils.isEmpty(mNewVersionInfo.getContent()) ? mNewVersionInfo.getContent() : "一如既往的优化～")
                    .download();
        }
    }


    private SkeletonScreen skeletonScreen;
    /**
     * Tracks whether the overlay is showing, so skeletonScreenHide acts only once per show.
     */
    private boolean isShowSkeletonScreen;

    /**
     * 显示加载效果
     */
    public void showSkeletonScreen() {
        if (mBinding != null) {
            isShowSkeletonScreen = true;
            mBinding.rlySkeleton.setVisibility(View.VISIBLE);
            // Binds the skeleton layout over rlySkeleton with a 1000 ms animation, an angle of 0
            // and shimmer off.
            skeletonScreen = Skeleton.bind(mBinding.rlySkeleton)
                    .load(R.layout.item_skeleton_main)
                    .duration(1000)
                    .angle(0)
                    .shimmer(false)
                    .show();
        }
    }

    /**
     * 隐藏加载效果
     */
    public void skeletonScreenHide() {
        // The Handler uses the calling thread's Looper, so this must be called on a thread that
        // has one. The 300 ms delay keeps the overlay briefly, and the conditions are checked only
        // when the delay ends.
        new Handler().postDelayed(new Runnable(){
            public void run() {
                if (mBinding != null && skeletonScreen != null && isShowSkeletonScreen) {
                    mBinding.rlySkeleton.setVisibility(View.GONE);
                    skeletonScreen.hide();
                    isShowSkeletonScreen = false;

                }
            }
        }, 300);
    }

}
