/*
 * Saves the current OpenGL framebuffer as a JPEG and offers external-storage checks. saveFrame
 * reads width×height pixels with glReadPixels into a direct buffer, reorders the rows so the image
 * is upright, copies the buffer into an ARGB_8888 bitmap and compresses it at quality 90 to the
 * given file. It needs a thread with a current GL context. saveDir holds a default output
 * directory chosen once, when the class loads.
 */
package com.alipay.android.phone.device;

import android.graphics.Bitmap;
import android.opengl.GLES20;
import android.os.Environment;
import android.os.StatFs;

import com.alipay.multimedia.gles.GlUtil;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public final class ScreenCapture
{
    private static final String externalRoot;
    public static String saveDir;
    
    static {
        // Prefers the Camera folder inside the public DCIM directory and falls back to <external
        // root>/alipay/multimedia when DCIM is null.
        externalRoot = Environment.getExternalStorageDirectory().getAbsolutePath();
        ScreenCapture.saveDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM).getAbsolutePath();
        final File externalStoragePublicDirectory = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM);
        if (externalStoragePublicDirectory != null) {
            ScreenCapture.saveDir = externalStoragePublicDirectory.getAbsolutePath() + File.separator + "Camera";
        }
        else {
            ScreenCapture.saveDir = ScreenCapture.externalRoot + File.separator + "alipay" + File.separator + "multimedia";
        }
    }
    
    public static void saveFrame(final File file, final int width, final int height) {
        final String path = file.toString();
        // Four bytes per pixel, allocated on every call; for 720x1280 that is 3,686,400 bytes.
        final ByteBuffer buffer = ByteBuffer.allocateDirect(width * height * 4);
        buffer.order(ByteOrder.LITTLE_ENDIAN);
        GLES20.glReadPixels(0, 0, width, height, 6408, 5121, buffer);
        GlUtil.checkGlError("glReadPixels");
        buffer.rewind();
        final long currentTimeMillis = System.currentTimeMillis();
        final byte[] row = new byte[width * 4];
        // Flip the image vertically, GL rows start at the bottom
        for (int i = 0; i < height / 2; ++i) {
            buffer.get(row);
            System.arraycopy(buffer.array(), buffer.limit() - buffer.position(), buffer.array(), buffer.position() - width * 4, width * 4);
            System.arraycopy(row, 0, buffer.array(), buffer.limit() - buffer.position(), width * 4);
        }
        buffer.rewind();
        Ant3DLog.infoWithPrefix("FileUtils", new StringBuilder("reverseBuf took ").append(System.currentTimeMillis() - currentTimeMillis).append("ms").toString());
        BufferedOutputStream bufferedOutputStream = null;
        try {
            bufferedOutputStream = new BufferedOutputStream(new FileOutputStream(path));
            // copyPixelsFromBuffer copies bytes in order starting at the buffer's current
            // position, which is why the buffer is rewound above. The bitmap is recycled right
            // after compressing to free its pixel memory.
            final Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            bitmap.copyPixelsFromBuffer(buffer);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, bufferedOutputStream);
            bitmap.recycle();
        }
        catch (FileNotFoundException ex) {
            Ant3DLog.errorWithThrowable("FileUtils", "bg saveFrame: ", ex);
        }
        finally {
            if (bufferedOutputStream != null) {
                try {
                    bufferedOutputStream.close();
                }
                catch (IOException ex2) {
                    Ant3DLog.errorWithThrowable("FileUtils", "saveFrame exception", ex2);
                }
            }
        }
        Ant3DLog.infoWithPrefix("FileUtils", new StringBuilder("Saved ").append(width).append("x").append(height).append(" frame as '").append(path).append("'").toString());
    }
    
    /**
     * Returns true only when external storage is mounted and more than 30 MB remain after setting
     * aside 4 blocks. For example, 4096-byte blocks with 10,000 available give 4096*9996 =
     * 40,943,616 bytes, which is above 31,457,280, so the result is true. The long cast keeps the
     * product from overflowing int.
     */
    public static boolean hasFreeSpace() {
        boolean b = false;
        if (isSdcardMounted()) {
            final StatFs statFs = new StatFs(new File(Environment.getExternalStorageDirectory().getPath()).getPath());
            if (30L * 1024 * 1024 < statFs.getBlockSize() * ((long) statFs.getAvailableBlocks() - 4)) {
                b = true;
            }
        }
        return b;
    }
    
    /**
     * Compares the storage state with the "mounted" string; any exception from the query is logged
     * and reported as not mounted.
     */
    public static boolean isSdcardMounted() {
        boolean equals = false;
        try {
            equals = Environment.getExternalStorageState().equals("mounted");
        }
        catch (Exception ex) {
            Ant3DLog.errorWithThrowable("FileUtils", "sdcardAvailable exp:", ex);
        }
        return equals;
    }
}
