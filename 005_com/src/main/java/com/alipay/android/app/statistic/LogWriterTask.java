/*
 * Runs forever as the consumer of the record queue: it blocks for each record, prepares it, and
 * writes its content to the record's own file between the manager's before and after hooks; a
 * failure is logged and the loop goes on.
 */
package com.alipay.android.app.statistic;

import com.alipay.android.app.statistic.record.StandardLogRecord;
import com.alipay.android.app.util.LogUtils;

final class LogWriterTask implements Runnable {

	@Override
	public final void run() {
		while (true) {
			try {
				StandardLogRecord logRecord = StatisticManager.recordQueue
						.take();
				logRecord.prepare();
				String logFileName = logRecord.getFileName();
				StatisticManager.beforeWrite();
				LogUtils.trace();
				FileUtils.write(logFileName, logRecord.getContent());
				StatisticManager.afterWrite();
			} catch (Throwable e) {
				LogUtils.printException(e);
			}
		}
	}
}
