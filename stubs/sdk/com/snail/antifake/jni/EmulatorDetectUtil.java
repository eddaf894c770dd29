// Stand-in for the AntiFake emulator detector (com.snail.antifake.jni.EmulatorDetectUtil), whose
// checks run in a native library that cannot load here. It reports a real device.
package com.snail.antifake.jni;

import android.content.Context;

public class EmulatorDetectUtil {

    public static boolean isEmulator(Context context) {
        return false;
    }
}
