package com.alipay.android.phone.mobilecommon.dynamicrelease;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.os.Bundle;
import android.os.Looper;
import android.os.RemoteException;

import com.alipay.android.phone.mobilecommon.dynamicrelease.aidl.request.IDynamicReleaseCallback;
import com.alipay.android.phone.mobilecommon.dynamicrelease.aidl.request.IDynamicRequestProcessor;
import com.alipay.android.phone.mobilecommon.dynamicrelease.page.BundleDownloadPage;
import com.alipay.mobile.antui.dialog.AUNoticeDialog;
import com.eg.android.AlipayGphone.Boot;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * The start advice holds back only the apps it has bundle rules for, and opens the bundle download
 * page for an app whose bundles are missing.
 */
@RunWith(RobolectricTestRunner.class)
public class DynamicReleaseAdviceTest {
    @Test
    public void theStartOfAnAppWithoutRulesGoesOn() throws Exception {
        Boot.program();
        assertNull(new DynamicReleaseAdvice().onCallAround("startApp", null, new Object[] {null, "20000797", new Bundle()}));
    }

    @Test
    public void aTapOnThePictureDuringTheDownloadOffersARetry() throws Exception {
        Boot.program();
        // The request service downloads from the release server, which is not here: a stand-in takes
        // the request and reports a cancel back, as the service's downloader does.
        final IDynamicReleaseCallback[] listener = new IDynamicReleaseCallback[1];
        final boolean[] cancelled = new boolean[1];
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app.getPackageName(), DynamicReleaseRequestService.class.getName()),
                new IDynamicRequestProcessor.Stub() {
                    @Override
                    public int requireBundle(List<String> names, IDynamicReleaseCallback callback) {
                        listener[0] = callback;
                        return 1;
                    }

                    @Override
                    public boolean cancelDownload(int taskId) throws RemoteException {
                        cancelled[0] = true;
                        listener[0].onDownloadCancelled("android-phone-wallet-timelineapp", false);
                        return true;
                    }
                });
        new DynamicReleaseAdvice().onCallAround("startApp", null, new Object[] {null, "20000292", new Bundle()});
        Activity page = Robolectric.buildActivity(BundleDownloadPage.class, Boot.nextStartOf(BundleDownloadPage.class)).setup().get();
        page.findViewById(ViewIds.mainButton).performClick();
        long end = System.currentTimeMillis() + 20000;
        while (!cancelled[0] && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (listener[0] != null) {
                page.findViewById(ViewIds.img).performClick();
            }
            Thread.yield();
        }
        shadowOf(Looper.getMainLooper()).idle();
        AUNoticeDialog dialog = (AUNoticeDialog) ShadowDialog.getLatestDialog();
        assertNotNull(dialog);
        assertEquals(page.getString(StringIds.download_retry), dialog.getEnsureBtn().getText().toString());
    }
}
