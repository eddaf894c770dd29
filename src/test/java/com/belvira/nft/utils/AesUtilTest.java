/*
 * Checks AesUtil against a separately built AES/ECB/PKCS5Padding cipher keyed with the MD5 digest
 * of AppConfig.AES_KEY. Text from slEncrypt has to decrypt with that cipher. Text encrypted with
 * it has to come back through slDecrypt after its '=' padding is removed. Input that cannot be
 * decoded has to give an empty string.
 */
package com.belvira.nft.utils;

import static org.junit.Assert.assertEquals;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * AesUtil follows the scheme the server shares: AES/ECB/PKCS5Padding, key = MD5 of AppConfig.AES_KEY,
 * Base64 without line breaks; decryption accepts text whose '=' padding was stripped.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class AesUtilTest {

    @Test
    public void matchesSharedSchemeBothWays() throws Exception {
        String plain = "{\"password\":\"secret12\",\"time\":1700000000,\"version\":\"1.0\"}";
        Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
        // MD5 gives 16 bytes, so the key is an AES-128 key.
        SecretKeySpec key = new SecretKeySpec(MessageDigest.getInstance("MD5")
                .digest(AppConfig.AES_KEY.getBytes(StandardCharsets.UTF_8)), "AES");

        cipher.init(Cipher.DECRYPT_MODE, key);
        String encrypted = AesUtil.slEncrypt(plain);
        // The basic Base64 decoder rejects line breaks, so a successful decode shows that
        // slEncrypt emits none.
        assertEquals(plain, new String(cipher.doFinal(Base64.getDecoder().decode(encrypted)), StandardCharsets.UTF_8));

        cipher.init(Cipher.ENCRYPT_MODE, key);
        String serverText = Base64.getEncoder().encodeToString(cipher.doFinal("pass1234".getBytes(StandardCharsets.UTF_8)));
        // Stripping every '=' checks that slDecrypt accepts text without its padding.
        assertEquals("pass1234", AesUtil.slDecrypt(serverText.replace("=", "")));
        // Input that is not Base64 gives an empty string instead of an exception.
        assertEquals("", AesUtil.slDecrypt("not base64!"));
    }
}
