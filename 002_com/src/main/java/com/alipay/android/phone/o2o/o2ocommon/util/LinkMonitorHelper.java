/*
 * Wraps MainLinkRecorder for one named link, whose record the constructor initializes. A recording
 * flag makes sure that, after startRecord, only the first endRecord, commitRecord or
 * commitLinkNoGap reaches the recorder.
 */
package com.alipay.android.phone.o2o.o2ocommon.util;

import com.alipay.mobile.performance.mainlink.MainLinkRecorder;

public class LinkMonitorHelper {
	private String linkName;
	private boolean recording = false;

	public LinkMonitorHelper(String name) {
		this.linkName = name;
		MainLinkRecorder.getInstance().initLinkRecord(linkName);
	}

	/**
	 * Only clears the flag and does not tell the recorder; later end or commit calls do nothing
	 * until startRecord runs again.
	 */
	public void cancelRecord() {
		recording = false;
	}

	public void commitLinkNoGap(String phase) {
		if (recording) {
			recording = false;
			MainLinkRecorder.getInstance().endLinkRecordPhase(linkName, phase);
			// Passes 0L as the second argument to commitLinkRecord, unlike commitRecord.
			MainLinkRecorder.getInstance().commitLinkRecord(linkName, 0L);
		}
	}

	public void commitRecord(String phase) {
		if (recording) {
			recording = false;
			MainLinkRecorder.getInstance().endLinkRecordPhase(linkName, phase);
			MainLinkRecorder.getInstance().commitLinkRecord(linkName);
		}
	}

	public void endRecord(String phase) {
		if (recording) {
			recording = false;
			MainLinkRecorder.getInstance().endLinkRecordPhase(linkName, phase);
		}
	}

	/**
	 * Ignores the recording flag and leaves it set, so a later endRecord or commit still acts.
	 */
	public void endRecordForce(String phase) {
		MainLinkRecorder.getInstance().endLinkRecordPhase(linkName, phase);
	}

	public void startRecord(String phase) {
		recording = true;
		MainLinkRecorder.getInstance().startLinkRecordPhase(linkName, phase);
	}
}
