/*
 * Estimates the constant bias of a gyroscope from periods when the device looks still, then
 * freezes that estimate. updateAccel low-pass filters its input into rate and tracks how far new
 * samples drift from it. updateGyro filters gyro noise, tests the sample against stillness limits
 * and the direction of rate, and moves the state from UNCALIBRATED to CALIBRATING, then to
 * CALIBRATED after one uninterrupted second. A gap of more than 100 ms between samples of either
 * kind, or any sample that fails the tests, resets the estimate. Once CALIBRATED, both update
 * methods return at once; copyEstimate hands the result out.
 */
package com.alibaba.ais.vrplayer.sensor;

import com.alibaba.ais.vrplayer.sensor.GyroBiasEstimator.Estimate.State;

public class GyroBiasEstimator
{
	private static final Vector3d REFERENCE_AXIS = new Vector3d(1.0d);
	/**
	 * Cosine of 10 degrees, about 0.985, compared against the dot product of the normalized rate
	 * with REFERENCE_AXIS in updateGyro.
	 */
	private static final float COS_THRESHOLD = (float) Math.cos(Math.toRadians(10));
	private static final float IMU_FILTER_COEFFICIENT = 0.01f;
	private static final float GYRO_FILTER_COEFFICIENT = 0.01f;
	private static final float MAX_GYRO_NOISE = 0.015f;
	private static final float MAX_FILTERED_GYRO_DRIFT = .08f;
	private static final float MAX_RAW_GYRO_DRIFT = 0.2f;
	/**
	 * 100,000,000 ns is 100 ms, the largest gap allowed between consecutive samples of the same
	 * kind.
	 */
	private static final long MAX_GYRO_DELTA_TIME_NS = 100000000L;
	private static final long MAX_ACC_DELTA_TIME_NS = 100000000L;

	public static final int IMU_MODE = 1;
	public static final int GYRO_MODE = 2;

	/**
	 * Selects the thresholds: GYRO_MODE loosens the per-axis limit in isStill and changes the
	 * direction test in updateGyro.
	 */
	public int mode = IMU_MODE;

	private final Vector3d lastGyro = new Vector3d();
	private final Vector3d gyro = new Vector3d();
	private final Vector3d delta = new Vector3d();
	private final Vector3d biasDelta = new Vector3d();

	private final Vector3d lastRaw = new Vector3d();
	private final Vector3d rate = new Vector3d();

	private final Vector3d axis = new Vector3d();

	/**
	 * Exponential moving average of the change between consecutive gyro samples, with weight 0.01;
	 * reset sets it back to 0.
	 */
	private float noiseLevel;

	/**
	 * Moving average of the distance between each new updateAccel sample and the filtered rate;
	 * reset leaves it unchanged.
	 */
	private float drift;

	private final Estimate estimate = new Estimate();

	/**
	 * -1 marks "no calibration or sample yet".
	 */
	private long calibratingSince = -1;
	private long lastGyroTime = -1;
	private long lastAccelTime = -1;

	public GyroBiasEstimator(int mode)
	{
		this.mode = mode;
	}

	/**
	 * Clears the estimate but not rate, drift or the timestamps. Copying gyro into lastGyro makes
	 * the next noise delta start from the latest sample.
	 */
	private void reset()
	{
		estimate.state = State.UNCALIBRATED;
		estimate.bias.set(0, 0, 0);
		calibratingSince = -1;
		noiseLevel = 0;
		lastGyro.copyFrom(gyro);
	}

	/**
	 * Moves name the given fraction of the way toward value; for example, factor 0.1 with name 0
	 * and value 10 gives 1.
	 */
	private static void lerpVector(Vector3d name, Vector3d value, float factor)
	{
		name.x = (1 - factor) * name.x + factor * value.x;
		name.y = (1 - factor) * name.y + factor * value.y;
		name.z = (1 - factor) * name.z + factor * value.z;
	}

	/**
	 * Passes only when every component is within the per-axis limit (0.015, or 0.08 in GYRO_MODE)
	 * and the length is at most 0.08. For example, (0.02, 0, 0) fails in IMU_MODE but passes in
	 * GYRO_MODE.
	 */
	private boolean isStill(Vector3d v)
	{
		float maxValue = MAX_GYRO_NOISE;
		// 纯陀螺模式
		if (mode == GYRO_MODE)
		{
			maxValue = MAX_FILTERED_GYRO_DRIFT;
		}

		if (Math.abs(v.x) > maxValue || Math.abs(v.y) > maxValue || Math.abs(v.z) > maxValue || v.length() > MAX_FILTERED_GYRO_DRIFT)
		{
			return false;
		}
		return true;
	}

	public final void copyEstimate(Estimate dest)
	{
		dest.state = estimate.state;
		dest.bias.copyFrom(estimate.bias);
	}

