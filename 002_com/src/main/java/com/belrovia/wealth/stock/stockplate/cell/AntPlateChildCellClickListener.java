/*
 * Click handler for a plate sector item. When the item has a non-empty action URL, it reports a
 * click to SpmTracker with the sub-sector name as ob_id and "plate" as ob_type, logs the URL, and
 * hands it to SchemeUtils.process for routing. A null item or an empty URL only logs an error.
 */
package com.belrovia.wealth.stock.stockplate.cell;

import android.text.TextUtils;

import com.alipay.android.phone.wallet.spmtracker.SpmTracker;
import com.alipay.finscbff.stock.antSector.AntSectorItemPB;
import com.belrovia.wealth.stock.common.NoMultiClickListener;
import com.belrovia.wealth.stock.log.Logger;
import com.belrovia.wealth.stockcommon.constant.Constants;
import com.belrovia.wealth.stockcommon.utils.SchemeUtils;

import java.util.HashMap;
import java.util.Map;

final class AntPlateChildCellClickListener extends NoMultiClickListener {
    /**
     * The item whose actionUrl and subSectorName drive the click. A null item takes the same error
     * branch as an empty URL.
     */
    final AntSectorItemPB sectorItem;
    final AntPlateChildCell cell;

    AntPlateChildCellClickListener(AntPlateChildCell cell, AntSectorItemPB sectorItem) {
        this.cell = cell;
        this.sectorItem = sectorItem;
    }

    @Override
    public final void onValidClick() {
        if (sectorItem != null && !TextUtils.isEmpty(sectorItem.actionUrl)) {
            // 埋点
            Map<String, String> extParam = new HashMap<String, String>();
            extParam.put("ob_id", sectorItem.subSectorName);
            extParam.put("ob_type", "plate");
            // The event is reported before the URL is processed, so the click is recorded even if
            // processing throws afterwards.
            SpmTracker.click(this, "SJS64.b1840.c9431.2", Constants.MONITOR_BIZ_CODE, extParam);
            Logger.logInfo("AntPlateChildCell", "[stock_quotation_antsector]",
                    "..jumpToPageBySchemeUrl....actionUrl=" + sectorItem.actionUrl);
            SchemeUtils.process(sectorItem.actionUrl, "AntPlateChildCell");
        } else {
            Logger.logError("AntPlateChildCell", "[stock_quotation_antsector]", "..jumpToPageBySchemeUrl....actionUrl is null");
        }
    }
}
