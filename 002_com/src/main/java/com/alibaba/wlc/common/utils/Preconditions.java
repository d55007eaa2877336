/*
 * Argument checks that throw a plain checked Exception holding String.valueOf of the message,
 * passed through sneakyThrow so no method declares it. Callers can catch it only as Exception.
 */
package com.alibaba.wlc.common.utils;

public final class Preconditions {
	public static void checkArgument(boolean expression, Object errorMessage) {
		if (!expression)
			throw sneakyThrow(new Exception(String.valueOf(errorMessage)));
	}

	public static void checkNotEmpty(String string, Object errorMessage) {
		// A null string throws NullPointerException here instead of the message exception.
		if (string.isEmpty())
			throw sneakyThrow(new Exception(String.valueOf(errorMessage)));
	}

	public static Object checkNotNull(Object reference) {
		if (reference == null)
			throw sneakyThrow(new Exception());
		return reference;
	}

	public static Object checkNotNull(Object reference, Object errorMessage) {
		if (reference == null)
			throw sneakyThrow(new Exception(String.valueOf(errorMessage)));
		return reference;
	}

	// Rethrows a checked exception without declaring it
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		throw (T) thrown;
	}
}
