/*
 * Filters a list of URLs against an encrypted host whitelist and provides assorted static helpers
 * for client info, date and relative-time text, the manifest environment mode, zip extraction and
 * class presence checks. The filtering path runs filterUrl, then selectFrom, which takes each
 * URL's host from getUrlHost and tests it with isSafeHost. isSafeHost tries fullMatch, fuzzyMatch
 * and isLANUrl against each whitelist entry, and URLs whose host matches nothing are the ones
 * returned. unzip checks each entry with isInsideOutputDir before writing it. The class keeps no
 * state of its own, and getClientInfo reads KGB.envMode.
 */
package com.ali.money.shield.mssdk.common.util;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.PackageManager.NameNotFoundException;
import android.os.Bundle;
import android.text.TextUtils;

import com.ali.money.shield.mssdk.common.config.ConfigSync;
import com.ali.money.shield.mssdk.common.bean.PatData;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.wlc.common.utils.DeviceSecurityUtils;
import com.alibaba.wlc.service.bean.ClientInfo;
import com.ut.device.UTDevice;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Enumeration;
import java.util.Formatter;
import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

import mtopsdk.mtop.domain.EnvModeEnum;

public class CommonUtil {
	/**
	 * Without an appkey or a stored whitelist, the input list itself is returned. Otherwise the
	 * stored value, decrypted with the appkey, is parsed as a JSON array, and a new list of the
	 * URLs whose host matched no entry is returned. An empty array or empty input gives the empty
	 * initial list. Any exception, such as a MalformedURLException from one URL, is logged and
	 * also yields that empty list, because selectFrom's result is assigned only on success.
	 */
	public static List filterUrl(Context context, List urls1) {
		List targetUrls = new ArrayList();
		try {
			String appkey = SecurityGuard.getAppkey(context);
			if (appkey == null) {
				return urls1;
			}
			if (appkey.isEmpty()) {
				return urls1;
			}

			String urls_json_str = KGB.getKGBConfigStringEnc(context, "url.whitelist", appkey);
			if (TextUtils.isEmpty(urls_json_str)) {
				return urls1;
			}

			JSONArray urls_safe = JSONArray.parseArray(urls_json_str);
			if (urls_safe != null && !urls_safe.isEmpty() && !urls1.isEmpty()) {
				targetUrls = selectFrom(urls1, urls_safe);
			}
		} catch (Exception ex) {
			LogUtil.error(Constants.TAG, ex.getLocalizedMessage());
		}
		return targetUrls;
	}

	/**
	 * Case-insensitive equality, where a null or empty argument on either side gives false.
	 */
	public static boolean fullMatch(String uri1, String uri2) {
		if (uri1 != null && !uri1.isEmpty() && uri2 != null && !uri2.isEmpty()) {
			return uri1.equalsIgnoreCase(uri2);
		}
		return false;
	}

	/**
	 * Suffix match of host uri2 against entry uri1. A plain entry longer than two characters gets
	 * a leading dot, so 'b.c' becomes '.b.c', which matches 'a.b.c' but not 'b.c' itself
	 * (fullMatch covers that case). A leading '*' on an entry longer than three characters is
	 * dropped, so '*.b.c' also becomes '.b.c'. endsWith is case-sensitive, unlike fullMatch.
	 */
	public static boolean fuzzyMatch(String uri1, String uri2) {
		if (uri1 != null && !uri1.isEmpty() && uri2 != null && !uri2.isEmpty()) {
			if (uri1.charAt(0) != '*' && uri1.length() > 2) {
				uri1 = "." + uri1;
			}
			if (uri1.charAt(0) == '*' && uri1.length() > 3) {
				uri1 = uri1.substring(1);
			}
			return uri2.endsWith(uri1);
		}
		return false;
	}

	/**
	 * userId and sessionId are sent empty, and the environment passed on is KGB.envMode. The
	 * library class is fully qualified because this package has its own DeviceUtils. If that call
	 * throws anything, a blank ClientInfo is used instead, and utdid, sdkVersion and umid are then
	 * set on whichever object results.
	 */
	public static ClientInfo getClientInfo(Context context, String appName, String appVersion, String channelId, EnvModeEnum envMode) {
		String userId = "";
		String sessionId = "";
		ClientInfo info = null;
		try {
			info = com.alibaba.wlc.common.utils.DeviceUtils.getClientInfo(context, appName, userId, sessionId, KGB.envMode);
		} catch (Throwable ignored) {
			info = new ClientInfo();
		}
		info.utdid = UTDevice.getUtdid(context);
		info.sdkVersion = KGB.CURRENT_KGB_VERSION;
		info.umid = DeviceSecurityUtils.getSecureToken(context, KGB.envMode);
		return info;
	}

