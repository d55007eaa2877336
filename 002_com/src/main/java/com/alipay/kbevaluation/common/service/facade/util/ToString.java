package com.alipay.kbevaluation.common.service.facade.util;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

/**
 * Base of the evaluation RPC models: toString lists the class's fields with their values, the
 * fields of the model's own class first, then those of its bases.
 */
public class ToString {

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder(getClass().getSimpleName()).append('[');
        boolean first = true;
        for (Class<?> c = getClass(); c != null && c != ToString.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                if (Modifier.isStatic(field.getModifiers())) {
                    continue;
                }
                field.setAccessible(true);
                if (!first) {
                    sb.append(',');
                }
                first = false;
                try {
                    sb.append(field.getName()).append('=').append(field.get(this));
                } catch (IllegalAccessException e) {
                    sb.append(field.getName()).append("=?");
                }
            }
        }
        return sb.append(']').toString();
    }
}
