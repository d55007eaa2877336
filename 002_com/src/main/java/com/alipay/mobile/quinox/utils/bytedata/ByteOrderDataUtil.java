package com.alipay.mobile.quinox.utils.bytedata;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.EOFException;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Reads and writes ints, strings and string arrays or lists on buffered streams, in two layouts.
 * The first has one-byte prefixes: a string is its UTF-8 length (1 to 255) and bytes, and an
 * array its count (1 to 255) and strings; 0 stands for null. The second ("2") has big-endian int
 * prefixes, with -1 for null, for longer strings and arrays. Ints are big-endian.
 */
public class ByteOrderDataUtil {
    private static final String UTF8 = "utf-8";

    public static int readInt(BufferedInputStream in) throws IOException {
        int b1 = in.read();
        int b2 = in.read();
        int b3 = in.read();
        int b4 = in.read();
        if ((b1 | b2 | b3 | b4) < 0) {
            throw new EOFException();
        }
        return (b1 << 24) | (b2 << 16) | (b3 << 8) | b4;
    }

    private static void writeInt(BufferedOutputStream out, int value) throws IOException {
        out.write((value >>> 24) & 0xff);
        out.write((value >>> 16) & 0xff);
        out.write((value >>> 8) & 0xff);
        out.write(value & 0xff);
    }

    private static byte[] readFully(BufferedInputStream in, int length) throws IOException {
        byte[] bytes = new byte[length];
        int off = 0;
        while (off < length) {
            int read = in.read(bytes, off, length - off);
            if (read < 0) {
                throw new EOFException();
            }
            off += read;
        }
        return bytes;
    }

    /**
     * An empty string and null both read back as null.
     */
    public static String readString(BufferedInputStream in) throws IOException {
        int length = in.read();
        if (length < 0) {
            throw new EOFException();
        }
        if (length == 0) {
            return null;
        }
        return new String(readFully(in, length), UTF8);
    }

    public static void writeString(BufferedOutputStream out, String value) throws IOException {
        if (value == null || value.length() == 0) {
            out.write(0);
            return;
        }
        byte[] bytes = value.getBytes(UTF8);
        if (bytes.length > 255) {
            throw new IOException("string longer than 255 bytes: " + bytes.length);
        }
        out.write(bytes.length);
        out.write(bytes);
    }

    /**
     * A count of 0 reads as null, not as an empty array.
     */
    public static String[] readStringArray(BufferedInputStream in) throws IOException {
        int size = in.read();
        if (size < 0) {
            throw new EOFException();
        }
        if (size == 0) {
            return null;
        }
        String[] result = new String[size];
        for (int i = 0; i < size; i++) {
            result[i] = readString(in);
        }
        return result;
    }

    public static List<String> readStringList(BufferedInputStream in) throws IOException {
        String[] array = readStringArray(in);
        return array == null ? null : new ArrayList<String>(Arrays.asList(array));
    }

    public static void writeStringList(BufferedOutputStream out, List<String> list) throws IOException {
        if (list == null || list.isEmpty()) {
            out.write(0);
            return;
        }
        if (list.size() > 255) {
            throw new IOException("list longer than 255: " + list.size());
        }
        out.write(list.size());
        for (String value : list) {
            writeString(out, value);
        }
    }

    private static String readString2(BufferedInputStream in) throws IOException {
        int length = readInt(in);
        if (length < 0) {
            return null;
        }
        return new String(readFully(in, length), UTF8);
    }

    private static void writeString2(BufferedOutputStream out, String value) throws IOException {
        if (value == null) {
            writeInt(out, -1);
            return;
        }
        byte[] bytes = value.getBytes(UTF8);
        writeInt(out, bytes.length);
        out.write(bytes);
    }

    public static String[] readStringArray2(BufferedInputStream in) throws IOException {
        int size = readInt(in);
        if (size < 0) {
            return null;
        }
        String[] result = new String[size];
        for (int i = 0; i < size; i++) {
            result[i] = readString2(in);
        }
        return result;
    }

    public static void writeStringArray2(BufferedOutputStream out, String[] array) throws IOException {
        if (array == null) {
            writeInt(out, -1);
            return;
        }
        writeInt(out, array.length);
        for (String value : array) {
            writeString2(out, value);
        }
    }

    public static List<String> readStringList2(BufferedInputStream in) throws IOException {
        String[] array = readStringArray2(in);
        return array == null ? null : new ArrayList<String>(Arrays.asList(array));
    }
}
