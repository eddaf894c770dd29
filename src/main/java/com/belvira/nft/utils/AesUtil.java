package com.belvira.nft.utils;

import android.util.Base64;

import java.nio.charset.Charset;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * AES/ECB/PKCS5Padding with the MD5 digest of AppConfig.AES_KEY as the 16-byte key; the cipher
 * text is Base64 without line breaks. The server uses the same scheme.
 */
public class AesUtil {

    private static final String TRANSFORMATION = "AES/ECB/PKCS5Padding";
    private static final Charset UTF8 = Charset.forName("UTF-8");

    /**
     * The Base64 cipher text of plain, or "" when it cannot be encrypted.
     */
    public static String slEncrypt(String plain) {
        try {
            Cipher cipher = Cipher.getInstance(TRANSFORMATION);
            cipher.init(Cipher.ENCRYPT_MODE, key());
            return Base64.encodeToString(cipher.doFinal(plain.getBytes(UTF8)), Base64.NO_WRAP);
        } catch (GeneralSecurityException e) {
            return "";
        }
    }

    /**
     * The plain text of a Base64 cipher text (missing '=' padding is restored), or "" when it cannot
     * be decrypted.
     */
    public static String slDecrypt(String cipherText) {
        if (cipherText == null) {
            return "";
        }
        StringBuilder padded = new StringBuilder(cipherText.trim());
        while (padded.length() % 4 != 0) {
            padded.append('=');
        }
        try {
            Cipher cipher = Cipher.getInstance(TRANSFORMATION);
            cipher.init(Cipher.DECRYPT_MODE, key());
            return new String(cipher.doFinal(Base64.decode(padded.toString(), Base64.NO_WRAP)), UTF8);
        } catch (GeneralSecurityException | IllegalArgumentException e) {
            return "";
        }
    }

    private static SecretKeySpec key() throws GeneralSecurityException {
        byte[] digest = MessageDigest.getInstance("MD5").digest(AppConfig.AES_KEY.getBytes(UTF8));
        return new SecretKeySpec(digest, "AES");
    }
}