	/**
	 * Gives year-month-day followed by 24-hour hour:minute:second, zero-padded, in the default
	 * time zone that Calendar.getInstance uses.
	 */
	public static String getDateStr(long time) {
		Calendar cal = Calendar.getInstance();
		cal.setTimeInMillis(time);
		Formatter formatter = new Formatter(Locale.CHINA);
		String dateStr = formatter.format("%1$tY-%1$tm-%1$td %1$tT", cal).toString();
		formatter.close();
		return dateStr;
	}
	
	/**
	 * Reads ENVMODE from this app's own manifest meta-data, matching case-insensitively: DAILY
	 * maps to TEST and PREONLINE to PREPARE. A missing, empty or other value, or a failed package
	 * lookup, leaves ONLINE. The mode is only returned, not stored in KGB.
	 */
	public static EnvModeEnum getHostAppEnvMode(Context context) {
		EnvModeEnum envMode = EnvModeEnum.ONLINE;
		try {
			PackageManager pm = context.getPackageManager();
			if (pm != null) {
				PackageInfo info = pm.getPackageInfo(context.getPackageName(), PackageManager.GET_META_DATA);
				if (info != null && info.applicationInfo != null 
					&& info.applicationInfo.metaData != null) {
					Bundle metaData = info.applicationInfo.metaData;
					if (metaData.containsKey("ENVMODE")) {
						String env = metaData.getString("ENVMODE");
						if (!TextUtils.isEmpty(env)) {
							if (env.equalsIgnoreCase("DAILY")) {
								envMode = EnvModeEnum.TEST;
							} else if (env.equalsIgnoreCase("PREONLINE")) {
								envMode = EnvModeEnum.PREPARE;
							}
						}
					}
				}
			}
		} catch (NameNotFoundException e) {
			e.printStackTrace();
		}
		return envMode;
	}

	/**
	 * Picks the largest whole unit. A 90-minute gap gives 0 days, then 1 hour, so the hour form is
	 * returned. Division truncates, so 47 hours still reads as 1 day.
	 */
	public static String getTimeGap(long time) {
		long timenow = System.currentTimeMillis();
		int gapday = (int) ((timenow - time) / Constants.MILLISECOND_DAY);
		if (gapday > 0) {
			return String.format("%s天前", gapday);
		}

		int gaphour = (int) ((timenow - time) / Constants.MILLISECOND_HOUR);
		if (gaphour > 0) {
			return String.format("%s小时前", gaphour);
		}

		int gapminute = (int) ((timenow - time) / 60000L);
		if (gapminute > 0) {
			return String.format("%s分钟前", gapminute);
		} else {
			// Gaps under a minute are shown as one: 30 seconds gives 0 + 1 = 1 minute.
			return String.format("%s分钟前", gapminute + 1);
		}
	}

	public static String getUrlHost(String url) throws MalformedURLException {
		LogUtil.info(Constants.TAG, "getUrlHost");
		URL url1 = null;

		if (url == null || url.isEmpty()) {
			return null;
		}

		if (hasProtocolHeader(url)) {
			url1 = new URL(url);
		} else if (url.startsWith("http:/")) {
			String tmp = url.replaceAll("http:/", "http://");
			url1 = new URL(tmp);
		} else if (url.startsWith("https:/")) {
			String tmp = url.replaceAll("https:/", "https://");
			url1 = new URL(tmp);
		} else if (url.startsWith("http:")) {
			String tmp = url.replaceAll("http:", "http://");
			url1 = new URL(tmp);
		} else if (url.startsWith("https:")) {
			String tmp = url.replaceAll("https:", "https://");
			url1 = new URL(tmp);
		} else {
			url1 = new URL("http://" + url);
		}

		return url1.getHost().toLowerCase(Locale.getDefault());
	}

