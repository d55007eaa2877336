/*
 * Loads an emotion image into an ImageView off the main thread. execute fetches the file and image
 * services once into static fields, then queues a LoadImageRunnable on a shared pool. The runnable
 * picks a local file based on the requested size and on whether the emotion has a gif, and records
 * in downloadType what kind of result it returned. It then posts that result to the main-thread
 * handler, where showEmoiLoadResult uses downloadType to treat it as a path string or a File. When
 * the file is missing, the runnable returns null and instead starts a download or a service image
 * load, which updates the view itself later.
 */
package com.alipay.mobile.emotion.widget;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

import com.alipay.android.phone.emotion.R;
import com.alipay.android.phone.mobilecommon.multimedia.api.MultimediaFileService;
import com.alipay.android.phone.mobilecommon.multimedia.api.MultimediaImageService;
import com.alipay.android.phone.mobilecommon.multimedia.api.data.APMultimediaTaskModel;
import com.alipay.android.phone.mobilecommon.multimedia.file.APFileDownCallback;
import com.alipay.android.phone.mobilecommon.multimedia.file.data.APFileDownloadRsp;
import com.alipay.android.phone.mobilecommon.multimedia.file.data.APFileReq;
import com.alipay.mobile.common.logging.LogCatLog;
import com.alipay.mobile.emotion.manager.CustomEmotionDataManager;
import com.alipay.mobile.emotion.util.EmotionConstants;
import com.alipay.mobile.emotion.util.MagicZipFileReader;
import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobilechat.biz.emotion.rpc.response.EmotionModelVO;
import com.alipay.multimedia.widget.APMGifView;

