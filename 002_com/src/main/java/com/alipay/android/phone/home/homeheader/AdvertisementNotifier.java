/*
 * Paints a set of registered views, and the launcher's status bar, with the background color and
 * image found in an advertisement space's biz ext info when the advertisement view is shown, and
 * restores their defaults when it is hidden. onShow moves the call to the main thread, and
 * handleShow passes the view's last shown space info to applyBackground. applyBackground takes the
 * image from a bitmap the view already holds, from the assets, from a file the advertisement
 * service has cached, or from a download. ImageDecodeTask decodes file images off the main thread,
 * and PostFrontDrawTask draws them back on it. pendingTargets and decodedCache are shared with
 * those tasks, and lastBgColor and lastBgImage keep unchanged values from being repainted.
 */
package com.alipay.android.phone.home.homeheader;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;

import com.alipay.android.launcher.core.IBaseWidgetGroup;
import com.alipay.android.phone.businesscommon.advertisement.AdvertisementService;
import com.alipay.android.phone.businesscommon.advertisement.ui.APAdvertisementView;
import com.alipay.android.phone.home.ads.AdvertisementObtainLocalManager;
import com.alipay.android.phone.mobilecommon.multimedia.api.MultimediaFileService;
import com.alipay.android.phone.mobilecommon.multimedia.file.APFileDownCallback;
import com.alipay.cdp.common.service.facade.space.domain.SpaceInfo;
import com.alipay.cdp.common.service.facade.space.domain.SpaceObjectInfo;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.common.utils.LogCatUtil;
import com.alipay.mobile.framework.AlipayApplication;
import com.googlecode.androidannotations.api.BackgroundExecutor;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class AdvertisementNotifier implements APAdvertisementView.IonShowNotify{
    
    /**
     * Views to repaint, each wrapped in a BackgroundTarget with a weak reference. addTarget fills
     * it, nothing in this class or its tasks removes entries, and ImageDecodeTask iterates it from
     * a background thread.
     */
    List pendingTargets;
    
    static String TAG = "AdvertisementNotifier";
    
    /**
     * Weak reference to the APAdvertisementView whose lastShowSpaceInfo and lastShowInfos drive
     * the repaint; once it is collected, showing paints nothing.
     */
    private WeakReference homeViewRef;
    
    private APFileDownCallback downloadCallback = new AdDownloadCallback(this);
    
    /**
     * The color and image keys applied last. applyBackground compares against them to skip
     * unchanged pairs, and resetBackground clears them.
     */
    private String lastBgColor;
    private String lastBgImage;
    
    /**
     * Decoded drawables keyed by the path they were read from, so a path that decoded once is not
     * read again; nothing shown evicts entries.
     */
    Map decodedCache;
    
    public AdvertisementNotifier(WeakReference homeViewRef2) {
        this.homeViewRef = homeViewRef2;
        pendingTargets = new ArrayList();
        decodedCache = new HashMap();
    }
    
    // Paths starting with the cdp prefix are read from the assets, anything else from the file system.
    public static BitmapDrawable decodeImageDrawable(String path) {
        ByteArrayOutputStream dataStream;
        byte[] tmp;
        int count;
        InputStream inputStream = null;
        BitmapDrawable ret = null;
        // Returns null when the file is missing or anything throws; the stream is closed either
        // way.
        try {
            dataStream = new ByteArrayOutputStream();
            tmp = new byte[1024];
            // Asset paths go to AssetManager.open unchanged, prefix included, so "cdp/a.png" opens
            // the asset at cdp/a.png.
            if (path.startsWith(CDP_PREFIX)) {
                inputStream = AlipayApplication.getInstance().getMicroApplicationContext().getApplicationContext().getAssets().open(path);
            } else {
                File file = new File(path);
                if (file.exists() == false) {
                    LoggerFactory.getTraceLogger().debug(TAG, "pfq 222");
                    return null;
                }
                inputStream = new FileInputStream(file);
            }
            // Reads the whole stream into memory in 1024-byte chunks until read returns -1, since
            // decodeByteArray needs the complete bytes.
            do {
                count = inputStream.read(tmp);
                if (count == -1) {
                    break;
                }
                dataStream.write(tmp, 0, count);
            } while (true);
            byte[] imagedata = dataStream.toByteArray();
            ret = new BitmapDrawable(BitmapFactory.decodeByteArray(imagedata, 0, imagedata.length));
            LoggerFactory.getTraceLogger().debug(TAG, "pfq 333");
        } catch (Exception e) {
            LoggerFactory.getTraceLogger().error(TAG, "getImageDrawable error", e);
        } finally {
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (Exception e2) {
                    LoggerFactory.getTraceLogger().error(TAG, "getImageDrawable error");
                }
            }
        }
        return ret;
    }
    
    /**
     * Runs a single space info through the advertisement service's validity check. Null input, or
     * a null or empty result, gives null; otherwise the first valid entry is returned. If the
     * service can't be found, the input comes back unchanged.
     */
    public static SpaceInfo filterValidSpaceInfo(SpaceInfo spaceInfo) {
        if (spaceInfo == null) {
            return null;
        }
        AdvertisementService advMgr = (AdvertisementService)AlipayApplication.getInstance().getMicroApplicationContext().getExtServiceByInterface(
                AdvertisementService.class.getName());
        if (advMgr != null) {
            List list = new ArrayList();
            list.add(spaceInfo);
            List validList = advMgr.checkValidSpaceInfo(list);
            if (validList == null || validList.isEmpty()) {
                spaceInfo = null;
            } else {
                spaceInfo = (SpaceInfo)validList.get(0);
            }
        }
        return spaceInfo;
    }
    
    // Returns the first non-null value stored under extKey in the space objects' biz ext info.
    private static String getSpaceObjectExt(SpaceInfo spaceInfo, String extKey) {
        SpaceObjectInfo spaceObjectInfo = null;
        if (spaceInfo == null || TextUtils.isEmpty(extKey)) {
            return null;
        }
        // With no object list, spaceObjectInfo stays null and null is returned. The loop skips
        // null objects, null ext maps and maps lacking the key.
        if (spaceInfo.spaceObjectList != null) {
            Iterator itr = spaceInfo.spaceObjectList.iterator();
            do {
                if (itr.hasNext() == false) {
                    return null;
                }
                spaceObjectInfo = (SpaceObjectInfo)itr.next();
            } while (spaceObjectInfo == null || spaceObjectInfo.bizExtInfo == null || spaceObjectInfo.bizExtInfo.get(extKey) == null);
        }
        if (spaceObjectInfo != null) {
            return spaceObjectInfo.bizExtInfo.get(extKey);
        }
        return null;
    }
    
    /**
     * Turns a hex color into an int, adding a missing '#': "ff0000" becomes "#ff0000". Null or
     * empty gives the fixed default color also used by BackgroudView. A string Color.parseColor
     * can't read makes it throw IllegalArgumentException.
     */
    private static final int parseColorOrDefault(String color) {
        int intColor;
        if (TextUtils.isEmpty(color)) {
            intColor = Color.parseColor("#1b82d2");
        } else {
            if (!color.startsWith("#")) {
                color = "#" + color;
            }
            intColor = Color.parseColor(color);
        }
        return intColor;
    }
    
    private static void setStatusBarColor2(int color) {
        IBaseWidgetGroup.getTabLauncherViewGetter().getILauncherStatusBarConfig().setStatusBarColor(color);
    }
    
    /**
     * The status bar is set on every call. The targets are repainted only when the color or image
     * key differs from the last pair, compared with TextUtils.equals, so null and "" count as
     * different. With both keys empty the targets are reset. Otherwise every live target gets the
     * color, and the image comes from the first source that has it.
     */
    private void applyBackground(final APAdvertisementView advView, SpaceInfo spaceInfo) {
        String bgColor = getSpaceObjectExt(spaceInfo, "MenuBackgroundColor");
        final String bgImage = getSpaceObjectExt(spaceInfo, "MenuBackgroundImage");
        int color = parseColorOrDefault(bgColor);
        setStatusBarColor2(color);
        LogCatUtil.debug(TAG, "changeSpringBg " + bgColor + " " + bgImage + " last:" + lastBgColor + " " + lastBgImage);
        if (!TextUtils.equals(bgColor, lastBgColor) || !TextUtils.equals(bgImage, lastBgImage)) {
            if (TextUtils.isEmpty(bgColor) && TextUtils.isEmpty(bgImage)) {
                resetBackground();
            } else {
                // Without an image, old images are dropped from BackgroudView targets.
                // setBackgroundImage(null) sets the default color, and changeBackgroundColor then
                // replaces it with the space's color.
                if (TextUtils.isEmpty(bgImage)) {
                    Iterator it = pendingTargets.iterator();
                    while (it.hasNext()) {
                        View v = ((BackgroundTarget) it.next()).getView();
                        if (v instanceof BackgroudView) {
                            ((BackgroudView) v).setBackgroundImage(null);
                        }
                    }
                }
                changeBackgroundColor(bgColor);
                // lastShowInfos is taken and cleared, so a bitmap the advertisement view already
                // holds is reused at most once. A later apply with the same key falls back to
                // loading.
                final Map lastShowInfos = advView.lastShowInfos;
                advView.lastShowInfos = null;
                LogCatUtil.debug(TAG, "homeHeadView.lastShowInfos:" + lastShowInfos);
                if (lastShowInfos != null && (lastShowInfos.get(bgImage) instanceof Bitmap)) {
                    try {
                        Bitmap bitmap = (Bitmap) lastShowInfos.get(bgImage);
                        BitmapDrawable drawable = new BitmapDrawable(AlipayApplication.getInstance().getBaseContext().getResources(), bitmap);
                        Iterator it = pendingTargets.iterator();
                        while (it.hasNext()) {
                            BackgroundTarget target = (BackgroundTarget) it.next();
                            if (target.updateImage) {
                                View targetView = target.getView();
                                if (targetView != null) {
                                    setViewBackground(drawable, targetView);
                                    LogCatUtil.debug(TAG, "use MenuBackgroundImage bitmap cache");
                                }
                            }
                        }
                    } catch (Exception e) {
                        LogCatUtil.error(TAG, e);
                    }
                } else if (!TextUtils.isEmpty(bgImage)) {
                    LogCatUtil.warn(TAG, "loadImage " + bgImage);
                    // Other keys are first looked up in the advertisement service's file cache.
                    // Only when it has no path is the image downloaded with downloadCallback.
                    if (bgImage.startsWith(CDP_PREFIX)) {
                        loadImageAsync(bgImage);
                    } else {
                        AdvertisementService advMgr = (AdvertisementService)AlipayApplication.getInstance().getMicroApplicationContext().getExtServiceByInterface(
                                AdvertisementService.class.getName());
                        String path = null;
                        if (advMgr != null) {
                            path = advMgr.queryCacheImgPath(bgImage);
                        }
                        if (path != null) {
                            loadImageAsync(path);
                        } else {
                            LogCatUtil.warn(TAG, "loadImage download " + bgImage);
                            MultimediaFileService mediaService = (MultimediaFileService) AlipayApplication.getInstance().getMicroApplicationContext().getExtServiceByInterface(
                                    MultimediaFileService.class.getName());
                            if (mediaService != null) {
                                mediaService.downLoad(bgImage, this.downloadCallback, "wallet_home");
                            }
                        }
                    }
                }
            }
            // These run on every changed call, the reset branch included, so they overwrite the
            // nulls resetBackground stored and save this space info after its null.
            lastBgColor = bgColor;
            lastBgImage = bgImage;
            AdvertisementObtainLocalManager.getInstance().saveSpringColor(spaceInfo);
        }
    }
    
    /**
     * A BackgroudView gets the drawable as its scaled image. Any other view gets it as a plain
     * background, but only on API 16 and later, where View.setBackground exists; older versions
     * leave the view unchanged.
     */
    static void setViewBackground(Drawable drawable, View view) {
        LoggerFactory.getTraceLogger().debug(TAG, "setImageInUI");
        if (view instanceof BackgroudView) {
            ((BackgroudView) view).setBackgroundImage(drawable);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            view.setBackground(drawable);
        }
    }
    
    /**
     * May be called from any thread. Off the main thread the work is posted as an
     * AdvertisementShowTask, so views are only touched on the main looper.
     */
    public void onShow(boolean show) {
        Looper mainLooper = Looper.getMainLooper();
        if (Looper.myLooper() == mainLooper) {
            handleShow(show);
        } else {
            new Handler(mainLooper).post(new AdvertisementShowTask(this, show));
        }
    }
    
    /**
     * Hiding resets every target. Showing applies the last shown space info if the view and that
     * info still exist. Exceptions, such as from an unreadable color, are logged instead of
     * reaching the caller.
     */
    void handleShow(boolean show) {
        LoggerFactory.getTraceLogger().info(TAG, "homeview onShow " + show);
        try {
            if (!show) {
                resetBackground();
                return;
            }
            if (homeViewRef != null) {
                APAdvertisementView advView = (APAdvertisementView)homeViewRef.get();
                if (advView != null) {
                    SpaceInfo springClickSpaceInfo = advView.lastShowSpaceInfo;
                    if (springClickSpaceInfo != null) {
                        applyBackground(advView, springClickSpaceInfo);
                    }
                }
            }
        } catch (Exception e) {
            LoggerFactory.getTraceLogger().error(TAG, "onShow ", e);
        }
    }
    
    // Skips target views that have been collected and still resets the state.
    private void resetBackground() {
        Iterator it = pendingTargets.iterator();
        while (it.hasNext()) {
            BackgroundTarget target = (BackgroundTarget) it.next();
            View topView = target.getView();
            if (topView != null) {
                topView.setBackgroundResource(target.defaultBackgroundRes);
                if (target.getView() instanceof BackgroudView) {
                    ((BackgroudView)target.getView()).setBackgroundImage(null);
                }
            }
        }
        setStatusBarColor2(parseColorOrDefault(""));
        // Clearing these makes the next non-empty pair count as a change.
        lastBgColor = null;
        lastBgImage = null;
        AdvertisementObtainLocalManager.getInstance().saveSpringColor((SpaceInfo) null);
        LogCatUtil.debug(TAG, "reset");
    }
    
    /**
     * An empty color restores each target's own default resource. Otherwise every live target gets
     * the parsed color, whatever its image flag.
     */
    private void changeBackgroundColor(String color) {
        Iterator it = pendingTargets.iterator();
        while (it.hasNext()) {
            BackgroundTarget target = (BackgroundTarget) it.next();
            View v = target.getView();
            if (v != null) {
                if (TextUtils.isEmpty(color)) {
                    v.setBackgroundResource(target.defaultBackgroundRes);
                } else {
                    v.setBackgroundColor(parseColorOrDefault(color));
                }
            }
        }
        LogCatUtil.debug(TAG, "changebackground " + color);
    }
    
    final void loadImageAsync(String path) {
        BackgroundExecutor.execute(new ImageDecodeTask(this, path));
    }
    
    /**
     * Only registered targets are painted, so targets should be added before a show; a duplicate
     * is kept and painted twice.
     */
    public final void addTarget(BackgroundTarget target) {
        pendingTargets.add(target);
    }

    /**
     * Paints the targets with the space's color and image right away, as a show of the
     * advertisement view would. Does nothing once that view has been collected.
     */
    public final void applySpaceInfo(SpaceInfo spaceInfo) {
        APAdvertisementView advView = homeViewRef == null ? null : (APAdvertisementView) homeViewRef.get();
        if (advView != null && spaceInfo != null) {
            applyBackground(advView, spaceInfo);
        }
    }
    
    /**
     * Marks an image key as a path inside the app's assets rather than a cached or downloadable
     * image.
     */
    private static String CDP_PREFIX = "cdp/";
}
