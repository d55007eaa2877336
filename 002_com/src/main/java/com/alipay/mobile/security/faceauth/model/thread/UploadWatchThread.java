/*
 * Runs uploads on a background daemon thread and reports results on the Android main thread.
 * Enqueue methods tag each request with a type code and put it in a bounded queue. processRequest
 * takes one request at a time, calls the matching UploadService method synchronously, and posts a
 * small Runnable that forwards a non-null response to the listener. The lock is held while the
 * listener is checked and the task posted, and while setUploadService swaps the service.
 */
package com.alipay.mobile.security.faceauth.model.thread;

import android.os.Handler;
import android.os.Looper;

import com.alipay.mobile.security.bio.utils.BioLog;
import com.alipay.mobile.security.faceauth.model.rpc.JsonRequest;
import com.alipay.mobile.security.faceauth.model.rpc.JsonUploadRequest;
import com.alipay.mobile.security.faceauth.model.rpc.PbUploadRequest;
import com.alipay.mobile.security.faceauth.model.rpc.ProtoBufferRequest;
import com.alipay.mobile.security.faceauth.model.rpc.Request;
import com.alipay.mobile.security.faceauth.model.rpc.UpdateConfigRequest;
import com.alipay.mobile.security.faceauth.model.rpc.UpdateConfigResponse;
import com.alipay.mobile.security.faceauth.model.rpc.UploadListener;
import com.alipay.mobile.security.faceauth.model.rpc.UploadRequest;
import com.alipay.mobile.security.faceauth.model.rpc.UploadResponse;
import com.alipay.mobile.security.faceauth.model.rpc.UploadService;
import com.alipay.mobile.security.faceauth.model.rpc.Uploader;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

public class UploadWatchThread extends WatchThread implements Uploader{
	/**
	 * While this is null, every queued request is still taken but is dropped with no call and no
	 * callback.
	 */
	UploadService uploadService;
	UploadListener uploadListener;
	private Handler mainHandler;
	private Object lock = new Object();
	/**
	 * Holds at most five requests. Adding to a full queue throws IllegalStateException, which most
	 * enqueue methods catch and log, so the request is dropped.
	 */
	BlockingQueue requestQueue = new LinkedBlockingQueue(5);
	public UploadWatchThread(UploadService uploader) {
		super("UploadWatchThread");
		this.uploadService = uploader;
		// A main-looper handler, so listener callbacks run on the UI thread rather than on this
		// worker.
		mainHandler = new Handler(Looper.getMainLooper());
	}
	public UploadWatchThread(){
		super("UploadWatchThread");
		mainHandler = new Handler(Looper.getMainLooper());
	}
	/**
	 * Posts the task to the main looper, where it runs later while processRequest has already
	 * moved on.
	 */
	public void UIThread(Runnable task) {
		mainHandler.post(task);
	}
	public UploadWatchThread(String name) {
		super(name);
		mainHandler = new Handler(Looper.getMainLooper());
	}

