/*
 * Lays out a DynamicLayoutBlock's items vertically: parsing, numbering and viewParam reading come
 * from the parent class, and requireDelegate passes the template model, item count and view params
 * on.
 */
package com.alipay.android.phone.discovery.o2ohome.dynamic.blocksystem.block;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.android.phone.discovery.o2ohome.dynamic.blocksystem.HomeDynamicModel;
import com.alipay.android.phone.discovery.o2ohome.dynamic.blocksystem.delegate.CommonVerticalDelegate;
import com.lorrezo.android.block.DynamicDelegate;

import java.util.List;

public class CommonVerticalBlock extends DynamicLayoutBlock {
    public CommonVerticalBlock(HomeDynamicModel homeDynamicModel) {
        super(homeDynamicModel);
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }

    @Override
    public int requireDelegate(List<DynamicDelegate> list, int index) {
        // itemSize is 0 until preprocessing finds the item array, and mViewParam is null until a
        // viewParam config is parsed.
        list.add(new CommonVerticalDelegate(this.model.templateModel, this.itemSize, this.mViewParam, index));
        return index + 1;
    }
}
