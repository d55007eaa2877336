/*
 * Runs emotion image loads on a shared pool of 16 worker threads and gives those workers a
 * main-thread handler for posting view updates. Before each submit, execute looks up the file and
 * image services from the micro-application context, if not yet held, and keeps them in static
 * fields that the worker reads directly. The three constants tell the worker's display step which
 * kind of result it produced.
 */
package com.alipay.mobile.emotion.widget;

import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

import com.alipay.android.phone.mobilecommon.multimedia.api.MultimediaFileService;
import com.alipay.android.phone.mobilecommon.multimedia.api.MultimediaImageService;
import com.alipay.mobile.emotion.util.EmotionConstants.MagicFaceSize;
import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobilechat.biz.emotion.rpc.response.EmotionModelVO;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class EmoiLoadTask {
	/**
	 * Fixed size: at most 16 loads run at once, and further submissions wait in the pool's queue.
	 */
	private static ExecutorService mExecutorService = Executors.newFixedThreadPool(16);
	static final Handler mUIHandler = new Handler(Looper.getMainLooper());

    static MultimediaFileService fileService;
    static MultimediaImageService imageService;
    
    public static final int DOWNLOAD_TYPE_STATIC_IMAGE = 1;
    public static final int DOWNLOAD_TYPE_GIF_FILE_IMAGE = 2;
    public static final int DOWNLOAD_TYPE_STATIC_GIF_IMAGE = 3;
    
	/**
	 * The services are filled in before the submit so they are set when the runnable dereferences
	 * them.
	 */
	public static void execute(EmotionModelVO emoiDetailModel, MagicFaceSize size, ImageView imageView){
		if(fileService == null){
	    	fileService = (MultimediaFileService) LauncherApplicationAgent.getInstance().getMicroApplicationContext()
	    			.getExtServiceByInterface(MultimediaFileService.class.getName());
		}
		
		if(imageService == null){
			imageService = (MultimediaImageService) LauncherApplicationAgent.getInstance().getMicroApplicationContext()
					.getExtServiceByInterface(MultimediaImageService.class.getName());
		}
		mExecutorService.execute(new LoadImageRunnable(emoiDetailModel, size, imageView));
	}
	
	public static EmoiLoadTask getInstance() {
		return instance;
	}
	
	private static EmoiLoadTask instance = new EmoiLoadTask();
}