	protected final void processRequest() {
		try {
			// Waits up to 50 seconds and returns null on timeout, after which the run loop calls
			// again. On an idle queue, kill() can therefore take up to that long to take effect.
			Request request = (Request) requestQueue.poll(50,
					TimeUnit.SECONDS);
			if (request != null) {
				// The type set at enqueue time picks the branch. If the type does not match the
				// request's class, the cast throws ClassCastException, which WatchThread.run
				// catches and logs, and the request is dropped. Unknown types fall through to
				// default and are discarded.
				int taskCode = request.getType();
				switch (taskCode) {
				case 0: {//配置更新
					UpdateConfigRequest ucRequest = (UpdateConfigRequest) request;
					if(uploadService != null && ucRequest != null){
						// Service calls block this thread, and a null response means no callback
						// is posted.
						UpdateConfigResponse response = uploadService.uploadConfig(ucRequest);
						synchronized (lock) {
							if(uploadListener != null && response != null){
								UIThread(new ConfigTask(UploadWatchThread.this, response));
							}
						}
					}
					break;
				}
				case 1: {//照片上传
					UploadRequest uRequest = (UploadRequest) request;
					if(uploadService != null && uRequest != null){
						UploadResponse response = uploadService.upload(uRequest);
						synchronized (lock) {
							if(uploadListener != null && response != null){
								UIThread(new UploadSuccessTask(UploadWatchThread.this, response));
							}
						}
					}
					break;
				}
				
				case 2://检测行为上传
				{
					UploadRequest uRequest = (UploadRequest) request;
					if(uploadService != null && uRequest != null){
						UploadResponse response = uploadService.upload(uRequest);
						synchronized (lock) {
							if(uploadListener != null && response != null){
								UIThread(new BehaviorTask2(UploadWatchThread.this, response));
							}
						}
					}
					break;
				}
				case 3:// 反光行为上传
				{
					UploadRequest uRequest = (UploadRequest) request;
					if(uploadService != null && uRequest != null){
						UploadResponse response = uploadService.upload(uRequest);
						BioLog.i( "UploadResponsen res:"+(response != null ? response.isSuccess() : null));
						synchronized (lock) {
							if(uploadListener != null && response != null){
								UIThread(new MirrorBehaviorTask(UploadWatchThread.this, response));
							}
						}
					}
					break;
					
				}
				case 4: {//json 照片上传
					JsonUploadRequest jRequest = (JsonUploadRequest) request;
					if(uploadService != null && jRequest != null){
						UploadResponse response = uploadService.uploadJsonInfo(jRequest);
						BioLog.i( "UploadResponsen res:"+(response != null ? response.isSuccess() : null));
						// Behavior-only JSON uploads are still sent but produce no callback.
						if (!jRequest.isOnlyBehavior) {
							synchronized (lock) {
								if(uploadListener != null && response != null){
									UIThread(new JsonImageSuccessTask(UploadWatchThread.this, response));
								}
							}
						}
					}
					
					break;
				}
					
				case 5://json 信息上传
				{
					JsonRequest jRequest = (JsonRequest) request;
					if(uploadService != null && jRequest != null){
						UploadResponse response = uploadService.uploadJsonInfoEx(jRequest);
						synchronized (lock) {
							if(uploadListener != null && response != null){
								UIThread(new JsonSuccessTask(UploadWatchThread.this, jRequest,response));
							}
						}
					}
					break;
				}
				case 6 : {//proto buffer
					
					ProtoBufferRequest protoBufferRequest = (ProtoBufferRequest)request;
					if(uploadService != null && protoBufferRequest != null){
						UploadResponse response = uploadService.uploadProtoBufferInfo(protoBufferRequest);
						synchronized (lock) {
							if(uploadListener != null && response != null){
								UIThread(new ProtoBufferSuccessTask(UploadWatchThread.this, protoBufferRequest,response));
							}
						}
					}
					break;
				}
				
				case 7: {//经过pb封装的照片上传
					PbUploadRequest uRequest = (PbUploadRequest) request;
					if(uploadService != null && uRequest != null){
						UploadResponse response = uploadService.upload(uRequest);
						synchronized (lock) {
							if(uploadListener != null && response != null){
								UIThread(new PbSuccessTask(UploadWatchThread.this, response));
							}	
							
						}
					}
					break;
				}
				default:
					break;
				}
			}
		} catch (InterruptedException e) {
			// Interruption ends only this wait; the loop in WatchThread.run keeps going while
			// running is true.
			BioLog.e( e.toString());
		}
		
	}

	public void setUploadListener(UploadListener uploadListener) {
		this.uploadListener = uploadListener;
	}
	public void setUploadService(UploadService service){
		synchronized (lock) {
			this.uploadService = service;
		}	
	}

	@Override
	public void updateConfig(UpdateConfigRequest request) {
		// This add is not wrapped, so a full queue throws IllegalStateException to the caller.
		// request must be non-null.
		request.setType(0);
		requestQueue.add(request);
	}
	public void upload(JsonUploadRequest requst) {
		try {
			// Adds the request with the type it already carries; type 4 is set by
			// uploadImage(JsonUploadRequest), not here.
			requestQueue.add(requst);
		} catch (IllegalStateException e) {

			BioLog.i( e.toString());
		}
		
	}
	@Override
	public void upload(UploadRequest requst) {
		try {
			// Used by uploadBehavior, uploadImage and uploadMirrorImage after they set types 2, 1
			// and 3, so the type must already be set when this runs.
			requestQueue.add(requst);
		} catch (IllegalStateException e) {
			
			BioLog.i( e.toString());
		}
		
	}
	@Override
	public void uploadBehavior(UploadRequest requst) {
		// requst must be non-null, since setType is called before any check.
		requst.setType(2);
		upload(requst);
		
	}
	@Override
	public void uploadImage(JsonUploadRequest requst) {
		requst.setType(4);
		upload(requst);
		
	}

	@Override
	public void uploadImage(UploadRequest requst) {
		requst.setType(1);
		upload(requst);
	}
	public void uploadJsonInfo(JsonRequest requst) {
		if(requst != null){
			requst.setType(5);
			try {
				requestQueue.add(requst);
			} catch (IllegalStateException e) {
				
				BioLog.i( e.toString());
			}
		}
		
	}

	@Override
	public void uploadMirrorImage(UploadRequest requst) {
		if(requst != null){
			requst.setType(3);
			upload(requst);
		}			
	}
	public void uploadProtoBufferInfo(ProtoBufferRequest requst){
		if(requst != null){
			requst.setType(6);
			try {
				requestQueue.add(requst);
			} catch (IllegalStateException e) {
				BioLog.i( e.toString());
			}
		}
	}

	public void uploadPB(PbUploadRequest requst) {
		try {
			// No type is set here, so the caller must tag the request 7 for the pb branch to
			// handle it.
			requestQueue.add(requst);
		} catch (IllegalStateException e) {
			BioLog.i( e.toString());
		}
		
	}
}
