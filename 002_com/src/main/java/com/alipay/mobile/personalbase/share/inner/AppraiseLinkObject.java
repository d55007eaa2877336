/*
 * Link-style payload for a rating post, reported as TYPE_APPRAISE_LINK; starValue starts at -1 for
 * no rating, checkArgs always accepts and nothing is read from a Bundle.
 */
package com.alipay.mobile.personalbase.share.inner;

import android.os.Bundle;

public class AppraiseLinkObject implements SocialMediaMessage.ISocialMediaObject {
    public String linkSubTitle; //点评商品名字
    public String targetName; //点评名字
    public String targetLink; //点评升级scheme
    public double starValue = -1; //评分选中，-1代表未选中
    public String linkUrl;
    public String linkThumbUrl;
    public String linkTitle;
    public String linkDesc;

    @Override
    public int type() {
        return TYPE_APPRAISE_LINK;
    }

    @Override
    public boolean checkArgs() {
        return true;
    }

    @Override
    public void unSerialize(Bundle data) {
    }
}
