/*
 * Dialog button handler that commits the view's pending rehab choice to the static selection
 * shared by all K-line views. On a real change it updates the button label and marks region 2
 * loading when the new rehab key lacks data or the current indicator. It then refreshes and
 * reloads the K-line.
 */
package com.belrovia.wealth.stock.stockdetail.view;

import android.content.DialogInterface;

final class KLineTypeDialogListener implements DialogInterface.OnClickListener {
    final AFWStockDetailKLineView view;

    KLineTypeDialogListener(AFWStockDetailKLineView afwstockdetailklineview) {
        view = afwstockdetailklineview;
    }

    @Override
    public void onClick(DialogInterface dialog, int which)
    {
        // The which argument is ignored; the choice comes from the view's pendingCount.
        AFWStockDetailKLineView.sRehabSelected = view.pendingCount;
        // Re-picking the current option does nothing beyond the static assignment above.
        if (view.lastRehabState != AFWStockDetailKLineView.sRehabSelected)
        {
            view.lastRehabState = AFWStockDetailKLineView.sRehabSelected;
            // sRehabSelected indexes rehabTypeNames directly, so it must stay within that array's
            // bounds.
            view.rehabButton.setText(AFWStockDetailKLineView.rehabTypeNames[AFWStockDetailKLineView.sRehabSelected]);
            String tempCacheKey = AFWStockDetailKLineView.getRehabType(AFWStockDetailKLineView.sRehabSelected);

            boolean needRequestData = false;
            // Loading is flagged when the new key has no data or its data lacks the current
            // indicator; updateData and reloadKLine run either way.
            if (view.klineDataManager != null && view.klineDataManager.isExist(tempCacheKey))
            {
                boolean hasIndicator = AFWStockDetailKLineView.hasIndicatorData(view.klineDataManager.getData(tempCacheKey), view.indicatorName);
                if (!hasIndicator)
                {
                    needRequestData = true;
                }
            } else
            {
                needRequestData = true;
            }
            if (needRequestData)
            {
                view.klineView.setRegion2LoadingState(1);
            }

            view.updateData();
            view.reloadKLine();
        }
    }
}
