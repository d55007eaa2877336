package com.alipay.mobile.onsitepay9.payer.fragments;

final class RefreshChannelSelectorTask implements Runnable {
    final AnnotatedBarcodePayFragment parent;

    RefreshChannelSelectorTask(AnnotatedBarcodePayFragment parent) {
        this.parent = parent;
    }

    @Override
    public final void run() {
        // The channel selector is not reloaded once the page is gone.
        if (parent.getActivity() == null || parent.getActivity().isFinishing() || parent.isDetached())
            return;

        parent.superRefreshChannelSelector();
    }
}
