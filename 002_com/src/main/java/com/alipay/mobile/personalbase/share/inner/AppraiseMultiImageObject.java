/*
 * Multi-image rating payload reported as TYPE_APPRAISE_MULTI_IMAGE; checkArgs always accepts and
 * unSerialize reads nothing.
 */
package com.alipay.mobile.personalbase.share.inner;

import android.os.Bundle;

import java.util.ArrayList;

public class AppraiseMultiImageObject extends MultiImageObject {

    /**
     * This field hides the inherited multiImages, so two separate lists exist, and which one code
     * sees depends on the declared type of the reference.
     */
    public ArrayList multiImages;
    public String targetName; //点评名字
    public String targetLink; //点评升级scheme
    public double starValue = -1; //评分选中，-1代表未选中

    public AppraiseMultiImageObject() {
        multiImages = new ArrayList<ImageObject>();
    }

    @Override
    public int type() {
        return TYPE_APPRAISE_MULTI_IMAGE;
    }

    @Override
    public boolean checkArgs() {
        return true;
    }

    @Override
    public void unSerialize(Bundle data) {
    }
}
