/*
 * Coordinates link-card parsing for a text input. It holds the result listener, a Handler, the
 * last parsed link and the lazily created Link2CardService with its query callback, all of which
 * TlLink2CardManager$ParseRunable reads and updates while running. extractFirstLink supplies the
 * URL that the runnable queries.
 */
package com.alipay.mobile.socialtimelinesdk.utils;

import android.os.Handler;

import com.alipay.mobile.common.clickspan.SpanUtil;
import com.alipay.mobile.personalbase.log.SocialLogger;
import com.alipay.mobile.personalbase.service.Link2CardService;

import java.util.regex.Matcher;
import com.alipay.mobile.personalbase.model.Link2CardInfo;

public class TlLink2CardManager {
    public TlLink2CardManager$ParseRunable parseRunnable;
    public Handler handler;
    public TlLink2CardManager.LinkResultListener resultListener;
    //ParseRunable 中会自动更新这个值，重复即跳过
    public String lastLink;

    public boolean needParse = true;
    public Link2CardService.Link2CardQueryCallBack queryCallback;
    Link2CardService linkService;

    public TlLink2CardManager(TlLink2CardManager.LinkResultListener resultListener) {
        this.resultListener = resultListener;
        // new Handler() binds to the constructing thread's Looper, so the manager must be created
        // on a thread that has one.
        handler = new Handler();
    }

    /**
     * Returns the first URL found after removing every e-mail-address match, so addresses are not
     * mistaken for links. When nothing matches, or the text is null and the call throws, the error
     * is logged and null is returned.
     */
    static String extractFirstLink(String originText) {
        String linkUrl = null;
        try {
            String excludeEmail = originText.replaceAll(SpanUtil.MAIL_ADDRESS_PATTERN.pattern(), "");
            Matcher matchUrl = SpanUtil.URL_PATTERN.matcher(excludeEmail);
            if (matchUrl.find()) {
                linkUrl = matchUrl.group();
            }
        } catch (Throwable t) {
            SocialLogger.error("SocialSdk_Link2CardManager", t);
        }
        return linkUrl;
    }

    /**
     * Callbacks for a parse cycle: onQueryStart when a new link is sent, onQueryResult with the
     * outcome and card info, and onParseFailed when the text contains no link.
     */
    public interface LinkResultListener {
        /**
         * 请求卡片开始的回调
         */
        public void onQueryStart();
        /**
         * 卡片查询结果回调
         */
        void onQueryResult(boolean success, Link2CardInfo link2CardInfo);

        void onParseFailed();
    }
}
