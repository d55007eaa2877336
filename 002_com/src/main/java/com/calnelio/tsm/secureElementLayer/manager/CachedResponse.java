/*
 * Pairs the hex string of a SELECT command's data with a private copy of its response bytes.
 */
package com.calnelio.tsm.secureElementLayer.manager;

final class CachedResponse {

	private final String commandHex;
	private final byte[] responseData;

	CachedResponse(String commandHex, byte[] responseData) {
		this.commandHex = commandHex;
		if (responseData == null) {
			this.responseData = null;
		} else {
			// A null response stays null; otherwise the bytes are copied.
			this.responseData = new byte[responseData.length];
			System.arraycopy(responseData, 0, this.responseData, 0,
					responseData.length);
		}
	}

	final String getCommandHex() {
		return commandHex;
	}

	final byte[] getResponseData() {
		return responseData;
	}
}
