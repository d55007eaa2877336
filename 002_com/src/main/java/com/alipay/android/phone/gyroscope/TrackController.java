/*
 * Routes camera callbacks to one active tracker chosen by the bit flags in trackMode. setTrackMode
 * records the previous mode and derives focusState from bits 16, 32, 64 and 128. rebuildProcessors
 * then stops every old tracker, builds one for bit 1, 2 or 256 in that priority, stores it in a
 * fixed slot and points currentIndex at it. onFocus, onFrameTime and transformFrame forward to
 * that slot. Trackers reach the engine and camera through a TrackEnvironmentAdapter that reads and
 * updates this controller's public fields, such as focusState and firstSensorTrack.
 */
package com.alipay.android.phone.gyroscope;

import android.hardware.Camera;

import com.alipay.android.phone.alice.GameProcessor;
import com.alipay.android.phone.device.Ant3DLog;
import com.alipay.android.phone.gles.PlayerState;
import com.alipay.multimedia.gles.GlUtil;

public final class TrackController implements TrackCallback {
    GameProcessor gameProcessor;
    public Camera.Parameters cameraParams;
    PlayerState cameraSource;
    private final int MODE_NONE = 0;
    private final int MODE_SENSOR = 1;
    private final int MODE_IMAGE = 2;

    /**
     * Bit set of tracking options, 0 meaning none: bits 1, 2 and 256 pick the tracker, and bits
     * 16, 32, 64 and 128 pick focusState.
     */
    public int trackMode = 0;

    /**
     * Mode before the latest setTrackMode, which rebuildProcessors checks to decide on camera
     * resets.
     */
    private int prevTrackMode = 0;

    private TrackEnvironment env;

    /**
     * Slot of the active tracker: 0 for mode 0, 1 for bit 1, 2 for bit 2, 3 for bit 256.
     */
    public int currentIndex = 0;
    public BaseTracker2[] processors = new BaseTracker2[4];
    
    // 0: 无需重置相机
    // 1: 从默认定位模式切换到 sensor 模式时重置相机
    // 2: 在下次 sensor 变换时重置相机
    public int focusState = 1;
    
    // 是否为 sensor 的第一次变换
    public boolean firstSensorTrack = true;

    /**
     * Set by the 3D view once it has asked the engine to start.
     */
    public boolean videoStarting = false;
    
    /**
     * Time of the previous onFocus call, used to throttle autofocus.
     */
    private long lastFocusTime = 0;
    
    public TrackController(GameProcessor gameProcessor,
                                  PlayerState cameraSource) {
        // The adapter only stores this reference and reads gameProcessor and cameraSource when its
        // methods are called, so assigning them afterwards works.
        env = new TrackEnvironmentAdapter(this);
        
        this.gameProcessor = gameProcessor;
        this.cameraSource = cameraSource;
    }

    // 切换模式时重建处理器
    private void rebuildProcessors() {
        // Needs trackMode and prevTrackMode already updated, which setTrackMode does under its
        // lock.
        int i;
        BaseTracker2 trackHandler;
        int reset = 0;
        
        // 先销毁之前的处理器
        for (i = 0; i < processors.length; ++i) {
            if (processors[i] != null) {
                processors[i].stop();
            }
            
            processors[i] = null;
        }
        
        // Bit 256 also drives the camera source's sync flag, which is set on every rebuild, mode 0
        // included.
        boolean isSync = hasTrackFlag(256);
        Ant3DLog.info("RenderProcessor", "setSyncTag isSync = " + isSync);
        this.cameraSource.syncFlag.set(isSync);

        // 清除残余的定位状态
        if (!hasTrackFlag(259) && 
            hasPrevFlag(1) && !hasPrevFlag(258))
        {
        	// 259 is 256|2|1 and 258 is 256|2: the camera is reset when the new mode has none of
        	// the tracker bits and the old one had bit 1 without bits 2 and 256, for example going
        	// from 1 to 16.
        	gameProcessor.aliceResetCamera(true);
        }

        // Mode 0 gets a StubTrackerA in slot 0. A nonzero mode with none of bits 1, 2 and 256,
        // such as 16, builds nothing and keeps the old currentIndex, which now points at an
        // emptied slot, so callbacks are skipped and transformFrame returns the identity matrix.
        if (trackMode == MODE_NONE) {
            // 创建处理器
            trackHandler = new StubTrackerA(this.env, trackMode);
            trackHandler.resume();
            processors[0] = trackHandler;
            currentIndex = 0;
            return;
        }

        // Bits are tested in the order 1, 2, 256, so mode 3 gets only the bit-1 tracker.
        if (hasTrackFlag(1)) {
            if (prevTrackMode != MODE_NONE) {
            	// 切换为默认定位模式时重置相机
            	gameProcessor.aliceResetCamera(true);
            }

            trackHandler = new StubTrackerB(this.env, trackMode);
            trackHandler.resume();
            processors[1] = trackHandler;
            currentIndex = 1;
        } else if (hasTrackFlag(2)) {
            trackHandler = new GyroscopeTracker(this.env, trackMode);
            trackHandler.resume();
            processors[2] = trackHandler;
            currentIndex = 2;
            
            // Coming from a mode with bit 1 while focusState is 1 resets the camera in place of
            // start, so the gyroscope tracker is resumed but not started; switching from 1 to 2
            // takes this path.
            if (hasPrevFlag(1) && focusState == 1) {
                reset = 1;
            }
            
            if (reset != 0) {
            	gameProcessor.aliceResetCamera(true);
            } else {
                trackHandler.start();
            }
        } else if (hasTrackFlag(256)) {
            trackHandler = new SlamTracker(this.env, trackMode);
            trackHandler.resume();
            processors[3] = trackHandler;
            currentIndex = 3;
            trackHandler.start();
        }
    }

