/*
 * Downloads the host list into a ".part" file beside the target and only renames it into place
 * once the whole body is written, so readTxtFile keeps returning the previous list until a
 * complete one replaces it. The single shared instance uses one client for every download.
 * download and readTxtFile find the file through the same getFile path.
 */
package com.belvira.nft.utils;

import com.belvira.nft.App;
import com.belvira.nft.net.server.OriServer;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.Proxy;
import java.nio.charset.Charset;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Downloads the host list (a JSON array of hosts, each without a trailing "/") from the server
 * setting's base into the app's files; readTxtFile returns the last one downloaded. Listener calls
 * come on a background thread.
 */
public class DownloadUtil {

    private static final String HOST_LIST_FILE = "hosts.json";
    private static final DownloadUtil mInstance = new DownloadUtil();

    /**
     * Proxy.NO_PROXY makes the request connect directly, ignoring any system proxy.
     */
    private final OkHttpClient client = new OkHttpClient.Builder().proxy(Proxy.NO_PROXY).build();

    public static DownloadUtil get() {
        return mInstance;
    }

    public void download(final OnDownloadListener listener) {
        // getUrl(1) always ends with "/", so the file name is appended directly.
        Request request = new Request.Builder().url(new OriServer().getUrl(1) + HOST_LIST_FILE).build();
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                listener.onDownloadFailed();
            }

            @Override
            public void onResponse(Call call, Response response) {
                ResponseBody body = response.body();
                if (!response.isSuccessful() || body == null) {
                    // The body is never read on this path, so closing here releases the connection
                    // before reporting failure.
                    response.close();
                    listener.onDownloadFailed();
                    return;
                }
                File file = getFile();
                File part = new File(file.getPath() + ".part");
                // contentLength is -1 when the server sends no length; progress is then not
                // reported at all.
                long total = body.contentLength();
                byte[] buf = new byte[2048];
                try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(part)) {
                    long sum = 0;
                    int len;
                    while ((len = in.read(buf)) != -1) {
                        out.write(buf, 0, len);
                        sum += len;
                        if (total > 0) {
                            // Multiplying before dividing keeps whole percents, and long math
                            // avoids overflow. For example, 1024 of 4096 bytes gives 1024 * 100 /
                            // 4096 = 25.
                            listener.onDownloading((int) (sum * 100 / total));
                        }
                    }
                } catch (IOException e) {
                    part.delete();
                    listener.onDownloadFailed();
                    return;
                } finally {
                    // Runs on both the success and the IOException paths, after try-with-resources
                    // has closed both streams.
                    response.close();
                }
                if (part.renameTo(file)) {
                    listener.onDownloadSuccess();
                } else {
                    // A failed rename leaves any earlier hosts.json in place and drops the partial
                    // copy.
                    part.delete();
                    listener.onDownloadFailed();
                }
            }
        });
    }

    /**
     * The downloaded host list, or "" when there is none.
     */
    public static String readTxtFile() {
        File file = getFile();
        if (!file.isFile()) {
            return "";
        }
        byte[] data = new byte[(int) file.length()];
        try (InputStream in = new FileInputStream(file)) {
            int off = 0;
            int len;
            // read may return fewer bytes than asked, so the loop keeps filling from off. If the
            // file has shrunk, only off bytes are decoded.
            while (off < data.length && (len = in.read(data, off, data.length - off)) != -1) {
                off += len;
            }
            return new String(data, 0, off, Charset.forName("UTF-8"));
        } catch (IOException e) {
            return "";
        }
    }

    private static File getFile() {
        return new File(App.mApplicationContext.getFilesDir(), HOST_LIST_FILE);
    }

    public interface OnDownloadListener {
        void onDownloadSuccess();

        void onDownloading(int progress);

        void onDownloadFailed();
    }
}
