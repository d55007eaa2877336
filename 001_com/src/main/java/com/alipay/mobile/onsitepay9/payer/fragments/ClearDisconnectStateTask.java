package com.alipay.mobile.onsitepay9.payer.fragments;

final class ClearDisconnectStateTask implements Runnable {
    final AnnotatedBarcodePayFragment parent;

    ClearDisconnectStateTask(AnnotatedBarcodePayFragment parent) {
        this.parent = parent;
    }

    @Override
    public final void run() {
        // The disconnect tip is not hidden once the page is gone.
        if (parent.getActivity() == null || parent.getActivity().isFinishing() || parent.isDetached())
            return;

        parent.superClearDisconnectState();
    }
}
