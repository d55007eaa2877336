/*
 * Exposes an ADNode's rotation about the Y axis as a named float property, reading through
 * getRotationY and writing a primitive float through setRotationY.
 */
package com.lorrezo.android.asyncdisplay.node;

import com.lorrezo.android.asyncdisplay.util.FloatProperty;

final class ADNodeRotationYProperty extends FloatProperty {

    ADNodeRotationYProperty(String name) {
        super(name);
    }

    @Override
    public final Float get(ADNode node) {
        return node.getRotationY();
    }

    @Override
    public final void setValue(ADNode object, float value) {
        object.setRotationY(value);
    }
}
