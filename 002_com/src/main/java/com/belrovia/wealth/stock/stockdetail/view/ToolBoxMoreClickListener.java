/*
 * On click, passes the tool box model's moreActionUrl through SchemeUtils.replaceUrl and opens the
 * result with the static AFWDetailToolBoxView.openUrl. It then traces the URL as it was before
 * replacement. toolBoxModel is read at click time and must be non-null.
 */
package com.belrovia.wealth.stock.stockdetail.view;

import android.view.View;
import android.view.View.OnClickListener;

import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.belrovia.wealth.stockcommon.utils.SchemeUtils;

final class ToolBoxMoreClickListener implements OnClickListener {
    final AFWDetailToolBoxView toolBoxView;

    ToolBoxMoreClickListener(AFWDetailToolBoxView aFWDetailToolBoxView) {
        this.toolBoxView = aFWDetailToolBoxView;
    }

    public final void onClick(View v) {
        AFWDetailToolBoxView.openUrl(SchemeUtils.replaceUrl(this.toolBoxView.toolBoxModel.moreActionUrl));
        LoggerFactory.getTraceLogger().debug("AFWDetailToolBoxView", "Go to: " + this.toolBoxView.toolBoxModel.moreActionUrl);
    }
}
