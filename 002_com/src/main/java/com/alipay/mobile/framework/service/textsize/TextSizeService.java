package com.alipay.mobile.framework.service.textsize;

import com.alipay.mobile.framework.service.ext.ExternalService;

/**
 * The user's text size setting: the gear (step) of the size slider the text views scale by.
 */
public abstract class TextSizeService extends ExternalService {
    public abstract int getSizeGear();

    public abstract void setSizeGear(int sizeGear);
}
