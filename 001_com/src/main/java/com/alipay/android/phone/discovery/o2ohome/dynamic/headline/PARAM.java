/*
 * Holds the query location and area ids read from the launching Intent, the template type from the
 * last response, and the label list, with linear lookups by label id.
 */
package com.alipay.android.phone.discovery.o2ohome.dynamic.headline;

import android.text.TextUtils;

import com.alipay.android.phone.discovery.o2ohome.lorrezo.node.LabelTitleBar;

import java.util.ArrayList;
import java.util.List;

public class PARAM {
    public String adCode;
    public String bizAreaId;
    public String initSelectLabelId;
    public double latitude;
    public double longitude;
    public List<LabelTitleBar.LabelItem> mLabels = new ArrayList();
    public String pageType;
    public String templateType;

    /**
     * Returns the first label whose id matches, or null; TextUtils.equals lets a null id match a
     * label whose labelId is null.
     */
    public LabelTitleBar.LabelItem getLabelById(String str) {
        for (int i = 0; i < this.mLabels.size(); i++) {
            LabelTitleBar.LabelItem labelItem = this.mLabels.get(i);
            if (TextUtils.equals(str, labelItem.labelId)) {
                return labelItem;
            }
        }
        return null;
    }

    /**
     * Returns 0 when nothing matches, which is the same result as a match on the first label.
     */
    public int getLabelIndex(String str) {
        for (int i = 0; i < this.mLabels.size(); i++) {
            if (TextUtils.equals(str, this.mLabels.get(i).labelId)) {
                return i;
            }
        }
        return 0;
    }
}
