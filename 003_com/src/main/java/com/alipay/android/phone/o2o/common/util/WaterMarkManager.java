/*
 * Builds one watermark setup per process and applies it in two places. After an image upload,
 * addMark asks the multimedia image service to reload the image by its cloud id, on a new thread,
 * using display options that carry the watermark request. For browsing, browseWaterMarkPic turns
 * each list entry into a photo-info object that carries a PhotoMark and a large-photo size. It
 * then opens either the photo service's browser or PhotoPreviewActivity. The constructor builds
 * the mark request and then the display options, and addMark rebuilds either one if it is null.
 * Every mark value comes from the same fixed getters, so both paths use identical settings.
 */
package com.alipay.android.phone.o2o.common.util;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.alipay.android.phone.mobilecommon.multimedia.api.MultimediaImageService;
import com.alipay.android.phone.mobilecommon.multimedia.graphics.data.APImageMarkRequest;
import com.alipay.android.phone.mobilecommon.multimedia.graphics.data.APImageUploadRsp;
import com.alipay.android.phone.mobilecommon.multimedia.graphics.load.DisplayImageOptions;
import com.alipay.android.phone.o2o.common.activity.PhotoPreviewActivity;
import com.alipay.android.phone.o2o.common.model.O2OPhotoInfo;
import com.alipay.android.phone.o2o.o2ocommon.R;
import com.alipay.android.phone.o2o.o2ocommon.util.CommonUtils;
import com.alipay.mobile.beehive.photo.data.PhotoMark;
import com.alipay.mobile.beehive.photo.util.AnimationUtil;
import com.alipay.mobile.beehive.service.PhotoBrowseListener;
import com.alipay.mobile.beehive.service.PhotoInfo;
import com.alipay.mobile.beehive.service.PhotoMenu;
import com.alipay.mobile.beehive.service.PhotoService;
import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobile.framework.MicroApplicationContext;
import com.alipay.mobile.framework.app.MicroApplication;

import java.util.ArrayList;
import java.util.List;

/**
 * 图片加水印
 */
public final class WaterMarkManager {
    /**
     * getPhotoSize uses this size when the screen's width or height reaches 1280 pixels, and
     * STANDARD_SIZE_MIN otherwise.
     */
    private static final int STANDARD_SIZE_MAX = 1280;
    private static final int STANDARD_SIZE_MIN = 800;
    /**
     * The same id goes into both the upload-reload request and the PhotoMark used for browsing.
     */
    private static final String MARK_ID = "Xj1x_TXSRWCHjzk6vGl3KQAAACMAAQED";
    /**
     * Declared volatile so that the double-checked getInstance hands other threads a fully
     * constructed instance.
     */
    private static volatile WaterMarkManager instance = null;
    /**
     * The display options embed this request, so it must be built before mOptions.
     */
    private APImageMarkRequest mImageMarkRequest;
    DisplayImageOptions mOptions;
    MultimediaImageService mImageService;
    private PhotoService mPhotoService;

    /**
     * 单例模式
     */
    private WaterMarkManager() {
        // Both services are looked up once, here, and are kept for the singleton's lifetime.
        mPhotoService = ((PhotoService) AlipayApplication.getInstance().getMicroApplicationContext().getExtServiceByInterface(PhotoService.class.getName()));
        mImageService = (MultimediaImageService) AlipayApplication.getInstance().getMicroApplicationContext().getExtServiceByInterface(MultimediaImageService.class.getName());
        // Order matters here, because initDisplayImageOptions returns without building anything
        // while mImageMarkRequest is still null.
        initAPImageMarkRequest();
        initDisplayImageOptions();
    }

    /**
     * 单例模式
     * 
     * @Title: getInstance
     * @return WaterMarkManager
     */
    public static WaterMarkManager getInstance() {
        // The first check skips the lock once the instance exists. The second check, inside the
        // lock, stops two racing threads from each creating an instance.
        if (instance == null) {
            synchronized (WaterMarkManager.class) {
                if (instance == null) {
                    instance = new WaterMarkManager();
                }
            }
        }
        return instance;
    }

