/*
 * Exposes an ADNode's alpha as a named float property: get boxes the result of getAlpha, and
 * setValue passes a primitive float to setAlpha.
 */
package com.lorrezo.android.asyncdisplay.node;

import com.lorrezo.android.asyncdisplay.util.FloatProperty;

final class ADNodeAlphaProperty extends FloatProperty {
    ADNodeAlphaProperty(String name) {
        super(name);
    }

    @Override
    public final Float get(ADNode object) {
        return object.getAlpha();
    }

    @Override
    public final void setValue(ADNode object, float value) {
        object.setAlpha(value);
    }
}
