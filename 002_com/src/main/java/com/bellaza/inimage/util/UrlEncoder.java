/*
 * Percent-encodes only seven characters (? space / % # & =) and copies every other character
 * unchanged, including non-ASCII ones. Null or empty input gives an empty string. Example: "a b/c"
 * becomes "a%20b%2Fc", and because % is itself escaped, an already encoded "%20" becomes "%2520".
 */
package com.bellaza.inimage.util;

import android.text.TextUtils;

public class UrlEncoder {
    public static String encodeUrlComponent (String content) {
        if (TextUtils.isEmpty(content)) {
            return "";
        } else {
            char[] datas = content.toCharArray();
            StringBuilder result = new StringBuilder();
            for(int i=0; i<datas.length; i++){
                if('?'== datas[i]){
                    result.append("%3F");
                } else if(' '== datas[i]){
                    result.append("%20");
                } else if('/'== datas[i]){
                    result.append("%2F");
                } else if('%'== datas[i]){
                    result.append("%25");
                } else if('#'== datas[i]){
                    result.append("%23");
                } else if('&'== datas[i]){
                    result.append("%26");
                } else if('='== datas[i]){
                    result.append("%3D");
                } else {
                    result.append(datas[i]);
                }
            }

            return result.toString();
        }
    }
}
