/*
 * Carries a JSON payload to the base fragment's onOpenUrl on the UI thread, after
 * AnnotatedBarcodePayFragment.onOpenUrl posts it.
 */
package com.alipay.mobile.onsitepay9.payer.fragments;

import org.json.JSONObject;

final class OpenUrlTask implements Runnable {
    final AnnotatedBarcodePayFragment parent;
    final JSONObject json;
    
    OpenUrlTask(AnnotatedBarcodePayFragment parent, JSONObject json) {
        this.parent = parent;
        this.json = json;
    }
    
    @Override
    public final void run() { 
        if (parent.getActivity() == null || parent.getActivity().isFinishing() || parent.isDetached())
            return;
       
        // The super accessor bypasses the override, which would only post another task.
        parent.superOnOpenUrl(json);
    }
}
