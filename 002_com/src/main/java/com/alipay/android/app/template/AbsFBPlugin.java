package com.alipay.android.app.template;

/**
 * Base of the template plugins. A plugin overrides only the callbacks it handles; the others
 * report that they did not handle the call.
 */
public abstract class AbsFBPlugin implements FBPlugin {

    @Override
    public boolean onLoadFinish() {
        return false;
    }

    @Override
    public boolean setRect(float left, float top, float right, float bottom) {
        return false;
    }

    @Override
    public boolean updateAttr(String key, String value) {
        return false;
    }
}
