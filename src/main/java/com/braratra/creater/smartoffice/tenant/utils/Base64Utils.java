package com.braratra.creater.smartoffice.tenant.utils;

import android.util.Base64;

/**
 * Base64 for the RSA key and cipher text of RsaEncryptor.
 */
public class Base64Utils {

    public static byte[] decode(String text) {
        return Base64.decode(text, Base64.DEFAULT);
    }

    public static String encode(byte[] data) {
        return Base64.encodeToString(data, Base64.NO_WRAP);
    }
}
