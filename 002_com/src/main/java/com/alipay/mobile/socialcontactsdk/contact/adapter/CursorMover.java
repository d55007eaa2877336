/*
 * Tracks, in one static field shared by all adapters, which 2000-row window a cursor was last
 * moved to, and hands cursors to a CloseCursorTask on an ordered executor.
 */
package com.alipay.mobile.socialcontactsdk.contact.adapter;

import android.database.Cursor;

import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.framework.service.common.TaskScheduleService;

public class CursorMover {
	
	public static int sLastPos = 0;

	public static void moveCursor(boolean enabled, Cursor cursor, int cursorCount, int pos) {
		if (enabled) {
			try {
				if (cursor != null) {
					// Rounds down to a multiple of 2000, then clamps to the last full window; for
					// example, pos 4500 with 5000 rows gives 4000, clamped to 3000.
					int newPos = (pos / 2000) * 2000;
					if (newPos >= cursorCount - 2000) {
						newPos = cursorCount - 2000;
					}
					
					// Moves only when the window changes; any exception is logged, not thrown.
					if (sLastPos != newPos) {
					  sLastPos = newPos;
						cursor.moveToPosition(newPos);
						LoggerFactory.getTraceLogger().error("SocialSdk_Sdk", "move cursor " + newPos);
					}
				}
			} catch (Exception e) {
				LoggerFactory.getTraceLogger().error("SocialSdk_Sdk", e);
			}
		}
	}

	public static void closeCursor(Cursor cursor) {
		if (cursor != null) {
			((TaskScheduleService) AlipayApplication.getInstance().getMicroApplicationContext()
					.findServiceByInterface(TaskScheduleService.class.getName())).acquireOrderedExecutor()
					.submit("CURSOR", new CloseCursorTask(cursor));
		}
	}
}
