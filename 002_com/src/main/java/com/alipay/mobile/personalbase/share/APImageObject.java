/*
 * Wraps an image for sharing as raw JPEG bytes, a file path or a URL, at least one of which must
 * be set. serialize and unserialize copy all three fields to and from a Bundle under
 * EXTRA_IMAGE_OBJECT_* keys, and checkArgs enforces presence and size limits.
 */
package com.alipay.mobile.personalbase.share;

import android.graphics.Bitmap;
import android.os.Bundle;

import com.alipay.mobile.personalbase.log.SocialLogger;

import java.io.ByteArrayOutputStream;
import java.io.File;

public class APImageObject implements APMediaMessage.IMediaObject
{
    public byte[] imageData;
    public String imagePath;
    public String imageUrl;


    public APImageObject()
    {
    }

    public APImageObject( Bitmap bmp )
    {
        try
        {
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            // Compresses to JPEG at quality 85. If bmp is null or compression throws, the
            // exception is logged and imageData stays null, which checkArgs rejects unless a path
            // or URL is set.
            bmp.compress( Bitmap.CompressFormat.JPEG, 85, baos );
            imageData = baos.toByteArray();
            baos.close();
        }
        catch (Exception e)
        {
            SocialLogger.error("pb", e);
        }
    }

    public APImageObject( byte[] imageData )
    {
        // Stores the caller's array reference as it is, so later changes the caller makes to that
        // array show through.
        this.imageData = imageData;
    }

    @Override
    public int type()
    {
        return APMediaMessage.IMediaObject.TYPE_IMAGE;
    }

    @Override
    public void serialize( Bundle dstBundle )
    {
        dstBundle.putByteArray( ShareConstants.EXTRA_IMAGE_OBJECT_IMAGE_DATA, imageData );
        dstBundle.putString( ShareConstants.EXTRA_IMAGE_OBJECT_IMAGE_PATH, imagePath );
        dstBundle.putString( ShareConstants.EXTRA_IMAGE_OBJECT_IMAGE_URL, imageUrl );
    }

    @Override
    public void unserialize( Bundle srcBundle )
    {
        imageData = srcBundle.getByteArray( ShareConstants.EXTRA_IMAGE_OBJECT_IMAGE_DATA );
        imagePath = srcBundle.getString( ShareConstants.EXTRA_IMAGE_OBJECT_IMAGE_PATH );
        imageUrl = srcBundle.getString( ShareConstants.EXTRA_IMAGE_OBJECT_IMAGE_URL );
    }

    @Override
    public boolean checkArgs()
    {
        int imageLength = 0;
        boolean isimageEmpty = true;
        // 图片数据最大 10MB，路径和URL最长 10240 个字符
        if (((imageData == null || imageData.length == 0)
                && (imagePath == null || imagePath.length() == 0)
                && (imageUrl == null || imageUrl.length() == 0))
                || (imageData != null && imageData.length > 10485760)
                || (imagePath != null && imagePath.length() > 10240)) {
            return false;
        } else if (imagePath != null && imagePath.length() != 0) {
            isimageEmpty = false;
            File imageFile = new File(imagePath);
            if (imageFile.exists()) { // 图片的大小用文件大小，而非图片的像素大小来判定
                // A path to a missing file leaves imageLength at 0 and passes; only an existing
                // file larger than 10485760 bytes is rejected below.
                imageLength = (int) imageFile.length();
            }
        }

        if (!isimageEmpty) {
            if (imageLength > 10485760) {
                return false;
            }
        }

        // The URL length is checked last, and only when a URL is set.
        if (imageUrl != null && (imageUrl.length() > 10240)) {
            return false;
        }
        return true;
    }

    public void setImagePath(String imagePath){
        this.imagePath = imagePath;
    }
}
