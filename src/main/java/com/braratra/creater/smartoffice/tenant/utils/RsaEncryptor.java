/*
 * Encrypts a string with an RSA public key supplied as Base64 X.509 data, using PKCS#1 v1.5
 * padding, and returns the ciphertext as Base64. Input longer than one block is split into chunks,
 * and each chunk's ciphertext is appended in order.
 */
package com.braratra.creater.smartoffice.tenant.utils;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.security.InvalidKeyException;
import java.security.KeyFactory;
import java.security.NoSuchAlgorithmException;
import java.security.PublicKey;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;

public class RsaEncryptor {
    public static String encryptWithPublicKey(String src, String publicKeyContent)
            throws IOException, InvalidKeyException,
            NoSuchAlgorithmException, InvalidKeySpecException,
            BadPaddingException, IllegalBlockSizeException,
            NoSuchPaddingException {
        // UTF-8 encoding makes non-ASCII characters take several bytes, and those bytes count
        // against the 117-byte chunk size.
        byte[] srcBytes = src.getBytes("utf-8");
        byte[] publicKeyBytes = Base64Utils.decode(publicKeyContent);

        X509EncodedKeySpec x509EncodedKeySpec = new X509EncodedKeySpec(publicKeyBytes);
        PublicKey publicKey = KeyFactory.getInstance("RSA").generatePublic(x509EncodedKeySpec);
        Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
        cipher.init(Cipher.ENCRYPT_MODE, publicKey);

        // 117 is the most PKCS#1 v1.5 fits in one block with a 1024-bit key (128 − 11). For
        // example, 250 bytes split into 117, 117 and 16, which gives three 128-byte blocks, 384
        // bytes in all.
        int length = srcBytes.length, offset = 0, i = 0, blockSize = 117;
        byte[] cache;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // Empty src never enters the loop, so no RSA block is produced.
        while (length - offset > 0) {
            cache = (length - offset > blockSize ? cipher.doFinal(srcBytes, offset, blockSize)
                    : cipher.doFinal(srcBytes, offset, length - offset));
            out.write(cache, 0, cache.length);
            // offset is recomputed from the block counter rather than incremented, giving 0, 117,
            // 234 and so on.
            offset = (++i) * blockSize;
        }
        byte[] encryptedData = out.toByteArray();
        out.close();
        return Base64Utils.encode(encryptedData);
    }
}
