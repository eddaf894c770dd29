/*
 * Uploads one device log file through HuaweiyunUploadFile while showing a non-cancellable progress
 * dialog. uploadLog finds the log directory and picks today's file by its yyyyMMdd name. It then
 * builds a remote object name from the date and member ids, opens the dialog and starts the
 * upload. Upload callbacks drive updateProgressDialog and setUploadLoadDialogComplete, which share
 * the dialog and binding fields. dismissUploadDialog clears both fields, so any later callback
 * does nothing.
 */
package com.belvira.nft.manager;

import android.app.Activity;

import com.hs.redbox.R;
import com.hs.redbox.databinding.DialogUploadProgressBinding;
import com.braritec.android.basic.util.LogUtil;
import com.braritec.android.basic.util.LogUtils;
import com.braritec.android.basic.util.ThreadUtil;
import com.braritec.android.basic.util.ToastUtil;
import com.braritec.android.ui.ui.dialog.CommonDialog;
import com.belvira.nft.utils.HuaweiyunUploadFile;
import com.belvira.nft.utils.UserInfoUtils;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/**
 * FileName: LogUploadManager
 */

public class LogUploadManager {

    private static final String TAG = "LogUploadManager";

    /**
     * Holder-class idiom: INSTANCE is created once, on the first getInstance call, and
     * class-initialization locking means concurrent first calls all see that same instance.
     */
    private static class SingletonHolder {
        private static final LogUploadManager INSTANCE = new LogUploadManager();
    }

    public static LogUploadManager getInstance() {
        return SingletonHolder.INSTANCE;
    }

    /**
     * 日志上传功能
     * 警告：此方法必须在主线程中调用（因为需要弹出弹窗）
     */
    public void uploadLog(Activity context) {

        // The primary location is LogUtil.getLogPath for the configured xlog name; the cache path
        // is tried only when that directory does not exist.
        String resourceFilePath = LogUtil.getLogPath(context.getResources().getString(R.string.xlog_file_name));
        LogUtils.e(TAG, "logFilesPath:" + resourceFilePath);
        File logFiles = new File(resourceFilePath);
        if (!logFiles.exists()) {
            resourceFilePath = LogUtil.getCachePath(context, context.getResources().getString(R.string.xlog_file_name));
            logFiles = new File(resourceFilePath);
            if (!logFiles.exists()) {
                ToastUtil.getInstance().show("无法访问日志路径");
                LogUtils.e(TAG, "无法访问日志路径");
                return;
            }
        }
        // File.list() returns null when the path is not a readable directory, so both null and an
        // empty listing stop here with a toast.
        String[] logList = logFiles.list();
        if (logList == null || logList.length == 0) {
            ToastUtil.getInstance().show("当前设备没有日志文件");
            LogUtils.e(TAG, "当前设备没有日志文件");
            return;
        }
        for (String name : logList) {
            LogUtils.e(TAG, "logName:" + name);
        }
        LogUtil.flush(true);
        // Falls back to index 0 when no name contains today's date, so with a non-empty list some
        // file is always uploaded.
        int index = getIndex(logList);
        LogUtils.e(TAG, "index:" + index);

        // 获取日志名，路径
        String dayTime = getDayFormatTime(System.currentTimeMillis());
        int userId = UserInfoUtils.getInstance().getMemberId();
        int userUId = UserInfoUtils.getInstance().getMemberUId();
        // Remote name is PATH_NAME_LOG + day + "/" + memberUId + "/" + memberId + "_" + millis +
        // "_" + file name; e.g. uid 7, id 42 and file a.xlog give
        // PATH_NAME_LOG<day>/7/42_<millis>_a.xlog, and the millis part keeps repeated uploads on
        // the same day apart.
        String uploadLogName = HuaweiyunUploadFile.PATH_NAME_LOG
                + dayTime + "/" + userUId + "/" + userId
                + "_" + System.currentTimeMillis() + "_" + logList[index];
        // Uses the directory that passed the existence check, so the local path matches whichever
        // of the two locations was found.
        String uploadLogPath = resourceFilePath + "/" + logList[index];
        LogUtils.e(TAG, "uploadLogName:" + uploadLogName);
        LogUtils.e(TAG, "uploadLogPath:" + uploadLogPath);
        File fileLog = new File(uploadLogPath);
        LogUtils.e(TAG, "fileLog:" + fileLog);

        // 创建进度条弹窗
        createUploadProgressDialog(context);

        // 上传日志文件
        uploadHuaweiyunFile(uploadLogName, fileLog);
    }

