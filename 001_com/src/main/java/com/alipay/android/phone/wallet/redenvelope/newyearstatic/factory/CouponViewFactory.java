/*
 * Builds a coupon view for a requested coupon type. Only the Send type yields a view, a
 * SendCouponView made on the given context; any other type returns null, so callers must check the
 * result.
 */
package com.alipay.android.phone.wallet.redenvelope.newyearstatic.factory;

import android.content.Context;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.android.phone.wallet.redenvelope.newyearstatic.view.BaseCouponView;
import com.alipay.android.phone.wallet.redenvelope.newyearstatic.view.SendCouponView;

public class CouponViewFactory {
    public CouponViewFactory() {
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }

    public static BaseCouponView ofSpecCouponView(Context context, CouponViewFactory$CouponType type) {
        SendCouponView view = null;
        // Compared by identity, so a null type also falls through and null is returned.
        if(type == CouponViewFactory$CouponType.Send){
            view = new SendCouponView(context);
        }

        return view;
    }
}
