/*
 * Process-wide singleton that holds one CreateDynamicCodeService and forwards activity lifecycle
 * calls to it, and also schedules static QR or barcode bitmap generation on an urgent background
 * executor. initContext must run before startDoubleOfflineQrCode, which uses the service without a
 * null check; resume, pause and destroy do nothing until a service is set. The service field is
 * public and shared by every caller of getInstance.
 */
package com.alipay.mobile.alipassapp.ui.helper2;

import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;

import com.alipay.mobile.alipassapp.api.CreateDynamicCodeService;
import com.alipay.mobile.alipassapp.biz.model.AlipassInfo;
import com.alipay.mobile.alipassapp.logging.TagLogger;
import com.alipay.mobile.common.androidannotations.MicroServiceUtil;
import com.alipay.mobile.framework.service.common.TaskScheduleService;

/**
 * 动态码管理器。
 */
public class DynamicCodeManager {
	private static DynamicCodeManager instance;
	public CreateDynamicCodeService service;
	
	public TagLogger logger = TagLogger.forClass(DynamicCodeManager.class);
	private DynamicCodeManager(){
	}
	public static DynamicCodeManager getInstance(){
		// Locking on the class object makes the lazy creation happen once, even when several
		// threads call this at the same time.
		synchronized (DynamicCodeManager.class) {
			if(instance==null)instance = new DynamicCodeManager();
			return instance;
		}
	}

	/**
	 * 在onResume中调用。
	 */
	public final void resume() {
		if(service != null){
			logger.debug("Call service onResume");
			service.onResume();
		}
	}

	/**
	 * 在onPause中调用。
	 */
	public final void pause() {
		if(service != null){
			logger.debug("Call service onPause");
			service.onPause();
		}
	}

	/**
	 * 在Activity销毁的时候调用。
	 */
	public final void destroy() {
		if(service != null){
			logger.debug("Call service onDestroy");
			service.onDestroy();
		}
	}

	/**
	 * 生成动态码.
	 * @param productId 标识符
	 * @param message 二维码内容
	 * @param messageEncoding 字符集编码
	 * @param altText 小标题
	 * @param codeType 二维码或者条码
	 */
	public final void generateBitmapAsync(final Handler handler, final String productId,
			final String altText, final String message, final String messageEncoding, final String codeType) {
		// An empty message or a null handler returns at once, so no task is built and nothing is
		// sent to the handler.
		if(TextUtils.isEmpty(message) || handler == null) return;

		Runnable rbc = new BuildStaticCodeTask(this, codeType, altText, message, messageEncoding, handler, productId);
		
		TaskScheduleService tss = (TaskScheduleService) MicroServiceUtil.getMicroService(TaskScheduleService.class);
		if (tss != null) {
			//Send to a ScheduleTask of URGENT priority
			tss.acquireExecutor(TaskScheduleService.ScheduleType.URGENT).execute(rbc);
		}else{
			// Without the scheduling service the task is dropped after this log, and the handler
			// never gets a message.
			logger.warn("doUrgentJob:### Failed caused by:TaskScheduleService is NULL!");
		}
	}

	public static String charsetOrDefault(String c){
		return TextUtils.isEmpty(c)?"utf-8":c;
	}
	public final void initContext(String productId, Context context, Handler exchangeHandler){
		logger.debug("initDynamicCodeContext:### passId = " + productId);
		if(service != null){
 		    // An existing service is destroyed and then reused with the new pass id, rather than
 		    // fetched again.
 		    logger.debug("Destroy old one.");
			service.onDestroy();
		}else{
			logger.debug("Brand new.");
			service = (CreateDynamicCodeService) MicroServiceUtil.getMicroService(CreateDynamicCodeService.class);
		}
		service.setPassId(productId);
		service.init(context, exchangeHandler, 11);

	}
	public final void startDoubleOfflineQrCode(String productId, AlipassInfo.Operation.DoubleOfflineQRCode doubleCode){
		service.startGetDoubleOffLineQrCode(productId, doubleCode.getMessage(), doubleCode.getMessageEncoding(), doubleCode.getAltText(), null);
	}
}
