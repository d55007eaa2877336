/*
 * Holds the one shared filter and callback, created when this class is first used.
 */
package com.alipay.edge.interceptor;

import com.alipay.mobile.common.fgbg.ProcessFgBgWatcher;

final class FgBgHolder {
    static FgBgFilter fgBgFilter = new FgBgFilter();
    static ProcessFgBgWatcher.FgBgCallback fgBgCallback = new FgBgCallbackImpl();
}