	/**
	 * 根据陀螺仪的数据更新陀螺仪的漂移值
	 */
	public final void updateGyro(Vector3d value, long timestampNano)
	{

		// Once calibrated, the bias is frozen and further samples are ignored.
		if (estimate.state == State.CALIBRATED)
		{
			return;
		}

		// 更新gyro的值
		gyro.copyFrom(value);

		Vector3d.subtract(gyro, lastGyro, delta);
		// One sample that jumps by a length of 1 from a steady state raises noiseLevel from 0 to
		// 0.01, still under MAX_GYRO_NOISE of 0.015.
		noiseLevel = (float) delta.length() * GYRO_FILTER_COEFFICIENT + noiseLevel * (1.f - GYRO_FILTER_COEFFICIENT);
		lastGyro.copyFrom(gyro);

		// On the first call lastGyroTime is -1, so any timestamp above 99,999,999 ns counts as a
		// gap and resets. Samples at 0 ns and 150,000,000 ns also reset.
		boolean timeTooLongSinceLastGyroSample = timestampNano > lastGyroTime + MAX_GYRO_DELTA_TIME_NS;
		lastGyroTime = timestampNano;

		if (timeTooLongSinceLastGyroSample)
		{
			reset();
			return;
		}

		// 1秒后锁定output的数据
		if (estimate.state == State.CALIBRATING && timestampNano > calibratingSince + 1000000000)
		{
			estimate.state = State.CALIBRATED;
			return;
		}

		boolean stillRateValid = false;
		// rate starts at zero and grows only through updateAccel; below length 0.0001 there is no
		// usable direction to normalize, so the sample cannot qualify.
		if (rate.length() >= 0.0001f)
		{
			stillRateValid = true;
		}
		// Despite its name, true means the sample qualifies for calibration: rate is usable and
		// both gyro and the current bias pass isStill.
		boolean notStill = stillRateValid && isStill(gyro) && isStill(estimate.bias);

		if (notStill)
		{
			axis.copyFrom(rate);
			axis.normalize();

			if (mode == IMU_MODE)
			{
				// In IMU_MODE the sample is rejected when the normalized rate's dot product with
				// REFERENCE_AXIS falls below the cosine threshold, or when noise is too high.
				if (Vector3d.dot(axis, REFERENCE_AXIS) < COS_THRESHOLD || noiseLevel > MAX_GYRO_NOISE)
				{
					notStill = false;
				}
			}
			else
			{
				// In GYRO_MODE the direction test rejects only when drift also exceeds 0.2; high
				// noise still rejects on its own.
				if ((Vector3d.dot(axis, REFERENCE_AXIS) < COS_THRESHOLD && drift > MAX_RAW_GYRO_DRIFT) || noiseLevel > MAX_GYRO_NOISE)
				{
					notStill = false;
				}
			}
		}

		if (!notStill)
		{
			reset();
		}
		else
		{
			// The first qualifying sample seeds the bias and starts the one-second clock; each
			// later one moves the bias 1% toward gyro.
			if (estimate.state != State.CALIBRATING)
			{
				estimate.bias.copyFrom(gyro);
				estimate.state = State.CALIBRATING;
				calibratingSince = timestampNano;
			}
			else
			{
				lerpVector(estimate.bias, gyro, GYRO_FILTER_COEFFICIENT);
			}
		}

	}

	/**
	 * Feeds rate and drift for updateGyro, with the same freeze and 100 ms gap rules on its own
	 * timestamp. A gap resets the gyro-side estimate but leaves rate as it is.
	 */
	public final void updateAccel(Vector3d value, long timestampNano)
	{

		// 已经锁定过了。。
		if (estimate.state == State.CALIBRATED)
		{
			return;
		}

		lastRaw.copyFrom(value);

		boolean accelTooOld = timestampNano > lastAccelTime + MAX_ACC_DELTA_TIME_NS;
		lastAccelTime = timestampNano;
		if (accelTooOld)
		{
			reset();
			return;
		}

		// drift uses the distance from the new sample to rate before rate is moved.
		Vector3d.subtract(lastRaw, rate, biasDelta);
		drift = (float) biasDelta.length() * IMU_FILTER_COEFFICIENT + drift * (1.f - IMU_FILTER_COEFFICIENT);

		// rate moves 10% toward the sample: from (0,0,0) with a sample of (10,0,0) it becomes
		// (1,0,0).
		lerpVector(rate, lastRaw, 0.1f);
	}

	/**
	 * Holds a state and bias pair; copyEstimate writes into a caller's instance, so the internal
	 * one is not handed out.
	 */
	public static class Estimate
	{
		public State state = State.UNCALIBRATED;

		public final Vector3d bias = new Vector3d();

		public static enum State
		{
			UNCALIBRATED, CALIBRATING, CALIBRATED
		}
	}
}
