/*
 * Builds the ShareContent for sharing a stock quotation: an extra-info map of name, code, price,
 * change and time, plus a link, an image, a rise/fall status, a title and body text.
 * createShareContent drives the flow, calling buildShareUrl or a news link, attachShareImage and
 * buildShareText. The private text getters fill localized string resources from the quotation. The
 * trend response given to the constructor decides whether a rendered chart or the default app icon
 * becomes the image, and the Context is needed for every string and resource lookup.
 */
package com.belrovia.wealth.stock.stockdetail.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;

import com.alipay.mobile.common.share.ShareContent;
import com.alipay.wealthbffweb.stock.stockTrends.StockTrendResponse;
import com.belrovia.wealth.stock.R;
import com.belrovia.wealth.stock.log.Logger;
import com.belrovia.wealth.stock.stockdetail.model.SDStockQZoneQuotation;
import com.belrovia.wealth.stock.stockdetail.model.StockDetailsDataBase;
import com.belrovia.wealth.stock.stockdetail.view.StockDetailShareBitmapUtil;
import com.belrovia.wealth.uiwidget.util.TimeUtils;

import java.io.ByteArrayOutputStream;
import java.net.URLEncoder;
import java.util.HashMap;

public class ShareStockHelper {

    public Context              context;

    /**
     * May be null; attachShareImage then falls back to the default icon.
     */
    private StockTrendResponse  trendResponse;

    public ShareStockHelper(Context context, StockTrendResponse trendResponse) {
        this.context = context;
        this.trendResponse = trendResponse;
    }

    /**
     * Formats the current time, not the quotation's own timestamp, into the time string resource.
     */
    private String getTimeString() {
        return context.getString(R.string.time, TimeUtils.convertTimestampToDateString(System.currentTimeMillis()));
    }

    /**
     * 分享副标题文案
     */
    private String buildShareText(int from, SDStockQZoneQuotation stockQZoneQuotation) {
        // For type 2, every line, including the time line, ends with a newline, and a percent sign
        // follows the rate when priceChangeRatioState is not "1". Every other type ends without a
        // trailing newline, and type 4 also starts with the name and code.
        String output;
        if (from == 2) {
            StringBuilder builder = new StringBuilder();
            // 最新价
            builder.append(getPriceText(stockQZoneQuotation)).append("\n");
            // 涨跌幅
            if (TextUtils.equals("1", stockQZoneQuotation.priceChangeRatioState)) {
                builder.append(getPriceChangeRatioRateText(stockQZoneQuotation)).append("\n");
                builder.append(getChangeAmountText(stockQZoneQuotation)).append("\n");
            } else  {
                builder.append(getChangeRateText(stockQZoneQuotation)).append("%").append("\n");
                builder.append(getChangeAmountSecondaryText(stockQZoneQuotation)).append("\n");
            }
            builder.append(getTimeString()).append("(北京)").append("\n");
            output = builder.toString();
        } else {
            StringBuilder builder = new StringBuilder();
            // 文案前面增加股票名和代码
            if (from == 4) {
                builder.append(stockQZoneQuotation.stockName).append(" ").append(stockQZoneQuotation.stockCode).append("\n");
            }

            // 最新价
            builder.append(getPriceText(stockQZoneQuotation)).append("\n");
            // 涨跌幅
            if (TextUtils.equals(stockQZoneQuotation.priceChangeRatioState, "1")) {
                builder.append(getPriceChangeRatioRateText(stockQZoneQuotation)).append("\n");
                builder.append(getChangeAmountText(stockQZoneQuotation)).append("\n");
            } else {
                builder.append(getChangeRateText(stockQZoneQuotation)).append("\n");
                builder.append(getChangeAmountSecondaryText(stockQZoneQuotation)).append("\n");
            }
            builder.append(getTimeString()).append("(北京)");
            output = builder.toString();
        }

        return output;
    }

    private String getPriceChangeRatioRateText(SDStockQZoneQuotation stockQZoneQuotation) {
        return context.getString(R.string.zhangdiefuadd, stockQZoneQuotation.priceChangeRatioRate);
    }

