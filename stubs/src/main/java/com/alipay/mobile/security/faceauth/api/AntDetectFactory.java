/*
 * Stand-in for the face-liveness SDK's detector factory (outside SDK, not served here). Only the
 * member the project calls; the detector it makes has no engine and never verifies.
 */
package com.alipay.mobile.security.faceauth.api;

import android.content.Context;

import com.alipay.mobile.security.bio.module.MicroModule;

public class AntDetectFactory {

    public static AntDetector create(Context context, int type, MicroModule module) {
        return new AntDetector(context);
    }
}
