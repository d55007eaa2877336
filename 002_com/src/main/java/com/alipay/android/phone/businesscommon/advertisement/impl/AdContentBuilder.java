/*
 * Builds the Android views that show server-delivered ad spaces: a SpaceInfo carries one or more
 * SpaceObjectInfo items, and each package-level builder (announcement, banner, list, rotation,
 * notify, full-screen H5, dialog) turns them into a view or returns null when the inputs are
 * missing. Banner and list containers first size themselves through getViewHeight, then call
 * getListItem, which picks a builder by contentType (TEXT, PIC, URL, HTML, BIRD_NEST, LOTTIE),
 * attaches the item click listener and sets the accessibility text. Several builders write shared
 * state held elsewhere: AdHelper.sessionId is overwritten by the newest Lottie or URL view, H5
 * pages are registered in AdvertisementServiceImpl's h5PageMap under their view's hash code, and
 * dialogs are recorded in AdHelper.dialogs. The only static state here is the image processor,
 * looked up on the first decode and reused afterwards.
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
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.alibaba.fastjson.JSONObject;
import com.alipay.android.app.template.service.DynamicTemplateService;
import com.alipay.android.phone.businesscommon.advertisement.adapter.AdBannerPagerAdapter;
import com.alipay.android.phone.businesscommon.advertisement.cache.AdvertisementUtils;
import com.alipay.android.phone.businesscommon.advertisement.cache.HomeDecorationMonitor;
import com.alipay.android.phone.businesscommon.advertisement.cache.TemplateResolver;
import com.alipay.android.phone.businesscommon.advertisement.executor.AdExecutorService;
import com.alipay.android.phone.businesscommon.advertisement.impl.adcontent.textimage.TextTemplateImageView;
import com.alipay.android.phone.businesscommon.advertisement.log.AdLog;
import com.alipay.android.phone.businesscommon.advertisement.log.ServiceUtil2;
import com.alipay.android.phone.businesscommon.advertisement.log.ViewUtil2;
import com.alipay.android.phone.businesscommon.advertisement.trigger.DelayShowWebViewTrigger;
import com.alipay.android.phone.businesscommon.advertisement.ui.APAdvertisementView;
import com.alipay.android.phone.businesscommon.advertisement.ui.APAnnouncementView;
import com.alipay.android.phone.businesscommon.advertisement.ui.APNotifyView;
import com.alipay.android.phone.lottie.LottieAnimationView;
import com.alipay.android.phone.lottie.LottieImageAsset;
import com.alipay.android.phone.mobilecommon.multimedia.api.MultimediaImageProcessor;
import com.alipay.android.phone.mobilecommon.multimedia.api.data.image.processor.decode.APDecodeOptions;
import com.alipay.cdp.common.service.facade.space.domain.SpaceInfo;
import com.alipay.cdp.common.service.facade.space.domain.SpaceObjectBehavior;
import com.alipay.cdp.common.service.facade.space.domain.SpaceObjectInfo;
import com.alipay.mobile.antui.basic.banner.BannerView;
import com.alipay.mobile.antui.dialog.AUNoticeDialog;
import com.alipay.mobile.beehive.util.DisplayMetricsUtil;
import com.alipay.mobile.common.utils.StringUtils;
import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobile.framework.MicroApplicationContext;
import com.alipay.mobile.h5container.api.H5Bundle;
import com.alipay.mobile.h5container.api.H5Page;
import com.alipay.mobile.h5container.service.H5Service;
import com.alipay.mobile.ui.R;
import com.alipay.multimedia.widget.APMGifView;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * 创建服务端下发的广告视图对象。
 * 
 */
public final class AdContentBuilder {
	// bizExtInfo 中标记离线H5的key
	public static String offlineH5Key = "CDP_OFFLINE_H5";
	/**
	 * Starts null; decodeBitmap fills it from the micro application context on first use and every
	 * later decode reuses the same instance.
	 */
	private static MultimediaImageProcessor imageProcessor;// 图片处理器
	/**
	 * Adds 0.5 before the int cast so positive results round to the nearest pixel, e.g. density
	 * 1.5 and 23dp gives 34.5 + 0.5 = 35.0, so 35px.
	 */
	public static int dpToPx(Context context,double dp) {
		return (int)(context.getResources().getDisplayMetrics().density * dp + 0.5);
	}

	/**
	 * Package-level entry point that simply delegates to calcScaledHeight, so callers get the same
	 * screen-width scaling.
	 */
	static int getScaledHeight(Context context, int picWidth, int picHeight) {
		return calcScaledHeight(context, picWidth, picHeight);
	}

	/**
	 * Returns a pixel height, or the LayoutParams sentinels -2 (WRAP_CONTENT) and -1
	 * (MATCH_PARENT). Sources are tried in a fixed order: the largest contentHeight in dp, then
	 * spaceInfo.height in dp, then a height derived from picture dimensions in px, and finally
	 * per-type defaults.
	 */
	private static int getViewHeight(Context context, SpaceInfo spaceInfo) {
		if(context == null || spaceInfo == null || spaceInfo.spaceObjectList == null ||spaceInfo.spaceObjectList.size()==0) {
			return -2; //wrap_content
		}
		// A FULL location fills its parent whatever the objects inside declare.
		if("FULL".equalsIgnoreCase(spaceInfo.location)){
			return -1; //match_parent
		} else {
			//预计算容器高度
			int maxCalcHeightPX =0;
			int maxExtHeightPX = 0;
			int maxContentHeight = 0;
			// Once a PIC item is seen, only PIC heights compete: the first PIC replaces any larger
			// height taken from earlier non-picture items, e.g. TEXT 80 followed by PIC 50 yields
			// 50.
			boolean hasPic = false;

			for (SpaceObjectInfo spaceObjectInfo : spaceInfo.spaceObjectList) {
				if(spaceObjectInfo == null) {
					continue;
				}
				int contentHeight = spaceObjectInfo.contentHeight;
				if(TextUtils.equals(spaceObjectInfo.contentType, "PIC")) {
					// 出现图片后，只取图片的高度
					if(!hasPic) {
						hasPic = true;
						maxContentHeight = contentHeight;
					} else if(contentHeight > maxContentHeight) {
						maxContentHeight = contentHeight;
					}

					// A PIC with no contentHeight gets its height from picWidth/picHeight scaled
					// to the screen width; this value is already in pixels, so it is kept apart
					// from the dp maxima.
					if(contentHeight==0) {
						int pictureViewHeight = getPicViewHeight(context, spaceObjectInfo);
						maxExtHeightPX = pictureViewHeight > maxExtHeightPX ? pictureViewHeight : maxExtHeightPX;
					}
				} else if(!hasPic && contentHeight > maxContentHeight) {
					maxContentHeight = contentHeight;
				}
			}
			// The declared dp heights beat the picture-derived pixel height; maxExtHeightPX is
			// used only when neither contentHeight nor spaceInfo.height is positive.
			if(maxContentHeight>0) {
				maxCalcHeightPX = dpToPx(context, maxContentHeight);
				AdLog.logDebug("AdContent.getViewHeight code:" + spaceInfo.spaceCode + "use maxContentHeight:" + maxContentHeight );
			} else if(spaceInfo.height> 0) {
				maxCalcHeightPX = dpToPx(context, spaceInfo.height);
				AdLog.logDebug("AdContent.getViewHeight code:" + spaceInfo.spaceCode + "use spaceInfo.Height:" + spaceInfo.height );
			} else if (hasPic && maxExtHeightPX > 0) {
				maxCalcHeightPX = maxExtHeightPX;
				AdLog.logDebug("AdContent.getViewHeight code:" + spaceInfo.spaceCode + "use maxExtHeightPX:" + maxExtHeightPX + "px");
			} else {
				//预计算
				int maxHeight = -2;
				for (SpaceObjectInfo spaceObjectInfo : spaceInfo.spaceObjectList) {
					if (spaceObjectInfo == null) {
						continue;
					}
					int heightPX = -2;
					if (context != null
							&& spaceObjectInfo != null
							&& !TextUtils.isEmpty(spaceObjectInfo.contentType)) {
						if (TextUtils.equals(spaceObjectInfo.contentType,
								"TEXT")) {
							heightPX = dpToPx(context, 44);
						} else if (TextUtils.equals(
								spaceObjectInfo.contentType, "URL")
								|| TextUtils.equals(
										spaceObjectInfo.contentType, "HTML")) {
							heightPX = dpToPx(context, 72);
						}
					}
					maxHeight = heightPX > maxHeight ? heightPX : maxHeight;
				}
				maxCalcHeightPX = maxHeight;
				AdLog.logDebug("AdContent.getViewHeight code:" + spaceInfo.spaceCode + "use maxDefaultHeight:" + maxHeight);
			}
			return maxCalcHeightPX;
		}
	}

