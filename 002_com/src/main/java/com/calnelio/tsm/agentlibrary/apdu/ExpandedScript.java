package com.calnelio.tsm.agentlibrary.apdu;

import com.calnelio.tsm.agentlibrary.proxy.ProxyException;
import com.calnelio.tsm.agentlibrary.util.TlvLength;
import com.calnelio.tsm.common.utils.CommonUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Helper class to parse and build expanded scripts
 * 
 */
final class ExpandedScript
{

	/**
	 * Parses and returns a list of C-APDU command from Expanded Script
	 * 
	 * @param script
	 *            Expanded script bytes
	 * @return list of APDU command
	 */
	static List parseCommands(byte[] script)
    {
		final List apduCommandList = new ArrayList();
		int index = 0;
		int tlvLength = 0;
		int lengthOfLength = 0;
		int currentIndex = 0;
		byte[] apduCommand = null;

		try
        {
			// Check the expanded script tag
			if ((script[index] & 0xFF) != 0xAA)
				throw new ProxyException("The script should be an expanded script and start with 0xAA. " +
						"The first tag is actually " + (script[index] & 0xFF));

			// We can read the length field directly
			if ((script[index + 1] & 0x80) == 0)
			{
				// Get the first byte of the length
				int fileLength = script[index + 1] & 0x7F & 0xFF;
				// Adjust the TLV length by 2 (the tag + the length)
				tlvLength += 2;

				// Does the expanded script seem to be ok?
				if (script.length != fileLength + tlvLength)
					throw new ProxyException("The length of the expanded script is inconsistent. " +
							"The TLV indicates " + (fileLength + tlvLength)+ " but the script length is actually " + script.length);
			}
			else
			{
				// The first byte is the length of length...
				lengthOfLength = script[index + 1] & 0x7F & 0xFF;
				// Adjust the TLV length
				tlvLength += 2;

				// Read more bytes
				int fileLength = 0;
				for (int i = 0; i < lengthOfLength; ++i)
				{
					// The length bytes follow the 0x8N byte, most significant first: 0x82 0x01
					// 0x2C gives 0x012C = 300. The fixed offsets assume index is 0.
					fileLength += (script[(lengthOfLength + 1) - i] & 0xFF) << (8 * i);
				}
				
				// Adjust the TLV length
				tlvLength += lengthOfLength;

				// Does the expanded script seem to be ok?
				if (script.length != fileLength + tlvLength)
					throw new ProxyException("Expanded script inconsistent: " +
							"The TLV indicates a script length of " + (tlvLength + fileLength) + " but the script length is actually " + script.length);
			}

			// The first C-APDU tag sits right after the outer tag and its length field. A script
			// with an empty body fails here when script[2] is read.
			currentIndex = index + tlvLength;
			boolean finished = false;
			while (!finished)
            {
				// We are looking for a tag 0x22 for a C-APDU
				if (script[currentIndex] != 0x22)
					throw new ProxyException("Expanded script inconsistent: C-APDU tag not found at pos :" + currentIndex);

				// Determine the length of length
				lengthOfLength = 1;
				// A short length takes one byte. A long length takes the 0x8N byte plus N more
				// bytes.
				if ((script[currentIndex + 1] & 0x80) != 0)
					lengthOfLength += (script[currentIndex + 1] & 0x7F);

				// Get the real length of the C-APDU
				int apduLength = readLength(script, currentIndex, lengthOfLength);

				// Skip the tag and the length field
				currentIndex += lengthOfLength + 1;

				apduCommand = new byte[apduLength];
				System.arraycopy(script, currentIndex, apduCommand, 0, apduLength);

				apduCommandList.add(new ApduCommand(apduCommand));
				// The loop stops only when currentIndex lands exactly on the script end. An APDU
				// that runs past the end fails in arraycopy and is reported through the catch
				// below.
				currentIndex += apduLength;
				if (currentIndex == script.length)
				{
					finished = true;
				}
			}
		}
        catch (IndexOutOfBoundsException e)
        {
			// Reads past the array, including a truncated length field, end up here and are
			// rethrown as ProxyException.
			throw new ProxyException("Expanded script inconsistent: invalid C-APDU length at pos: " + currentIndex);
		}
        finally
        {
			// ApduCommand keeps its own copy of the bytes, so wiping the last working buffer
			// leaves the listed commands intact.
			CommonUtils.clearData(apduCommand);
		}

		return apduCommandList;
	}

