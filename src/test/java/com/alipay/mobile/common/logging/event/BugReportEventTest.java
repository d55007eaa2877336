package com.alipay.mobile.common.logging.event;

import static org.junit.Assert.assertFalse;

import android.app.Application;

import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.common.logging.strategy.LogStrategyManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * A user's bug report, as the log context is told of it, asks at once for the feedback log
 * strategy, so a later unforced query of it is not due.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BugReportEventTest {
    @Test
    public void bugReportQueriesTheFeedbackStrategy() {
        LoggerFactory.init(RuntimeEnvironment.getApplication());
        LoggerFactory.getLogContext().notifyClientEvent("bugReport", "the pay screen froze");

        assertFalse(LogStrategyManager.getInstance().queryStrategy("feedback", false));
    }
}
