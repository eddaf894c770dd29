// Stand-in for the Tencent Bugly crash-reporting SDK (com.tencent.bugly.BuglyStrategy): the report
// settings passed to Bugly.init. Nothing reports crashes here, so the settings have no effect.
package com.tencent.bugly;

public class BuglyStrategy {

    public BuglyStrategy setAppChannel(String appChannel) {
        return this;
    }

    public BuglyStrategy setAppVersion(String appVersion) {
        return this;
    }

    public BuglyStrategy setUploadProcess(boolean uploadProcess) {
        return this;
    }

    public BuglyStrategy setAppReportDelay(long appReportDelay) {
        return this;
    }

    public BuglyStrategy setBuglyLogUpload(boolean buglyLogUpload) {
        return this;
    }

    public BuglyStrategy setEnableNativeCrashMonitor(boolean enableNativeCrashMonitor) {
        return this;
    }
}
