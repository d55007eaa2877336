/*
 * Checks real connectivity by running the system ping against one of five fixed hosts, off the
 * main thread via AsyncTask. The ping exit status maps to one of three result codes. onPostExecute
 * sends that code as the "what" of an empty message to the given handler, which
 * ResourceCheckStarter.handleMessage interprets.
 */
package com.alipay.android.resourcemanager.check;

import android.os.AsyncTask;
import android.os.Handler;

import com.alipay.mobile.common.logging.api.LoggerFactory;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Random;

public final class NetworkPingTask extends AsyncTask<String, Integer, Integer> {
	/**
	 * These three values are the Message.what codes that ResourceCheckStarter.handleMessage
	 * switches on.
	 */
	public static final int PING_NETWORK_SUCESS = 10;
	public static final int PING_NETWORK_FAILED = 11;
	public static final int PING_EXCEPTION = 12;
	private Handler handler;

	private static ArrayList<String> pingHosts;

	static {
		pingHosts = new ArrayList<String>(5);
		pingHosts.add("www.site-one.example");
		pingHosts.add("www.site-two.example");
		pingHosts.add("www.site-three.example");
		pingHosts.add("www.site-four.example");
		pingHosts.add("www.site-five.example");		
	}

	public NetworkPingTask(Handler handler) {
		this.handler = handler;
	}

	private static Integer ping() {
		int result = PING_NETWORK_FAILED;
		Process p = null;
		BufferedReader in = null;
		try {
			Random random = new Random();
			// Picks an index from 0 to 4, so each call uses one of the five hosts with equal
			// chance.
			int i = random.nextInt(5);
			String host = pingHosts.get(i);
			// Sends three packets with a 10-second overall deadline, which bounds how long waitFor
			// blocks.
			p = Runtime.getRuntime().exec(
					"ping -c 3 -w 10 " + host);
			// Output is read only after the process exits, and it is used just for the log line.
			// The exit status alone decides the result: 0 gives success, anything else gives
			// failure.
			int status = p.waitFor();
			InputStream input = p.getInputStream();
			in = new BufferedReader(new InputStreamReader(input));
			StringBuffer buffer = new StringBuffer();
			String line = null;
			while ( (line = in.readLine()) != null ){
				buffer.append(line);
			}
			if (status == 0) {
				result = PING_NETWORK_SUCESS;
			} else {
				result = PING_NETWORK_FAILED;
			}
			LoggerFactory.getTraceLogger().info("ResourcePreDownloader",
					"ping network result = " + buffer.toString() + "\n result = " + result);
		} catch (Exception e) {
			// A failure to start ping or an interrupted wait yields PING_EXCEPTION, and
			// handleMessage lets downloads proceed for that code.
			result = PING_EXCEPTION;
		} finally {
			if (in != null) {
				try {
					in.close();
				} catch (Exception e) {
				}
			}
			if (p != null) {
				// Ends the ping process whatever the outcome, so it does not outlive the task.
				p.destroy();
			}
		}
		return result;
	}

	@Override
	protected final Integer doInBackground(String... params) {
		return ping();
	}

	@Override
	protected final void onPostExecute(Integer result) {
		super.onPostExecute(result);
		if (handler != null) {
			// onPostExecute runs on the main thread. The handler then delivers the message on its
			// own looper, which is the starter's HandlerThread.
			handler.sendEmptyMessage(result);
		}
	}
}
