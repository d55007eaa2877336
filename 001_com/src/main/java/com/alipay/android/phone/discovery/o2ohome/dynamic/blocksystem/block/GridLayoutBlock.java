/*
 * Lays out a DynamicLayoutBlock's items in a grid whose column count and horizontal-fill switch
 * come from templateConfig. preProcessInWorker runs the parent's parsing first, then reads these
 * two settings; requireDelegate passes them with the item count and view params to a
 * GridLayoutViewDelegate.
 */
package com.alipay.android.phone.discovery.o2ohome.dynamic.blocksystem.block;

import com.alibaba.fastjson.JSONObject;
import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.android.phone.discovery.o2ohome.dynamic.blocksystem.HomeDynamicModel;
import com.alipay.android.phone.discovery.o2ohome.dynamic.blocksystem.delegate.GridLayoutViewDelegate;
import com.lorrezo.android.block.DynamicDelegate;

import java.util.List;

public class GridLayoutBlock extends DynamicLayoutBlock {
    public static final int DEFAULT_COLUMN = 2;
    public static final String KEY_FILL_HORIZON = "fillHorizon";
    public static final String KEY_COLUMN = "column";
    /**
     * Starts at the literal 2, the same value as DEFAULT_COLUMN.
     */
    public int mColumn = 2;
    public boolean mFillHorizon = false;

    public GridLayoutBlock(HomeDynamicModel homeDynamicModel) {
        super(homeDynamicModel);
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }

    @Override
    public void preProcessInWorker(boolean flag) {
        JSONObject templateConfig;
        super.preProcessInWorker(flag);
        // Settings are read only once the parent has built data, so a block without items keeps 2
        // columns and no horizontal fill.
        if (this.data != null && (templateConfig = this.model.templateModel.templateConfig) != null && !templateConfig.isEmpty()) {
            // Absent keys keep their defaults; a config of {"column":3} gives 3 columns with
            // fillHorizon still false.
            if (templateConfig.containsKey(KEY_COLUMN)) {
                this.mColumn = templateConfig.getIntValue(KEY_COLUMN);
            }
            if (templateConfig.containsKey("fillHorizon")) {
                this.mFillHorizon = templateConfig.getBooleanValue("fillHorizon");
            }
        }
    }

    @Override
    public int requireDelegate(List<DynamicDelegate> list, int index) {
        list.add(new GridLayoutViewDelegate(this.itemSize, this.mViewParam, this.mColumn, this.mFillHorizon, this.model.templateModel, index));
        return index + 1;
    }
}
