package com.alipay.mobile.security.bio.service;

import com.alipay.mobile.security.bio.security.AESEncrypt;
import com.alipay.mobile.security.bio.security.RSAEncrypt;
import com.alipay.mobile.security.bio.security.RandomHelper;
import com.alipay.mobile.security.bio.service.local.LocalService;
import com.alipay.mobile.security.bio.utils.BioLog;

/**
 * Seals upload payloads: the content is encrypted with a one-off 16-byte AES key, and that key
 * with the server's RSA public key. The same key may seal several payloads of one upload.
 */
public class BioStoreService extends LocalService {

    public byte[] getRandom() {
        return RandomHelper.random(16);
    }

    /**
     * Null when a part is missing or either encryption fails.
     */
    public BioStoreResult encryptWithRandom(BioStoreParameter parameter) {
        if (parameter == null || parameter.content == null || parameter.publicKey == null || parameter.random == null) {
            return null;
        }
        try {
            BioStoreResult result = new BioStoreResult();
            result.encodeContent = AESEncrypt.encrypt(parameter.content, parameter.random);
            result.encodeSeed = RSAEncrypt.encrypt(RSAEncrypt.loadPublicKeyByStr(parameter.publicKey), parameter.random);
            return result;
        } catch (Exception e) {
            BioLog.e(e);
            return null;
        }
    }

    /**
     * The encrypted content followed by the encrypted key (as long as the RSA key, e.g. 256 bytes
     * for 2048 bits); null on failure.
     */
    public byte[] encryptWithRandom(byte[] content, String publicKey, byte[] random) {
        BioStoreParameter parameter = new BioStoreParameter();
        parameter.content = content;
        parameter.publicKey = publicKey;
        parameter.random = random;
        BioStoreResult result = encryptWithRandom(parameter);
        if (result == null) {
            return null;
        }
        byte[] out = new byte[result.encodeContent.length + result.encodeSeed.length];
        System.arraycopy(result.encodeContent, 0, out, 0, result.encodeContent.length);
        System.arraycopy(result.encodeSeed, 0, out, result.encodeContent.length, result.encodeSeed.length);
        return out;
    }
}
