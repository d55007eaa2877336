/*
 * Loads a recorded run of camera preview frames from a binary file into memory and hands them out
 * by elapsed time. read() opens the file, reads a header through readMetaData, then reads that
 * many fixed-size frames through readFrames. getFrameAtTime maps a time in milliseconds to one of
 * those frames. Call read() before getFrameAtTime. destroy() drops the frames, after which
 * getFrameAtTime returns null again.
 */
package com.alipay.mobile.scan.arplatform.app.autotest;

import com.alipay.mobile.scan.arplatform.Logger;

import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class CameraFrameReader {
    public static final String TAG = "CameraFrameReader";
    private int previewWidth;
    private int previewHeight;
    private long duration;
    private int frameCount;
    private List<byte[]> frames;
    private String path;

    private void readFrames(DataInputStream dataInputStream) throws IOException {
        frames = new ArrayList();
        byte[] frame = null;
        for (int i = 0; i < frameCount; i++) {
            Logger.d(TAG, "Read # " + i + " frame");
            // Each frame is width*height*3/2 bytes, so a 640x480 preview gives 460800 bytes per
            // frame; readFully throws EOFException if the file ends early.
            frame = new byte[previewWidth * previewHeight * 3 / 2];
            dataInputStream.readFully(frame, 0, frame.length);
            frames.add(frame);
        }
    }

    /**
     * The header is three ints then a long, 20 bytes in all, and must be read first because
     * readFrames sizes and counts frames from these fields.
     */
    private void readMetaData(DataInputStream dataInputStream) throws IOException {
        previewWidth = dataInputStream.readInt();
        previewHeight = dataInputStream.readInt();
        frameCount = dataInputStream.readInt();
        duration = dataInputStream.readLong();
    }

    public void destroy() {
        this.frames = null;
    }

    public void dump() {
        File file = new File(path);
        String fileName = file.getName();
        StringBuilder sb = new StringBuilder();
        sb.append("Start dumping file info!");
        sb.append("\nFile name: " + fileName);
        sb.append("\nPreview width: " + previewWidth);
        sb.append("\nPreview height: " + previewHeight);
        sb.append("\nFrame count: " + frameCount);
        sb.append("\nDuration: " + duration);
        Logger.d(TAG, sb.toString());
    }

    public long getDuration() {
        return duration;
    }

    public byte[] getFrameAtTime(long time) {
        byte[] frame = null;
        if (frames == null) {
            Logger.d(TAG, "getFrameAtTime: not yet prepared!");
        } else {
            // The cast applies before dividing, so one frame covers each 1000 ms: time 2500 gives
            // index 2, and times past the end clamp to the last frame.
            int index = (int) time / 1000;
            index = Math.max(0, index);
            index = Math.min(index, frameCount - 1);
            frame = frames.get(index);
        }
        return frame;
    }

    public int getFrameCount() {
        return frameCount;
    }

    public int getPreviewHeight() {
        return previewHeight;
    }

    public int getPreviewWidth() {
        return previewWidth;
    }

    public void read(String filePath) {
        path = filePath;
        long start = System.currentTimeMillis();
        DataInputStream dataInputStream = null;
        try {
            dataInputStream = new DataInputStream(new FileInputStream(filePath));
            readMetaData(dataInputStream);
            readFrames(dataInputStream);
            long end = System.currentTimeMillis();
            long cost = end - start;
            Logger.d(TAG, "Read " + frameCount + " frames cost " + cost + "ms");
        } catch (IOException e) {
            // Clearing frames and frameCount makes getFrameAtTime report "not yet prepared";
            // width, height and duration keep whatever the header had set.
            Logger.e(TAG, "Failed to read file", e);
            frames = null;
            frameCount = 0;
        } finally {
            // dataInputStream stays null when the FileInputStream constructor itself fails, so
            // close runs only on a stream that was opened.
            if (dataInputStream != null) {
                try {
                    dataInputStream.close();
                } catch (IOException e) {
                    Logger.e(TAG, "Failed to close stream", e);
                }
            }
        }
    }
}
