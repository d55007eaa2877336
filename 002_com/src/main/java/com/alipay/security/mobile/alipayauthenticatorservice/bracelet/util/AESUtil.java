/*
 * Encrypts a byte array with AES in ECB mode without padding through the standard Cipher API,
 * returning null instead of throwing when the key or input is rejected.
 */
package com.alipay.security.mobile.alipayauthenticatorservice.bracelet.util;

import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.SecretKeySpec;

public class AESUtil 
{
    /**
     * 
     *@Description 用加密算法加密数据 
     */
    public static byte[] AESEncrypt(byte[] key, byte[] bytes)
    {
        // Stays null when any listed exception is caught, so callers must check for null.
        byte[] ret = null;
        final String AELAlg = "AES/ECB/NoPadding";
        try
        {
        	Cipher cipher = Cipher.getInstance(AELAlg);
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key, "AES"));
            // With NoPadding the input length must be a multiple of 16 bytes, otherwise doFinal
            // throws IllegalBlockSizeException.
            ret = cipher.doFinal(bytes);
        } 
        catch(NoSuchAlgorithmException | NoSuchPaddingException |
        			InvalidKeyException | 
        			IllegalBlockSizeException |
        			BadPaddingException e)
        {
        	e.printStackTrace();
        }
        return ret;
    }
}
