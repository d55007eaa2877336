/*
 * Placeholder model for a block with no blockId; it reports EmptyBlock's class name as its native
 * id, so it is rendered as an empty block.
 */
package com.alipay.android.phone.discovery.o2ohome.dynamic.blocksystem;

import com.lorrezo.android.block.EmptyBlock;

/**
 * 占位空的子容器
 */
public class HomeEmptyModel extends HomeDynamicModel {
    @Override
    public String getNativeId() {
        return EmptyBlock.class.getName();
    }
}
