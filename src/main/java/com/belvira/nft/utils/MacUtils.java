/*
 * Reads device identifiers (MEID, IMEI and a network hardware address), each with a fallback when
 * the platform refuses. The MEID and IMEI calls fall back to AppConfig.getDeviceId(), and the MAC
 * lookup falls back to a fixed placeholder string. The MAC path uses WifiManager below Android M
 * and enumerates network interfaces from M onward.
 */
package com.belvira.nft.utils;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.telephony.TelephonyManager;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Enumeration;

public class MacUtils {



    public static String getMeid(Context context) {
        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        // The MEID is read only on API 26 through 28 with READ_PHONE_STATE granted. Any other
        // version, a missing permission or an exception returns the AppConfig device id.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && Build.VERSION.SDK_INT <= Build.VERSION_CODES.P) {
            try {
                if (context.checkSelfPermission(Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {
                    return tm.getMeid();
                } else {
                    return AppConfig.getDeviceId();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            return AppConfig.getDeviceId();
        }
        return AppConfig.getDeviceId();
    }

    public static String getImei(Context context) {
        try {
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            // getImei(int) is looked up by reflection, so a missing method, an access failure or
            // an exception thrown inside the call falls back instead of propagating; this overload
            // always asks for slot 0.
            Method method = tm.getClass().getMethod("getImei", int.class);
            return (String) method.invoke(tm, 0);
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        }
        return AppConfig.getDeviceId();
    }


    /**
     * Same lookup as the one-argument version, but for a caller-chosen SIM slot.
     */
    public static String getImei(Context context, int slotId) {
        try {
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            Method method = tm.getClass().getMethod("getImei", int.class);
            return (String) method.invoke(tm, slotId);
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        }
        return AppConfig.getDeviceId();
    }




    /**
     * <p>获取移动设备本地Mac地址</p>
     * <p>并转为大写（移动设备Mac地址规定大写）</p>
     *
     * @param context the context
     * @return Mac Address
     */
    public static String getMobileMacAddress(Context context) {
        try {
            String macAddress;
            // Both branches run inside the try, so any exception from either yields the
            // placeholder address; a null result is returned as it is.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                macAddress = macBeforeM(context);
            } else {
                macAddress = macAfterM(context);
            }
            return macAddress;
        }catch (Exception e){
            e.printStackTrace();
        }
        return "02:00:00:00:00:00";
    }

    private static String macBeforeM(Context context) {//6.0以前可用
        WifiManager wifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
        WifiInfo wifiInfo = wifiManager.getConnectionInfo();
        return wifiInfo.getMacAddress();
    }

    private static String macAfterM(Context context) throws SocketException {
        String macSerial = null;
        NetworkInterface ni = null;
        // Takes the first interface, in enumeration order, that reports a non-empty hardware
        // address, whatever its name.
        Enumeration<NetworkInterface> networkInterfaceEnumeration = NetworkInterface.getNetworkInterfaces();
        while (networkInterfaceEnumeration.hasMoreElements()) {
            ni = networkInterfaceEnumeration.nextElement();
            macSerial = bytesToString(ni.getHardwareAddress());
            if (macSerial != null) {
                break;
            }
        }
        // Colons are stripped only when the chosen interface is wlan0, e.g. AA:BB:CC:DD:EE:FF
        // becomes AABBCCDDEEFF; addresses from other interfaces keep the colon form.
        if(ni !=null){
            if("wlan0".equals(ni.getName())){
                macSerial=macSerial.replace(":","");
            }
        }
        return macSerial;
    }

    /**
     * Formats each byte as two uppercase hex digits joined by colons, e.g. {0x0a, 0xff} gives
     * 0A:FF; null or empty input gives null.
     */
    private static String bytesToString(byte[] bytes) {
        if (bytes == null || bytes.length == 0) {
            return null;
        }
        StringBuilder buf = new StringBuilder();
        for (byte b : bytes) {
            buf.append(String.format("%02X:", b));
        }
        // Removes the trailing colon that the loop appends after the last byte.
        if (buf.length() > 0) {
            buf.deleteCharAt(buf.length() - 1);
        }
        return buf.toString();
    }


}
