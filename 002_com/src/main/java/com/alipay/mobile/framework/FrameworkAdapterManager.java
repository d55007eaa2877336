/*
 * Keeps one process-wide instance that forwards config lookups to a pluggable adapter. Callers set
 * the adapter first; getConfigFromAdapter returns null until one is set.
 */
package com.alipay.mobile.framework;

/**
 * adapter manager
 */
public class FrameworkAdapterManager {
	/**
	 * Volatile, so the assignment made inside the lock is seen by threads that read it without
	 * locking on the first null check.
	 */
	private static volatile FrameworkAdapterManager instance;
	
	private ConfigAdapter configAdapter;
	
	private FrameworkAdapterManager() {
		
	}

	public static FrameworkAdapterManager getInstance() {
		if (instance == null) {
			synchronized (FrameworkAdapterManager.class) {
				// Only the first instance assigned is kept and returned; an object built by a
				// thread that loses the race is dropped.
				FrameworkAdapterManager tmpInstance = new FrameworkAdapterManager();
				if (instance == null) {
					instance = tmpInstance;
				}
			}
		}
		
		return instance;
	}
	
	/**
	 * get config, or null if no adapter is set
	 */
	public String getConfigFromAdapter(String configName) {
		if (this.configAdapter == null) {
			return null;
		} else {
			return this.configAdapter.getConfig(configName);
		}
	}
	
	/**
	 * set config adapter
	 */
	public void setConfigAdapter(ConfigAdapter configAdapter) {
		this.configAdapter = configAdapter;
	}
	
	/**
	 * config adapter
	 */
	public interface ConfigAdapter {
		public String getConfig(String configName);
	}
}
