/*
 * Plain data holder implementing BaseModel. Four cloud id Strings each have a matching Drawable
 * field: type, shop icon, card and word. FuCardReceivedModel and ReceiveFuCardModel extend it, and
 * all fields start null.
 */
package com.alipay.android.phone.wallet.redenvelope.newyearstatic.model;

import android.graphics.drawable.Drawable;

import com.alipay.android.hackbyte.ClassVerifier;

public class CouponFuCardModel implements BaseModel {

    public String fucardTypeCloudId ; //福卡的类型

    public String fuCardTypeText ; //文字标签

    public String shopIconCloudId ;//商铺图标

    /**
     * Field names mix fucard and fuCard casing, so match each one exactly when reading or setting
     * it.
     */
    public String fucardCloudId ;//福卡

    public String fuCardInfo ; //赠送信息

    public String fuCardCtrlText ; //操作文案

    public String fuWordCloudId ; //专属福字

    public String shopSendLucky ; //祝福语

    public Drawable defFucardTypeDrawable ; //福卡的类型

    public Drawable defShopIconDrawable ;//商铺图标

    public Drawable defFuCardDrawable ;//福卡

    public Drawable defFuWordDrawable ; //专属福字

    public CouponFuCardModel() {
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }
}
