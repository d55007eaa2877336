/*
 * Standard Base64 with '+', '/' and '=' padding, built on two static lookup tables. decode drops
 * spaces, tabs and line breaks, then needs a multiple of four characters. It decodes all but the
 * last group directly and sizes the result from the padding of the last group. Malformed input
 * gives null instead of an exception. encode emits four characters per three bytes and pads a one-
 * or two-byte tail.
 */
package com.alipay.android.app.template;

public final class Base64
{

	private static final char[] ENCODE_TABLE;
	private static final byte[] DECODE_TABLE;

	public Base64()
	{}

	private static boolean isPadding(char c)
	{
		return c == '=';
	}

	private static boolean isValidBase64Char(char c)
	{
		// Checking c below 128 first keeps the DECODE_TABLE lookup in range; '=' maps to -1, so it
		// counts as invalid here.
		return c < '\200' && DECODE_TABLE[c] != -1;
	}

	public static byte[] decode(String encodedStr)
	{
		if (encodedStr == null)
			return null;
		char char_array[] = encodedStr.toCharArray();
		if (char_array == null)
			return new byte[0];
		int idx = 0;
		int size = char_array.length;
		// Compacts the array in place, so idx ends as the count of kept characters.
		for (int i = 0; i < size; i++)
		{
			char c = char_array[i];
			boolean isWhitespace = c == ' ' || c == '\r' || c == '\n' || c == '\t';
			if (!isWhitespace)
				char_array[idx++] = char_array[i];
		}

		// e.g. "TWE=" keeps 4 characters and makes one group; "TWE" gives null.
		if (idx % 4 != 0)
			return null;
		int groups = idx / 4;
		if (groups == 0)
			return new byte[0];
		// Sized for full groups; the padded cases below copy into a shorter array.
		byte value[] = new byte[groups * 3];
		int i = 0;
		int o = 0;
		for (int j = 0; j < groups - 1; j++)
		{
			if (!isValidBase64Char(char_array[i]) || !isValidBase64Char(char_array[i + 1])
					|| !isValidBase64Char(char_array[i + 2]) || !isValidBase64Char(char_array[i + 3]))
				return null;
			byte o0 = DECODE_TABLE[char_array[i++]];
			byte o1 = DECODE_TABLE[char_array[i++]];
			byte o2 = DECODE_TABLE[char_array[i++]];
			byte o3 = DECODE_TABLE[char_array[i++]];
			// e.g. "TWFu" is 19, 22, 5, 46: 19<<2|22>>4 = 77, (22&15)<<4|5>>2 = 97, 5<<6|46
			// truncated to a byte = 110, giving "Man".
			value[o++] = (byte) (o0 << 2 | o1 >> 4);
			value[o++] = (byte) ((o1 & 15) << 4 | 15 & o2 >> 2);
			value[o++] = (byte) (o2 << 6 | o3);
		}

		if (!isValidBase64Char(char_array[i]) || !isValidBase64Char(char_array[i + 1]))
			return null;
		byte o0 = DECODE_TABLE[char_array[i++]];
		byte o1 = DECODE_TABLE[char_array[i++]];
		if (!isValidBase64Char(char_array[i]) || !isValidBase64Char(char_array[i + 1]))
		{
			// Two pads leave one byte; e.g. "TQ==" gives 19<<2|16>>4 = 77.
			if (isPadding(char_array[i]) && isPadding(char_array[i + 1]))
			{
				// The low 4 bits of o1 would be lost, so a non-zero value there is rejected.
				if ((o1 & 15) != 0)
					return null;
				byte real_value[] = new byte[1 + (groups - 1) * 3];
				System.arraycopy(value, 0, real_value, 0, (groups - 1) * 3);
				real_value[o++] = (byte) (o0 << 2 | o1 >> 4);
				return real_value;
			}
			if (!isPadding(char_array[i]) && isPadding(char_array[i + 1]))
			{
				byte o2 = DECODE_TABLE[char_array[i++]];
				// The low 2 bits of o2 would be lost, so a non-zero value is rejected; e.g. "TWE="
				// gives 77 and 97.
				if ((o2 & 3) != 0)
					return null;
				byte real_value[] = new byte[2 + (groups - 1) * 3];
				System.arraycopy(value, 0, real_value, 0, (groups - 1) * 3);
				real_value[o++] = (byte) (o0 << 2 | o1 >> 4);
				real_value[o++] = (byte) ((o1 & 15) << 4 | 15 & o2 >> 2);
				return real_value;
			} else
			{
				// Any other mix, such as a pad followed by a data character or an invalid
				// character, gives null.
				return null;
			}
		}
		byte o2 = DECODE_TABLE[char_array[i++]];
		byte o3 = DECODE_TABLE[char_array[i++]];
		value[o++] = (byte) (o0 << 2 | o1 >> 4);
		value[o++] = (byte) ((o1 & 15) << 4 | 15 & o2 >> 2);
		value[o++] = (byte) (o3 | o2 << 6);
		return value;
	}

