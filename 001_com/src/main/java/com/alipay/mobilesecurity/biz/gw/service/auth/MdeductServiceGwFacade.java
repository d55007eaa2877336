/*
 * Declares three calls on automatic deduction agreements: list, detail and cancel. The list call
 * takes no arguments; detail and cancel both take a MdeductItemReq to pick the agreement. Cancel
 * returns the generic MobileSecurityResult.
 */
package com.alipay.mobilesecurity.biz.gw.service.auth;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.mobile.framework.service.annotation.OperationType;
import com.alipay.mobilesecurity.common.service.model.MobileSecurityResult;
import com.alipay.mobilesecurity.core.model.auth.req.MdeductItemReq;
import com.alipay.mobilesecurity.core.model.auth.res.MdeductDetailRes;
import com.alipay.mobilesecurity.core.model.auth.res.MdeductListRes;

public interface MdeductServiceGwFacade {
    /**
     * Set once when the interface is initialized; begin$sInjector returns String.class here.
     */
    Class sInjector = begin$sInjector();

    static Class begin$sInjector() {
        Class c;
        // Boolean.TRUE unboxes to true, so only this branch runs; ClassVerifier is only referenced
        // in the else branch.
        if (Boolean.TRUE) {
            c = String.class;
        } else {
            c = ClassVerifier.class;
        }
        return c;
    }

    /**
     * 获取自动扣款列表
     */
    @OperationType("alipay.mobile.security.auth.mdeduct.list")
    MdeductListRes getMdeductListByUser();

    /**
     * 获取自动扣款协议明细
     */
    @OperationType("alipay.mobile.security.auth.mdeduct.detail")
    MdeductDetailRes getDetailMdeduct(MdeductItemReq req);

    /**
     * 终止自动扣款协议
     */
    @OperationType("alipay.mobile.security.auth.mdeduct.cancel")
    MobileSecurityResult cancelMdeduct(MdeductItemReq req);
}
