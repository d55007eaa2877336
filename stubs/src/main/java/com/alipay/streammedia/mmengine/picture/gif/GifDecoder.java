// Stand-in for the maker's native gif decoder (its native library is not served by any public
// registry). Only the members the project calls; it decodes through android.graphics.Movie and
// plays the gif in steps of FRAME_DELAY milliseconds. Result code 0: frame drawn; 100: loops done;
// ONLY_ONE_FRAME_IN_GIF: a still gif, drawn once.
package com.alipay.streammedia.mmengine.picture.gif;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Movie;

import com.alipay.streammedia.mmengine.MMNativeException;

import tv.danmaku.ijk.media.player.IjkLibLoader;

public class GifDecoder {

    private static final int FRAME_DELAY = 100;

    private Movie movie;
    private final int loopCount;
    private int loop;
    private int time;
    private int frameIndex;

    private GifDecoder(Movie movie, int loopCount) {
        this.movie = movie;
        this.loopCount = loopCount;
    }

    /** Movie needs no native library of its own, so nothing is loaded. */
    public static void loadLibrariesOnce(IjkLibLoader loader) {
    }

    /** loopCount of zero or less plays the gif without end; the buffer size is not used by Movie. */
    public static GifDecoder generateGifDecoder(String path, int bufferSize, int loopCount) throws MMNativeException {
        Movie movie = Movie.decodeFile(path);
        if (movie == null) {
            throw new MMNativeException(MMNativeException.NativeExceptionCode.DECODE_FAILED);
        }
        return new GifDecoder(movie, loopCount);
    }

    public int getWidth() {
        return movie.width();
    }

    public int getHeight() {
        return movie.height();
    }

    public synchronized GifParseResult renderNextFrame(Bitmap bitmap) {
        if (movie == null) {
            return null;
        }
        int duration = movie.duration();
        if (duration > 0 && time >= duration) {
            loop++;
            if (loopCount > 0 && loop >= loopCount) {
                return new GifParseResult(100, 0, frameIndex);
            }
            time = 0;
            frameIndex = 0;
        }
        bitmap.eraseColor(Color.TRANSPARENT);
        movie.setTime(time);
        movie.draw(new Canvas(bitmap), 0, 0);
        if (duration <= 0) {
            return new GifParseResult(MMNativeException.NativeExceptionCode.ONLY_ONE_FRAME_IN_GIF.getIndex(), 0, 0);
        }
        GifParseResult res = new GifParseResult(0, FRAME_DELAY, frameIndex);
        time += FRAME_DELAY;
        frameIndex++;
        return res;
    }

    public synchronized void release() {
        movie = null;
    }
}
