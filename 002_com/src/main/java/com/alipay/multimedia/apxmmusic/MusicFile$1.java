/*
 * A Runnable that acts only when the owning MusicFile's mStatus equals 200. In that case it
 * deletes the cache file and a sibling file named by appending ".bitmap" to the cache path, each
 * only if it exists. Each delete runs through AliAspectCenter's around-advice, using a closure
 * class and a static join point prepared once in the static initializer. Any throwable is caught
 * and logged. For any other status, only a log line is written.
 */
package com.alipay.multimedia.apxmmusic;

import com.alipay.mobile.aspect.AliAspectCenter;
import com.alipay.multimedia.common.logging.MLog;

import java.io.File;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

class MusicFile$1 implements Runnable {
    private static /* synthetic */ JoinPoint.StaticPart ajc$tjp_0;
    private static /* synthetic */ JoinPoint.StaticPart ajc$tjp_1;
    final /* synthetic */ MusicFile musicFile;

    static {
        // The join point static parts must exist before run builds join points from them.
        ajc$preClinit();
    }

    MusicFile$1(MusicFile musicFile2) {
        this.musicFile = musicFile2;
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("MusicFile.java", MusicFile$1.class);
        ajc$tjp_0 = factory.makeSJP("method-call", factory.makeMethodSig("1", "delete", "java.io.File", "", "", "", "boolean"), 998);
        ajc$tjp_1 = factory.makeSJP("method-call", factory.makeMethodSig("1", "delete", "java.io.File", "", "", "", "boolean"), 1001);
    }

    /**
     * The closures call back into these bodies to perform the File.delete once the advice
     * proceeds.
     */
    static final boolean delete_aroundBody0(MusicFile$1 musicFile$1, File cacheFile, JoinPoint joinPoint) {
        return cacheFile.delete();
    }

    static final boolean delete_aroundBody2(MusicFile$1 musicFile$1, File cacheBitmapFile, JoinPoint joinPoint) {
        return cacheBitmapFile.delete();
    }

    public void run() {
        String str = "onError delete cache file";
        if (this.musicFile.mStatus == 200) {
            String tag = "MusicFile";
            try {
                MLog.i(tag, str + this);
                String cachePath = this.musicFile.getCachePath();
                // For a cache path such as /x/song.mp3, this gives /x/song.mp3.bitmap.
                String cacheBitmapPath = cachePath + ".bitmap";
                File cacheFile = new File(cachePath);
                File cacheBitmapFile = new File(cacheBitmapPath);
                if (cacheFile.exists()) {
                    // The boxed result is converted back to boolean but is not used further.
                    Conversions.booleanValue(AliAspectCenter.aspectOf().doAspect(new MusicFile$1$AjcClosure1(new Object[]{this, cacheFile, Factory.makeJP(ajc$tjp_0, this, cacheFile)}).linkClosureAndJoinPoint(4112)));
                }
                if (cacheBitmapFile.exists()) {
                    Conversions.booleanValue(AliAspectCenter.aspectOf().doAspect(new MusicFile$1$AjcClosure3(new Object[]{this, cacheBitmapFile, Factory.makeJP(ajc$tjp_1, this, cacheBitmapFile)}).linkClosureAndJoinPoint(4112)));
                }
            } catch (Throwable e) {
                MLog.e("MusicFile", "onError.e=" + e);
            }
        } else {
            MLog.i("MusicFile", "onError but code is not 200, so donot delete temp cache.");
        }
    }
}
