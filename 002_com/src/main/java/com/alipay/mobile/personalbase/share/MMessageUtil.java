/*
 * Builds a check value by MD5-hashing part of a string joined from the arguments and a fixed
 * suffix.
 */
package com.alipay.mobile.personalbase.share;

public class MMessageUtil
{
    public static byte[] checkSum(String str1, String str2, int sdkversion)
    {
        String verification_name = "alipay";
        StringBuffer StringBuffer1 = new StringBuffer();
        if (str1 != null)
            StringBuffer1.append(str1);
        StringBuffer1.append(sdkversion);
        StringBuffer1.append(str2);
        StringBuffer1.append(verification_name);

        // Uses only the characters at indexes 1 through 8 of the joined string. For example, a
        // null str1, version 1 and str2 "com.x" give "1com.xalipay", so "com.xali" is hashed, and
        // the hex digest's bytes are returned.
        return MD5.getMessageDigest(StringBuffer1.toString().substring(1, 9).getBytes()).getBytes();
    }
}
