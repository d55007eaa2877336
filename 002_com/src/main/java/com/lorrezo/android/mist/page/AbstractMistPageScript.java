/*
 * Base class for a page's script, in which every hook is a no-op and inflateView returns null. A
 * subclass supplies the view and reacts to the lifecycle calls that MistPageSystem forwards.
 */
package com.lorrezo.android.mist.page;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import java.util.HashMap;

/**
 * 页面实现该类，并在模版中指定
 *
 */
public class AbstractMistPageScript {
    public IMistPageProvider mProvider;

    /** 
     * 设置脚本 
     */
    public void initScript(Intent intent, IMistPageProvider pageProvider) {
        // The intent is ignored here; only the provider is kept, in the public mProvider field.
        this.mProvider = pageProvider;
    }
    
    /** 
     * 解析出Activity的View
     */
    public View inflateView(Context context) {
        return null;
    }

    public void onStart() {
    }

    public void onPause() {
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    public void onDestroy() {
    }

    /**
     * 获取本页面的监控Id，默认为类名
     */
    public String getMonitorId() {
        return this.getClass().getName();
    }

    public HashMap getMonitorExtParam() {
        return null;
    }
}
