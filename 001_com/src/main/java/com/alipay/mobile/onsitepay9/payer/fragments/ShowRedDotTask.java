package com.alipay.mobile.onsitepay9.payer.fragments;

final class ShowRedDotTask implements Runnable {
    final AnnotatedBarcodePayFragment parent;

    ShowRedDotTask(AnnotatedBarcodePayFragment parent) {
        this.parent = parent;
    }

    @Override
    public final void run() {
        // The red dot on the title bar's more button is not shown once the page is gone.
        if (parent.getActivity() == null || parent.getActivity().isFinishing() || parent.isDetached())
            return;

        parent.superShowRedDot();
    }
}
