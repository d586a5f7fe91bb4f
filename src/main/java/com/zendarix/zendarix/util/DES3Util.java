/*
 * Encrypts and decrypts strings with Triple DES in CBC mode with PKCS5 padding, using a key and IV
 * held as constants. Encryption turns the UTF-8 text into ciphertext and returns it as Base64.
 * Decryption reverses those steps, so text from get3DES can be fed back to decode3DES.
 */
package com.zendarix.zendarix.util;

import android.util.Base64;

import com.blankj.utilcode.util.EncodeUtils;

import java.security.Key;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESedeKeySpec;
import javax.crypto.spec.IvParameterSpec;

public class DES3Util {

    // 秘钥
    public final static String secretKey = "YOUR_3DES_SECRET_KEY_24B";
    // 向量
    public final static String iv = "52681736";
    // 加解密统一使用的编码方式
    public final static String encoding = "utf-8";
    // 算法方式
    public static final String algorithm = "desede";

    /**
     * 3DES加密
     *
     * @param str
     * @return
     * @throws Exception
     */
    public static String get3DES(String str) throws Exception {

        // DESedeKeySpec uses the first 24 bytes of this array and throws InvalidKeyException if
        // there are fewer. getBytes here uses the platform default charset.
        byte[] keys = (secretKey).getBytes();
        DESedeKeySpec dks = new DESedeKeySpec(keys);
        SecretKeyFactory keyfactory = SecretKeyFactory
                .getInstance(algorithm);
        Key deskey = keyfactory.generateSecret(dks);
        Cipher cipher = Cipher.getInstance(algorithm + "/CBC/PKCS5Padding");
        // CBC needs an IV of exactly one 8-byte DES block, which this eight-character string
        // supplies.
        IvParameterSpec ips = new IvParameterSpec(iv.getBytes());
        cipher.init(Cipher.ENCRYPT_MODE, deskey, ips);
        byte[] bOut = cipher.doFinal(str.getBytes(encoding));
        // Base64.DEFAULT wraps the output into lines and ends it with a newline.
        return Base64.encodeToString(bOut, Base64.DEFAULT);
    }

    /**
     * 3DES解密
     *
     * @param encryptText
     * @return
     * @throws Exception
     */
    public static String decode3DES(String encryptText) throws Exception {
        byte[] keys = secretKey.getBytes();
        DESedeKeySpec dks = new DESedeKeySpec(keys);
        SecretKeyFactory keyfactory = SecretKeyFactory
                .getInstance(algorithm);
        Key deskey = keyfactory.generateSecret(dks);
        Cipher cipher = Cipher.getInstance(algorithm + "/CBC/PKCS5Padding");
        IvParameterSpec ips = new IvParameterSpec(iv.getBytes());
        // Key, IV, mode and padding must match get3DES. Otherwise doFinal throws
        // BadPaddingException or returns garbled bytes.
        cipher.init(Cipher.DECRYPT_MODE, deskey, ips);
        byte[] decryptData = cipher.doFinal(EncodeUtils.base64Decode(encryptText));
        return new String(decryptData, encoding);
    }
}
