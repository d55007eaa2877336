package com.alipay.android.phone.mobilecommon.multimediabiz.biz.utils;

import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.common.logging.api.behavor.Behavor;

/**
 * Behaviour events of the multimedia module (use cases "UC-MM-Cnn"), written through the
 * behaviour logger as "event" records: param1 carries the result code, param2 the size or
 * business, param3 the time spent; the rest goes into ext params.
 */
public class UCLogUtil {
    /** Key of the file's MD5 in a response's extras. */
    public static final String KEY_MD5 = "md5";

    /**
     * File upload result.
     */
    public static void UC_MM_C03(String code, long size, int cost, String msg, String traceId, String md5, String bizType) {
        Behavor behavor = newBehavor("UC-MM-C03", code, String.valueOf(size), String.valueOf(cost));
        behavor.addExtParam("msg", msg);
        behavor.addExtParam("tid", traceId);
        behavor.addExtParam("md5", md5);
        behavor.addExtParam("biz", bizType);
        log(behavor);
    }

    /**
     * Video or thumbnail upload result. Nothing is written when skip is set.
     */
    public static void UC_MM_C13(int code, long size, int cost, int fps, int duration, String cloudId, String md5,
                                 String traceId, int retry, int videoType, int isVideo, String msg, String bizType,
                                 boolean skip) {
        if (skip) {
            return;
        }
        Behavor behavor = newBehavor("UC-MM-C13", String.valueOf(code), String.valueOf(size), String.valueOf(cost));
        behavor.addExtParam("fps", String.valueOf(fps));
        behavor.addExtParam("du", String.valueOf(duration));
        behavor.addExtParam("id", cloudId);
        behavor.addExtParam("md5", md5);
        behavor.addExtParam("tid", traceId);
        behavor.addExtParam("rt", String.valueOf(retry));
        behavor.addExtParam("vt", String.valueOf(videoType));
        behavor.addExtParam("iv", String.valueOf(isVideo));
        behavor.addExtParam("msg", msg);
        behavor.addExtParam("biz", bizType);
        log(behavor);
    }

    /**
     * Video or thumbnail download result. Nothing is written when skip is set.
     */
    public static void UC_MM_C14(int code, long size, int cost, String id, String traceId, int isVideo, String msg,
                                 String bizType, boolean skip) {
        if (skip) {
            return;
        }
        Behavor behavor = newBehavor("UC-MM-C14", String.valueOf(code), String.valueOf(size), String.valueOf(cost));
        behavor.addExtParam("id", id);
        behavor.addExtParam("tid", traceId);
        behavor.addExtParam("iv", String.valueOf(isVideo));
        behavor.addExtParam("msg", msg);
        behavor.addExtParam("biz", bizType);
        log(behavor);
    }

    /**
     * Live or on-demand play step: v is "li" or "vo", type the step, beauty the beauty level of the live stream.
     */
    public static void UC_MM_C21(int ret, long cost, String url, String v, String type, int beauty, long trace,
                                 String success, int retry) {
        Behavor behavor = newBehavor("UC-MM-C21", String.valueOf(ret), type, String.valueOf(cost));
        behavor.addExtParam("url", url);
        behavor.addExtParam("v", v);
        behavor.addExtParam("bv", String.valueOf(beauty));
        behavor.addExtParam("tr", String.valueOf(trace));
        behavor.addExtParam("su", success);
        behavor.addExtParam("rt", String.valueOf(retry));
        log(behavor);
    }

    /**
     * Text-to-speech result: the first error code of the request, its business and whether the
     * volume was adjusted (1) or not (0).
     */
    public static void UC_MM_C54(int errorCode, String business, int volumeAdjusted) {
        Behavor behavor = newBehavor("UC-MM-C54", String.valueOf(errorCode), business, null);
        behavor.addExtParam("va", String.valueOf(volumeAdjusted));
        log(behavor);
    }

    private static Behavor newBehavor(String useCase, String param1, String param2, String param3) {
        Behavor behavor = new Behavor();
        behavor.setUserCaseID(useCase);
        behavor.setSeedID(useCase);
        behavor.setParam1(param1);
        behavor.setParam2(param2);
        behavor.setParam3(param3);
        return behavor;
    }

    private static void log(Behavor behavor) {
        LoggerFactory.getBehavorLogger().event("event", behavor);
    }
}
