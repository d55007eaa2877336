/*
 * Builds Android views for an advertising space described by a SpaceInfo and its list of
 * SpaceObjectInfo items: a grid-like list, a rotating banner, a notification bar, or a single
 * item. getViewHeight works out one pixel height, and getListView and getRotationView apply it to
 * every row or banner. getListItem picks a builder by the item's contentType (announcement text,
 * image, H5 page from a URL or HTML markup, or a dynamic template), then adds a click listener and
 * an accessibility description. Shared state is the lazily found image processor, the h5PageMap of
 * AdvertisementServiceImpl that gets each created H5 page, and AdHelper.sessionId, which URL items
 * overwrite.
 */
package com.alipay.android.phone.businesscommon.advertisement.impl;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.alibaba.fastjson.JSONObject;
import com.alipay.android.app.template.service.DynamicTemplateService;
import com.alipay.android.phone.businesscommon.advertisement.location.AdUtils;
import com.alipay.android.phone.businesscommon.advertisement.location.ImageLoader2;
import com.alipay.android.phone.businesscommon.advertisement.image.GifChecker;
import com.alipay.android.phone.businesscommon.advertisement.trigger.DelayShowWebViewPlugin;
import com.alipay.android.phone.businesscommon.advertisement.ui.APAnnouncementView;
import com.alipay.android.phone.businesscommon.advertisement.ui.APNotifyView;
import com.alipay.android.phone.businesscommon.advertisement.ui.banner.BannerAdvert;
import com.alipay.android.phone.businesscommon.advertisement.ui.banner.BannerView;
import com.alipay.android.phone.businesscommon.advertisement.util.AccessibilityHelper;
import com.alipay.android.phone.businesscommon.advertisement.util.AdLogger;
import com.alipay.android.phone.businesscommon.advertisement.util.ServiceLocator;
import com.alipay.android.phone.mobilecommon.multimedia.api.MultimediaImageProcessor;
import com.alipay.android.phone.mobilecommon.multimedia.api.data.image.processor.decode.APDecodeOptions;
import com.alipay.cdp.common.service.facade.space.domain.SpaceInfo;
import com.alipay.cdp.common.service.facade.space.domain.SpaceObjectBehavior;
import com.alipay.cdp.common.service.facade.space.domain.SpaceObjectInfo;
import com.alipay.mobile.beehive.util.DisplayMetricsUtil;
import com.alipay.mobile.common.utils.StringUtils;
import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobile.h5container.api.H5Bundle;
import com.alipay.mobile.h5container.api.H5Page;
import com.alipay.mobile.h5container.service.H5Service;
import com.alipay.multimedia.widget.APMGifView;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public final class AdContentViews {
    /**
     * Filled on the first call to decodeLocalBitmap and reused by later calls.
     */
    private static MultimediaImageProcessor processor;

    /**
     * Converts dp to px and rounds half up for positive values, e.g. 23 dp at density 1.5 gives
     * 34.5 + 0.5 = 35 px.
     */
    private static int dipToPx(Context paramContext, double paramDouble) {
        return (int) (0.5D + paramContext.getResources().getDisplayMetrics().density * paramDouble);
    }

    /**
     * Returns -1 (match parent) for a FULL space, otherwise a pixel height or -2 (wrap content).
     * Precedence: largest item contentHeight in dp, then the space's own height in dp, then the
     * largest picture height derived from bizExtInfo, then the largest per-type minimum. Null
     * context or an empty list gives -2.
     */
    static int getViewHeight(Context context, SpaceInfo spaceInfo) {
        if ((context != null) && (spaceInfo != null) && (spaceInfo.spaceObjectList != null) && (spaceInfo.spaceObjectList.size() != 0)) {
            if ("FULL".equalsIgnoreCase(spaceInfo.location)) {
                return -1;
            }

            // i flags that a PIC item has been seen, j holds the largest contentHeight in dp, k
            // the largest picture height in px, and m the result.
            int i = 0;
            int j = 0;
            int k = 0;
            int m = 0;
            Iterator localIterator = spaceInfo.spaceObjectList.iterator();

            while (localIterator.hasNext()) {
                SpaceObjectInfo localSpaceObjectInfo = (SpaceObjectInfo) localIterator.next();
                if (localSpaceObjectInfo == null)
                    continue;
                int n = localSpaceObjectInfo.contentHeight;
                // The first PIC overwrites j with its own height, and after that non-PIC heights
                // are ignored; e.g. TEXT 50, PIC 30, TEXT 80 leaves j at 30.
                if (TextUtils.equals(localSpaceObjectInfo.contentType, "PIC")) {
                    if (i == 0) {
                        i = 1;
                        j = n;
                    } else if (n > j) {
                        j = n;
                    }

                    // Only a PIC with no contentHeight has its height derived from its picture
                    // size.
                    if (n != 0)
                        continue;
                    int i1 = getPicViewHeight(context, localSpaceObjectInfo);

                    if (i1 > k) {
                        k = i1;
                    }

                } else if (i == 0) {
                    if (n > j) {
                        j = n;
                    }
                }
            }

            // A positive content height beats every other source and is treated as dp.
            if (j > 0) {
                int i2 = dipToPx(context, j);
                AdLogger.info("AdContent.getViewHeight code:" + spaceInfo.spaceCode + "use maxContentHeight:" + j);
                return i2;
            }

            if (spaceInfo.height > 0) {
                m = dipToPx(context, spaceInfo.height);
                AdLogger.info("AdContent.getViewHeight code:" + spaceInfo.spaceCode + "use spaceInfo.Height:" + spaceInfo.height);
                return m;
            }

            if ((i != 0) && (k > 0)) {
                AdLogger.info("AdContent.getViewHeight code:" + spaceInfo.spaceCode + "use maxExtHeightPX:" + k + "px");
                return k;
            }

            // Starting at -2 lets any positive per-type minimum win, while types without a minimum
            // keep wrap content.
            m = -2;

            Iterator localIterator2 = spaceInfo.spaceObjectList.iterator();
            while (localIterator2.hasNext()) {
                SpaceObjectInfo localSpaceObjectInfo2 = (SpaceObjectInfo) localIterator2.next();
                if (localSpaceObjectInfo2 == null)
                    continue;
                int i3 = getItemViewMinHeightPX(context, localSpaceObjectInfo2);

                if (i3 > m) {
                    m = i3;
                }

            }

            AdLogger.info("AdContent.getViewHeight code:" + spaceInfo.spaceCode + "use maxDefaultHeight:" + m);
            return m;

        }

        return -2;

    }

    /**
     * Scales the configured picture height to the screen width while keeping the aspect ratio,
     * e.g. picWidth 750, picHeight 200 on a 1080 px screen gives 200 * 1080 / 750 = 288 px. A
     * missing or non-numeric key, or a picWidth of zero, throws inside the try and yields 0.
     */
    private static int getPicViewHeight(Context paramContext, SpaceObjectInfo paramSpaceObjectInfo) {
        if (paramSpaceObjectInfo.bizExtInfo == null) {
            return 0;
        }
        try {
            int i = Integer.parseInt(paramSpaceObjectInfo.bizExtInfo.get("picWidth"));
            int j = Integer.parseInt(paramSpaceObjectInfo.bizExtInfo.get("picHeight"));
            if (j == 0) {
                return 0;
            }

            return j * DisplayMetricsUtil.getWidthPixels(paramContext) / i;

        } catch (Exception e) {
        }

        return 0;
    }

    /**
     * Minimum heights: TEXT 44 dp, URL and HTML 72 dp; other or empty types and null input give -2
     * (wrap content).
     */
    private static int getItemViewMinHeightPX(Context paramContext, SpaceObjectInfo paramSpaceObjectInfo) {
        if ((paramContext == null) || (paramSpaceObjectInfo == null) || (TextUtils.isEmpty(paramSpaceObjectInfo.contentType))) {
            return -2;
        }

        if (TextUtils.equals(paramSpaceObjectInfo.contentType, "TEXT")) {
            return dipToPx(paramContext, 44.0D);
        }
        if ((TextUtils.equals(paramSpaceObjectInfo.contentType, "URL")) || (TextUtils.equals(paramSpaceObjectInfo.contentType, "HTML")))
            return dipToPx(paramContext, 72.0D);

        return -2;
    }

    /**
     * Decodes a cached image file through the multimedia processor service and returns its bitmap,
     * or null if any step throws, including when the service cannot be found.
     */
    private static Bitmap decodeLocalBitmap(File paramFile) {
        try {
            if (processor == null)
                processor = (MultimediaImageProcessor) LauncherApplicationAgent.getInstance().getMicroApplicationContext()
                        .findServiceByInterface(MultimediaImageProcessor.class.getName());

            return processor.decodeBitmap(paramFile, new APDecodeOptions()).bitmap;
        } catch (Exception e) {
            AdLogger.logException("decodeBitmap ", e);
        }
        return null;
    }

    /**
     * Stacks the given image with a 23 dp close button taken from the app assets, aligned right,
     * vertically centred, 16 dp from the right edge. Returns null when the asset cannot be opened
     * or decoded, and the caller then uses the bare image.
     */
    private static View getImageViewWithCloseBtn(Activity activity, ImageView imageView, String spaceCode, String sessionId) {
        InputStream localInputStream = null;
        Drawable localDrawable;
        try {
            localInputStream = activity.getAssets().open("cdp/cdp_banner_close_btn.png");
            localDrawable = Drawable.createFromStream(localInputStream, null);
        } catch (IOException localIOException) {
            return null;
        } finally {
            if (localInputStream != null)
                try {
                    localInputStream.close();
                } catch (IOException localIOException2) {
                    AdLogger.error("AdContent.getImageViewWithCloseBtn error:" + localIOException2);
                }
        }

        if (localDrawable == null) {
            return null;
        }

        RelativeLayout localRelativeLayout = new RelativeLayout(activity);

        ImageView localImageView1 = new ImageView(activity);
        localImageView1.setScaleType(ImageView.ScaleType.FIT_XY);
        localImageView1.setImageDrawable(localDrawable);

        // The listener gets the whole container, not just the button, together with the space code
        // and the id passed in.
        localImageView1.setOnClickListener(new CloseButtonClickListener(localRelativeLayout, spaceCode, sessionId));
        // The image is added first and fills the container, so the button added after it is drawn
        // on top.
        localRelativeLayout.addView(imageView, new RelativeLayout.LayoutParams(-1, -1));
        int i = dipToPx(activity, 23.0D);
        RelativeLayout.LayoutParams localLayoutParams = new RelativeLayout.LayoutParams(i, i);
        localLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        localLayoutParams.addRule(RelativeLayout.CENTER_VERTICAL);
        localLayoutParams.rightMargin = dipToPx(activity, 16.0D);
        localRelativeLayout.addView(localImageView1, localLayoutParams);
        return localRelativeLayout;
    }

    /**
     * Stacks the items vertically on a #dddddd background. With an odd count, item 0 gets its own
     * row and the rest go in pairs; e.g. 5 items give rows [0], [1,2], [3,4], and 4 items give
     * [0,1], [2,3].
     */
    static View getListView(Activity paramActivity, SpaceInfo paramSpaceInfo) {
        if ((paramActivity == null) || (paramSpaceInfo == null) || (paramSpaceInfo.spaceObjectList == null) || (paramSpaceInfo.spaceObjectList.size() <= 0)) {
            return null;
        }

        List localList = paramSpaceInfo.spaceObjectList;
        if ((localList == null) || (localList.isEmpty()))
            return null;
        // One height is shared by every row and every cell.
        int i = getViewHeight(paramActivity, paramSpaceInfo);
        AdLogger.info("AdContent.getList code:" + paramSpaceInfo.spaceCode + " " + i + "px");

        LinearLayout localLinearLayout1 = new LinearLayout(paramActivity);
        localLinearLayout1.setOrientation(LinearLayout.VERTICAL);
        localLinearLayout1.setBackgroundColor(Color.parseColor("#dddddd"));

        int j = 0;
        while (j < localList.size()) {
            View localView;

            // With an odd count the first item takes a full row, the rest go two per row
            if ((j == 0) && (localList.size() % 2 == 1)) {
                // A full-width cell loads the item's hrefUrl at screen width, while paired cells
                // load shortImgUrl at half width.
                localView = getListItem(paramActivity, paramSpaceInfo, (SpaceObjectInfo) localList.get(j), false);
                if (localView == null) {
                    AdLogger.error("List:item == null" + ((SpaceObjectInfo) localList.get(j)).contentType);
                } else {
                    localLinearLayout1.addView(localView, new LinearLayout.LayoutParams(-1, i));
                }
            } else {
                LinearLayout localLinearLayout2 = new LinearLayout(paramActivity);
                localLinearLayout2.setOrientation(LinearLayout.HORIZONTAL);

                int k;
                // A 1 px divider goes before each paired row except one starting at index 0, so
                // with an odd count it also separates the single first row from the pairs.
                if (j != 0)
                    localLinearLayout1.addView(getDividerView(paramActivity), new LinearLayout.LayoutParams(-1, 1));

                // j + 1 stays in range because paired rows start at an odd index when the count is
                // odd and at an even one when it is even, leaving an even number of items in both
                // cases.
                for (k = 0; k < 2; ++k) {
                    localView = getListItem(paramActivity, paramSpaceInfo, (SpaceObjectInfo) localList.get(j + k), true);
                    if (localView == null) {
                        AdLogger.info("List:item == null" + ((SpaceObjectInfo) localList.get(j)).contentType);
                    } else {
                        // Both cells get weight 1, so they split the row width equally.
                        LinearLayout.LayoutParams localLayoutParams = new LinearLayout.LayoutParams(-1, i, 1.0F);

                        // A 1 px spacer view goes between the two cells of a pair.
                        if (1 == k) {
                            View localView1 = new View(paramActivity);
                            localView1.setLayoutParams(new LinearLayout.LayoutParams(1, 1));
                            localLinearLayout2.addView(localView1);
                        }

                        localLinearLayout2.addView(localView, localLayoutParams);
                    }
                }

                // Together with the increment below, this moves j past both items of the pair.
                ++j;
                localLinearLayout1.addView(localLinearLayout2, new LinearLayout.LayoutParams(-1, -2));
            }

            ++j;
        }

        return localLinearLayout1;
    }

    /**
     * Renders the item's content through DynamicTemplateService, passing a JSON string with
     * spaceCode and objectId as the template data. Returns null when the service is missing or
     * generation throws.
     */
    private static View getBirdNestView(Activity paramActivity, SpaceInfo paramSpaceInfo, SpaceObjectInfo paramSpaceObjectInfo) {
        DynamicTemplateService localDynamicTemplateService = (DynamicTemplateService) LauncherApplicationAgent.getInstance()
                .getMicroApplicationContext().findServiceByInterface(DynamicTemplateService.class.getName());

        if (localDynamicTemplateService == null) {
            AdLogger.error("DynamicTemplateService == null");
            return null;
        }

        View localView = null;
        try {
            JSONObject v = new JSONObject();
            v.put("spaceCode", paramSpaceInfo.spaceCode);
            v.put("objectId", paramSpaceObjectInfo.objectId);
            String str = v.toJSONString();
            AdLogger.info("getBirdNestView param " + str);
            localView = localDynamicTemplateService.generateView(
                    paramSpaceObjectInfo.content, str, new TemplateEventHandler(), null, paramActivity, null, false, 0, null);
        } catch (Exception localException) {
            AdLogger.logException("getBirdNestView error", localException);
        }
        return localView;
    }

    /**
     * Builds one item view by contentType: TEXT, PIC, URL, HTML or BIRD_NEST. The type strings
     * differ, so at most one branch sets the view. Any other type, or a builder that fails, gives
     * null. The pic flag marks a half-width cell in a paired row.
     */
    static View getListItem(Activity activity, SpaceInfo spaceInfo, SpaceObjectInfo spaceObjectInfo, boolean pic) {
        if ((activity == null) || (spaceObjectInfo == null)) {
            return null;
        }
        // Screen width in px, used as the target size for image loading (halved for paired cells).
        int i = DisplayMetricsUtil.getWidthPixels(activity);
        Object localObject = null;

        if (TextUtils.equals(spaceObjectInfo.contentType, "TEXT")) {
            localObject = getAnnouncementView(activity, spaceInfo.spaceCode, spaceObjectInfo);
        }
        if (TextUtils.equals(spaceObjectInfo.contentType, "PIC")) {
            // Banner items that close after being shut get a close button
            boolean bool = false;
            // A close button is added only when the space's multiStyle is BANNER and the item has
            // a CLOSE_AFTER_SHUT behavior; null behaviors in the list are skipped.
            if ((spaceObjectInfo != null) && (spaceInfo != null) && ("BANNER".equals(spaceInfo.multiStyle)) && (spaceObjectInfo.behaviors != null)) {
                Iterator localIterator = spaceObjectInfo.behaviors.iterator();
                while (localIterator.hasNext()) {
                    SpaceObjectBehavior localSpaceObjectBehavior = (SpaceObjectBehavior) localIterator.next();
                    if ((localSpaceObjectBehavior == null) || (!"CLOSE_AFTER_SHUT".equals(localSpaceObjectBehavior.behavior)))
                        continue;
                    bool = true;
                    break;
                }
            }

            if (true == pic) {
                localObject = getImgView(activity, spaceObjectInfo.shortImgUrl, i / 2, bool, spaceInfo.spaceCode, spaceObjectInfo.objectId);
            } else {
                localObject = getImgView(activity, spaceObjectInfo.hrefUrl, i, bool, spaceInfo.spaceCode, spaceObjectInfo.objectId);
            }

        }

        // Creates an ad H5 page without a scroll bar and with background colour 0, and loads the
        // item's content as a URL. A URL containing CDPNotification=YES sets the flag handed to
        // DelayShowWebViewPlugin.
        if (TextUtils.equals(spaceObjectInfo.contentType, "URL")) {
            try {
                String content = spaceObjectInfo.content;
                if ((activity != null) && (content != null)) {
                    H5Service localH5Service = ServiceLocator.getExtService(H5Service.class);
                    if (localH5Service == null) {
                        AdLogger.error("H5Service == null,error in getWebViewByURL");
                    } else {
                        H5Bundle localH5Bundle = new H5Bundle();
                        Bundle localBundle = new Bundle();
                        localBundle.putString("bizType", "Advertisement");
                        localBundle.putBoolean("enableScrollBar", false);
                        localBundle.putInt("backgroundColor", 0);
                        setH5ExtInfo(localBundle, spaceInfo);
                        localH5Bundle.setParams(localBundle);
                        H5Page localH5Page1 = localH5Service.createPage(activity, localH5Bundle);
                        if (localH5Page1 == null) {
                            AdLogger.error("H5Page == null,error in getWebViewByURL");
                        } else {
                            boolean bool = false;
                            if (content.contains("CDPNotification=YES")) {
                                bool = true;
                            }
                            // The id is the space code followed by the current time in ms; it also
                            // goes into AdHelper.sessionId, so that field holds the id of the
                            // latest URL item built.
                            String webAdId = spaceInfo.spaceCode + System.currentTimeMillis();
                            DelayShowWebViewPlugin plugin = new DelayShowWebViewPlugin(activity, content, spaceInfo, bool, webAdId);

                            // Registering before loadUrl puts the plugin in place before loading
                            // begins.
                            localH5Page1.getPluginManager().register(plugin);
                            localH5Page1.loadUrl(content);
                            View localView = localH5Page1.getContentView();
                            AdHelper.sessionId = webAdId;
                            // Pages are kept by their content view's hash code through a
                            // WeakReference, which does not keep the page from being garbage
                            // collected.
                            AdvertisementServiceImpl.getInstance().h5PageMap.put(
                                    Integer.valueOf(localView.hashCode()), new WeakReference(localH5Page1));

                            localObject = localView;
                        }
                    }
                }
            } catch (Exception localException) {
                AdLogger.logException("getListItem.url ", localException);
            }

        }

        // Same page setup as a URL item, but the content is loaded as HTML markup with no base
        // URL, UTF-8 encoded, and without the delayed-show plugin.
        if (TextUtils.equals(spaceObjectInfo.contentType, "HTML")) {
            String str1 = spaceObjectInfo.content;
            if ((activity != null) && (str1 != null)) {
                H5Service localH5Service = ServiceLocator.getExtService(H5Service.class);
                if (localH5Service == null) {
                    AdLogger.error("H5service == null");
                } else {
                    H5Bundle localH5Bundle = new H5Bundle();
                    Bundle localBundle = new Bundle();
                    localBundle.putString("bizType", "Advertisement");
                    localBundle.putBoolean("enableScrollBar", false);
                    localBundle.putInt("backgroundColor", 0);
                    setH5ExtInfo(localBundle, spaceInfo);
                    localH5Bundle.setParams(localBundle);

                    H5Page localH5Page2 = localH5Service.createPage(activity, localH5Bundle);
                    if (localH5Page2 == null) {
                        AdLogger.error("H5Page == null");
                    } else {
                        localH5Page2.loadDataWithBaseURL(null, str1, "text/html", "utf-8", null);
                        localObject = localH5Page2.getContentView();
                        AdvertisementServiceImpl.getInstance().h5PageMap.put(Integer.valueOf(((View) localObject).hashCode()), new WeakReference(localH5Page2));
                    }
                }
            }

        }

        if (TextUtils.equals(spaceObjectInfo.contentType, "BIRD_NEST")) {
            localObject = getBirdNestView(activity, spaceInfo, spaceObjectInfo);
        }

        if (localObject == null)
            return null;
        // Only TEXT and PIC views get the item click listener; URL, HTML and BIRD_NEST views keep
        // their own content's handling.
        if ((!TextUtils.equals(spaceObjectInfo.contentType, "URL")) && (!TextUtils.equals(spaceObjectInfo.contentType, "HTML")) &&
                (!TextUtils.equals(spaceObjectInfo.contentType, "BIRD_NEST"))) {
            ((View) localObject).setOnClickListener(new SpaceItemClickListener(spaceObjectInfo, spaceInfo));
        }
        AdUtils.setAccessibilityDesc((View) localObject, spaceObjectInfo);
        return (View) localObject;
    }

    /**
     * Arguments are the image URL, the target size in px, whether to add a close button, the space
     * code and the object id. A cached local file is shown directly: a GIF is animated and
     * anything else is decoded to a bitmap. Without a cache entry the URL goes to ImageLoader2,
     * with the size as both width and height. Any exception returns null.
     */
    private static View getImgView(Activity activity, String paramString1, int paramInt, boolean paramBoolean, String paramString2,
            String paramString3) {
        if (activity != null) {
            if (StringUtils.isEmpty(paramString1)) {
                AdLogger.error("imgPath is empty:" + paramString1);
                return null;
            }

            APMGifView localAPMGifView = new APMGifView(activity);

            localAPMGifView.setId(localAPMGifView.hashCode());
            // Keeps the view's aspect ratio within its bounds while FIT_XY stretches the image to
            // fill it.
            localAPMGifView.setAdjustViewBounds(true);
            localAPMGifView.setScaleType(ImageView.ScaleType.FIT_XY);
            try {
                String localObject1 = AdUtils.queryCachedFilePath(paramString1);

                File localFile2 = (localObject1 == null) ? null : new File(localObject1);
                if ((localObject1 != null) && (GifChecker.isGifFile(localFile2))) {
                    AdLogger.info("getImgView img is gif");
                    localAPMGifView.init(localObject1);
                    localAPMGifView.startAnimation();
                } else if (localObject1 != null) {
                    localAPMGifView.setImageBitmap(decodeLocalBitmap(localFile2));
                } else {
                    AdLogger.error("getImgView localPath==null " + paramString1);
                    ImageLoader2 localImageLoader21 = new ImageLoader2(activity);
                    localImageLoader21.load(paramString1, localAPMGifView, paramInt, paramInt);
                }

            } catch (Exception localException1) {
                AdLogger.logException("AdContent.getImgView error:", localException1);
                return null;
            }

            // If the close-button wrapper cannot be built, the bare image view is returned.
            Object localObject1 = null;
            if (paramBoolean) {
                localObject1 = getImageViewWithCloseBtn(activity, localAPMGifView, paramString2, paramString3);
            }
            if (localObject1 == null)
                localObject1 = localAPMGifView;
            return (View) localObject1;
        }

        return null;
    }

    /**
     * Builds a TEXT item as an announcement bar. Text and button colours fall back to #a5a5a5 when
     * empty or when Color.parseColor throws on a bad string. The background defaults to white and
     * the second colour to #ececec.
     */
    private static View getAnnouncementView(Activity activity, String spaceCode, SpaceObjectInfo objectInfo) {
        if ((activity == null) || (objectInfo == null)) {
            return null;
        }
        APAnnouncementView localAPAnnouncementView = new APAnnouncementView(activity, false);
        AnnouncementType at = getAnnouncementType(objectInfo);
        // The type flags and show count come from the item's behaviors; the third argument is
        // always 0 here.
        localAPAnnouncementView.setAnnouncementType(at.type, at.showTimes, 0);

        localAPAnnouncementView.setAnnouncement(objectInfo.content);
        localAPAnnouncementView.setTextSize(16.0D);
        try {
            if (!StringUtils.isEmpty(objectInfo.textColor))
                localAPAnnouncementView.setTextColor(Color.parseColor(objectInfo.textColor));
            else {
                localAPAnnouncementView.setTextColor(Color.parseColor("#a5a5a5"));
            }
        } catch (Exception localException) {
            localAPAnnouncementView.setTextColor(Color.parseColor("#a5a5a5"));
        }

        localAPAnnouncementView.setTextEllipsize(TextUtils.TruncateAt.END);
        localAPAnnouncementView.setHorizontalMargin(16.0F, 16.0F);
        try {
            if (!StringUtils.isEmpty(objectInfo.widgetColor))
                localAPAnnouncementView.setBtnColor(Color.parseColor(objectInfo.widgetColor));
            else {
                localAPAnnouncementView.setBtnColor(Color.parseColor("#a5a5a5"));
            }
        } catch (Exception localException1) {
            localAPAnnouncementView.setBtnColor(Color.parseColor("#a5a5a5"));
        }

        int i = Color.parseColor("#ffffff");
        int j = Color.parseColor("#ececec");
        try {
            if (!StringUtils.isEmpty(objectInfo.bgColor))
                i = Color.parseColor(objectInfo.bgColor);
        } catch (Exception localException2) {
        }
        try {
            if (!StringUtils.isEmpty(objectInfo.fgColor))
                j = Color.parseColor(objectInfo.fgColor);
        } catch (Exception localException3) {
        }
        // Without an action URL both colours equal the background, e.g. bgColor #ff0000 with no
        // actionUrl passes red twice.
        if (StringUtils.isEmpty(objectInfo.actionUrl))
            j = i;
        localAPAnnouncementView.setBackgroundColor(i, j);
        // Hides the speaker icon.
        localAPAnnouncementView.setSpeakerIconVisibility(View.GONE);
        // The callback gets the item and space code so the view's behavior events can be tied to
        // this item.
        localAPAnnouncementView.setCallBack(new AnnouncementBehaviorCallBack(objectInfo, spaceCode));
        return localAPAnnouncementView;
    }

    /**
     * Returns a plain #EDEDEE view; its size comes from the layout params the caller uses, 1 px
     * high in getListView.
     */
    public static View getDividerView(Context paramContext) {
        if (paramContext == null) {
            return null;
        }

        View localView = new View(paramContext);
        localView.setBackgroundColor(Color.parseColor("#EDEDEE"));
        return localView;
    }

    // Builds the behavior flags of an item; an action URL adds 0x10
    static AnnouncementType getAnnouncementType(SpaceObjectInfo paramSpaceObjectInfo) {
        AnnouncementType localAnnouncementType = new AnnouncementType();
        // With no behaviors the default type is returned at once, so the action URL flag is not
        // added in that case.
        if ((paramSpaceObjectInfo.behaviors == null) || (paramSpaceObjectInfo.behaviors.isEmpty())) {
            return localAnnouncementType;
        }

        SpaceObjectBehavior localSpaceObjectBehavior;
        // Flags are OR-ed together, e.g. CLOSE_AFTER_SHUT with an action URL gives 2 | 16 = 18. If
        // several CLOSE_AFTER_MOMENT entries exist, the last one's showTimes is kept.
        for (Iterator localIterator = paramSpaceObjectInfo.behaviors.iterator(); localIterator.hasNext();) {
            localSpaceObjectBehavior = (SpaceObjectBehavior) localIterator.next();
            if ("ALWAYS".equals(localSpaceObjectBehavior.behavior)) {
                localAnnouncementType.type |= 1;
            } else if ("CLOSE_AFTER_SHUT".equals(localSpaceObjectBehavior.behavior)) {
                localAnnouncementType.type |= 2;
            } else if ("CLOSE_AFTER_JUMP".equals(localSpaceObjectBehavior.behavior)) {
                localAnnouncementType.type |= 8;
            } else if ("CLOSE_AFTER_MOMENT".equals(localSpaceObjectBehavior.behavior)) {
                localAnnouncementType.type |= 4;
                localAnnouncementType.showTimes = localSpaceObjectBehavior.showTimes;
            }
        }

        if (!TextUtils.isEmpty(paramSpaceObjectInfo.actionUrl))
            localAnnouncementType.type |= 16;
        return localAnnouncementType;
    }

    // Turns a #RRGGBB color into #AARRGGBB using the alpha (0..1) stored under the given key
    static String calcColor(String paramString1, Map<String, String> paramMap, String paramString2, String paramString3) {
        // The arguments are the colour, the ext map, the alpha key and the default colour, which
        // is used when the colour is empty. A 9-character colour is returned as is, and any length
        // other than 7 or 9 returns the default.
        String str1;
        String str2;
        String localObject;
        if (StringUtils.isEmpty(paramString1))
            paramString1 = paramString3;
        str1 = paramString1.trim();
        if (str1.length() == 7) {
            if ((paramMap == null) || (paramMap.get(paramString2) == null)) {
                return str1;
            }

            String alpha = paramMap.get(paramString2);
            try {
                // Alpha 0.5 gives round(127.5) = 128 = "80", so #1B1B11 becomes #801B1B11; 0.02
                // gives 5, padded to "05". Alpha above 1 or below 0 gives a hex string that is not
                // two characters, which throws and returns the colour unchanged.
                alpha = Long.toHexString(Math.round(255.0D * Double.parseDouble(alpha)));
                if (alpha.length() == 1) {
                    alpha = new StringBuilder().append("0").append(alpha).toString();
                } else if (alpha.length() != 2) {
                    throw new Exception("alpha length illeagle");
                }

                str2 = alpha.toUpperCase();
                // An alpha of 0 pads to "00" and is turned into "FF", so a zero alpha yields a
                // fully opaque colour.
                if ("00".equals(alpha)) {
                    str2 = "FF";
                }
                localObject = new StringBuilder().append("#").append(str2).append(str1.substring(1)).toString().toUpperCase();
                AdLogger.info("calcColor argb " + localObject);
                return localObject;
            } catch (Exception localException) {
                AdLogger.logException("calcColor", localException);
            }
            return str1;
        }

        if (str1.length() != 9) {
            return paramString3;
        }

        return str1;
    }

    /**
     * Copies extLogInfo from the space's extInfo into the H5 page parameters when the key is
     * present.
     */
    private static void setH5ExtInfo(Bundle paramBundle, SpaceInfo paramSpaceInfo) {
        if ((paramSpaceInfo.extInfo != null) && (paramSpaceInfo.extInfo.containsKey("extLogInfo"))) {
            paramBundle.putString("extLogInfo", paramSpaceInfo.extInfo.get("extLogInfo"));
            AdLogger.info("setH5ExtInfo:" + paramBundle.get("extLogInfo") + "  bundle:" + paramBundle);
        }
    }

    /**
     * Builds a notification bar from only the first item of the list. When bgColor and fgColor are
     * set, each '#' is replaced by "#80", adding about 50% alpha, e.g. #ff0000 becomes #80ff0000.
     * Without them both default to #801b1b11. The view is tagged with the space code and hidden
     * from accessibility services.
     */
    static View getNotifyView(Activity activity, SpaceInfo spaceInfo) {
        APNotifyView localAPNotifyView = new APNotifyView(activity);
        localAPNotifyView.setTag(spaceInfo.spaceCode);

        if ((spaceInfo != null) && (spaceInfo.spaceObjectList != null) && (!spaceInfo.spaceObjectList.isEmpty())) {
            SpaceObjectInfo localSpaceObjectInfo = spaceInfo.spaceObjectList.get(0);
            localAPNotifyView.setContent(localSpaceObjectInfo.content);
            int i = Color.parseColor("#801b1b11");
            int j = Color.parseColor("#801b1b11");
            if (!StringUtils.isEmpty(localSpaceObjectInfo.bgColor))
                i = Color.parseColor(localSpaceObjectInfo.bgColor.replace("#", "#80"));
            if (!StringUtils.isEmpty(localSpaceObjectInfo.fgColor))
                j = Color.parseColor(localSpaceObjectInfo.fgColor.replace("#", "#80"));
            if (!StringUtils.isEmpty(localSpaceObjectInfo.widgetColor))
                localAPNotifyView.setRightIconColor(localSpaceObjectInfo.widgetColor);
            localAPNotifyView.setBackgroundColor(i, j);
            if (!StringUtils.isEmpty(localSpaceObjectInfo.textColor))
                localAPNotifyView.setContentColor(localSpaceObjectInfo.textColor);
            AnnouncementType at = getAnnouncementType(localSpaceObjectInfo);
            // Uses the same behavior flags and show count as announcement views.
            localAPNotifyView.setType(at.type, at.showTimes);
            localAPNotifyView.setCallBack(new NotifyBehaviorCallback(localSpaceObjectInfo, activity, spaceInfo, localAPNotifyView));
        }

        AccessibilityHelper.hideFromAccessibility(localAPNotifyView);
        return localAPNotifyView;
    }

    /**
     * Wraps every item in a BannerAdvert carrying its list position as index, and gives the list
     * to a BannerView whose rotation time is the space's rotationTime in seconds converted to ms.
     * The banner sits in a RelativeLayout at the height from getViewHeight. Returns null when the
     * activity, space or list is missing or the list is empty.
     */
    static View getRotationView(Activity activity, SpaceInfo spaceInfo) {
        if ((activity == null) || (spaceInfo == null) || (spaceInfo.spaceObjectList == null)) {
            return null;
        }

        int i = getViewHeight(activity, spaceInfo);
        AdLogger.info("AdContent.getRotationView code:" + spaceInfo.spaceCode + " " + i + "px");
        List localList1 = spaceInfo.spaceObjectList;
        if ((localList1 == null) || (localList1.isEmpty())) {
            return null;
        }

        List localObject1 = new ArrayList();
        int j = 0;
        Iterator localObject2 = localList1.iterator();
        while (localObject2.hasNext()) {
            SpaceObjectInfo localAdvert = (SpaceObjectInfo) (localObject2).next();
            BannerAdvert localSpaceObjectInfo = new BannerAdvert();
            localSpaceObjectInfo.objectId = localAdvert.objectId;
            localSpaceObjectInfo.actionUrl = localAdvert.actionUrl;
            localSpaceObjectInfo.hrefUrl = localAdvert.hrefUrl;
            localSpaceObjectInfo.index = (j++);
            localSpaceObjectInfo.spaceObjectInfo = localAdvert;

            localObject1.add(localSpaceObjectInfo);
        }

        BannerView localBannerView = new BannerView(activity, spaceInfo);
        localBannerView.setLoopTime(spaceInfo.rotationTime * 1000);
        String str;
        // A RotationSlient value in the space's biz ext info, in seconds, replaces the loop time
        // and turns on silent mode, e.g. "2.5" gives 2500 ms; an unparseable value keeps
        // rotationTime.
        if (StringUtils.isNotEmpty(str = AdUtils.findBizExtValue(spaceInfo, "RotationSlient"))) {
            try {
                double d = Double.parseDouble(str);
                long l = (long) (d * 1000.0D);

                localBannerView.setLoopTime(l);
                localBannerView.setSlientMode(true);
            } catch (Exception localException) {
                AdLogger.logException("getRotationView", localException);
            }
        }

        localBannerView.setAdverts(localObject1);
        localBannerView.setBannerClickListener(new BannerClickCallback());

        // The same params object is set on the banner and passed to addView, so the banner fills
        // the width at the computed height.
        RelativeLayout.LayoutParams localLayoutParams = new RelativeLayout.LayoutParams(-1, i);
        localBannerView.setLayoutParams(localLayoutParams);
        RelativeLayout localRelativeLayout = new RelativeLayout(activity);

        localRelativeLayout.addView(localBannerView, localLayoutParams);

        return (View) localRelativeLayout;
    }
}
