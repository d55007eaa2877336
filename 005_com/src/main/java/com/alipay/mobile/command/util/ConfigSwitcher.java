/*
 * Keeps the command center's remotely configured switches in static fields, starting from built-in
 * defaults. initial builds the private config file path from CommandConfig's context, so
 * CommandConfig.initial must run first, then reloads the last saved ConfigInfoRes and applies it
 * through updateCfg. updateCfg checks each field with the set* methods and applies all of the
 * values or none of them. It converts second values to milliseconds and saves the accepted config
 * back to the same file for the next start.
 */
package com.alipay.mobile.command.util;

import android.content.Context;

import com.alipay.mobile.command.api.model.ConfigInfoRes;
import com.alipay.mobile.command.invoke.CmdCenterFacadeInvoke;
import com.alipay.mobile.command.model.SeriMetaResult;

import java.io.File;

/**
 * 开关配置器
 */
public class ConfigSwitcher {
	private static boolean logSwitch = false;

	/**
	 * 同步信息间隔,时间（-1: 关闭命令中心; -2: 关闭命令中心并清理cmd和download meta）
	 */
	private static long sysSynInterval = 3 * 60 * 60 * 1000;

	/**
	 * 是否仅在wifi环境同步
	 */
	private static boolean netMatchSyn = true;

	/**
	 * 重复时间间隔,时间
	 */
	private static long timeRepeattaskExpireMill = 8 * 60 * 1000;

	/**
	 * RPC重试次数
	 */
	private static int retryRpcTimes = 3;
	
	/**
	 * rbt最大重试次数
	 */
	private static int rbtMaxTimes = 3;

	/**
	 * 配置版本号
	 */
	private static String configFlag = "1";

	private static boolean sysInitial = false;

	/**
	 * 文件位置
	 */
	private static File cmdConfigFile = null;

	/**
	 * 配置信息处理
	 */
	private static void initConfigFile() {
		// Built once; the path is the app's private fileCmdConfig directory plus cmdconfig.cf, and
		// getContext must be non-null by now.
		if (cmdConfigFile == null) {
			cmdConfigFile = new File(CommandConfig
					.getContext()
					.getDir(CommandConstans.FILE_CMD_CONFIG,
							Context.MODE_PRIVATE).getAbsolutePath()
					+ File.separatorChar
					+ "cmdconfig" + ".cf");
		}
	}

	private static void snapshotConfig() {
	}

	/**
	 * 获取configFlag
	 */
	public static String getConfigFlag() {
		return configFlag;
	}

	public static int getRbtMaxTimes() {
		return rbtMaxTimes;
	}
	
	/**
	 * 获取RPC重试次数
	 */
	public static int getRetryRpcTimes() {
		return retryRpcTimes;
	}

	/**
	 * 获取同步信息间隔,时间
	 */
	public static long getSysSynInterval() {
		return sysSynInterval;
	}

	/**
	 * 获取重复时间间隔,时间
	 */
	public static long getTimeRepeattaskExpireMill() {
		return timeRepeattaskExpireMill;
	}

	/**
	 * 配置初始化状态
	 */
	public static void initial() {
		initConfigFile();
		SeriMetaResult metaObj = CommandUtil.readMeta(cmdConfigFile);
		// A missing, unreadable or empty saved config leaves the defaults in place.
		if (metaObj != null && metaObj.isReadSuccess()) {
			if (metaObj.getMeta() != null) {
				ConfigInfoRes configInfoRes = (ConfigInfoRes) metaObj.getMeta();

				if (configInfoRes != null) {
					updateCfg(configInfoRes);
				}
			}
		}

		snapshotConfig();
	}

	/**
	 * 判断是否关闭命令中心
	 */
	public static boolean isCloseCmdCenter() {
		// -1 and -2 are the shutdown values; -2 also clears stored data in updateCfg.
		if (sysSynInterval == -1 || sysSynInterval == -2) {
			return true;
		}

		return false;
	}

	/**
	 * @return logSwitch
	 */
	public static boolean isLogSwitch() {
		return logSwitch;
	}

	/**
	 * 判断是否需要同步
	 */
	public static boolean isNetMatchSyn() {
		// When sync is wifi-only the result follows the current wifi state; otherwise any network
		// qualifies.
		if (netMatchSyn) {
			return CommandUtil.isWifi();
		}

		return true;
	}

	public static boolean isSysInitial() {
		return sysInitial;
	}

	public static boolean setRbtMaxTimes(int rbtMaxTimes) {
		// Accepts 1 to 20 inclusive; like the other set* methods it only validates, and updateCfg
		// assigns the field.
		if (rbtMaxTimes > 0 && rbtMaxTimes <= 20) {
			return true;
		} else {
			return false;
		}
	}

	public static boolean setRetryTimes(int retryTimes) {
		if (retryTimes < 0) {
			return false;
		}

		return true;
	}

	public static void setSysInitialFlag(boolean flag) {
		sysInitial = flag;
	}

