/*
 * Service that calls checkEmoji and checkBobble for two ProductConfig types when it is created,
 * and holds helpers that fetch an image by URL and store it in the app's external files directory.
 * downloadUrl skips files that already exist and lets Glide download the URL into its cache; on
 * success, saveToAlbum copies the cached file out and asks the media scanner to index it. The
 * static helpers create directories, stream an InputStream into a file in 1024-byte chunks and
 * close streams. copyFile and writeFileFromIS report failure by returning false rather than
 * throwing.
 */
package com.belvira.nft.Server;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.IBinder;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.braritec.android.basic.util.LogUtils;
import com.tencent.mars.xlog.Log;

import java.io.BufferedOutputStream;
import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import com.belvira.nft.config.ProductConfig;

public class DownLoadImageService extends Service {
    private static String TAG = "download";

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        // Not a bound service; returning null refuses any bind request.
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        checkEmoji();
        checkBobble(ProductConfig.STR_CHAT_BUBBLE);
        checkBobble(ProductConfig.STR_COME_BANNER);
    }

    private void checkEmoji() {
    }

    private void checkBobble(String type) {

    }

    private void downloadUrl(Context context, String url, String fileName) {
        // getExternalFilesDir returns null when external storage is unavailable, so the method
        // returns quietly in that case or when there is no context.
        if (context == null || context.getExternalFilesDir(null) == null) {
            return;
        }
        File file = new File(context.getExternalFilesDir(null).getAbsolutePath() + "/" + fileName);
        // An existing file with the same name counts as already downloaded, so its URL is not
        // fetched again.
        if (file.exists()) {
            LogUtils.i(TAG, "图片存在" + file.getPath() + file.getName());
            return;
        }
        // downloadOnly together with preload fetches the original bytes into Glide's disk cache
        // without a view target, and the listener receives that cache File.
        Glide.with(context)
                .downloadOnly()
                .load(url)
                .listener(new RequestListener<File>() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object o, Target<File> target, boolean b) {
                        Log.i(TAG, "下载失败,exception:" + e + ",Object:" + o + ",Target" + target + ",isFirstResource" + b);
                        // Returning false lets Glide carry on with its normal failure handling
                        // after the log line.
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(File resource, Object o, Target<File> target, DataSource dataSource, boolean b) {
                        Log.i(TAG, "下载成功,resource:" + resource.getAbsolutePath() + ",\n复制到" + fileName);
                        // The cache file belongs to Glide, so it is copied out rather than moved.
                        saveToAlbum(context, resource, fileName);

                        return false;
                    }
                })
                .preload();
    }

    private void saveToAlbum(Context context, File resource, String file_name) {
        // Rebuilds the same destination path that downloadUrl checked.
        File file = new File(context.getExternalFilesDir(null).getAbsolutePath() + "/" + file_name);
        if (copyFile(resource, file)) {
            // The scan broadcast is sent only after a successful copy.
            context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://" + file.getAbsolutePath())));
        }
    }

    /**
     * Copies one regular file to a path that does not exist yet, creating parent directories
     * first; it returns false for null arguments, a missing or non-file source, or an existing
     * destination, so nothing is ever overwritten.
     */
    private static boolean copyFile(File srcFile, File destFile) {
        if (srcFile == null || destFile == null) {
            return false;
        }
        if (!srcFile.exists()) {
            return false;// 源文件存在，文件/目录存在才能复制
        }
        if (!srcFile.isFile()) {
            return false;// 源文件是文件，复制单个文件
        }
        if (destFile.exists()) {
            return false;// 目标文件/目标目录不存在，才能复制
        }

        // 创建目标文件所在目录
        File destParentFile = destFile.getParentFile();
        if (!createOrExistsDir(destParentFile)) {
            return false;
        }
        InputStream is = null;
        try {
            is = new FileInputStream(srcFile);
            // writeFileFromIS closes the input stream in its finally block, so it is not closed
            // here.
            return writeFileFromIS(destFile, is, false);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
        return false;
    }

    public static boolean createOrExistsDir(File file) {
        // 如果存在，是目录则返回true，是文件则返回false，不存在则返回是否已创建成功。
        return file != null && (file.exists() ? file.isDirectory() : file.mkdirs());
    }

    /**
     * An empty path makes getFileByPath return null, which writeFileFromIS rejects with false; a
     * null path throws from isEmpty.
     */
    public static boolean writeFileFromIS(String filePath, InputStream inputStream, boolean append) {
        return writeFileFromIS(getFileByPath(filePath), inputStream, append);
    }

    public static boolean writeFileFromIS(File file, InputStream is, boolean append) {
        if (file == null || is == null) return false;

        BufferedOutputStream os = null;
        try {
            os = new BufferedOutputStream(new FileOutputStream(file, append));
            // read returns -1 at the end of the stream and the last chunk may be shorter than
            // 1024, so only len bytes are written each time.
            byte[] data = new byte[1024];
            int len;
            while ((len = is.read(data, 0, 1024)) != -1) {
                os.write(data, 0, len);
            }
            Log.i(TAG, "写入成功");
            return true;
        } catch (IOException e) {
            e.printStackTrace();
            Log.i(TAG, "写入异常");
            return false;
        } finally {
            // Both streams are closed whether the copy succeeded or failed.
            closeIO(is, os);
            Log.i(TAG, "写入关闭");
        }
    }

    public static void closeIO(Closeable... closeables) {
        // A single try wraps the whole loop, so an IOException from one close skips the remaining
        // closeables.
        if (closeables == null) return;
        try {
            for (Closeable closeable : closeables) {
                if (closeable != null) {
                    closeable.close();
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public static File getFileByPath(String filePath) {
        return filePath.isEmpty() ? null : new File(filePath);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
