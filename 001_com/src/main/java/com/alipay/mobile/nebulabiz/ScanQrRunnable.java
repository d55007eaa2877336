/*
 * Refreshes the long-press menu once a QR code is found. It stores the code on the plugin,
 * rebuilds the plugin's option list, appends the decode-QR option for codes that start with http,
 * https or alipay, and copies the list into the adapter.
 */
package com.alipay.mobile.nebulabiz;

import android.text.TextUtils;

import com.alipay.mobile.nebulabiz.utils.NebulaBiz;

final class ScanQrRunnable implements Runnable {
    private OptionListAdapter adapter;
    /**
     * Set by QrResultRunnable just before it calls run.
     */
    public String qrCode;
    final H5LongClickOptionPlugin plugin;

    public ScanQrRunnable(H5LongClickOptionPlugin h5LongClickOptionPlugin, OptionListAdapter optionListAdapter) {
        this.plugin = h5LongClickOptionPlugin;
        this.adapter = optionListAdapter;
    }

    @Override
    public final void run() {
        this.adapter.clearItems();
        this.plugin.scanQrCode = this.qrCode;
        this.plugin.getList();
        if (!TextUtils.isEmpty(this.plugin.scanQrCode) && (this.plugin.scanQrCode.startsWith("http://") || this.plugin.scanQrCode.startsWith("https://") || this.plugin.scanQrCode.startsWith("alipay") || this.plugin.scanQrCode.startsWith("alipays"))) {
            this.plugin.list.add(NebulaBiz.getResources().getString(R.string.dec_qrcode));
        }
        // The adapter is cleared again so that it matches plugin.list exactly before the refill
        // and notifyDataSetChanged.
        this.adapter.clearItems();
        int i = 0;
        while (i < this.plugin.list.size()) {
            this.adapter.addItem(this.plugin.list.get(i));
            i++;
        }
        this.adapter.notifyDataSetChanged();
    }
}
