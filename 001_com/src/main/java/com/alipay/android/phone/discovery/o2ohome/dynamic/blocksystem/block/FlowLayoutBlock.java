/*
 * Lays out a DynamicLayoutBlock's items as a flow: parsing, numbering and viewParam reading come
 * from the parent, and requireDelegate builds a FlowLayoutViewDelegate from the item count, view
 * params and template model.
 */
package com.alipay.android.phone.discovery.o2ohome.dynamic.blocksystem.block;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.android.phone.discovery.o2ohome.dynamic.blocksystem.HomeDynamicModel;
import com.alipay.android.phone.discovery.o2ohome.dynamic.blocksystem.delegate.FlowLayoutViewDelegate;
import com.lorrezo.android.block.DynamicDelegate;

import java.util.List;

public class FlowLayoutBlock extends DynamicLayoutBlock {
    public FlowLayoutBlock(HomeDynamicModel homeDynamicModel) {
        super(homeDynamicModel);
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }

    @Override
    public int requireDelegate(List<DynamicDelegate> list, int index) {
        // Returns index + 1 because this block takes exactly one delegate slot.
        list.add(new FlowLayoutViewDelegate(this.itemSize, this.mViewParam, this.model.templateModel, index));
        return index + 1;
    }
}
