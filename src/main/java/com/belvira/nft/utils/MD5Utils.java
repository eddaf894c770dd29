/*
 * Returns the lowercase hexadecimal MD5 of the string's bytes in the platform default charset, two
 * digits per byte. Any failure is printed and yields an empty string.
 */
package com.belvira.nft.utils;

import java.security.MessageDigest;

public class MD5Utils {
    public static String digest(String input) {
        try {
            MessageDigest digester = MessageDigest.getInstance("MD5");
            byte[] bs = digester.digest(input.getBytes());
            StringBuilder hexString = new StringBuilder();
            for (byte b : bs) {
                // Masking with 0xff keeps negative bytes to two digits, e.g. -1 gives ff.
                String hex = Integer.toHexString(0xff & b);
                if (hex.length() < 2) {
                    hexString.append(0);
                }
                hexString.append(hex);
            }
            return hexString.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }
}
