// Stand-in for Meituan Walle's channel reader (com.meituan.android.walle.WalleChannelReader). It
// reads the channel from the installed APK's zip comment when that holds a JSON object with a
// "channel" entry (the APK signing block, where Walle normally writes it, is not read). Returns
// null when no channel can be read.
package com.meituan.android.walle;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.util.zip.ZipFile;

public class WalleChannelReader {

    public static String getChannel(Context context) {
        ApplicationInfo info = context.getApplicationInfo();
        if (info == null || TextUtils.isEmpty(info.sourceDir)) {
            return null;
        }
        String comment;
        try (ZipFile apk = new ZipFile(info.sourceDir)) {
            comment = apk.getComment();
        } catch (IOException e) {
            return null;
        }
        if (TextUtils.isEmpty(comment)) {
            return null;
        }
        try {
            JSONObject json = new JSONObject(comment);
            return json.has("channel") ? json.getString("channel") : null;
        } catch (JSONException e) {
            return null;
        }
    }
}
