/*
 * Uploads the first request of a task to the Django file service and reports start, progress,
 * error and finish through the task's callbacks. taskRun runs the parent checks first and, if they
 * pass, uploadSync calls uploadSingleToDjango. That method sizes the file or in-memory bytes,
 * computes an MD5 and chooses uploadSmallFile below 10 MB or uploadBigFile at or above it. The big
 * path opens a chunk transaction, uploads chunks one by one with per-chunk MD5 checks, then
 * commits. The fields traceId, bServerCode, serverCode, chunkTotalUploadByte and lastProgress
 * carry state across these steps into the final log entry and the progress notifications.
 */
package com.alipay.android.phone.mobilecommon.multimediabiz.biz.file;

import android.content.Context;
import android.text.TextUtils;

import com.alipay.android.phone.mobilecommon.multimedia.api.data.APMultimediaTaskModel;
import com.alipay.android.phone.mobilecommon.multimedia.file.APFileUploadCallback;
import com.alipay.android.phone.mobilecommon.multimedia.file.data.APFileReq;
import com.alipay.android.phone.mobilecommon.multimedia.file.data.APFileRsp;
import com.alipay.android.phone.mobilecommon.multimedia.file.data.APFileUploadRsp;
import com.alipay.android.phone.mobilecommon.multimediabiz.biz.client.DjangoClient;
import com.alipay.android.phone.mobilecommon.multimediabiz.biz.client.api.FileApi;
import com.alipay.android.phone.mobilecommon.multimediabiz.biz.client.io.TransferredListener;
import com.alipay.android.phone.mobilecommon.multimediabiz.biz.client.module.req.BaseUpReq;
import com.alipay.android.phone.mobilecommon.multimediabiz.biz.client.module.req.ChunkUpTxnCommitReq;
import com.alipay.android.phone.mobilecommon.multimediabiz.biz.client.module.req.ChunkUpTxnOpenReq;
import com.alipay.android.phone.mobilecommon.multimediabiz.biz.client.module.req.ChunkUpTxnProcessReq;
import com.alipay.android.phone.mobilecommon.multimediabiz.biz.client.module.req.FileUpReq;
import com.alipay.android.phone.mobilecommon.multimediabiz.biz.client.module.req.InputStreamUpReq;
import com.alipay.android.phone.mobilecommon.multimediabiz.biz.client.module.resp.ChunkUpTxnCommitResp;
import com.alipay.android.phone.mobilecommon.multimediabiz.biz.client.module.resp.ChunkUpTxnOpenResp;
import com.alipay.android.phone.mobilecommon.multimediabiz.biz.client.module.resp.ChunkUpTxnProcessResp;
import com.alipay.android.phone.mobilecommon.multimediabiz.biz.client.module.resp.FileUpResp;
import com.alipay.android.phone.mobilecommon.multimediabiz.biz.client.util.DjangoConstant;
import com.alipay.android.phone.mobilecommon.multimediabiz.biz.client.util.DjangoUtils;
import com.alipay.android.phone.mobilecommon.multimediabiz.biz.client.util.MD5Utils;
import com.alipay.android.phone.mobilecommon.multimediabiz.biz.utils.Logger;
import com.alipay.android.phone.mobilecommon.multimediabiz.biz.utils.PathUtils;
import com.alipay.android.phone.mobilecommon.multimediabiz.biz.utils.UCLogUtil;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicLong;

public class HttpFileUpMMTask extends FileUpMMTask{
	private static final String TAG = "HttpFileUpMMTask";

	static final Logger logger = Logger.getLogger(TAG);

	/**
	 * Sizes of at least 10,485,760 bytes go to the chunked path.
	 */
	public static final long BIG_FILE_SIZE_THRESHOLD = 10 * 1024 * 1024;

	private String traceId;
	/**
	 * When true, the log code becomes "s" plus serverCode instead of the local retCode; any
	 * server-side failure sets it.
	 */
	private boolean bServerCode = false;
	private int serverCode;
	/**
	 * Total bytes uploaded over all chunks, added to by every ChunkTransListener.
	 */
	AtomicLong chunkTotalUploadByte = new AtomicLong(0);

	/**
	 * Starts at -1 so that the first computed percentage, even 0, triggers a notification.
	 */
	AtomicInteger lastProgress = new AtomicInteger(-1);

	public HttpFileUpMMTask(Context context, List<APFileReq> reqs, APMultimediaTaskModel task, APFileUploadCallback cb) {
		super(context, reqs, task);
		callbacks.add(cb);
		this.setTag(TAG);
	}

