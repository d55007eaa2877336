/*
 * Encodes bytes to, and decodes strings from, Base64 with '=' padding, using two lookup tables
 * built once in the static block. decode strips spaces, tabs and line breaks, then turns each four
 * characters into three bytes, handling the final group separately because only it may carry
 * padding. It returns null rather than throwing on malformed input. encode emits four characters
 * per three input bytes and pads the last group.
 */
package com.ali.user.mobile.util;

public final class Base64
{
	private static final byte[] decodeTable;
	private static final char[] encodeTable;

	static
	{
		// decodeTable maps each ASCII code to its 6-bit value or -1, and encodeTable is its
		// inverse: A to Z give 0 to 25, a to z give 26 to 51, digits give 52 to 61, then '+' and
		// '/' give 62 and 63.
		decodeTable = new byte[128];
		encodeTable = new char[64];
		for(int i = 0; i < 128; i++)
			decodeTable[i] = -1;
		for(int i = 65; i <= 90; i++)
			decodeTable[i] = (byte)(i - 65);
		for(int i = 97; i <= 122; i++)
			decodeTable[i] = (byte)((i - 97) + 26);
		for(int i = 48; i <= 57; i++)
			decodeTable[i] = (byte)((i - 48) + 52);
		decodeTable[43] = 62;
		decodeTable[47] = 63;
		for(int i = 0; i <= 25; i++)
			encodeTable[i] = (char)(65 + i);

		int j = 0;
		for(int i = 26; i <= 51; i++)
		{
			encodeTable[i] = (char)(97 + j);
			j++;
		}

		int k = 0;
		for(int i = 52; i <= 61; i++)
		{
			encodeTable[i] = (char)(48 + k);
			k++;
		}

		encodeTable[62] = 43;
		encodeTable[63] = 47;
	}

	private static boolean isPadding(char c)
	{
		return '=' == c;
	}

	private static boolean isValidChar(char c)
	{
		// Characters at or above 128 are rejected before indexing, so the 128-entry table is never
		// overrun, and '=' maps to -1 so it is not valid here.
		return c < '\200' && decodeTable[c] != -1;
	}

	public static byte[] decode(String s)
	{
		if (s == null)
		{
			return null;
		}
		char[] chars = s.toCharArray();
		int len = 0;
		if (chars != null)
		{
			int size = chars.length;
			int index = 0;
			for (int i = 0; i < size; i++)
			{
				boolean whitespace = chars[i] == ' ' || chars[i] == '\r' || chars[i] == '\n' || chars[i] == '\t';
				if (!whitespace)
				{
					chars[index++] = chars[i];
				}
			}
			len = index;
		}
		byte quadSize = 4;
		// After whitespace removal the length must be a multiple of four, so "TWF" returns null,
		// while an empty or all-whitespace string returns an empty array.
		if (len % quadSize != 0)
		{
			return null;
		}
		int quadCount = len / quadSize;
		if (quadCount == 0)
		{
			return new byte[0];
		}
		byte[] decoded = new byte[quadCount * 3];
		int pos = 0;
		int outIndex = 0;
		int quad;
		for (quad = 0; quad < quadCount - 1; quad++)
		{
			char c1 = chars[pos++];
			if (!isValidChar(c1))
				return null;
			char c2 = chars[pos++];
			if (!isValidChar(c2))
				return null;
			char c3 = chars[pos++];
			if (!isValidChar(c3))
				return null;
			char c4 = chars[pos++];
			if (!isValidChar(c4))
				return null;
			byte b1 = decodeTable[c1];
			byte b2 = decodeTable[c2];
			byte b3 = decodeTable[c3];
			byte b4 = decodeTable[c4];
			decoded[outIndex++] = (byte)(b1 << 2 | b2 >> 4);
			decoded[outIndex++] = (byte)((b2 & 0xf) << 4 | b3 >> 2 & 0xf);
			decoded[outIndex++] = (byte)(b3 << 6 | b4);
		}

		// last quadruple may carry padding
		char c1 = chars[pos++];
		if (!isValidChar(c1))
			return null;
		char c2 = chars[pos++];
		if (!isValidChar(c2))
			return null;
		byte b1 = decodeTable[c1];
		byte b2 = decodeTable[c2];
		// c3 and c4 are read without validation so the padding cases below can be told apart, and
		// '=' in any other position makes decode return null.
		char c3 = chars[pos];
		char c4 = chars[pos + 1];
		if (isValidChar(c3) && isValidChar(c4))
		{
			byte b3 = decodeTable[c3];
			byte b4 = decodeTable[c4];
			decoded[outIndex++] = (byte)(b1 << 2 | b2 >> 4);
			decoded[outIndex++] = (byte)((b2 & 0xf) << 4 | b3 >> 2 & 0xf);
			decoded[outIndex] = (byte)(b4 | b3 << 6);
			return decoded;
		}
		if (isPadding(c3) && isPadding(c4))
		{
			// Padding is accepted only when the unused low bits are zero. For "TQ==" the values
			// are 19 and 16, so 19<<2 | 16>>4 = 77 and 16 & 0xf is 0, yielding the single byte 77.
			if ((b2 & 0xf) != 0)
				return null;
			byte[] result = new byte[quad * 3 + 1];
			System.arraycopy(decoded, 0, result, 0, quad * 3);
			result[outIndex] = (byte)(b1 << 2 | b2 >> 4);
			return result;
		}
		if (isValidChar(c3) && isPadding(c4))
		{
			byte b3 = decodeTable[c3];
			if ((b3 & 3) != 0)
				return null;
			byte[] result = new byte[quad * 3 + 2];
			System.arraycopy(decoded, 0, result, 0, quad * 3);
			result[outIndex++] = (byte)(b1 << 2 | b2 >> 4);
			result[outIndex] = (byte)((b2 & 0xf) << 4 | b3 >> 2 & 0xf);
			return result;
		}

		return null;
	}