    /**
     * 上传文件到华为云
     *
     * @param uploadName 上传后的路径名字
     * @param file       上传后的文件内容
     */
    public void uploadHuaweiyunFile(String uploadName, File file) {
        // Progress goes through updateProgressDialog, which reposts to the UI thread; success
        // shows a centered toast and switches the dialog to its completion text.
        HuaweiyunUploadFile huaweiyunUploadFile = new HuaweiyunUploadFile(new HuaweiyunUploadFile.HuaweiYunUploadView() {
            @Override
            public void uploadOnProgress(int i) {
                updateProgressDialog(i);
            }

            @Override
            public void uploadSuccess(String s) {
                ToastUtil.getInstance().showAsCenter("上传成功!!");
                setUploadLoadDialogComplete();
            }
        });
        huaweiyunUploadFile.UploadFile(uploadName, file);
    }

    /**
     * 获取当天日志的位置，找不到时返回 0
     *
     * @param logList 日志文件名列表
     * @return 日志在列表中的下标
     */
    public int getIndex(String[] logList) {
        // Starts at 0, so a null, empty or unmatched list yields the first entry.
        int index = 0;
        String dayTime = getDayFormatTime(System.currentTimeMillis());
        if (logList != null && logList.length > 0) {
            // timePart is only logged; the match below uses the bare yyyyMMdd string.
            String timePart = "time:" + dayTime;
            LogUtils.e(TAG, timePart);
            for (int i = 0; i < logList.length; i++) {
                // The first name containing the date wins; e.g. names [old.xlog, app_<today>.xlog]
                // give 1, and a later name with the same date is never chosen.
                if (logList[i].contains(dayTime)) {
                    index = i;
                    break;
                }
            }
        }
        return index;
    }


    public String getDayFormatTime(long timestamp) {
        // yyyyMMdd yields an 8-digit day key in the device's default time zone, used both for file
        // matching and for the remote path.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd", Locale.CHINA);
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(timestamp);
        return sdf.format(c.getTime());
    }

    /**
     * 上传日志时创建旋转进度条弹窗
     */
    private void createUploadProgressDialog(Activity context) {
        // Built non-cancellable, so the dialog is closed through dismissUploadDialog after
        // completion.
        uploadProgressDialog = new CommonDialog.Builder<>()
            .layoutId(R.layout.dialog_upload_progress)
            .setCancelable(false)
            .intercept((CommonDialog.GeneralDialogEvent<DialogUploadProgressBinding>) binding -> {
                // The binding captured here is what progress and completion updates write into;
                // the 0% text is set only if uploadProgressDialog is already non-null when this
                // callback runs.
                uploadProgressBinding = binding;

                if (uploadProgressDialog != null) {
                    uploadProgressBinding.tvLoadingTitle.setText("正在上传  0%");
                }
            })
            .getDefault(context);
        uploadProgressDialog.show();
    }

    /**
     * 取消旋转进度条弹窗
     */
    private void dismissUploadDialog() {
        if (uploadProgressDialog != null) {
            LogUtils.e(TAG, "dismiss dialog");
            // Clearing both fields makes later progress or completion calls return at their null
            // checks.
            uploadProgressDialog.cancel();
            uploadProgressDialog = null;
            uploadProgressBinding = null;
        }
    }

    /**
     * 上传完成后的弹窗提示
     */
    public void setUploadLoadDialogComplete() {
        // Returns when no dialog is showing, e.g. after it was already dismissed by an earlier
        // completion.
        if (uploadProgressDialog == null || uploadProgressBinding == null) {
            return;
        }
        LogUtils.e(TAG, "setUploadLoadDialogComplete");
        uploadProgressBinding.tvLoadingTitle.setText("上传完成");
        // The completion text stays visible for 200 ms before the dialog is dismissed on the UI
        // thread.
        ThreadUtil.runOnUiThreadDelayed(this::dismissUploadDialog, 200);
    }

    /**
     * 更新旋转进度条弹窗进度
     */
    private void updateProgressDialog(int progress) {
        // The label is changed on the UI thread; values above 90 are dropped, e.g. 95 leaves the
        // last shown percentage until the completion text replaces it.
        ThreadUtil.runOnUiThread(() -> {
            if (uploadProgressDialog == null || uploadProgressBinding == null
                    || progress > 90) {
                return;
            }

        uploadProgressBinding.tvLoadingTitle.setText("正在上传  " + progress + "%");

        });
    }

    // 上传时的进度条
    private CommonDialog uploadProgressDialog;
    /**
     * Set by the dialog's intercept callback and cleared together with the dialog; null outside an
     * active upload dialog.
     */
    private DialogUploadProgressBinding uploadProgressBinding;
}
