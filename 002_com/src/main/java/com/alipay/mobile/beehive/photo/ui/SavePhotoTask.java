package com.alipay.mobile.beehive.photo.ui;

import android.graphics.Bitmap;
import android.os.Bundle;

import com.alipay.mobile.beehive.photo.util.PhotoUtil;

import java.io.File;

/**
 * the handler that save photo after edit done
 *  
 */
final class SavePhotoTask implements Runnable {
    final PhotoEditActivity activity;// the host                    
    final Bitmap bitmap;// the bitmap to save    
    final Bundle extras;// the extra        
    final String savePath;// the save path in the parameter

    SavePhotoTask(PhotoEditActivity editActivity, Bundle bundle, String savePath, Bitmap bitmap) {
        this.activity = editActivity;
        this.extras = bundle;
        this.savePath = savePath;// the save path
        this.bitmap = bitmap;
    }

    /**
     * The path is put in extras before saving. The finally block dismisses the progress dialog and
     * posts the finish even when savePhoto throws, so the dialog is not left showing.
     */
    public final void run() {// save the photo, then notify the edit finish
        try {
            this.extras.putString("savePath", this.savePath);

            File saveFile = new File(this.savePath);
            PhotoUtil.savePhoto(this.bitmap, saveFile);
        } finally {
            this.activity.dismissProgressDialog();
            this.activity.postNotifyEditFinish(this.bitmap, this.extras);
        } 
    }
}
