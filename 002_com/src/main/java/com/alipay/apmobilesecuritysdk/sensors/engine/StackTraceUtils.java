/*
 * Reports whether the current call stack includes a LogicMessageHandlerAdapter frame, by throwing
 * and catching an exception to capture the stack.
 */
package com.alipay.apmobilesecuritysdk.sensors.engine;

public class StackTraceUtils {
	public static boolean isCalledFromLogicHandler() {
		boolean res = false;

		try {
			throw new RuntimeException();
		} catch (Throwable e) {
			StackTraceElement[] elements = e.getStackTrace();
			// Starts at index 2, skipping this method's own frame and its immediate caller.
			int displayed = 2;
			for (int i = displayed; elements != null && i < elements.length; i++) {
				StackTraceElement elem = elements[i];
				if ("com.alipay.android.app.logic.LogicMessageHandlerAdapter"
						.equals(elem.getClassName())) {
					res = true;
				}
			}
		}

		return res;
	}
}
