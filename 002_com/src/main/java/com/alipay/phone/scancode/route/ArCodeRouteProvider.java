/*
 * Builds routes for AR codes. When codeType is arcode in any letter case, it returns a single
 * native route whose URI opens the fixed app's ar tab with the encoded code as arcodeId; other or
 * null input returns null.
 */
package com.alipay.phone.scancode.route;

import android.net.Uri;

import com.alipay.mobile.bqcscanservice.Logger;
import com.alipay.mobile.scan.biz.RouteInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class ArCodeRouteProvider implements RouteProvider {

    @Override
    public List buildRoutes(Map result) {
        if (result != null && "arcode".equalsIgnoreCase((String) result.get("codeType"))) {
            try {
                String arUrl = "alipays://platformapi/startApp?appId=10000007&selectedTab=ar&showOthers=YES&appClearTop=false&arcodeId=";
                // Uri.encode keeps characters such as & and = in the code from changing the query.
                // A code that is not a String fails the cast and is caught below, which returns
                // null.
                arUrl = arUrl + Uri.encode((String) result.get("code"));
                String method = "native";
                List<RouteInfo> routes = new ArrayList<RouteInfo>();
                RouteInfo info = new RouteInfo();
                info.setMethod(method);
                info.setUri(arUrl);
                routes.add(info);
                return routes;
            } catch (Exception e) {
                Logger.w("ARCodeRoutePlugin", "route code exceptoin");
                return null;
            }
        } else {
            return null;
        }
    }
}
