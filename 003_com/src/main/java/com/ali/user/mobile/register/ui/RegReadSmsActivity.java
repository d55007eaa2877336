/*
 * Shows the phone number being registered and a progress bar while it waits for an incoming SMS
 * containing the verification code. onCreate starts a configured linear animation and the SMS
 * reader together. A code read before the animation ends goes to the registration action center as
 * an "ms" state update with the start time and the code. Otherwise the animation listener sends
 * the same update without a code. The rpcPending and animationEnded flags, shared with the two
 * listener classes, let only the first of these outcomes report. Launching any activity from here
 * finishes this one, which cancels the animation, pending callbacks and reading.
 */
package com.ali.user.mobile.register.ui;

import android.Manifest;
import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.ActivityCompat;
import android.text.TextUtils;
import android.view.animation.LinearInterpolator;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.ali.user.mobile.base.BaseActivity;
import com.ali.user.mobile.log.AliUserLog;
import com.ali.user.mobile.log.LogAgent;
import com.ali.user.mobile.register.LogUtils;
import com.ali.user.mobile.register.RegContext;
import com.ali.user.mobile.register.model.State;
import com.ali.user.mobile.register.router.IRouterHandler;
import com.ali.user.mobile.register.router.RouterPages;
import com.ali.user.mobile.register.store.ActionCenter;
import com.ali.user.mobile.resolver.ConfigResolver;
import com.ali.user.mobile.security.ui.R;
import com.ali.user.mobile.ui.widget.AutoReadSmsCheckCode;
import com.ali.user.mobile.ui.widget.AutoReadSmsCheckCodeCallBack;
import com.alipay.mobile.common.logging.api.monitor.ExceptionID;

/** Automatically help user read sms verify code. */
public class RegReadSmsActivity extends BaseActivity implements IRouterHandler, AutoReadSmsCheckCodeCallBack
{
	@Override
	public BaseActivity getActivity()
	{
		return this;
	}

	/** 设置 activity 的 id, 用于唯一标识 */
	@Override
	protected void setAppId()
	{
		mAppId = "20000009";
	}

	public static final String KEY_DURATION = "regReadSmsDurationNew";

	/**
	 * Returns false without creating a reader when READ_SMS is not granted. Otherwise it creates
	 * the reader once and reuses it later, disposing the earlier read first, so only one read runs
	 * at a time.
	 */
	protected boolean startRead()
	{
		if (ActivityCompat.checkSelfPermission(this, Manifest.permission.READ_SMS) != PackageManager.PERMISSION_GRANTED)
		{
			// no permission, simply not read
			AliUserLog.w("Reg_AutoSms", "no permission");
			return false;
		}
		if (null == smsReader)
		{
			smsReader = new AutoReadSmsCheckCode(RegReadSmsActivity.this.getApplicationContext(), this);
		}
		else
		{
			smsReader.dispose();
		}
		LogAgent.logBehaviorEvent("UC-ZC-161215-01", "start", null, null, null, null);
		// The pattern captures a group of 4 to 6 digits.
		smsReader.readsms("(\\d{4,6})", 1, System.currentTimeMillis(), 60, "", "95188");
		return true;
	}

	protected void stopRead()
	{
		if (null != smsReader)
		{
			smsReader.dispose();
		}
	}

	/**
	 * For a state of type -2, a missing response or a resultStatus other than 200 makes the
	 * activity send the update without a code; a null status counts as -1. The method reports the
	 * state as handled only when the response is missing.
	 */
	@Override
	public boolean handleStateChange(State state)
	{
		if (null != state && -2 == state.type)
		{
			if (null == state.res)
			{
				notifyStateLocally();
				return true;
			}
			int resultStatus = null == state.res.resultStatus ? -1 : state.res.resultStatus;
			if (200 != resultStatus)
			{
				notifyStateLocally();
				return false;
			}
		}
		return false;
	}

	@Override
	public void handleVerifySuccess(String token)
	{

	}

	// -------------------- life cycle ---------------------

