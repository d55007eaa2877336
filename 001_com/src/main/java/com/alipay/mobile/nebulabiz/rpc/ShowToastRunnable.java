/*
 * Runnable that shows the given text as a short toast on the given H5 page through NebulaBiz when
 * run.
 */
package com.alipay.mobile.nebulabiz.rpc;

import android.widget.Toast;

import com.alipay.mobile.h5container.api.H5Page;
import com.alipay.mobile.nebulabiz.utils.NebulaBiz;

final class ShowToastRunnable implements Runnable {
    
    final H5RpcRequest request;
    final String text;
    final H5Page page;
    
    /**
     * The values are captured at construction, so the toast shows the text passed here.
     */
    ShowToastRunnable(H5RpcRequest request, String text, H5Page page){
        this.request = request;
        this.text = text;
        this.page = page;
    }

    @Override
    public final void run() {
        NebulaBiz.showToast(text, Toast.LENGTH_SHORT, page);
    }
}