	/**
	 * Reads picWidth and picHeight as strings from bizExtInfo. A missing or non-numeric value
	 * makes Integer.parseInt throw, and the swallowed exception leaves 0, which getViewHeight
	 * treats as no height known.
	 */
	private static int getPicViewHeight(Context context,
			SpaceObjectInfo spaceObjectInfo) {
		int heightPX=0;
		int width, height;
		if (spaceObjectInfo.bizExtInfo == null) {
			return heightPX;
		}
		try {
			width = Integer.parseInt(spaceObjectInfo.bizExtInfo.get("picWidth"));
			height = Integer.parseInt(spaceObjectInfo.bizExtInfo.get("picHeight"));
			heightPX = calcScaledHeight(context, width, height);
		} catch (Exception e) {
		}
		return heightPX;

	}

	/**
	 * 解码图片文件
	 *
	 * @param imageFile
	 * @return
	 */
	static Bitmap decodeBitmap(File imageFile) {
		//use MultiMediaImageService to decode Bitmap;
		try {
			// Lazy lookup; once it has been found, later calls skip the service search.
			if (imageProcessor == null) {
				MicroApplicationContext microApplicationContext = LauncherApplicationAgent
						.getInstance().getMicroApplicationContext();
				imageProcessor = (MultimediaImageProcessor) microApplicationContext
						.findServiceByInterface(MultimediaImageProcessor.class
								.getName());
			}
			//解码
			return  imageProcessor.decodeBitmap(imageFile,
					new APDecodeOptions()).bitmap;
		} catch (Throwable t) {
			// Any failure, including a missing service or a decode error, is logged and gives
			// null, which callers then pass straight to setImageBitmap.
			AdLog.logError("decodeBitmap ", t);
		}
		return null;
	}

	/**
	 * 图片带上关闭按钮
	 *
	 * @param activity
	 * @param view
	 * @return
	 */
	private static View getImageViewWithCloseBtn(Activity activity, ImageView view,
			String spaceCode, String objectID) {
		// Loads the bundled close icon from the app assets. If it cannot be read, the method
		// returns null and getImgView keeps the bare image.
		InputStream in = null;
		Drawable drawable = null;
		try {
			in = activity.getAssets().open("cdp/cdp_banner_close_btn.webp");
			drawable = Drawable.createFromStream(in, null);
		} catch (IOException e) {
		} finally {
			if (in != null) {
				try {
					in.close();
				} catch (IOException e) {
					AdLog.logWarn("AdContent.getImageViewWithCloseBtn error:"
							+ e);
				}
			}
		}
		if (drawable == null) {
			return null;
		}
		// The wrapper holds the image at full size and overlays a 23dp close icon on the right,
		// vertically centred with a 16dp right margin. The listener receives the wrapper rather
		// than the image, together with the space code and object id.
		RelativeLayout layout = new RelativeLayout(activity);

		ImageView close = new ImageView(activity);
		close.setScaleType(ImageView.ScaleType.FIT_XY);
		close.setImageDrawable(drawable);
		close.setOnClickListener(new CloseButtonListener(layout, spaceCode, objectID));

		layout.addView(view, new RelativeLayout.LayoutParams(-1, -1));

		int dp23 = dpToPx(activity, 23);
		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(dp23, dp23);
		params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
		params.addRule(RelativeLayout.CENTER_VERTICAL);
		params.rightMargin = dpToPx(activity, 16);
		layout.addView(close, params);
		return layout;
	}

	/**
	 * 创建公告视图
	 * @param activity
	 * @param spaceInfo
	 * @return
	 */
	static View getAnnouncementView(Activity activity, SpaceInfo spaceInfo) {
		// Only the first object of the space is shown; its text, behavior flags and colours
		// configure a scrolling announcement.
		APAnnouncementView announcementView = null;
		if (activity != null && spaceInfo != null && spaceInfo.spaceObjectList != null
				&& !spaceInfo.spaceObjectList.isEmpty()
				){
			List<SpaceObjectInfo> spaceInfoList = spaceInfo.spaceObjectList;
			if (spaceInfoList != null && !spaceInfoList.isEmpty()) {
				SpaceObjectInfo announcementItem = spaceInfoList.get(0);

				//使用自定义view 文字滚动
				final APAnnouncementView apAnnouncementView = new APAnnouncementView(activity);

				//设置文字内容
				apAnnouncementView.setAnnouncement(announcementItem.content);
				//获得behavior
				AnnouncementType behaviorCache = getAnnouncementType(announcementItem);
				//设置behavior
				apAnnouncementView.setAnnouncementType(behaviorCache.first, behaviorCache.second, 0);
				//设置一些ui变量 + 点击事件
				{
					// Each colour goes through calcColor, which falls back to the given default
					// and may add an alpha value taken from bizExtInfo under the named key.
					final String TEXT_COLOR_DEFAULT = "#F76A24";
					apAnnouncementView.setTextColor(Color.parseColor(calcColor(announcementItem.textColor , announcementItem.bizExtInfo,"CDP_TEXT_ALPHA",TEXT_COLOR_DEFAULT)));
					final String WIDGET_COLOR = "#F86E21";
					apAnnouncementView.setBtnColor(Color.parseColor(calcColor(announcementItem.widgetColor,announcementItem.bizExtInfo,"CDP_WIDGET_ALPHA",WIDGET_COLOR)));
					final String BG_COLOR = "#FEFCEC";
					final String FG_COLOR = "#FEF7D5";
					String colorBG = calcColor(announcementItem.bgColor,announcementItem.bizExtInfo,"CDP_BG_ALPHA",BG_COLOR);
					String colorFG = calcColor(announcementItem.fgColor,announcementItem.bizExtInfo,"CDP_FG_ALPHA",FG_COLOR);
					// With no actionUrl, the foreground colour is set equal to the background, so
					// both colours passed to the view match.
					if(StringUtils.isEmpty(announcementItem.actionUrl)){
						colorFG = colorBG;
					}
					apAnnouncementView.setBackgroundColor(Color.parseColor(colorBG),Color.parseColor(colorFG));
					// The callback receives the item, the space and the view it was built for.
					apAnnouncementView.
							setCallBack(
									new AnnouncementCallBack(
											announcementItem,
											spaceInfo,
											apAnnouncementView));
				}

				{
					announcementView = apAnnouncementView;
				}
			} else {
				AdLog.logDebug("getAnnouncementItem failed,spaceInfo:" + spaceInfoList);
			}
		}

		return announcementView;
	}

