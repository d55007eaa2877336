package com.alipay.android.phone.test;

import com.alipay.android.phone.alice.GameProcessor;
import com.alipay.android.phone.device.FpsCallback;
import com.alipay.android.phone.gles.PlayerState;
import com.alipay.android.phone.gyroscope.TrackController;

public final class Ant3DTestImpl implements IAnt3DTest{

	private PlayerState playerState;
	private GameProcessor gameProcessor;
	private TrackController videoConfig;

	/**
	 * Nothing here checks for null, and each method dereferences gameProcessor or playerState, so
	 * a null one throws NullPointerException on first use.
	 */
	public Ant3DTestImpl(PlayerState playerState, GameProcessor gameProcessor, TrackController videoConfig) {
		this.playerState = playerState;
		this.gameProcessor = gameProcessor;
		this.videoConfig = videoConfig;
	}

	/**
	 * Pauses a video through the game processor.
	 */
	@Override
	public void pauseVideo(String nameSpace) {
		gameProcessor.javaPauseVideo(nameSpace);
	}

	/**
	 * Plays a video through the game processor.
	 */
	@Override
	public void playVideo(String nameSpace) {
		gameProcessor.javaPlayVideo(nameSpace);
	}

	/**
	 * Sets the two frame-rate listeners on the player state.
	 */
	@Override
	public void setFPSListener(FpsCallback fpsCallback, FpsCallback gameFpsCallback) {
		// Replaces the callback each monitor held before; a null argument is stored as given.
		playerState.renderFpsMonitor.callback = fpsCallback;
		playerState.gameFpsMonitor.callback = gameFpsCallback;
	}

	/**
	 * Sets video data through the game processor.
	 */
	@Override
	public void setVideo(String nameSpace, String dataPath, int interpolationFrameCount, String operationType) {
		// Arguments reach javaSetVideo in declared order, whatever names the interface gives them.
		gameProcessor.javaSetVideo(nameSpace, dataPath, interpolationFrameCount, operationType);
	}

	/**
	 * Stops a video through the game processor.
	 */
	@Override
	public void stopVideo(String nameSpace) {
		gameProcessor.javaStopVideo(nameSpace);
	}

}
