/*
 * Exposes an ADNode's vertical scale as a named float property: get boxes the result of getScaleY,
 * and setValue passes a float to setScaleY.
 */
package com.lorrezo.android.asyncdisplay.node;

import com.lorrezo.android.asyncdisplay.util.FloatProperty;

final class ADNodeScaleYProperty extends FloatProperty {

    ADNodeScaleYProperty(String name) {
        super(name);
    }

    @Override
    public final Float get(ADNode node) {
        return node.getScaleY();
    }

    @Override
    public final void setValue(ADNode object, float value) {
        object.setScaleY(value);
    }
}
