/*
 * Wraps URLEncoder and URLDecoder so that callers get a string back instead of an exception. The
 * UTF-8 helpers forward to the charset-taking methods, and when encoding or decoding throws, the
 * failure is logged and the input is returned unchanged.
 */
package com.alipay.android.phone.o2o.o2ocommon.util;

import com.lorrezo.android.o2oadapter.api.log.O2OLog;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.net.URLEncoder;

public class UrlCoderHelper {
    public static String encoderUtf8(String pathName){
        return encoder(pathName, "UTF-8");
    }
    
    public static String encoder(String pathName, String charsetName){
        try {
            return URLEncoder.encode(pathName, charsetName);
        } catch (UnsupportedEncodingException e) {
            O2OLog.getInstance().error("StackTrace", e);
        }catch (IllegalArgumentException e) {
            O2OLog.getInstance().error("StackTrace", e);
        }catch (Exception e) {
            O2OLog.getInstance().error("StackTrace", e);
        }
        // This is the fallback for any caught failure. For example, decoding "%zz" throws
        // IllegalArgumentException, so "%zz" itself is returned, and a null input ends up returned
        // as null.
        return pathName;
    }

    public static String decoderUtf8(String pathName){
        return decoder(pathName, "UTF-8");
    }

    public static String decoder(String pathName, String charsetName){
        try {
            return URLDecoder.decode(pathName, charsetName);
        } catch (UnsupportedEncodingException e) {
            O2OLog.getInstance().error("StackTrace", e);
        }catch (IllegalArgumentException e) {
            O2OLog.getInstance().error("StackTrace", e);
        }catch (Exception e) {
            O2OLog.getInstance().error("StackTrace", e);
        }
        return pathName;
    }

}
