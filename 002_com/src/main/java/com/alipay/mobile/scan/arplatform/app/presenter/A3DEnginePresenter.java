/*
 * Drives a recognition engine on behalf of a 3D AR render. Most public calls check engineInited
 * and, when it is set, hand a Runnable task to ARTaskExecutor instead of calling the engine
 * directly; startTracking is the exception and calls the engine itself. initFalconEngine sets the
 * flag and queues InitFalconEngineTask, which may call back into attachTargets, while
 * releaseFalconEngine clears it and queues the release. The engine reports back through callback
 * and errorCallback, which read recognizeARCode and getRender here. Model files collected by
 * addPendingModelFiles are used by RestartScanTask only when needReloadTargets is set.
 */
package com.alipay.mobile.scan.arplatform.app.presenter;

import android.hardware.Camera;
import android.text.TextUtils;

import com.alipay.android.phone.falcon.arplatform.FalconARErrorCallback;
import com.alipay.android.phone.falcon.arplatform.FalconARKitTargetCallback;
import com.alipay.android.phone.falcon.arplatform.FalconTrackTarget;
import com.alipay.android.phone.scancode.export.ScanService;
import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.scan.arplatform.Logger;
import com.alipay.mobile.scan.arplatform.app.render.A3DArRender;
import com.alipay.mobile.scan.arplatform.app.strategy.ModelFileManager;
import com.alipay.mobile.scan.arplatform.app.strategy.StrategyManager;
import com.alipay.mobile.scan.arplatform.app.util.ARTaskExecutor;
import com.alipay.mobile.scan.arplatform.falcon.FalconArRecognitionInstance;
import com.alipay.mobile.scan.arplatform.util.ARResourceCenter;
import com.alipay.mobile.scan.arplatform.util.AlipayUtils;

