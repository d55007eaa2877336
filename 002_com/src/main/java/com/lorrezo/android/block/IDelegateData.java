package com.lorrezo.android.block;

/**
 * uniqueKey ties an item to one template's delegate; an empty key matches any delegate of the
 * class.
 */
public interface IDelegateData {
    /**
     * Delegate Data Unique key
     */
    String uniqueKey();
}
