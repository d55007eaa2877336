/*
 * Shows one top container driven by the model's business data. preProcessInWorker parses bizData
 * into TopContainerData and attaches the template model and block key. parse adds that single
 * entry when parsing produced data. requireDelegate registers one delegate to render it.
 */
package com.alipay.android.phone.discovery.o2ohome.dynamic.blocksystem.block;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.android.phone.discovery.o2ohome.dynamic.blocksystem.HomeDynamicModel;
import com.alipay.android.phone.discovery.o2ohome.dynamic.blocksystem.delegate.TopContainerDelegate;
import com.alipay.android.phone.discovery.o2ohome.dynamic.blocksystem.delegateData.TopContainerData;
import com.lorrezo.android.block.AbstractBlock;
import com.lorrezo.android.block.DynamicDelegate;
import com.lorrezo.android.block.IDelegateData;

import java.util.List;

public class TopContainerBlock extends AbstractBlock<HomeDynamicModel> {

    /**
     * Set only by preProcessInWorker; while it is null, parse adds nothing.
     */
    private TopContainerData data;

    public TopContainerBlock(HomeDynamicModel model) {
        super(model);
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }

    @Override
    public void preProcessInWorker(boolean isReset) {
        if(null != model){
            JSONObject bizData = model.bizData;
            if(null != bizData){
                // bizData is converted to JSON text and parsed into the data class. A null model
                // or bizData leaves the previous data in place.
                data = JSON.parseObject(bizData.toString(), TopContainerData.class);
                if(null != data){
                    // The template model and unique key are attached so the container delegate can
                    // find the template for this entry.
                    data.mTemplateModel = model.templateModel;
                    data.uniqueKey = model.templateModel.blockUniqueKey;
                }
            }
        }
    }

    @Override
    public void parse(List<IDelegateData> delegateDataList) {
        if(null != data){
            delegateDataList.add(data);
        }
    }

    @Override
    public int requireDelegate(List<DynamicDelegate> warehouse, int curIndex) {
        warehouse.add(new TopContainerDelegate(model.templateModel, curIndex));
        // Uses one index and returns the next, so curIndex 3 gives the delegate 3 and returns 4.
        return ++curIndex;
    }
}
