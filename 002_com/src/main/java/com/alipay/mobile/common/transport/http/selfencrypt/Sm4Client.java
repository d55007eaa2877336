package com.alipay.mobile.common.transport.http.selfencrypt;

import org.bouncycastle.crypto.BufferedBlockCipher;
import org.bouncycastle.crypto.engines.SM4Engine;
import org.bouncycastle.crypto.paddings.PKCS7Padding;
import org.bouncycastle.crypto.paddings.PaddedBufferedBlockCipher;
import org.bouncycastle.crypto.params.KeyParameter;

/**
 * 国密 SM4 加解密（ECB 模式，PKCS7 填充，128 位密钥）
 */
public class Sm4Client {

    private static Sm4Client instance;

    public static synchronized Sm4Client getInstance() {
        if (instance == null) {
            instance = new Sm4Client();
        }
        return instance;
    }

    public byte[] encryptSm4(byte[] key, byte[] data) throws Exception {
        return doCipher(true, key, data);
    }

    public byte[] decryptSm4(byte[] key, byte[] data) throws Exception {
        return doCipher(false, key, data);
    }

    private static byte[] doCipher(boolean forEncryption, byte[] key, byte[] data) throws Exception {
        BufferedBlockCipher cipher = new PaddedBufferedBlockCipher(new SM4Engine(), new PKCS7Padding());
        cipher.init(forEncryption, new KeyParameter(key));
        byte[] out = new byte[cipher.getOutputSize(data.length)];
        int len = cipher.processBytes(data, 0, data.length, out, 0);
        len += cipher.doFinal(out, len);
        if (len == out.length) {
            return out;
        }
        byte[] result = new byte[len];
        System.arraycopy(out, 0, result, 0, len);
        return result;
    }
}
