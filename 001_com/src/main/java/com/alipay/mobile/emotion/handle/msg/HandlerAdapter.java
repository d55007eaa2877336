/*
 * Base for message handlers that fixes a non-null category at construction, rejecting null with
 * IllegalArgumentException, and leaves onMessage to subclasses.
 */
package com.alipay.mobile.emotion.handle.msg;

import android.os.Bundle;

import java.util.Map;

public abstract class HandlerAdapter implements HandlerInterface {

    private final String category;

    public HandlerAdapter(String category) {
        super();

        if (category == null) {
            throw new IllegalArgumentException("invalid CommandHandler category");
        }

        this.category = category;
    }

    /**
     * Two handlers are equal only when they have the exact same runtime class and equal category
     * strings, so different subclasses that share a category stay unequal.
     */
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }

        if (obj == null) {
            return false;
        }

        if (getClass() != obj.getClass()) {
            return false;
        }

        HandlerAdapter other = (HandlerAdapter) obj;

        if (category == null) {
            if (other.category != null) {
                return false;
            }
        } else if (!category.equals(other.category)) {
            return false;
        }

        return true;
    }

    public String getCategory() {
        return category;
    }

    /**
     * Hashes only the category, so handlers that are equal also hash alike, as equals requires.
     */
    public int hashCode() {
        final int prime = 31;
        int result = 1;
        result = prime * result + ((category == null) ? 0 : category.hashCode());
        return result;
    }

    public abstract void onMessage(Map<String, Object> parameters, Bundle extraBundle);
}
