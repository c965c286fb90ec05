package app.util;

import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Reads the server's encrypted "content" (the counterpart of AppUtils.encryptPayload): Base64 of
 * AES/CBC/PKCS5Padding with the key's and the IV's UTF-8 bytes. The zero bytes that encryptPayload
 * pads with are dropped from the end.
 */
public final class ContentCipher {
    private ContentCipher() {
    }

    /** Null when the text is not Base64 or does not decrypt with this key. */
    public static String decrypt(String key, String iv, String base64) {
        try {
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "AES"),
                    new IvParameterSpec(iv.getBytes(StandardCharsets.UTF_8)));
            byte[] plain = cipher.doFinal(Base64.decode(base64, Base64.DEFAULT));
            int end = plain.length;
            while (end > 0 && plain[end - 1] == 0) {
                end--;
            }
            return new String(plain, 0, end, StandardCharsets.UTF_8);
        } catch (GeneralSecurityException | IllegalArgumentException e) {
            return null;
        }
    }
}
