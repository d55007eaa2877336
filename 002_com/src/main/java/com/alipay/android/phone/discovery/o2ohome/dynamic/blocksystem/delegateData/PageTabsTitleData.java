/*
 * Tab title item that adds a refresh-tip flag, value equality on scroll and selection, and a check
 * for whether the first tab is the selected one.
 */
package com.alipay.android.phone.discovery.o2ohome.dynamic.blocksystem.delegateData;

import android.text.TextUtils;

import com.alipay.android.phone.discovery.o2ohome.lorrezo.node.LabelTitleBar;

import java.util.List;

public class PageTabsTitleData extends PageTitleData {
    public boolean showRefreshTip = false;

    public PageTabsTitleData(List labels) {
        super(labels);
    }


    public boolean equals(Object obj) {
        if (obj != null && obj instanceof PageTabsTitleData) {
            PageTabsTitleData titleData = (PageTabsTitleData) obj;
            // Equality looks only at the scroll offset and the selected label id, compared
            // null-safely by TextUtils; the labels and all other fields are ignored.
            if (mScrollX == titleData.mScrollX && TextUtils.equals(mLabelId, titleData.mLabelId)) {
                return true;
            }
        }
        return false;
    }

    public boolean isFirstLabelSelected() {
        // Null or empty labels give false; otherwise the first item, cast to LabelItem, must carry
        // the selected id.
        if (mLabels == null || mLabels.size() == 0 || !TextUtils.equals(mLabelId, ((LabelTitleBar.LabelItem) mLabels.get(0)).labelId)) {
            return false;
        }
        return true;
    }
}
