/*
 * Runs on an EmoiLoadTask worker: it resolves an emotion to a local gif file, a local image path,
 * or a still frame taken from a gif, then posts the result to the main thread, where it is shown
 * according to downloadType. When the local file is missing, it starts an asynchronous download
 * whose callback posts its own display update. In that case the immediate result is null, so
 * onPostExecute shows nothing but still tags the view.
 */
package com.alipay.mobile.emotion.widget;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.alipay.android.phone.emotion.R;
import com.alipay.android.phone.mobilecommon.multimedia.api.data.APMultimediaTaskModel;
import com.alipay.android.phone.mobilecommon.multimedia.file.APFileDownCallback;
import com.alipay.android.phone.mobilecommon.multimedia.file.data.APFileDownloadRsp;
import com.alipay.android.phone.mobilecommon.multimedia.file.data.APFileReq;
import com.alipay.mobile.common.logging.LogCatLog;
import com.alipay.mobile.emotion.manager.CustomEmotionDataManager;
import com.alipay.mobile.emotion.util.EmotionConstants.MagicFaceSize;
import com.alipay.mobile.emotion.util.MagicZipFileReader;
import com.alipay.mobilechat.biz.emotion.rpc.response.EmotionModelVO;
import com.alipay.multimedia.widget.APMGifView;

import java.io.File;

class LoadImageRunnable implements Runnable {
	
	public LoadImageRunnable(EmotionModelVO emoiModel, MagicFaceSize faceSize, ImageView imageView) {
        this.mEmoiDetailModel = emoiModel;
        this.mFaceSize = faceSize;
        this.imageView = imageView;
    }
	
	/**
	 * A null result means a download was started or the frame could not be made. Types 1 and 3
	 * both pass a path string to loadImage. For type 2, a view that is not an APMGifView is left
	 * unchanged.
	 */
	private void showEmoiLoadResult(ImageView imageView, Object obj){
		 if(obj == null || imageView == null){
			 return;
		 }
		 File filePath = null;
		 String urlPath = null;
		 switch (downloadType) {
			case EmoiLoadTask.DOWNLOAD_TYPE_STATIC_IMAGE :
				urlPath = (String)obj;
				EmoiLoadTask.imageService.loadImage(urlPath, imageView, null, "social_emotion");
				break;
			case EmoiLoadTask.DOWNLOAD_TYPE_GIF_FILE_IMAGE :
				filePath = ((File)obj);
				if(imageView instanceof APMGifView){
					APMGifView gifView = (APMGifView)imageView;
					gifView.init(filePath.getAbsolutePath());
					gifView.startAnimation();
				}
				break;
			case EmoiLoadTask.DOWNLOAD_TYPE_STATIC_GIF_IMAGE :
				urlPath = (String)obj;
				EmoiLoadTask.imageService.loadImage(urlPath, imageView, null, "social_emotion");
				break;
		}
	}
	
	/**
	 * With needToGetBitmap true, the frame at gifPreviewIndex is cut from the downloaded gif,
	 * saved to the temp path and loaded as a still. With it false, the whole file plays in an
	 * APMGifView.
	 */
	private void downloadFile(final EmotionModelVO emoiDetailModel, final boolean needToGetBitmap) {
		APFileReq req = new APFileReq();
		req.setCloudId(emoiDetailModel.emotionFid);
		req.setType("image");
		
		EmoiLoadTask.fileService.downLoad(req, new APFileDownCallback(){
			

			@Override
			public void onDownloadBatchProgress(APMultimediaTaskModel taskModel,
					int taskIndex, int totalTaskCount, long bytesWriten,
					long totalBytes) {
				
			}

			@Override
			public void onDownloadError(APMultimediaTaskModel taskModel,
					APFileDownloadRsp rsp) {
				// Errors are only logged, so the view keeps whatever it showed before.
				LogCatLog.e("AAA", rsp.getMsg());
			}

			@Override
			public void onDownloadFinished(APMultimediaTaskModel taskModel,
					APFileDownloadRsp rsp) {
				// View work is posted through mUIHandler because this callback need not run on the
				// main thread.
				try {
					if (needToGetBitmap) {
						final Bitmap bm = MagicZipFileReader.getBitmapFromGif(new File(rsp.getFileReq().getSavePath()), emoiDetailModel.gifPreviewIndex);
						final String tempPath = MagicZipFileReader.getTempPath(emoiDetailModel);
						if (bm != null && CustomEmotionDataManager.saveBitmapFile(bm, tempPath)) {
							EmoiLoadTask.mUIHandler.post(new Runnable(){
	
								@Override
								public void run() {
									EmoiLoadTask.imageService.loadImage(tempPath, imageView, null, "social_emotion");
								}
							});
						}
					} else if (imageView instanceof APMGifView) {
						final APMGifView gifView = (APMGifView)imageView;
						final String savePath = rsp.getFileReq().getSavePath();
						EmoiLoadTask.mUIHandler.post(new Runnable(){

							@Override
							public void run() {
								gifView.init(savePath);
								gifView.startAnimation();
							}
						});
					}
				} catch (Throwable e) {
					LogCatLog.e("EmoiLoadTask", "loadGifByFilePath error--->", e);
				}
			}

			@Override
			public void onDownloadProgress(APMultimediaTaskModel taskModel,
					int progress, long bytesWriten, long totalBytes) {
			}

			@Override
			public void onDownloadStart(APMultimediaTaskModel taskModel) {
				
			}
			
		}, "social_emotion");
	}
	
