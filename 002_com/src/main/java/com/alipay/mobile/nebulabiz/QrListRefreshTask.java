/*
 * Rebuilds the option list after a QR scan. It stores the scanned code on the plugin, lets the
 * plugin rebuild its base option list, and adds a decode-QR-code option when the code has an
 * accepted prefix. It then copies the list into the adapter and notifies it. QrResultTask sets
 * qrCode before calling run.
 */
package com.alipay.mobile.nebulabiz;

import android.text.TextUtils;

import com.alipay.mobile.nebulabiz.utils.NebulaBiz;

final class QrListRefreshTask implements Runnable {
    final H5LongClickOptionPlugin plugin;
    public String qrCode;
    private OptionListAdapter adapter;

    public QrListRefreshTask(H5LongClickOptionPlugin plugin, OptionListAdapter optionListAdapter) {
        this.plugin = plugin;
        this.adapter = optionListAdapter;
    }

    @Override
    public final void run() {
        this.adapter.clearItems();
        this.plugin.scanQrCode = this.qrCode;
        this.plugin.getList();
        // Plain text or an empty result adds no option; only codes starting with one of the listed
        // prefixes qualify.
        if (!TextUtils.isEmpty(this.plugin.scanQrCode) && (this.plugin.scanQrCode.startsWith("http://") || this.plugin.scanQrCode.startsWith("https://") || this.plugin.scanQrCode.startsWith("alipay") || this.plugin.scanQrCode.startsWith("alipays"))) {
            this.plugin.list.add(NebulaBiz.getResources().getString(R.string.dec_qrcode));
        }
        this.adapter.clearItems();
        for (int i = 0; i < this.plugin.list.size(); i++) {
            this.adapter.addItem(this.plugin.list.get(i));
        }
        this.adapter.notifyDataSetChanged();
    }
}
