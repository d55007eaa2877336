/*
 * Lazily created singleton that applies one fixed image watermark in two places: to images already
 * uploaded to the cloud, and to photos shown in a browser or preview screen. The constructor looks
 * up the photo and multimedia image services, then builds the mark request and the display options
 * that carry it. addMark rebuilds either one if it is missing and sends the request from a new
 * thread. browseWaterMarkPic turns a list of strings or O2OPhotoInfo items into marked PhotoInfo
 * objects. Depending on a flag, it then opens the photo service browser or starts
 * PhotoPreviewActivity.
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
import com.alipay.android.phone.mobilecommon.multimedia.graphics.data.mark.AddMarkRsp;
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
import com.lorrezo.android.o2oadapter.api.log.O2OLog;

import java.util.ArrayList;
import java.util.List;

public final class WaterMarkManager {
	/**
	 * volatile lets the double-checked locking in getInstance publish a fully built instance to
	 * other threads.
	 */
	private static volatile WaterMarkManager instance = null;

	DisplayImageOptions displayOptions;
	private APImageMarkRequest markRequest;

	private PhotoService photoService;
	MultimediaImageService multimediaImageService;
	private WaterMarkManager() {
		
		photoService = (PhotoService) AlipayApplication.getInstance()
				.getMicroApplicationContext()
				.getExtServiceByInterface(PhotoService.class.getName());
		multimediaImageService = (MultimediaImageService)AlipayApplication.getInstance()
				.getMicroApplicationContext()
				.getExtServiceByInterface(MultimediaImageService.class.getName());
		// Order matters: initDisplayOptions builds nothing unless markRequest is already set.
		initMarkRequest();
		initDisplayOptions();

	}
	/**
	 * 初始化获取markRequest
	 */
	private void initMarkRequest(){
			 // Same mark id and settings as the PhotoMark built in browseWaterMarkPic, so uploaded
			 // and browsed images carry the same mark.
			 markRequest = new APImageMarkRequest.Builder()
			 .markId("Xj1x_TXSRWCHjzk6vGl3KQAAACMAAQED")
			 .position(9)
			 .transparency(100)
			 .markWidth(0)
			 .markHeight(0)
			 .paddingX(0)
			 .paddingY(0)
			 .percent(30)
			 .build(); 
	}
	/**
	 * 初始化获取displayOptions
	 */
	private void initDisplayOptions(){
		if(markRequest != null){
			// Width comes from getPreviewWidth and height is fixed at 0; the options exist only to
			// carry the mark request to addMark.
			displayOptions = new DisplayImageOptions.Builder()
			.width(getPreviewWidth()).height(0).imageMarkRequest(markRequest).build();
		}
	}
	/**
	 * 获取width
	 * @return
	 */
	private static int getPreviewWidth() {
		// Starts at 1280 and drops to 800 only when both screen sides are under 1280; for example
		// 1080x1920 keeps 1280, while 720x1024 gets 800.
		int w = 1280;
		int screenWidth = CommonUtils.getScreenWidth();
		int screenHeight = CommonUtils.getScreenHeight();
		if (screenWidth < w && screenHeight < w) {
			w = 800;
		}
		return w;
	}


	/**
	 * 获取单例对象
	 * 
	 * @return 单例对象
	 */
	public static WaterMarkManager getInstance() {
		// The outer check skips locking once the instance exists; the inner check stops two
		// threads that both passed it from each building one.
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
	 * 给上传的图片加水印
	 * @param apImageUploadRsp
	 */
	public final void addMark(final APImageUploadRsp apImageUploadRsp) {
		// Returns silently when the response, its task status or its cloud id is missing or empty.
		if (apImageUploadRsp != null) {
			if (apImageUploadRsp.getTaskStatus()!=null){
				final String cloudId = apImageUploadRsp.getTaskStatus().getCloudId();
				if (!TextUtils.isEmpty(cloudId)){
					// Rebuilt in the same order as the constructor, since the display options
					// depend on the mark request.
					if (markRequest == null) {
						initMarkRequest();
					}
					if(displayOptions == null){
						initDisplayOptions();
					}
					// Each call starts a new thread so the caller is not blocked; the response is
					// only logged when CommonUtils.isDebug is set.
					new Thread(){
						@Override
						public void run() {
							AddMarkRsp  addMarkRsp = multimediaImageService.addMark(cloudId, displayOptions);
							if(CommonUtils.isDebug){
								O2OLog.getInstance().debug("AddMarkRsp", addMarkRsp.toString());
							}
							
						}
						
					}.start();
				}
			}
		}
	}
	
	

	/**
	 * 浏览图片-只传入一个图片集合
	 * @param photoInfos 图片集合
	 * @param indext 下标
	 * @param businessId 业务id
	 */
	public final void browseWaterMarkPic(List photoInfos,int indext,String businessId) {
		// Flag true opens the photo service browser rather than PhotoPreviewActivity.
		browseWaterMarkPic(photoInfos, indext, businessId, true);
	}

	/**
	 * 浏览图片-传入图片集合，以及boolean值控制调用某个方法
	 * @param photoInfos
	 * @param index
	 * @param businessId
	 * @param flag
	 */
	public final void browseWaterMarkPic(List photoInfos, int index, String businessId, boolean flag) {
		if (photoInfos != null && !photoInfos.isEmpty() && photoInfos.get(index) != null) {
			final Object sampleBrowsePic = photoInfos.get(index);
			// The type is sampled from the element at index and applied to every element; if that
			// element is neither String nor O2OPhotoInfo, no photos are added.
			boolean stringflag = sampleBrowsePic instanceof String;
			boolean O2OPhotoInfoflag = sampleBrowsePic instanceof O2OPhotoInfo;
			
            final List photos = new ArrayList();
            PhotoInfo photo = null;
            PhotoMark photoMark = new PhotoMark.Builder("Xj1x_TXSRWCHjzk6vGl3KQAAACMAAQED")
                    .position(9).transparency(100).markWidth(0).markHeight(0).paddingX(0).paddingY(0).percent(30).build();
            int screnWidth = getPreviewWidth();

				for (Object tmp : photoInfos) {
					if (O2OPhotoInfoflag) {
						// 请优先使用此种方式做图片集合的处理
						O2OPhotoInfo info = (O2OPhotoInfo) tmp;
						if(flag){
							// Flag true builds plain PhotoInfo for the photo service; false builds
							// PhotoInfoExt for PhotoPreviewActivity.
							photo = new PhotoInfo(info.getUrl(), info.getName(), info.getAttach());
						}else{
							photo = new PhotoPreviewActivity.PhotoInfoExt((O2OPhotoInfo) tmp);
						}
						
					} else if (stringflag) {
						if(flag){
							photo = new PhotoInfo((String) tmp);
						}else{
							photo = new PhotoPreviewActivity.PhotoInfoExt((String) tmp);
						}
					} else {
						photo = null;
					}

					// Each built photo gets the preview width, height 0 and the one shared mark.
					if (photo != null) {
						photo.setLargePhotoWidth(screnWidth);
						photo.setLargePhotoHeight(0);
						photo.setPhotoMark(photoMark);
						photos.add(photo);
					}
				}

            // The top running app hosts the browser and is also the caller of startActivity on the
            // preview path.
            MicroApplication microApplication = AlipayApplication.getInstance()
                    .getMicroApplicationContext().findTopRunningApp();

            //初始化浏览照片工具条
            Bundle bundle = new Bundle();
            //启动预览
            bundle.putBoolean("enablePreview", true);
            //显示指示器
            bundle.putBoolean("showTextIndicator", true);
            //点击退出图集, 预览的时候点击退出去
            bundle.putBoolean("previewClickExit", true);
            //是否是浏览图集
            bundle.putBoolean("browseGallery", true);
            //长按弹出保存按钮
            ArrayList<PhotoMenu> menus = new ArrayList<PhotoMenu>();
            // The save label is read from this bundle's own resources, keyed by its bundle name.
            String title = LauncherApplicationAgent.getInstance().getBundleContext()
        			.getResourcesByBundle("android-phone-wallet-o2ocommon").getString(R.string.bigimg_save);
            menus.add(new PhotoMenu(title, "save"));
            bundle.putParcelableArrayList("longClickMenu", menus);
            //预览中被点到的图片位置
            bundle.putInt("previewPosition", index);
            //业务id
            bundle.putString("businessId", businessId);
            if(flag){
            	// Every callback returns false for menu clicks and deletes.
            	photoService.browsePhoto(microApplication, photos, bundle, new PhotoBrowseListener() {
            		@Override
            		public boolean onLongPressMenuClick(Activity activity, PhotoInfo photo, PhotoMenu menu) {
            			return false;
            		}

            		@Override
            		public boolean onBottomMenuClick(Activity activity, List photos, PhotoMenu menu) {
            			return false;
            		}

            		@Override
            		public boolean onPhotoDelete(List photos, Bundle bundle) {
            			return false;
            		}
            	});
            }else{
            	// The preview opens only when the app, its context and the Application all exist;
            	// otherwise nothing is shown.
            	if(null != microApplication){
            		MicroApplicationContext context = microApplication.getMicroApplicationContext();
            		if(null != context){
            			Application app =  context.getApplicationContext();
            			if(null != app){
            				bundle.putBoolean("fullscreenPreview",true);
                			// The list is handed over through PhotoPreviewActivity.putPhotoList,
                			// and only the int it returns travels in the extras.
                			bundle.putInt("PhotoPreviewActivity.EXTRA_PHOTO_LIST_KEY",
                		             PhotoPreviewActivity.putPhotoList(photos));
                		        Intent intent = new Intent(app, PhotoPreviewActivity.class);
                		        intent.putExtras(bundle);
                		        context.startActivity(microApplication, intent);
                		        
                		        // The top activity is read right after startActivity, and the fade
                		        // transition is applied to it.
                		        Activity  activity = context.getTopActivity().get();
                		        
                				 AnimationUtil.fadeInFadeOut(activity);
            			}
            		}
            	}
            }
		}
	}
}