    /**
     * Returns null for an index outside 0 to 3 and for an empty slot alike.
     */
    private BaseTracker2 currentProcessor() {
        if (currentIndex < 0 || currentIndex >= 4) {
            return null;
        }

        return processors[currentIndex];
    }

    private boolean hasPrevFlag(int flag) {
        return (prevTrackMode & flag) != 0;
    }

    // //////////////////////////// from TrackCallback
    // ////////////////////////////

    @Override
    public final void onFocus(float x, float y) {
        long currentFocusTime = System.currentTimeMillis();
        
        // Autofocus runs only if more than 1000 ms passed since the previous onFocus call.
        // lastFocusTime is updated on every call, so taps less than a second apart keep
        // suppressing it, while the active tracker still gets every tap.
        if ((currentFocusTime - lastFocusTime) > 1000) {
            PlayerState source = cameraSource;
            Ant3DLog.info("RenderProcessor", "cameraFocus");
            if (source.camera != null) {
                try {
                    Camera camera = source.camera;
                    // A null callback starts focusing without waiting for the result; any
                    // Throwable is logged and ignored.
                    camera.autoFocus(null);
                } catch (Throwable e) {
                    Ant3DLog.error("RenderProcessor", "setModelInPlane.camera autoFocus exp=" + e.getMessage());
                }
            }
        }
        
        lastFocusTime = currentFocusTime;
        
        BaseTracker2 trackHandler = currentProcessor();

        if (trackHandler != null) {
            trackHandler.onFocus(x, y);
        }
    }

    public final void setTrackMode(int mode) {
        // The lock makes mode switches on this controller run one at a time; the frame callbacks
        // do not take it.
        synchronized (this) {
            // Repeating the current nonzero mode is ignored, but repeating 0 still rebuilds and
            // recreates the slot-0 tracker.
            if (trackMode == mode && mode != MODE_NONE) {
                Ant3DLog.error("TrackProcessor", "setupTrackMode same trackMode = " + mode);
                return;
            }
            
            prevTrackMode = trackMode;
            trackMode = mode;
            
            Ant3DLog.info("TrackProcessor", "setupTrackMode mTrackMode = " + trackMode + " mPreTrackMode = " + prevTrackMode);
            
            // Only the first matching bit among 16, 32, 64 and 128 counts; with 64, visibility
            // checked at 0.7 decides, so a hidden model gives 2 and a visible one gives 0.
            if (hasTrackFlag(16)) {
                focusState = 2;
            } else if (hasTrackFlag(32)) {
                focusState = 0;
            } else if (hasTrackFlag(64)) {
            	// 判断模型当前是否可见
            	if(!gameProcessor.getAliceModelVisible(0.7F)){
            		focusState = 2;
            	} else {
            		focusState = 0;
            	}
            } else if (hasTrackFlag(128)) {
            	focusState = 2;
            } else {
                focusState = 1;
            }
            
            rebuildProcessors();
        }
    }

    @Override
    public final void onFrameTime(long frameTime, long currentTime) {
        // The index range is checked, and an empty slot skips the callback.
        BaseTracker2 trackHandler = currentProcessor();
        if (trackHandler != null) {
            trackHandler.onFrameTime(frameTime, currentTime);
        }
    }

    @Override
    public final float[] transformFrame(byte frameData[], int frameSize,
                                           int sampleStride) {
        BaseTracker2 trackHandler = currentProcessor();

        if (trackHandler == null) {
            // With no active tracker the frame gets the identity matrix, which leaves the frame
            // unchanged.
            return GlUtil.IDENTITY_MATRIX;
        }

        return trackHandler.transformFrame(frameData, frameSize, sampleStride);
    }

    /**
     * True if any bit of flag is set in trackMode, so a mask such as 259 matches when any one of
     * its bits is set.
     */
    public final boolean hasTrackFlag(int flag) {
        return (trackMode & flag) != 0;
    }
}
