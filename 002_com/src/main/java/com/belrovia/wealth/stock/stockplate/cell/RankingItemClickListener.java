/*
 * Handles a tap on one ranking entry, chosen by the position given at construction. It reads the
 * model at that index of the cell's result items. When that model has an action URL and the cell's
 * dataPending flag is set, it clears the flag and reports a click with the item's id and type
 * "stock" under the position's SPM id. It then opens the URL, so repeated taps open one page.
 */
package com.belrovia.wealth.stock.stockplate.cell;

import android.text.TextUtils;
import android.view.View;

import com.alipay.android.phone.wallet.spmtracker.SpmTracker;
import com.belrovia.wealth.stock.log.Logger;
import com.belrovia.wealth.stock.stockplate.model.RankingModel;
import com.belrovia.wealth.stockcommon.constant.Constants;
import com.belrovia.wealth.stockcommon.utils.CommonUtils;

import java.util.HashMap;
import java.util.Map;

final class RankingItemClickListener implements View.OnClickListener {

    final RankingChildCell cell;
    final int              position;

    RankingItemClickListener(RankingChildCell cell, int position) {
        this.cell = cell;
        this.position = position; // 区别点击的模块
    }

    @Override
    public final void onClick(View v) {

        if (cell.isResultEmpty()) {
            Logger.logError(cell.mTag, "[stock_quotation_rank]", ".....isRankingChildCellResultEmpty is true");
            return;
        }
        // Only emptiness is checked above, so position is expected to be a valid index into
        // result.items.
        RankingModel model = (RankingModel) cell.result.items.get(position);
        if (model == null || TextUtils.isEmpty(model.actionUrl)) {
            Logger.logError(cell.mTag, "[stock_quotation_rank]", "......model is null Or model.actionUrl is null");
            return;
        }

        // A false flag means an earlier tap already got through, so this one returns without
        // tracking.
        if (!cell.dataPending) {
            return;
        }
        // Unlike the title listeners, the flag is cleared before tracking and navigation; onResume sets it again.
        cell.dataPending = false;

        Map<String, String> spmMap = new HashMap<String, String>();
        spmMap.put("ob_id", model.id);
        spmMap.put("ob_type", "stock");
        // The SPM id is looked up per position, so each ranking slot reports under its own id.
        SpmTracker.click(cell, cell.result.getSpmIdForPosition(Integer.valueOf(position)), Constants.MONITOR_BIZ_CODE, spmMap);

        Logger.logInfo(cell.mTag, "[stock_quotation_rank]", "....container...actionUrl is=" + model.actionUrl);
        CommonUtils.jumpToPageBySchemeUrl(model.actionUrl);

    }
}
