/*
 * Static, stateless helpers for placing pasters. They load a paster bitmap from local cache and
 * build the matrix that draws a paster at a given center, scale and rotation on a background. They
 * also convert a paster's matrix and center to another width, copy paster bean data, and pick
 * default top-left positions for layouts of one to five pasters.
 */
package com.bellaza.inimage.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.text.TextUtils;

import com.alipay.android.phone.mobilecommon.multimedia.api.MultimediaFileService;
import com.alipay.android.phone.mobilecommon.multimedia.file.data.APFileQueryResult;
import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.bellaza.inimage.bean.BeanDataPaster;
import com.bellaza.inimage.bean.BeanPaster;
import com.bellaza.inimage.paster.PasterGraphic;
import com.bellaza.inimage.paster.PasterItem;
import com.bellaza.inimage.paster.PasterSticker;

import java.io.File;
import java.util.Random;

public class PasterUtil {
    public static int randomOffset (int range) {
        // Subtracting two independent draws from 0..range-1 gives a value from -(range-1) to
        // range-1, more often near zero than at the ends. Random.nextInt throws when range is zero
        // or negative.
        Random random = new Random();
        return random.nextInt(range) - random.nextInt(range);
    }

    public static Bitmap loadPasterBitmap (final String path) {
        Bitmap bm = null;
        if (!TextUtils.isEmpty(path)) {
            //先尝试手工拼接
            String pathByte = PathConfig.cacheDir + File.separator + FileNameUtil.getFileName(path);
            // decodeFile yields null when nothing at the built path decodes, which triggers the
            // service lookup below.
            bm = BitmapFactory.decodeFile(pathByte);

            //从多媒体缓存服务中获取
            if (bm == null) {
                MultimediaFileService service = (MultimediaFileService) LauncherApplicationAgent.getInstance().getMicroApplicationContext().findServiceByInterface(MultimediaFileService.class.getName());
                APFileQueryResult queryResult = service.queryCacheFile(path);
                if (queryResult != null && !TextUtils.isEmpty(queryResult.path)) {
                    bm = BitmapFactory.decodeFile(queryResult.path);
                }
            }
        }
        // An empty path, or both lookups failing, leaves bm null. The warning is logged and null
        // is returned, so callers must check the result.
        if (bm == null) {
            InsdkLogger.logWarn("get pasterBm fail, uri:" + path);
        }
        return bm;
    }

    /**
     * The paster's center is placed on the background point (cX, cY) multiplied by
     * imageHeight/imageWidth, then the paster is scaled and rotated about that point, which stays
     * fixed. Example: a 1000x500 image gives a factor of 0.5, so center (400, 200) becomes (200,
     * 100). An 80x60 paster is translated to (160, 70), scaled by scale and then 0.5 about (200,
     * 100), and rotated there by degree.
     */
    public static Matrix buildPasterMatrix (float imageWidth, float imageHeight, float scale, float degree, float cX, float cY, int pasterWidth, int pasterHeight) {
        float backgroundScale = imageHeight / imageWidth;
        Matrix m = new Matrix();
        m.reset();
        float scaledCX = cX * backgroundScale;
        float scaledCY = cY * backgroundScale;

        // The halves are integer divisions, so odd sizes lose half a pixel.
        m.postTranslate((scaledCX - pasterWidth / 2), (scaledCY - pasterHeight / 2));
        m.postScale(scale, scale, scaledCX, scaledCY);
        m.postScale(backgroundScale, backgroundScale, scaledCX, scaledCY);
        m.postRotate(degree, scaledCX, scaledCY);
        return m;
    }

