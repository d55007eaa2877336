/*
 * A base worker thread that calls processRequest in a loop until kill() clears the volatile
 * running flag. Any exception or error from one pass is logged and the loop continues. Each thread
 * is a daemon in one shared group.
 */
package com.alipay.mobile.security.faceauth.model.thread;

import com.alipay.mobile.security.bio.utils.BioLog;

public abstract class WatchThread extends Thread{
	private volatile boolean running;
    public static final ThreadGroup tg = new ThreadGroup("watch-thread");
	private String status;
	public WatchThread(String name){
		super(tg,name);
		this.running = true;
		this.status = null;
		this.setDaemon(true);
	}
	
	protected abstract void processRequest();	
	
	public String getStatus() {
		return status;
	}

	public void kill() {
		this.running = false;
	}

	@Override
	public void run() {
		while(this.running){
			try {
				processRequest();
			} catch (Exception e) {
				BioLog.e( e.toString());
			}
			catch(Throwable e){
				BioLog.e( e.toString());
			}
		}
	}
}
