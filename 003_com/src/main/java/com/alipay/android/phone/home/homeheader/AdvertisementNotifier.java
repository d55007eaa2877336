/*
 * Tints a set of registered header views and the status bar from an ad space's extra fields, and
 * restores the default look when the ad is hidden. onShow drives it: a shown ad reapplies the
 * space info last shown by the weakly held ad view, and a hidden one resets every target.
 * applySpaceInfo reads a colour and an image key and paints the colour at once. It then fetches
 * the image either from bundled assets on a background thread through ImageLoadTask or through the
 * multimedia download service, whose DownloadCallback reports back here. The last applied colour
 * and image are remembered so that repeat calls with the same values skip the repaint.
 */
package com.alipay.android.phone.home.homeheader;

import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;

import com.alipay.android.launcher.core.IBaseWidgetGroup;
import com.alipay.android.phone.businesscommon.advertisement.AdvertisementService;
import com.alipay.android.phone.businesscommon.advertisement.ui.APAdvertisementView;
import com.alipay.android.phone.home.ads.AdvertisementObtainLocalManager;
import com.alipay.android.phone.mobilecommon.multimedia.api.MultimediaFileService;
import com.alipay.android.phone.mobilecommon.multimedia.file.APFileDownCallback;
import com.alipay.cdp.common.service.facade.space.domain.SpaceInfo;
import com.alipay.cdp.common.service.facade.space.domain.SpaceObjectInfo;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.framework.AlipayApplication;
import com.googlecode.androidannotations.api.BackgroundExecutor;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AdvertisementNotifier implements APAdvertisementView.IonShowNotify {

    private static String TAG = "AdvertisementNotifier";
    // Images whose path starts with this prefix are bundled in the assets
    private static String ASSET_PREFIX = "cdp/";
    /**
     * Held weakly so this notifier does not keep the ad view alive; onShow checks both the
     * reference and its target before use.
     */
    private WeakReference<APAdvertisementView> adViewRef;
    private APFileDownCallback downloadCallback = new DownloadCallback(this);
    /**
     * The colour and image applied last, compared in applySpaceInfo to skip redundant work;
     * resetBackground clears both.
     */
    private String lastBgColor;
    private String lastBgImage;
    /**
     * Views to theme, added through addTarget and also read by ImageLoadTask on the background
     * executor.
     */
    List<ThemedViewEntry> targets;
    /**
     * Decoded images keyed by path, filled by ImageLoadTask so that each path is read and decoded
     * once.
     */
    Map<String, Drawable> drawableCache;

    public AdvertisementNotifier(WeakReference<APAdvertisementView> weakReference) {
        this.adViewRef = weakReference;
        this.targets = new ArrayList();
        this.drawableCache = new HashMap();
    }

    /**
     * Reads the whole image into memory before decoding it. A path under the asset prefix is
     * opened from the app's assets, and any other path is opened as a file. A missing file or any
     * exception gives null, and the stream is closed in finally whichever way the method leaves.
     */
    public static BitmapDrawable loadDrawable(String str) {
        InputStream inputStream = null;
        try {
            ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
            byte[] bArr = new byte[1024];
            if (str.startsWith(ASSET_PREFIX)) {
                inputStream = AlipayApplication.getInstance().getMicroApplicationContext().getApplicationContext().getAssets().open(str);
            } else {
                File file = new File(str);
                if (!file.exists()) {
                    return null;
                }
                inputStream = new FileInputStream(file);
            }
            while (true) {
                int i = inputStream.read(bArr);
                if (i == -1) {
                    break;
                }
                byteArrayOutputStream.write(bArr, 0, i);
            }
            byte[] byteArray = byteArrayOutputStream.toByteArray();
            return new BitmapDrawable(BitmapFactory.decodeByteArray(byteArray, 0, byteArray.length));
        } catch (Exception e) {
            return null;
        } finally {
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (Exception e2) {
                    LoggerFactory.getTraceLogger().error(TAG, "getImageDrawable error");
                }
            }
        }
    }

    /**
     * Lets the advertisement service filter one space by wrapping it in a one-element list. A null
     * or empty answer means the space is not valid, so null is returned; without the service the
     * space comes back unchanged.
     */
    public static SpaceInfo validateSpaceInfo(SpaceInfo spaceInfo) {
        if (spaceInfo == null) {
            return null;
        }
        AdvertisementService advertisementService = (AdvertisementService) AlipayApplication.getInstance().getMicroApplicationContext().getExtServiceByInterface(AdvertisementService.class.getName());
        if (advertisementService != null) {
            ArrayList arrayList = new ArrayList();
            arrayList.add(spaceInfo);
            List<SpaceInfo> checkValidSpaceInfo = advertisementService.checkValidSpaceInfo(arrayList);
            if (checkValidSpaceInfo == null || checkValidSpaceInfo.isEmpty()) {
                return null;
            }
            return checkValidSpaceInfo.get(0);
        }
        return spaceInfo;
    }

    /**
     * Returns the value from the first space object whose extra-info map has a non-null entry for
     * the key. For example, with objects [no map, {key: "ff0000"}] the second one answers. Returns
     * null when the space, key or list is missing or no object has the key.
     */
    private static String getBizExtValue(SpaceInfo spaceInfo, String str) {
        if (spaceInfo == null || TextUtils.isEmpty(str)) {
            return null;
        }
        if (spaceInfo.spaceObjectList != null) {
            for (SpaceObjectInfo spaceObjectInfo : spaceInfo.spaceObjectList) {
                if (spaceObjectInfo != null && spaceObjectInfo.bizExtInfo != null && spaceObjectInfo.bizExtInfo.get(str) != null) {
                    return (String) spaceObjectInfo.bizExtInfo.get(str);
                }
            }
            return null;
        }
        return null;
    }

    /**
     * Puts every target back on its own background resource, drops images from BackgroudView
     * targets, sets the default status bar colour and forgets the saved spring colour.
     */
    private void resetBackground() {
        for (ThemedViewEntry themedViewEntry : this.targets) {
            themedViewEntry.view.setBackgroundResource(themedViewEntry.backgroundColor);
            if (themedViewEntry.view instanceof BackgroudView) {
                ((BackgroudView) themedViewEntry.view).setBackgroundImage(null);
            }
        }
        // An empty string makes parseColor fall back to its default colour.
        setStatusBarColor(parseColor(""));
        // Clearing these makes the next applySpaceInfo call with any non-empty value repaint.
        this.lastBgColor = null;
        this.lastBgImage = null;
        AdvertisementObtainLocalManager.getInstance().saveSpringColor(null);
    }

    private static void setStatusBarColor(int i) {
        IBaseWidgetGroup.getTabLauncherViewGetter().getILauncherStatusBarConfig().setStatusBarColor(i);
    }

    /**
     * Adds a missing leading "#", so "ff0000" and "#ff0000" give the same colour. The rest must be
     * a form Color.parseColor accepts, since its exception is not caught here.
     */
    private static int parseColor(String str) {
        if (TextUtils.isEmpty(str)) {
            return Color.parseColor("#1b82d2");
        }
        if (!str.startsWith("#")) {
            return Color.parseColor(new StringBuilder().append("#").append(str).toString());
        }
        return Color.parseColor(str);
    }

    /**
     * Decoding runs on the background executor, and ImageLoadTask posts the result back to the UI
     * thread.
     */
    final void loadBackgroundImage(String file) {
        BackgroundExecutor.execute(new ImageLoadTask(this, file));
    }

    public final void addTarget(ThemedViewEntry themedViewEntry) {
        this.targets.add(themedViewEntry);
    }

    public final void applySpaceInfo(SpaceInfo spaceInfo) {
        String bgColor = getBizExtValue(spaceInfo, "MenuBackgroundColor");
        String bgImg = getBizExtValue(spaceInfo, "MenuBackgroundImage");
        // The status bar is set on every call, even when the comparison below finds nothing
        // changed.
        setStatusBarColor(parseColor(bgColor));
        // Example: two calls with colour "ff0000" and no image repaint only on the first; the
        // second only sets the status bar again.
        if (!TextUtils.equals(bgColor, this.lastBgColor) || !TextUtils.equals(bgImg, this.lastBgImage)) {
            // With neither a colour nor an image, the space brings no theme, so the default look
            // is restored instead.
            if (!TextUtils.isEmpty(bgColor) || !TextUtils.isEmpty(bgImg)) {
                for (ThemedViewEntry themedViewEntry : this.targets) {
                    // Without an image, a stale one from an earlier space is removed from
                    // image-capable views.
                    if (TextUtils.isEmpty(bgImg) && themedViewEntry.view instanceof BackgroudView) {
                        ((BackgroudView) themedViewEntry.view).setBackgroundImage(null);
                    }
                    // An image without a colour leaves each view on its own default resource
                    // underneath the image.
                    if (TextUtils.isEmpty(bgColor)) {
                        themedViewEntry.view.setBackgroundResource(themedViewEntry.backgroundColor);
                    } else {
                        themedViewEntry.view.setBackgroundColor(parseColor(bgColor));
                    }
                }
                if (!TextUtils.isEmpty(bgImg)) {
                    // Asset paths are decoded locally. Any other value goes to the download
                    // service, whose callback reports the saved file.
                    if (bgImg.startsWith(ASSET_PREFIX)) {
                        loadBackgroundImage(bgImg);
                    } else {
                        MultimediaFileService multimediaFileService = (MultimediaFileService) AlipayApplication.getInstance().getMicroApplicationContext().getExtServiceByInterface(MultimediaFileService.class.getName());
                        if (multimediaFileService != null) {
                            multimediaFileService.downLoad(bgImg, this.downloadCallback, "openplatform");
                        }
                    }
                }
            } else {
                resetBackground();
            }
            // Recorded after either branch, including the reset, so the same values are not
            // applied twice in a row.
            this.lastBgColor = bgColor;
            this.lastBgImage = bgImg;
            AdvertisementObtainLocalManager.getInstance().saveSpringColor(spaceInfo);
        }
    }

    /**
     * False restores the default look. True reapplies the space the ad view showed last, and does
     * nothing once that view has been collected.
     */
    @Override // com.alipay.android.phone.businesscommon.advertisement.ui.APAdvertisementView.IonShowNotify
    public void onShow(boolean z) {
        LoggerFactory.getTraceLogger().info(TAG, "onShow b:" + z);
        if (!z) {
            resetBackground();
        } else if (this.adViewRef != null && this.adViewRef.get() != null) {
            applySpaceInfo(this.adViewRef.get().lastShowSpaceInfo);
        }
    }
}
