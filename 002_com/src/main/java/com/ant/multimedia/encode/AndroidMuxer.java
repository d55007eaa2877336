package com.ant.multimedia.encode;

import android.media.MediaMuxer;

import java.io.IOException;

/**
 * Writes the encoded tracks of a recording into an MP4 file, through the platform's MediaMuxer.
 */
public class AndroidMuxer {
    private final MediaMuxer muxer;

    private AndroidMuxer(String outputPath) throws IOException {
        this.muxer = new MediaMuxer(outputPath, MediaMuxer.OutputFormat.MUXER_OUTPUT_MPEG_4);
    }

    /** A muxer writing to the file at the path. */
    public static AndroidMuxer create(String outputPath) throws IOException {
        return new AndroidMuxer(outputPath);
    }
}
