package com.alipay.mobilesync.core.model.spcode.pb;

import com.squareup.wire.Message;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

/**
 * Base of the sync protocol's messages. A message made from another one (new X(other)) takes
 * over every field of the other.
 */
public abstract class PbBase extends Message {

    public PbBase() {
    }

    public PbBase(PbBase other) {
        if (other == null) {
            return;
        }
        for (Field field : getClass().getFields()) {
            int mod = field.getModifiers();
            if (Modifier.isStatic(mod) || Modifier.isFinal(mod) || field.getDeclaringClass() != getClass()) {
                continue;
            }
            try {
                field.set(this, field.get(other));
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        }
    }
}