import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public class A3DEnginePresenter extends BasePresenter {

	public static final String TAG = "A3DEnginePresenter";
	/**
	 * Set by startTracking and cleared by RestartScanTask.
	 */
	boolean isTracking = false;
	/**
	 * One-shot flag: RestartScanTask reads it and resets it to false before reloading targets.
	 */
	boolean needReloadTargets = false;

	/**
	 * Copy-on-write list, so a queued task can iterate or clear it while callers append without a
	 * ConcurrentModificationException.
	 */
	List<Object> pendingModelFiles = new CopyOnWriteArrayList<Object>();
	FalconARKitTargetCallback callback = new ARTargetCallback(this);
	FalconARErrorCallback errorCallback = new ErrorCallbackAdapter(this);
	/**
	 * Refreshed from config in each attachTargets call and read by ARTargetCallback.onSlotContinue
	 * for every frame it is asked about.
	 */
	boolean recognizeARCode = false;

	/**
	 * Set or cleared at the moment a task is queued, so it reflects the requested engine state,
	 * not whether init or release has finished; it gates every engine call below.
	 */
	private boolean engineInited = false;

	/**
	 * Looked up on the first detectARCode call and reused after that.
	 */
	private ScanService scanService;

	/**
	 * No-op unless engineInited, so an init task that runs after a release attaches nothing. Only
	 * the exact config value "true", in any case, turns AR-code detection on. If the model files
	 * have not been synced with the server, legacy resources and local model files are deleted
	 * before the list is fetched; a null list is logged as null and passed on unchanged.
	 */
	final void attachTargets(String resKey, StrategyManager.OnStrategyPrepareListener listener) {
		if (engineInited) {
			recognizeARCode = "true".equalsIgnoreCase(AlipayUtils.getConfig("ARCODE_RECOGNIZE_SWITCH"));
			if(!ModelFileManager.getInstance().hasSyncWithServer()){
				ARResourceCenter.getInstance().cleanUpLegacyResources();
				ModelFileManager.getInstance().deleteModelFiles();
			}
			List<Object> modelFileList = ModelFileManager.getInstance().getModelFileList(resKey, listener);
			Logger.d(TAG, "attachTargets: model size is " +(modelFileList != null ? modelFileList.size() : null));
			FalconArRecognitionInstance.getInstance().attachTarget(modelFileList);
		}
	}

	/**
	 * Returns true only when a live render exists, its camera parameters are non-null, and the
	 * scan result has non-empty text and a type equal to "ARCODE" in any case; the render is then
	 * told the type and text. The preview format is passed so the scanner can read the raw frame
	 * bytes.
	 */
	final boolean detectARCode(byte[] data, int width, int height) {
		if (scanService == null) {
			scanService = (ScanService) AlipayApplication.getInstance().getMicroApplicationContext()
					.findServiceByInterface(ScanService.class.getName());
		}
		A3DArRender render = getRender();
		if (render != null) {
			Camera.Parameters parameters = render.getCameraParameters();
			if (parameters != null) {
				Map<String, String> result = scanService.syncScanARCodeFromYuv(data, parameters.getPreviewFormat(), width, height);
				if (result != null && !TextUtils.isEmpty(result.get("text")) && "ARCODE".equalsIgnoreCase(result.get("type"))) {
					render.handleARCodeDetected(result.get("type"), result.get("text"));
					Logger.d(TAG, "detectARCode return true");
					return true;
				}
			}
		}

		Logger.d(TAG, "detectARCode return false");
		return false;
	}

	/**
	 * Null when no render is set or it is no longer alive; the cast assumes the render is an
	 * A3DArRender.
	 */
	final A3DArRender getRender() {
		return this.generalArRender != null && this.generalArRender.isAlive() ? (A3DArRender) this.generalArRender : null;
	}

	/**
	 * Destroy and leave both release the engine, and the engineInited guard makes the second call
	 * a no-op.
	 */
	@Override
	public void destroyBusiness() {
		releaseFalconEngine();
	}

	@Override
	public void entryBusiness() {

	}

	@Override
	public void leaveBusiness() {
		releaseFalconEngine();
	}

	@Override
	public void prepareBusiness(Object... params) {

	}

	/**
	 * The flag is cleared first, so later calls skip the engine at once. Pending files are cleared
	 * here, while the release itself runs through the executor.
	 */
	private void releaseFalconEngine() {
		if (engineInited) {
			engineInited = false;
			ARTaskExecutor.execute(new ReleaseFalconEngineTask(this));
			pendingModelFiles.clear();
		}
	}

	/**
	 * A null list is ignored; the elements are appended as they are, with no duplicate check.
	 */
	public void addPendingModelFiles(List modelFileList) {
		if (modelFileList != null) {
			Logger.d(TAG, "addPendingModelFiles, size is " + modelFileList.size());
			pendingModelFiles.addAll(modelFileList);
		}
	}

	/**
	 * A second call while the engine is marked initialised is ignored, even if the first task has
	 * not run yet.
	 */
	public void initFalconEngine(String resKey, StrategyManager.OnStrategyPrepareListener listener, boolean attach) {
		if (!engineInited) {
			engineInited = true;
			ARTaskExecutor.execute(new InitFalconEngineTask(this, attach, resKey, listener));
		}
	}

	public boolean isTracking() {
		return isTracking;
	}

	public void reloadAllTargets(List addList, List deleteList) {
		if (engineInited) {
			ARTaskExecutor.execute(new ReloadTargetsTask(this, addList, deleteList));
		}
	}

	public void restartScan() {
		if (engineInited) {
			ARTaskExecutor.execute(new RestartScanTask(this));
		}
	}

	public void setCameraInfo(int cameraId, int displayOrientation) {
		if (engineInited) {
			ARTaskExecutor.execute(new SetCameraInfoTask(this, displayOrientation, cameraId));
		}
	}

	public void setNeedReloadTargets(boolean needReload) {
		this.needReloadTargets = needReload;
	}

	public void startGetKeyPoints() {
		if (engineInited) {
			ARTaskExecutor.execute(new StartKeyPointsTask(this));
		}
	}

	public void startRecognize() {
		if (engineInited) {
			ARTaskExecutor.execute(new StartRecognizeTask(this));
		}
	}

	/**
	 * Runs on the caller's thread rather than through the executor and returns the engine's
	 * answer, or false when not initialised. target must be non-null because its trackMode is read
	 * for the log.
	 */
	public boolean startTracking(FalconTrackTarget target) {
		if (engineInited) {
			isTracking = true;
			Logger.d(TAG, "startTracking, trackMode is " + target.trackMode.name());
			return FalconArRecognitionInstance.getInstance().startTracking(target);
		} else {
			return false;
		}
	}

	public void stopGetKeyPoints() {
		if (engineInited) {
			ARTaskExecutor.execute(new StopKeyPointsTask(this));
		}
	}

	public void stopRecognize() {
		if (engineInited) {
			ARTaskExecutor.execute(new StopRecognizeTask(this));
		}
	}
}
