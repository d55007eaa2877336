/*
 * Exposes an ADNode's rotation as a named float property: get boxes the result of getRotation, and
 * setValue passes a primitive float to setRotation.
 */
package com.lorrezo.android.asyncdisplay.node;

import com.lorrezo.android.asyncdisplay.util.FloatProperty;

final class ADNodeRotationProperty extends FloatProperty {
    ADNodeRotationProperty(String name) {
        super(name);
    }

    @Override
    public final Float get(ADNode node) {
        return node.getRotation();
    }

    @Override
    public final void setValue(ADNode object, float value) {
        object.setRotation(value);
    }
}