	public static String encode(byte binaryData[])
	{
		if (binaryData == null)
			return null;
		int lengthDataBits = binaryData.length * 8;
		if (lengthDataBits == 0)
			return "";
		// e.g. 4 bytes are 32 bits: one full triplet plus 8 bits left, so 2 quartets and 8
		// characters.
		int fewerThan24bits = lengthDataBits % 24;
		int numberTriplets = lengthDataBits / 24;
		int numberQuartet = fewerThan24bits == 0 ? numberTriplets : numberTriplets + 1;
		char encodedData[] = new char[numberQuartet * 4];
		int encodedIndex = 0;
		int dataIndex = 0;
		for (int i = 0; i < numberTriplets; i++)
		{
			byte octet1 = binaryData[dataIndex++];
			byte octet2 = binaryData[dataIndex++];
			byte octet3 = binaryData[dataIndex++];
			byte val1 = (byte) (octet2 & 15);
			byte val2 = (byte) (octet1 & 3);
			byte val3;
			// Shifting a negative byte sign-extends it; the XOR clears the two copied sign bits.
			// e.g. 0xFF gives -1>>2 = -1, then the XOR and the byte cast give 63.
			if ((octet1 & -128) == 0)
				val3 = (byte) (octet1 >> 2);
			else
				val3 = (byte) ((octet1 >> 2) ^ 192);
			byte val4;
			if ((octet2 & -128) == 0)
				val4 = (byte) (octet2 >> 4);
			else
				val4 = (byte) ((octet2 >> 4) ^ 240);
			byte val5;
			if ((octet3 & -128) == 0)
				val5 = (byte) (octet3 >> 6);
			else
				val5 = (byte) ((octet3 >> 6) ^ 252);
			encodedData[encodedIndex++] = ENCODE_TABLE[val3];
			// Second character: the low 2 bits of octet1 above the top 4 bits of octet2.
			encodedData[encodedIndex++] = ENCODE_TABLE[val4 | val2 << 4];
			// Third character: the low 4 bits of octet2 above the top 2 bits of octet3.
			encodedData[encodedIndex++] = ENCODE_TABLE[val5 | val1 << 2];
			encodedData[encodedIndex++] = ENCODE_TABLE[octet3 & 0x3f];
		}

		// One leftover byte gives two characters and two pads; e.g. 77 gives 19 ('T'), then 1<<4 =
		// 16 ('Q'), so "TQ==".
		if (fewerThan24bits == 8)
		{
			byte octet1 = binaryData[dataIndex];
			byte val5 = (byte) (octet1 & 3);
			byte val6;
			if ((octet1 & -128) == 0)
				val6 = (byte) (octet1 >> 2);
			else
				val6 = (byte) ((octet1 >> 2) ^ 192);
			encodedData[encodedIndex++] = ENCODE_TABLE[val6];
			encodedData[encodedIndex++] = ENCODE_TABLE[val5 << 4];
			encodedData[encodedIndex++] = '=';
			encodedData[encodedIndex++] = '=';
		} else if (fewerThan24bits == 16)
		{
			// Two leftover bytes give three characters and one pad; e.g. 77, 97 gives "TWE=".
			byte octet1 = binaryData[dataIndex];
			byte octet2 = binaryData[dataIndex + 1];
			byte val1 = (byte) (octet2 & 15);
			byte val2 = (byte) (octet1 & 3);
			byte val3;
			if ((octet1 & -128) == 0)
				val3 = (byte) (octet1 >> 2);
			else
				val3 = (byte) ((octet1 >> 2) ^ 192);
			byte val4;
			if ((octet2 & -128) == 0)
				val4 = (byte) (octet2 >> 4);
			else
				val4 = (byte) ((octet2 >> 4) ^ 240);
			encodedData[encodedIndex++] = ENCODE_TABLE[val3];
			encodedData[encodedIndex++] = ENCODE_TABLE[val4 | val2 << 4];
			encodedData[encodedIndex++] = ENCODE_TABLE[val1 << 2];
			encodedData[encodedIndex++] = '=';
		}
		return new String(encodedData);
	}

	/**
	 * Fills both tables with the same alphabet: 'A'-'Z' is 0-25, 'a'-'z' is 26-51, '0'-'9' is
	 * 52-61, '+' is 62 and '/' is 63. Every other ASCII code decodes to -1.
	 */
	static
	{
		DECODE_TABLE = new byte[128];
		ENCODE_TABLE = new char[64];
		for (int i = 0; i < 128; i++)
			DECODE_TABLE[i] = -1;

		for (int i = 90; i >= 65; i--)
			DECODE_TABLE[i] = (byte) (i - 65);

		for (int i = 122; i >= 97; i--)
			DECODE_TABLE[i] = (byte) ((i - 97) + 26);

		for (int i = 57; i >= 48; i--)
			DECODE_TABLE[i] = (byte) ((i - 48) + 52);

		DECODE_TABLE[43] = 62;
		DECODE_TABLE[47] = 63;
		int o = 0;
		for (int j = 65; j <= 90; j++)
			ENCODE_TABLE[o++] = (char) j;

		for (int j = 97; j <= 122; j++)
			ENCODE_TABLE[o++] = (char) j;

		for (int j = 48; j <= 57; j++)
			ENCODE_TABLE[o++] = (char) j;

		ENCODE_TABLE[o++] = '+';
		ENCODE_TABLE[o++] = '/';
	}
}
