/*
 * Opens the tool box's "more" URL on tap. It reads moreActionUrl from the cell's model at click
 * time, rewrites it, jumps through the cell's static method and writes a debug trace.
 */
package com.belrovia.wealth.stock.stockplate.cell;

import android.view.View;

import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.belrovia.wealth.stockcommon.utils.SchemeUtils;

final class ToolBoxUrlClickListener implements View.OnClickListener {
    final ToolBoxChildCell cell;

    ToolBoxUrlClickListener(ToolBoxChildCell cell) {
        this.cell = cell;
    }

    public final void onClick(View view) {
        ToolBoxChildCell.jumpToUrl(SchemeUtils.replaceUrl(this.cell.model.moreActionUrl));
        LoggerFactory.getTraceLogger().debug("ToolBoxChildCell", "Go to: " + this.cell.model.moreActionUrl);
    }
}
