/*
 * Builds an alipays startapp scheme that opens an audio detail view for one audio item, copying
 * its fields into URL-encoded query parameters. The appId pair comes first with no leading
 * ampersand, and appendKV adds every later pair with an & prefix, so a null or empty value just
 * leaves its key out.
 */
package com.alipay.mobile.beehive.audio.utils;

import android.text.TextUtils;

import com.alipay.mobile.beehive.audio.model.AudioDetail;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public class AudioUtil {

    private static BundleLogger sLogger = BundleLogger.getLogger(AudioUtil.class);

    /**
     * Appends "&k=v" with the value URL-encoded; empty values are skipped.
     */
    public static void appendKV(StringBuilder sb, String k, String v) {
        if (!TextUtils.isEmpty(v)) {
            String tempStr = v;
            try {
                // If encoding fails, nothing is appended and only a warning is logged, so the
                // builder stays unchanged.
                tempStr = URLEncoder.encode(v, "utf-8");
                sb.append("&").append(k).append("=").append(tempStr);
            }catch(UnsupportedEncodingException e) {
                sLogger.w("appendKV:###,exception at k= " + k + "v = " + v + ",e:" + e.getMessage());
            }
        }
    }

    /**
     * audioDetail must be non-null because its fields are read directly.
     */
    public static String buildJumpToGeneralAudioPlayActivityScheme(AudioDetail audioDetail) {
        String appId = "20000942";
        StringBuilder sb = new StringBuilder("alipays://platformapi/startapp?");
        sb.append("appId=" + appId);
        appendKV(sb, "actionType", "toAudioDetail");
        appendKV(sb, "audioDataUrl", audioDetail.url);
        appendKV(sb, "audioName", audioDetail.name);
        appendKV(sb, "singerName", audioDetail.author);
        appendKV(sb, "audioDescribe", audioDetail.extraDesc);
        appendKV(sb, "audioLogoUrl", audioDetail.audioLogoUrl);
        appendKV(sb, "coverImgUrl", audioDetail.coverImg);
        // The three extra keys are read only when extraInfo exists, and their values pass the same
        // empty check.
        if (audioDetail.extraInfo != null) {
            appendKV(sb, "appName", audioDetail.extraInfo.getString("appName"));
            appendKV(sb, "appLogoUrl", audioDetail.extraInfo.getString("appLogoUrl"));
            appendKV(sb, "business", audioDetail.extraInfo.getString("business"));
        }
        return sb.toString();
    }


}
