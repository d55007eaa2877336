/*
 * Holds the headline request fields and the label list, with lookups from a label id to its item
 * or its position in that list.
 */
package com.alipay.android.phone.discovery.o2ohome.dynamic.headline;

import android.text.TextUtils;

import com.alipay.android.phone.discovery.o2ohome.lorrezo.node.LabelTitleBar;

import java.util.ArrayList;
import java.util.List;

public class PARAM {
    public List mLabels = new ArrayList();
    public String initSelectLabelId;
    public String bizAreaId;
    public String pageType;
    public String bizScene;
    public String templateType;
    public String adCode;
    public double longitude;
    public double latitude;

    /**
     * Linear search; returns null when no label matches, and TextUtils.equals lets a null id match
     * a label whose id is null.
     */
    public LabelTitleBar.LabelItem getLabelById(String labelId) {
        for (int i = 0; i < mLabels.size(); i++) {
            LabelTitleBar.LabelItem lab = (LabelTitleBar.LabelItem) mLabels.get(i);
            if (TextUtils.equals(labelId, lab.labelId)) {
                return lab;
            }
        }
        return null;
    }

    /**
     * Returns the first matching position, or 0 when none matches, so callers fall back to the
     * first label.
     */
    public int getLabelIndex(String labelId) {
        for (int i = 0; i < this.mLabels.size(); i++) {
            if (TextUtils.equals(labelId, ((LabelTitleBar.LabelItem) this.mLabels.get(i)).labelId)) {
                return i;
            }
        }
        return 0;
    }
}