	/**
	 * Chooses the case. Gif size gives type 2: the local file, or a download. Otherwise, if hasGif
	 * is set, it gives type 3: the cached temp frame, else a frame cut from the local gif and
	 * cached, else a download with frame extraction. Otherwise it gives type 1: the local path, or
	 * loadImage called directly with emotionFid while resultObj stays null.
	 */
	private Object loadEmoiWithBlock(EmotionModelVO emoiDetailModel, MagicFaceSize faceSize){
		 File imgFile = null;
		 Object resultObj = null;
		 int downLoadType = -1;
		 if(faceSize == MagicFaceSize.Gif){
			 imgFile = MagicZipFileReader.getImgFilePath(emoiDetailModel.packageId, emoiDetailModel.emotionId);
			 downLoadType = EmoiLoadTask.DOWNLOAD_TYPE_GIF_FILE_IMAGE;
			 if(!imgFile.exists()){      //如果原图不存在
				 downloadFile(emoiDetailModel, false);
	       }else{
	    	   resultObj = imgFile;
	       }
		 }else{
			 if (emoiDetailModel.hasGif) {
				//动图
     	 		downLoadType = EmoiLoadTask.DOWNLOAD_TYPE_STATIC_GIF_IMAGE;
				try {
					File f = new File(MagicZipFileReader.getTempPath(emoiDetailModel));
					if (f.exists()) {
						resultObj = f.getAbsolutePath();
					} else {
						imgFile = MagicZipFileReader.getImgFilePath(emoiDetailModel.packageId, emoiDetailModel.emotionId);
						if (imgFile.exists()) {
							Bitmap bm = MagicZipFileReader.getBitmapFromGif(imgFile, emoiDetailModel.gifPreviewIndex);
							// Saving the frame to f means a later call for the same emotion takes
							// the f.exists() shortcut instead of decoding the gif again.
							if (bm != null && CustomEmotionDataManager.saveBitmapFile(bm, f.getAbsolutePath())) {
								resultObj = f.getAbsolutePath();
							}
						} else {
							downloadFile(emoiDetailModel, true);
						}
					}
				} catch (Throwable e) {
					LogCatLog.e(EmoiLoadTask.class.getSimpleName(), "getCurrentFrame error");
				}
				 
			 } else {
				 imgFile = MagicZipFileReader.getImgFilePath(emoiDetailModel.packageId, emoiDetailModel.emotionId);
	    		 downLoadType = EmoiLoadTask.DOWNLOAD_TYPE_STATIC_IMAGE;
	    		 if(!imgFile.exists()){      //如果原图不存在
	    			 EmoiLoadTask.imageService.loadImage(emoiDetailModel.emotionFid, imageView, null, "social_emotion");
	    		 }else{
	    		     resultObj = imgFile.getAbsolutePath();
	    		}
			 }
		 }
		 
		 // Every branch assigns a type, so the field ends as 1, 2 or 3 before showEmoiLoadResult
		 // reads it on the main thread.
		 this.downloadType = downLoadType;
		  
		 return  resultObj;
	}
	
	public void onPostExecute(Object obj){
		 showEmoiLoadResult(imageView, obj);
		 // The tag is set even when obj is null, that is, also when a download is still pending.
		 imageView.setTag(R.layout.emotion_panel, Boolean.TRUE);
	}

	@Override
	public void run() {
		EmotionModelVO emoiDetailModel = mEmoiDetailModel;
		MagicFaceSize faceSize = mFaceSize;
		// A null size falls back to B, which takes the non-Gif branches.
		if(faceSize == null){
			faceSize = MagicFaceSize.B;
		}
		final Object obj = loadEmoiWithBlock(emoiDetailModel, faceSize);
		EmoiLoadTask.mUIHandler.post(new Runnable() {

			@Override
			public void run() {
				onPostExecute(obj);
			}
			
		});
	}
	
	final ImageView imageView;
	private final EmotionModelVO mEmoiDetailModel;
	private final MagicFaceSize mFaceSize;
	private int downloadType;
}
