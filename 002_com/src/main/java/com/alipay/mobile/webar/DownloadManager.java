/*
 * Downloads marker resources in queued batches and reports ready and failed ids through
 * IDownloadCallback. requestDownload posts each batch as a message to DownloadMessageHandler on
 * the main looper. handleRequest runs one batch at a time. It sets pendingCount to the batch size
 * and queues any request that arrives while pendingCount is positive. Markers already present, or
 * given as server paths, are posted as finished results at once. Other markers go to the media
 * file service, whose callbacks lead to DownloadResult messages. checkAllDownloaded reports once
 * the collected results match pendingCount, then starts the next queued request. release cancels
 * loads and drops all references.
 */
package com.alipay.mobile.webar;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.alipay.android.phone.mobilecommon.multimedia.api.data.APMultimediaTaskModel;
import com.alipay.android.phone.mobilecommon.multimedia.file.APFileDownCallback;
import com.alipay.android.phone.mobilecommon.multimedia.file.data.APFileDownloadRsp;
import com.alipay.android.phone.mobilecommon.multimedia.file.data.APFileReq;
import com.alipay.mobile.nebula.util.H5Log;
import com.googlecode.androidannotations.api.BackgroundExecutor;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The manager passes itself to the media file service as the download callback, so each started
 * marker completes through onDownloadFinished or onDownloadError.
 */
public class DownloadManager implements APFileDownCallback {
	static final String TAG = "DownloadManager";
	IDownloadCallback callback;
	
	Handler handler;
	WebARResourceDataSource dataSource;
	/**
	 * Markers of the batch in flight, kept so clearPending can cancel their loads.
	 */
	DownloadInformation[] downloadInfos;
	/**
	 * Results collected for the current batch. The batch is complete when their count equals
	 * pendingCount.
	 */
	List<DownloadResult> pendingResults = new ArrayList<DownloadResult>();
	List<OptionRequest> pendingRequests = new ArrayList<OptionRequest>();
	/**
	 * Number of markers in the current batch. Any positive value means busy, and new requests are
	 * queued.
	 */
	private int pendingCount = 0;

	/**
	 * Marker id to its info for the current batch, cleared when the batch completes.
	 */
	Map<String, DownloadInformation> markerInfos = new HashMap<String, DownloadInformation>();
	ResourceManager resourceManager;

	final static int MSG_DOWNLOAD_END_CHECK = 1;
	final static int MSG_DOWNLOAD_REQUEST = 2;

	/**
	 * 下载资源结果回调
	 */
	public interface IDownloadCallback {
		/*
		 * 下载结束回调
		 * @param rsPath: 资源存放目录
		 * @param downloaded: 下载成功的资源ID
		 * @param failed: 下载失败的资源ID
		 * */
		void onDownloadFinish(String rsPath, List<String> downloaded,
				List<String> failed);
	}

	public DownloadManager() {
		dataSource = new WebARResourceDataSource();
		resourceManager = ResourceManager.getInstance();
		// Messages are handled on the main looper, so request handling and result checks run on
		// the UI thread.
		handler = new DownloadMessageHandler(this, Looper.getMainLooper());
	}

	// 取消pending的下载请求
	final void clearPending() {

		// Loads are cancelled only while a batch is running and its marker array is known.
		if (pendingCount > 0 && downloadInfos != null && dataSource != null) {
			for (DownloadInformation marker : downloadInfos) {
				if (dataSource.mediaFileService != null) {
					dataSource.mediaFileService.cancelLoad(marker.markerId);
				}
			}
			downloadInfos = null;
		}
		if (pendingRequests != null) {
			while (pendingRequests.size() > 0) {
				pendingRequests.remove(0);
			}
		}
	}

