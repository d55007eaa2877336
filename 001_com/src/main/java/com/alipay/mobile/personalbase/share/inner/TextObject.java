/*
 * Plain-text share content of type 1 (TYPE_TEXT) with a single text field. checkArgs accepts even
 * a null text, and none of the readers sets the field, so every builder yields it empty.
 */
package com.alipay.mobile.personalbase.share.inner;

import android.os.Bundle;

import com.alipay.android.hackbyte.ClassVerifier;

import org.json.JSONObject;

public class TextObject implements SocialMediaMessage.ISocialMediaObject {
    public String text;

    public TextObject() {
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }

    @Override
    public boolean checkArgs() {
        return true;
    }

    @Override
    public int type() {
        return 1;
    }

    @Override
    public void unSerialize(Bundle params) {
    }

    @Override
    public void fromInnerPublishObject(JSONObject jsonObj) {
    }

    @Override
    public void unSerializeInnerPublish(Bundle params) {
    }
}
