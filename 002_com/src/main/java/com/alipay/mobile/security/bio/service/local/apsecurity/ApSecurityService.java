package com.alipay.mobile.security.bio.service.local.apsecurity;

import android.content.Context;

import com.alipay.mobile.security.bio.service.local.LocalService;

/**
 * The device-risk service a product gives the biometrics framework: the token of the device id
 * that goes with each upload.
 */
public abstract class ApSecurityService extends LocalService {

    public abstract void init(Context context);

    public abstract String getApDidToken();
}
