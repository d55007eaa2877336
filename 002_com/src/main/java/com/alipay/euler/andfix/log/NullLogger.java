/*
 * Process-wide Logger singleton whose debug, error, info, verbose and warn overrides discard the
 * message and return 0; LogUtil2 uses it as its fallback.
 */
package com.alipay.euler.andfix.log;

class NullLogger extends Logger {
	private static NullLogger instance = null;
	
	private NullLogger() { }
	
	/**
	 * Double-checked locking creates the instance lazily on the first call.
	 */
	public static NullLogger getInstance() {
		if (instance == null) {
			synchronized (NullLogger.class) {
				if (instance == null) {
					instance = new NullLogger();
				}
			}
		}
		
		return instance;
	}
	
	@Override
	public int debug(String tag, String msg) {
		return 0;
	}
	
	@Override
	public int error(String tag, String msg) {
		return 0;
	}

	@Override
	public int info(String tag, String msg) {
		return 0;
	}
	
	@Override
	public int verbose(String tag, String msg) {
		return 0;
	}

	@Override
	public int warn(String tag, String msg) {
		return 0;
	}
}
