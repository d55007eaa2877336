/*
 * Turns a view exposure request into a call to exposeInternal with a fixed seed string. exposeView
 * passes one seed along with the caller's closeExpose flag. exposeViewDefault goes through expose,
 * which uses another seed and sets closeExpose to false. Every shown path passes null for the
 * extra parameters. ExposeTask keeps the same four arguments as fields, so an exposure can be
 * carried out later as a Runnable.
 */
package com.alipay.mobile.scansdk.monitor;

import android.view.View;

import java.util.Map;

/**
 * 曝光处理
 */
public class ExposeLogger {

    private static final String TAG = "Scan";
    
    private static void exposeInternal(String seedId, View view, boolean closeExpose, Map<String, String> extParams) {
    }
    
    public static void exposeView(View view, boolean closeExpose) {
        String expose36 = "a48.b136.c2826.d146340";
        exposeInternal(expose36, view, closeExpose, null);
    }
    
    /**
     * 默认的39seed监听
     * @param view
     */
    public static void exposeViewDefault(View view) {
        String expose39 = "a48.b136.c2826.d146341";
        expose(expose39, view);
    }
    
    /**
     * 默认参数
     * @param seedId
     * @param view
     */
    private static void expose(String seedId, View view) {
        exposeInternal(seedId, view, false, null);
    }
    
    private static class ExposeTask implements Runnable {

        private String seedId;
        private View view;
        private boolean closeExpose;
        private Map<String, String> extParams;
        
        public ExposeTask(String seedId, View view, boolean closeExpose, Map<String, String> extParams) {
            this.seedId = seedId;
            this.view = view;
            this.closeExpose = closeExpose;
            this.extParams = extParams;
        }
        
        @Override
        public void run() {
        }
        
    }
}
