package com.alipay.mobile.framework.service.common.impl;

import static org.junit.Assert.assertArrayEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.alipay.mobile.about.service.UpgradeSilentManager;
import com.alipay.mobile.about.service.UpdatePackageManager;
import com.eg.android.AlipayGphone.Boot;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.math.BigInteger;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.security.MessageDigest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * The upgrade's silent download fetches the offered package through the silent download service
 * and saves it where the upgrade looks for it.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SilentDownloadTest {
    @Test
    public void theOfferedPackageIsKeptForTheUpgrade() throws Exception {
        Boot.program();
        final byte[] apk = "upgrade package".getBytes("UTF-8");
        HttpServer server = HttpServer.create(new InetSocketAddress("localhost", 0), 0);
        server.createContext("/upgrade.apk", new HttpHandler() {
            public void handle(HttpExchange exchange) throws IOException {
                exchange.sendResponseHeaders(200, apk.length);
                exchange.getResponseBody().write(apk);
                exchange.close();
            }
        });
        server.start();
        String md5 = String.format("%032x", new BigInteger(1, MessageDigest.getInstance("MD5").digest(apk)));
        UpgradeSilentManager.startSilentDownload("http://localhost:" + server.getAddress().getPort() + "/upgrade.apk", "99.0.0", md5);
        File kept = new File(UpdatePackageManager.getInstance().getUpgradeApkFilePath("99.0.0"));
        for (int i = 0; i < 200 && kept.length() != apk.length; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        server.stop(0);
        assertArrayEquals(apk, Files.readAllBytes(kept.toPath()));
    }
}