	public static String encode(byte[] data)
	{
		int dataIndex = 0;
		if(data == null)
			return null;
		int bitCount = data.length * 8;
		if(bitCount == 0)
			return "";
		int remainderBits = bitCount % 24;
		int tripletCount = bitCount / 24;
		char[] encoded = new char[remainderBits == 0 ? tripletCount * 4 : (tripletCount + 1) * 4];
		int triplet = 0;
		int outIndex = 0;
		while(triplet < tripletCount)
		{
			byte b1 = data[dataIndex++];
			byte b2 = data[dataIndex++];
			byte b3 = data[dataIndex++];
			byte low2 = (byte)(b2 & 15);
			byte low1 = (byte)(b1 & 3);
			// Java shifts bytes as signed ints, so for a negative byte the XOR clears the
			// sign-extended bits: 0xFF >> 2 is -1, and -1 ^ 192 cast to byte is 63.
			byte val1 = (b1 & 0xffffff80) == 0 ? (byte)(b1 >> 2) : (byte)(b1 >> 2 ^ 192);
			byte val2 = (b2 & 0xffffff80) == 0 ? (byte)(b2 >> 4) : (byte)(b2 >> 4 ^ 240);
			byte val3 = (b3 & 0xffffff80) == 0 ? (byte)(b3 >> 6) : (byte)(b3 >> 6 ^ 252);
			// For bytes 77, 97, 110 the indexes are 19, 6 | 1<<4 = 22, 1 | 1<<2 = 5 and 110 & 63 =
			// 46, giving "TWFu".
			encoded[outIndex++] = encodeTable[val1];
			encoded[outIndex++] = encodeTable[val2 | low1 << 4];
			encoded[outIndex++] = encodeTable[val3 | low2 << 2];
			encoded[outIndex++] = encodeTable[b3 & 63];
			triplet++;
		}
		// One leftover byte yields two characters plus "==", and two leftover bytes yield three
		// characters plus "=", filling the extra group the array was sized for.
		if(remainderBits == 8)
		{
			byte b1 = data[dataIndex];
			byte low1 = (byte)(b1 & 3);
			byte val1 = (b1 & 0xffffff80) == 0 ? (byte)(b1 >> 2) : (byte)(b1 >> 2 ^ 192);
			encoded[outIndex++] = encodeTable[val1];
			encoded[outIndex++] = encodeTable[low1 << 4];
			encoded[outIndex++] = '=';
			encoded[outIndex] = '=';
		}
		else if(remainderBits == 16)
		{
			byte b1 = data[dataIndex];
			byte b2 = data[dataIndex + 1];
			byte low2 = (byte)(b2 & 15);
			byte low1 = (byte)(b1 & 3);
			byte val1 = (b1 & 0xffffff80) == 0 ? (byte)(b1 >> 2) : (byte)(b1 >> 2 ^ 192);
			byte val2 = (b2 & 0xffffff80) == 0 ? (byte)(b2 >> 4) : (byte)(b2 >> 4 ^ 240);
			encoded[outIndex++] = encodeTable[val1];
			encoded[outIndex++] = encodeTable[val2 | low1 << 4];
			encoded[outIndex++] = encodeTable[low2 << 2];
			encoded[outIndex] = '=';
		}
		return new String(encoded);


	}
}
