/*
 * Stateless static helpers for comment screens. They measure text width, check for zero amounts
 * and read a config switch. They also close the comment app and convert ShopPhoto records into
 * O2OPhotoInfo. Each reads only its arguments or platform services.
 */
package com.alipay.android.phone.o2o.comment;

import android.graphics.Paint;
import android.text.TextUtils;

import com.alipay.android.phone.o2o.common.model.O2OPhotoInfo;
import com.alipay.android.phone.o2o.o2ocommon.util.AlipayUtils;
import com.alipay.mobile.base.config.ConfigService;
import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobilecsa.common.service.rpc.model.ShopPhoto;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class CommentUtil {

    /**
     * 获取字符长度
     *
     * @param str      传入要检查的字符串
     * @param textSize 字符串文字大小
     * @return 字符串像素长度
     */
    public static int getCharacterWidth(String str, float textSize) {
        // Null or empty text measures as 0 without creating a Paint.
        int iLen = 0;
        if (null != str && !"".equals(str)) {
            Paint paint = new Paint();
            paint.setTextSize(textSize);
            // measureText returns a float width and the cast truncates it, so 12.9 pixels becomes
            // 12.
            iLen = (int) paint.measureText(str);
        }
        return iLen;
    }

    /**
     * 订单是否是0元
     */
    public static boolean isZero(String paymoney) {
        // Empty, null or unparseable amounts all count as zero. For example, "abc" throws in
        // BigDecimal and lands in the catch, which yields true.
        boolean result = true;
        if (!TextUtils.isEmpty(paymoney)) {
            // 此处代表不为空 进行
            try {
                BigDecimal bigDecimal = new BigDecimal(paymoney);
                // compareTo ignores scale, so "0.00" counts as zero, where equals would not.
                result = bigDecimal.compareTo(BigDecimal.ZERO) == 0;
            } catch (Exception e) {
                result = true;
            }
        }
        return result;
    }

    public static boolean isSmileRating() {
        boolean bool = false;
        ConfigService config = (ConfigService) AlipayUtils.getExtServiceByInterface(ConfigService.class);
        if (config != null) {
            // True only when the config value is exactly the string "2". A missing service or any
            // other value gives false.
            bool = "2".equals(config.getConfig("O2O_PAY_SUCCESSFUL_COMMENT"));
        }
        return bool;
    }

    public static void clearAppId(String msg) {
        // 关闭自己
        if (!TextUtils.isEmpty(msg)) {
            AlipayApplication.getInstance().getMicroApplicationContext().finishApp(CommentApplication.APP_ID, msg, null);
        }
    }

    public static ArrayList<O2OPhotoInfo> getO2OPhotoInfoList(List<ShopPhoto> imgList) {
        ArrayList<O2OPhotoInfo> resultList = null;
        // Null input, or a list with no convertible entries, returns null rather than an empty
        // list. Null elements are skipped because getO2OPhotoInfo returns null for them.
        if (imgList != null) {
            for (ShopPhoto photo : imgList) {
                O2OPhotoInfo o2OPhotoInfo = getO2OPhotoInfo(photo);
                if (o2OPhotoInfo != null) {
                    if (resultList == null) {
                        resultList = new ArrayList<>();
                    }
                    resultList.add(o2OPhotoInfo);
                }
            }
        }
        return resultList;
    }

    public static O2OPhotoInfo getO2OPhotoInfo(ShopPhoto shopPhoto) {
        O2OPhotoInfo info = null;
        // Copies the fields one to one, except that the photo's price goes into the attach field.
        if (shopPhoto != null) {
            info = new O2OPhotoInfo();
            info.setId(shopPhoto.imgId);
            info.setName(shopPhoto.imgDesc);
            info.setUrl(shopPhoto.imgUrl);
            info.setAttach(shopPhoto.price);
            info.setLikeCount(shopPhoto.likeCount);
            info.setImageTagList(shopPhoto.imageTagList);
            info.setAuthorDesc(shopPhoto.authorDesc);
            info.setDigest(shopPhoto.digest);
        }
        return info;
    }

}
