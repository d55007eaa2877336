/*
 * Declares an abstract external service for sharing red-envelope content: string constants name
 * the Bundle entries of the share payload, and two abstract entry points report results through a
 * REShareService$ShareCallback. One picks a channel and then shares; the other shares to a
 * ShareTarget that is already chosen, from a given Activity.
 */
package com.alipay.android.phone.wallet.redenvelope.newyearstatic.share;

import android.app.Activity;
import android.os.Bundle;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.mobile.framework.service.ext.ExternalService;
import com.alipay.mobile.personalbase.share.selection.ShareTarget;

public abstract class REShareService extends ExternalService {
    public static final String CALLER_SOURCE = "caller_source";
    public static final String CONTENT_MSG = "thankMsg";
    public static final String CROWD_NAME = "crowdName";
    public static final String CROWD_NO = "crowdNo";
    public static final String IMG_BYTE = "imgByte";
    public static final String IMG_HEIGHT = "imgHeight";
    public static final String IMG_WIDTH = "imgWidth";
    public static final String SHARE_FROM = "shareFrom";

    public REShareService() {
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }

    /**
     * Implementations choose the share channel themselves, so callers pass only the payload Bundle
     * and the callback.
     */
    public abstract void selectChanelAndShare(Bundle bundle, REShareService$ShareCallback rEShareService$ShareCallback);

    public abstract void startShare(ShareTarget shareTarget, Bundle bundle, REShareService$ShareCallback rEShareService$ShareCallback, Activity activity);
}
