package com.alipay.mobile.onsitepay9.payer.fragments;

final class HandleDisconnectTask implements Runnable {
    final AnnotatedBarcodePayFragment parent;

    HandleDisconnectTask(AnnotatedBarcodePayFragment parent) {
        this.parent = parent;
    }

    @Override
    public final void run() {
        // The disconnect tip is not shown once the page is gone.
        if (parent.getActivity() == null || parent.getActivity().isFinishing() || parent.isDetached())
            return;

        parent.superHandleDisconnect();
    }
}
