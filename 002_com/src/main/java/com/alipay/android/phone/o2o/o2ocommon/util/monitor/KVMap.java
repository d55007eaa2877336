package com.alipay.android.phone.o2o.o2ocommon.util.monitor;

import java.util.HashMap;

/**
 * dt码键值对HashMap
 */
public class KVMap extends HashMap {
}
