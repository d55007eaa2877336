/*
 * Lazily creates one shared instance using double-checked locking on a volatile field; its
 * responses map is keyed by callback id, and BaseJsBridgeReceiver removes an entry when its
 * response arrives.
 */
package com.alipay.android.cashier.h5container.framework.jsbridge;

import java.util.HashMap;
import java.util.Map;

public class ResponseManager {
    private ResponseManager() {
        responses = new HashMap();
    }

    public static ResponseManager getInstance() {
        if (instance == null) {
            Class lock = ResponseManager.class;
            synchronized (lock) {
                if (instance == null) {
                    instance = new ResponseManager();
                }
            }
        }
        return instance;
    }

    private static volatile ResponseManager instance;
    public Map responses;
}