    public static String buildShareUrl(SDStockQZoneQuotation stockQZoneQuotation, StockDetailsDataBase base) {
        // Keeps only the part before the first dot, e.g. "600519.SH" becomes "600519". A code made
        // only of dots splits to an empty array and is used whole, and any exception also falls
        // back to the raw code.
        String stockCode = "";

        try{
            String[] splits = base.stockCode.split("\\.");
            if (splits.length > 0) {
                stockCode = splits[0];
            } else {
                stockCode = base.stockCode;
                Logger.logError("SHARE_STOCKCODE_ERROR", "[stock]", base.stockCode);
            }
        }catch (Exception e){
            stockCode = base.stockCode;
            Logger.logError("SHARE_STOCKCODE_ERROR", "[stock]", base.stockCode + ": " + e.toString());
        }

        String stockName = "";
        // Stays empty if UTF-8 encoding of the name throws, so the name parameter is then blank.
        try{
            stockName = URLEncoder.encode(stockQZoneQuotation.stockName, "UTF-8");
        }catch (Exception e){
        }

        // The query parameters carry the stock id, the short symbol, the market and the type, with
        // the encoded name appended last.
        String url = "alipays://platformapi/startapp?appId=YOUR_APP_ID&path=detail&stockId=" + stockQZoneQuotation.stockId
            + "&symbol=" + stockCode + "&market=" + base.stockMarket + "&type=" + base.stockType;
        return url + "&name=" + stockName;
    }

    public static String emptyToDash(String originalString) {
        // Null and empty both become "--", the same placeholder used for a missing change ratio.
        return !TextUtils.isEmpty(originalString) ? originalString : "--";
    }

