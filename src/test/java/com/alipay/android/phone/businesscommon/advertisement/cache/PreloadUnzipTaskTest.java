package com.alipay.android.phone.businesscommon.advertisement.cache;

import static org.junit.Assert.assertEquals;

import com.alipay.android.phone.mobilecommon.multimedia.file.data.APFileDownloadRsp;
import com.alipay.android.phone.mobilecommon.multimedia.file.data.APFileReq;
import com.eg.android.AlipayGphone.Boot;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * A preloaded Lottie package is unzipped into the ad cache; a download cut short is not cached, so
 * the next complete download of it fills the cache.
 */
@RunWith(RobolectricTestRunner.class)
public class PreloadUnzipTaskTest {
    @Test
    public void aCutShortDownloadLeavesRoomForTheNextCompleteOne() throws Exception {
        Boot.program();
        StringBuilder json = new StringBuilder();
        for (int i = 0; json.length() < 20000; i++) {
            json.append("{\"frame\":").append(i * 7919 % 1009).append('}');
        }
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        ZipOutputStream zip = new ZipOutputStream(bytes);
        zip.putNextEntry(new ZipEntry("lottie.json"));
        zip.write(json.toString().getBytes("UTF-8"));
        zip.close();
        byte[] whole = bytes.toByteArray();

        String cloudId = "https://cdn.example/ad/banner.zip";
        unzip(cloudId, Arrays.copyOf(whole, whole.length / 2));
        unzip(cloudId, whole);

        File cached = new File(LottieCacheUtil.getLottieZipFile(cloudId), "lottie.json");
        assertEquals(json.toString(), new String(Files.readAllBytes(cached.toPath()), "UTF-8"));
    }

    private static void unzip(String cloudId, byte[] download) throws Exception {
        File saved = File.createTempFile("preload", ".zip");
        FileOutputStream out = new FileOutputStream(saved);
        out.write(download);
        out.close();
        APFileReq req = new APFileReq();
        req.setCloudId(cloudId);
        req.setSavePath(saved.getAbsolutePath());
        APFileDownloadRsp rsp = new APFileDownloadRsp();
        rsp.setRetCode(0);
        rsp.setFileReq(req);
        new PreloadUnzipTask(null, rsp).run();
    }
}
