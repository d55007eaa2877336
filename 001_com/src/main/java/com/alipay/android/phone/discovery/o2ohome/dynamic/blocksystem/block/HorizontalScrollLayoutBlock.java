/*
 * Lays out a DynamicLayoutBlock's items in a horizontally scrolling row: parsing, numbering and
 * viewParam reading come from the parent class, and requireDelegate builds a
 * HorizontalScrollLayoutViewDelegate from the item count, view params and template model.
 */
package com.alipay.android.phone.discovery.o2ohome.dynamic.blocksystem.block;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.android.phone.discovery.o2ohome.dynamic.blocksystem.HomeDynamicModel;
import com.alipay.android.phone.discovery.o2ohome.dynamic.blocksystem.delegate.HorizontalScrollLayoutViewDelegate;
import com.lorrezo.android.block.DynamicDelegate;

import java.util.List;

public class HorizontalScrollLayoutBlock extends DynamicLayoutBlock {
    public HorizontalScrollLayoutBlock(HomeDynamicModel homeDynamicModel) {
        super(homeDynamicModel);
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }

    @Override
    public int requireDelegate(List<DynamicDelegate> list, int index) {
        // Takes one delegate slot, so the next block starts at index + 1.
        list.add(new HorizontalScrollLayoutViewDelegate(this.itemSize, this.mViewParam, this.model.templateModel, index));
        return index + 1;
    }
}
