/*
 * Adds one divider row to the block list. requireDelegate registers a DivideDelegate built from
 * the model's template under the viewType it is given. parse adds one DivideData whose uniqueKey
 * is that template's block unique key, so the delegate and its data share one template.
 */
package com.alipay.android.phone.discovery.o2ohome.dynamic.blocksystem.block;

import com.alipay.android.phone.discovery.o2ohome.dynamic.blocksystem.HomeDynamicModel;
import com.alipay.android.phone.discovery.o2ohome.dynamic.blocksystem.delegate.DivideDelegate;
import com.alipay.android.phone.discovery.o2ohome.dynamic.blocksystem.delegateData.DivideData;
import com.lorrezo.android.block.AbstractBlock;
import com.lorrezo.android.mist.api.TemplateModel;

import java.util.List;

/**
 * 分割线
 */
public class DivideBlock extends AbstractBlock {


    public DivideBlock(HomeDynamicModel model) {
        super(model);
    }

    @Override
    public int requireDelegate(List list, int viewType) {
        TemplateModel templateModel = ((HomeDynamicModel) model).templateModel;
        DivideDelegate delegate = new DivideDelegate(templateModel, viewType);
        list.add(delegate);
        // One delegate uses one viewType, so the next free value is returned; for example, 5 in
        // gives 6 out.
        return viewType + 1;
    }

    @Override
    public void parse(List list) {
        DivideData divideData = new DivideData();
        divideData.uniqueKey = ((HomeDynamicModel) model).templateModel.getBlockUniqueKey();
        list.add(divideData);
    }

    @Override
    public void preProcessInWorker(boolean recycle) {

    }

}
