/*
 * Runs a SLAM session over camera frames and turns its results into pose matrices, with
 * tap-to-place and periodic metrics. start lazily creates the SlamSession and camera-derived
 * SlamParams, then starts the session; transformFrame feeds each frame with orbParams and returns
 * the session's matrix. Taps, scrolls and onFocus go to handleClick, which stores a placement
 * point in orbParams for the next process call; transformFrame clears it after the following valid
 * frame. onFrameTime closes 15-second windows, gathering hardware details once and reporting
 * metrics built from the latest profile and the window's frame count.
 */
package com.alipay.android.phone.gyroscope;

import android.hardware.Camera.Parameters;
import android.hardware.Camera.Size;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Build;
import android.view.GestureDetector;

import com.alipay.android.phone.alice.internal.Ant2DTracker;
import com.alipay.android.phone.device.Ant3DLog;
import com.alipay.android.phone.device.CpuInfo;
import com.alipay.android.phone.slam.SlamTrackStat;
import com.alipay.android.phone.slamreport.SlamStatistics;
import com.alipay.streammedia.cvengine.slam.ORBRenderModelParams;
import com.ant.phone.slam.SlamData;
import com.ant.phone.slam.SlamParams;
import com.ant.phone.slam.SlamParams.PreviewSize;
import com.ant.phone.slam.SlamProfile;
import com.ant.phone.slam.SlamSession;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

final class SlamTracker extends BaseTracker2 {
	/**
	 * Per-frame input to the session; handleClick sets a point and clickOn, and transformFrame
	 * resets them after each valid frame except the first.
	 */
	private ORBRenderModelParams orbParams;
	private SlamParams slamParams;
	private SlamSession slamSession;
	/**
	 * True until the first valid session result, which triggers an automatic click at the view
	 * centre instead of returning a matrix.
	 */
	private AtomicBoolean firstFrame;
	/**
	 * Taken from bit 0x100 (256) of slamParams.slamTag in configureSlamParams.
	 */
	private boolean asyncMode;
	private SlamTrackStat stats;
	/**
	 * Start of the current metrics window in ms; starting at 0 makes the first onFrameTime call
	 * see a huge duration, so it closes a window at once, collecting hardware info but not
	 * reporting since reportCounter is then only 1.
	 */
	private long startTime;
	/**
	 * Set once the hardware details in stats are filled; cleared again if gathering throws, so the
	 * next window retries.
	 */
	private boolean hardwareReported;
	/**
	 * Calls to slamSession.process since the current window began, valid or not; divided by the
	 * window length for fps.
	 */
	private long frameCount;
	/**
	 * Windows closed so far; metrics are only sent from the third window on.
	 */
	private long reportCounter;
	/**
	 * Profile of the latest valid result; stays null until one arrives, which blocks reporting.
	 */
	private SlamProfile slamProfile;
	private GestureDetector gestureDetector;

	SlamTracker(TrackEnvironment context, int type) {
        super(context, type);
        this.orbParams = new ORBRenderModelParams();
        this.firstFrame = new AtomicBoolean(true);
        this.asyncMode = false;
        this.stats = new SlamTrackStat();
        this.startTime = 0;
        this.hardwareReported = false;
        this.frameCount = 0;
        this.reportCounter = 0;
        this.gestureDetector = new GestureDetector(new GestureListener(this));
    }
	
	/**
	 * Turns a screen point into a 3D placement and queues it in orbParams for the next
	 * slamSession.process call. Needs slamSession and slamParams to be set, as after start has
	 * configured them, or it throws NullPointerException.
	 */
	void handleClick(int px, int py) {
        float[] mPreTransform = slamSession.getInitMatrix();
        Ant3DLog.info("XSlamTracker", "slamClick initMatrix " + Ant2DTracker.getMatrixPrintStr(mPreTransform));
        float viewAngle = this.slamParams.cameraHorizontalViewAngle;
        // halfViewWidth is the negated default camera distance times tan of half the horizontal
        // view angle: for an angle of 60 and a distance of 10 that is -10 * tan(30°) ≈ -5.77.
        float camDistance = -1.0F * this.context.getDefCamDistance();
        float halfViewWidth = (float)((double)camDistance * Math.tan(Math.toRadians((double)(viewAngle / 2.0F))));
        float xS = this.context.getDefModelSize() * 5.0F;
        float[] p = this.context.setModelInPlane(px, py, xS, halfViewWidth, mPreTransform);
        Ant3DLog.info("XSlamTracker", "slamClick point = " + Arrays.toString(p));
        
        // Only an x, y, z triple is accepted; null or another length leaves orbParams as it was,
        // so no click is queued.
        if (p != null && p.length == 3) {
            this.orbParams.x = p[0];
            this.orbParams.y = p[1];
            this.orbParams.z = p[2];
            this.orbParams.clickOn = true;
        }
    }
	
