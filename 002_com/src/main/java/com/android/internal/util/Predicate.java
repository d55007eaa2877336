package com.android.internal.util;

/**
 * A test on one value, used to pick matching items out of a tree or a list.
 */
public interface Predicate<T> {

    boolean apply(T t);
}
