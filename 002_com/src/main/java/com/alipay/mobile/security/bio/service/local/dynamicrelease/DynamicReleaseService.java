package com.alipay.mobile.security.bio.service.local.dynamicrelease;

import android.content.Context;

import com.alipay.mobile.security.bio.service.local.LocalService;

/**
 * Local service of the biometrics framework that asks the host to fetch and apply a dynamic
 * release (the downloadable resources of a biometrics scene) for the given scene.
 */
public abstract class DynamicReleaseService extends LocalService {

    public abstract void trigDynamicRelease(Context context, String scene);
}