	/**
	 * 执行断点续传
	 *
	 * @param rsp
	 * @param djangoClient
	 * @param req
	 * @param chunkSize
	 * @param chunkNum
	 * @param id
	 * @return
	 */
	private boolean doChunkUpTxnProgress(APFileUploadRsp rsp, final DjangoClient djangoClient, final APFileReq req,
										 long chunkSize, int chunkNum, final String id) {
		byte[] uploadData = req.getUploadData();
		final File file;
		// file stays null when the data is held in memory; realSize then comes from the array
		// length.
		if(uploadData == null){
			file = new File(PathUtils.extractPath(req.getSavePath()));
		}else{
			file = null;
		}
		long realSize = (uploadData == null) ? file.length() : uploadData.length;
		Map<String, String> md5Map = new ConcurrentHashMap<String, String>();

		try {
			String md5 = null;
			// Chunk sequence numbers are 1-based. An empty MD5 ends the loop, and an IOException
			// leaves the map short; either way the size check below fails with code 4.
			for (int i = 1; i <= chunkNum; i++) {
				if (file != null) {
					md5 = MD5Utils.getFileChunkMD5String(file, i, chunkSize);
				} else {
					// The byte-array helper takes an int chunk size, so chunkSize is narrowed
					// here.
					int helpInt = (int) chunkSize;
					md5 = MD5Utils.getByteArrayChunkMD5String(uploadData, i, helpInt);
				}
				if (!TextUtils.isEmpty(md5)) {
					md5Map.put(String.valueOf(i), md5);
				} else {
					break;
				}
			}
		} catch (IOException e) {
			logger.e(e, "");
		}

		if (md5Map.size() != chunkNum) {
			rsp.setRetCode(4);
			rsp.setMsg("TxnPro md5 error");
			return false;
		}

		final List<String> failSeqs = new ArrayList<String>();
		// map<seq, resp>
		final Map<String, ChunkUpTxnProcessResp> respMap = new ConcurrentHashMap<String, ChunkUpTxnProcessResp>();

		// Chunks are sent in order, one at a time. The first failed response stops the loop, so
		// respMap holds responses only up to and including that chunk.
		for (int i = 1; i <= chunkNum; i++) {
			ChunkUpTxnProcessReq processReq = null;
			if (file != null) {
				processReq = new ChunkUpTxnProcessReq(id, file, i);
			} else {
				processReq = new ChunkUpTxnProcessReq(id, uploadData, i);
			}
			processReq.setMd5(md5Map.get(String.valueOf(i)));
			processReq.setChunkNumber(chunkNum);
			processReq.setChunkSize(chunkSize);
			processReq.addExtra("uploadMediaType", getMediaType(rsp.getFileReq()), true);
			processReq.addExtra("bizId", rsp.getFileReq().getBizType(),true);
			// The last chunk holds the remainder; with realSize 25 MB, chunkSize 10 MB and
			// chunkNum 3 it is 25 - 2*10 = 5 MB.
			if (i == chunkNum) {
				processReq.setRealChunkSize(realSize - (chunkNum - 1) * chunkSize);
			} else {
				processReq.setRealChunkSize(chunkSize);
			}

			// Each chunk gets a new listener, but all of them add to the task's shared byte total
			// against the whole file size.
			processReq.setChunkTransListener(new ChunkTransListener(HttpFileUpMMTask.this, djangoClient, processReq, realSize));
			ChunkUpTxnProcessResp processResp = djangoClient.getFileApi().uploadChunkProcess(processReq);
			respMap.put(String.valueOf(i), processResp);

			if (!processResp.isSuccess()) {
				// 失败以后就不再向下继续执行了
				break;
			}
		}

		// Cancellation is checked before the responses are judged, so a canceled run reports code
		// 5 rather than a chunk failure.
		if (isCanceled()) {
			rsp.setRetCode(5);
			rsp.setMsg("task canceled");
			return false;
		}

		int code = 0;

		// ConcurrentHashMap iteration has no sequence order; the first failing entry met sets the
		// code and stops the scan.
		for (String seq : respMap.keySet()) {
			ChunkUpTxnProcessResp processResp = respMap.get(seq);

			logger.d("uploadBigFile seq: " + seq + ", processResp: " + processResp);

			// A server failure yields 2000 for the rate-limit code and 10 otherwise, and records
			// the server code for the log.
			if (!processResp.isSuccess()) {
				logger.d("seq: " + seq + ", processResp: " + processResp.getCode() + ", " + processResp.getMsg());

				failSeqs.add(seq);
				bServerCode = true;
				serverCode = processResp.getCode();

				//当服务端返回限流code时，直接返回限流错误,用于客户端限流
				if(DjangoConstant.DJANGO_CODE_NET_CURRENT_LIMITED == serverCode) {
					code = 2000;
				} else {
					code = 10;
				}

				break;
			}

			// A chunk the server accepted but whose returned MD5 differs, ignoring case, fails
			// with code 4.
			String md5 = md5Map.get(seq);
			if (!md5.equalsIgnoreCase(processResp.getData().getMd5())) {
				code = 4;
				failSeqs.add(seq);

				break;
			}
		}

		if (!failSeqs.isEmpty()) {
			rsp.setRetCode(code);
			rsp.setMsg("some chunk fail, " + failSeqs);
			return false;
		} else {
			return true;
		}
	}

