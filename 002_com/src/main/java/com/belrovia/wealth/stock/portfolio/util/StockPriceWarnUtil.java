/*
 * Opens the smart price-alert page for one stock by building a URL and passing it to the
 * framework's SchemeService. A URL template cached under "cache_optional_stock_hint" is preferred,
 * with placeholder strings from resources replaced by the stock id and the URL-encoded name.
 * Without a cached template, a fixed path is URL-encoded and appended to
 * Constants.getDefaultAlertUrl(). An encoding failure is logged and no page is opened.
 */
package com.belrovia.wealth.stock.portfolio.util;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobile.framework.MicroApplicationContext;
import com.alipay.mobile.framework.service.common.SchemeService;
import com.belrovia.wealth.stock.portfolio.R;
import com.belrovia.wealth.stockcommon.constant.Constants;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public class StockPriceWarnUtil {

    private static final String TAG = "StockPriceWarnUtil";

    /**
     * 跳到股票个股的智能提醒页面
     */
    public static void goToStockPricePage(Context context, String stockId, String stockName) {
        // Any null argument returns silently without opening a page.
        if (context == null || stockId == null || stockName == null) {
            return;
        }

        String optionalStockPriceNotifyUrl = null;
        try {
            optionalStockPriceNotifyUrl = StockCacheHelper.getString("cache_optional_stock_hint");
            if (optionalStockPriceNotifyUrl != null && !TextUtils.isEmpty(optionalStockPriceNotifyUrl)) {
                // String.replace substitutes every occurrence of each placeholder; the stock id
                // goes in as given, while the name is encoded, so "A B" becomes "A+B".
                optionalStockPriceNotifyUrl = optionalStockPriceNotifyUrl
                        .replace(context.getResources().getString(R.string.optionalStockPriceNotifyUrl_stockid), stockId)
                        .replace(context.getResources().getString(R.string.optionalStockPriceNotifyUrl_stockname), URLEncoder.encode(stockName, "utf-8"));
            } else {
                // 取不到缓存给个默认的
                String url = "/www/stockremind.html?symbol=" + stockId + "&name=" + URLEncoder.encode(stockName, "utf-8") + "&appClearTop=false&startMultApp=YES";
                // The fallback path embeds the URL-encoded stockName. The whole path is URL-encoded once
                // and appended to the default alert url.
                String sdk = Constants.getDefaultAlertUrl();
                // With stockName "A B", the path carries "A+B", and the outer encode turns that
                // into "A%2BB".
                optionalStockPriceNotifyUrl = sdk + URLEncoder.encode(url, "utf-8");
            }
            MicroApplicationContext microApplicationContext = LauncherApplicationAgent.getInstance().getMicroApplicationContext();
            SchemeService schemeService = (SchemeService) microApplicationContext.findServiceByInterface(SchemeService.class.getName());
            schemeService.process(Uri.parse(optionalStockPriceNotifyUrl));
        } catch (UnsupportedEncodingException e) {
            // Only UnsupportedEncodingException is caught here; anything thrown by the scheme
            // service or the cache propagates to the caller.
            LoggerFactory.getTraceLogger().print(TAG, e.toString());
        }
    }
}
