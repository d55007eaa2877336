/*
 * Title item for a page section holding title text, template and business JSON, and a label list
 * together with the selected label id and scroll offset.
 */
package com.alipay.android.phone.discovery.o2ohome.dynamic.blocksystem.delegateData;

import com.alibaba.fastjson.JSONObject;
import com.alipay.android.phone.discovery.o2ohome.lorrezo.ILabelItemGetter;
import com.alipay.android.phone.discovery.o2ohome.lorrezo.node.LabelTitleBar;
import com.lorrezo.android.block.IDelegateData;

import java.util.List;

public class PageTitleData implements IDelegateData {

    public String _title;
    public String _source;

    public JSONObject templateConfig;
    public JSONObject bizData;
    public String uniqueKey;

    public String _subTitle;

    public String mLabelId;
    /**
     * Raw list whose items code here casts to LabelTitleBar.LabelItem.
     */
    public List mLabels;

    public ILabelItemGetter mLabelGetter;
    public int mScrollX = 0;


    /**
     * Starts with the first label selected, or with an empty id when labels is null or empty, so
     * mLabelId is never null right after construction.
     */
    public PageTitleData(List labels) {
        mLabels = labels;
        if (mLabels != null && !mLabels.isEmpty()) {
            mLabelId = ((LabelTitleBar.LabelItem) mLabels.get(0)).labelId;
        } else {
            mLabelId = "";
        }
    }

    public String uniqueKey() {
        return uniqueKey;
    }

}
