/*
 * Loads images for H5 pages through MultimediaImageService. The three public entry points differ
 * only in the size passed and whether cutting is applied. loadImageInternal builds display options
 * around a WalletImageDisplayer and passes a WalletImageDownloadCallback, both tied to the given
 * listener, with "NebulaImage" as the last argument.
 */
package com.alipay.mobile.nebulabiz.provider;

import com.alipay.android.phone.mobilecommon.multimedia.api.MultimediaImageService;
import com.alipay.android.phone.mobilecommon.multimedia.graphics.data.CutScaleType;
import com.alipay.android.phone.mobilecommon.multimedia.graphics.load.DisplayImageOptions;
import com.alipay.mobile.h5container.api.H5ImageListener;
import com.alipay.mobile.nebula.provider.H5ImageProvider;
import com.alipay.mobile.nebula.util.H5Log;
import com.alipay.mobile.nebulabiz.utils.NebulaBiz;

public class WalletImageProvider implements H5ImageProvider{

    private static final String TAG = "WalletImageProvider";

    @Override
    public void loadImage(String url, H5ImageListener h5ImageListener) {
        // Fixed 180 by 180 size with cutting on.
        loadImageInternal(url, 180, 180, h5ImageListener, true);
    }

    @Override
    public void loadImageKeepSize(String url, H5ImageListener h5ImageListener) {
        // The zero width and height are never used, because cut is false.
        loadImageInternal(url, 0, 0, h5ImageListener, false);
    }

    @Override
    public void loadImageWithSize(String url, int width, int height, H5ImageListener h5ImageListener) {
        loadImageInternal(url, width, height, h5ImageListener, true);
    }

    private void loadImageInternal(String url, int width, int height, H5ImageListener h5ImageListener, boolean cut) {
        MultimediaImageService ms = (MultimediaImageService) NebulaBiz.getExtServiceByInterface(MultimediaImageService.class.getName());
        try {
            DisplayImageOptions.Builder builder = new DisplayImageOptions.Builder();
            builder.displayer(new WalletImageDisplayer(this, h5ImageListener));
            if (cut) {
                // With cutting, the given width and height go to the builder; for example,
                // loadImage passes 180 by 180.
                builder.width(width).height(height);
            } else {
                // Without cutting, Integer.MAX_VALUE bounds and CutScaleType.NONE leave the image
                // unbounded and apply no cut scale type.
                builder.width(Integer.MAX_VALUE).height(Integer.MAX_VALUE).imageScaleType(CutScaleType.NONE);
            }
            ms.loadImage(url, null, builder.build(), new WalletImageDownloadCallback(this, url, h5ImageListener), "NebulaImage");
        } catch (Throwable throwable) {
            H5Log.e(TAG, "catch exception ",throwable);
        }
    }
}