	/**
	 * Read and returns the value of the TLV Length
	 * 
	 * @param value
	 *            Value to read length from
	 * @param index
	 *            Index of the TL Length in the value
	 * @param lengthOfLength
	 *            the length of the TLV Length (1, 2, 3...)
	 * @return the real TLV Length
	 */
	private static int readLength(byte[] value, int index, int lengthOfLength)
    {
		int length = 0;

		if (lengthOfLength == 1)
		{
			length = (value[index + 1] & 0xFF);
		}
        else
        {
			// The length bytes start at index + 2, most significant first. With lengthOfLength 3
			// and bytes 82 01 00, the length is 256.
			for (int i = 0; i < lengthOfLength - 1; i++)
			{
				length += ((value[index + lengthOfLength - i] & 0xFF) << 8 * i);
			}
		}

		// A C-APDU needs at least CLA, INS, P1, P2 and one length byte. This matches ApduCommand,
		// which rejects anything shorter than 5 bytes.
		if (length < 5)
			throw new ProxyException("Invalid APDU length (should be > 4) = " + length);

		return length;
	}

	/**
	 * Build the expanded script from the list of apdu responses
	 * 
	 * @param responses
	 *            list of APDU responses
	 * @return expanded script as byte array
	 */
	static byte[] buildScript(List responses)
    {
		// The starting 4 covers tag 0x80, its length byte 0x02 and the two count bytes. Each
		// chained response then adds 1 tag byte, its length-field size and responseLength.
		// Responses that are not chained add nothing.
		int totalLength = 4;
		// Determine the total length of the next sent expanded script
		for(int i=0;i<responses.size();i++)
        {
			ApduResponse r = (ApduResponse)responses.get(i);
			if (r.isChained())
            {
				// 1 = tag
				int temp = totalLength + 1;
				// size of the length field
				temp += TlvLength.encodedLengthSize(r.responseLength);

				temp += r.responseLength;
				totalLength = temp;
			}
		}

		// The buffer holds the 0xAB tag byte, this length field and totalLength bytes of content.
		int tlvLength = TlvLength.encodedLengthSize(totalLength);

		// The script starts with
		// TAG AB + Length
		// TAG 80
		// 02 + count of responses
		byte[] expandedScriptBuffer = new byte[totalLength + tlvLength + 1];

		// Put the TAG AB + totalLength
		byte[] temp = TlvLength.encodeLength(totalLength);
		int index = 0;
		expandedScriptBuffer[index++] = (byte) 0xAB;
		System.arraycopy(temp, 0, expandedScriptBuffer, index, temp.length);
		index += temp.length;
		// Put 0x80
		expandedScriptBuffer[index++] = (byte) 0x80;

		expandedScriptBuffer[index++] = (byte) 2; // length

		long remaining = responses.size();

		// The response count is written as two bytes, most significant first: 300 becomes 0x01
		// 0x2C. Only counts up to 65535 are represented exactly.
		for (int i = 1; i >= 0; i--)
		{
			long mask = remaining >> (i << 3);
			byte b = (byte) mask;
			remaining -= mask << (i << 3);
			expandedScriptBuffer[index + 2 - i - 1] = b;
		}

		index += 2; // count of responses

		for (int i = 0; i < responses.size(); i++)
		{
			ApduResponse r = (ApduResponse) responses.get(i);

			int l = r.responseLength;
			if (r.isChained())
			{
				final byte[] data = r.getData();

				// Tag 23
				expandedScriptBuffer[index++] = (byte) 0x23;
				// Length
				temp = TlvLength.encodeLength(l);
				System.arraycopy(temp, 0, expandedScriptBuffer, index, temp.length);

				index += temp.length;

				// Putting Data
				System.arraycopy(data, 0, expandedScriptBuffer, index, l - 2);
				index += (l - 2);
				// Only the first l - 2 bytes are copied from data. The status word is then written
				// from sw1 and sw2.
				expandedScriptBuffer[index++] = r.sw1;
				expandedScriptBuffer[index++] = r.sw2;
			}
		}

		return expandedScriptBuffer;
	}
}
