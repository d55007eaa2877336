/*
 * Plain data holder implementing BaseModel, with five public Strings, among them avatarCloudId,
 * and one Drawable. All stay null until a caller assigns them, and nothing is validated.
 */
package com.alipay.android.phone.wallet.redenvelope.newyearstatic.model;

import android.graphics.drawable.Drawable;

import com.alipay.android.hackbyte.ClassVerifier;

public class CouponReceiveLateModel implements BaseModel {

    public String avatarCloudId ;//指定红包发送人的用户头像地址

    public String title ;//主标题

    public String btnText ;//领取失败红包关闭按钮文案信息

    public String shopAdvText ;//商家广告

    public Drawable defDrawable ;

    public String luckyWords ;//祝福语

    public CouponReceiveLateModel() {
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }
}