	/**
	 * Wraps the view for the first object in a vertical LinearLayout. It returns null when there
	 * is no usable input or when getListItem cannot build the item view.
	 */
	static View getBannerView(Activity activity, SpaceInfo spaceInfo, final APAdvertisementView apAdvertisementView, Map cacheMap) {
		LinearLayout ll = null;
		if (activity != null && spaceInfo != null && spaceInfo.spaceObjectList != null && !spaceInfo.spaceObjectList.isEmpty()) {
			List<SpaceObjectInfo> list = spaceInfo.spaceObjectList;
			if (list != null && !list.isEmpty()) {
				SpaceObjectInfo spaceObjectInfo = list.get(0);
				int height = 0;
				// Self-adapting URL and BIRD_NEST content wraps to its own size; every other case
				// uses the height precomputed from the space data.
				if(spaceObjectInfo.selfAdapt && (
						TextUtils.equals(spaceObjectInfo.contentType,"URL")
								|| TextUtils.equals(spaceObjectInfo.contentType,"BIRD_NEST")
						)) {
					height = android.view.ViewGroup.LayoutParams.WRAP_CONTENT;
					AdLog.logDebug("AdContent.getBannerView code:" + spaceInfo.spaceCode + " height selfAdapt");
				} else {
					height = getViewHeight(activity,spaceInfo);
					AdLog.logDebug("AdContent.getBannerView code:" + spaceInfo.spaceCode + " height:" + height +"px");
				}
				ll = new LinearLayout(activity);
				ll.setOrientation(LinearLayout.VERTICAL);
				// Web content (URL/HTML) gets a transparent container; other types show the
				// colorccc background behind them.
				if(TextUtils.equals(spaceObjectInfo.contentType,"URL")
						|| TextUtils.equals(spaceObjectInfo.contentType,"HTML")
						) {
					ll.setBackgroundColor(activity.getResources().getColor(android.R.color.transparent)); //透明背景
				} else {
					ll.setBackgroundColor(activity.getResources().getColor(R.color.colorccc));
				}

				View view = getListItem(activity, spaceInfo, spaceObjectInfo, false, apAdvertisementView, cacheMap);
				if (view != null) {
					LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(-1, height);
					// For LOTTIE, the very LayoutParams instance the view is added with is also
					// stored as its tag, so code reading the tag later reaches the same params
					// object.
					if(view!=null && TextUtils.equals(spaceObjectInfo.contentType,"LOTTIE")) {
						view.setTag(params);
					}
					ll.addView(view, params);
				} else {
					// If the item could not be built, the whole container is dropped and null is
					// returned.
					ll = null;
					AdLog.logWarn("view==null "+spaceInfo.spaceCode);
				}
			} else {
				AdLog.logDebug("getAnnouncementItem failed,spaceInfo:" +list);
			}
		}
		return ll;
	}