    /**
     * 初始化 水印控制对象
     * 
     * @Title: initAPImageMarkRequest
     * @return void
     */
    private void initAPImageMarkRequest() {
        // Takes position 9, transparency 100, width, height and both paddings 0, and percent 20
        // from the getters below. getPhotoMark uses the same values.
        mImageMarkRequest = new APImageMarkRequest.Builder().markId(MARK_ID).position(getMarkPosition()).transparency(getMarkTransparency())
                .markWidth(getMarkWidth()).markHeight(getMarkHeight()).paddingX(getMarkPaddingX()).paddingY(getMarkPaddingY())
                .percent(getPercent()).build();
    }

    /**
     * 初始化 DisplayImageOptions 图片加载 控制对象
     * 
     * @Title: initDisplayImageOptions
     * @return void
     */
    private void initDisplayImageOptions() {
        if (mImageMarkRequest == null) {
            return;
        }

        // The width comes from getPhotoSize (1280 or 800, depending on the screen) and the height
        // from getPhotoHeight, which returns 0.
        mOptions = new DisplayImageOptions.Builder()
                .width(getPhotoWidth()) // 图片宽度
                .height(getPhotoHeight())// 图片高度
                .imageMarkRequest(mImageMarkRequest) // 水印
                .build();
    }

    /**
     * 图片上传成功 后，往服务器重新请求一次图片，更新本地的图片
     * 
     * @Title: addMark
     * @param uploadRsp
     *            服务器返回的图片信息
     * @return void 无返回
     */
    public final void addMark(final APImageUploadRsp uploadRsp) {
        // With no response or no task status there is no image to reload.
        if (uploadRsp == null || uploadRsp.getTaskStatus() == null) {
            return;
        }
        final String cloudId = uploadRsp.getTaskStatus().getCloudId();
        // The cloud id identifies the uploaded image for reloadTinyImage, so without it nothing is
        // done.
        if (TextUtils.isEmpty(cloudId)) {
            return;
        }
        // Rebuilds any missing configuration, request first, because the options can only be built
        // once the request exists.
        if (mImageMarkRequest == null) {
            initAPImageMarkRequest();
        }
        if (mOptions == null) {
            initDisplayImageOptions();
        }
        // Each call starts its own thread, so the caller is not blocked while the image is
        // reloaded.
        new Thread() {
            public void run() {
                mImageService.reloadTinyImage(cloudId, mOptions);
            };
        }.start();
    }

    /**
     * 获取 水印position
     * 
     * @Title: getMarkPosition
     * @return int
     */
    private int getMarkPosition() {
    	return 9;
    }

    /**
     * 获取 水印的透明度
     * 
     * @Title: getMarkTransparency
     * @return int
     */
    private int getMarkTransparency() {
    	return 100;
    }

    /**
     * 获取 水印的高
     * 
     * @Title: getMarkHeight
     * @return int
     */
    private int getMarkHeight() {
    	return 0;
    }

    /**
     * 获取 水印的宽
     * 
     * @Title: getMarkWidth
     * @return int
     */
    private int getMarkWidth() {
    	return 0;
    }

    /**
     * 获取 水印的 padding_x
     * 
     * @Title: getMarkPaddingX
     * @return int
     */
    private int getMarkPaddingX() {
    	return 0;
    }

    /**
     * 获取 水印的 padding_y
     * 
     * @Title: getMarkPaddingY
     * @return int
     */
    private int getMarkPaddingY() {
    	return 0;
    }
    
    /**
     * 获取 水印的 百分比
     * 
     * @Title: getPercent 
     * @return int 
     */
    private int getPercent(){
    	return 20;
    }

