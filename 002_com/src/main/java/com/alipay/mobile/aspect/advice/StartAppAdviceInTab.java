/*
 * Before the first advised call to doStartApp, tells the card list service to sleep by calling
 * setNeedSleep. This happens at most once per advice instance, and every other hook is empty.
 */
package com.alipay.mobile.aspect.advice;

import android.util.Pair;

import com.alipay.mobile.aspect.Advice;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobile.framework.MicroApplicationContext;
import com.alipay.mobile.homefeeds.service.CardListService;

public class StartAppAdviceInTab implements Advice {

    /**
     * Set before the service lookup, so a failed lookup or call still uses up the single attempt
     * and is not retried.
     */
    private boolean mHasSet = false;

    @Override
    public void onCallBefore(String signature, Object target, Object[] args) {
        if (!mHasSet && "void com.alipay.mobile.core.impl.MicroApplicationContextImpl.doStartApp(String, String, Bundle)".equals(signature)) {
            try {
                mHasSet = true;
                MicroApplicationContext microApplicationContext = LauncherApplicationAgent
                        .getInstance().getMicroApplicationContext();
                CardListService cardListService = (CardListService) microApplicationContext
                        .findServiceByInterface(CardListService.class.getName());
                // A null service result throws here and is caught below, where it is logged as a
                // warning, so the advised call goes on unaffected.
                cardListService.setNeedSleep();
            } catch (Throwable throwable) {
               LoggerFactory.getTraceLogger().warn("StartAppAdviceInTab", throwable);
            }
        }
    }

    @Override
    public void onCallAfter(String signature, Object target, Object[] args) {

    }

    @Override
    public Pair onCallAround(String signature, Object target, Object[] args) {
        return null;
    }

    @Override
    public void onExecutionBefore(String signature, Object target, Object[] args) {

    }

    @Override
    public void onExecutionAfter(String signature, Object target, Object[] args) {

    }

    @Override
    public Pair onExecutionAround(String signature, Object target, Object[] args) {
        return null;
    }
}