	/**
	 * Dispatches on contentType through independent checks; since a string matches at most one of
	 * them, at most one builder runs, and an unknown type returns null. isHref picks shortImgUrl
	 * over hrefUrl for pictures.
	 */
	private static View getListItem(Activity activity, SpaceInfo spaceInfo, SpaceObjectInfo spaceObjectInfo, boolean isHref
			, APAdvertisementView apAdvertisementView, Map cacheMap) {

		if (activity == null || spaceObjectInfo == null) {
			return null;
		}
		View view = null;

		if (TextUtils.equals(spaceObjectInfo.contentType, "TEXT")) {

			view = AdContentBuilder.getTextAnnouncementView(activity,spaceInfo.spaceCode,spaceObjectInfo);
		}

		if (TextUtils.equals(spaceObjectInfo.contentType, "PIC")) {
			boolean isBanner = false;

			// A PIC gets a close button only when the space's multiStyle is BANNER and one of the
			// item's behaviors is CLOSE_AFTER_SHUT.
			if (spaceObjectInfo != null && spaceInfo != null && "BANNER".equals(spaceInfo.multiStyle) && spaceObjectInfo.behaviors != null) {
				Iterator<SpaceObjectBehavior> iterator = spaceObjectInfo.behaviors.iterator();
				while(iterator.hasNext()){
					SpaceObjectBehavior behavior = iterator.next();
					if(behavior != null && "CLOSE_AFTER_SHUT".equals(behavior.behavior)){
						isBanner = true;
						break;
					}
				}
			}

			// getListView passes true for paired cells, so those show shortImgUrl; single-width
			// items use hrefUrl.
			if (isHref) {
				view = getImgView(activity, spaceObjectInfo.shortImgUrl, spaceObjectInfo, isBanner, spaceInfo.spaceCode, cacheMap);
			} else {
				view = getImgView(activity, spaceObjectInfo.hrefUrl, spaceObjectInfo, isBanner, spaceInfo.spaceCode,cacheMap);
			}
		}

		if (TextUtils.equals(spaceObjectInfo.contentType, "URL")) {

			try {
				view = getWebViewByURL(activity, spaceObjectInfo.content, spaceObjectInfo, spaceInfo, false);
			} catch (Exception e) {
				AdLog.logError("getListItem.url ", e);
			}
		}
		// HTML content is loaded as a string with a null base URL. The page is kept in h5PageMap
		// under its view's hash code through a WeakReference, which by itself does not keep the
		// page alive.
		if (TextUtils.equals(spaceObjectInfo.contentType, "HTML")) {
			if (activity != null && spaceObjectInfo.content != null) {
				H5Service h5service = (H5Service)ServiceUtil2.getExtService(H5Service.class);
				if (h5service == null) {
					AdLog.logWarn("H5service == null");
				} else {
					H5Bundle bundle = new H5Bundle();
					Bundle params = new Bundle();
					// 用于页面获取 H5Service 的对应页面实现
					params.putString("bizType", "Advertisement");
					params.putBoolean("enableScrollBar", false);
					params.putInt("backgroundColor", Color.TRANSPARENT);
					setH5ExtInfo(params, spaceInfo);
					bundle.setParams(params);
					H5Page h5Page = h5service.createPage(activity, bundle); // 创建H5页面
					String html = spaceObjectInfo.content;
					String mimeType = "text/html";
					String charset = "utf-8";
					if (h5Page == null) {
						AdLog.logWarn("H5Page == null");
					} else {
						h5Page.loadDataWithBaseURL(null, html, mimeType, charset, null);
						view = h5Page.getContentView();
						if (AdvertisementServiceImpl.getInstance()!=null){
							AdvertisementServiceImpl.getInstance().h5PageMap.put(view.hashCode(), new WeakReference<H5Page>(h5Page));
						}
					}
				}

			}
		}
		if (TextUtils.equals(spaceObjectInfo.contentType, "BIRD_NEST")) {
			view = AdContentBuilder.getBirdNestView(activity, spaceInfo, spaceObjectInfo);
		}

		// lottie 动画
		if (TextUtils.equals(spaceObjectInfo.contentType, "LOTTIE")) {
			// The session id is spaceCode plus the current milliseconds. The view is returned at
			// once and left empty here; LottieLoadTask runs on the urgent executor with this view,
			// the session id and hrefUrl.
			final String sessionID= spaceInfo.spaceCode + "_" + System.currentTimeMillis();
			final String url = spaceObjectInfo.hrefUrl;
			AdLog.logDebug("getLottileView pendingSessionID:" + sessionID);
			final Activity activityInner = activity;
			final LottieAnimationView finalLottileView = new LottieAnimationView(activity);
			final APAdvertisementView apAdvertisementViewInner = apAdvertisementView;
			final SpaceObjectInfo spaceObjectInfoInner = spaceObjectInfo;
			final SpaceInfo spaceInfoInner = spaceInfo;
			AdExecutorService.getInstance().submitUrgent(
					new LottieLoadTask(
							spaceObjectInfoInner,
							activityInner,
							finalLottileView,
							apAdvertisementViewInner,
							spaceInfoInner,
							sessionID,
							url)
			);

			// Overwrites the shared session id, so it names the most recently built Lottie or URL
			// view.
			AdHelper.sessionId = sessionID;
			view = finalLottileView;
		}
		// URL, HTML and BIRD_NEST views keep their own click handling; every other built view gets
		// ItemClickListener. Every built view gets an accessibility description.
		if (view != null) {
			if (!TextUtils.equals(spaceObjectInfo.contentType, "URL")
					&& !TextUtils.equals(spaceObjectInfo.contentType, "HTML")
					&& !TextUtils.equals(spaceObjectInfo.contentType, "BIRD_NEST")
					) { //URL类型或H5有自己的clickListener
				view.setOnClickListener(new ItemClickListener(spaceObjectInfo, spaceInfo));
			}
			AdvertisementUtils.setAccessibilityDesc(view, spaceObjectInfo);
		}
		return view;
	}

	/**
	 * Lays the items out in rows. With an odd count, the first item takes a full row alone and the
	 * rest go in pairs. For example, five items give 0 alone, then 1 and 2, then 3 and 4; four
	 * items give 0 and 1, then 2 and 3.
	 */
	static View getListView(Activity activity, SpaceInfo spaceInfo, Map cacheMap) {
		LinearLayout toolDock = null;

		if (activity != null && spaceInfo != null
				&& spaceInfo.spaceObjectList != null
				&& spaceInfo.spaceObjectList.size()>0) {
			List<SpaceObjectInfo> spaceObjectList = spaceInfo.spaceObjectList;
			if (spaceObjectList != null && !spaceObjectList.isEmpty()) {
				int height = getViewHeight(activity,spaceInfo);
				AdLog.logDebug("AdContent.getList code:" + spaceInfo.spaceCode + " " + height + "px");
				toolDock = new LinearLayout(activity);
				toolDock.setOrientation(LinearLayout.VERTICAL);
				toolDock.setBackgroundColor(Color.parseColor("#dddddd"));
				for (int i = 0; i < spaceObjectList.size(); i++) {
					// Because only an odd count starts with a single item, the remaining count is
					// even, so i + k below stays within the list.
					if (i == 0 && spaceObjectList.size() % 2 == 1) { //奇数第一个不分割
						View view = getListItem(activity, spaceInfo, spaceObjectList.get(i), false, null, cacheMap);
						if (view == null) {
							AdLog.logWarn("List:item == null" + spaceObjectList.get(i).contentType);
						} else {
							LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(-1, height);
							toolDock.addView(view, params);
						}
					} else { //其它情况，成对添加
						LinearLayout item = new LinearLayout(activity);
						item.setOrientation(LinearLayout.HORIZONTAL);
						// A 1px spacer row goes before every row except the first.
						if (i != 0) { //非首行时添加分隔符
							View spacerView = getSpacerView(activity);
							toolDock.addView(spacerView, new LinearLayout.LayoutParams(-1, 1));
						}
						for (int k = 0; k < 2; k++) {
							SpaceObjectInfo spaceObjectInfo = spaceObjectList.get(i + k);
							View view = getListItem(activity, spaceInfo, spaceObjectInfo, true, null, cacheMap);
							if(view==null) {
								AdLog.logDebug("List:item == null" + spaceObjectList.get(i).contentType);
							} else {
								// Each cell has weight 1, so the two cells of a pair split the row
								// width equally.
								LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(-1, height, 1);
								// The 1px gap view is added only before a second cell that was
								// built successfully.
								if(1 == k) {//第二个则添加分隔符
									View v = new View(activity);
									v.setLayoutParams(new LinearLayout.LayoutParams(1, 1));//分隔符 1像素
									item.addView(v);
								}
								item.addView(view, params);
							}
						}
                        toolDock.addView(item, new LinearLayout.LayoutParams(-1, -2));

						// Together with the loop's own increment this advances i by two, past the
						// pair just added.
						++i; //成对插入了，需要重新计算 i
					}
				}
			}
		}
		return toolDock;
	}

