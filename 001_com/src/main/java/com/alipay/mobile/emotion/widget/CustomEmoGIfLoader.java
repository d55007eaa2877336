/*
 * Shows a custom emotion in an ImageView by first choosing a file source and then a rendering
 * mode. It looks for a cached image in a per-user folder, then at the model's localPath. If
 * neither exists, it downloads the file by its cloud id and shows it when the download finishes.
 * showImage plays the file in a GIF view when animation is wanted and the model has a GIF.
 * Otherwise it hands the path to the image service, at original size or scaled.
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

public class CustomEmoGIfLoader {
	
	public static void load(EmotionModelVO emotionModelVO, ImageView imageView,
			boolean isStop) {
		// Zero width and height make showImage load the original-size image.
		load(emotionModelVO, imageView, isStop, 0, 0);
	}
	
	public static void load(EmotionModelVO emotionModelVO, ImageView imageView,
			boolean isStop, int width, int height) {
		if (emotionModelVO == null) {
			return;
		}
		// 判断静态表情文件是否存在
		String folderName = "custom_" + CacheHelper.getUserIdForCache();
		File imgFile = MagicZipFileReader.getImgFilePath(folderName,
				emotionModelVO.emotionId);

		// localPath is tried only when the cached file is missing and the path is not empty.
		if ((imgFile == null || !imgFile.exists())
				&& !StringUtils.isEmpty(emotionModelVO.localPath)) {
			// 否则使用本地临时路径localPath
			imgFile = new File(emotionModelVO.localPath);
		}
		if (imgFile != null && imgFile.exists()) {
			showImage(emotionModelVO, imageView, isStop, width, height, imgFile.getAbsolutePath());
		} else {
			// With no readable file, showing happens later in the download callback, not before
			// this returns.
			downloadFile(emotionModelVO, imageView, isStop, width, height);
		}
	}

	private static void downloadFile(final EmotionModelVO emotionModelVO, final ImageView imageView,
			final boolean isStop, final int width, final int height) {	
		// Without a cloud id nothing is downloaded, and the view keeps its current content.
		if(emotionModelVO==null||StringUtils.isEmpty(emotionModelVO.emotionFid)){
			return;
		}
		APFileReq fileReq = new APFileReq();
		fileReq.setCloudId(emotionModelVO.emotionFid);
		fileReq.setType("image");
		MultimediaFileService mFileService = (MultimediaFileService) LauncherApplicationAgent
				.getInstance().getMicroApplicationContext()
				.getExtServiceByInterface(MultimediaFileService.class.getName());

		mFileService.downLoad(fileReq, new APFileDownCallback() {
			@Override
			public final void onDownloadError(APMultimediaTaskModel task,
					APFileDownloadRsp fileRsp) {
				// A failed download is only logged and the view is left unchanged.
				LogCatLog.e("AAA", fileRsp.getMsg());
			}

			@Override
			public final void onDownloadFinished(APMultimediaTaskModel task,
					APFileDownloadRsp fileRsp) {
				// The image is shown from the path where the service saved the downloaded file.
				showImage(emotionModelVO, imageView, isStop, width, height, fileRsp.getFileReq().getSavePath());
			}

			@Override
			public final void onDownloadStart(APMultimediaTaskModel task) {
			}

			@Override
			public final void onDownloadBatchProgress(
					APMultimediaTaskModel task, int downloadSize,
					int totalSize, long currentBytes, long totalBytes) {
			}

			@Override
			public final void onDownloadProgress(APMultimediaTaskModel task,
					int progress, long currentBytes, long totalBytes) {
			}
		});
	}
	
	static void showImage(EmotionModelVO emotionModelVO, ImageView imageView,
			boolean isStop, int width, int height, String path) {
		// A stop request or a model without a GIF takes the static branch. If animation is wanted
		// but the view is not an APMGifView, nothing is loaded into it.
		if (!isStop && emotionModelVO.hasGif) {
			if(imageView instanceof APMGifView){
				((APMGifView) imageView).init(path);
				((APMGifView) imageView).startAnimation();
			}	
		} else {
			MultimediaImageService multimediaImageService = (MultimediaImageService) LauncherApplicationAgent
					.getInstance().getMicroApplicationContext()
					.getExtServiceByInterface(MultimediaImageService.class
							.getName());
			// If either size is zero or less, the original image is loaded; width 120 with height
			// 0 takes this branch.
			if (width <= 0 || height <= 0) {
				multimediaImageService.loadOriginalImage(path, imageView, null, null);
			} else {
				multimediaImageService.loadImage(path, imageView, width, height);
			}
		}
	}
	
}