    /**
     * Same construction as buildPasterMatrix, with the size taken from the bitmap, which must be
     * non-null.
     */
    public static Matrix buildPasterMatrixForBitmap (float imageWidth, float imageHeight, float scale, float degree, float cX, float cY, Bitmap bitmap) {
        float backgroundScale = imageHeight / imageWidth;
        Matrix m = new Matrix();
        m.reset();
        float scaledCX = cX * backgroundScale;
        float scaledCY = cY * backgroundScale;

        m.postTranslate((scaledCX - bitmap.getWidth() / 2), (scaledCY - bitmap.getHeight() / 2));
        m.postScale(scale, scale, scaledCX, scaledCY);
        m.postScale(backgroundScale, backgroundScale, scaledCX, scaledCY);
        m.postRotate(degree, scaledCX, scaledCY);

        return m;
    }

    public static BeanPaster toBeanPaster (BeanDataPaster pasterData) {
        BeanPaster pasterX = new BeanPaster();
        pasterX.id = pasterData.id;
        pasterX.name = pasterData.name;
        pasterX.url = pasterData.url;
        pasterX.type = pasterData.from;
        return pasterX;
    }


    /**
     * The scale is srcW/destW, for example 1080/720 = 1.5. The matrix copy is scaled about the
     * rect center, but the center itself is scaled from the origin, so (100, 200) is reported as
     * (150, 300). The offsets are read from the scaled copy.
     */
    public static PasterTransform pasterTransformFromItem (float srcW, float destW, PasterItem paster) {
        float scale = (float) (1.0 * srcW / destW);

        // Building a new Matrix from the paster's keeps the postScale below from altering the
        // paster itself.
        Matrix oldMatrix = new Matrix(paster.getMatrix());
        oldMatrix.postScale(scale, scale, paster.getRect().center.x, paster.getRect().center.y);
        PointF oldCenter = paster.getRect().center;
        float centerX = oldCenter.x * scale;
        float centerY = oldCenter.y * scale;

        PasterTransform pt = new PasterTransform();
        pt.visible = paster.isVisible();
        pt.offsetX = PasterGraphic.getOffsetX(oldMatrix);
        pt.offsetY = PasterGraphic.getOffsetY(oldMatrix);;
        pt.center = new PointF(centerX, centerY);
        return pt;
    }

    /**
     * Same steps as pasterTransformFromItem, for a PasterGraphic.
     */
    public static PasterTransform pasterTransformFromGraphic (float srcW, float destW, PasterGraphic paster) {
        float scale = (float) (1.0 * srcW / destW);

        Matrix oldMatrix = new Matrix(paster.getMatrix());
        oldMatrix.postScale(scale, scale, paster.getRect().center.x, paster.getRect().center.y);
        PointF oldCenter = paster.getRect().center;
        float centerX = oldCenter.x * scale;
        float centerY = oldCenter.y * scale;

        PasterTransform pt = new PasterTransform();
        pt.visible = paster.isVisible();
        pt.offsetX = PasterGraphic.getOffsetX(oldMatrix);
        pt.offsetY = PasterGraphic.getOffsetY(oldMatrix);;
        pt.center = new PointF(centerX, centerY);
        return pt;
    }

