/*
 * Replaces a tab view's existing click listener with a wrapper that may start the gesture security
 * check before the tab switch runs. TrackReflector reads the listener already on the view. The
 * wrapper reads the tab id from the view tag and, for base widget groups, swaps in the scenario
 * tab id. It then asks GestureDataCenter whether that tab needs the gesture: if so the original
 * listener is replayed 500 ms later through the handler, otherwise it runs at once.
 */
package com.alipay.android.launcher.gesture;

import android.os.Handler;
import android.view.View;
import android.view.View.OnClickListener;

import com.alipay.android.launcher.TabLauncherFragment;
import com.alipay.android.launcher.core.IBaseWidgetGroup;
import com.alipay.android.launcher.core.IWidgetGroup;
import com.alipay.mobile.common.logging.LogCatLog;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.common.logging.api.behavor.Behavor;
import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.framework.service.ext.security.GestureService;
import com.alipay.mobile.security.gesture.util.GestureDataCenter;
import com.alipay.mobile.ui.R;

import java.io.PrintWriter;
import java.io.StringWriter;

public class TabChangeGestureDetect {
    private static final String TAG = "TabChangeGestureDetect";

    /**
     * Returns true only when the original listener was found and the wrapper was installed. On
     * false the view keeps the listener it already had. The fragment is used only inside the
     * wrapper, so a null fragment fails at click time rather than here.
     */
    public static boolean setGestureDetectListener(final View view, final Handler handler, final TabLauncherFragment fragment) {
        LoggerFactory.getTraceLogger().info(TAG, "setGestureDetectListener");

        if (view == null || handler == null) {
            LoggerFactory.getTraceLogger().warn(TAG, "setGestureDetectListener view or handler is null");
            return false;
        }

        try {
            // Must be read before setOnClickListener below replaces it, because the wrapper holds
            // this reference and delegates to it.
            final OnClickListener onClickListener = TrackReflector.getInstance().getOnClickListener(view);
            if (onClickListener == null) {
                LoggerFactory.getTraceLogger().warn(TAG, "can not get view clicklistener");
                writeLog("UC-SECURITY-150715-02", "20000006", "listenerfail", null);
                return false;
            }

            view.setOnClickListener(new OnClickListener() {
                @Override
                public final void onClick(View v) {
                    try {
                        // A missing tag gives a null tabId, which is still passed to the lookup
                        // and the strategy check.
                        String tabId = (String) v.getTag(R.id.performance_sdk_monitor_key);
                        LoggerFactory.getTraceLogger().info(TAG, "tabId: " + tabId);

                        //is base widget group ? get scenario tab id
                        IWidgetGroup widgetGroup = fragment.findWidgetGroupById(tabId);
                        if (widgetGroup instanceof IBaseWidgetGroup) {
                            String scenarioTabId = ((IBaseWidgetGroup)widgetGroup).getScenarioTabId();
                            if (scenarioTabId != null) {
                                LogCatLog.d("TabChangeGestureDetectjdoe verify", "(case onclick listener)use scenarioTabId: " + scenarioTabId);
                                tabId = scenarioTabId;
                            }
                        }

                        GestureService service = AlipayApplication.getInstance().getMicroApplicationContext().getExtServiceByInterface(GestureService.class.getName());
                        // Needs both a registered GestureService and a positive strategy answer
                        // for the final tabId; if either is missing the click passes straight
                        // through.
                        if (service != null && GestureDataCenter.getInstance().gestureStrategyTabLauncher(tabId)) {
                            service.startGestureIfNecessary(false);
                            // The service is asked to start first, and the original click is
                            // replayed 500 ms later on the handler's thread. Its exceptions are
                            // logged here and never reach the outer catch.
                            handler.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    try {
                                        onClickListener.onClick(v);
                                    } catch (Throwable e) {
                                        LoggerFactory.getTraceLogger().error(TAG, e);
                                    }
                                }
                            }, 500);
                        } else {
                            onClickListener.onClick(v);
                        }
                    } catch (Throwable t) {
                        // Any failure in the wrapper, including a null fragment, is logged, and
                        // the original click is then not delivered.
                        LoggerFactory.getTraceLogger().error(TAG, t);
                    }
                }
            });
            return true;
        } catch (Throwable e) {
            LoggerFactory.getTraceLogger().error(TAG, e);
            writeLog("UC-SECURITY-150715-01", "20000006", "listenerexception", getExceptionMsg(e));
        }
        return false;
    }

    private static void writeLog(String UC, String AppID, String SeedID, String Param1) {
        Behavor behavor = new Behavor();
        behavor.setUserCaseID(UC);
        behavor.setAppID(AppID);
        behavor.setSeedID(SeedID);
        behavor.setParam1(Param1);
        LoggerFactory.getBehavorLogger().click(behavor);
    }

    /**
     * Returns an empty string for null input or if writing fails. With no cause it returns the
     * throwable's own stack trace; otherwise it returns the trace of each cause in turn down the
     * chain, starting from the direct cause.
     */
    public static String getExceptionMsg(Throwable throwable) {
        try {
            if (throwable == null) {
                return "";
            }

            StringWriter writer = new StringWriter();
            PrintWriter printWriter = new PrintWriter(writer);
            Throwable cause = throwable.getCause();

            if (cause == null) {
                throwable.printStackTrace(printWriter);
            }
            while (cause!=null) {
                cause.printStackTrace(printWriter);
                cause = cause.getCause();
            }
            printWriter.close();
            return writer.toString();
        } catch (Throwable ex) {
            return "";
        }
    }
}
