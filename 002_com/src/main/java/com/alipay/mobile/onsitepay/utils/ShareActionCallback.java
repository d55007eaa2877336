/*
 * Cleans up after a share started by ShareHelper2. Whether the share completes or fails, it
 * deletes the temporary image file named at construction from the app's private files, then clears
 * the share service's listener so it does not fire for a later share.
 */
package com.alipay.mobile.onsitepay.utils;

import android.content.Context;

import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.common.share.ShareException;
import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.framework.service.ShareService;

/**
 * Callback for receiving sharing complete event.
 */
final class ShareActionCallback implements ShareService.ShareActionListener {

    final String imageFileName;

    ShareActionCallback(String imageFileName) {
        this.imageFileName = imageFileName;
    }

    @Override
    public void onComplete(int shareType) {
        // Share complete. Delete file.
        try {
            // deleteFile returns false rather than throwing when the file is absent, as after an
            // in-memory share that never wrote one.
            Context c = AlipayApplication.getInstance().getApplicationContext();
            c.deleteFile(imageFileName);
            LoggerFactory.getTraceLogger().debug("ShareHelp", "delete shared bitmap ");
            // This runs after the delete, so if anything above throws, the listener stays in place
            // and only the exception is logged.
            ShareHelper2.resetShareListener();
        } catch (Exception e) {
            LoggerFactory.getTraceLogger().debug("ShareHelp", "delete file exception " + e);
        }
    }

    @Override
    public void onException(int shareType, ShareException exception) {
        try {
            Context c = AlipayApplication.getInstance().getApplicationContext();
            // Same cleanup as onComplete; shareType and the exception are not inspected.
            c.deleteFile(imageFileName);
            LoggerFactory.getTraceLogger().debug("ShareHelp", "delete shared bitmap ");
            ShareHelper2.resetShareListener();
        } catch (Exception e) {
            LoggerFactory.getTraceLogger().debug("ShareHelp", "delete file exception " + e);
        }

    }

}
