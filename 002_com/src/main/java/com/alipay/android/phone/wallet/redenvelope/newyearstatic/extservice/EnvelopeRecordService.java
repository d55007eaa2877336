/*
 * Abstract ExternalService with no state of its own. Its one contract is updateRecord, which
 * implementations fill in to act on a GiftCrowdMessageInfo that callers pass in.
 */
package com.alipay.android.phone.wallet.redenvelope.newyearstatic.extservice;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.giftprod.common.service.facade.model.GiftCrowdMessageInfo;
import com.alipay.mobile.framework.service.ext.ExternalService;

public abstract class EnvelopeRecordService extends ExternalService{

    public EnvelopeRecordService() {
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }

    /**
     * desc: 更新红包记录
     */
    public abstract void updateRecord( GiftCrowdMessageInfo crowdInfo) ;

}