	/**
	 * 切片上传的MediaType目前是小写的
	 * @param fileReq
	 * @return
	 */
	private Object getMediaType(APFileReq fileReq) {
		// Unknown call groups fall through to "file", the same as 1000.
		switch (fileReq.getCallGroup()) {
			case 1001:// image
				return "img";
			case 1002:// audio
				return "audio";
			case 1003:// video
				return "video";
			case 1000:// file
			default:
				return "file";
		}
	}

	/**
	 * 执行断点续传
	 *
	 * @param req
	 * @param rsp
	 * @param djangoClient
	 * @param file
	 * @param md5
	 */
	private void uploadBigFile(APFileReq req, APFileUploadRsp rsp, DjangoClient djangoClient, File file,
							   String md5) {
		// 调用open接口
		byte[] uploadData = req.getUploadData();

		long realSize = (uploadData != null ? uploadData.length : file.length());
		ChunkUpTxnOpenReq chunkUpTxnOpenReq = new ChunkUpTxnOpenReq(realSize);
		chunkUpTxnOpenReq.setMd5(md5);
		if (file != null) {
			chunkUpTxnOpenReq.setExtension(DjangoUtils.getExtension(file.getName()));
		}
		// The chunk size comes from the open request and is used both for the chunk MD5s and for
		// the process requests.
		long chunkSize = chunkUpTxnOpenReq.getChunkSize();

		ChunkUpTxnOpenResp chunkUpTxnOpenResp = djangoClient.getFileApi().uploadChunkOpen(chunkUpTxnOpenReq);

		logger.d("uploadBigFile openResp: " + chunkUpTxnOpenResp);

		// Result codes on this path: 2 for a null open or commit response, 3 for an empty file id,
		// 6 for a commit with no file info, 2000 or 10 for server failures.
		if (chunkUpTxnOpenResp == null) {
			rsp.setRetCode(2);
			rsp.setMsg("openResp null");
		} else if (chunkUpTxnOpenResp.isSuccess()) {
			String id = chunkUpTxnOpenResp.getFileInfo().getId();
			if (TextUtils.isEmpty(id)) {
				// 也是不正常的情况
				rsp.setRetCode(3);
				rsp.setMsg("fileId empty");
				return;
			}

			// 需要判断是否已保存文件
			if (chunkUpTxnOpenResp.getFileInfo().getStatus() == 20) {
				rsp.setRetCode(0);
				rsp.setMsg(chunkUpTxnOpenResp.getMsg());
				req.setCloudId(id);
				rsp.setFileReq(req);

				String cachePath = addCacheFile(req);
				taskInfo.setDestPath(cachePath);
			} else {
				// doChunk
				if (doChunkUpTxnProgress(rsp, djangoClient, req, chunkSize,
						chunkUpTxnOpenResp.getFileInfo().getChunkNumber(), id)) {
					//通知服务端做聚合
					ChunkUpTxnCommitReq commitReq = new ChunkUpTxnCommitReq(id);
					commitReq.addExtra("uploadMediaType", getMediaType(req), true);
					commitReq.addExtra("bizId", req.getBizType(),true);
					// commitResp
					ChunkUpTxnCommitResp commitResp = djangoClient.getFileApi().uploadChunkCommit(commitReq);
					logger.d("uploadBigFile commitResp: " + commitResp);
					if (commitResp == null) {
						rsp.setRetCode(2);
						rsp.setMsg("commitResp null");
					} else if (commitResp.isSuccess()) {
						if (commitResp.getFileInfo() != null) {
							rsp.setRetCode(0);
							rsp.setMsg(chunkUpTxnOpenResp.getMsg());
							req.setCloudId(id);
							rsp.setFileReq(req);

							String cachePath = addCacheFile(req);
							taskInfo.setDestPath(cachePath);
						} else {
							rsp.setRetCode(6);
							rsp.setMsg("commit fileInfo null");
						}
					} else {
						//当服务端返回限流code时，直接返回限流错误,用于客户端限流
						if(DjangoConstant.DJANGO_CODE_NET_CURRENT_LIMITED == commitResp.getCode()) {
							bServerCode = true;
							serverCode = commitResp.getCode();
							rsp.setRetCode(2000);
							rsp.setMsg("download fail for limited current");
						} else {
							bServerCode = true;
							serverCode = commitResp.getCode();
							rsp.setRetCode(10);
							rsp.setMsg(commitResp.getMsg());
						}
					}
				} else {
					// 失败已处理
					logger.d("uploadBigFile chunk " + file + ", md5: " + md5 + ", length: "
							+ (realSize));
					// doChunkUpTxnProgress has already set the code and message, so this returns
					// without the trailing failure log.
					return;
				}
			}
		} else {
			//当服务端返回限流code时，直接返回限流错误,用于客户端限流
			if(DjangoConstant.DJANGO_CODE_NET_CURRENT_LIMITED == chunkUpTxnOpenResp.getCode()) {
				logger.d("upload django file fail by net limit, resp: " + chunkUpTxnOpenResp);
				traceId = chunkUpTxnOpenResp.getTraceId();
				bServerCode = true;
				serverCode = chunkUpTxnOpenResp.getCode();
				rsp.setRetCode(2000);
				rsp.setMsg("download fail for limited current");
			} else {
				bServerCode = true;
				serverCode = chunkUpTxnOpenResp.getCode();
				rsp.setRetCode(10);
				rsp.setMsg(chunkUpTxnOpenResp.getMsg());
			}
		}

		// Logs the source, MD5 and size for any nonzero result.
		if (rsp.getRetCode() != 0) {
			logger.d("uploadBigFile " + file + ", md5: " + md5 + ", length: " + (realSize)
			);
		}
	}

