/*
 * A dynamic layout block that renders through a single split-layout view delegate built from the
 * inherited item size and view parameters.
 */
package com.alipay.android.phone.discovery.o2ohome.dynamic.blocksystem.block;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.android.phone.discovery.o2ohome.dynamic.blocksystem.HomeDynamicModel;
import com.alipay.android.phone.discovery.o2ohome.dynamic.blocksystem.delegate.SplitLayoutViewDelegate;
import com.lorrezo.android.block.DynamicDelegate;

import java.util.List;

public class SplitLayoutBlock extends DynamicLayoutBlock {
    public SplitLayoutBlock(HomeDynamicModel model){
        super(model);
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }

    @Override
    public int requireDelegate(List<DynamicDelegate> warehouse, int curIndex){
        // Takes exactly one index, so for curIndex 4 the delegate gets 4 and the method returns 5.
        warehouse.add(new SplitLayoutViewDelegate(itemSize, mViewParam, model.templateModel, curIndex));
        curIndex++;
        return curIndex;
    }
}