    /**
     * 将图片转为二进制数组
     */
    private static byte[] bitmapToPngBytes(Bitmap bitmap) {
        // On any compression exception an empty array is returned instead of null.
        byte[] bytes = null;
        try {
            ByteArrayOutputStream byteStream = new ByteArrayOutputStream();
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, byteStream);
            bytes = byteStream.toByteArray();
        } catch (Exception e) {
            Logger.logError("ShareStockHelper", "[stock]", e.getMessage());
            bytes = new byte[] {};
        }
        return bytes;
    }

    private String getChangeAmountText(SDStockQZoneQuotation stockQZoneQuotation){
        return context.getString(R.string.zhangdieeradd, stockQZoneQuotation.priceChangeRatioAmount);
    }

    private String getChangeRateText(SDStockQZoneQuotation stockQZoneQuotation){
        return context.getString(R.string.zhangdiefu, stockQZoneQuotation.priceChangeRatioRate);
    }

    private String getChangeAmountSecondaryText(SDStockQZoneQuotation stockQZoneQuotation){
        return context.getString(R.string.zhangdieer, stockQZoneQuotation.priceChangeRatioAmount);
    }

    private String getPriceText(SDStockQZoneQuotation stockQZoneQuotation){
        return context.getString(R.string.price, stockQZoneQuotation.price);
    }

    public final ShareContent createShareContent(int type, SDStockQZoneQuotation stockQZoneQuotation, StockDetailsDataBase base) {
        // Suspension is read from state "1" and delisting from status "1". Either one forces share
        // status 0 below, regardless of the price change direction.
        boolean stopTrading = stockQZoneQuotation != null && TextUtils.equals("1", stockQZoneQuotation.state);
        boolean exit = stockQZoneQuotation != null && TextUtils.equals("1", stockQZoneQuotation.status);
        final boolean suspensionOrDelisting = stopTrading || exit;

        ShareContent shareContent = new ShareContent();
        shareContent.setExtraInfo(new HashMap<String, Object>());
        shareContent.getExtraInfo().put("stockName", emptyToDash(stockQZoneQuotation.stockName));
        shareContent.getExtraInfo().put("stockCode", emptyToDash(stockQZoneQuotation.stockCode));
        shareContent.getExtraInfo().put("stockPrice", stockQZoneQuotation.price);
        shareContent.getExtraInfo().put("stockPriceChange", emptyToDash(stockQZoneQuotation.priceChangeRatioAmount));

        // A null rate or the literal "--" both become "--"; unlike the other text fields, an empty
        // rate is passed through as is.
        if (stockQZoneQuotation.priceChangeRatioRate == null
            || "--".equals(stockQZoneQuotation.priceChangeRatioRate)) {
            shareContent.getExtraInfo().put("stockPriceChangeRatio", "--");
        } else {
            shareContent.getExtraInfo().put("stockPriceChangeRatio", stockQZoneQuotation.priceChangeRatioRate);
        }

        // Non-positive timestamps are normalized to 0L, so the entry is 0 rather than a negative
        // value.
        if (stockQZoneQuotation.date > 0) {
            shareContent.getExtraInfo().put("time", stockQZoneQuotation.date);
        } else {
            shareContent.getExtraInfo().put("time", 0L);
        }

        // Type 4 links to a web page keyed by base.stockId; every other type gets the scheme link
        // from buildShareUrl.
        if (4 == type) {
            String newsStockUrl = "https://m.stockshare.example/fd-ijfa5nup/share-stock.html?stockId="
                + base.stockId + "&infoType=INFO_TYPE_NEWS ";
            shareContent.setUrl(newsStockUrl);
        } else {
            shareContent.setUrl(buildShareUrl(stockQZoneQuotation, base));
        }
        shareContent.setContentType("url");
        attachShareImage(shareContent, base);

        int status;
        // The status codes are 0 for suspended or delisted, 1 for up, 2 for down and 3 for flat or
        // unknown. Example: state "0", status "0" and priceChangeRatioState "2" give 2.
        if (suspensionOrDelisting) {
            status = 0;
        } else if (TextUtils.equals("1", stockQZoneQuotation.priceChangeRatioState)) {//涨
            status = 1;
        } else if (TextUtils.equals("2", stockQZoneQuotation.priceChangeRatioState)) {//跌
            status = 2;
        } else {//平
            status = 3;
        }
        Logger.logDebug("ShareHelper", "[stock]",  "state = " + stockQZoneQuotation.state + "status = " + stockQZoneQuotation.status + "priceChangeRatioState = " +
            stockQZoneQuotation.priceChangeRatioState);

        shareContent.getExtraInfo().put("status", status);
        // Only types 16 and 2048 put the subtitle text into the title. Since they are neither 2
        // nor 4, buildShareText uses its plain branch without the name prefix.
        if (type != 16 && type != 2048) {
            shareContent.setTitle(stockQZoneQuotation.stockName + " " + stockQZoneQuotation.stockCode);
        } else {
            // 标题为：股票名称 + 股票代码 + 副标题内容
            String title = buildShareText(type, stockQZoneQuotation);
            if (!TextUtils.isEmpty(title)) {
                shareContent.setTitle(stockQZoneQuotation.stockName + " " + stockQZoneQuotation.stockCode + " " + title);
            } else {
                shareContent.setTitle(stockQZoneQuotation.stockName);
            }
        }
        // The body text is built for every type, so type 2 content gets the newline-terminated
        // layout and type 4 the name-and-code prefix.
        shareContent.setContent(buildShareText(type, stockQZoneQuotation));

        return shareContent;
    }

    /**
     * A chart image is rendered only when the trend response exists with a non-empty lastClose. If
     * nothing is rendered, or the result is null or zero-length, the share_app_icon drawable is
     * encoded as PNG instead.
     */
    public final void attachShareImage(ShareContent shareContent, final StockDetailsDataBase base) {
        byte[] imageBytes = null;

        // APP层渲染图片
        if (trendResponse != null && !TextUtils.isEmpty(trendResponse.lastClose)) {
            imageBytes = StockDetailShareBitmapUtil.renderShareImage(context, trendResponse,
                base.stockMarket, base.stockType);
        }

        // 否则加载默认图片
        if (imageBytes != null && imageBytes.length != 0) {
            shareContent.setImage(imageBytes);
        } else {
            Bitmap defaultBitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.share_app_icon);
            shareContent.setImage(bitmapToPngBytes(defaultBitmap));
        }
    }
}
