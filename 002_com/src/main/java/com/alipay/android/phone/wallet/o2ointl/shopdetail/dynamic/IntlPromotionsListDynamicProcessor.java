/*
 * Dynamic processor for the promotions list page: it passes the activity and both managers on to
 * IntlDynamicProcessor unchanged and supplies only the fixed page business code
 * "O2OIntl_CouponPage".
 */
package com.alipay.android.phone.wallet.o2ointl.shopdetail.dynamic;

import android.app.Activity;

import com.alipay.android.phone.wallet.o2ointl.base.dynamic.adapter.DynamicInterfaceManager;
import com.alipay.android.phone.wallet.o2ointl.base.dynamic.processor.IntlDynamicProcessor;
import com.lorrezo.android.block.delegate.DynamicDelegatesManager;

public class IntlPromotionsListDynamicProcessor extends IntlDynamicProcessor{

    public IntlPromotionsListDynamicProcessor(Activity activity, DynamicInterfaceManager interfaceManager, DynamicDelegatesManager delegatesManager){
        super(activity, interfaceManager, delegatesManager);
    }

    @Override
    public String getPageBizCode(){
        return "O2OIntl_CouponPage";
    }

}