	/**
	 * 用于生成spaceObjectInfo 对应的 文字公告 视图
	 * @param curActivity 上下文环境
	 * @param spaceCode 广告位code
	 * @param itemCache 公告类型选中的 item
	 * @return
     */
	private static View getTextAnnouncementView(Activity curActivity ,String spaceCode,SpaceObjectInfo itemCache){
		APAnnouncementView apAnnouncementView= null;
		if(curActivity!=null && itemCache != null)
		{
			//使用自定义view 文字滚动
			apAnnouncementView =
					new APAnnouncementView(curActivity, false);//不自滚动
			//获得behavior
			AnnouncementType behaviorCache = getAnnouncementType(itemCache);
			//设置behavior
			apAnnouncementView.setAnnouncementType(behaviorCache.first, behaviorCache.second, 0);
			//设置文本内容
			apAnnouncementView.setAnnouncement(itemCache.content);
			//设置文本尺寸
			apAnnouncementView.setTextSize(16);
			{
				final String TEXT_COLOR_DEFAULT = "#a5a5a5";
				// Color.parseColor throws IllegalArgumentException for a malformed string; the
				// catch then falls back to the default grey instead of failing the whole view.
				try{
					if(!StringUtils.isEmpty(itemCache.textColor)){
						apAnnouncementView.setTextColor(Color.parseColor(itemCache.textColor));
					}else{
						apAnnouncementView.setTextColor(Color.parseColor(TEXT_COLOR_DEFAULT));
					}
				}catch(Exception e){
					apAnnouncementView.setTextColor(Color.parseColor(TEXT_COLOR_DEFAULT));
				}}
			apAnnouncementView.setTextEllipsize(TextUtils.TruncateAt.END); //TEXT_TRUNCATE_DEFAULT
			{
				final float HORIZONTAL_MARGIN_LEFT_DEFAULT = 16f;
				final float HORIZONTAL_MARGIN_RIGHT_DEFAULT = 16f;
				float horizontalMarginLeft = HORIZONTAL_MARGIN_LEFT_DEFAULT;
				float horizontalMarginRight = HORIZONTAL_MARGIN_RIGHT_DEFAULT;
				apAnnouncementView.setHorizontalMargin(
						horizontalMarginLeft,
						horizontalMarginRight
				);
			}

			{
				final String WIDGET_COLOR_DEFAULT = "#a5a5a5";
				try{
					if(!StringUtils.isEmpty(itemCache.widgetColor)){
						apAnnouncementView.setBtnColor(Color.parseColor(itemCache.widgetColor));
					}else{
						apAnnouncementView.setBtnColor(Color.parseColor(WIDGET_COLOR_DEFAULT));
					}
				}catch(Exception e){
					apAnnouncementView.setBtnColor(Color.parseColor(WIDGET_COLOR_DEFAULT));
				}
			}


			// Defaults are white background and light grey foreground; a server colour that cannot
			// be parsed keeps the default.
			int colorBG = Color.parseColor("#ffffff");
			int colorFG = Color.parseColor("#ececec");
			try {
				if(!StringUtils.isEmpty(itemCache.bgColor)){
					colorBG = Color.parseColor(itemCache.bgColor);
				}
			} catch (Exception e) {
			}
			try {
				if(!StringUtils.isEmpty(itemCache.fgColor)){
					colorFG = Color.parseColor(itemCache.fgColor);
				}
			} catch (Exception e) {
			}
			// With no actionUrl, the foreground colour is set equal to the background, as in
			// getAnnouncementView.
			if(StringUtils.isEmpty(itemCache.actionUrl)){
				colorFG = colorBG;
			}
			apAnnouncementView.setBackgroundColor(colorBG,colorFG);
			apAnnouncementView.setSpeakerIconVisibility(View.GONE);

			// This variant's callback is given only the item and the space code.
			apAnnouncementView.
					setCallBack(
							new AnnouncementBehaviorCallBack(
									itemCache,spaceCode
							)

					);
		}else{
		}
		return apAnnouncementView;
	}

	/**
	 * Requires a non-null spaceInfo and spaceObjectInfo, because both are dereferenced without
	 * checks. An item whose bizExtInfo contains offlineH5Key is treated as offline H5: its
	 * widgetId and url go into the page params, and no URL is loaded on the page.
	 */
	private static View getWebViewByURL(Activity activity, String url, final SpaceObjectInfo spaceObjectInfo, final SpaceInfo spaceInfo, boolean isFullPage) {

		if (activity == null || url == null) {
			return null;
		}
		View view = null;
		H5Service h5service = (H5Service)ServiceUtil2.getExtService(H5Service.class);

		if (h5service == null) {
			AdLog.logWarn("H5Service == null,error in getWebViewByURL");
		} else {
			final boolean isOfflineH5 = spaceObjectInfo != null && spaceObjectInfo.bizExtInfo != null && spaceObjectInfo.bizExtInfo.containsKey(offlineH5Key);
			H5Bundle bundle = new H5Bundle();
			Bundle params = new Bundle();

			// 用于页面获取 H5Service 的对应页面实现
			params.putString("bizType", "Advertisement");
			// createPageSence 对不同实例的H5Page可以进行不同的行为选择
			if (activity.getClass().getName().contains(".H5Activity") || activity.getClass().getName().contains(".H5TransActivity")
					  ) {
				params.putString("createPageSence", "H5Activity");
			}
			params.putBoolean("enableScrollBar", false);
			params.putInt("backgroundColor", Color.TRANSPARENT);
			// 广告位上下文的传递
			params.putString("spaceCode", spaceInfo.spaceCode);
			params.putString("objectId", spaceObjectInfo.objectId);
			// The page token (objectId plus milliseconds) is passed both in the page params and to
			// DelayShowWebViewTrigger, so both carry the same value.
			final String pageToken = spaceObjectInfo.objectId + "_" + System.currentTimeMillis();
			params.putString("cdpPageToken", pageToken);
			if (isOfflineH5) {
				params.putString("appId", spaceObjectInfo.widgetId);
				params.putString("url", url);
				AdLog.logDebug("offlineH5 id:" + spaceObjectInfo.widgetId + " url:" + url);
			}
			setH5ExtInfo(params, spaceInfo);
			bundle.setParams(params);

			//标准化通知位参数
			if(isFullPage == false
					&& url.contains("CDPNotification=YES")
					){
				isFullPage = true;
			}
			final String sessionID= spaceInfo.spaceCode + "_" + System.currentTimeMillis();
			{
				String imgAnimationCode = spaceObjectInfo.widgetId;
				// The delayed ad is registered before the page is created, so it is registered
				// even when createPage later returns null.
				DelayShowWebViewTrigger.addDelayedAd(activity, url, spaceInfo, isFullPage, sessionID, isOfflineH5, imgAnimationCode, pageToken);

			}

			H5Page h5Page = h5service.createPage(activity, bundle); // 创建H5页面
			if (h5Page == null) {
				AdLog.logWarn("H5Page == null,error in getWebViewByURL");
			} else {

				if (!isOfflineH5) { //预下载模式不加载任何URL
					h5Page.loadUrl(url);
				}
				view = h5Page.getContentView();
				// The H5Page is stored as the view's tag, so code holding only the view can reach
				// the page.
				view.setTag(h5Page);

				// The session id is published to AdHelper only when a page was created.
				AdHelper.sessionId = sessionID;

				if (AdvertisementServiceImpl.getInstance()!=null){
					AdvertisementServiceImpl.getInstance().h5PageMap.put(view.hashCode(), new WeakReference<H5Page>(h5Page));
				}
			}
		}
		return view;
	}