	private long startTime = 0L;
	/** if true, should finish on restart */
	private boolean finishOnRestart = false;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_read_sms);

		phoneView = (TextView) findViewById(R.id.reg_read_phone);
		RegContext vc = RegContext.getInstance();
		State vs;
		if (null != vc.actionCenter && null != (vs = vc.actionCenter.getState()) && null != vs.getAccount())
		{
			phoneView.setText(vs.getAccount().accountForDisplay());
		}
		else
		{
			AliUserLog.w("Reg_AutoSms", "no phone for display");
		}

		progressBar = (ProgressBar) findViewById(R.id.reg_read_progress);
		progressBar.setMax(MAX_PROGRESS);

		// elapsedRealtime is unaffected by wall-clock changes, so the durations logged later stay
		// consistent.
		startTime = SystemClock.elapsedRealtime();
		// Because of the short-circuit, reading starts only once the animation has started.
		// startProgressAnimation always creates the animator, so the else branch never cancels a
		// null one.
		if (startProgressAnimation() && startRead())
		{
			// finish removes this 60-second callback, along with all other pending handler
			// messages.
			handler.postDelayed(new Runnable()
			{
				@Override
				public void run()
				{
					afterDialog();
				}
			}, 60 * 1000);

			LogUtils.openLog("UC-ZC-161225-04", "zcmessagego");
		}
		else
		{
			// no animation configured, or no permission to read sms
			progressAnimator.removeAllListeners();
			progressAnimator.cancel();
			notifyStateLocally();
		}
	}

	@Override
	public void finish()
	{
		// runOnUiThread runs this at once when called on the UI thread, and posts it otherwise.
		// Removing listeners before cancel stops cancel from reaching
		// AnimationListener.onAnimationEnd, which would send one more update.
		runOnUiThread(new Runnable()
		{
			@Override
			public void run()
			{
				if (null != progressAnimator)
				{
					progressAnimator.removeAllListeners();
					progressAnimator.cancel();
				}
				progressBar.setProgress(0);
			}
		});
		handler.removeCallbacksAndMessages(null);
		stopRead();
		super.finish();
		finishOnRestart = false;
	}

	@Override
	protected void onRestart()
	{
		super.onRestart();
		AliUserLog.d("Reg_AutoSms", "restart " + finishOnRestart);
		if (finishOnRestart)
		{
			finish();
		}
	}

	@Override
	public void startActivity(Intent intent)
	{
		AliUserLog.d("Reg_AutoSms", "start activity override");
		super.startActivity(intent);
		finishOnRestart = true;
		finish();
	}

	// -------------------- core ---------------------
	ValueAnimator progressAnimator;
	private Handler handler = new Handler(Looper.getMainLooper());
	AutoReadSmsCheckCode smsReader;
	ProgressBar progressBar;
	private TextView phoneView;
	/**
	 * Range of the progress bar and end value of the animator.
	 */
	private static final int MAX_PROGRESS = 1000;
	/** set once a read code has been handed to the action center */
	volatile boolean rpcPending = false;
	/** set when the progress animation has ended */
	boolean animationEnded = false;

	@Override
	public void OnAutoReadSms(String code)
	{
		// Example: with a 5000 ms duration, a code read about 6000 ms after onCreate is dropped
		// and logged with that elapsed time.
		if (animationEnded)
		{
			// animation already ended, the code came too late
			LogUtils.eventLog("UC-ZC-170307-02", "readResult", "expire",
			    String.valueOf(SystemClock.elapsedRealtime() - this.startTime));
			return;
		}
		if (TextUtils.isEmpty(code))
		{
			AliUserLog.w("Reg_AutoSms", "auto read empty sms");
			AliUserLog.monitor(ExceptionID.MONITORPOINT_CLIENTSERR, "auto read empty sms");

			// empty msg
			LogUtils.eventLog("UC-ZC-170307-02", "readResult", "empty",
			    String.valueOf(SystemClock.elapsedRealtime() - this.startTime));
			return;
		}

		LogAgent.logBehaviorEvent("UC-ZC-161215-02", "success", null,
		    String.valueOf(SystemClock.elapsedRealtime() - this.startTime), null, null);

		ActionCenter actionCenter = RegContext.getInstance().actionCenter;
		if (null != actionCenter)
		{
			// If there is no action center, the code is lost and rpcPending stays false, so the
			// end of the animation still sends the update without a code.
			rpcPending = true;
			Bundle states = new Bundle();
			states.putLong("start", this.startTime);
			states.putString("sms", code);
			actionCenter.updateStateLocally("ms", states);
		}
	}

	/**
	 * Field initializers run before onCreate, so both listeners exist by the time
	 * startProgressAnimation registers them.
	 */
	private ValueAnimator.AnimatorUpdateListener progressUpdateListener = new ProgressUpdateListener(this);

	/** @return true if anim is on, false if anim is off */
	private boolean startProgressAnimation()
	{
		// linear
		progressAnimator = ValueAnimator.ofInt(0, MAX_PROGRESS);
		long duration = 0;
		try
		{
			// The config value is read as milliseconds; for example, "3000" moves the bar about
			// 333 steps per second. A null or non-numeric value throws, which is caught and leaves
			// duration at 0.
			duration = Long.valueOf(ConfigResolver.getConfig(KEY_DURATION));
			AliUserLog.d("Reg_AutoSms", "got loading duration " + duration);
		}
		catch (Throwable t)
		{
			// duration = 0
		}
		// Returns with the animator created but never started; onCreate then cancels it and
		// reports at once.
		if (0 == duration)
		{
			// no animation
			return false;
		}
		progressAnimator.setDuration(duration);
		progressAnimator.setInterpolator(new LinearInterpolator());
		progressAnimator.addUpdateListener(progressUpdateListener);
		progressAnimator.addListener(animationListener);
		progressAnimator.start();
		return true;
	}

	private Animator.AnimatorListener animationListener = new AnimationListener(this);

	/**
	 * Sends the "ms" state with only the start time, without the "sms" entry, and is used whenever
	 * the wait ends without a code.
	 */
	final void notifyStateLocally()
	{
		ActionCenter actionCenter = RegContext.getInstance().actionCenter;
		if (null == actionCenter)
		{
			AliUserLog.w("Reg_AutoSms", "animation end, null action center");
			return;
		}
		Bundle states = new Bundle();
		states.putLong("start", this.startTime);
		actionCenter.updateStateLocally("ms", states);
	}

	/**
	 * super is not called, so pressing back does not leave the waiting screen.
	 */
	@Override
	public void onBackPressed()
	{
	}

	@Override
	public void afterDialog()
	{
	}

	// ---------------------- utils ---------------------
	@Override
	protected void onResume()
	{
		super.onResume();
		RouterPages.updateTopHandler(this);
	}
}
