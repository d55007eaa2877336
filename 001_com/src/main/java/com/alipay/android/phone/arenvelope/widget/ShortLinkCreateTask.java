/*
 * Background job that asks the short-link RPC facade to shorten inputUrl and reports the outcome
 * through the manager's handler. One notifier is posted per run. ShortLinkSuccessNotifier receives
 * the response when it is non-null with status 100, and ShortLinkFailureNotifier is posted for any
 * other response. ShortLinkExceptionNotifier is posted when an exception is thrown.
 */
package com.alipay.android.phone.arenvelope.widget;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobileapp.biz.rpc.shortlink.CreateShortLinkFacade;
import com.alipay.mobileapp.biz.rpc.shortlink.CreateShortLinkReq;
import com.alipay.mobileapp.biz.rpc.shortlink.CreateShortLinkRes;

final class ShortLinkCreateTask implements Runnable {
    final String inputUrl;
    final ShortLinkListener listener;
    final ArShareManager manager;

    ShortLinkCreateTask(ArShareManager arShareManager, String str, ShortLinkListener shortLinkListener) {
        this.manager = arShareManager;
        this.inputUrl = str;
        this.listener = shortLinkListener;
        // Never runs; only keeps a reference to ClassVerifier
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }

    @Override
    public final void run() {
        try {
            CreateShortLinkFacade shortLinkFacade = ServiceFactory.getRpcProxy(CreateShortLinkFacade.class);
            CreateShortLinkReq req = new CreateShortLinkReq();
            req.originalUrl = this.inputUrl;
            final CreateShortLinkRes res = shortLinkFacade.createShortLink(req);
            // A null response is handled like a bad status, so the success notifier only ever
            // receives a non-null response.
            if (res == null || res.getResultStatus() != 100) {
                this.manager.handler.post(new ShortLinkFailureNotifier(this));
            } else {
                this.manager.handler.post(new ShortLinkSuccessNotifier(this, res));
            }
        } catch (Exception e) {
            // Exceptions are logged at debug level and still reach the listener, through the
            // handler, as a failed result.
            LoggerFactory.getTraceLogger().debug("ArShareManager", "create short link exception:" + e.toString());
            this.manager.handler.post(new ShortLinkExceptionNotifier(this));
        }
    }
}