	/**
	 * 图片视图
	 *
	 * @param activity
	 * @param imgPath
	 * @param bannerCanClose
	 * @return
	 */
	public static View getImgView(Activity activity, String imgPath, SpaceObjectInfo spaceObjectInfo, boolean bannerCanClose, String spaceCode, Map cacheMap) {
		// An empty path yields null, and getListItem then produces no item.
		if (StringUtils.isEmpty(imgPath)) {
			AdLog.logWarn("imgPath is empty:"+imgPath);
			return null;
		}
		View view = null;
		// An item with layoutTextElements in bizExtInfo gets a TextTemplateImageView built from
		// the parsed template; any other item gets a plain APMGifView.
		if (TemplateResolver.hasLayoutTextElements(spaceObjectInfo)) {
			String templateString = spaceObjectInfo.bizExtInfo.get("layoutTextElements");
			List elements = TemplateResolver.parseTemplate(templateString);
			view = new TextTemplateImageView(activity, elements);
		} else {
			view = new APMGifView(activity);
		}
		view.setId(view.hashCode());
		((APMGifView)view).setAdjustViewBounds(true);
		((APMGifView)view).setScaleType(ImageView.ScaleType.FIT_XY);
		// Paths starting with cdp/ are files bundled in the app assets; these never get a close
		// button, because bannerCanClose is checked only in the other branch.
		if (imgPath.startsWith("cdp/")) {
			AdLog.logDebug("use buildin image "+imgPath);
			InputStream in = null;
			try {
				in = activity.getAssets().open(imgPath);
				((APMGifView)view).setImageDrawable(Drawable.createFromStream(in, null));
			} catch (IOException e) {
				AdLog.logException(e);
			} finally {
				if (in != null) {
					try {
						in.close();
					} catch (IOException e) {
					}
				}
			}
		} else {
			try {
				// Lookup order is a bitmap in cacheMap keyed by imgPath, then the downloaded file
				// recorded in AdvertisementUtils.localPaths.
				if (cacheMap != null && cacheMap.get(imgPath)!=null) {
					((APMGifView)view).setImageBitmap((Bitmap)cacheMap.get(imgPath));
					AdLog.logDebug("getImgView,use cache bitmap");
				} else {
					// If localPaths has no entry, new File(null) throws NullPointerException, and
					// the catch below returns null.
					String imgLocalPath = (String) AdvertisementUtils.localPaths.get(imgPath);
					File imageFile = new File(imgLocalPath);
					AdLog.logDebug("img localPath "+imgLocalPath);
					// The GIF flag is keyed by "isGif_" plus hrefUrl whatever imgPath is, so a
					// cell showing shortImgUrl still follows the flag set for hrefUrl.
					if(cacheMap != null && cacheMap.containsKey("isGif_"+spaceObjectInfo.hrefUrl)){
						((APMGifView)view).init(imgLocalPath);
						((APMGifView)view).startAnimation();
						AdLog.logDebug("getImgView,isGif");
					} else {
						((APMGifView)view).setImageBitmap(decodeBitmap(imageFile));
						AdLog.logWarn("getImgView,decode bitmap");
					}
				}
			} catch (Exception e) {
				// Any failure while setting the image returns null rather than an empty image
				// view.
				AdLog.logError("AdContent.getImgView error:", e);
				return null;
			}

			// When the close icon asset cannot be loaded, the wrapper is null and the bare image
			// is returned.
			if (bannerCanClose) {
				View v = getImageViewWithCloseBtn(activity, (ImageView)view, spaceCode, spaceObjectInfo.objectId);
				if (v != null) {
					view = v;
				}
			}
		}
		return view;
	}

	/**
	 * Returns null for a null context; otherwise it returns a plain view filled with the divider
	 * colour, which getListView sizes to 1px high.
	 */
	public static View getSpacerView(Context context) {
		if(context == null){
			return null;
		}
		View spacerView = new View(context);
		final String COLOR_SPACER_DEFAULT = "#EDEDEE";
		spacerView.setBackgroundColor(Color.parseColor(COLOR_SPACER_DEFAULT));
		return spacerView;
	}


	/**
	 * 获得公告的一些控制行为
	 * @param spaceObjectInfo
	 * @return AnnouncementType 公告的一些控制行为缓存
     */
	private static AnnouncementType getAnnouncementType(SpaceObjectInfo spaceObjectInfo){
		AnnouncementType ret = new AnnouncementType();
		if (spaceObjectInfo.behaviors != null && !spaceObjectInfo.behaviors.isEmpty()) {
			Iterator<SpaceObjectBehavior> iterator = spaceObjectInfo.behaviors.iterator();
			while (iterator.hasNext()) {
				SpaceObjectBehavior behavior = iterator.next();
				if ("ALWAYS".equals(behavior.behavior)) {
					ret.first |= 0x01;
				}else if ("CLOSE_AFTER_SHUT".equals(behavior.behavior)
						|| "CLOSE_AFTER_CLOSE".equals(behavior.behavior)
						|| "CLOSE_EVERYDAY_CLOSE".equals(behavior.behavior)) {
					ret.first |= 0x02;
				} else if ("CLOSE_AFTER_JUMP".equals(behavior.behavior)) {
					ret.first |= 0x8;
				} else if("CLOSE_AFTER_MOMENT".equals(behavior.behavior)) {
					ret.first |= 0x04;
					// When several CLOSE_AFTER_MOMENT entries exist, the last one's showTimes is
					// kept.
					ret.second = behavior.showTimes;
				}
			}
			// The actionUrl flag is set only inside the non-empty behaviors block, so an item with
			// an actionUrl but no behaviors gets 0.
			if(!TextUtils.isEmpty(spaceObjectInfo.actionUrl)) {
				ret.first |= 0x10;
			}
		}
		return ret;
	}

	/**
	 * Picks the server colour or the default and trims it. A 7-character #RRGGBB may gain an alpha
	 * prefix from bizExtInfo, a 9-character value passes through unchanged, and any other length
	 * is replaced by the default.
	 */
	private static String calcColor(String color , Map bizExtInfo,String alphakey ,String defaultColor){
		String colorcache = "";
		if(StringUtils.isEmpty(color)){
			colorcache = defaultColor;
		}else{
			colorcache = color;
		}
		colorcache = colorcache.trim();
		if(colorcache.length() == 7){
			if(bizExtInfo != null && bizExtInfo.get(alphakey)!=null){
				String alpha = (String) bizExtInfo.get(alphakey);
				try{
					// The alpha is a fraction scaled to 0..255 in hex, e.g. "0.5" gives
					// round(127.5) = 128 = "80", so #F76A24 becomes #80F76A24; "0.01" gives 3,
					// padded to "03".
					double daplha = Double.parseDouble(alpha);
					String alphaHex= Long.toHexString(Math.round(daplha*255));
					if(alphaHex.length() == 1){
						alphaHex = "0" + alphaHex;
					}else if(alphaHex.length() != 2){
						throw new Exception("alpha length illeagle");
					}
					// A computed alpha of 00 is turned into FF, fully opaque, so an alpha of 0
					// never hides the element.
					if("00".equals(alphaHex)){
						alphaHex = "FF";
					}
					colorcache = "#" + alphaHex + colorcache.substring(1);
					colorcache = colorcache.toUpperCase();
					AdLog.logDebug("calcColor argb " + colorcache);
				}catch(Exception e){
					AdLog.logError("calcColor",e);
				}
			}
		}else if(colorcache.length() != 9){
			// 长度不合法时使用默认颜色
			colorcache = defaultColor;
		}
		return colorcache;
	}