	/**
	 * 处理上传到Django的逻辑
	 *
	 * @param req
	 * @param apFileUpRsp
	 */
	private void uploadSingleToDjango(final APFileReq req, APFileUploadRsp apFileUpRsp) {
		long fileSize = 0;
		String md5 = null;
		File file = null;
		String msg = null;
		long start = System.currentTimeMillis();
		try {

			byte[] uploadData = req.getUploadData();
			if(uploadData == null){
				file = new File(PathUtils.extractPath(req.getSavePath()));
				fileSize = file.length();
			}else{
				fileSize = uploadData.length;
			}

			// Empty input never reaches the server and fails with code 3.
			if (fileSize > 0) {
				boolean md5Ready = false;
				try {
					if(uploadData == null){
						md5 = MD5Utils.getFileMD5String(file);
					}else{
						md5 = MD5Utils.getMD5String(uploadData);
					}
					if (TextUtils.isEmpty(md5)) {
						apFileUpRsp.setRetCode(4);
						apFileUpRsp.setMsg("fileUpResp calc md5 fail");
					} else {
						md5Ready = true;
					}
				} catch (IOException e) {
					logger.e(e, "");
					apFileUpRsp.setRetCode(4);
					apFileUpRsp.setMsg("fileUpResp calc md5 exception");
				}

				if (md5Ready) {
					// Checks for cancellation once more after the MD5 is computed, before the
					// client is obtained.
					checkCanceled();

					DjangoClient djangoClient = getDjangoClient(req.getRequestParam());

					if (fileSize >= BIG_FILE_SIZE_THRESHOLD) {
						uploadBigFile(req, apFileUpRsp, djangoClient, file, md5);
					} else {
						uploadSmallFile(req, apFileUpRsp, djangoClient, file, md5);
					}

					msg = apFileUpRsp.getMsg();
				}
			} else {
				apFileUpRsp.setRetCode(3);
				apFileUpRsp.setMsg("local file size is zero");
			}
		} catch (Exception e) {
			// The code is set to 1 and the exception is rethrown for uploadSync to handle; the
			// finally block still logs.
			msg = e.getMessage();
			apFileUpRsp.setRetCode(1);
			logger.e(e, "");
			throw e;
		} finally {
			String code = String.valueOf(apFileUpRsp.getRetCode());
			String rmsg = null;
			String rmd5 = null;
			// On failure, the message and MD5 go into the log. On success, bServerCode is cleared
			// so that the logged code is the local 0.
			if (apFileUpRsp.getRetCode() != 0) {
				rmsg = msg;
				rmd5 = md5;
			} else {
				bServerCode = false;
			}

			if(bServerCode){
				code = String.valueOf(serverCode);
			}

			// The MD5 is added to the response extras on every outcome, including null when it was
			// never computed.
			apFileUpRsp.addExtra(UCLogUtil.KEY_MD5, md5);

			if (isNeedUCLog(req, apFileUpRsp.getRetCode())) {
				UCLogUtil.UC_MM_C03(bServerCode ? "s"+code : code, fileSize,
						(int) (System.currentTimeMillis() - start), rmsg, traceId, rmd5, bizType);
			}
		}
	}