	/*
	 * 处理下载请求，会保证在前一个请求处理完的情况下再处理当前请求，若前一个请求未处理完，则会保存该请求等待前一个请求处理完成
	 * 若为解压资源请求，则直接删除已有资源， 若为下载请求，则调用dataSource下载所有资源
	 * */
	void handleRequest(OptionRequest request) {
		// if there is a pending work
		if (pendingCount > 0) {
			// Queued requests are taken up later by checkAllDownloaded once the current batch
			// finishes.
			if (pendingRequests != null) {
				pendingRequests.add(request);
			}
			return;
		}

		// An extract request (priority 2) finishes synchronously, so the loop moves on to the next
		// queued request. A download request returns after starting, and its completion picks the
		// next one.
		do {
			if (request.priority == 2) {
				/*
				 * do extract task
				 */
				ResourceManager manager = resourceManager;
				// Deleting under fileLockName keeps the wipe of extractDir from overlapping other
				// code that holds the same lock.
				synchronized (manager.fileLockName) {
					File file = new File(manager.extractDir);
					FileUtils2.deleteRecursive(file, false);
				}
			} else {
				/*
				 * do download task
				 */
				DownloadInformation[] infos = request.downloadInfos;
				// Stored before any download starts, so clearPending can cancel this batch.
				downloadInfos = infos;

				if (infos != null && dataSource != null) {
					pendingCount = infos.length;

					// An empty marker array completes at once: 0 collected results equal
					// pendingCount 0, so the callback gets two empty lists.
					if (pendingCount == 0) {
						checkAllDownloaded();
					} else {
						for (DownloadInformation marker : infos) {

							if (markerInfos != null) {
								markerInfos.put(marker.markerId, marker);
							}

							// 0: already present, 1: download started, -1: failed
							String markerId = marker.markerId;
							int result;
							if (!TextUtils.isEmpty(markerId)) {
								// A marker already on disk, or a server path, counts as ready
								// without downloading.
								if (dataSource.resourceManager != null && dataSource.resourceManager.isResourceExist(markerId)) {
									result = 0;
								} else if (dataSource.resourceManager != null && ResourceManager.isServerPath(markerId)) {
									result = 0;
								} else {
									APFileReq req = new APFileReq();
									req.setCloudId(markerId);
									if (dataSource.mediaFileService != null) {
										dataSource.mediaFileService.downLoad(req, this, "webar");
										result = 1;
									} else {
										H5Log.e("WebARResourceDataSource", "downloadMarker fail because fileService is empty");
										result = -1;
									}
								}
							} else {
								H5Log.e("WebARResourceDataSource", "downloadMarker param error, markerID: " + markerId);
								result = -1;
							}

							// Started downloads report later through the service callbacks. Only
							// outcomes known now are posted here.
							if (result > 0) {
								// continue download
								continue;
							}
							/*
							 * 若DataSourceManager检查出来已经存在，或者下载失败，则 发送消息在UI线程中处理
							 */
							if (handler != null) {
								// Result 0 (ready) becomes code 0. Result -1 (failed) becomes code
								// 1. Each posted result counts toward pendingCount.
								handler.obtainMessage(MSG_DOWNLOAD_END_CHECK,
										new DownloadResult(
												(result == 0 ? 0 : 1),
												marker.markerId))
										.sendToTarget();
								H5Log.d(TAG, "download marker " + marker.markerId
										+ " result: " + result);
							} else {
								H5Log.e(TAG, "hanlder is null, send download message result fail in reuestDownload");
							}
						}
					}
				} else {
					H5Log.e(TAG,"reuestDownload fail");
				}
				// Unlike the extract branch, a download request does not loop. checkAllDownloaded
				// takes the next request once every marker has reported.
				return;
			}
			/*
			 * pick pending request to handle
			 */
			if (pendingRequests != null && pendingRequests.size() > 0) {
				request = pendingRequests.remove(0);
			}else{
				request = null;
			}
		} while (request != null);
	}

	// Checking whether all of the markers have been downloaded
	final void checkAllDownloaded() {
		// Example: a batch of 3 with 2 results collected does nothing. The third result makes 3 ==
		// 3 and triggers the report.
		if (pendingResults.size() == pendingCount) {
			// Reset before handleRequest(next) below. Otherwise that call would see a busy manager
			// and queue the request again.
			pendingCount = 0;
			/*
			 * clear pending working
			 */
			if (markerInfos != null) {
				markerInfos.clear();
			}
			/*
			 * parse result to dispatcher in UI thread
			 */
			if (pendingResults != null) {
				List<String> downloaded = new ArrayList<String>();
				List<String> failed = new ArrayList<String>();

				// the resource directory
				String responseDir = null;
				String cloudId = null;

				if (resourceManager != null) {
					// The default directory is extractNoFileDir. Any successful id that is not a server
					// path switches it to extractDir.
					responseDir = resourceManager.extractNoFileDir;
				}

				// Draining the list leaves it empty, so the next batch starts counting from zero.
				while (pendingResults.size() > 0) {
					DownloadResult result = pendingResults.remove(0);
					if (result.code == 0) {
						downloaded.add(result.cloudId);

						cloudId = result.cloudId;
						// Example: results for a server path and a local id both succeeding report
						// extractDir. If only server paths succeed, extractNoFileDir is kept.
						if (resourceManager != null && !TextUtils.isEmpty(cloudId) && !ResourceManager.isServerPath(cloudId)) {
							responseDir = resourceManager.extractDir;
						}
					} else {
						failed.add(result.cloudId);
					}
				}
				if (callback != null) {
					callback.onDownloadFinish(responseDir, downloaded, failed);
				}
			}

			/*
			 * handle next request
			 */
			if (pendingRequests != null && pendingRequests.size() > 0) {
				OptionRequest next = pendingRequests.remove(0);
				handleRequest(next);
			}
		}
	}