	/**
	 * 展示dialog
	 *
	 * @param activity
	 * @param spaceInfo
	 * @param spaceObjectInfo
	 */
	static void showDialog(Activity activity, final SpaceInfo spaceInfo, final SpaceObjectInfo spaceObjectInfo) {

		if (spaceObjectInfo.bizExtInfo == null
				|| (TextUtils.isEmpty(spaceObjectInfo.bizExtInfo.get("CDP_DIALOG_ACTION_BTN_NAME")) && TextUtils.isEmpty(spaceObjectInfo.bizExtInfo.get("CDP_CANCEL_ACTION_BTN_NAME")))
				|| TextUtils.isEmpty(spaceObjectInfo.content)) {
			AdLog.logWarn("showDialog param null");
			return;
		}

		final String actionUrl   =spaceObjectInfo.actionUrl; 
		AUNoticeDialog dialog = new AUNoticeDialog(activity, spaceObjectInfo.bizExtInfo.get("CDP_DIALOG_TITLE"),
				spaceObjectInfo.content, spaceObjectInfo.bizExtInfo.get("CDP_DIALOG_ACTION_BTN_NAME"),
				spaceObjectInfo.bizExtInfo.get("CDP_CANCEL_ACTION_BTN_NAME"), false);
		dialog.setPositiveListener(new AdPositiveClickListener(spaceObjectInfo,  actionUrl, dialog,  spaceInfo));
		dialog.setNegativeListener(new AdNegativeClickListener( spaceObjectInfo, dialog,  spaceInfo));
		// getNotifyView tags its view with the space code, so a notify bar for the same space in
		// the content root is removed before the dialog appears.
		ViewGroup rootview = (ViewGroup)activity.findViewById(android.R.id.content);
		View notifyObj = rootview.findViewWithTag(spaceInfo.spaceCode);
		if(notifyObj!=null){
			rootview.removeView(notifyObj);
		} 

		// Any earlier notice dialog for this space is dismissed before the new one is shown and
		// recorded under the same space code.
		AdHelper.dismissNoticeDialog(spaceInfo.spaceCode);

		dialog.show();
		AdHelper.dialogs.put(spaceInfo.spaceCode, new WeakReference<AUNoticeDialog>(dialog));
		AdLog.logDebug("showDialog:dialog show "+spaceObjectInfo.objectId);
		// The AdShow report is sent after the dialog is shown.
		AdReporter.getInstance().reportBehaviorWithoutInfo("AdShow", spaceInfo.spaceCode, spaceObjectInfo.objectId);

	}


	/**
	 * Copies extLogInfo into the page params only when the space's extInfo has that key; spaceInfo
	 * must be non-null.
	 */
	private static void setH5ExtInfo(Bundle params, SpaceInfo spaceInfo) {
		if (spaceInfo.extInfo != null && spaceInfo.extInfo.containsKey("extLogInfo")) {
			params.putString("extLogInfo", spaceInfo.extInfo.get("extLogInfo"));
			AdLog.logDebug("setH5ExtInfo:" + params.get("extLogInfo") + "  bundle:"+ params);
		}
	}

	/**
	 * 预加载菜单背景图片
	 * @param apAdvertisementView
	 * @param extInfo
	 */
	static void preloadMenuBackgroundImage(APAdvertisementView apAdvertisementView, Map extInfo) {
		String imageUrl = null;
		if (extInfo != null && extInfo.get("MenuBackgroundImage") != null) {
			imageUrl = (String) extInfo.get("MenuBackgroundImage");
		}
		if (imageUrl != null) {
			try {
				String localPath = (String) AdvertisementUtils.localPaths.get(imageUrl);
				Bitmap bitmap = decodeBitmap(new File(localPath));
				if (bitmap != null) {
					Map bitmaps = new HashMap();
					bitmaps.put(imageUrl, bitmap);
					apAdvertisementView.lastShowInfos = bitmaps;
					AdLog.logDebug("preloadMenuBackgroundImage " + imageUrl);
				}
			} catch (Exception e) {
				AdLog.logError("preloadMenuBackgroundImage", e);
			}
		}
	}

	/**
	 * Package-level wrapper that delegates straight to preloadLottieImages.
	 */
	static boolean tryPreloadLottieImages(File imageFolder, Map<String, LottieImageAsset> images, Map outputImageMap) {
		return preloadLottieImages(imageFolder, images, outputImageMap);
	}

	/**
	 * Scales the picture to the full screen width in int arithmetic with truncation, e.g. a 1080px
	 * screen and a 750x300 image give 1080 * 300 / 750 = 432. A zero width or height gives 0.
	 */
	static int calcScaledHeight(Context context, int picWidth, int picHeight){
		int heightPx = 0;
		//计算图片高度
		if (picHeight == 0 || picWidth == 0){
			return heightPx;
		} else {
			heightPx = (DisplayMetricsUtil.getWidthPixels(context) * picHeight / picWidth) ;
		}
		return heightPx;
	}

	/**
	 * 获得notify类型广告位view
	 * @param activity
	 * @param spaceInfo
     * @return
     */
	static View getNotifyView(Activity activity, SpaceInfo spaceInfo) {
		// The view is tagged with the space code; showDialog finds and removes it by this tag.
		final APNotifyView apNotifyView =
				new APNotifyView(activity);
		apNotifyView.setTag(spaceInfo.spaceCode);
		if (spaceInfo!=null && spaceInfo.spaceObjectList != null
				&& ! spaceInfo.spaceObjectList.isEmpty()){
			SpaceObjectInfo pnItem = spaceInfo.spaceObjectList.get(0);
			apNotifyView.setContent(pnItem.content);
			// Defaults are a translucent dark colour. A server #RRGGBB has its # replaced by #80,
			// giving half alpha, e.g. #112233 becomes #80112233.
			int colorBG = Color.parseColor("#801b1b11");
			int colorFG = Color.parseColor("#801b1b11");
			if(!StringUtils.isEmpty(pnItem.bgColor)){
				String bgcolor = pnItem.bgColor;
				colorBG = Color.parseColor(bgcolor.replace("#", "#80"));
			}
			if(!StringUtils.isEmpty(pnItem.fgColor)){
				String fgcolor = pnItem.fgColor;
				colorFG = Color.parseColor(fgcolor.replace("#", "#80"));
			}
			if(!StringUtils.isEmpty(pnItem.widgetColor)){
				apNotifyView.setRightIconColor(pnItem.widgetColor);
			}

			apNotifyView.setBackgroundColor(colorBG,colorFG);

			if(!StringUtils.isEmpty(pnItem.textColor)){
				apNotifyView.setContentColor(pnItem.textColor);
			}

			// The notify view uses the same behavior flags as the announcements.
			AnnouncementType behaviorCache = getAnnouncementType(pnItem);
			apNotifyView.setType(behaviorCache.first, behaviorCache.second);
			apNotifyView.setCallBack(
					new NotifyCallBack(pnItem, activity, spaceInfo, apNotifyView)
			);
		}

		// The notify bar is hidden from accessibility services.
		ViewUtil2.hideFromAccessibility(apNotifyView);

		return apNotifyView;
	}