	/**
	 * 单个上传的流程
	 *
	 * @param req
	 * @param rsp
	 * @param djangoClient
	 * @param file
	 * @param md5
	 */
	private void uploadSmallFile(final APFileReq req, APFileUploadRsp rsp, final DjangoClient djangoClient,
								 File file, String md5) {
		byte[] uploadData = req.getUploadData();
		long realSize = (uploadData != null ? uploadData.length : file.length());
		final BaseUpReq upReq;
		if(uploadData != null){
			// In-memory data is wrapped in a stream together with its MD5 and length; a file on
			// disk uses FileUpReq.
			upReq = new InputStreamUpReq(new ByteArrayInputStream(uploadData), md5, null, realSize);
		}else{
			upReq = new FileUpReq(file, null);
		}
		final long length = realSize;

		upReq.setTransferedListener(new TransferredListener() {

			@Override
			public void onTransferred(long totalBytes) {
				// A canceled task aborts the running request; checkCanceled then runs.
				if (isCanceled()) {
					if (djangoClient != null && djangoClient.getConnectionManager() != null) {
						upReq.abort();
					}
				}

				checkCanceled();

				// For example, 3,145,728 of 4,194,304 bytes gives 75; the callback only notifies
				// when the value changes.
				int progress = (int) (((float) totalBytes * 100.0f / (float) length));

				if (lastProgress.get() != progress) {

					logger.d("onTransferred progress:  " + progress
							+ ", name: " + name);

					lastProgress.set(progress);

					notifyUploadProgress(taskInfo, progress, totalBytes, length);
				}
			}
		});
		upReq.setMd5(md5);
		// An extension from the alias name wins; the file name is used only when that leaves none.
		if(!TextUtils.isEmpty(req.getAliasFileName())){
			upReq.setExt(DjangoUtils.getExtension(req.getAliasFileName()));
		}

		if (file != null && TextUtils.isEmpty(upReq.getExt()) ) {
			// 从文件中获取扩展名，拿不到就没有
			upReq.setExt(DjangoUtils.getExtension(file.getName()));
		}

		upReq.setPublic(req.getPublic());

		logger.d("uploadSmallFile ext: " + upReq.getExt() + ", public: " + upReq.getPublic());

		checkCanceled();

		// 设置其他属性
		upReq.addExtra("uploadMediaType", getMediaType(req), true);
		upReq.addExtra("bizId", req.getBizType(),true);

		// 开始上传
		FileApi fileApi = djangoClient.getFileApi();
		FileUpResp fileUpResp = null;
		// The request's runtime type picks the matching uploadDirect overload.
		if (upReq instanceof FileUpReq) {
			fileUpResp = fileApi.uploadDirect((FileUpReq) upReq);
		} else {
			fileUpResp = fileApi.uploadDirect((InputStreamUpReq) upReq);
		}

		logger.d("uploadSmallFile fileUpResp: " + fileUpResp);

		// A null response gives code 2 with no message.
		if (fileUpResp == null) {
			rsp.setRetCode(2);
		} else if (fileUpResp.isSuccess()) {
			traceId = fileUpResp.getTraceId();

			// 秒传的文件不校验MD5
			if (fileUpResp.isRapid() || (fileUpResp.getFileInfo() != null &&
					upReq.getMd5().equalsIgnoreCase(fileUpResp.getFileInfo().getMd5()))) {

				rsp.setRetCode(fileUpResp.getCode());
				rsp.setMsg(fileUpResp.getMsg());
				req.setCloudId(fileUpResp.getFileInfo().getId());
				rsp.setFileReq(req);

				String cachePath = addCacheFile(req);
				taskInfo.setDestPath(cachePath);
			} else {
				rsp.setRetCode(6);
				rsp.setMsg("size not match");
			}
		} else {
			//当服务端返回限流code时，直接返回限流错误,用于客户端限流
			if(DjangoConstant.DJANGO_CODE_NET_CURRENT_LIMITED == fileUpResp.getCode()) {
				logger.d("upload django file fail by net limit, resp: " + fileUpResp);
				traceId = fileUpResp.getTraceId();
				bServerCode = true;
				serverCode = fileUpResp.getCode();
				rsp.setRetCode(2000);
				rsp.setMsg("download fail for limited current");
			} else {
				traceId = fileUpResp.getTraceId();
				bServerCode = true;
				serverCode = fileUpResp.getCode();
				rsp.setRetCode(10);
				rsp.setMsg(fileUpResp.getMsg());
			}
		}

		// The MD5 is attached and the details are logged for any nonzero result.
		if (rsp.getRetCode() != 0) {
			rsp.addExtra(UCLogUtil.KEY_MD5, md5);
			logger.d("uploadSmallFile " + file + ", md5: " + md5 + ", length: "
					+ (realSize));
		}
	}

