/*
 * Produces checksum strings: a decimal CRC32 of a string, and hex MD5 digests of a string or of a
 * signature array, rendered through toHexString. Each digest method gets its own MessageDigest and
 * turns any failure into an empty result.
 */
package com.ali.money.shield.mssdk.common.util;

import android.content.pm.Signature;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.zip.CRC32;

public class MD5Util
{
  protected static MessageDigest messagedigest = null;

  static char[] HEX_DIGITS = { 48, 49, 50, 51, 52, 53, 54, 55, 56, 57, 97, 98, 99, 100, 101, 102 };

  /**
   * getValue holds the unsigned 32-bit checksum in a long, so the text is a decimal between 0 and
   * 4,294,967,295. Bytes use the platform charset, and a null source throws.
   */
  public static String getCRC32(String source) {
	  CRC32 crc = new CRC32();
	  crc.update(source.getBytes());
	  return String.valueOf(crc.getValue());
  }
  
  public static String getMD5(String s) {
    try
    {
      MessageDigest alg = MessageDigest.getInstance("MD5");
      if (s != null)
        alg.update(s.getBytes());
      byte[] digest = alg.digest();

      return toHexString(digest);
    } catch (Exception e) {
    }
    return "";
  }

  /**
   * All signatures feed a single digest in array order, so reordering them changes the result, and
   * a null array hashes no input.
   */
  public static String signatureMD5(Signature[] signatures)
  {
    try {
      MessageDigest alg = MessageDigest.getInstance("MD5");
      if (signatures != null) {
        Signature[] sigs = signatures; int count = signatures.length; for (int i = 0; i < count; i++) { Signature sign = sigs[i];
          alg.update(sign.toByteArray());
        }
      }
      byte[] digest = alg.digest();

      return toHexString(digest);
    } catch (Exception e) {
    }
    return "";
  }

  public static String toHexString(byte[] b)
  {
    StringBuilder sb = new StringBuilder(b.length * 2);
    for (int i = 0; i < b.length; i++) {
      // Masking before the unsigned shift keeps the index within 0..15 for negative bytes: byte -1
      // gives 0xF0 >>> 4 = 15. Each byte adds two characters, so a 16-byte MD5 becomes 32.
      sb.append(HEX_DIGITS[((b[i] & 0xF0) >>> 4)]);
      sb.append(HEX_DIGITS[(b[i] & 0xF)]);
    }

    return sb.toString();
  }

  static
  {
    try
    {
      messagedigest = MessageDigest.getInstance("MD5");
    } catch (NoSuchAlgorithmException e) {
      LogUtil.error("MSSDK", "not support MD5Util");
    }
  }
}
