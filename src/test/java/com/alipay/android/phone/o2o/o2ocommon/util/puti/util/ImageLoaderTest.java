package com.alipay.android.phone.o2o.o2ocommon.util.puti.util;

import static org.junit.Assert.assertTrue;

import android.widget.ImageView;

import com.alipay.android.phone.mobilecommon.multimedia.api.data.APMultimediaTaskModel;
import com.alipay.android.phone.mobilecommon.multimedia.file.APFileDownCallback;
import com.alipay.android.phone.mobilecommon.multimedia.file.data.APFileDownloadRsp;
import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.eg.android.AlipayGphone.Boot;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A gif loaded with a file download callback tells that callback of its download. */
@RunWith(RobolectricTestRunner.class)
public class ImageLoaderTest {
    @Test
    public void aGifLoadedWithAFileCallbackReportsItsDownload() throws Exception {
        Boot.program();
        final CountDownLatch started = new CountDownLatch(1);
        final CountDownLatch ended = new CountDownLatch(1);
        APFileDownCallback fileCallback = new APFileDownCallback() {
            public void onDownloadStart(APMultimediaTaskModel task) {
                started.countDown();
            }

            public void onDownloadProgress(APMultimediaTaskModel task, int percent, long current, long total) {
            }

            public void onDownloadBatchProgress(APMultimediaTaskModel task, int percent, int index, long current, long total) {
            }

            public void onDownloadFinished(APMultimediaTaskModel task, APFileDownloadRsp rsp) {
                ended.countDown();
            }

            public void onDownloadError(APMultimediaTaskModel task, APFileDownloadRsp rsp) {
                ended.countDown();
            }
        };
        ImageView view = new ImageView(LauncherApplicationAgent.getInstance().getApplicationContext());

        ImageLoader.loadImage("com.alipay.android.phone.o2o.o2ocommon", view, "http://127.0.0.1:9/banner.gif", 0, 0, 0, fileCallback, "O2O_home");

        assertTrue(started.await(10, TimeUnit.SECONDS));
        assertTrue(ended.await(10, TimeUnit.SECONDS));
    }
}
