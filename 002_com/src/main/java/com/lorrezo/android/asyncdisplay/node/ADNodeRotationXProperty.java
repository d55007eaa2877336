/*
 * Exposes an ADNode's rotation about the X axis as a named float property, reading through
 * getRotationX and writing a primitive float through setRotationX.
 */
package com.lorrezo.android.asyncdisplay.node;

import com.lorrezo.android.asyncdisplay.util.FloatProperty;

final class ADNodeRotationXProperty extends FloatProperty {
    ADNodeRotationXProperty(String name) {
        super(name);
    }

    @Override
    public final Float get(ADNode node) {
        return node.getRotationX();
    }

    @Override
    public final void setValue(ADNode object, float value) {
        object.setRotationX(value);
    }
}