	public static boolean setSysSynInterval(long sysSynInterval) {
		// Accepts -1, -2, 0 and positive seconds of at least 1800: 1799 gives 1799000 ms, below
		// the 1800000 ms (30 minute) floor, and is rejected.
		if (sysSynInterval < 0 && sysSynInterval != -1 && sysSynInterval != -2)
			return false;

		if (sysSynInterval > 0 && (sysSynInterval * 1000) < 1800000) {
			return false;
		}

		return true;
	}

	public static boolean setTimeRepeattaskExpireMill(
			long timeRepeattaskExpireMill) {
		// The value is in seconds: 59 gives 59000 < 60000 and is rejected, 60 passes, and any
		// negative value fails.
		if ((timeRepeattaskExpireMill * 1000) < 60000) {
			return false;
		}

		return true;
	}

	/**
	 * 更新配置
	 * 
	 * @param configInfoRes
	 */
	public static void updateCfg(ConfigInfoRes configInfoRes) {
		if (configInfoRes == null || configInfoRes.getConfigInfo() == null) {
			return;
		}

		// Collects every failed check as "Name:value|", for example
		// "RbtMaxTimes:25|SyncInterval:600|".
		StringBuffer errorMsg = new StringBuffer();
		// configFlag format
		if (configInfoRes.getUpdatedConfigFlag() == null) {
			errorMsg.append("UpdatedConfigFlag").append(":").append("null")
					.append(CommandConstans.VERTICAL_BAR);
		}

		int rbtMaxTimes = configInfoRes.getConfigInfo().getRbtMaxTimes();
		// rbtMaxTimes check number
		if (!setRbtMaxTimes(rbtMaxTimes)) {
			errorMsg.append("RbtMaxTimes").append(":")
					.append(rbtMaxTimes)
					.append(CommandConstans.VERTICAL_BAR);
		} 

		int rpcRetry = configInfoRes.getConfigInfo().getRpcRetry();
		// retry check number
		if (!setRetryTimes(rpcRetry)) {
			errorMsg.append("rpcRetry").append(":").append(rpcRetry)
					.append(CommandConstans.VERTICAL_BAR);
		} 

		long taskInterval = configInfoRes.getConfigInfo().getTaskInterval();
		// taskInterval check number
		if (!setTimeRepeattaskExpireMill(taskInterval)) {
			errorMsg.append("TaskInterval").append(":")
					.append(taskInterval)
					.append(CommandConstans.VERTICAL_BAR);
		} 

		long synInterval = configInfoRes.getConfigInfo().getSyncInterval();
		// synInterval check number
		if (!setSysSynInterval(synInterval)) {
			errorMsg.append("SyncInterval").append(":")
					.append(synInterval)
					.append(CommandConstans.VERTICAL_BAR);
		} 

		if (errorMsg.length() > 0) {
			// Any failure reports the collected text and returns before anything is assigned, so
			// the current values stay intact.
			CmdCenterFacadeInvoke.a().a(errorMsg.toString());
			return;
		}

		/** 塞值 **/
		
		configFlag = configInfoRes.getUpdatedConfigFlag();
		
		// A value of 0 means wifi-only sync for netMatchSyn and logging on for logSwitch.
		netMatchSyn = configInfoRes.getConfigInfo().getSyncNetworks() == 0;
		logSwitch = configInfoRes.getConfigInfo().getLogSwitch() == 0;
		
		ConfigSwitcher.rbtMaxTimes = configInfoRes.getConfigInfo().getRbtMaxTimes();
		retryRpcTimes = configInfoRes.getConfigInfo().getRpcRetry();
		// Seconds to milliseconds: 600 becomes 600000.
		timeRepeattaskExpireMill = configInfoRes.getConfigInfo()
				.getTaskInterval() * 1000;

		long tempSysRes = configInfoRes.getConfigInfo().getSyncInterval();
		// Positive seconds are scaled (1800 becomes 1800000 ms); 0, -1 and -2 are stored unchanged
		// so isCloseCmdCenter can recognise the shutdown values.
		sysSynInterval = tempSysRes > 0 ? tempSysRes * 1000 : tempSysRes;
		
		// 如果命令中心关闭,则清理所有meta和以及cmd
		if (tempSysRes == -2) {
			// Deletion failures are swallowed so the config is still saved.
			try {
				File dlMetaPath = new File(
						CommandUtil.fetchExternalStoragePath(CommandUtil.ExtFileBasePathEnum.DOWNLOAD_SOURCE_META));
				CommandUtil.delFile(dlMetaPath, false);
				File dlCMDPath = new File(CommandUtil
						.fetchExternalStoragePath(CommandUtil.ExtFileBasePathEnum.CMD));
				CommandUtil.delFile(dlCMDPath, false);
			} catch (Throwable e) {
				// ok,proceed
			}
		}

		initConfigFile();
		// Saving the accepted config lets the next initial reapply it; when called from initial,
		// this rewrites the file that was just read.
		CommandUtil.writeMeta(cmdConfigFile, configInfoRes);
        snapshotConfig();
	}

}
