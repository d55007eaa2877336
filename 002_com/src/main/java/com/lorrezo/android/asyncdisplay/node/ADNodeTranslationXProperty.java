/*
 * Exposes an ADNode's horizontal translation as a named float property: get boxes the result of
 * getTranslationX, and setValue passes a float to setTranslationX.
 */
package com.lorrezo.android.asyncdisplay.node;

import com.lorrezo.android.asyncdisplay.util.FloatProperty;

final class ADNodeTranslationXProperty extends FloatProperty {
    ADNodeTranslationXProperty(String name) {
        super(name);
    }

    @Override
    public final Float get(ADNode node) {
        return node.getTranslationX();
    }

    @Override
    public final void setValue(ADNode object, float value) {
        object.setTranslationX(value);
    }
}
