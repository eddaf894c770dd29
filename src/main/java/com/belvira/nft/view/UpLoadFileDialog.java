/*
 * Shows a modal dialog while images are compressed and uploaded on background threads, and reports
 * the result to an OnUpLoadFileListener on the thread that built the dialog. Worker code never
 * calls the listener directly. It posts Messages through sendHandlerMsg to UploadHandler, where
 * arg1 selects failure (-1), success with an ImageBean list (200), a completion text (300), or a
 * progress percentage. The multi-file path is a chain: upLoadFiles compresses the head of files,
 * uploadMoreHuaweiyunFile uploads it, and its success callback drops that head and starts again.
 * The files and beanList fields are shared by every step and are cleared at the start of each run.
 * Two deprecated methods instead send a hand-built multipart POST through HttpURLConnection, with
 * params as the query string.
 */
package com.belvira.nft.view;

import android.app.Activity;
import android.app.Dialog;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.view.Window;
import android.widget.TextView;

import com.hs.redbox.R;
import com.braritec.android.basic.util.LogUtils;
import com.braritec.android.basic.util.NetworkUtil;
import com.braritec.android.basic.util.ThreadUtil;
import com.braritec.android.basic.util.ToastUtil;
import com.braritec.android.ui.utils.NetworkUtils;
import com.belvira.nft.bean.ImageBean;
import com.belvira.nft.interfaces.OnUpLoadFileListener;
import com.belvira.nft.net.base.NetworkConfig;
import com.belvira.nft.net.utils.GsonTools;
import com.belvira.nft.utils.HuaweiyunUploadFile;
import com.belvira.nft.utils.ImageUtils;
import com.belvira.nft.utils.MD5Utils;
import com.belvira.nft.utils.TimeUtils;
import com.belvira.nft.utils.UserInfoUtils;

import java.io.BufferedOutputStream;
import java.io.BufferedReader;
import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.lang.ref.WeakReference;
import java.net.HttpURLConnection;
import java.net.SocketTimeoutException;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.json.JSONObject;

import top.zibin.luban.OnCompressListener;

public class UpLoadFileDialog extends Dialog {
    /**
     * Multipart boundary used by the deprecated methods. The Content-Type header and the body
     * delimiters both use it, so all of them must stay in step.
     */
    private static final String BOUNDARY = "******";

    /**
     * Each upload entry point sets this before any work starts. UploadHandler calls it without a
     * null check, so a message must never be posted before it is set.
     */
    private OnUpLoadFileListener callBack;

    /**
     * Passed to the compressor, and checked by UploadHandler so that no results are delivered to a
     * finishing Activity.
     */
    private Activity context;
    /**
     * Stays -1 until setViewId is called. The dialog itself never reads it; it is kept only for
     * callers.
     */
    private int viewId = -1;

    /**
     * Shared by the deprecated upload methods and dismiss(), which disconnects it to abort a
     * request in flight. The finally blocks reset it to null.
     */
    private HttpURLConnection conn = null;

    /**
     * Work queue of local image paths. The head entry is the file being compressed or uploaded,
     * and entries are removed as each upload succeeds.
     */
    public List<String> files;
    /**
     * Collects one ImageBean per uploaded file. The same instance is posted with code 200, which
     * is why UploadHandler copies it.
     */
    private List<ImageBean> beanList = new ArrayList<>();

    /**
     * Query parameters that encodeGetParams appends to the deprecated upload URL. addParams fills
     * it, and nothing here clears it.
     */
    private Map<String, Object> params = new HashMap<>();

    private UploadHandler uploadHandler;

    private TextView prompt;
    private TextView progress;

