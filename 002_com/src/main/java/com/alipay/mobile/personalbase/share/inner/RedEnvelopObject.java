/*
 * Red-envelope payload reported as TYPE_RED_ENVELOP, holding a thumbnail with its size,
 * per-platform video sources, a receive background image and descriptive text; checkArgs always
 * accepts and unSerialize reads nothing from the Bundle.
 */
package com.alipay.mobile.personalbase.share.inner;

import android.os.Bundle;

public class RedEnvelopObject implements SocialMediaMessage.ISocialMediaObject {
    public byte[] imageByte;//缩略图
    public int width;//缩略图的宽
    public int height;//缩略图的高
    public String iOSImage;//IOS红包视频
    public int iOSWidth;//IOS视频红包宽度比例
    public int iOSHeight;//IOS视频红包高度比例
    public String giftType;//发红包场景
    public String linkUrl;
    public String image;//Android红包视频地址
    public byte[] reBgImage;//收红包背景图
    public String desc;//描述文字
    public boolean mergeRedBgColor;//是否取收红包背景图影响的背景色作为默认封面

    @Override
    public int type() {
        return TYPE_RED_ENVELOP;
    }

    @Override
    public boolean checkArgs() {
        return true;
    }

    @Override
    public void unSerialize(Bundle data) {

    }

}