	/**
	 * A null uri throws NullPointerException here, so getUrlHost checks for null first.
	 */
	public static boolean hasProtocolHeader(String uri) {
		for (String header : (List<String>) PatData.PROTOCAL_HEADERS) {
			if (uri.toLowerCase(Locale.getDefault()).startsWith(header)) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Reports whether the antivirus implementation class can be loaded from the class path in this
	 * process.
	 */
	public static boolean isExistApkModule() {
		return classExists("com.ali.money.shield.mssdk.antivirus.impl.AppVirusCheckImpl");
	}

	/**
	 * The patterns are anchored, so the whole host must be a LAN address. Each pattern is
	 * recompiled on every call.
	 */
	public static boolean isLANUrl(String url) {
		for (String pat : PatData.LAN_PAT) {
			Pattern pattern = Pattern.compile(pat);
			Matcher matcher = pattern.matcher(url);
			if (matcher.find()) {
				return true;
			}
		}
		return false;
	}

	/**
	 * True if any whitelist entry matches the host exactly or as a suffix, or if the host matches
	 * a LAN pattern. The LAN test sits inside the loop, so with an empty urls array it is never
	 * reached and the result is false. A null or empty host, as getUrlHost gives for empty input,
	 * is never safe.
	 */
	public static boolean isSafeHost(String uri, JSONArray urls) {
		if (uri == null || uri.length() == 0) {
			return false;
		}

		for (Object url : urls) {
			String uri1 = url.toString();
			if (fullMatch(uri1, uri) || fuzzyMatch(uri1, uri) || isLANUrl(uri)) {
				return true;
			}
		}

		return false;
	}

	/**
	 * Keeps, in input order, the URLs whose host isSafeHost rejects. Each element is cast to
	 * String, so a non-String element throws ClassCastException, and one malformed URL aborts the
	 * whole call. Null or empty dest gives an empty list.
	 */
	public static List selectFrom(List dest, JSONArray urls) throws MalformedURLException {
		ArrayList array = new ArrayList();
		if (dest != null && !dest.isEmpty()) {
			for (Object dest1 : dest) {
				if (!isSafeHost(CommonUtil.getUrlHost((String) dest1), urls)) {
					array.add((String) dest1);
				}
			}
			return array;
		} else {
			return array;
		}
	}

	/**
	 * Builds a new ConfigSync on every call and runs its update with the caller's context.
	 */
	public static void synchronizeConfig(Context context) {
		ConfigSync cs = new ConfigSync(context);
		cs.updateConfig();
	}

	/**
	 * Entry names are appended to outputDir unchanged, so outputDir needs a trailing separator:
	 * '/d/out/' plus 'a/b' gives '/d/out/a/b'. Entries whose names contain '../', or that resolve
	 * outside the base directory, are skipped. The first exception stops extraction and is only
	 * printed, so files already written remain.
	 */
	public static void unzip(String outputDir, String zipFileName) {
		try {
			ZipFile srcFile = new ZipFile(zipFileName);
			Enumeration e = srcFile.entries();

			while (e.hasMoreElements()) {
				ZipEntry zipEnt = (ZipEntry) e.nextElement();
				if (zipEnt.getName().contains("../")) {
					continue;
				}
				if (!isInsideOutputDir(outputDir, new File(outputDir + zipEnt.getName()))) {
					continue;
				}
				if (zipEnt.isDirectory()) {
					(new File(outputDir + zipEnt.getName())).mkdirs();
					continue;
				}

				int BUFFER = 2048;
				BufferedInputStream is;
				int currentByte;
				byte data[] = new byte[BUFFER];

				is = new BufferedInputStream(srcFile.getInputStream(zipEnt));

				// Parent folders are created because a file entry can come before, or without, an
				// entry for its directory.
				File targetFile = new File(outputDir + zipEnt.getName());
				File parent = targetFile.getParentFile();
				if (parent != null && (!parent.exists())) {
					parent.mkdirs();
				}
				FileOutputStream fos = new FileOutputStream(targetFile);
				BufferedOutputStream dest = new BufferedOutputStream(fos, BUFFER);

				while ((currentByte = is.read(data, 0, BUFFER)) != -1) {
					dest.write(data, 0, currentByte);
				}
				dest.flush();
				dest.close();
				is.close();
			}
			srcFile.close();
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	/**
	 * Canonical paths resolve '..' and symbolic links before the prefix test. When outputDir lacks
	 * a trailing separator, the base is its parent directory, which matches unzip's concatenation:
	 * '/d/out' plus 'a' yields '/d/outa', which lies in '/d'. Appending the separator to the
	 * prefix keeps '/d/outx' from passing as inside '/d/out'. An empty outputDir means the current
	 * directory.
	 */
	private static boolean isInsideOutputDir(String outputDir, File target) throws IOException {
		File baseDir;
		if (TextUtils.isEmpty(outputDir)) {
			baseDir = new File(".");
		} else if (outputDir.endsWith("/") || outputDir.endsWith(File.separator)) {
			baseDir = new File(outputDir);
		} else {
			baseDir = new File(outputDir).getAbsoluteFile().getParentFile();
			if (baseDir == null) {
				baseDir = new File(outputDir);
			}
		}
		String base = baseDir.getCanonicalPath();
		String path = target.getCanonicalPath();
		String prefix = base.endsWith(File.separator) ? base : base + File.separator;
		return path.equals(base) || path.startsWith(prefix);
	}

	/**
	 * Class.forName also initialises a class it finds. Only ClassNotFoundException is caught, so
	 * linkage or initialiser errors propagate.
	 */
	private static boolean classExists(String classImplName) {
		try {
			Class.forName(classImplName);
			return true;
		} catch (ClassNotFoundException e) {
		}
		return false;
	}
}
