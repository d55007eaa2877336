/*
 * Abstract dynamic detail response that adds area info, extended by the page responses that need
 * it.
 */
package com.alipay.android.phone.wallet.o2ointl.base.data.rpc;

import com.alipay.android.phone.wallet.o2ointl.base.data.model.AreaInfo;
import com.alipay.mobilecsa.common.service.rpc.response.dynamic.DynamicDetailReponse;

public abstract class WithAreaInfoDynamicResponse extends DynamicDetailReponse {
    public AreaInfo areaInfo;
}
