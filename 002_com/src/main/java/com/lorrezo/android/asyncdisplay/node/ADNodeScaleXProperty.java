/*
 * Exposes an ADNode's horizontal scale as a named float property: get boxes the result of
 * getScaleX, and setValue passes a float to setScaleX.
 */
package com.lorrezo.android.asyncdisplay.node;

import com.lorrezo.android.asyncdisplay.util.FloatProperty;

final class ADNodeScaleXProperty extends FloatProperty {
    ADNodeScaleXProperty(String name) {
        super(name);
    }

    @Override
    public final Float get(ADNode node) {
        return node.getScaleX();
    }

    @Override
    public final void setValue(ADNode object, float value) {
        object.setScaleX(value);
    }
}
