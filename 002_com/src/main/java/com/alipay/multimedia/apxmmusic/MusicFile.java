package com.alipay.multimedia.apxmmusic;

import java.io.File;

import org.aspectj.lang.JoinPoint;

/**
 * A music file that the player caches on local storage. mStatus holds the status code of the
 * load; MusicFile$1 removes the cache file and its ".bitmap" companion after an error, and only
 * when that code is 200.
 */
public class MusicFile {
    int mStatus;
    private final String mCachePath;

    public MusicFile(String cachePath) {
        this.mCachePath = cachePath;
    }

    /**
     * Path of the local cache file of this music.
     */
    public String getCachePath() {
        return this.mCachePath;
    }

    /**
     * Plain delete bodies of this class's File.delete calls, which the aspect runs when it
     * proceeds (see MusicFile$AjcClosure1 to 11); the owner and join point are unused.
     */
    static final boolean delete_aroundBody0(MusicFile musicFile, File file, JoinPoint joinPoint) {
        return file.delete();
    }

    static final boolean delete_aroundBody2(MusicFile musicFile, File file, JoinPoint joinPoint) {
        return file.delete();
    }

    static final boolean delete_aroundBody4(MusicFile musicFile, File file, JoinPoint joinPoint) {
        return file.delete();
    }

    static final boolean delete_aroundBody6(MusicFile musicFile, File file, JoinPoint joinPoint) {
        return file.delete();
    }

    static final boolean delete_aroundBody8(MusicFile musicFile, File file, JoinPoint joinPoint) {
        return file.delete();
    }

    static final boolean delete_aroundBody10(MusicFile musicFile, File file, JoinPoint joinPoint) {
        return file.delete();
    }
}
