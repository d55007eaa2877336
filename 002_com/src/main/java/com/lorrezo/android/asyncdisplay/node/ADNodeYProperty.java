/*
 * Exposes an ADNode's y position as a named float property: get boxes the result of getY, and
 * setValue passes a primitive float to setY.
 */
package com.lorrezo.android.asyncdisplay.node;

import com.lorrezo.android.asyncdisplay.util.FloatProperty;

final class ADNodeYProperty extends FloatProperty {
    ADNodeYProperty(String name) {
        super(name);
    }

    @Override
    public final Float get(ADNode node) {
        return node.getY();
    }

    @Override
    public final void setValue(ADNode object, float value) {
        object.setY(value);
    }
}
