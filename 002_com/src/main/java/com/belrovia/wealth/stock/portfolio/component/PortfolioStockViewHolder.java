/*
 * Holds one row's child views and the id string of the data item last fully bound into them, so a
 * reused row can tell whether it needs a full rebind.
 */
package com.belrovia.wealth.stock.portfolio.component;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.belrovia.wealth.stockcommon.autofit.AutofitTextView;

public class PortfolioStockViewHolder {
    public RelativeLayout layout;
    public AutofitTextView stockName;
    public TextView marketIcon;
    public TextView stockCode;
    public AutofitTextView stockQChange;
    public AutofitTextView stockPrice;
    public ImageView stockLamp;

    private String mCurrentTagId = null;

    /**
     * Returns true when either id is null or the ids differ. For example, stored "123" and current
     * "123" gives false.
     */
    public boolean isRefreshTheView(String currentTagId) {
        if (null == currentTagId || null == mCurrentTagId) {
            return true;
        }
        return !mCurrentTagId.equals(currentTagId);
    }

    public void setCurrentTagId(String currentTagId) {
        mCurrentTagId = currentTagId;
    }

}
