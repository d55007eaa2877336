/*
 * Plain-text payload reported as TYPE_TEXT; checkArgs always accepts, and unSerialize reads
 * nothing, so text is set only outside the Bundle path.
 */
package com.alipay.mobile.personalbase.share.inner;

import android.os.Bundle;

public class TextObject implements SocialMediaMessage.ISocialMediaObject {

    public String text;

    @Override
    public int type() {
        return TYPE_TEXT;
    }

    @Override
    public boolean checkArgs() {
        return true;
    }

    @Override
    public void unSerialize(Bundle data) {

    }

}
