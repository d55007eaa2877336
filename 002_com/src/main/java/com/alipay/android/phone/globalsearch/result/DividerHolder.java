/*
 * Finds the item_line view in a row and shows or hides it from the model's showFooterDivider flag.
 */
package com.alipay.android.phone.globalsearch.result;

import android.view.View;

import com.alipay.android.phone.businesscommon.globalsearch.IdIds;
import com.alipay.android.phone.globalsearch.api.GlobalSearchModel;

public class DividerHolder
{
    public View line;

    public DividerHolder(final View view) {
        this.line = view.findViewById(IdIds.item_line);
    }

    public final void updateDivider(final GlobalSearchModel globalSearchModel) {
        // A null model, or a row layout without item_line, leaves the line's visibility as it was.
        if (globalSearchModel != null && this.line != null) {
            if (globalSearchModel.showFooterDivider) {
                this.line.setVisibility(View.VISIBLE);
            }
            else {
                this.line.setVisibility(View.GONE);
            }
        }
    }
}