    /**
     * The window feature must be requested before setContentView, or Android throws. The handler
     * created here binds to this thread's Looper, so every result is delivered on the constructing
     * thread.
     */
    public UpLoadFileDialog(Activity context) {
        super(context);
        this.context = context;
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_map_upload);
        files = new ArrayList<>();
        uploadHandler = new UploadHandler(this);
        prompt = findViewById(R.id.prompt);
        progress = findViewById(R.id.progress);
        // Only outside touches are blocked; the dialog stays cancelable by the back key.
        setCanceledOnTouchOutside(false);
    }
    //单张图片上传
    public void upLoadPhoto(String huaweiPath,File files,OnUpLoadFileListener callBack) {
        // With no listener there is nowhere to deliver the result, so the call is refused with a
        // toast before the dialog is shown.
        if (callBack == null) {
            ToastUtil.getInstance().show("必须注册上传图片的回调接口!");
            return;
        }
        // Clears both lists so that results from an earlier run do not leak into this single-file
        // result.
        beanList.clear();
        this.files.clear();


        // The dialog is shown before compression starts, so it stays visible through both the
        // compression and the upload.
        show();

        this.callBack = callBack;

        // The compressor reports through OnCompressListener. Its onSuccess hands over the
        // compressed file, and the upload then starts on a cached-pool worker through ThreadUtil.
        ImageUtils.onLubanCompress(context,files, new OnCompressListener() {
            @Override
            public void onStart() {
            }

            @Override
            public void onSuccess(File file) {
                // After this, files holds only the compressed copy's path, not the path the caller
                // passed in.
                UpLoadFileDialog.this.files.clear();
                addFile(file.getAbsolutePath());
                ThreadUtil.executeByCached(new ThreadUtil.SimpleTask<String>() {
                    @Override
                    public String doInBackground() throws Throwable {
                        //压缩完成以后要执行的动作
                        uploadHuaweiyunFile(huaweiPath,file);
                        return null;
                    }

                    @Override
                    public void onSuccess(String result) {
                    }
                });
            }

            @Override
            public void onError(Throwable e) {
                //压缩失败时要执行的动作
                dismiss();
                // A compression failure is reported as onFilesEmpty, not onFailUploadFile.
                if (UpLoadFileDialog.this.callBack != null) {
                    UpLoadFileDialog.this.callBack.onFilesEmpty();
                }
            }
        });
    }
    /**
     * 华为云 上传照片
     */
    public void uploadHuaweiyunFile(String path, File file) {
        // A null file returns without posting any message.
        if (file==null){
            return;
        }
        HuaweiyunUploadFile uploadFile = new HuaweiyunUploadFile(new HuaweiyunUploadFile.HuaweiYunUploadView() {
            //上传完成回调
            @Override
            public void uploadSuccess(String path) {
                // The bean's path is the remote name reported by the uploader, and its url is the
                // local absolute path of the compressed file.
                ImageBean bean=new ImageBean();
                bean.setPath(path);
                bean.setUrl(file.getAbsolutePath());
                beanList.add(bean);
                LogUtils.d("UploadFile","beanList:" + GsonTools.toJson(beanList));
                // In the single-file path the first success finishes the run. Because beanList was
                // cleared in upLoadPhoto, it holds one entry here.
                sendHandlerMsg(200, beanList);
            }
            //上传进度
            @Override
            public void uploadOnProgress(int progress)
            {
            }
        });
        // Remote name is the caller's prefix, then TimeUtils.getDayDate(), "_", an MD5 of the
        // current millis plus "_" plus the member uid, then ".jpg". For example, prefix "img/"
        // gives "img/<day>_<md5>.jpg". The name changes with both the time and the user.
        uploadFile.UploadFile(path + TimeUtils.getDayDate() + "_" +
                MD5Utils.digest(System.currentTimeMillis() + "_" + UserInfoUtils.getInstance().getMemberUId()) + ".jpg", file);

    }
    /**
     * 在子线程执行,执行上传图片操作
     */
    public void upLoadFile(String huaweiPath,String prompt, List<String> files, OnUpLoadFileListener callBack) {
        // The listener and prompt are set on the calling thread. The TextView must be updated
        // there, because doInBackground runs on a worker. This method does not call show(); the
        // caller must show the dialog.
        this.callBack = callBack;
        setPrompt(prompt);
        ThreadUtil.executeByCached(new ThreadUtil.SimpleTask<String>() {
            @Override
            public String doInBackground() throws Throwable {
                // The caller's list is copied into the field because the upload chain removes
                // entries from it. Clearing here drops results from any earlier run. A null list
                // leaves files empty, which reports the empty result as a failure.
                UpLoadFileDialog.this.files.clear();
                beanList.clear();
                if (files!=null){
                    for (String file: files
                    ) {
                        UpLoadFileDialog.this.files.add(file);
                    }
                }
                if (UpLoadFileDialog.this.files.isEmpty()) {
                    sendHandlerMsg(200, beanList);
                } else {
                    // Starts the compress-and-upload chain with files holding at least one path.
                    upLoadFiles(huaweiPath);
                }
                return null;
            }

            @Override
            public void onSuccess(String result) {

            }
        });
    }

    //多张图片上传
    private void upLoadFiles(String huaweiyunFilePath) {
        // Always works on the head of files. Every caller makes sure the list is not empty before
        // calling.
        File file = new File(files.get(0));
        // The callback's file parameter shadows the local one. From here on, file is the
        // compressed copy.
        ImageUtils.onLubanCompress(context,file, new OnCompressListener() {
            @Override
            public void onStart() {
            }

            @Override
            public void onSuccess(File file) {
                // The upload is moved to a cached-pool worker once compression has finished.
                ThreadUtil.executeByCached(new ThreadUtil.SimpleTask<String>() {
                    @Override
                    public String doInBackground() throws Throwable {
                        //压缩完成以后要执行的动作
                        uploadMoreHuaweiyunFile(huaweiyunFilePath,file);
                        return null;
                    }

                    @Override
                    public void onSuccess(String result) {

                    }
                });

            }

            @Override
            public void onError(Throwable e) {
                //压缩失败时要执行的动作
                dismiss();
                // As in upLoadPhoto, a compression failure ends the whole batch with onFilesEmpty.
                // Beans already collected are not reported.
                if (UpLoadFileDialog.this.callBack != null) {
                    UpLoadFileDialog.this.callBack.onFilesEmpty();
                }
            }
        });
    }
    /**
     * 华为云 上传照片
     */
    public void uploadMoreHuaweiyunFile(String huaweiPath, File file) {
        if (file==null){
            return;
        }
        HuaweiyunUploadFile uploadFile = new HuaweiyunUploadFile(new HuaweiyunUploadFile.HuaweiYunUploadView() {
            //上传完成回调
            @Override
            public void uploadSuccess(String path) {
                ImageBean bean=new ImageBean();
                bean.setPath(path);
                bean.setUrl(file.getAbsolutePath());
                beanList.add(bean);
                // Example: files [a,b,c]. Uploading a leaves size 3, so a is removed and b is
                // compressed. After b, [c] remains; after c, size is 1, so code 200 is posted with
                // three beans. The last path is left in files.
                if (files.size() > 1) {
                    files.remove(0);
                    upLoadFiles(huaweiPath);
                } else {
                    LogUtils.d("beanList:" + GsonTools.toJson(beanList));
                    sendHandlerMsg(200, beanList);
                }
            }
            //上传进度
            @Override
            public void uploadOnProgress(int progress)
            {
            }
        });
        // Same naming scheme as uploadHuaweiyunFile, so every file in the batch gets its own
        // timestamped hash.
        uploadFile.UploadFile(huaweiPath +  TimeUtils.getDayDate() + "_" +
                MD5Utils.digest(System.currentTimeMillis() + "_" + UserInfoUtils.getInstance().getMemberUId()) + ".jpg", file);

    }
    /**
     * 压缩	结束 开始文件上传
     *
     * @param file
     */
    @Deprecated
    private void compressAfterUpLoadFile(File file) {

        // Closing delimiter of the multipart body: CRLF, two dashes, the boundary, two more
        // dashes, then CRLF.
        String end = "\r\n--" + BOUNDARY + "--\r\n";

        try {
            // 建立连接
            URL url = new URL(encodeGetParams(NetworkConfig.getInstance().getServer().getUrl(1) + "api.php/v1/files/image", params));
            conn = (HttpURLConnection) url.openConnection();


            // 连接设置
            conn.setConnectTimeout((int) (NetworkConfig.getInstance().getConnectTimeout() * 1000L));
            conn.setReadTimeout((int) (NetworkConfig.getInstance().getReadTimeout() * 1000L));
            conn.setDoOutput(true);
            conn.setDoInput(true);
            conn.setUseCaches(false);
            conn.setDefaultUseCaches(false);
            conn.setAllowUserInteraction(false);

            // 设置连接方式
            conn.setRequestMethod("POST");
            Map<String, String> headers = NetworkConfig.getInstance().getHeaders();

            // Copies the shared API headers from NetworkConfig, so this request carries the same
            // app, API, device and token identity as other calls.
            conn.setRequestProperty("appVersion", headers.get("appVersion"));
            conn.setRequestProperty("apiVersion", headers.get("apiVersion"));
            conn.setRequestProperty("User-Agent", "android " + Build.MODEL);
            // Sends "2" on Wi-Fi and "1" on any other connection.
            conn.setRequestProperty("network", NetworkUtils.isWifi(getContext()) ? "2" : "1");
            conn.setRequestProperty("os", headers.get("os"));
            conn.setRequestProperty("device_id", headers.get("device_id"));

            conn.setRequestProperty("Accept", "application/binary");
            conn.setRequestProperty("Connection", "keep-alive");
            conn.setRequestProperty("Charset", "utf-8");
            // The boundary declared here must match the delimiters written into the body below.
            conn.setRequestProperty("Content-Type", "multipart/form-data; boundary=" + BOUNDARY);
            conn.setRequestProperty("token", headers.get("token"));

            String contentType = "image/jpeg";
            String fileName = "image.jpg";

            String boundaryMessage = "\r\n--" + BOUNDARY + "\r\n";
            StringBuilder textEntity = new StringBuilder();

            // Part headers: form field "file" with the fixed filename "image.jpg" and a JPEG type.
            // The blank line ends the headers before the image bytes.
            textEntity.append("Content-Disposition: form-data; name=\"").append("file");
            textEntity.append("\"; filename=\"").append(fileName);
            textEntity.append("\"").append("\r\n");
            textEntity.append("Content-Type: ").append(contentType).append("\r\n").append("\r\n");

            LogUtils.d("UploadFile", "-----file :" + file);
            // 图片数据
            FileInputStream fileInputStream = new FileInputStream(file);
            // 流的长度
            long streamLength = boundaryMessage.getBytes().length +
                    textEntity.toString().getBytes().length + fileInputStream.available() +
                    end.getBytes().length;

            conn.setRequestProperty("Content-Length", String.valueOf(streamLength));

            // The preamble, the part headers, the file bytes and the end delimiter must be written
            // in this order to form one multipart part.
            BufferedOutputStream out = new BufferedOutputStream(conn.getOutputStream());

            // 发送图片信息
            StringBuffer stringBuffer = new StringBuffer().append(boundaryMessage).append(textEntity);
            out.write(stringBuffer.toString().getBytes());

            DataInputStream in = new DataInputStream(fileInputStream);
            int bytes = 0;
            byte[] bufferOut = new byte[1024];
            // Copies the image in 1 KB chunks, flushing after each chunk.
            while ((bytes = in.read(bufferOut)) != -1) {
                out.write(bufferOut, 0, bytes);
                out.flush();
            }

            in.close();
            // 请求正文结尾
            out.write(end.getBytes());
            out.flush();
            out.close();


            // 获取返回信息
            if (conn.getResponseCode() == 200) {
                StringBuffer sb1 = new StringBuffer();
                InputStream is = conn.getInputStream();

                String response;
                BufferedReader reader = new BufferedReader(new InputStreamReader(is));
                while ((response = reader.readLine()) != null) {

                    sb1.append(response).append("\n");

                }
                reader.close();

                try {
                    JSONObject jsonObject = new JSONObject(sb1.toString());
                    // The server's own success code is 2000. A missing code defaults to 0 and so
                    // counts as failure.
                    int code = jsonObject.optInt("code", 0);

                    if (code == 2000) {
                        LogUtils.d("UploadFile", "-----jsonObject strBuf :" + sb1.toString());
                        // The JSON "data" member is parsed into an ImageBean. A null result posts
                        // nothing.
                        ImageBean b = GsonTools.fromJson(jsonObject.optString("data"), ImageBean.class);
                        LogUtils.d("UploadFile", "-----jsonObject list :" + b);
                        if (b != null) {
                            beanList.add(b);
                            // Advances the queue the same way as uploadMoreHuaweiyunFile, but
                            // continues through upLoadFiles with an empty prefix, so the next file
                            // goes through the compress-and-upload chain.
                            if (files.size() > 1) {
                                files.remove(0);
                                upLoadFiles("");
                            } else {
                                LogUtils.d("beanList:" + GsonTools.toJson(beanList));
                                sendHandlerMsg(200, beanList);
                            }
                            LogUtils.d("上传成功:" + sb1.toString());
                        }
                    } else {

                        sendHandlerMsg(-1, "上传图片失败,请重新上传。");
                    }
                } catch (Exception e) {
                    sendHandlerMsg(-1, "上传图片失败,请重新上传。");
                }


            } else {

                sendHandlerMsg(-1, "上传图片失败,请重新上传。");
            }
        } catch (SocketTimeoutException e) {
            LogUtils.d("exception1:" + e.toString());
            sendHandlerMsg(-1, "网络超时,上传图片失败,重新上传。");
        } catch (FileNotFoundException e) {
            LogUtils.d("exception2:" + e.toString());
            sendHandlerMsg(-1, "上传图片失败,找不到上传文件。");
        } catch (IOException e) {
            e.printStackTrace();
            sendHandlerMsg(-1, "网络异常");
        } catch (Exception e) {
            LogUtils.d("exception4:" + e.toString());
            sendHandlerMsg(-1, "上传图片失败,请重新上传。");
        } finally {
            // Resetting conn to null here means a later dismiss() has nothing left to disconnect.
            if (conn != null) {
                conn.disconnect();
                conn = null;
            }
        }
    }

    /**
     * 上传文件列表中的第一张图片,并通过 handler 回报进度
     */
    @Deprecated
    private void upLoadFile() {
        // Uploads only files.get(0) and does not advance the queue. An empty list throws
        // IndexOutOfBoundsException, which the final catch turns into a failure message.
        try {
            File file = new File(files.get(0));

            // 建立连接
            URL url = new URL(encodeGetParams(NetworkConfig.getInstance().getServer().getUrl(1) + "api.php/v1/files/image", params));
            conn = (HttpURLConnection) url.openConnection();


            // 连接设置
            conn.setConnectTimeout((int) (NetworkConfig.getInstance().getConnectTimeout() * 1000L));
            conn.setReadTimeout((int) (NetworkConfig.getInstance().getReadTimeout() * 1000L));
            conn.setDoOutput(true);
            conn.setDoInput(true);
            conn.setUseCaches(false);
            conn.setDefaultUseCaches(false);
            conn.setAllowUserInteraction(false);

            // 设置连接方式
            conn.setRequestMethod("POST");
            Map<String, String> headers = NetworkConfig.getInstance().getHeaders();

            conn.setRequestProperty("appVersion", headers.get("appVersion"));
            conn.setRequestProperty("apiVersion", headers.get("apiVersion"));
            conn.setRequestProperty("User-Agent", "android " + Build.MODEL);
            // Here the header comes from NetworkUtil.isMobileData: "1" on mobile data, "2"
            // otherwise.
            conn.setRequestProperty("network", NetworkUtil.isMobileData() ? "1" : "2");

            conn.setRequestProperty("os", headers.get("os"));
            conn.setRequestProperty("device_id", headers.get("device_id"));

            conn.setRequestProperty("Accept", "application/binary");
            conn.setRequestProperty("Connection", "keep-alive");
            conn.setRequestProperty("Charset", "utf-8");
            conn.setRequestProperty("Content-Type", "multipart/form-data; boundary=" + BOUNDARY);
            conn.setRequestProperty("token", headers.get("token"));

            String contentType = "image/jpeg";
            String fileName = "image.jpg";

            String boundaryMessage = "\r\n--" + BOUNDARY + "\r\n";
            String end = "\r\n--" + BOUNDARY + "--\r\n";
            StringBuilder textEntity = new StringBuilder();

            textEntity.append("Content-Disposition: form-data; name=\"").append("file");
            textEntity.append("\"; filename=\"").append(fileName);
            textEntity.append("\"").append("\r\n");
            textEntity.append("Content-Type: ").append(contentType).append("\r\n").append("\r\n");


            // 图片数据
            FileInputStream fileInputStream = new FileInputStream(file);
            // 流的长度
            long streamLength = boundaryMessage.getBytes().length +
                    textEntity.toString().getBytes().length + fileInputStream.available() +
                    end.getBytes().length;

            conn.setRequestProperty("Content-Length", String.valueOf(streamLength));

            BufferedOutputStream out = new BufferedOutputStream(conn.getOutputStream());

            // 发送图片信息
            StringBuffer stringBuffer = new StringBuffer().append(boundaryMessage).append(textEntity);
            out.write(stringBuffer.toString().getBytes());

            DataInputStream in = new DataInputStream(fileInputStream);
            int bytes = 0;
            float sum = 0;
            // The progress total is taken from available() before the copy loop starts.
            int fileSize = fileInputStream.available();
            LogUtils.d("UploadFile", "-----file length " + fileSize);
            byte[] bufferOut = new byte[1024];
            LogUtils.d("UploadFile", "-----out begin time " + System.currentTimeMillis());
            while ((bytes = in.read(bufferOut)) != -1) {
                out.write(bufferOut, 0, bytes);
                out.flush();

                sum += bytes;
                // Example: with fileSize 4096, after two 1 KB chunks sum is 2048 and pro is 50,
                // which is posted because 50 % 10 == 0. Above 90, every chunk posts 93. An empty
                // file never enters the loop.
                int pro = (int) (sum * 1d / fileSize * 100);
                LogUtils.d("UploadFile", "-----file progress " + pro);
                if (pro <= 90) {
                    if (pro % 10 == 0) {
                        sendHandlerMsg(pro, " 更新上传进度");
                    }
                } else {
                    sendHandlerMsg(93, " 更新上传进度");
                }

            }

            in.close();
            fileInputStream.close();
            // 请求正文结尾
            out.write(end.getBytes());
            LogUtils.d("UploadFile", "-----out end time " + System.currentTimeMillis());
            out.flush();
            // Progress codes stay at 100 or below, so they never collide with the status codes -1,
            // 200 and 300.
            sendHandlerMsg(96, " 更新上传进度");
            out.close();


            // 获取返回信息
            if (conn.getResponseCode() == 200) {
                StringBuffer sb1 = new StringBuffer();
                LogUtils.d("UploadFile", "-----input time start " + System.currentTimeMillis());
                InputStream is = conn.getInputStream();
                String response;
                BufferedReader reader = new BufferedReader(new InputStreamReader(is));
                while ((response = reader.readLine()) != null) {

                    sb1.append(response).append("\n");

                }


                sendHandlerMsg(100, " 更新上传进度");
                reader.close();
                LogUtils.d("UploadFile", "-----input time end " + System.currentTimeMillis());
                try {
                    if (beanList == null) {
                        beanList = new ArrayList<>();
                    }

                    JSONObject jsonObject = new JSONObject(sb1.toString());
                    int code = jsonObject.optInt("code", 0);
                    LogUtils.d("UploadFile", "-----jsonObject code :" + code);
                    if (code == 2000) {
                        LogUtils.d("UploadFile", "-----jsonObject strBuf :" + sb1.toString());
                        ImageBean b = GsonTools.fromJson(jsonObject.optString("data"), ImageBean.class);
                        LogUtils.d("UploadFile", "-----jsonObject list :" + b);
                        // Unlike compressAfterUpLoadFile, a single parsed bean posts 200 at once.
                        if (b != null) {
                            beanList.add(b);

                            LogUtils.d("UploadFile", "beanList:" + GsonTools.toJson(beanList));
                            sendHandlerMsg(200, beanList);
                            LogUtils.d("UploadFile", "上传成功:" + sb1.toString());
                        } else {
                            sendHandlerMsg(-1, "上传图片失败,请重新上传。");
                        }
                    } else {
                        sendHandlerMsg(-1, "上传图片失败,请重新上传。");
                    }
                } catch (Exception e) {
                    sendHandlerMsg(-1, "上传图片失败,请重新上传。");
                }


            } else {
                sendHandlerMsg(-1, "上传图片失败,请重新上传。");
            }
        } catch (SocketTimeoutException e) {
            LogUtils.d("UploadFile", "exception1:" + e.toString());
            sendHandlerMsg(-1, "网络超时,上传图片失败,重新上传。");
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            sendHandlerMsg(-1, "上传图片失败。");
        } catch (IOException e) {
            e.printStackTrace();
            sendHandlerMsg(-1, "网络异常");
        } catch (Exception e) {
            LogUtils.d("UploadFile", "exception4:" + e.toString());
            sendHandlerMsg(-1, "上传图片失败,请重新上传。");
        } finally {
            if (conn != null) {
                conn.disconnect();
                conn = null;
            }
        }
    }

    /**
     * 使用Get方式编码提交参数
     */
    public synchronized String encodeGetParams(String uri, Map<String, Object> params) {

        if (params != null && !params.isEmpty()) {
            final StringBuilder buf = new StringBuilder();
            String encoding = "utf-8";

            try {
                for (String key : params.keySet()) {
                    if (params.get(key) != null) {

                        buf.append(key.trim());
                        buf.append("=");
                        buf.append(URLEncoder.encode(Objects.requireNonNull(params.get(key)).toString(), encoding));
                        buf.append("&");

                    }
                }
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
            // 所有参数值均为 null 时不拼接
            if (buf.length() == 0) {
                return uri;
            }
            // Drops the trailing "&" left by the loop.
            buf.deleteCharAt(buf.length() - 1);
            if (uri.contains("?")) {
                // 含参数但不以&结尾时拼接一个&;不含参数和?时拼接一个?
                if (!uri.endsWith("&")) {
                    uri += "&";
                }
                uri += buf.toString();
            } else {
                uri += "?" + buf.toString();
            }

        }
        return uri;
    }

    /**
     * Appends to the shared queue. The upload entry points clear it, so entries added before them
     * are lost.
     */
    public void addFile(String url) {
        files.add(url);
    }

    public void setProgress(int progres) {
        // Shows the percentage with a "%" suffix. This must run on the UI thread, which is why
        // workers go through UploadHandler.
        progress.setText(progres + "%");
    }

    public void setPrompt(String prompt) {
        this.prompt.setText(prompt);
    }


    public void setViewId(int viewId) {
        this.viewId = viewId;
    }

    public int getViewId() {
        return viewId;
    }

    public String getPrompt() {
        // Returns the prompt text with surrounding whitespace trimmed.
        return prompt.getText().toString().trim();
    }

    public void addParams(String key, Object value) {
        // A null value is kept here but skipped when the URL is encoded.
        params.put(key, value);
    }


    private void sendHandlerMsg(int type, String msg) {
        // Message.obtain reuses pooled messages. arg1 carries the status or progress code, and obj
        // carries the text or the bean list.
        Message message = Message.obtain();
        message.arg1 = type;
        message.obj = msg;
        uploadHandler.sendMessage(message);
    }

    /**
     * Overload for non-String payloads, used to post the shared bean list with code 200.
     */
    private void sendHandlerMsg(int type, Object msg) {
        Message message = Message.obtain();
        message.arg1 = type;
        message.obj = msg;
        uploadHandler.sendMessage(message);
    }

    @Override
    public void dismiss() {
        // Besides closing the window, this aborts any deprecated upload still in flight. conn may
        // be changed by a worker at the same time, so failures are only logged.
        super.dismiss();
        try {
            if (conn != null) {
                conn.disconnect();
            }
        } catch (Exception e) {
            LogUtils.e("UploadFile", "UpLoadFileDialog:" + e.toString());
        }
    }


    /**
     * Static, and holds the dialog only through a weak reference, so queued messages do not keep a
     * closed dialog alive.
     */
    private static class UploadHandler extends Handler {
        WeakReference<UpLoadFileDialog> dialogRef;

        UploadHandler(UpLoadFileDialog dialog) {
            dialogRef = new WeakReference<>(dialog);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Drops the message if the dialog has already been garbage collected.
            if (dialogRef == null || dialogRef.get() == null) {
                return;
            }

            // The instanceof test also fails when context is null. For a finishing Activity the
            // message is dropped entirely: no listener call and no dismiss.
            if (dialogRef.get().context instanceof Activity) {
                Activity activity = dialogRef.get().context;

                if (activity.isFinishing()) {
                    return;
                }
            }

            // On failure the user sees a toast, the listener gets the same text, and the dialog
            // closes.
            if (msg.arg1 == -1) {
                ToastUtil.getInstance().show((String) msg.obj);
                dialogRef.get().callBack.onFailUploadFile((String) msg.obj);
                dialogRef.get().dismiss();
            } else if (msg.arg1 == 200) {
                // Copies the list because beanList is shared and is cleared by the next run.
                List<ImageBean> beans = new ArrayList<>((List<ImageBean>) msg.obj);
                // An empty result list is reported as a failure rather than as success.
                if (beans.size() > 0) {
                    dialogRef.get().callBack.onComplete(beans, "上传成功");
                } else {
                    dialogRef.get().callBack.onFailUploadFile("上传图片失败,无法解析图片地址.");
                }
                dialogRef.get().dismiss();
            } else if (msg.arg1 == 300) {
                // Completion without beans: the listener receives a null list and the posted text.
                dialogRef.get().callBack.onComplete(null, (String) msg.obj);
                dialogRef.get().dismiss();
            } else {
                // Any other code is treated as a percentage for the progress label.
                dialogRef.get().setProgress(msg.arg1);
            }
        }
    }
}