    /**
     * 获取 水印属性
     * 
     * @Title: getPhotoMark
     * @return PhotoMark
     */
    private PhotoMark getPhotoMark() {
        // Built from the same getters and MARK_ID as initAPImageMarkRequest, so browsed photos
        // carry the same mark settings as reloaded uploads.
        PhotoMark photoMark =
                new PhotoMark.Builder(MARK_ID).position(getMarkPosition()).transparency(getMarkTransparency()).markWidth(getMarkWidth()).markHeight(getMarkHeight()).paddingX(getMarkPaddingX())
                        .paddingY(getMarkPaddingY()).percent(getPercent()).build();
        return photoMark;
    }

    /**
     * 获取 图片 宽度
     * 
     * @Title: getPhotoWidth
     * @return int
     */
    private int getPhotoWidth() {
        return getPhotoSize();
    }

    /**
     * 获取 图片 高度
     * 
     * @Title: getPhotoHeight
     * @return int
     */
    private int getPhotoHeight() {
    	return 0;
    }

    /**
     * 获取 图片宽高
     * 
     * @Title: getPhotoSize
     * @return int
     */
    private int getPhotoSize() {
        // Example: a 1080x1920 screen has height 1920 >= 1280, giving 1280. A 720x1280 screen
        // gives 1280 because its height equals the limit. A 480x800 screen gives 800.
        int maxW = CommonUtils.getScreenWidth();
        int maxH = CommonUtils.getScreenHeight();
        if (maxW >= STANDARD_SIZE_MAX || maxH >= STANDARD_SIZE_MAX) {
            return STANDARD_SIZE_MAX;
        }
        return STANDARD_SIZE_MIN;
    }

    /**
     * 浏览加水印的图片
     * 
     * @Title: browseWaterMarkPic
     * @param imageUrlList
     *            图片地址串
     * @param position
     *            展示位置
     * @param spaceId
     *            业务 id
     * @return void 无返回
     */
    public final void browseWaterMarkPic(List<? extends Object> imageUrlList, int position, String spaceId) {
    	// Defaults to the photo-service browser path.
    	browseWaterMarkPic(imageUrlList, position, spaceId, true);
    }
    
    /**
     * When browsePhoto is true, entries become plain PhotoInfo objects for the photo service. When
     * it is false, they become PhotoPreviewActivity.PhotoInfoExt objects for the preview activity.
     */
    public final void browseWaterMarkPic(List<? extends Object> imageUrlList, int position, String spaceId, boolean browsePhoto) {
        // Shows nothing when the list is null or empty, or when the entry at position is null.
        if (imageUrlList == null || imageUrlList.isEmpty() || imageUrlList.get(position) == null) {
            return;
        }
        // The type of the entry at position decides how every entry in the list is converted.
        final Object obj = imageUrlList.get(position);
        final boolean isString = obj instanceof String;
        final boolean isPhotoInfoList = obj instanceof O2OPhotoInfo;
        List<PhotoInfo> photoInfos = new ArrayList<PhotoInfo>();
        PhotoMark photoMark = getPhotoMark();
        int mPhotoWidth = getPhotoWidth();
        int mPhotoHeight = getPhotoHeight();
        // Entries that are neither O2OPhotoInfo nor String produce a null photoInfo and are left
        // out of photoInfos.
        for (Object o : imageUrlList) {
        	final PhotoInfo photoInfo;
        	if (isPhotoInfoList) {
        		final O2OPhotoInfo o2OPhotoInfo  = (O2OPhotoInfo) o;
        		if(browsePhoto){
        			photoInfo = new PhotoInfo(o2OPhotoInfo.getUrl(), o2OPhotoInfo.getName(), o2OPhotoInfo.getAttach());
        		} else {
        			photoInfo = new PhotoPreviewActivity.PhotoInfoExt(o2OPhotoInfo);
        		}
			} else if (isString) {
				if(browsePhoto){
					photoInfo = new PhotoInfo((String) o);
				} else {
					photoInfo = new PhotoPreviewActivity.PhotoInfoExt((String) o);
				}
            } else {
                photoInfo = null;
            }
            // Every converted photo gets the same large-photo width and height and shares one
            // PhotoMark instance.
            if (photoInfo != null) {
                photoInfo.setLargePhotoWidth(mPhotoWidth);
                photoInfo.setLargePhotoHeight(mPhotoHeight);
                photoInfo.setPhotoMark(photoMark);
                photoInfos.add(photoInfo);
            }
        }
        // The position is passed on unchanged as the preview start position.
        browserImages(photoInfos, position, spaceId, browsePhoto);
    }

