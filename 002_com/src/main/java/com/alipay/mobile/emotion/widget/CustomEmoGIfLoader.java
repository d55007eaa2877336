/*
 * Shows a custom emotion image in an ImageView. It uses the per-user cached file first, then the
 * item's local path, and downloads by cloud id only when neither exists. downloadFile asks the
 * multimedia file service for the file; when the download finishes, the saved path goes to
 * showImage. showImage draws a static image through the image service when a cover is requested or
 * the item has no GIF. Otherwise it plays the file as a GIF if the view supports that.
 */
package com.alipay.mobile.emotion.widget;

import android.widget.ImageView;

import com.alipay.android.phone.mobilecommon.multimedia.api.MultimediaFileService;
import com.alipay.android.phone.mobilecommon.multimedia.api.MultimediaImageService;
import com.alipay.android.phone.mobilecommon.multimedia.api.data.APMultimediaTaskModel;
import com.alipay.android.phone.mobilecommon.multimedia.file.APFileDownCallback;
import com.alipay.android.phone.mobilecommon.multimedia.file.data.APFileDownloadRsp;
import com.alipay.android.phone.mobilecommon.multimedia.file.data.APFileReq;
import com.alipay.mobile.common.logging.LogCatLog;
import com.alipay.mobile.common.utils.StringUtils;
import com.alipay.mobile.emotion.util.CacheHelper;
import com.alipay.mobile.emotion.util.MagicZipFileReader;
import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobilechat.biz.emotion.rpc.response.EmotionModelVO;
import com.alipay.multimedia.widget.APMGifView;

import java.io.File;

/**
 * 自定义表情的图片加载类
 */
public class CustomEmoGIfLoader {

	public static void load(EmotionModelVO vo, ImageView view, boolean showCover) {
		// Zero width and height make showImage load the original-size image.
		load(vo, view, showCover, 0, 0);
	}
	
	public static void load(EmotionModelVO vo, ImageView view, boolean showCover, int width, int height){
		if(vo==null){
			return;
		}
		String userId=CacheHelper.getUserIdForCache();
		// The cache lookup is keyed by the current user's cache id and the emotion id.
		File imgFilePath=MagicZipFileReader.getImgFilePath("custom_"+userId, vo.emotionId);
	    if(imgFilePath==null || !imgFilePath.exists()){
	    	// localPath is tried only when the cached file is missing.
	    	if(!StringUtils.isEmpty(vo.localPath))
				imgFilePath=new File(vo.localPath);
	    }
        //获取到文件了，直接显示
		if(imgFilePath != null && imgFilePath.exists()){
			String filepath = imgFilePath.getAbsolutePath();
			showImage(vo, view, showCover, width, height, filepath);
			return;
		} else {
			// Nothing is shown until the download finishes.
			downloadFile(vo, view, showCover, width, height);
		}
	}

	private static void downloadFile(final EmotionModelVO vo, final ImageView view, final boolean showCover,
			final int width, final int height) {
		// Without an emotionFid there is nothing to fetch, so the view is left unchanged.
		if(vo!=null && !StringUtils.isEmpty(vo.emotionFid)){
			APFileReq req = new APFileReq(); 
			req.setCloudId(vo.emotionFid); 
			req.setType("image");
			MultimediaFileService fileService = (MultimediaFileService) LauncherApplicationAgent
					.getInstance()
					.getMicroApplicationContext()
					.getExtServiceByInterface(MultimediaFileService.class.getName());
			APFileDownCallback fileCallback = new APFileDownCallback(){     
				@Override     
				public final void onDownloadBatchProgress(     
						APMultimediaTaskModel taskInfo, int progress, int donecount, long donesize, long totalsize) {     
					//这里不处理     
				}     
				@Override     
				public final void onDownloadError(APMultimediaTaskModel task, APFileDownloadRsp rsp) {     
					// Failures are only logged; the view is not updated.
					LogCatLog.e("AAA", rsp.getMsg());
				}     
				@Override     
				public final void onDownloadFinished(APMultimediaTaskModel task, APFileDownloadRsp downRsp) {     
					// The captured showCover and size from the original call still apply to the
					// downloaded file.
					showImage(vo, view, showCover, width, height, downRsp.getFileReq().getSavePath());
				}     
				@Override     
				public final void onDownloadProgress(APMultimediaTaskModel task, int progress, long donesize, long totalsize) {     

				}     
				@Override     
				public final void onDownloadStart(APMultimediaTaskModel task) {     

				}     
			};     
			fileService.downLoad( req,fileCallback,"social_emotion" ); //业务场景
		}
	}
	
	static void showImage(EmotionModelVO vo, ImageView view, boolean showCover, int width, int height , String filepath ) {
		// showCover forces a static image even for GIF items.
		if ( (showCover || !vo.hasGif) ) {	
			MultimediaImageService imageService = (MultimediaImageService) LauncherApplicationAgent
			.getInstance()
			.getMicroApplicationContext()
			.getExtServiceByInterface(MultimediaImageService.class.getName());
			// A scaled load happens only when both sizes are positive; otherwise the original
			// image is loaded.
			if ( width>0 && height>0 ) {
				imageService.loadImage( filepath, view, width,height,
						"social_emotion" );
			}
			else {
				imageService.loadOriginalImage(     
						 filepath,  view,null, null,
						         "social_emotion" );
			}
		} else {
			// A GIF item shown in a view that is not an APMGifView gets no image.
			if (view instanceof APMGifView) {// gif 播放
				((APMGifView) view).init(filepath);
				((APMGifView) view).startAnimation();
			}
		}
	}
}
