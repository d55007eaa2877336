package com.alipay.edge.face;

import android.content.Context;

import com.alipay.edge.EdgeRiskService;
import com.alipay.mobile.framework.LauncherApplicationAgent;

import java.util.Map;

/**
 * Entry of the edge risk engine for its callers: starts it, hands it the user's actions and asks
 * it for a risk verdict, all through the framework's EdgeRiskService. Before that service is
 * registered nothing is judged: initialize gives -1 and getRiskResult null.
 */
public class EdgeRiskAnalyzer {

    private static volatile EdgeRiskAnalyzer sInstance;

    private final Context context;

    private EdgeRiskAnalyzer(Context context) {
        this.context = context;
    }

    public static EdgeRiskAnalyzer getInstance(Context context) {
        if (sInstance == null) {
            synchronized (EdgeRiskAnalyzer.class) {
                if (sInstance == null) {
                    sInstance = new EdgeRiskAnalyzer(context == null ? null : context.getApplicationContext());
                }
            }
        }
        return sInstance;
    }

    private static EdgeRiskService service() {
        return (EdgeRiskService) LauncherApplicationAgent.getInstance().getMicroApplicationContext()
                .getExtServiceByInterface(EdgeRiskService.class.getName());
    }

    public int initialize() {
        EdgeRiskService service = service();
        return service == null ? -1 : service.initialize(context);
    }

    public int postUserAction(String action, Map attrs) {
        EdgeRiskService service = service();
        return service == null ? -1 : service.postUserAction(action, attrs);
    }

    /** The verdict for the user agent ua, waiting at most timeout milliseconds. */
    public EdgeRiskResult getRiskResult(String ua, Map params, int timeout) {
        EdgeRiskService service = service();
        return service == null ? null : service.getRiskResult(ua, params, timeout);
    }
}
