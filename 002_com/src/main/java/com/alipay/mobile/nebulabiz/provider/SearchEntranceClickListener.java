/*
 * Forwards a click on the search entrance button to the search view's input listener through
 * entranceClick.
 */
package com.alipay.mobile.nebulabiz.provider;

import android.view.View;
import android.view.View.OnClickListener;

import com.alipay.mobile.nebula.util.H5Log;

final class SearchEntranceClickListener implements OnClickListener {
	final H5SearchViewImpl provider;

    SearchEntranceClickListener(H5SearchViewImpl h5SearchViewImpl) {
		provider = h5SearchViewImpl;
	}

	public final void onClick(View v) {
        // Nothing happens, not even logging, while no input listener is set.
        if (this.provider.getH5InputListen() != null) {
            H5Log.d("H5SearchViewImpl", "button entranceClick");
            this.provider.getH5InputListen().entranceClick();
        }
    }
}
