/*
 * Handles a tap on an intro block. For the block ids REVENUE, SHAREHOLDERS and EXECUTIVES, it
 * first overwrites the block's actionUrl with a startapp scheme. That scheme's url parameter is an
 * already percent-encoded page path carrying the stock code and the encoded stock name. It then
 * reports the click with the given spm id. It opens the url only when the url is non-empty and the
 * view's expandedBlocks map holds true for the block id.
 */
package com.belrovia.wealth.stock.stockdetail.view;

import android.text.TextUtils;
import android.view.View;

import com.alipay.android.phone.wallet.spmtracker.SpmTracker;
import com.belrovia.wealth.stock.log.Logger;
import com.belrovia.wealth.stock.stockdetail.model.intro.SDIntroBlockModel;
import com.belrovia.wealth.stockcommon.constant.Constants;
import com.belrovia.wealth.stockcommon.utils.SchemeUtils;

import java.net.URLEncoder;
import java.util.Map;

final class IntroBlockClickListener implements View.OnClickListener {

    final SDIntroBlockModel block;
    final String spmId;
    final AFWStockDetailHSIntroView view;

    IntroBlockClickListener(AFWStockDetailHSIntroView view,
                            SDIntroBlockModel block,
                            String spmId) {
        this.view = view;
        this.block = block;
        this.spmId = spmId;
    }

    @Override
    public final void onClick(View v) {
        // Any other block id keeps the actionUrl it came with. The stock name uses the
        // single-argument URLEncoder.encode, so a name such as "A B" becomes "A+B", while the
        // stock code is appended without encoding.
        if ("REVENUE".equals(block.blockId)) {
            block.actionUrl = "alipays://platformapi/startapp?appId=YOUR_APP_ID&pullRefresh=NO&appClearTop=false&startMultApp=YES&"
                    + "url=%2Fwww%2Frevenue.html%3FstockCode%3D" + view.stockDetails.stockCode
                    + "%26stockName%3D" + URLEncoder.encode(view.stockDetails.stockName);
        } else if ("SHAREHOLDERS"
                .equals(block.blockId)) {
            block.actionUrl = "alipays://platformapi/startapp?appId=YOUR_APP_ID&pullRefresh=NO&appClearTop=false&startMultApp=YES&"
                    + "url=%2Fwww%2Fshareholder.html%3FstockCode%3D" + view.stockDetails.stockCode
                    + "%26stockName%3D" + URLEncoder.encode(view.stockDetails.stockName);
        } else if ("EXECUTIVES".equals(block.blockId)) {
            block.actionUrl = "alipays://platformapi/startapp?appId=YOUR_APP_ID&pullRefresh=NO&appClearTop=false&startMultApp=YES&"
                    + "url=%2Fwww%2Fexecutives.html%3FstockCode%3D" + view.stockDetails.stockCode
                    + "%26stockName%3D"
                    + URLEncoder.encode(view.stockDetails.stockName);
        }
        Map<String, String> params = SpmTrackerUtils.getSpmParams(view.stockDetails, view.mTemplateTag);
        SpmTracker.click(this, spmId, Constants.MONITOR_BIZ_CODE, params);
        Logger.logDebug("AFWStockDetailHSIntroView", "[stock_detail_material]", "more block id: " + block.blockId);
        // each block opens its page only once until re-enabled by the view
        if (!TextUtils.isEmpty(block.actionUrl)
                && view.expandedBlocks.containsKey(block.blockId)
                && (Boolean) view.expandedBlocks.get(block.blockId)) {
            // The flag is cleared before openUrl, so a repeated tap is ignored even if opening
            // fails. A block id absent from expandedBlocks never opens.
            view.expandedBlocks.put(block.blockId, false);
            // The url passes through SchemeUtils.replaceUrl before it is opened, whereas the log
            // line below prints actionUrl as stored, without that step.
            AFWStockDetailHSIntroView.openSchemeUrl(SchemeUtils.replaceUrl(block.actionUrl));
        }
        Logger.logDebug("AFWStockDetailHSIntroView", "[stock_detail_material]", "Go to block: " + block.actionUrl);
    }
}