    /**
     * 浏览图片
     * 
     * @Title: browserImages
     * @param items
     *            浏览图片列表
     * @param selectPosition
     *            展示位置
     * @param spaceId
     *            业务 id
     * @return void 无返回
     */
    private void browserImages(List<PhotoInfo> items, int selectPosition, String spaceId, boolean browsePhoto) {
        // The top running micro application hosts either the photo browser or the started
        // activity.
        MicroApplication currentApp = AlipayApplication.getInstance().getMicroApplicationContext().findTopRunningApp();
        final Bundle bundle = new Bundle();
        // These options are set on both paths, and the preview path adds fullscreenPreview later.
        bundle.putBoolean("enablePreview", true);// 允许预览
        bundle.putBoolean("showTextIndicator", true);// 显示是第几页
        bundle.putBoolean("previewClickExit", true);// 单击退出一键搞定
        bundle.putBoolean("browseGallery", true);// 是否展示相册
        ArrayList<PhotoMenu> longPressMenu = new ArrayList<PhotoMenu>();
        // A single long-press menu entry with id "save", whose label comes from the o2ocommon
        // bundle's resources.
        longPressMenu.add(new PhotoMenu(LauncherApplicationAgent.getInstance().getBundleContext().getResourcesByBundle("android-phone-wallet-o2ocommon").
        		getString(R.string.bigimg_save), "save"));
        bundle.putParcelableArrayList("longClickMenu", longPressMenu);
        bundle.putInt("previewPosition", selectPosition);
        bundle.putString("businessId", spaceId);

        if(browsePhoto){
        	// Every listener callback returns false and does nothing else.
        	mPhotoService.browsePhoto(currentApp, items, bundle, new PhotoBrowseListener(){
            
    			@Override
    			public boolean onLongPressMenuClick(Activity activity, PhotoInfo pohotoInfo, PhotoMenu menu) {
    				return false;
    			}
    			@Override
    			public boolean onPhotoDelete(List<PhotoInfo> itemsLeft, Bundle bundle) {
    				return false;
    			}
    			@Override
    			public boolean onBottomMenuClick(Activity activity, List<PhotoInfo> photoInfos, PhotoMenu menu) {
    				return false;
    			}
    		});
        } else {
        	// On the preview path nothing is shown if the app, its context or its application
        	// context is null.
        	if (currentApp != null) {
        		MicroApplicationContext micro = currentApp.getMicroApplicationContext();
        		if (micro != null) {
        			Application context = micro.getApplicationContext();
        			if (context != null) {
        				bundle.putBoolean("fullscreenPreview", true);// 单图放大
        				// The intent carries only the int key returned by putPhotoList, not the
        				// photo list itself.
        				int photoKey = PhotoPreviewActivity.putPhotoList(items);
    					bundle.putInt("PhotoPreviewActivity.EXTRA_PHOTO_LIST_KEY", photoKey);
        				Intent intent = new Intent(context, PhotoPreviewActivity.class);
        				intent.putExtras(bundle);
        				micro.startActivity(currentApp, intent);
        				// Applies a fade transition to the top activity right after the start
        				// request.
        				AnimationUtil.fadeInFadeOut((Activity) micro.getTopActivity().get());
        			}
        		}	
        	}
        }
    }
}
