/*
 * Xpath map for pay-success events; it is created with no entries.
 */
package com.alipay.edge.interceptor;

import java.util.HashMap;

final class PayOkXpathMap extends HashMap<String, String> {
    final BehavorLogFilter filter;

    PayOkXpathMap(BehavorLogFilter filter) {
        this.filter = filter;
    }
}
