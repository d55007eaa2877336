/*
 * Click handler for a plate sector item. When the item has a non-empty action URL, it reports a
 * click to SpmTracker with ob_id set to the sub-sector name and ob_type set to "plate", logs the
 * URL, then routes it through SchemeUtils.process. It matches AntPlateChildCellClickListener
 * except for the event id passed to SpmTracker and the log text.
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

final class AntPlateChildCellSpmClickListener extends NoMultiClickListener {
    final AntSectorItemPB sectorItem;
    final AntPlateChildCell cell;

    AntPlateChildCellSpmClickListener(AntPlateChildCell cell, AntSectorItemPB sectorItem) {
        this.cell = cell;
        this.sectorItem = sectorItem;
    }

    @Override
    public final void onValidClick() {
        // A null sectorItem short-circuits here, so the field reads below never see null. An
        // empty-string URL falls to the same error log as null.
        if (sectorItem != null && !TextUtils.isEmpty(sectorItem.actionUrl)) {
            Map<String, String> extParam = new HashMap<String, String>();
            extParam.put("ob_id", sectorItem.subSectorName);
            extParam.put("ob_type", "plate");
            SpmTracker.click(this, "SJS64.b1840.c9431.1", Constants.MONITOR_BIZ_CODE, extParam);
            Logger.logInfo("AntPlateChildCell", "[stock_quotation_antsector]",
                    "..plateItemLayout..jumpToPageBySchemeUrl....actionUrl=" + sectorItem.actionUrl);
            SchemeUtils.process(sectorItem.actionUrl, "AntPlateChildCell");
        } else {
            Logger.logError("AntPlateChildCell", "[stock_quotation_antsector]", "..jumpToPageBySchemeUrl....actionUrl is null");
        }
    }
}