	// cancel pending work and drop every held reference
	void release() {
		// Runs first, while dataSource and downloadInfos are still set, so in-flight loads can
		// still be cancelled.
		clearPending();
		if (dataSource != null) {
			WebARResourceDataSource localDataSource = dataSource;
			// Clears the data source's own references too, in case other code still holds that
			// object.
			localDataSource.mediaFileService = null;
			localDataSource.resourceManager = null;
			dataSource = null;
		}
		if (resourceManager != null) {
			resourceManager = null;
		}
		if (pendingResults != null) {
			pendingResults.clear();
			pendingResults = null;
		}
		if (pendingRequests != null) {
			pendingRequests.clear();
			pendingRequests = null;
		}
		if (markerInfos != null) {
			markerInfos.clear();
			markerInfos = null;
		}
		if (downloadInfos != null) {
			downloadInfos = null;
		}
		if (handler != null) {
			handler = null;
		}
		if (callback != null) {
			callback = null;
		}
	}

	/*
	 * 参数传入的直接就是markerId
	 * */
	public final String getMarkerFilePath(String marker) {
		String result = null;
		if (resourceManager != null && !TextUtils.isEmpty(marker) && !ResourceManager.isServerPath(marker))  {
			File file = new File(resourceManager.extractDir
					+ File.separator + marker);
			if (file.isDirectory()) {
				File[] files = file.listFiles();
				if (files != null && files.length > 0) {
					result = files[0].getAbsolutePath();
				}
			}
		}
		return result;
	}

	/*
	 * 下载资源，将资源通过markerId和资源存放目录返回给用户
	 * */
	public final void requestDownload(String[] markers, int priority) {
		if (handler != null) {
			// Processing is deferred to the main-looper handler instead of running inline. The
			// request is created with type 1 and the caller's priority. After release the handler
			// is null and the request is only logged.
			handler.obtainMessage(MSG_DOWNLOAD_REQUEST,
					new OptionRequest(markers, 1, priority))
					.sendToTarget();
			H5Log.d(TAG, "send download message request");
		} else {
			H5Log.e(TAG, "hanlder is null, send download message request fail in reuestDownload");
		}
	}

	@Override
	public void onDownloadStart(APMultimediaTaskModel model) {
		H5Log.d(TAG, "onDownloadStart");
	}

	/**
	 * 下载进度回调
	 * 
	 * @param model
	 *            : task信息
	 * @param percentage
	 *            : 百分比
	 * @param downloadSize
	 *            : 已下载size
	 * @param totalSize
	 *            : 总size
	 * */
	@Override
	public void onDownloadProgress(APMultimediaTaskModel model, int percentage,
			long downloadSize, long totalSize) {

	}

	/**
	 * 下载成功会回调该函数
	 * 
	 * @param model
	 *            : task信息
	 * @param rsp
	 *            : 下载文件存放路径在此
	 * */
	@Override
	public void onDownloadFinished(APMultimediaTaskModel model,
			APFileDownloadRsp rsp) {
		H5Log.d(TAG,"onDownloadFinished");
		if(rsp!=null && rsp.getFileReq() !=null){
			// The finished response is processed off the main thread. A response without a file
			// request is only logged.
			BackgroundExecutor.execute(new DownloadFinishedTask(this, rsp));
		}
		else{
			H5Log.e(TAG, "invalid APFileDownloadRsp in onDownloadFinished");
		}
	}

	/**
	 * 下载出错会回调该函数
	 * 
	 * @param model
	 *            : task信息
	 * @param rsp
	 *            : 出错信息（errcode, 其他， id）
	 * */
	@Override
	public void onDownloadError(APMultimediaTaskModel model,
			APFileDownloadRsp rsp) {
		H5Log.d(TAG,"onDownloadError");
		if(rsp!=null && rsp.getFileReq() != null){
			String cloudId = rsp.getFileReq().getCloudId();
			// delete cache
			WebARResourceDataSource localDataSource = dataSource;
			Handler localHandler = handler;
			if (localDataSource != null) {
				// Removes cached data for the failed cloud id before the failure is reported.
				localDataSource.deleteCache(cloudId);
			} else {
				H5Log.e(TAG, "deleteMarkerCache fail in onDownloadError");
			}
			if (localHandler != null) {
				// Posted as failure code 1, like immediate failures, so it counts toward
				// pendingCount.
				localHandler.obtainMessage(MSG_DOWNLOAD_END_CHECK, new DownloadResult(1, cloudId))
						.sendToTarget();
			} else {
				H5Log.e(TAG,"hanlder is null, send download message result fail in onDownloadError");
			}
		}
		else{
			H5Log.e(TAG, "invalid APFileDownloadRsp in onDownloadError");
		}
	}

	/**
	 * 整体下载队列的进度回调函数
	 * 
	 * @param task
	 *            ： task信息
	 * @param index
	 *            :当前task的序号
	 * @param total
	 *            : 总共的task个数
	 * @param curSize
	 *            : 当前下载完的size
	 * @param tolSize
	 *            ： 总size
	 * */
	@Override
	public void onDownloadBatchProgress(APMultimediaTaskModel task, int index,
			int total, long curSize, long tolSize) {

	}
}
