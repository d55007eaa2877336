package com.alipay.mobile.quinox.resources;

import android.content.res.Configuration;
import android.content.res.Resources;
import android.util.DisplayMetrics;

import com.alipay.mobile.quinox.bundle.Bundle;

/**
 * Bundle resource provider
 */
public interface BundleResourceProvider {
	
	/**
	 * 更新配置
	 */
	public void updateConfiguration(Configuration config, DisplayMetrics metrics);
	
	/**
	 * 获取resource
	 */
	public Resources getResources();
	
	/**
	 * Drops any bundle Resources the provider has cached.
	 */
	public void clearCachedBundleResources();
	
	/**获取bundle resource
	 */
	public Resources getBundleResources(Bundle bundle, String... dexNames);
	
	/**
	 * 获取Bundleresource
	 */
	public Resources getBundleInfoResources(BundleResources bundleResources, String... dexNames);
	
	/**
	 * Loads the bundle resources ahead of their first use.
	 */
	public void preload();
	
}
