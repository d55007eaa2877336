package com.alipay.mobile.rome.pushservice.tts;

import android.content.Context;

import com.alipay.mobile.common.logging.api.LoggerFactory;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;

/**
 * Merges the MP3 clips of a speech text into one file, as SoundFileMerger does for AMR. MP3 frames
 * carry no file header, so the clips are written back to back as they are.
 */
final class AppHealthForegroundJob {

    private static final String ttsMp3Dir = "tts" + File.separator + "mp3";

    private static final Map<String, String> clipNames = new HashMap<String, String>();

    static {
        clipNames.put("C", "tts_cash");
        clipNames.put("P", "tts_coupon");
        clipNames.put("M", "tts_mobiledata");
        clipNames.put("V", "tts_voucher");
        clipNames.put("R", "tts_reward");
        clipNames.put("B", "tts_success");
        clipNames.put("K", "tts_lorrezo_daibo");
        String digits = "零一二三四五六七八九";
        for (int i = 0; i < digits.length(); i++) {
            clipNames.put(String.valueOf(digits.charAt(i)), "tts_" + i);
        }
        clipNames.put("点", "tts_dot");
        clipNames.put("十", "tts_ten");
        clipNames.put("百", "tts_hundred");
        clipNames.put("千", "tts_thousand");
        clipNames.put("万", "tts_ten_thousand");
        clipNames.put("亿", "tts_ten_million");
        clipNames.put("元", "tts_yuan");
    }

    private final Context context;

    private final String message;

    AppHealthForegroundJob(Context context, String message) {
        this.context = context;
        this.message = message;
    }

    /**
     * Writes the merged clips to the app cache; returns null when no clip could be read.
     */
    final File saveMerged() throws IOException {
        File dir = new File(context.getCacheDir(), "mediaCache");
        if (!dir.exists() && !dir.mkdirs()) {
            LoggerFactory.getTraceLogger().error("SoundFileMerge", "path not exist but fail to create: " + dir);
        }
        File mergedFile = new File(dir, "yuyingmp3.mp3");
        boolean written = false;
        BufferedOutputStream bos = new BufferedOutputStream(new FileOutputStream(mergedFile));
        try {
            byte[] b = new byte[2048];
            for (int i = 0; i < message.length(); i++) {
                String name = clipNames.get(String.valueOf(message.charAt(i)));
                if (name == null) {
                    LoggerFactory.getTraceLogger().error("SoundFileMerge", "no clip for: " + message.charAt(i));
                    continue;
                }
                InputStream in = null;
                try {
                    in = context.getAssets().open(ttsMp3Dir + File.separator + name + ".mp3");
                    int n;
                    while ((n = in.read(b)) != -1) {
                        bos.write(b, 0, n);
                    }
                    written = true;
                } catch (IOException e) {
                    LoggerFactory.getTraceLogger().error("SoundFileMerge", e);
                } finally {
                    if (in != null) {
                        in.close();
                    }
                }
            }
        } finally {
            bos.close();
        }
        return written ? mergedFile : null;
    }
}