import java.io.File;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class EmoiLoadTask {

    //the static thread pool
    private static ExecutorService mExecutorService = Executors.newFixedThreadPool(16);
    private static EmoiLoadTask instance = new EmoiLoadTask();
    /**
     * Bound to the main looper; every view update in this class, after the file work, is posted
     * here.
     */
    static final Handler mUIHandler = new Handler(Looper.getMainLooper());
    /**
     * downloadType values decide how showEmoiLoadResult casts the result: 1 and 3 mean a String
     * path, 2 means a File.
     */
    public static final int DOWNLOAD_TYPE_STATIC_IMAGE = 1;//静态图
    public static final int DOWNLOAD_TYPE_GIF_FILE_IMAGE = 2;//gif图
    public static final int DOWNLOAD_TYPE_STATIC_GIF_IMAGE = 3;//从gif图中取出的静态图
    /**
     * Filled on the first execute and reused afterwards; the runnables call these without null
     * checks, so they rely on execute having run first.
     */
    static MultimediaImageService imageService;
    static MultimediaFileService fileService;

    public EmoiLoadTask() {
    }

    /**
     * size may be null; run then treats it as B.
     */
    public static void execute(final EmotionModelVO mEmoiDetailModel, EmotionConstants.MagicFaceSize size, ImageView mImageView) {
        if (fileService == null) {
            fileService = (MultimediaFileService) LauncherApplicationAgent.getInstance().getMicroApplicationContext().getExtServiceByInterface(
                    MultimediaFileService.class.getName());
        }
        if (imageService == null) {
            imageService = (MultimediaImageService) LauncherApplicationAgent.getInstance().getMicroApplicationContext().getExtServiceByInterface(
                    MultimediaImageService.class.getName());
        }

        LoadImageRunnable runnable = new LoadImageRunnable(mEmoiDetailModel, size, mImageView);
        mExecutorService.execute(runnable);
    }

    static class LoadImageRunnable implements Runnable{
        private final EmotionModelVO mEmoiDetailModel;
        final ImageView imageView;
        private final EmotionConstants.MagicFaceSize mFaceSize;
        /**
         * Written by loadEmoiWithBlock on a pool thread and read by showEmoiLoadResult after the
         * post, so it describes the result of this same runnable.
         */
        private int downloadType;

        public LoadImageRunnable(EmotionModelVO mEmoiDetailModel, EmotionConstants.MagicFaceSize mFaceSize, ImageView mImageView){
            this.mEmoiDetailModel = mEmoiDetailModel;
            this.mFaceSize = mFaceSize;
            this.imageView = mImageView;
        }

        @Override
        public void run() {
            EmotionModelVO model = mEmoiDetailModel;
            EmotionConstants.MagicFaceSize size = mFaceSize;
            // B is not Gif, so a null size always takes the still-image branch.
            if (size == null) {
                size = EmotionConstants.MagicFaceSize.B;
            }

            // The disk work and gif decoding happen here, on the pool thread.
            Object mResult = loadEmoiWithBlock(model, size);
            //抛到UI线程去显示内容
            mUIHandler.post(new Runnable() {
                public void run() {
                    onPostExecute(mResult);
                }
            });
        }

        public void onPostExecute(Object result) {
            showEmoiLoadResult(imageView, result);
            // The tag is set even when the result was null, so it reads TRUE whether or not this
            // post showed an image.
            imageView.setTag(R.layout.emotion_panel, Boolean.TRUE);
        }

        /**
         * Example: if size is B and hasGif is set, it returns the cached still-frame path when one
         * exists. Otherwise, if the gif is on disk, it extracts a frame, saves it and returns that
         * path. If the gif is missing, it starts a download and returns null. A Gif size returns
         * the File itself.
         */
        private Object loadEmoiWithBlock(EmotionModelVO mEmoiDetailModel, EmotionConstants.MagicFaceSize size) {
            // Every size other than Gif wants a still image.
            if (size != EmotionConstants.MagicFaceSize.Gif) {
                if (mEmoiDetailModel.hasGif) {
                    try {
                        downloadType = DOWNLOAD_TYPE_STATIC_GIF_IMAGE;
                        File tempFile = new File(MagicZipFileReader.getTempPath(mEmoiDetailModel));
                        // Reusing the saved frame avoids decoding the gif again on later loads.
                        if (tempFile.exists()) {
                            return tempFile.getAbsolutePath();
                        } else {
                            File file = MagicZipFileReader.getImgFilePath(mEmoiDetailModel.packageId,
                                    mEmoiDetailModel.emotionId);
                            if (!file.exists()) {
                                downloadFile(mEmoiDetailModel, true);
                                // Null makes the posted step show nothing; the download callback
                                // fills the view instead.
                                return null;
                            } else {
                                Bitmap gifBitmap = MagicZipFileReader.getBitmapFromGif(file);
                                if (gifBitmap != null && CustomEmotionDataManager.saveBitmapFile(gifBitmap, tempFile.getAbsolutePath())) {
                                    return tempFile.getAbsolutePath();
                                }
                            }
                        }
                        // Reached when frame extraction or saving fails, so nothing is shown.
                        return null;
                    } catch (Throwable e) {
                        LogCatLog.e(EmoiLoadTask.class.getSimpleName(), "getCurrentFrame error");
                        return null;
                    }
                }
                File picFile = MagicZipFileReader.getImgFilePath(mEmoiDetailModel.packageId, mEmoiDetailModel.emotionId);
                downloadType = DOWNLOAD_TYPE_STATIC_IMAGE;
                if (!picFile.exists()) {
                    // The image service gets the fid and the view directly; returning null leaves
                    // the posted step with nothing to do.
                    imageService.loadImage(mEmoiDetailModel.emotionFid, imageView, null);
                    return null;
                } else {
                    return picFile.getAbsolutePath();
                }
            }
            File picFile = MagicZipFileReader.getImgFilePath(mEmoiDetailModel.packageId, mEmoiDetailModel.emotionId);
            downloadType = DOWNLOAD_TYPE_GIF_FILE_IMAGE;
            if (!picFile.exists()) {
                downloadFile(mEmoiDetailModel, false);
                return null;
            } else {
                // Returns the File, not a path, to match the File cast in showEmoiLoadResult.
                return picFile;
            }

        }

        /**
         * If isStop is true, it takes one frame from the downloaded gif, saves it to the temp path
         * and loads it into the view. If false, it plays the downloaded gif, but only in an
         * APMGifView.
         */
        private void downloadFile(EmotionModelVO mEmoiDetailModel, final boolean isStop) {
            APFileReq fileReq = new APFileReq();
            fileReq.setCloudId(mEmoiDetailModel.emotionFid);
            fileReq.setType("image");
            final EmotionModelVO model = mEmoiDetailModel;
            fileService.downLoad(fileReq, new APFileDownCallback() {
                @Override
                public void onDownloadStart(APMultimediaTaskModel taskModel) {

                }

                @Override
                public void onDownloadFinished(APMultimediaTaskModel taskModel, APFileDownloadRsp fileDownRsp) {
                    try {
                        if (isStop) {
                            // The gif is read from the save path reported by the download
                            // response.
                            Bitmap gifBitmap = MagicZipFileReader.getBitmapFromGif(new File(fileDownRsp.getFileReq().getSavePath()));
                            final String tempFilePath = MagicZipFileReader.getTempPath(model);
                            if (gifBitmap != null && CustomEmotionDataManager.saveBitmapFile(gifBitmap, tempFilePath)) {
                                // The view is only touched through mUIHandler, on the main thread.
                                mUIHandler.post(new Runnable(){
                                    public void run() {
                                        imageService.loadImage(tempFilePath, imageView, null);
                                    }
                                });
                            }
                            return;
                        } else {
                            // Any other view type cannot play the animation, so the download
                            // result is dropped.
                            if (!(imageView instanceof APMGifView)) {
                                return;
                            }
                            final APMGifView gifView = (APMGifView) imageView;
                            final String savePath = fileDownRsp.getFileReq().getSavePath();
                            mUIHandler.post(new Runnable(){
                                public void run() {
                                    gifView.init(savePath);
                                    gifView.startAnimation();
                                }
                            });
                        }
                    } catch (Throwable e) {
                        LogCatLog.e("EmoiLoadTask","loadGifByFilePath error--->", e);
                    }
                }

                @Override
                public void onDownloadError(APMultimediaTaskModel taskModel, APFileDownloadRsp fileDownRsp) {
                    // Failures are only logged; the view keeps whatever it showed before.
                    LogCatLog.e("AAA", fileDownRsp.getMsg());
                }

                @Override
                public void onDownloadProgress(APMultimediaTaskModel taskModel, int channelType, long progress, long total) {

                }

                @Override
                public void onDownloadBatchProgress(APMultimediaTaskModel taskModel, int currentIndex, int totalCount, long progress, long total) {
                }
            });
        }

        /**
         * 显示加载的结果
         * @param view
         * @param result
         */
        private void showEmoiLoadResult(ImageView view , Object result){
            // Null means either nothing was found or a pending download or service load will set
            // the view later.
            if(result == null || view==null){
                return ;
            }
            switch (downloadType) {
                case DOWNLOAD_TYPE_STATIC_GIF_IMAGE:
                    imageService.loadImage((String) result, view, null);
                    break;
                case DOWNLOAD_TYPE_STATIC_IMAGE:
                    imageService.loadImage((String) result, view, null);
                    break;
                case DOWNLOAD_TYPE_GIF_FILE_IMAGE:
                    File file = (File) result;
                    // A gif result is shown only in an APMGifView; any other view is left
                    // unchanged.
                    if (view instanceof APMGifView) {
                        ((APMGifView) view).init(file.getAbsolutePath());
                        ((APMGifView) view).startAnimation();
                    }
                    break;
            }
        }
    }

    /**
     * execute is static and does not need this instance.
     */
    public static EmoiLoadTask getInstance() {
        return instance;
    }

}
