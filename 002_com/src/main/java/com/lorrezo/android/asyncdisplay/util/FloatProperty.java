package com.lorrezo.android.asyncdisplay.util;

import android.util.Property;

import com.lorrezo.android.asyncdisplay.node.ADNode;

/**
 * A float property of a node that animators can set without boxing each value.
 */
public abstract class FloatProperty extends Property<ADNode, Float> {

    public FloatProperty(String name) {
        super(Float.class, name);
    }

    public abstract void setValue(ADNode object, float value);

    @Override
    public final void set(ADNode object, Float value) {
        setValue(object, value);
    }
}
