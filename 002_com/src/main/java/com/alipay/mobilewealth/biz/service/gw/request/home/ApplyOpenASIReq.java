/*
 * Serializable request with one flag: renewal is true for re-signing and defaults to false,
 * meaning a first signing.
 */
package com.alipay.mobilewealth.biz.service.gw.request.home;

import com.alipay.mobilewealth.common.service.facade.util.ToString;

import java.io.Serializable;

public class ApplyOpenASIReq extends ToString implements Serializable {

    //是否重签，true表示重签、false表示首次签约
    public boolean renewal;
}
