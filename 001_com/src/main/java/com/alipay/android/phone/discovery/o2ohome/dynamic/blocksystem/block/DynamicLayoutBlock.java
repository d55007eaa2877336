/*
 * Base for blocks that render a JSON array of items with a configurable layout. The constructor
 * picks the bizData key holding the array from templateConfig. preProcessInWorker wraps that array
 * in a DynamicAttrData, numbers its items and reads orientation and viewParam, and parse hands the
 * data on. Subclasses supply requireDelegate and read itemSize and mViewParam there.
 */
package com.alipay.android.phone.discovery.o2ohome.dynamic.blocksystem.block;

import android.text.TextUtils;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.android.phone.discovery.o2ohome.dynamic.blocksystem.HomeDynamicModel;
import com.alipay.android.phone.discovery.o2ohome.dynamic.blocksystem.attras.ViewParam;
import com.alipay.android.phone.discovery.o2ohome.dynamic.blocksystem.delegateData.DynamicAttrData;
import com.lorrezo.android.block.AbstractBlock;
import com.lorrezo.android.block.BlockMonitor;
import com.lorrezo.android.block.IDelegateData;
import com.lorrezo.android.mist.api.TemplateModel;

import java.util.List;

public abstract class DynamicLayoutBlock extends AbstractBlock<HomeDynamicModel> {
    public static final String BLOCK_ID_LAYOUT_PARAM = "viewParam";
    public static final String BLOCK_ID_LIST_DATA_KEY = "listDataKey";
    public static final String BLOCK_ID_ORIENTATION = "orientation";
    protected DynamicAttrData data;
    protected int itemSize;
    protected int mOrientation;
    protected ViewParam mViewParam;
    /**
     * Defaults to items; replaced by a non-empty listDataKey from templateConfig.
     */
    public String mDataKey = "items";

    public DynamicLayoutBlock(HomeDynamicModel homeDynamicModel) {
        super(homeDynamicModel);
        initDataKey();
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }

    private void initDataKey() {
        // Runs from the constructor, so model and model.templateModel must already be set by the
        // parent constructor.
        if (this.model.templateModel.templateConfig != null && !this.model.templateModel.templateConfig.isEmpty()) {
            String string = this.model.templateModel.templateConfig.getString("listDataKey");
            if (!TextUtils.isEmpty(string)) {
                this.mDataKey = string;
            }
        }
    }

    @Override
    public void parse(List<IDelegateData> list) {
        if (this.data != null) {
            list.add(this.data);
        }
    }

    @Override
    public void preProcessInWorker(boolean flag) {
        JSONArray items;
        // Data is built only when bizData exists, contains the key and the value there is a
        // non-null array.
        if (!(this.model.bizData == null || !this.model.bizData.containsKey(this.mDataKey) || (items = this.model.bizData.getJSONArray(this.mDataKey)) == null)) {
            this.data = new DynamicAttrData(this.model.templateModel);
            this.data.mItems = items;
            int size = this.data.mItems.size();
            for (int i = 0; i < size; i++) {
                JSONObject item = this.data.mItems.getJSONObject(i);
                if (i == 0) {
                    String checkNativeSpm = BlockMonitor.checkNativeSpm(this.model.templateModel);
                    if (!TextUtils.isEmpty(checkNativeSpm)) {
                        item.put("__nativeSpm", (Object) checkNativeSpm);
                    }
                }
                // One-based: the first item gets _index 1, so five items end at 5.
                item.put("_index", (Object) Integer.valueOf(i + 1));
            }
            this.itemSize = this.data.mItems.size();
            this.data.mShareData = this.model.bizData;
        }
        // Runs whether or not items were found, so layout settings are read even for a block with
        // no data.
        setLayoutAttrs(this.model.templateModel);
    }

    protected void setLayoutAttrs(TemplateModel templateModel) {
        // With a null or empty config, neither mOrientation nor mViewParam is touched.
        if (templateModel.templateConfig != null && !templateModel.templateConfig.isEmpty()) {
            // Only an exact 1 selects orientation 1; a missing key reads as 0 through getIntValue,
            // so any other value gives 0.
            if (templateModel.templateConfig.getIntValue("orientation") == 1) {
                this.mOrientation = 1;
            } else {
                this.mOrientation = 0;
            }
            JSONObject viewParamJson = templateModel.templateConfig.getJSONObject("viewParam");
            if (viewParamJson != null) {
                this.mViewParam = JSONObject.parseObject(viewParamJson.toString(), ViewParam.class);
            }
        }
    }
}
