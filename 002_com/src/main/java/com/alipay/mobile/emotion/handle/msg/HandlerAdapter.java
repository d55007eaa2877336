/*
 * Gives message handlers a fixed, non-null category and bases equality and hashing on the concrete
 * class plus that category, so two handlers of one class and category compare equal. Subclasses
 * supply onMessage, which receives the map and bundle that LocalBroadcastFactory unpacks from a
 * broadcast.
 */
package com.alipay.mobile.emotion.handle.msg;

import android.os.Bundle;

import java.util.Map;

/**
 * 通用型CommandHandler,用来基础定义category和hashcode&&equals方法
 *
 */
public abstract class HandlerAdapter implements HandlerInterface{
    // category的值
    private final String category;

    /**
     * A null category is rejected up front, so every instance carries one for registration to
     * group by.
     */
    public HandlerAdapter(String category) {
        if(category == null){
            throw new IllegalArgumentException("invalid CommandHandler category");
        }
        this.category = category;
    }

    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (obj == null)
            return false;
        // Exact class comparison rather than instanceof, so different subclasses with equal
        // categories stay unequal.
        if (getClass() != obj.getClass())
            return false;
        HandlerAdapter other = (HandlerAdapter) obj;
        if (category == null) {
            if (other.category != null)
                return false;
        } else if (!category.equals(other.category))
            return false;
        return true;
    }

    public String getCategory() {
        return category;
    }

    public int hashCode() {
        final int prime = 31;
        int result = 1;
        // For category "a" (hash 97): 31 * 1 + 97 = 128.
        result = prime * result
                + ((category == null) ? 0 : category.hashCode());
        return result;
    }

    /**
     * 消息回调
     */
    public abstract void onMessage(Map msgMaps, Bundle msgBundle);

}
