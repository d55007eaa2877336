/*
 * Installs or deletes an applet through a remote service, or checks secure element access, by
 * running the agent's setup on a worker thread while the caller blocks on a shared lock for up to
 * two minutes. The three public methods synchronize on the singleton, so only one of them runs at
 * a time. The lock object is passed to initService, and the caller resumes on a notify or at the
 * timeout. Afterwards, the agent's current status decides what is stored through SEStatus, and the
 * agent is released.
 */
package com.alipay.android.phone.seauthenticator.iotauth.tsm;

import com.alipay.android.phone.seauthenticator.iotauth.network.TSMRPCUpload;
import com.alipay.mobile.common.utils.LogCatUtil;
import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.security.mobile.api.SEStatus;
import com.alipay.security.mobile.auth.AuthenticatorLOG;

/**
 * 通过TSM远程安装和删除Applet
 */
public class TSMAdapter {
	/**
	 * mUploadLock 上传远程数据同步
	 */
	Object mUploadLock = new Object();

	/**
	 * Created eagerly; with the constructor private, getInstance is the only way to reach it.
	 */
	private static TSMAdapter sInstance = new TSMAdapter();

	private TSMAdapter() {

	}

	public static TSMAdapter getInstance() {
		return sInstance;
	}

	/**
	 * 安装Applet
	 */
	public void installApplet() {
		// 安装失败次数超过上限后，不再远程安装
		synchronized (this) {
			// A stored status of 0 marks the applet as installed, and then the method does
			// nothing; any other value, including the -1 that deleteApplet stores, leads to an
			// install attempt.
			if (SEStatus.getAlipayAppletStatus(LauncherApplicationAgent
					.getInstance().getApplicationContext()) != 0) {
				int mRetryTimes = SEStatus.getAlipayAppletInstallRetryTimes(
						LauncherApplicationAgent.getInstance()
								.getApplicationContext());
				// The counter rises by one per failed attempt, so a stored 100 still tries once
				// more, while 101 returns at once.
				if (mRetryTimes > 100) {
					return;
				}
				final YunTrustAgent instance = YunTrustAgent.getInstance();
				Thread thread = new Thread(new Runnable() {
					@Override
					public void run() {
						try {

							int status = instance.initService(
									LauncherApplicationAgent.getInstance()
											.getApplicationContext(),
									mUploadLock);
							// Launch runs only when initService returns 100; for any other value
							// the worker ends, and the caller waits for a notify or the timeout.
							if (status == 100) {
								// 初始化成功后先休眠5秒再下发。
								try {
									// If the pause is interrupted, the interruption is logged and
									// the launch still goes ahead.
									Thread.sleep(5 * 1000);
								} catch (InterruptedException e) {
									AuthenticatorLOG.error(e);
								}
								instance.launch(
										"http://203.0.113.10:8440/Tsm/Handset/XRohPullServlet?Action=install&serviceid=41&sep=41&sei=2B0601040181F861",
										new YunTrustAgent.UploadTSMData() {

											@Override
											public String upload(String s) {
												// Each payload the agent hands over is sent through
												// TSMRPCUpload, and the response is logged and
												// returned to the agent.
												String value = TSMRPCUpload
														.getInstance()
														.sendData(s);
												LogCatUtil.info("TSMAdapter",
														value);
												return value;
											}
										});
							}
						} catch (Exception e) {
							AuthenticatorLOG.error(e);
						}
					}
				});
				// 启动初始化连接安装TA，最多等待2分钟。
				thread.start();
				synchronized (mUploadLock) {
					try {
						// Waits at most 120000 ms (2 * 60 * 1000); an interruption is logged and
						// handled like a timeout, falling through to the status check.
						mUploadLock.wait(2 * 60 * 1000);
					} catch (InterruptedException e) {
						LogCatUtil.error("TSMAdapter error", e);
					}
				}
				// A current status of 0 after the wait is stored as installed; any other status
				// raises the retry count, for example from 3 to 4.
				if (instance.getCurrentStatus() == 0) {
					SEStatus.setAlipayAppletStatus(LauncherApplicationAgent
							.getInstance().getApplicationContext(),
							0);
				} else {
					// Applet安装失败次数加1
					SEStatus.setAlipayAppletInstallRetryTimes(
							LauncherApplicationAgent.getInstance()
									.getApplicationContext(), mRetryTimes + 1);
				}

				if (instance != null) {
					try {
						// Release has its own try, so an exception here is logged rather than
						// thrown to the caller.
						instance.release();
					} catch (Exception e) {
						AuthenticatorLOG.error(e);
					}
				}
			}
		}
	}

	/**
	 * 删除Applet
	 */
	public void deleteApplet() {
		synchronized (this) {

			// Unlike installApplet, deletion has no retry limit and no five-second pause before
			// launch.
			final YunTrustAgent instance = YunTrustAgent.getInstance();
			Thread thread = new Thread(new Runnable() {
				@Override
				public void run() {
					try {
						int status = instance.initService(
								LauncherApplicationAgent.getInstance()
										.getApplicationContext(), mUploadLock);
						if (status == 100) {
							instance.launch(
									"http://203.0.113.10:8440/Tsm/Handset/XRohPullServlet?Action=delete&serviceid=41&sep=41&sei=2B0601040181F861",
									new YunTrustAgent.UploadTSMData() {
										@Override
										public String upload(String s) {
											String value = TSMRPCUpload.getInstance().sendData(s);
											LogCatUtil.info("TSMAdapter",
													value);
											return value;
										}
									});
						}
					} catch (Exception e) {
						AuthenticatorLOG.error(e);
					}
				}
			});
			// 启动初始化连接删除TA，最多等待2分钟。
			thread.start();
			synchronized (mUploadLock) {
				try {
					mUploadLock.wait(2 * 60 * 1000);
				} catch (InterruptedException e) {
					LogCatUtil.error("TSMAdapter error", e);
				}
			}
			// On success the stored status becomes -1, so the next installApplet call tries again;
			// on failure nothing is stored.
			if (instance.getCurrentStatus() == 0) {
				SEStatus.setAlipayAppletStatus(LauncherApplicationAgent
						.getInstance().getApplicationContext(),
						-1);
			}
			if (instance != null) {
				try {
					instance.release();
				} catch (Exception e) {
					AuthenticatorLOG.error(e);
				}
			}
		}
	}

	/**
	 * 判断SSD是否具有访问权限
	 */
	public boolean isSSDOk() {
		synchronized (this) {
			final YunTrustAgent instance = YunTrustAgent.getInstance();
			Thread thread = new Thread(new Runnable() {
				@Override
				public void run() {
					try {
						int status = instance.initService(
								LauncherApplicationAgent.getInstance()
										.getApplicationContext(), mUploadLock);
						// The worker notifies the lock itself once initService returns, so the
						// caller wakes early; if initService throws, the caller waits the full
						// timeout.
						synchronized (mUploadLock) {
							mUploadLock.notify();
						}
					} catch (Exception e) {
						AuthenticatorLOG.error(e);
					}
				}
			});
			// 启动初始化连接，最多等待2分钟。
			thread.start();
			synchronized (mUploadLock) {
				try {
					mUploadLock.wait(2 * 60 * 1000);
				} catch (InterruptedException e) {
					LogCatUtil.error("TSMAdapter error", e);
				}
			}
			// Returns the agent's access flag whether or not initialization finished before the
			// timeout.
			return instance.isHasRightAccess();

		}
	}

}
