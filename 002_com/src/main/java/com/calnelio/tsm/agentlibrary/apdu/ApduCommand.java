package com.calnelio.tsm.agentlibrary.apdu;

import com.calnelio.tsm.agentlibrary.proxy.ProxyException;

/**
 * Represents a Command APDU from a script to send over the secure element link
 * 
 */
final class ApduCommand
{

	private byte classByte, instrByte, p1Byte, p2Byte;
	private int dataLength;
	private int expectedLength;

	private int apduCase;
	
	byte[] rawBytes = null;

	/**
	 * Constructs a new ApduCommand
	 * 
	 * @param apduBytes
	 *            APDU command bytes
	 */
	ApduCommand(byte[] apduBytes)
    {
		super();

		// These four reads happen before the length check, so an array shorter than 4 bytes fails
		// with ArrayIndexOutOfBoundsException instead of ProxyException.
		classByte = apduBytes[0];
		instrByte = apduBytes[1];
		p1Byte = apduBytes[2];
		p2Byte = apduBytes[3];
		// -1 means the command carries no trailing expected-length byte.
		expectedLength = -1;

		// APDU Case 1
		if (apduBytes.length < 5)
			throw new ProxyException("APDU command length < 5, APDU Case 1 is NOT SUPPORTED");

		// If the length is 5, APDU Case 2a
		if (apduBytes.length == 5)
        {
			expectedLength = (apduBytes[4] & 0xFF);
			// apduCase 1 is header plus Le. Case 2 is header, Lc and data. Case 3 is header, Lc,
			// data and Le.
			apduCase = 1;
		}
        else
        {
			dataLength = apduBytes[4] & 0xFF;

			// If the length is smaller than 5+lc
			if (apduBytes.length < dataLength + 5)
				throw new ProxyException("APDU command length invalid (< lc + 1 + 4). classByte = " + classByte + " instrByte = " + instrByte + " p1 = " + p1Byte
					+ " p2 = " + p2Byte + " lc = " + dataLength);

			// With Lc = 2, a 7-byte command is case 2. An 8-byte command is case 3, with Le taken
			// from the last byte.
			if (apduBytes.length == dataLength + 5)
				apduCase = 2;
			else if (apduBytes.length == dataLength + 5 + 1)
            {
				expectedLength = (apduBytes[apduBytes.length - 1] & 0xFF);
				apduCase = 3;
			}
            else
				throw new ProxyException("APDU command length invalid (> lc + 1 + 4 + 1). classByte = " + classByte + " instrByte = "
					+ instrByte + " p1 = " + p1Byte + " p2 = " + p2Byte + " lc = " + dataLength);
		}

		// INS 0xE2 with bit 1 of P1 set is handled as case 3
		if (apduCase == 2 && instrByte == (byte) 0xE2 && (p1Byte & 0x01) != 0x00)
        {
			apduCase = 3;
		}

		// The input is copied, so the caller can wipe its own buffer afterwards.
		rawBytes = new byte[apduBytes.length];
		System.arraycopy(apduBytes, 0, rawBytes, 0, apduBytes.length);
	}

	/**
	 * Returns the expected length
	 * 
	 * @return expected length
	 */
	final int getExpectedLength()
    {
		return expectedLength;
	}

	/**
	 * Returns the apduCase (1, 2, 3...)
	 * 
	 * @return the APDU case
	 */
	final int getApduCase()
    {
		return apduCase;
	}
	

}
