package com.calnelio.tsm.agentlibrary.apdu;

import com.calnelio.tsm.agentlibrary.proxy.ProxyException;

/**
 * Represents an APDU Response coming from the secure element
 * 
 */
final class ApduResponse
{
	private byte[] data = null;
	public byte sw1;
	public byte sw2;
	int responseLength = 0;
	private boolean chained = false;

	/**
	 * Generates a new ApduResponse
	 * 
	 * @param seResponse
	 *            APDU response data
	 * @param lastApdu
	 *            last APDU Command sent
	 * @param keepAll
	 *            whether or not the whole response data is kept
	 */
	public ApduResponse(byte[] seResponse, ApduCommand lastApdu, boolean keepAll)
    {
		super();
		if (seResponse == null)
			throw new ProxyException("APDU response data null.");

		if (seResponse.length < 2)
		    throw new ProxyException("APDU response data invalid.");

		// The last two bytes are always the status word. Responses shorter than 2 bytes were
		// rejected above.
		sw1 = seResponse[seResponse.length - 2];
		sw2 = seResponse[seResponse.length - 1];

		int realDataLength = seResponse.length - 2;

		int expLen = lastApdu.getExpectedLength();
		// If there is no expected length, then no data will come back
		// If there is an expected length, then only that data will come back,
		// unless the error code is set
		if (expLen != 0 && !isError() && !keepAll && expLen <= realDataLength
			&& (expLen != -1 || lastApdu.getApduCase() != 3))
			realDataLength = (expLen == -1 ? 0 : expLen);

		responseLength = realDataLength + 2; // SW1SW2

		// If this is an APDU Case 3, we need to return SW1SW2 even if the two are 0
		// If this is an APDU Case 4 and an invalid response, we need to return SW1SW2 even if the two are 0
		if (!keepAll && !isError() && lastApdu.getApduCase() != 1 && lastApdu.getApduCase() != 3)
			chained = false;
		else
			chained = true;

		data = new byte[responseLength];
		// Trimming keeps the leading bytes, and the status word is written back at the end.
		System.arraycopy(seResponse, 0, data, 0, responseLength - 2);

		data[responseLength - 2] = sw1;
		data[responseLength - 1] = sw2;
	}

	/**
	 * Returns the response data (APDU Response + SW1 + SW2)
	 * 
	 * @return the response data
	 */
	public final byte[] getData()
    {
		return data;
	}

	/**
	 * Checks if the Response is an error or not
	 * 
	 * @return <b>false</b>if SW is ok <br/>
	 *         <b>true</b> otherwise
	 */
	public final boolean isError()
    {
		// Success means 9000, any 61xx, any 62xx, or 63xx except 6300. Every other status word is
		// an error.
		if (sw1 == (byte) 0x90 && sw2 == (byte) 0x00)
			return false;
		else if (sw1 == (byte) 0x61)
			return false;
		else if (sw1 == (byte) 0x62)
			return false;
		else if (sw1 == (byte) 0x63 && sw2 != (byte) 0x00)
			return false;
		else
			return true;
	}

	/**
	 * Checks if the response is chained or not
	 * 
	 * @return <b>true</b>if chained<br/>
	 *         <b>false</b> otherwise
	 */
	public final boolean isChained()
    {
		return chained;
	}
}