	/**
	 * Copies camera and environment settings into a new SlamParams. When camera parameters are
	 * unavailable only an error is logged and slamParams stays null, so start hands null to the
	 * session and a later start tries again.
	 */
	private void configureSlamParams() {
        Parameters par = this.context.getCameraParameters();
        if(par == null) {
            Ant3DLog.error("XSlamTracker", "configSlamParams cameraParameters = " + par);
        } else {
            this.slamParams = new SlamParams();
            this.slamParams.viewWidth = this.context.getCameraFormat();
            this.slamParams.viewHeight = this.context.getCameraOrientation();
            this.slamParams.defCamDistance = this.context.getDefCamDistance();
            // getPreviewFpsRange fills [min, max] in frames per second scaled by 1000, so
            // cameraFps takes the maximum, e.g. 30000 for 30 fps.
            int[] fpsrange = new int[2];
            par.getPreviewFpsRange(fpsrange);
            this.slamParams.cameraFps = fpsrange[1];
            this.slamParams.cameraFocalLength = par.getFocalLength();
            this.slamParams.cameraHorizontalViewAngle = par.getHorizontalViewAngle();
            this.slamParams.cameraVerticalViewAngle = par.getVerticalViewAngle();
            Size pictureSize = par.getPictureSize();
            this.slamParams.cameraPictureSizeWidth = pictureSize.width;
            this.slamParams.cameraPictureSizeHeight = pictureSize.height;
            // Each supported camera preview size is converted to a PreviewSize, keeping the
            // camera's order.
            List<Size> sizelist = par.getSupportedPreviewSizes();
            List<PreviewSize> rsizelist = new ArrayList();
            Iterator iterator = sizelist.iterator();

            while(iterator.hasNext()) {
                Size s = (Size)iterator.next();
                rsizelist.add(new PreviewSize(s.width, s.height));
            }

            this.slamParams.cameraSupportPreviewSizeList = rsizelist;
            // slamTag is not set here, so this bit comes from SlamParams' own initial value.
            this.asyncMode = (this.slamParams.slamTag & 256) != 0;
            Ant3DLog.info("XSlamTracker", "configSlamParams mSlamParams = " + this.slamParams + " isAsync = " + this.asyncMode);
        }
    }

	@Override
	public void resume() {
		super.resume();
	}

	/**
	 * A focus point counts as a click; coordinates are truncated toward zero.
	 */
	@Override
	public void onFocus(float xS, float yS) {
		handleClick((int)xS, (int)yS);

	}
	
