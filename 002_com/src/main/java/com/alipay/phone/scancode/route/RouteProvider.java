package com.alipay.phone.scancode.route;

import java.util.List;
import java.util.Map;

public interface RouteProvider {
    /**
     * @param result The decoded result
     * @return A non-null List of RouteInfo or NULL if result can't be matched
     */
    List buildRoutes(Map result);
}
