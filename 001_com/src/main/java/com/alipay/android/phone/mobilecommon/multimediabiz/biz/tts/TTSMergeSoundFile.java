/*
 * Builds one audio stream for an announcement by mapping each character of a string to a bundled
 * mp3 in the mmtts asset folder and chaining the opened streams end to end. The constructor does
 * all the merging, so a new instance already holds the chain in totalStream. getFile then writes
 * that chain to the shared disk cache under a fixed key and returns the cached file.
 */
package com.alipay.android.phone.mobilecommon.multimediabiz.biz.tts;

import android.content.Context;
import android.content.res.AssetManager;

import com.alipay.android.phone.mobilecommon.multimediabiz.biz.cache.CacheContext;
import com.alipay.android.phone.mobilecommon.multimediabiz.biz.utils.Logger;
import com.alipay.diskcache.DiskCache;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.SequenceInputStream;
import java.util.HashMap;
import java.util.Map;

public class TTSMergeSoundFile {
    private static final Logger mLogger = Logger.getLogger("TTS");
    private static final String TTS_PATH = "mmtts";
    private static final String TAG = "TTS";
    public static final String TTS_MERGED_FILE_KEY = "tts_tmp_merged_file";
    /**
     * Static and shared by every instance; each construction puts the same entries again. The keys
     * are R, D and T for the phrase clips and single Chinese characters for digits, the decimal
     * point, units and currency.
     */
    static Map<String, String> SOUND_FILE_MAP = new HashMap<String, String>();
    Context context = null;
    InputStream totalStream = null;

    public TTSMergeSoundFile(Context context, String who) {
        this.context = context;
        this.merge(who);
    }

    private void merge(String who) {

        SOUND_FILE_MAP.put("R", "mm_transferred_to_your_account.mp3");//转账成功
        SOUND_FILE_MAP.put("D", "mm_transferred_to_your_account_default.mp3");
        SOUND_FILE_MAP.put("T", "mm_payment.mp3");//支付成功
        SOUND_FILE_MAP.put("零", "mm_tts_0.mp3");
        SOUND_FILE_MAP.put("一", "mm_tts_1.mp3");
        SOUND_FILE_MAP.put("二", "mm_tts_2.mp3");
        SOUND_FILE_MAP.put("三", "mm_tts_3.mp3");
        SOUND_FILE_MAP.put("四", "mm_tts_4.mp3");
        SOUND_FILE_MAP.put("五", "mm_tts_5.mp3");
        SOUND_FILE_MAP.put("六", "mm_tts_6.mp3");
        SOUND_FILE_MAP.put("七", "mm_tts_7.mp3");
        SOUND_FILE_MAP.put("八", "mm_tts_8.mp3");
        SOUND_FILE_MAP.put("九", "mm_tts_9.mp3");

        SOUND_FILE_MAP.put("点", "mm_tts_dot.mp3");
        SOUND_FILE_MAP.put("十", "mm_tts_ten.mp3");
        SOUND_FILE_MAP.put("百", "mm_tts_hundred.mp3");
        SOUND_FILE_MAP.put("千", "mm_tts_thousand.mp3");
        SOUND_FILE_MAP.put("万", "mm_tts_ten_thousand.mp3");
        SOUND_FILE_MAP.put("亿", "mm_tts_ten_million.mp3");
        SOUND_FILE_MAP.put("元", "mm_tts_yuan.mp3");

        // Each character of who is one lookup key, so "T五元" opens mm_payment.mp3, mm_tts_5.mp3 and
        // mm_tts_yuan.mp3 in that order. A character with no mapping makes the path end in "null";
        // if that open throws IOException, the character is logged and skipped and the rest still
        // merge.
        for(int index = 0; index < who.length(); index++) {
            try {
                char c = who.charAt(index);
                String name = TTS_PATH + File.separator + SOUND_FILE_MAP.get(c + "");
                InputStream in = getSoudFile(name);
                mergeInputStream(in);
            } catch (IOException e) {
                mLogger.e("merge exception:" + e.getMessage());
            }
        }
    }

    /**
     * Returns null when no asset opened. Otherwise it saves totalStream under TTS_MERGED_FILE_KEY
     * tagged with bizType, calls update with 2048 and builds a File from the cache path; any
     * failure is logged and returns null.
     */
    public File getFile(String bizType) {
        if (totalStream == null) {
            return null;
        }
        File fileToPlay = null;
        try {
            DiskCache mDiskCache = CacheContext.get().getDiskCache();
            mDiskCache.save(TTS_MERGED_FILE_KEY, totalStream,bizType);
            mDiskCache.update(TTS_MERGED_FILE_KEY, 2048);
            fileToPlay = new File(mDiskCache.getPath(TTS_MERGED_FILE_KEY));
        } catch (Throwable e) {
            mLogger.e("save file exception=" + e.getMessage());
        }
        return fileToPlay;
    }

    public InputStream getSoudFile(String fileName) throws IOException {
        AssetManager assets = context.getAssets();
        return assets.open(fileName);
    }

    /**
     * The first stream becomes totalStream, and each later one is appended by wrapping the current
     * chain in a SequenceInputStream. Reading therefore yields the assets in merge order, each
     * read to its end before the next starts.
     */
    public void mergeInputStream(InputStream in) {
        if (totalStream == null) {
            totalStream = new BufferedInputStream(in);
        } else {
            totalStream = new SequenceInputStream(totalStream, new BufferedInputStream(in));
        }
    }
}
