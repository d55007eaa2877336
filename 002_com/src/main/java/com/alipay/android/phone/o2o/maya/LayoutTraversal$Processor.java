package com.alipay.android.phone.o2o.maya;

import android.view.View;

import com.alipay.android.hackbyte.ClassVerifier;

/**
 * Returning false prunes the view's whole subtree from the traversal.
 */
public interface LayoutTraversal$Processor {
    /**
     * 处理view
     *
     * @param view
     * @return <code>true</code> 需要进一步处理子节点
     * <code>false</code> 不需要处理子节点
     */
    boolean process(View view);

    Class<?> sInjector = Boolean.TRUE ? String.class : ClassVerifier.class;
}
