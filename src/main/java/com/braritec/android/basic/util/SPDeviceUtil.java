/*
 * Process-wide key-value store for device data, backed by one MMKV instance with id "yimo_device"
 * opened in multi-process mode, so separate processes of the app read and write the same data.
 * Each typed put/get pair passes straight to MMKV. Puts return MMKV's write-success flag. Getters
 * without a default return MMKV's own default when the key is missing.
 */
package com.braritec.android.basic.util;

import android.os.Parcelable;

import com.tencent.mmkv.MMKV;

public class SPDeviceUtil {
    private SPDeviceUtil() {

    }

    /**
     * Carries no state; every call goes to the shared static store.
     */
    private static SPDeviceUtil mInstance = new SPDeviceUtil();
    /**
     * Opened in the static initializer at class load, so MMKV must already be initialized before
     * this class is first touched.
     */
    private static MMKV mMMKV = MMKV.mmkvWithID("yimo_device", MMKV.MULTI_PROCESS_MODE);

    public static SPDeviceUtil getInstance() {
        return mInstance;
    }

    public boolean putString(String key, String value) {
        return mMMKV.encode(key, value);
    }

    public String getString(String key) {
        return mMMKV.decodeString(key);
    }

    /**
     * The second argument is returned when the key is absent.
     */
    public String getString(String key, String value) {
        return mMMKV.decodeString(key, value);
    }


    public boolean putInt(String key, int value) {
        return mMMKV.encode(key, value);
    }

    public int getInt(String key) {
        return mMMKV.decodeInt(key);
    }

    /**
     * Lets a caller tell a missing key apart from a stored 0 by passing a sentinel.
     */
    public int getInt(String key, int defaultValue) {
        return mMMKV.decodeInt(key, defaultValue);
    }

    public boolean putLong(String key, long value) {
        return mMMKV.encode(key, value);
    }

    public long getLong(String key) {
        return mMMKV.decodeLong(key);
    }

    public long getLong(String key, long value) {
        return mMMKV.decodeLong(key, value);
    }


    public boolean putBool(String key, boolean value) {
        return mMMKV.encode(key, value);
    }

    public boolean getBool(String key) {
        return mMMKV.decodeBool(key);
    }

    public boolean getBool(String key, boolean value) {
        return mMMKV.decodeBool(key, value);
    }


    public boolean putFloat(String key, float value) {
        return mMMKV.encode(key, value);
    }

    public float getFloat(String key) {
        return mMMKV.decodeFloat(key);
    }

    public float getFloat(String key, float value) {
        return mMMKV.decodeFloat(key, value);
    }


    public boolean putDouble(String key, double value) {
        return mMMKV.encode(key, value);
    }

    public double getDouble(String key) {
        return mMMKV.decodeDouble(key);
    }

    public double getDouble(String key, double value) {
        return mMMKV.decodeDouble(key, value);
    }

    public boolean putBytes(String key, byte[] value) {
        return mMMKV.encode(key, value);
    }

    /**
     * Returns the array written by putBytes under the same key.
     */
    public byte[] getByte(String key) {
        return mMMKV.decodeBytes(key);
    }


    public boolean putParcelable(String key, Parcelable value) {
        return mMMKV.encode(key, value);
    }

    /**
     * tClass is needed to rebuild the stored object.
     */
    public <T extends Parcelable> T getParcelable(String key, Class<T> tClass) {
        return mMMKV.decodeParcelable(key, tClass);
    }

    public void remove(String key) {
        mMMKV.removeValueForKey(key);
    }

    /**
     * Removes every listed key in one call.
     */
    public void remove(String[] key) {
        mMMKV.removeValuesForKeys(key);
    }

    /**
     * Erases every key in "yimo_device" only; the "yimo" store used by SPUtil is untouched.
     */
    public void clear() {
        mMMKV.clearAll();
    }
}
