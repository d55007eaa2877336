/*
 * Adds dynamicId, extInfos and a boolean grayCode, false unless set, to the shared result fields.
 */
package com.alipay.livetradeprod.core.model.rpc;

import com.alipay.livetradeprod.core.model.base.OnsiteBaseRes;

import java.io.Serializable;

public class GetDynamicIdRes extends OnsiteBaseRes implements Serializable {
    public String dynamicId;
    public boolean grayCode;
    public String extInfos;
}
