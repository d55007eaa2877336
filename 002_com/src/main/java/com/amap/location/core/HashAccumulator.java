package com.amap.location.core;

import java.util.Arrays;

/**
 * Folds values into one hash code in the order they are added, as ConfigInfo.hashCode does with
 * its fields. A null value counts as 0; an array counts by its elements.
 */
public final class HashAccumulator {
    private int hash = 17;

    public final HashAccumulator add(String value) {
        this.hash = this.hash * 31 + (value == null ? 0 : value.hashCode());
        return this;
    }

    public final HashAccumulator add(String[] values) {
        this.hash = this.hash * 31 + Arrays.hashCode(values);
        return this;
    }

    public final int toHash() {
        return this.hash;
    }
}
