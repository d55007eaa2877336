/*
 * Exposes an ADNode's x position as a named float property: get boxes the result of getX, and
 * setValue passes a primitive float to setX.
 */
package com.lorrezo.android.asyncdisplay.node;

import com.lorrezo.android.asyncdisplay.util.FloatProperty;

final class ADNodeXProperty extends FloatProperty {

    ADNodeXProperty(String name) {
        super(name);
    }

    @Override
    public final Float get(ADNode node) {
        return node.getX();
    }

    @Override
    public final void setValue(ADNode object, float value) {
        object.setX(value);
    }
}
