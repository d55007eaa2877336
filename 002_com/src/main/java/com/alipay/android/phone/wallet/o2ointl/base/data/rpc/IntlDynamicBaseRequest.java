/*
 * Base for the dynamic requests here, adding chInfo. Its constructor sets the inherited systemType
 * and templateParams, and Java runs it before any subclass constructor, so subclasses never set
 * those fields themselves.
 */
package com.alipay.android.phone.wallet.o2ointl.base.data.rpc;

import com.alipay.android.phone.o2o.o2ocommon.block.BlockSystemUtils;
import com.alipay.mobilecsa.common.service.rpc.request.dynamic.DynamicBaseRequest;

public class IntlDynamicBaseRequest extends DynamicBaseRequest {
    public String chInfo;

    public IntlDynamicBaseRequest() {
        systemType = "android";
        templateParams = BlockSystemUtils.TEMPLATE_PARAMS;
    }

}