	/**
	 * Closes a metrics window once more than 15000 ms have passed since startTime; shorter
	 * intervals do nothing. renderTimeCost and readYuvTimeCost are taken from the closing call
	 * only, not averaged.
	 */
	@Override
    public void onFrameTime(long renderTimeCost, long readYuvTimeCost) {
        long aliceDuration = System.currentTimeMillis() - this.startTime;
        if(aliceDuration > 15000L) {
            ++this.reportCounter;
            if(!this.hardwareReported) {
                // Hardware details are gathered only once; any Throwable leaves hardwareReported
                // false for a retry next window.
                try {
                    long cse = System.currentTimeMillis();
                    Map gesi = this.context.getSettings();
                    if(gesi != null && !gesi.isEmpty()) {
                        this.stats.glRenderer = (String)gesi.get("GL_RENDERER");
                        this.stats.glVendor = (String)gesi.get("GL_VENDOR");
                        this.stats.glVersion = (String)gesi.get("GL_VERSION");
                    }

                    this.stats.hardware = Build.HARDWARE;
                    this.stats.board = Build.BOARD;
                    this.stats.processor = CpuInfo.getCpuName();
                    this.stats.cpuCores = CpuInfo.getCoreCount();
                    this.stats.cpuMaxFreq = CpuInfo.getMaxCpuFreq();
                    // Sensor type 4 is the gyroscope; its resolution and maximum range are stored
                    // as text and skipped when the device has none.
                    SensorManager sensorManager = (SensorManager)this.context.getContext().getSystemService("sensor");
                    Sensor aSensor = sensorManager.getDefaultSensor(4);
                    if(aSensor != null) {
                        this.stats.sensorResolution = String.valueOf(aSensor.getResolution());
                        this.stats.sensorRange = String.valueOf(aSensor.getMaximumRange());
                    }

                    // getPreviewSize is read as a [min, max] fps pair; any other length is
                    // ignored.
                    int[] fpsable = this.context.getPreviewSize();
                    if(fpsable != null && fpsable.length == 2) {
                        this.stats.cameraMinFps = fpsable[0];
                        this.stats.cameraMaxFps = fpsable[1];
                    }

                    this.hardwareReported = true;
                    Ant3DLog.info("XSlamTracker", "setStatHardwareInfo time = " + (System.currentTimeMillis() - cse));
                } catch (Throwable throwable) {
                    Ant3DLog.errorWithThrowable("XSlamTracker", "setStatHardwareInfo error", throwable);
                    this.hardwareReported = false;
                }
            }

            // Needs the third window or later, filled hardware details and at least one profile.
            if(this.reportCounter > 2L && this.hardwareReported && this.slamProfile != null) {
                SlamProfile profile = this.slamProfile;
                this.stats.result = profile.result;
                this.stats.width = profile.width;
                this.stats.height = profile.height;
                this.stats.startORBTime = profile.startORBTime;
                this.stats.startTime = profile.startTime;
                this.stats.fastDetectedPoints = profile.fastDectedPoints;
                this.stats.fastTrackPoints = profile.fastTrackPoints;
                this.stats.totalMapPoints = profile.totalMapPoints;
                this.stats.totalKeyFrames = profile.totalKeyFrames;
                this.stats.renderTime = renderTimeCost;
                this.stats.readYuvTime = readYuvTimeCost;
                // Frames per second over the window: 450 frames in 15000 ms gives 450 * 1000 /
                // 15000 = 30.
                this.stats.fps = (float)this.frameCount * 1000.0F / (float)aliceDuration;
                SlamStatistics.reportSlamMetrics(this.stats);
                Ant3DLog.infoWithPrefix("XSlamTracker", this.stats.toString());
            }

            // The window restarts whether or not a report was sent.
            this.startTime = System.currentTimeMillis();
            this.frameCount = 0;
        }

	}

	/**
	 * Runs one frame through the session and returns its pose matrix, or null when no session
	 * exists, when the result lacks data, matrix or profile, and on the first valid frame; callers
	 * get null here rather than the base identity matrix.
	 */
	@Override
	public float[] transformFrame(byte[] frameData, int start, int length) {
        float[] matrix = null;
        if(this.slamSession != null) {
            SlamData data = this.slamSession.process(frameData, start, length, this.orbParams);
            this.frameCount++;
            if(data != null && data.data != null && data.matrix != null && data.profile != null) {
                this.slamProfile = data.profile;

                // compareAndSet lets exactly one valid frame queue the centre click, halving
                // getCameraFormat and getCameraOrientation; that frame returns null and the click
                // goes with the next process call.
                if(this.firstFrame.compareAndSet(true, false)) {
                    this.handleClick(this.context.getCameraFormat() / 2, this.context.getCameraOrientation() / 2);
                } else {
                    // Clears the queued click so it is sent with only one process call.
                    this.orbParams.x = 0.0F;
                    this.orbParams.y = 0.0F;
                    this.orbParams.z = 0.0F;
                    this.orbParams.clickOn = false;
                    matrix = data.matrix;
                }
            } else {
                Ant3DLog.error("XSlamTracker", "onCameraData result invalid : params = " + data);
            }
        }

        return matrix;
	}

	@Override
	public void stop() {
        super.stop();
        // The session is stopped but kept, and slamParams stays, so a later start reuses both.
        if(this.slamSession != null) {
            this.slamSession.stop();
        }
	}

	@Override
	public void start() {
		// Creates the session and params on first use, then starts the session. The outcome is
		// logged as code 0 for success or 1 for failure with its duration in ms; exceptions from
		// setSlamParams or start are logged, not thrown.
		if(this.slamSession == null) {
            this.slamSession = new SlamSession(this.context.getContext());
        }

        if(this.slamParams == null) {
            this.configureSlamParams();
        }

        try {
            this.slamSession.setSlamParams(this.slamParams);
            long startMillis = System.currentTimeMillis();
            boolean slamStart = this.slamSession.start();
            SlamStatistics.logIntLongEvent(slamStart?0:1, System.currentTimeMillis() - startMillis);
            Ant3DLog.info("XSlamTracker", "aliceStart slamStart = " + slamStart);
        } catch (Exception exception) {
            Ant3DLog.errorWithThrowable("XSlamTracker", "start exception", exception);
        }
	}
}
