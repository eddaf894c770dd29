/*
 * Same typed put/get wrapper as the device store, but over the MMKV instance "yimo", so keys here
 * never collide with "yimo_device". The store is opened in multi-process mode for use across the
 * app's processes. All methods forward directly to MMKV, and puts return whether MMKV accepted the
 * write.
 */
package com.braritec.android.basic.util;

import android.os.Parcelable;

import com.tencent.mmkv.MMKV;

public class SPUtil {
    private SPUtil() {

    }

    /**
     * Holds nothing itself; instances share the static mMMKV.
     */
    private static SPUtil mInstance = new SPUtil();
    /**
     * Created when the class loads, which requires MMKV to be initialized first.
     */
    private static MMKV mMMKV = MMKV.mmkvWithID("yimo", MMKV.MULTI_PROCESS_MODE);

    public static SPUtil getInstance() {
        return mInstance;
    }

    public boolean putString(String key, String value) {
        return mMMKV.encode(key, value);
    }

    public String getString(String key) {
        return mMMKV.decodeString(key);
    }

    /**
     * value is the fallback returned for a missing key, not something that gets written.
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
     * defaultValue is returned only when the key was never stored or was removed.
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
     * Reads back what putBytes stored under key.
     */
    public byte[] getByte(String key) {
        return mMMKV.decodeBytes(key);
    }


    public boolean putParcelable(String key, Parcelable value) {
        return mMMKV.encode(key, value);
    }

    /**
     * The class argument tells MMKV which Parcelable type to recreate.
     */
    public <T extends Parcelable> T getParcelable(String key, Class<T> tClass) {
        return mMMKV.decodeParcelable(key, tClass);
    }

    public void remove(String key) {
        mMMKV.removeValueForKey(key);
    }

    public void remove(String[] key) {
        mMMKV.removeValuesForKeys(key);
    }

    /**
     * Wipes every key in the "yimo" store.
     */
    public void clear() {
        mMMKV.clearAll();
    }
}
