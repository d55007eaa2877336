/*
 * Holds fixed version constants and static checks that gate the FIDO services by package name and
 * by an integer API level read from each service's manifest metadata. Both checkServiceVersion and
 * checkTmVersion rely on readVersion. readVersion turns a missing or non-positive level into 1 and
 * any lookup failure into -1. The class keeps no state and cannot be instantiated.
 */
package com.garletra.android.framework;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.pm.ServiceInfo;
import android.os.Binder;

import java.util.List;

public final class Version
{
	public static final String COMPANY_NAME = "Nok Nok Labs";
	private static final String MFAC_PACKAGE_NAME_PREFIX = "com.noknok.";
	private static final int DEFAULT_API_VERSION = 1;
	private static final int NO_API_FOUND = 255;
	private static final int TM_API = 1;
	private static final int AGENT_API = 1;
	private static final String serviceVersionName = "2.0.2.";
	private static final int serviceVersionCode = 1;
	private static final String tmVersionName = "2.0.2.";
	private static final int tmVersionCode = 1;
	private static final String agentVersionName = "2.0.2.";
 	private static final int agentVersionCode = 1;
	
	private Version() {
		
	}

	public static boolean authorizeTmServiceClient(Context context)
	{
		// True when this app's package name, or the first package sharing the calling Binder uid,
		// equals the prefix string exactly (ignoring case for the caller). getCallingUid reflects
		// a remote caller only while a Binder transaction is being handled.
		if (context.getPackageName().equals("com.noknok.") ||
			context.getPackageManager().getPackagesForUid(Binder.getCallingUid())[0].equalsIgnoreCase("com.noknok.")) 
		{
			return true;
		}
		return false;
	}
	
	public static int checkServiceVersion(Context context, String serviceName, List packageList)
	{
		Intent serviceIntent = new Intent(serviceName);
		PackageManager pm = context.getPackageManager();
		if (pm == null)
			return 0;
		List resolveInfos = pm.queryIntentServices(serviceIntent, 32);
		// A null PackageManager yields 0, the same value as a successful check below, while
		// finding no matching service yields -1.
		if (resolveInfos == null || resolveInfos.size() == 0) {
			return -1;
		}

		int apiVersion = 1;
		for (ResolveInfo info : (List<ResolveInfo>) resolveInfos)
		{
			if (!info.serviceInfo.packageName.startsWith(MFAC_PACKAGE_NAME_PREFIX)) {
				continue;
			}
			int ver = readVersion(context, new ComponentName(info.serviceInfo.packageName, info.serviceInfo.name));
			// Services whose metadata lookup fails (-1) are skipped. Any readable service
			// qualifies, since readVersion otherwise returns at least 1, and apiVersion is never
			// raised.
			if (apiVersion <= ver)
			{
				packageList.add(info.serviceInfo.packageName);
			}
		}
		// Returns 0 once the list is non-empty, which includes entries the caller put there
		// before, and otherwise 1. For example, two prefixed services at API 1 and 3 are both
		// added and the result is 0.
		return packageList.size() != 0 ? 0 : apiVersion;
	} 
	
	public static int checkTmVersion(Context context, ComponentName componentName)
	{
		int versionTm = readVersion(context, componentName);
		// Returns 1 only for an API level above 1. A level of 1, a missing value or a failed
		// lookup (-1) all give 0.
		if (versionTm > 1)
		{
			return 1;
		}
		return 0;
	}
	
	private static int readVersion(Context context, ComponentName componentName)
	{
		try
		{
			ServiceInfo service = context.getPackageManager().getServiceInfo(componentName,
					PackageManager.GET_META_DATA);
			// metaData is null when the service declares no meta-data, which lands in the catch
			// and yields -1. An absent "API" key reads as 0 and is then mapped to 1.
			int v = service.metaData.getInt("API");
			return (v <= 0) ? 1 : v;
		}
		catch (Exception e)
		{
			return -1;
		}
	}
};
