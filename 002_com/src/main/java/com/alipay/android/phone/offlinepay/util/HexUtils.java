/*
 * Converts between hex strings and byte arrays. parse reads two characters per byte, high nibble
 * first, and toHexString writes lowercase pairs; since parse upper-cases its input, it reads them
 * back.
 */
package com.alipay.android.phone.offlinepay.util;

public class HexUtils {

    private static String hexString = "0123456789ABCDEF";
 
    
    /**
     * 把十六进制字符转为4bit的值
     * @param c
     * @return
     */
    private static byte charToByte(char c) {
        // A character outside 0-9 and A-F gives indexOf -1, which becomes a byte with all bits
        // set.
        return (byte) hexString.indexOf(c);
    }
    
    public static byte[] parse(String hex){
        // An odd-length input drops its last character, because len rounds down.
        int len = hex.length()/2;
        char[] chars = hex.toUpperCase().toCharArray();
        byte[] result = new byte[len];
        //一个接一个解析
        for(int i = 0; i< len; i++) {
            int index = 2*i;
            //高位字符左移4位，与低位字符合并成一个byte
            result[i] = (byte)(charToByte(chars[index])<<4 | charToByte(chars[index+1]));
        }
        
        return result;
    }
    
    public static String toHexString(byte[] b) {   
        //byte to String   
        StringBuffer sb = new StringBuffer();   
        for (int i = 0; i < b.length; i++) {   
            // Masking with 0xFF turns negative bytes into 0-255, so -1 prints as ff rather than a
            // sign-extended value.
            String hex = Integer.toHexString(b[i] & 0xFF);   
            if (hex.length() == 1) {   
                hex = '0' + hex;   
            }   
            sb.append(hex);   
        }   
        return sb.toString();   
    }  
}
