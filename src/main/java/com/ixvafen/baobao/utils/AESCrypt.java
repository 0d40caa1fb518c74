/*
 * Derives one AES key from a configured passphrase and uses it to encrypt text to Base64.
 * getInstance builds the shared instance on first use, and encrypt creates a new Cipher on each
 * call.
 */
package com.ixvafen.baobao.utils;

import android.util.Base64;

import java.security.MessageDigest;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Encrypts the request parameters sent as "args": AES/CBC/PKCS5Padding with the SHA-256 of the
 * shared key and a zero IV, Base64 encoded. The key is a setting shared with the server: the
 * system property baobao.aesKey.
 */
public class AESCrypt {
    public static final String DEFAULT_KEY = "baobao-args-key";
    private static AESCrypt instance;

    private final SecretKeySpec key;

    private AESCrypt(String password) throws Exception {
        // SHA-256 yields 32 bytes, so the cipher runs as AES-256.
        byte[] hash = MessageDigest.getInstance("SHA-256").digest(password.getBytes("UTF-8"));
        key = new SecretKeySpec(hash, "AES");
    }

    public static synchronized AESCrypt getInstance() throws Exception {
        if (instance == null) {
            // The property is read only here, on first use. Unlike Net's base URL, later changes
            // to it have no effect.
            instance = new AESCrypt(System.getProperty("baobao.aesKey", DEFAULT_KEY));
        }
        return instance;
    }

    public String encrypt(String text) throws Exception {
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(Cipher.ENCRYPT_MODE, key, new IvParameterSpec(new byte[16]));
        // PKCS5 padding rounds the input up to whole 16-byte blocks, so 20 UTF-8 bytes become 32,
        // which Base64 writes as 44 characters. Base64.DEFAULT also adds a trailing newline.
        return Base64.encodeToString(cipher.doFinal(text.getBytes("UTF-8")), Base64.DEFAULT);
    }
}
