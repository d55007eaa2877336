package com.alipay.mobile.framework.service.common.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.alipay.mobile.common.transport.Request;
import com.alipay.mobile.common.transport.Response;
import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobile.framework.service.common.SilentDownloadService;
import com.eg.android.AlipayGphone.Boot;

import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * A silent download that the upgrade starts runs through the download service; when the package
 * can't be fetched its callback is told so, with the package's url, and it no longer runs.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SilentDownloadTest {
    @Test
    public void anUnreachablePackageEndsTheDownloadAsFailed() throws Exception {
        Boot.program();
        SilentDownloadService service = LauncherApplicationAgent.getInstance().getMicroApplicationContext()
                .findServiceByInterface(SilentDownloadService.class.getName());
        String url = "http://localhost:1/upgrade.apk";
        String path = RuntimeEnvironment.getApplication().getCacheDir() + "/upgrade.apk";
        final BlockingQueue<String> failed = new ArrayBlockingQueue<String>(1);
        service.startSilentDownload(url, path, new SilentDownloadService.SilentDownloadCallback() {
            public void onFailed(Request request, int error, String message, String detailMsg) {
                failed.add(message);
            }

            public void onStart(Request request, String gwUrl) {
            }

            public void onCancel(Request request, String gwUrl) {
            }

            public void onComplete(Request request, Response response, String gwUrl) {
            }

            public void onProgress(Request request, double progress) {
            }
        });
        assertEquals(url, failed.poll(20, TimeUnit.SECONDS));
        assertFalse(service.isDownloading(url, path));
    }
}
