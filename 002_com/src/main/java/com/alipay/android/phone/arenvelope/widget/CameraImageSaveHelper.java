/*
 * Writes a bitmap as a quality-100 JPEG into the public DCIM/Camera folder and chooses its file
 * name. saveFile creates the folder if needed, takes a name from generateCameraName, and removes
 * the file again if compression or flushing throws. generateCameraName uses the caller's name,
 * adds a millisecond suffix on a clash, and falls back to an IMG timestamp name when no usable
 * name is given.
 */
package com.alipay.android.phone.arenvelope.widget;

import android.graphics.Bitmap;
import android.os.Environment;
import android.text.TextUtils;

import com.alipay.mobile.common.logging.api.LoggerFactory;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class CameraImageSaveHelper {

    private static final String POSTFIX_JPG = ".jpg";
    private static final String PREFIX_IMG = "IMG";
    private static final String TIME_STAMP_NAME = "_yyyyMMdd_HHmmss";
    /**
     * Computed once when the class loads, from the external storage public DCIM path.
     */
    public static final String DCIM = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM).toString();
    public static final String DIRECTORY = DCIM + "/Camera";

    public static File saveFile(Bitmap bm, String fileName) throws IOException {
        File dirs = new File(DIRECTORY);
        if (!dirs.exists()) {
            // The folder must exist before the FileOutputStream below can open a file in it.
            dirs.mkdirs();
        }
        String imageFileName = generateCameraName(fileName);
        LoggerFactory.getTraceLogger().debug("CameraImageSaveHelper", "savefileName:" + imageFileName);
        File myCaptureFile = new File(DIRECTORY + "/" + imageFileName);
        BufferedOutputStream bos = new BufferedOutputStream(new FileOutputStream(myCaptureFile));
        // The finally block always closes the stream; if compress or flush threw, saved is still
        // false, so the partial file is deleted and the exception still propagates.
        boolean saved = false;
        try {
            bm.compress(Bitmap.CompressFormat.JPEG, 100, bos);
            bos.flush();
            saved = true;
        } finally {
            bos.close();
            if (!saved) {
                myCaptureFile.delete();
            }
        }
        return myCaptureFile;

    }

    public static String generateCameraName(String fileName) {
        String imageFileName = "";
        // Null, empty and whitespace-only names all take the timestamp branch.
        if (!TextUtils.isEmpty(fileName) && !TextUtils.isEmpty(fileName.trim())) {
            imageFileName = fileName;
            File file = new File(DIRECTORY + "/" + imageFileName + POSTFIX_JPG);
            if (file.exists()) {
                // Only one clash check is made: with photo.jpg present and the clock at 12345 ms
                // the name becomes photo12345.jpg, and that name itself is not checked again.
                imageFileName = imageFileName + System.currentTimeMillis();
            }
            imageFileName = imageFileName + POSTFIX_JPG;
            LoggerFactory.getTraceLogger().debug("CameraImageSaveHelper", "filename:" + imageFileName);
        } else {
            SimpleDateFormat timeStampFormat = new SimpleDateFormat(
                    TIME_STAMP_NAME);
            // Produces IMG_yyyyMMdd_HHmmss.jpg in the default locale; two saves within the same
            // second get the same name.
            String timeStamp = timeStampFormat.format(new Date(System.currentTimeMillis()));
            imageFileName = PREFIX_IMG + timeStamp + POSTFIX_JPG;
        }
        return imageFileName;
    }
}
