/*
 * Encrypts and decrypts data with AES in CBC mode with PKCS5 padding, using a key passed as a
 * Base64 string that must decode to exactly 32 bytes. Each public operation first asks
 * initAESCipher for a Cipher in encrypt (1) or decrypt (2) mode, then moves bytes through a cipher
 * stream in 4096-byte chunks. Encryption wraps the source in a CipherInputStream and reads
 * ciphertext out of it. Decryption writes file bytes into a CipherOutputStream backed by an
 * in-memory buffer. The encrypt methods report failure as null or false, decryptFile throws
 * DecryptException, and each logs its elapsed time only on success.
 */
package com.alipay.android.phone.mobilecommon.multimediabiz.biz.utils;

import android.util.Base64;

import com.alipay.android.phone.mobilecommon.multimediabiz.biz.client.io.IOUtils;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.Cipher;
import javax.crypto.CipherInputStream;
import javax.crypto.CipherOutputStream;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class AESUtils {
    private static final Logger logger = Logger.getLogger("AESUtils");

    /**
     * Thrown by decryptFile for any failure while decrypting; it carries no message or cause, so
     * the underlying error appears only in the log.
     */
    public static class DecryptException extends Exception {
    }

    /**
     * Returns the ciphertext of data, or null if anything fails, including an unusable key. With
     * PKCS5 padding the output is always a whole number of 16-byte blocks, one block longer when
     * the input already fills its blocks: 20 bytes give 32, and 32 bytes give 48.
     */
    public static byte[] encryptData(String encryptKey, byte[] data) {
        long currentTimeMillis = System.currentTimeMillis();
        ByteArrayInputStream byteArrayInputStream = null;
        ByteArrayOutputStream byteArrayOutputStream = null;
        CipherInputStream cipherInputStream = null;
        byte[] result;
        try {
            byteArrayInputStream = new ByteArrayInputStream(data);
            byteArrayOutputStream = new ByteArrayOutputStream();
            // Mode 1 is Cipher.ENCRYPT_MODE; the stream encrypts as it is read and emits the final
            // padded block only once the source is exhausted, so the loop must run until read
            // returns -1 to get complete output.
            cipherInputStream = new CipherInputStream(byteArrayInputStream, initAESCipher(encryptKey, 1));
            byte[] buffer = new byte[4096];
            while (true) {
                int read = cipherInputStream.read(buffer);
                if (read == -1) {
                    break;
                }
                byteArrayOutputStream.write(buffer, 0, read);
                byteArrayOutputStream.flush();
            }
            result = byteArrayOutputStream.toByteArray();
        } catch (FileNotFoundException e) {
            logger.e("FileNotFoundException.e=" + e.getMessage());
            return null;
        } catch (Throwable th) {
            logger.e("Throwable.e=" + th.getMessage());
            return null;
        } finally {
            IOUtils.closeQuietly(byteArrayInputStream);
            IOUtils.closeQuietly(byteArrayOutputStream);
            IOUtils.closeQuietly(cipherInputStream);
        }
        logger.i("encryptData cost time=" + (System.currentTimeMillis() - currentTimeMillis));
        return result;
    }

    /**
     * Encrypts an in-memory buffer straight into outFile, returning true on success and false on
     * any failure.
     */
    public static boolean encryptFile(String encryptKey, byte[] data, String outFile) {
        long currentTimeMillis = System.currentTimeMillis();
        ByteArrayInputStream byteArrayInputStream = null;
        CipherInputStream cipherInputStream = null;
        FileOutputStream fileOutputStream = null;
        try {
            byteArrayInputStream = new ByteArrayInputStream(data);
            // The output file is opened, and so created or truncated, before the cipher is built,
            // so a failure after this point can leave an empty or partial file at outFile.
            fileOutputStream = new FileOutputStream(new File(outFile));
            CipherInputStream cipherStream = new CipherInputStream(byteArrayInputStream, initAESCipher(encryptKey, 1));
            cipherInputStream = cipherStream;
            byte[] buffer = new byte[4096];
            while (true) {
                int read = cipherStream.read(buffer);
                if (read == -1) {
                    break;
                }
                fileOutputStream.write(buffer, 0, read);
                fileOutputStream.flush();
            }
        } catch (FileNotFoundException e) {
            logger.e("FileNotFoundException.e=" + e.getMessage());
            return false;
        } catch (Throwable th) {
            logger.e("Throwable.e=" + th.getMessage());
            return false;
        } finally {
            IOUtils.closeQuietly(byteArrayInputStream);
            IOUtils.closeQuietly(fileOutputStream);
            IOUtils.closeQuietly(cipherInputStream);
        }
        logger.i("encryptFile cost time=" + (System.currentTimeMillis() - currentTimeMillis));
        return true;
    }

    /**
     * Same stream pipeline as the byte-array overload, but plaintext is read from fromFile, so the
     * whole plaintext is never held in memory at once.
     */
    public static boolean encryptFile(String encryptKey, String fromFile, String outFile) {
        long currentTimeMillis = System.currentTimeMillis();
        FileInputStream fileInputStream = null;
        FileOutputStream fileOutputStream = null;
        CipherInputStream cipherInputStream = null;
        try {
            fileInputStream = new FileInputStream(fromFile);
            fileOutputStream = new FileOutputStream(new File(outFile));
            CipherInputStream cipherStream = new CipherInputStream(fileInputStream, initAESCipher(encryptKey, 1));
            cipherInputStream = cipherStream;
            byte[] buffer = new byte[4096];
            while (true) {
                int read = cipherStream.read(buffer);
                if (read == -1) {
                    break;
                }
                fileOutputStream.write(buffer, 0, read);
                fileOutputStream.flush();
            }
        } catch (FileNotFoundException e) {
            logger.e("FileNotFoundException.e=" + e.getMessage());
            return false;
        } catch (Throwable th) {
            logger.e("Throwable.e=" + th.getMessage());
            return false;
        } finally {
            // Streams are closed one by one so each close failure is logged on its own; such
            // failures do not turn the true result into false.
            if (fileInputStream != null) {
                try {
                    fileInputStream.close();
                } catch (IOException e) {
                    logger.e("IOException.e=" + e.getMessage());
                }
            }
            if (fileOutputStream != null) {
                try {
                    fileOutputStream.flush();
                    fileOutputStream.close();
                } catch (IOException e) {
                    logger.e("IOException.e=" + e.getMessage());
                }
            }
            if (cipherInputStream != null) {
                try {
                    cipherInputStream.close();
                } catch (IOException e) {
                    logger.e("IOException.e=" + e.getMessage());
                }
            }
        }
        logger.i("encryptFile cost time=" + (System.currentTimeMillis() - currentTimeMillis));
        return true;
    }

    /**
     * Decrypts the whole of srcFile into memory and returns the plaintext; any failure, including
     * a malformed key or a read error, becomes a DecryptException.
     */
    public static byte[] decryptFile(String encryptKey, File srcFile) throws DecryptException {
        long currentTimeMillis = System.currentTimeMillis();
        FileInputStream fileInputStream = null;
        ByteArrayOutputStream byteArrayOutputStream = null;
        CipherOutputStream cipherOutputStream = null;
        byte[] byteArray;
        try {
            // Mode 2 is Cipher.DECRYPT_MODE; the cipher is built before the file is opened.
            Cipher cipher = initAESCipher(encryptKey, 2);
            fileInputStream = new FileInputStream(srcFile);
            // Presized to the ciphertext length, which is always larger than the plaintext once
            // padding is stripped, so the buffer should not need to grow; a length above
            // Integer.MAX_VALUE does not survive the int cast.
            byteArrayOutputStream = new ByteArrayOutputStream((int) srcFile.length());
            cipherOutputStream = new CipherOutputStream(byteArrayOutputStream, cipher);
            byte[] buffer = new byte[4096];
            while (true) {
                int read = fileInputStream.read(buffer);
                if (read == -1) {
                    break;
                }
                cipherOutputStream.write(buffer, 0, read);
            }
            // Closing is what makes the cipher finish: it processes the last block and removes the
            // padding, so toByteArray must come after close or the tail of the plaintext would be
            // missing.
            cipherOutputStream.flush();
            cipherOutputStream.close();
            // Already closed, so the finally block skips it
            cipherOutputStream = null;
            byteArray = byteArrayOutputStream.toByteArray();
        } catch (Throwable th) {
            logger.e("Throwable.e=" + th.getMessage());
            throw new DecryptException();
        } finally {
            if (fileInputStream != null) {
                try {
                    fileInputStream.close();
                } catch (IOException e) {
                    logger.e("IOException.e=" + e.getMessage());
                }
            }
            if (cipherOutputStream != null) {
                try {
                    cipherOutputStream.flush();
                    cipherOutputStream.close();
                } catch (IOException e) {
                    logger.e("IOException.e=" + e.getMessage());
                }
            }
            if (byteArrayOutputStream != null) {
                try {
                    byteArrayOutputStream.flush();
                    byteArrayOutputStream.close();
                } catch (IOException e) {
                    logger.e("IOException.e=" + e.getMessage());
                }
            }
        }
        logger.d("decryptFile.cost time=" + (System.currentTimeMillis() - currentTimeMillis));
        return byteArray;
    }

    /**
     * Builds an AES/CBC/PKCS5Padding cipher for mode (1 encrypt, 2 decrypt) from a Base64 key. It
     * returns null when the key does not decode to 32 bytes or the provider rejects the setup, and
     * the caught exceptions are only logged, never rethrown. A malformed Base64 string makes
     * Base64.decode throw IllegalArgumentException, which is not caught here and reaches the
     * caller's own try block.
     */
    public static Cipher initAESCipher(String encryptKey, int mode) {
        Cipher cipher = null;
        try {
            // Flag 0 is Base64.DEFAULT.
            byte[] decode = Base64.decode(encryptKey, 0);
            if (decode == null || decode.length != 32) {
                logger.e("invalid encryptKey,length=" + (decode == null ? 0 : decode.length));
            } else {
                byte[] keyBytes = new byte[32];
                // Since decode is exactly 32 bytes at this point, the copy fills keyBytes
                // completely, giving a 256-bit AES key.
                System.arraycopy(decode, 0, keyBytes, 0, decode.length);
                SecretKeySpec secretKeySpec = new SecretKeySpec(keyBytes, "AES");
                // The fixed IV set below means the same key and plaintext always produce the same
                // ciphertext, and decryptFile depends on that same IV to reverse what encryptData
                // and encryptFile wrote.
                cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
                // All-zero IV of one block
                cipher.init(mode, secretKeySpec, new IvParameterSpec(new byte[cipher.getBlockSize()]));
            }
        } catch (NoSuchAlgorithmException e) {
            logger.e("NoSuchAlgorithmException");
        } catch (NoSuchPaddingException e) {
            logger.e("NoSuchPaddingException");
        } catch (InvalidKeyException e) {
            logger.e("InvalidKeyException");
        } catch (InvalidAlgorithmParameterException e) {
            logger.e("InvalidAlgorithmParameterException");
        }
        return cipher;
    }
}
