// Stand-in for azhon AppUpdate 3.x (com.azhon.appupdate.manager.DownloadManager). The real one shows
// an update dialog and downloads and installs the APK; here download() only records that an update
// was asked for, with the settings given, and shows nothing.
package com.azhon.appupdate.manager;

import android.content.Context;

import com.azhon.appupdate.config.UpdateConfiguration;

public class DownloadManager {

    private static DownloadManager manager;

    private String apkName;
    private String apkUrl;
    private String apkVersionName;
    private int smallIcon;
    private UpdateConfiguration configuration;
    private int apkVersionCode;
    private String apkDescription;
    private boolean downloadRequested;

    /**
     * The context is ignored in this stub. The library keeps it to show its dialog and run the
     * download. Here one shared instance holds its settings and request flag for the whole
     * process.
     */
    public static synchronized DownloadManager getInstance(Context context) {
        if (manager == null) {
            manager = new DownloadManager();
        }
        return manager;
    }

    public DownloadManager setApkName(String apkName) {
        this.apkName = apkName;
        return this;
    }

    public DownloadManager setApkUrl(String apkUrl) {
        this.apkUrl = apkUrl;
        return this;
    }

    public DownloadManager setApkVersionName(String apkVersionName) {
        this.apkVersionName = apkVersionName;
        return this;
    }

    public DownloadManager setSmallIcon(int smallIcon) {
        this.smallIcon = smallIcon;
        return this;
    }

    public DownloadManager setConfiguration(UpdateConfiguration configuration) {
        this.configuration = configuration;
        return this;
    }

    public DownloadManager setApkVersionCode(int apkVersionCode) {
        this.apkVersionCode = apkVersionCode;
        return this;
    }

    public DownloadManager setApkDescription(String apkDescription) {
        this.apkDescription = apkDescription;
        return this;
    }

    /** Records the request; no dialog, no download. */
    public void download() {
        downloadRequested = true;
    }

    public boolean isDownloadRequested() {
        return downloadRequested;
    }

    public String getApkUrl() {
        return apkUrl;
    }

    public String getApkVersionName() {
        return apkVersionName;
    }

    public int getApkVersionCode() {
        return apkVersionCode;
    }

    public String getApkDescription() {
        return apkDescription;
    }

    public UpdateConfiguration getConfiguration() {
        return configuration;
    }
}
