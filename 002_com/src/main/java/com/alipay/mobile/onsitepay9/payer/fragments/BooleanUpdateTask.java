/*
 * UI-thread task that passes one flag to the base fragment's showShortcutPromo, provided the
 * fragment is still attached.
 */
package com.alipay.mobile.onsitepay9.payer.fragments;

final class BooleanUpdateTask implements Runnable {
    final AnnotatedBarcodePayFragment parent;
    final boolean flag;
    
    BooleanUpdateTask(AnnotatedBarcodePayFragment parent, boolean flag) {
        this.parent = parent;
        this.flag = flag;
    }
    
    @Override 
    public final void run() {
        if (parent.getActivity() == null || parent.getActivity().isFinishing() || parent.isDetached())
            return;
            
        // Calls the base method through the accessor. Calling showShortcutPromo itself would post
        // another task.
        parent.superShowShortcutPromo(flag);
    }
}
