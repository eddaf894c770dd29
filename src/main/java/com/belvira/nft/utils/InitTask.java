/*
 * Startup task that initialises the Fresco image loader and then Bugly crash reporting with the
 * channel given to the constructor. Any exception during Bugly setup is only printed, so it never
 * aborts the task.
 */
package com.belvira.nft.utils;

import android.content.Context;

import com.awen.photo.FrescoImageLoader;
import com.smartzheng.launcherstarter.task.Task;
import com.tencent.bugly.Bugly;
import com.tencent.bugly.BuglyStrategy;

public class InitTask extends Task {

    /**
     *  多渠道时传入其他参数
     */
    private String channel;
    public InitTask(String channel){
        this.channel = channel;
    }
    @Override
    public void run() {
        // mApplication is not declared here and comes from Task; the channel string is forwarded
        // unchanged.
        initThirdSDK(mApplication, channel);
    }

    private void initThirdSDK(Context context, String channel) {

        //Fresco图片初始化
        FrescoImageLoader.init(context);

        initBugly(context, channel);
    }


    /**
     * 初始化bugly
     *
     * @param context
     */
    private void initBugly(Context context, String channel) {
        try {
            BuglyStrategy strategy = new BuglyStrategy();
            strategy.setAppChannel(channel);
            strategy.setAppVersion("1.0.0");
            //设置是否为上报进程
            String packageName = context.getPackageName();
            String processName = SystemUtils.getProcessName(android.os.Process.myPid());
            // Only the process whose name equals the package name uploads reports, and a null
            // process name counts as that process, so other processes of the app only collect.
            strategy.setUploadProcess(processName == null || processName.equals(packageName));
            // 延迟上报
            strategy.setAppReportDelay(60 * 1000);
            // Bugly's own log upload and native crash monitoring are both switched off, leaving
            // Java crash reporting with a one-minute report delay.
            strategy.setBuglyLogUpload(false);
            // 关闭native崩溃监控
            strategy.setEnableNativeCrashMonitor(false);
            /**
             *参数1：上下文对象
             *参数2：APPID，平台注册时得到
             *参数3：是否开启调试模式
             */
            Bugly.init(context, "YOUR_BUGLY_APP_ID", false, strategy);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
