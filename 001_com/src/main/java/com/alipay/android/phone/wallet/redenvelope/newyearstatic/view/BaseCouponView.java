/*
 * Contract for coupon views that fill themselves from a BaseModel.
 */
package com.alipay.android.phone.wallet.redenvelope.newyearstatic.view;

import com.alipay.android.phone.wallet.redenvelope.newyearstatic.model.BaseModel;

public interface BaseCouponView {
    public void setModel(BaseModel model);
}
