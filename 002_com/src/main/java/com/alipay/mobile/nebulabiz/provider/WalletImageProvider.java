/*
 * Loads images for the H5 container through the multimedia image service. The caller's
 * H5ImageListener is wrapped in a display listener and a download callback. The public methods
 * differ only in size: a fixed 180x180, a caller-given width and height, or the image's own size.
 */
package com.alipay.mobile.nebulabiz.provider;

import com.alipay.android.phone.mobilecommon.multimedia.api.MultimediaImageService;
import com.alipay.android.phone.mobilecommon.multimedia.graphics.data.CutScaleType;
import com.alipay.android.phone.mobilecommon.multimedia.graphics.load.DisplayImageOptions.Builder;
import com.alipay.mobile.h5container.api.H5ImageListener;
import com.alipay.mobile.h5container.api.H5ResInputListen;
import com.alipay.mobile.nebula.provider.H5ImageProvider;
import com.alipay.mobile.nebula.util.H5Log;
import com.alipay.mobile.nebulabiz.utils.NebulaBiz;

public class WalletImageProvider implements H5ImageProvider {
    private static final String TAG = "WalletImageProvider";

    /**
     * When z is true, i and i2 are applied as the requested width and height. When z is false,
     * they are ignored.
     */
    private void loadImageInternal(String str, int i, int i2, H5ImageListener h5ImageListener, boolean z) {
        MultimediaImageService multimediaImageService = (MultimediaImageService) NebulaBiz.getExtServiceByInterface(MultimediaImageService.class.getName());
        try {
            BitmapDisplayListener bitmapDisplayListener = new BitmapDisplayListener(this, h5ImageListener);
            Builder builder = new Builder();
            builder.displayer(bitmapDisplayListener);
            if (z) {
                builder.width(i).height(i2);
            } else {
                // -1 >>> 1 is Integer.MAX_VALUE (2147483647). Together with CutScaleType.NONE,
                // this stops the image from being cut or shrunk to a target size.
                builder.width(-1 >>> 1).height(-1 >>> 1);
                builder.imageScaleType(CutScaleType.NONE);
            }
            // A throwable from here, including one from a null service, is only logged. The
            // listener is not called from the catch.
            multimediaImageService.loadImage(str, null, builder.build(), new ImageDownloadCallback(this, str, h5ImageListener), "NebulaImage");
        } catch (Throwable th) {
            H5Log.e(TAG, "catch exception ", th);
        }
    }

    public void getImageWithByte(String str, H5ResInputListen h5ResInputListen) {
        NebulaBiz.getImageData(str, new ImageByteInputCallback(this, h5ResInputListen));
    }

    public void loadImage(String str, H5ImageListener h5ImageListener) {
        loadImageInternal(str, 180, 180, h5ImageListener, true);
    }

    public void loadImageKeepSize(String str, H5ImageListener h5ImageListener) {
        // The zero sizes are never used, because z is false.
        loadImageInternal(str, 0, 0, h5ImageListener, false);
    }

    public void loadImageWithSize(String str, int i, int i2, H5ImageListener h5ImageListener) {
        loadImageInternal(str, i, i2, h5ImageListener, true);
    }
}
