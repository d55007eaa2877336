/*
 * Holds an image for sharing in one of three forms: raw bytes, a local file path or a URL. The
 * Bitmap constructor encodes the image into JPEG bytes. checkArgs requires at least one non-empty
 * form and enforces size limits on each. serialize and unserialize copy the three fields to and
 * from a Bundle under matching keys.
 */
package com.alipay.mobile.personalbase.share;

import android.graphics.Bitmap;
import android.os.Bundle;

import com.alipay.mobile.personalbase.log.SocialLogger;

import java.io.ByteArrayOutputStream;
import java.io.File;

/**
 * 图片数据对象，包含实际的图片数据以及简单的媒体对象信息。
 *
 */
public class APImageObject implements APMediaMessage.IMediaObject {

    /**
     * 图片真实数据内容
     */
    public byte[] imageData;

    /**
     * 图片在用户手机上的路径，以路径作为图片的唯一标示
     */
    public String imagePath;

    /**
     * 图片的url
     */
    public String imageUrl;

    public APImageObject() {
    }

    /**
     * Encodes as JPEG at quality 85; if compression throws, including for a null bitmap, the error
     * is logged and imageData stays null.
     */
    public APImageObject(Bitmap bm) {
        try {
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            bm.compress(Bitmap.CompressFormat.JPEG, 85, baos);
            imageData = baos.toByteArray();
            baos.close();
        } catch (Exception e) {
            SocialLogger.error("pb", e);
        }
    }

    /**
     * Stores the array reference without copying, so later changes made by the caller show
     * through.
     */
    public APImageObject(byte[] data) {
        this.imageData = data;
    }

    /*
     * @see com.alipay.mobile.personalbase.share.APMediaMessage.IMediaObject#checkArgs()
     * @hide
     */
    public boolean checkArgs() {
        int length = 0;
        if (imageData != null) {
            length = imageData.length;
        }
        // Rejects only when all three sources are null or empty; for example, empty bytes plus a
        // path of "a.jpg" passes this step.
        if ((imageData == null || length == 0) && (imagePath == null || imagePath.length() == 0)
                && (imageUrl == null || imageUrl.length() == 0)) {
            return false;
        }
        // 10485760 is 10 × 1024 × 1024, so raw data above 10 MiB fails.
        if (imageData != null && imageData.length > 10485760) {
            return false;
        }
        if (imagePath != null && imagePath.length() > 10240) {
            return false;
        }
        if (imagePath != null) {
            String path = imagePath;
            int size = 0;
            // A missing file counts as size 0, so a path to a non-existent file passes the size
            // check.
            if (imagePath != null && path.length() != 0) {
                File file = new File(path);
                if (file.exists()) {
                    size = (int) file.length();
                }
            }

            if (size > 10485760) {
                return false;
            }
        }
        if (imageUrl != null && imageUrl.length() > 10240) {
            return false;
        }
        return true;
    }

    /*
     * @see com.alipay.mobile.personalbase.share.APMediaMessage.IMediaObject#serialize(android.os.Bundle)
     * @hide
     */
    public void serialize(Bundle bundle) {
        bundle.putByteArray(ShareConstants.EXTRA_IMAGE_OBJECT_IMAGE_DATA, imageData);
        bundle.putString(ShareConstants.EXTRA_IMAGE_OBJECT_IMAGE_PATH, imagePath);
        bundle.putString(ShareConstants.EXTRA_IMAGE_OBJECT_IMAGE_URL, imageUrl);
    }

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }

    /*
     * @see com.alipay.mobile.personalbase.share.APMediaMessage.IMediaObject#type()
     * @hide
     */
    public int type() {
        return 14;
    }

    /*
     * @see com.alipay.mobile.personalbase.share.APMediaMessage.IMediaObject#unserialize(android.os.Bundle)
     * @hide
     */
    public void unserialize(Bundle bundle) {
        imageData = bundle.getByteArray(ShareConstants.EXTRA_IMAGE_OBJECT_IMAGE_DATA);
        imagePath = bundle.getString(ShareConstants.EXTRA_IMAGE_OBJECT_IMAGE_PATH);
        imageUrl = bundle.getString(ShareConstants.EXTRA_IMAGE_OBJECT_IMAGE_URL);
    }
}