	/**
	 * 获取鸟巢类型的view
	 * @param activity
	 * @param spaceInfo 为spaceInfo
	 * @param spaceObjectInfo 首个spaceObjectInfo
	 * @return
	 */
	private static View getBirdNestView(Activity activity, SpaceInfo spaceInfo, SpaceObjectInfo spaceObjectInfo) {
		View view = null;
		DynamicTemplateService dynamicTemplateService = (DynamicTemplateService) LauncherApplicationAgent
				.getInstance().getMicroApplicationContext().
						findServiceByInterface(DynamicTemplateService.class.getName());
		if(dynamicTemplateService !=null &&  spaceObjectInfo!=null && !TextUtils.isEmpty(spaceObjectInfo.hrefUrl)){

			try {
				JSONObject jsonObj = new JSONObject();
				jsonObj.put("spaceCode", spaceInfo.spaceCode);
				jsonObj.put("objectId", spaceObjectInfo.objectId);
				String json = jsonObj.toJSONString();
				AdLog.logDebug("getBirdNestView param " + json);
				view = dynamicTemplateService.generateView(spaceObjectInfo.hrefUrl, json , new TemplateEventHandler(), null, activity, null, false, 0, null);
			} catch (Exception e) {
				AdLog.logError("getBirdNestView error",e);
			}
		}else{
			AdLog.logWarn("getBirdNestView param null");
		}
		return view;
	}

	/**
	 * 轮播类型广告位view
	 * @param activity
	 * @param spaceInfo
	 * @param cacheMap
	 * @return
	 */
	static View getRotationView(Activity activity, SpaceInfo spaceInfo, Map cacheMap) {
		// An empty object list is allowed here; getViewHeight then returns -2, so the banner wraps
		// its content.
		RelativeLayout layout = null;
		if (activity != null && spaceInfo != null && spaceInfo.spaceObjectList != null) {
			int height = getViewHeight(activity, spaceInfo);
			AdLog.logDebug("AdContent.getRotationView code:" + spaceInfo.spaceCode + " " + height + "px");
			List<SpaceObjectInfo> spaceObjectList = spaceInfo.spaceObjectList;
			List<BannerView.BannerItem> bannerItems = new ArrayList<BannerView.BannerItem>();
			// Builds one BannerItem per object, carrying its id, image URL, action URL,
			// accessibility label and the object itself as param.
			for (SpaceObjectInfo spaceObjectInfo : spaceObjectList) {
				BannerView.BannerItem item = new BannerView.BannerItem();
				item.id = spaceObjectInfo.objectId;
				item.imageUrl = spaceObjectInfo.hrefUrl;
				item.actionUrl = spaceObjectInfo.actionUrl;
				item.contentDesc = AdvertisementUtils.getAccessibilityLabel(spaceObjectInfo);
				item.param = spaceObjectInfo;
				bannerItems.add(item);
			}
			// rotationTime is in seconds and is converted to milliseconds, e.g. 5 gives a 5000 ms
			// rotation interval.
			BannerView bannerView = new BannerView(activity, spaceInfo.rotationTime * 1000);
			AdBannerPagerAdapter adapter = new AdBannerPagerAdapter(bannerView, bannerItems, cacheMap);
			adapter.setItemClickListener(new BannerClickListener(spaceInfo));
			bannerView.setAdapter(adapter);
			bannerView.setBannerPageSelectedListener(new BannerPageListener(spaceInfo, bannerView));
			ViewUtil2.hideFromAccessibility(bannerView);
			RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(-1, height);
			bannerView.setLayoutParams(params);
			layout = new RelativeLayout(activity);
			layout.addView(bannerView, params);
		}
		return layout;
	}

	/**
	 * Looks for each asset's file in an images directory under imageFolder's parent, e.g. for
	 * imageFolder /a/b/c, img_0.png is expected at /a/b/images/img_0.png. Decoded bitmaps go into
	 * outputImageMap keyed by file name.
	 */
	private static boolean preloadLottieImages(File imageFolder, Map<String, LottieImageAsset> images, Map outputImageMap){
		boolean ret = true;
		try{
			if(images != null && !images.isEmpty()){
				Bitmap bmp = null;
				for(Map.Entry<String, LottieImageAsset> entry : images.entrySet()){
					if(entry != null && entry.getValue()!=null){
						String fileName = entry.getValue().getFileName();
						String filePath = imageFolder.getParent() + File.separator + "images"+ File.separator + fileName;
						File imageFile =new File(filePath);
						// The first missing file reports metric 108 and stops with false; bitmaps
						// already added stay in outputImageMap. A file that decodes to null is
						// skipped without changing the result.
						if(imageFile.exists()){
							if((bmp = decodeBitmap(imageFile)) != null){
								outputImageMap.put(fileName, bmp);
								AdLog.logDebug("getLottileView preload:" + fileName);
							}
						}else{
							AdLog.logErrorMessage("getLottileView image not exist," + imageFile.getAbsolutePath());
							HomeDecorationMonitor.reportPerformance(
									"108",
									null,
									null
							);
							ret = false;
							break;
						}
					}
				}
			}
		}catch(Exception e){
			ret = false;
			AdLog.logException(e);
			HomeDecorationMonitor.reportPerformance(
					"108",
					"e",
					e.toString()
			);
		}
		return ret;
	}

	/**
	 * 获取全屏H5视图
	 * @param activity
	 * @param spaceInfo
     * @return
     */
	static View getFullScreenH5(Activity activity, SpaceInfo spaceInfo) {
		View view = null;
		// Returns null when the activity is null or already finishing.
		if(activity == null
                || activity.isFinishing()){
			AdLog.logWarn("getFullScreenH5 param null");
			return view ;
		}
		List<SpaceObjectInfo> list = spaceInfo.spaceObjectList;
		SpaceObjectInfo spaceObjectInfo=  null;
		// list.get(0) needs a non-empty spaceObjectList; a null first item returns null.
		if((spaceObjectInfo=list.get(0))==null){
			AdLog.logWarn("getFullScreenH5 param null");
			return view;
		} else if(spaceObjectInfo.bizExtInfo != null
				&& TextUtils.equals(spaceObjectInfo.bizExtInfo.get("startType"), "startApp")){
			AdLog.logDebug("getFullScreenH5 startApp");
			view = new View(activity);
		}else{
			// Otherwise the first object's content is opened as a full-page web view built through
			// getWebViewByURL.
			view = AdContentBuilder.getWebViewByURL(activity, spaceObjectInfo.content, spaceObjectInfo, spaceInfo, true);

			AdvertisementUtils.setAccessibilityDesc(view, spaceObjectInfo);
		}

		return view;
	}
}
