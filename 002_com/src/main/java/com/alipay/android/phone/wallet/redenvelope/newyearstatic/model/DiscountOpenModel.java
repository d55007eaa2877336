/*
 * Plain data holder implementing BaseModel, with eight public String fields and the Drawable
 * defAvatarDrawable alongside avatarCloudId. Every field starts null and callers set it directly,
 * with no checks.
 */
package com.alipay.android.phone.wallet.redenvelope.newyearstatic.model;

import android.graphics.drawable.Drawable;

import com.alipay.android.hackbyte.ClassVerifier;

public class DiscountOpenModel implements BaseModel {

    public Drawable defAvatarDrawable ; //用户的头像

    public String avatarCloudId ;

    public String titleText ;

    public String statusText ;

    public String btnTipsText ;

    public String btnCtrlText ; //操作文案

    public String discountTitleText ;

    public String discountDetailText ; //详情

    public String extraInfoText ;

    public DiscountOpenModel() {
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }
}
