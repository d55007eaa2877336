/*
 * Extends the shared result fields with actionType and dynamicId as strings, and QueryBuyerRes
 * inherits all of them.
 */
package com.alipay.livetradeprod.core.model.base;

import java.io.Serializable;

public class SoundWaveBaseRes extends OnsiteBaseRes implements Serializable {
    public String actionType;
    public String dynamicId;
}