	/**
	 * 同步上传
	 *
	 * @param reqs
	 * @return
	 */
	private APFileUploadRsp uploadSync(List<APFileReq> reqs) {

		logger.d("uploadSync start reqList size = " + reqs.size());

		notifyUploadStart(taskInfo);

		APFileUploadRsp apFileUpRsp = new APFileUploadRsp();
		try {

			uploadToDjango(reqs, apFileUpRsp);

		} catch (RuntimeException e) {
			// A RuntimeException with this message counts as cancellation, code 5; any other
			// exception becomes code 1 with its message.
			if ("multimedia_file_task_canceled".equals(e.getMessage())) {
				apFileUpRsp.setRetCode(5);
				apFileUpRsp.setMsg(e.getMessage());
			} else {
				logger.e(e, "");
				apFileUpRsp.setRetCode(1);
				apFileUpRsp.setMsg(e.getMessage());
			}
		} catch (Exception e) {
			logger.e(e, "");
			apFileUpRsp.setRetCode(1);
			apFileUpRsp.setMsg(e.getMessage());
		} finally {
			// traceId is copied on every outcome; it stays null if no server response set it.
			apFileUpRsp.setTraceId(traceId);
		}

		// After the run, either a canceled task or a task status of 5 overrides the result with
		// code 5.
		if (isCanceled()) {
			apFileUpRsp.setRetCode(5);
			apFileUpRsp.setMsg("multimedia_file_task_canceled");
		} else if (5 == taskInfo.getStatus()) {
			apFileUpRsp.setRetCode(5);
			apFileUpRsp.setMsg("multimedia_file_task_canceled");
		}

		// Callbacks are notified only when some are registered. On success the cache copy is gated
		// by isNeedUCLog with code 0.
		if (!callbacks.isEmpty()) {
			if (apFileUpRsp.getRetCode() != 0) {
				notifyUploadError(taskInfo, apFileUpRsp);
			} else {
				if(isNeedUCLog(apFileUpRsp.getFileReq(),0)) {
					copyToCache(apFileUpRsp.getFileReq().getCloudId(), apFileUpRsp.getFileReq().getSavePath(),apFileUpRsp.getFileReq().businessId);}
				notifyUploadFinish(taskInfo, apFileUpRsp);
			}
		}

		return apFileUpRsp;
	}

	private void uploadToDjango(List<APFileReq> reqs, APFileUploadRsp apFileUpRsp) {
		// Only the first request in the list is uploaded.
		APFileReq req = reqs.get(0);
		apFileUpRsp.setFileReq(req);
		uploadSingleToDjango(req, apFileUpRsp);
	}

	@Override
	public APFileUploadRsp taskRun() {
		// A non-null result from the parent means a pre-check failed. It is wrapped into an upload
		// response for the first request, the error is reported, and no upload happens.
		APFileRsp checkRsp = super.taskRun();
		if (checkRsp != null) {
			APFileUploadRsp rsp = new APFileUploadRsp();
			rsp.setRetCode(checkRsp.getRetCode());
			rsp.setMsg(checkRsp.getMsg());
			rsp.setFileReq(this.fileReqList.get(0));

			notifyUploadError(taskInfo, rsp);

			return rsp;
		} else {

			return uploadSync(fileReqList);
		}
	}

}
