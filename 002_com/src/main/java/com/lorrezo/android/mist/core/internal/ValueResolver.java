/*
 * Contract for checking, then reading, a keyed value from a target.
 */
package com.lorrezo.android.mist.core.internal;

interface ValueResolver {
    public boolean canResolve(Object target, Class<?> targetClass, String key);
    public Object resolve(Object target, Class<?> targetClass, String key);
}
