// Stand-in for the DingTalk share SDK (com.android.dingtalk.share.ddsharemodule), which no registry
// serves. An image to share: as bytes of a bitmap, a URL or a local path.
package com.android.dingtalk.share.ddsharemodule.message;

import android.graphics.Bitmap;

import java.io.ByteArrayOutputStream;

public class DDImageMessage implements DDMediaMessage.IMediaObject {
    public byte[] mImageData;
    public String mImageUrl;
    public String mImagePath;

    public DDImageMessage() {
    }

    public DDImageMessage(Bitmap bitmap) {
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 85, output);
        mImageData = output.toByteArray();
    }
}
