/*
 * Frames, compresses and encrypts a head and body pair for the network, and reverses that for
 * replies. pack gzips the body when asked, then either sends the plain fields or wraps this
 * instance's 3DES key with the RSA public key from SDKConfig and encrypts the body with that key.
 * packFields writes each field as a five-digit decimal length followed by its bytes, and unpack
 * reads that framing back with the key this instance holds.
 */
package com.alipay.android.app.statistic;

import com.alipay.android.app.pay.GlobalConstant;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.util.Locale;

public class NetworkPacket {

    private boolean encrypt;

    /** 调试模式下使用固定密钥 */
    private String key;

    /**
     * Returns null when given no fields. Example: fields of 3 and 12 bytes give "00003", the 3
     * bytes, "00012", the 12 bytes. The five-digit prefix fits lengths only up to 99999 bytes.
     */
    private static byte[] packFields(byte[]... fields) {
        if (fields.length == 0) {
            return null;
        }

        ByteArrayOutputStream baos = null;
        DataOutputStream dos = null;
        try {
            baos = new ByteArrayOutputStream();
            dos = new DataOutputStream(baos);
            for (int i = 0; i < fields.length; i++) {
                int length = fields[i].length;
                // 写入长度字段
                dos.write(String.format(Locale.getDefault(), "%05d", length).getBytes());
                // 写入内容
                dos.write(fields[i]);
            }
            dos.flush();

            return baos.toByteArray();
        } catch (Exception e) {
            // A write failure is recorded and becomes a null result, which pack passes on inside
            // its PackInfo.
            StatisticManager.recordError("io", "0020002", e);
            return null;
        } finally {
            if (baos != null) {
                try {
                    baos.close();
                } catch (Exception e) {
                }
            }
            if (dos != null) {
                try {
                    dos.close();
                } catch (Exception e) {
                }
            }
        }
    }

    /**
     * The key is set once here and serves both to encrypt outgoing bodies and to decrypt incoming
     * ones.
     */
    public NetworkPacket(boolean encrypt) {
        this.encrypt = encrypt;
        if (GlobalConstant.DEBUG) {
            key = "YOUR_DEBUG_3DES_KEY_HERE";
        } else {
            key = TriDesImpl.generateKey();
        }
    }

    /**
     * Returns null only when neither field could be read; a zero body length leaves the body null
     * but keeps the head. Decryption runs before decompression, the reverse of pack's order.
     */
    public final Letter unpack(PackInfo packInfo) {
        ByteArrayInputStream bais = null;

        String head = null;
        String body = null;

        try {
            bais = new ByteArrayInputStream(packInfo.getData());

            // 头部
            byte[] fieldLen = new byte[5];
            bais.read(fieldLen);
            byte[] fieldContent = new byte[Integer.parseInt(new String(fieldLen))];
            bais.read(fieldContent);
            head = new String(fieldContent);

            // 主体
            fieldLen = new byte[5];
            bais.read(fieldLen);
            int fieldLengthInt = Integer.parseInt(new String(fieldLen));
            if (fieldLengthInt > 0) {
                fieldContent = new byte[fieldLengthInt];
                bais.read(fieldContent);
                byte[] data = fieldContent;

                // 解密
                if (encrypt) {
                    data = TriDesImpl.decrypt(key, data);
                }

                // 解压
                if (packInfo.isGzip()) {
                    data = GZipImpl.decompress(data);
                }

                body = new String(data);
            }
        } catch (Exception e) {
            StatisticManager.recordError("io", "0020003", e);
        } finally {
            if (bais != null) {
                try {
                    bais.close();
                } catch (Exception e) {
                }
            }
        }

        if (head != null || body != null) {
            return new Letter(head, body);
        } else {
            return null;
        }
    }

    /**
     * If compression throws, the uncompressed bytes are sent and the returned PackInfo reports not
     * gzipped, so the receiver does not try to unzip them.
     */
    public final PackInfo pack(Letter letter, boolean gzipEnabled) {
        byte[] head = letter.getHead().getBytes();
        byte[] body = null;
        byte[] data = letter.getBody().getBytes();

        // 压缩
        boolean gzipped = gzipEnabled;
        if (gzipped) {
            try {
                data = GZipImpl.compress(data);
            } catch (Exception e) {
                gzipped = false;

                // 记录压缩失败日志
                StatisticManager.recordError("cp", "0050004", e);
            }
        }

        // 加密
        if (encrypt) {
            // The RSA-wrapped key travels as the middle field so the receiver can recover the 3DES
            // key that encrypted the body.
            byte[] encryptedKey = RsaImpl.encrypt(key, SDKConfig.getPublicKey());
            body = TriDesImpl.encrypt(key, data);
            return new PackInfo(gzipped, packFields(head, encryptedKey, body));
        } else {
            return new PackInfo(gzipped, packFields(head, data));
        }
    }

}
