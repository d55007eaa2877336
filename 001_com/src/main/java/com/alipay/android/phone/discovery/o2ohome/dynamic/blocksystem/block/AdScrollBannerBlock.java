/*
 * Turns a banner block's bizData into a ViewPageData for a scrolling ad banner and supplies the
 * one delegate that displays it. preProcessInWorker parses the data, numbers each advertisement,
 * links the template and reads layout params. parse then hands the result to the caller's list,
 * and requireDelegate adds an AdScrollBannerDelegate. The delegate receives whatever mViewParam
 * holds when requireDelegate is called, which is null if preprocessing found no advertisements or
 * the template has no viewParam.
 */
package com.alipay.android.phone.discovery.o2ohome.dynamic.blocksystem.block;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.android.phone.discovery.o2ohome.dynamic.blocksystem.HomeDynamicModel;
import com.alipay.android.phone.discovery.o2ohome.dynamic.blocksystem.attras.ViewParam;
import com.alipay.android.phone.discovery.o2ohome.dynamic.blocksystem.delegate.AdScrollBannerDelegate;
import com.alipay.android.phone.discovery.o2ohome.dynamic.blocksystem.delegateData.ViewPageData;
import com.lorrezo.android.block.AbstractBlock;
import com.lorrezo.android.block.BlockMonitor;
import com.lorrezo.android.block.DynamicDelegate;
import com.lorrezo.android.block.IDelegateData;

import java.util.List;

public class AdScrollBannerBlock extends AbstractBlock<HomeDynamicModel> {
    private ViewPageData data;
    private ViewParam mViewParam;

    public AdScrollBannerBlock(HomeDynamicModel homeDynamicModel) {
        super(homeDynamicModel);
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }

    /**
     * Parses the template's viewParam object into mViewParam by round-tripping it through its JSON
     * text; with no config, an empty config or no viewParam key, mViewParam is left unchanged.
     */
    private void setLayoutParam() {
        if (this.model.templateModel.templateConfig != null && !this.model.templateModel.templateConfig.isEmpty()) {
            JSONObject viewParamJson = this.model.templateModel.templateConfig.getJSONObject("viewParam");
            if (viewParamJson != null) {
                this.mViewParam = JSONObject.parseObject(viewParamJson.toString(), ViewParam.class);
            }
        }
    }

    @Override
    public void parse(List<IDelegateData> list) {
        // Adds nothing when preProcessInWorker has not run or bizData was missing.
        if (this.data != null) {
            list.add(this.data);
        }
    }

    @Override
    public void preProcessInWorker(boolean flag) {
        JSONObject bizData;
        if (this.model != null && (bizData = this.model.bizData) != null) {
            this.data = JSON.parseObject(bizData.toString(), ViewPageData.class);
            if (this.data != null && this.data.advertisements != null) {
                int size = this.data.advertisements.size();
                for (int i = 0; i < size; i++) {
                    JSONObject item = this.data.advertisements.get(i);
                    // Only the first advertisement carries the native spm tag, and only when
                    // BlockMonitor returns a non-empty value.
                    if (i == 0) {
                        String checkNativeSpm = BlockMonitor.checkNativeSpm(this.model.templateModel);
                        if (!TextUtils.isEmpty(checkNativeSpm)) {
                            item.put("__nativeSpm", (Object) checkNativeSpm);
                        }
                    }
                    // One-based position: three advertisements get _index 1, 2 and 3. The tags are
                    // written into the parsed copy, not into model.bizData, which is stored below
                    // unchanged.
                    item.put("_index", (Object) Integer.valueOf(i + 1));
                }
                this.data.bizData = this.model.bizData;
                this.data.templateModel = this.model.templateModel;
                this.data.uniqueKey = this.model.templateModel.blockUniqueKey;
                setLayoutParam();
            }
        }
    }

    @Override
    public int requireDelegate(List<DynamicDelegate> list, int index) {
        list.add(new AdScrollBannerDelegate(this.model.templateModel, this.mViewParam, index));
        return index + 1;
    }
}
