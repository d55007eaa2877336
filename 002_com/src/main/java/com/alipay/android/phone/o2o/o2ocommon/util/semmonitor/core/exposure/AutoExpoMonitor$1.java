package com.alipay.android.phone.o2o.o2ocommon.util.semmonitor.core.exposure;

/**
 * An empty package-private class with no members or behavior.
 */
class AutoExpoMonitor$1{}
