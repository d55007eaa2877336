package com.alipay.mobilesecurity.common.service.model;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

/**
 * Base of the request and result models: prints the class name and every instance field,
 * including those of superclasses, as name=value.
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
                if (!first) {
                    sb.append(',');
                }
                first = false;
                field.setAccessible(true);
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
