/*
 * Exposes an ADNode's vertical translation as a named float property: get boxes the result of
 * getTranslationY, and setValue passes a float to setTranslationY.
 */
package com.lorrezo.android.asyncdisplay.node;

import com.lorrezo.android.asyncdisplay.util.FloatProperty;

final class ADNodeTranslationYProperty extends FloatProperty {
    ADNodeTranslationYProperty(String name) {
        super(name);
    }

    @Override
    public final Float get(ADNode node) {
        return node.getTranslationY();
    }

    @Override
    public final void setValue(ADNode object, float value) {
        object.setTranslationY(value);
    }
}
