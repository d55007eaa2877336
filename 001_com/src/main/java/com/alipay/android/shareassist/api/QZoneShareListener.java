/*
 * Receives the result of a QZone share started by QZoneShareRunnable and reports it through
 * CallBackUtils. On every callback it also clears the shared state: if the owner's qzoneShare is
 * still set, it removes the "shareToQzone" entry from TemporaryStorage and sets the field to null.
 * A later callback for the same share then finds null and skips that cleanup.
 */
package com.alipay.android.shareassist.api;

import com.alipay.android.shareassist.utils.CallBackUtils;
import com.tencent.mm.sdk.platformtools.Log;
import com.tencent.open.utils.TemporaryStorage;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

/**
 * Maps QQ results to CallBackUtils under id 256: a() to exception 1001, a(UiError) to 1003 and
 * a(Object) to notifyComplete. Validation failures in QZoneShareRunnable also arrive as 1003.
 */
final class QZoneShareListener
implements IUiListener
{

    /**
     * The listener reaches the shared QZoneShare through this runnable's owner field.
     */
    final QZoneShareRunnable parent;

    QZoneShareListener(QZoneShareRunnable qzshare)
    {
        parent = qzshare;
    }

	@Override
	public final void a() {
        Log.b("QZoneShare", "onCancel");
        CallBackUtils.notifyException(256, 1001);
        // This null check keeps the storage removal and the reset to a single run per share,
        // whichever callback arrives first.
        if(parent.owner.qzoneShare != null){
            TemporaryStorage.b("shareToQzone");
            parent.owner.qzoneShare = null;
        }
    }

	@Override
	public final void a(UiError uiError) {
        Log.b("QZoneShare", "onError");
        CallBackUtils.notifyException(256, 1003);
        if(parent.owner.qzoneShare != null){
            TemporaryStorage.b("shareToQzone");
            parent.owner.qzoneShare = null;
        }
	}

	@Override
	public final void a(Object obj) {
        Log.b("QZoneShare", "onComplete");
        CallBackUtils.notifyComplete(256);
        if(parent.owner.qzoneShare != null){
            TemporaryStorage.b("shareToQzone");
            parent.owner.qzoneShare = null;
        }
	}

}
