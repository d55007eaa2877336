/*
 * Sends a new window frame to the adapter's current page, if one is set. It then dismisses the
 * loading and progress dialogs, and does so even when the frame had no page to go to.
 */
package com.alipay.android.app.settings;

import com.alipay.android.app.flybird.ui.data.FlybirdWindowFrame;

final class ShowFrameRunnable implements Runnable{

	
	final FlybirdWindowFrame frame;
	final FlybirdLocalViewActivityAdapter adapter;
    
    ShowFrameRunnable(
            FlybirdLocalViewActivityAdapter flybirdLocalViewActivityAdapter,
            FlybirdWindowFrame flybirdWindowFrame) {
        adapter = flybirdLocalViewActivityAdapter;
        frame = flybirdWindowFrame;
    }

    public void run() {
        if (adapter.currentPage != null)
            adapter.currentPage.updateFrame(frame);
        adapter.dismissLoadingDialog();
        adapter.dismissProgressDialog();
    }
}
