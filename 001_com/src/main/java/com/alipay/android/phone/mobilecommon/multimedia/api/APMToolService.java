/*
 * Declares two abstract conversions, a file path to a local id and a local id back to a path.
 */
package com.alipay.android.phone.mobilecommon.multimedia.api;

import com.alipay.mobile.framework.service.ext.ExternalService;

/**
 * 媒体处理
 */
public abstract class APMToolService extends ExternalService{

    public abstract String encodeToLocalId(String filePath);

    public abstract String decodeToPath(String localId);


}