    /**
     * Same steps as pasterTransformFromItem, for a PasterSticker.
     */
    public static PasterTransform pasterTransformFromSticker (float srcW, float destW, PasterSticker paster) {
        float scale = (float) (1.0 * srcW / destW);

        Matrix oldMatrix = new Matrix(paster.getMatrix());
        oldMatrix.postScale(scale, scale, paster.getRect().center.x, paster.getRect().center.y);
        PointF oldCenter = paster.getRect().center;
        float centerX = oldCenter.x * scale;
        float centerY = oldCenter.y * scale;

        PasterTransform pt = new PasterTransform();
        // Like the item and graphic versions, this one keeps the paster's visibility.
        pt.visible = paster.isVisible();
        pt.offsetX = PasterGraphic.getOffsetX(oldMatrix);
        pt.offsetY = PasterGraphic.getOffsetY(oldMatrix);
        pt.center = new PointF(centerX, centerY);
        return pt;
    }
    //根据信息计算贴纸的默认位置
    public static int[] computePasterPosition(
            int screenWidth,
            int screenHeight,
            int defaultPasterW,
            int defaultPasterH,
            int type,
            int order) {
        // Returns the top-left corner {x, y} for slot order in a layout of type pasters around the
        // screen center. The center variables hold corner coordinates once a case adjusts them. An
        // order past the layout's last slot gives (0, 0).
        int defaultPasterX = 0;
        int defaultPasterY = 0;

        int centerX = screenWidth / 2;
        int centerY = screenHeight / 2;
        // A quarter of the paster width bounds the jitter in the single-paster case. A width under
        // 4 makes it zero, which randomOffset rejects.
        int shift = defaultPasterW / 4;
        switch (type) {
            // Two pasters side by side, vertically centered: order 0 ends at the screen center and
            // order 1 starts there. With a 1080x1920 screen and 300x300 pasters, order 0 is at
            // (240, 810) and order 1 at (540, 810).
            case 2:
            {
                if (order == 0) {
                    centerX = centerX - defaultPasterW;
                    centerY = (screenHeight - defaultPasterH) / 2;
                } else if (order == 1) {
                    centerY = (screenHeight - defaultPasterH) / 2;
                } else {
                    centerX = 0;
                    centerY = 0;
                }
                defaultPasterX = centerX;
                defaultPasterY = centerY;
                break;
            }
            // Three pasters: order 0 is centered above the middle line, and orders 1 and 2 sit
            // below it, left and right of center.
            case 3:
            {
                if (order == 0) {
                    centerX = centerX - defaultPasterW / 2;
                    centerY = centerY - defaultPasterH;
                } else if (order == 1) {
                    centerX = centerX - defaultPasterW;
                } else if (order == 2) {
                    // stays at the center
                } else {
                    centerX = 0;
                    centerY = 0;
                }

                defaultPasterX = centerX;
                defaultPasterY = centerY;
                break;
            }
            // Four pasters in a 2x2 grid meeting at the screen center. With the example sizes,
            // order 0 is at (240, 660) and order 3 at (540, 960).
            case 4:
            {
                if (order == 0) {
                    centerX = centerX - defaultPasterW;
                    centerY = centerY - defaultPasterH;
                } else if (order == 1) {
                    centerY = centerY - defaultPasterH;
                } else if (order == 2) {
                    centerX = centerX - defaultPasterW;
                } else if (order == 3) {
                    // stays at the center
                } else {
                    centerX = 0;
                    centerY = 0;
                }

                defaultPasterX = centerX;
                defaultPasterY = centerY;

                break;

            }
            // Five pasters: three in a row above the middle line, starting one and a half widths
            // left of center, then two below it on either side of center.
            case 5:
            {
                if (order == 0) { //最左上角
                    centerX = centerX - defaultPasterW - defaultPasterW / 2;
                    centerY = centerY - defaultPasterH;
                } else if (order == 1) {
                    centerX = centerX - defaultPasterW / 2;
                    centerY = centerY - defaultPasterH;
                } else if (order == 2) {
                    centerX = centerX + defaultPasterW / 2;
                    centerY = centerY - defaultPasterH;
                } else if (order == 3) {
                    centerX = centerX - defaultPasterW;
                } else if (order == 4) {
                    // stays at the center
                } else {
                    centerX = 0;
                    centerY = 0;
                }

                defaultPasterX = centerX;
                defaultPasterY = centerY;
                break;
            }
            // Type 1 and any unknown type center a single paster and jitter both axes. With the
            // example sizes the base is (390, 810), and each axis moves by up to 74.
            case 1:
            default:
            {
                defaultPasterX = (screenWidth - defaultPasterW) / 2 + randomOffset(shift);
                defaultPasterY = (screenHeight - defaultPasterH) / 2 + randomOffset(shift);
                break;
            }
        }
        return new int[]{defaultPasterX, defaultPasterY};
    }
}
