package com.lorrezo.android.mist.flex.event;

import java.util.Map;

public interface NodeEvent$NodeEventInvocationCallback {
    /**
     * Params is always a Map; NodeEvent wraps non-map results keyed by actionType.
     */
    void onInvoke(Object view, String actionType, Map params);
}
