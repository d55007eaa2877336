/*
 * Supplies a divider entry that needs no business data: preProcessInWorker does nothing, parse
 * adds a new DivideData to the list on every call, and requireDelegate adds one DivideDelegate and
 * returns the next free index.
 */
package com.alipay.android.phone.discovery.o2ohome.dynamic.blocksystem.block;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.android.phone.discovery.o2ohome.dynamic.blocksystem.HomeDynamicModel;
import com.alipay.android.phone.discovery.o2ohome.dynamic.blocksystem.delegate.DivideDelegate;
import com.alipay.android.phone.discovery.o2ohome.dynamic.blocksystem.delegateData.DivideData;
import com.lorrezo.android.block.AbstractBlock;
import com.lorrezo.android.block.DynamicDelegate;
import com.lorrezo.android.block.IDelegateData;

import java.util.List;

public class DivideBlock extends AbstractBlock<HomeDynamicModel> {
    public DivideBlock(HomeDynamicModel homeDynamicModel) {
        super(homeDynamicModel);
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }

    @Override
    public void parse(List<IDelegateData> list) {
        // Unlike the other blocks, parse adds an entry even when bizData is missing, and calling
        // it twice yields two entries.
        list.add(new DivideData());
    }

    @Override
    public void preProcessInWorker(boolean flag) {
    }

    @Override
    public int requireDelegate(List<DynamicDelegate> list, int index) {
        list.add(new DivideDelegate(this.model.templateModel, index));
        return index + 1;
    }
}
