package com.alipay.android.launcher;

/**
 * onBeforeStartApp is called for flag 0 and onAfterStartApp for flag 1.
 */
public interface TaskDispatchService$StartAppCallback {
    void onAfterStartApp(String str);

    void onBeforeStartApp(String str);
}
