/*
 * Listener that receives option results from SocialOptionService and forwards them, together with
 * the processer it was built with, to the static TlDataProcesser.handleSocialOptionResult.
 */
package com.alipay.mobile.socialtimelinesdk.processer;

import com.alipay.mobile.socialcardwidget.service.SocialOptionService;

import java.util.List;

final class SocialOptionResultListener implements SocialOptionService.OnSocialOptionResultListener {
    final TlDataProcesser dataProcesser;

    SocialOptionResultListener(TlDataProcesser tlDataProcesser) {
        this.dataProcesser = tlDataProcesser;
    }

    @Override // com.alipay.mobile.socialcardwidget.service.SocialOptionService.OnSocialOptionResultListener
    public final void onSocialOptionResult(List list) {
        // The list is passed on unchanged; no filtering happens here.
        TlDataProcesser.handleSocialOptionResult(this.dataProcesser, list);
    }
}
