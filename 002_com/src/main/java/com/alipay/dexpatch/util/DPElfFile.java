package com.alipay.dexpatch.util;

import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;

/**
 * An ELF file (the form of an optimized oat file), opened and checked: its identification, its
 * header and the section header table must fit the file.
 */
public class DPElfFile implements Closeable {
    public static final int FILE_TYPE_OTHERS = 0;
    public static final int FILE_TYPE_ELF = 1;
    public static final int FILE_TYPE_ODEX = 2;

    private final RandomAccessFile file;
    public final boolean is64Bit;
    public final boolean bigEndian;
    public final long sectionHeaderOffset;
    public final int sectionHeaderSize;
    public final int sectionHeaderCount;

    /**
     * FILE_TYPE_ELF for "\177ELF", FILE_TYPE_ODEX for "dey\n", FILE_TYPE_OTHERS for anything else;
     * throws when four bytes can't be read.
     */
    public static int getFileTypeByMagic(File file) throws IOException {
        InputStream in = new FileInputStream(file);
        try {
            byte[] magic = new byte[4];
            int read = 0;
            while (read < 4) {
                int n = in.read(magic, read, 4 - read);
                if (n < 0) {
                    throw new IOException("file too short: " + file);
                }
                read += n;
            }
            if (magic[0] == 0x7F && magic[1] == 'E' && magic[2] == 'L' && magic[3] == 'F') {
                return FILE_TYPE_ELF;
            }
            if (magic[0] == 'd' && magic[1] == 'e' && magic[2] == 'y' && magic[3] == '\n') {
                return FILE_TYPE_ODEX;
            }
            return FILE_TYPE_OTHERS;
        } finally {
            in.close();
        }
    }

    public DPElfFile(File elfFile) throws IOException {
        file = new RandomAccessFile(elfFile, "r");
        boolean ok = false;
        try {
            byte[] ident = new byte[16];
            file.readFully(ident);
            if (ident[0] != 0x7F || ident[1] != 'E' || ident[2] != 'L' || ident[3] != 'F') {
                throw new IOException("bad ELF magic: " + elfFile);
            }
            if (ident[4] != 1 && ident[4] != 2) {
                throw new IOException("bad ELF class " + ident[4] + ": " + elfFile);
            }
            if (ident[5] != 1 && ident[5] != 2) {
                throw new IOException("bad ELF data encoding " + ident[5] + ": " + elfFile);
            }
            is64Bit = ident[4] == 2;
            bigEndian = ident[5] == 2;
            // e_shoff sits after e_type, e_machine, e_version, e_entry and e_phoff
            file.seek(is64Bit ? 0x28 : 0x20);
            sectionHeaderOffset = is64Bit ? readLong() : (readInt() & 0xFFFFFFFFL);
            file.seek(is64Bit ? 0x3A : 0x2E);
            sectionHeaderSize = readShort();
            sectionHeaderCount = readShort();
            long end = sectionHeaderOffset + (long) sectionHeaderSize * sectionHeaderCount;
            if (sectionHeaderOffset < 0 || end > file.length()) {
                throw new IOException("section headers out of the file: " + elfFile);
            }
            ok = true;
        } finally {
            if (!ok) {
                file.close();
            }
        }
    }

    private int readShort() throws IOException {
        int a = file.read();
        int b = file.read();
        if ((a | b) < 0) {
            throw new IOException("truncated ELF header");
        }
        return bigEndian ? (a << 8) | b : (b << 8) | a;
    }

    private int readInt() throws IOException {
        int lo = readShort();
        int hi = readShort();
        return bigEndian ? (lo << 16) | hi : (hi << 16) | lo;
    }

    private long readLong() throws IOException {
        long lo = readInt() & 0xFFFFFFFFL;
        long hi = readInt() & 0xFFFFFFFFL;
        return bigEndian ? (lo << 32) | hi : (hi << 32) | lo;
    }

    @Override
    public void close() throws IOException {
        file.close();
    }
}
