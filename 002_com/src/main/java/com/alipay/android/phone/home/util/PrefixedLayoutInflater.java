package com.alipay.android.phone.home.util;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

/**
 * 
 * 带前缀加载的 {@link LayoutInflater}.
 *
 */
final class PrefixedLayoutInflater extends LayoutInflater {
    /**
     * 依次尝试的类名前缀。
     */
    private static final String[] classPrefixes = { "android.widget.", "android.webkit.", "android.app." };

    /**
     * 用上下文来创建默认的加载器。
     */
    public PrefixedLayoutInflater(final Context context) {
        super(context);
    }

    @Override
    /**
     * @return new context instance of a {@link PrefixedLayoutInflater}.
     */
    public final LayoutInflater cloneInContext(final Context newContext) {
        // A clone must be the same class, or inflaters derived from it lose the prefix lookup.
        return new PrefixedLayoutInflater(newContext);
    }

    @Override
    protected final View onCreateView(final String name, final AttributeSet attrs) throws ClassNotFoundException {
        // A bare tag name is tried under each prefix in order, and the first class that loads
        // wins.
        for (final String prefix : classPrefixes) {
            try {
                final View view = this.createView(name, prefix, attrs);
                if (view != null) {
                    return view;
                }
            } catch (final ClassNotFoundException e) {
                // In this case we want to let the base class take a crack
                // at it.
            }
        }

        // When no prefix matches, the base class tries its default package, "android.view.".
        return super.onCreateView(name, attrs);
    }
}
