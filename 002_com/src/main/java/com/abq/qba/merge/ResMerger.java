package com.abq.qba.merge;

import com.archive.entry.filter.EntryNameFilter;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;
import java.util.zip.ZipOutputStream;

/**
 * Writes one resource apk out of several whose resource tables share one package id, each with
 * its own range of type ids: every entry the filter accepts (the first apk holding a name wins),
 * and one resource table that joins them. The joined table holds the strings of all global pools
 * (styled ones first, as the pool format wants), one package with the type names by type id, the
 * key names of all tables, and every type spec and type chunk with its key and string references
 * moved to the joined pools.
 */
public class ResMerger {
    private static final String TABLE = "resources.arsc";

    private static final int RES_STRING_POOL_TYPE = 0x0001;
    private static final int RES_TABLE_TYPE = 0x0002;
    private static final int RES_TABLE_PACKAGE_TYPE = 0x0200;
    private static final int RES_TABLE_TYPE_TYPE = 0x0201;
    private static final int RES_TABLE_TYPE_SPEC_TYPE = 0x0202;
    private static final int UTF8_FLAG = 1 << 8;
    private static final int TYPE_STRING = 0x03;
    private static final int FLAG_COMPLEX = 0x0001;
    private static final int FLAG_COMPACT = 0x0008;
    private static final int TYPE_FLAG_SPARSE = 0x01;
    private static final int TYPE_FLAG_OFFSET16 = 0x02;
    private static final int NO_ENTRY = 0xFFFFFFFF;

    public static void merge(ZipOutputStream out, EntryNameFilter filter, ZipFile... apks) throws IOException {
        List tables = new ArrayList();
        for (ZipFile apk : apks) {
            ZipEntry entry = apk.getEntry(TABLE);
            if (entry != null) {
                tables.add(readAll(apk.getInputStream(entry)));
            }
        }
        Set written = new HashSet();
        if (!tables.isEmpty()) {
            byte[] table = tables.size() == 1 ? (byte[]) tables.get(0) : joinTables(tables);
            out.putNextEntry(new ZipEntry(TABLE));
            out.write(table);
            out.closeEntry();
            written.add(TABLE);
        }
        for (ZipFile apk : apks) {
            for (Enumeration entries = apk.entries(); entries.hasMoreElements(); ) {
                ZipEntry entry = (ZipEntry) entries.nextElement();
                String name = entry.getName();
                if (entry.isDirectory() || written.contains(name) || !filter.accept(name)) {
                    continue;
                }
                out.putNextEntry(new ZipEntry(name));
                out.write(readAll(apk.getInputStream(entry)));
                out.closeEntry();
                written.add(name);
            }
        }
        out.finish();
    }

    private static byte[] readAll(InputStream in) throws IOException {
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            return out.toByteArray();
        } finally {
            in.close();
        }
    }

    /**
     * A parsed string pool: the strings, and for the styled ones their spans (name index, first
     * char, last char, repeated).
     */
    private static final class Pool {
        final List strings = new ArrayList();
        final List styles = new ArrayList();
    }

    private static final class Table {
        Pool globals;
        int packageId;
        byte[] packageName;
        int typeIdOffset;
        Pool typeNames;
        Pool keys;
        final List chunks = new ArrayList();
    }

    private static byte[] joinTables(List raw) throws IOException {
        List tables = new ArrayList();
        for (int i = 0; i < raw.size(); i++) {
            tables.add(parseTable((byte[]) raw.get(i)));
        }
        // joined global pool: the styled strings of every table, then the plain ones
        Pool globals = new Pool();
        int[][] globalMaps = new int[tables.size()][];
        for (int pass = 0; pass < 2; pass++) {
            for (int t = 0; t < tables.size(); t++) {
                Pool pool = ((Table) tables.get(t)).globals;
                if (globalMaps[t] == null) {
                    globalMaps[t] = new int[pool.strings.size()];
                }
                for (int i = 0; i < pool.strings.size(); i++) {
                    boolean styled = i < pool.styles.size();
                    if (styled == (pass == 0)) {
                        globalMaps[t][i] = globals.strings.size();
                        globals.strings.add(pool.strings.get(i));
                        if (styled) {
                            globals.styles.add(pool.styles.get(i));
                        }
                    }
                }
            }
        }
        // span names point into the same pool
        for (int t = 0, s = 0; t < tables.size(); t++) {
            Pool pool = ((Table) tables.get(t)).globals;
            for (int i = 0; i < pool.styles.size(); i++, s++) {
                int[] spans = (int[]) globals.styles.get(s);
                for (int k = 0; k < spans.length; k += 3) {
                    spans[k] = globalMaps[t][spans[k]];
                }
            }
        }
        // type names by type id, keys one table after the other
        List typeNames = new ArrayList();
        Pool keys = new Pool();
        int[] keyOffsets = new int[tables.size()];
        Table first = (Table) tables.get(0);
        for (int t = 0; t < tables.size(); t++) {
            Table table = (Table) tables.get(t);
            if (table.packageId != first.packageId) {
                throw new IOException("package ids differ: " + first.packageId + " and " + table.packageId);
            }
            for (int i = 0; i < table.typeNames.strings.size(); i++) {
                int index = table.typeIdOffset + i;
                while (typeNames.size() <= index) {
                    typeNames.add("");
                }
                String name = (String) table.typeNames.strings.get(i);
                String existing = (String) typeNames.get(index);
                // an unused type id has an empty name or a placeholder such as "?1"
                if (isPlaceholder(name)) {
                    if (existing.length() == 0) {
                        typeNames.set(index, name);
                    }
                    continue;
                }
                if (!isPlaceholder(existing) && !existing.equals(name)) {
                    throw new IOException("type id " + (index + 1) + " is both " + existing + " and " + name);
                }
                typeNames.set(index, name);
            }
            keyOffsets[t] = keys.strings.size();
            keys.strings.addAll(table.keys.strings);
        }
        Pool typePool = new Pool();
        typePool.strings.addAll(typeNames);

        ByteArrayOutputStream body = new ByteArrayOutputStream();
        for (int t = 0; t < tables.size(); t++) {
            Table table = (Table) tables.get(t);
            for (int c = 0; c < table.chunks.size(); c++) {
                byte[] chunk = (byte[]) table.chunks.get(c);
                if (u16(chunk, 0) == RES_TABLE_TYPE_TYPE) {
                    moveReferences(chunk, keyOffsets[t], globalMaps[t]);
                }
                body.write(chunk);
            }
        }
        byte[] typeChunk = writePool(typePool);
        byte[] keyChunk = writePool(keys);
        byte[] bodyBytes = body.toByteArray();
        int packageHeaderSize = 288;
        ByteArrayOutputStream pkg = new ByteArrayOutputStream();
        writeU16(pkg, RES_TABLE_PACKAGE_TYPE);
        writeU16(pkg, packageHeaderSize);
        writeU32(pkg, packageHeaderSize + typeChunk.length + keyChunk.length + bodyBytes.length);
        writeU32(pkg, first.packageId);
        pkg.write(first.packageName);
        writeU32(pkg, packageHeaderSize);
        writeU32(pkg, typeNames.size());
        writeU32(pkg, packageHeaderSize + typeChunk.length);
        writeU32(pkg, keys.strings.size());
        writeU32(pkg, 0);
        pkg.write(typeChunk);
        pkg.write(keyChunk);
        pkg.write(bodyBytes);
        byte[] globalChunk = writePool(globals);
        byte[] pkgBytes = pkg.toByteArray();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        writeU16(out, RES_TABLE_TYPE);
        writeU16(out, 12);
        writeU32(out, 12 + globalChunk.length + pkgBytes.length);
        writeU32(out, 1);
        out.write(globalChunk);
        out.write(pkgBytes);
        return out.toByteArray();
    }

    private static boolean isPlaceholder(String typeName) {
        return typeName.length() == 0 || typeName.startsWith("?");
    }

    private static Table parseTable(byte[] b) throws IOException {
        if (u16(b, 0) != RES_TABLE_TYPE || u32(b, 8) != 1) {
            throw new IOException("not a resource table of one package");
        }
        Table table = new Table();
        int offset = u16(b, 2);
        while (offset + 8 <= b.length) {
            int type = u16(b, offset);
            int size = u32(b, offset + 4);
            if (size <= 0 || offset + size > b.length) {
                throw new IOException("bad chunk at " + offset);
            }
            if (type == RES_STRING_POOL_TYPE) {
                table.globals = readPool(b, offset);
            } else if (type == RES_TABLE_PACKAGE_TYPE) {
                int headerSize = u16(b, offset + 2);
                table.packageId = u32(b, offset + 8);
                table.packageName = new byte[256];
                System.arraycopy(b, offset + 12, table.packageName, 0, 256);
                table.typeNames = readPool(b, offset + u32(b, offset + 268));
                table.keys = readPool(b, offset + u32(b, offset + 276));
                table.typeIdOffset = headerSize >= 288 ? u32(b, offset + 284) : 0;
                int inner = offset + headerSize;
                int end = offset + size;
                while (inner + 8 <= end) {
                    int innerType = u16(b, inner);
                    int innerSize = u32(b, inner + 4);
                    if (innerSize <= 0 || inner + innerSize > end) {
                        throw new IOException("bad package chunk at " + inner);
                    }
                    if (innerType == RES_TABLE_TYPE_TYPE || innerType == RES_TABLE_TYPE_SPEC_TYPE) {
                        byte[] chunk = new byte[innerSize];
                        System.arraycopy(b, inner, chunk, 0, innerSize);
                        table.chunks.add(chunk);
                    }
                    inner += innerSize;
                }
            }
            offset += size;
        }
        if (table.globals == null || table.typeNames == null) {
            throw new IOException("resource table without string pools");
        }
        return table;
    }

    /**
     * Moves the key references of every entry, and the string values, to the joined pools.
     */
    private static void moveReferences(byte[] c, int keyOffset, int[] globalMap) throws IOException {
        int headerSize = u16(c, 2);
        int flags = c[9] & 0xFF;
        int entryCount = u32(c, 12);
        int entriesStart = u32(c, 16);
        for (int i = 0; i < entryCount; i++) {
            int entryOffset;
            if ((flags & TYPE_FLAG_SPARSE) != 0) {
                entryOffset = u16(c, headerSize + i * 4 + 2) * 4;
            } else if ((flags & TYPE_FLAG_OFFSET16) != 0) {
                int value = u16(c, headerSize + i * 2);
                if (value == 0xFFFF) {
                    continue;
                }
                entryOffset = value * 4;
            } else {
                entryOffset = u32(c, headerSize + i * 4);
                if (entryOffset == NO_ENTRY) {
                    continue;
                }
            }
            int e = entriesStart + entryOffset;
            int entryFlags = u16(c, e + 2);
            if ((entryFlags & FLAG_COMPACT) != 0) {
                int key = u16(c, e) + keyOffset;
                if (key > 0xFFFF) {
                    throw new IOException("compact key index out of range: " + key);
                }
                putU16(c, e, key);
                if (((entryFlags >> 8) & 0xFF) == TYPE_STRING) {
                    putU32(c, e + 4, globalMap[u32(c, e + 4)]);
                }
                continue;
            }
            putU32(c, e + 4, u32(c, e + 4) + keyOffset);
            int entrySize = u16(c, e);
            if ((entryFlags & FLAG_COMPLEX) != 0) {
                int count = u32(c, e + 12);
                int map = e + entrySize;
                for (int m = 0; m < count; m++, map += 12) {
                    moveValue(c, map + 4, globalMap);
                }
            } else {
                moveValue(c, e + entrySize, globalMap);
            }
        }
    }

    private static void moveValue(byte[] c, int value, int[] globalMap) {
        if ((c[value + 3] & 0xFF) == TYPE_STRING) {
            putU32(c, value + 4, globalMap[u32(c, value + 4)]);
        }
    }

    private static Pool readPool(byte[] b, int offset) throws IOException {
        if (u16(b, offset) != RES_STRING_POOL_TYPE) {
            throw new IOException("no string pool at " + offset);
        }
        int headerSize = u16(b, offset + 2);
        int stringCount = u32(b, offset + 8);
        int styleCount = u32(b, offset + 12);
        boolean utf8 = (u32(b, offset + 16) & UTF8_FLAG) != 0;
        int stringsStart = offset + u32(b, offset + 20);
        int stylesStart = offset + u32(b, offset + 24);
        Pool pool = new Pool();
        for (int i = 0; i < stringCount; i++) {
            int s = stringsStart + u32(b, offset + headerSize + i * 4);
            pool.strings.add(utf8 ? readUtf8(b, s) : readUtf16(b, s));
        }
        int styleIndex = offset + headerSize + stringCount * 4;
        for (int i = 0; i < styleCount; i++) {
            int s = stylesStart + u32(b, styleIndex + i * 4);
            List spans = new ArrayList();
            while (u32(b, s) != NO_ENTRY) {
                spans.add(Integer.valueOf(u32(b, s)));
                spans.add(Integer.valueOf(u32(b, s + 4)));
                spans.add(Integer.valueOf(u32(b, s + 8)));
                s += 12;
            }
            int[] array = new int[spans.size()];
            for (int k = 0; k < array.length; k++) {
                array[k] = ((Integer) spans.get(k)).intValue();
            }
            pool.styles.add(array);
        }
        return pool;
    }

    private static String readUtf8(byte[] b, int s) throws IOException {
        // UTF-16 length, then UTF-8 length, each one or two bytes
        s += (b[s] & 0x80) != 0 ? 2 : 1;
        int length = b[s] & 0xFF;
        if ((length & 0x80) != 0) {
            length = ((length & 0x7F) << 8) | (b[s + 1] & 0xFF);
            s += 2;
        } else {
            s += 1;
        }
        return new String(b, s, length, "UTF-8");
    }

    private static String readUtf16(byte[] b, int s) {
        int length = u16(b, s);
        if ((length & 0x8000) != 0) {
            length = ((length & 0x7FFF) << 16) | u16(b, s + 2);
            s += 4;
        } else {
            s += 2;
        }
        char[] chars = new char[length];
        for (int i = 0; i < length; i++) {
            chars[i] = (char) u16(b, s + i * 2);
        }
        return new String(chars);
    }

    /**
     * A UTF-16 string pool chunk.
     */
    private static byte[] writePool(Pool pool) throws IOException {
        ByteArrayOutputStream strings = new ByteArrayOutputStream();
        int[] stringOffsets = new int[pool.strings.size()];
        for (int i = 0; i < stringOffsets.length; i++) {
            stringOffsets[i] = strings.size();
            String s = (String) pool.strings.get(i);
            if (s.length() > 0x7FFF) {
                writeU16(strings, 0x8000 | (s.length() >> 16));
            }
            writeU16(strings, s.length() & (s.length() > 0x7FFF ? 0xFFFF : 0x7FFF));
            for (int k = 0; k < s.length(); k++) {
                writeU16(strings, s.charAt(k));
            }
            writeU16(strings, 0);
        }
        while (strings.size() % 4 != 0) {
            strings.write(0);
        }
        ByteArrayOutputStream styles = new ByteArrayOutputStream();
        int[] styleOffsets = new int[pool.styles.size()];
        for (int i = 0; i < styleOffsets.length; i++) {
            styleOffsets[i] = styles.size();
            int[] spans = (int[]) pool.styles.get(i);
            for (int k = 0; k < spans.length; k++) {
                writeU32(styles, spans[k]);
            }
            writeU32(styles, NO_ENTRY);
        }
        if (styleOffsets.length > 0) {
            writeU32(styles, NO_ENTRY);
            writeU32(styles, NO_ENTRY);
        }
        int headerSize = 28;
        int indexSize = (stringOffsets.length + styleOffsets.length) * 4;
        int stringsStart = headerSize + indexSize;
        int stylesStart = styleOffsets.length > 0 ? stringsStart + strings.size() : 0;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        writeU16(out, RES_STRING_POOL_TYPE);
        writeU16(out, headerSize);
        writeU32(out, stringsStart + strings.size() + styles.size());
        writeU32(out, stringOffsets.length);
        writeU32(out, styleOffsets.length);
        writeU32(out, 0);
        writeU32(out, stringsStart);
        writeU32(out, stylesStart);
        for (int offset : stringOffsets) {
            writeU32(out, offset);
        }
        for (int offset : styleOffsets) {
            writeU32(out, offset);
        }
        out.write(strings.toByteArray());
        out.write(styles.toByteArray());
        return out.toByteArray();
    }

    private static int u16(byte[] b, int o) {
        return (b[o] & 0xFF) | ((b[o + 1] & 0xFF) << 8);
    }

    private static int u32(byte[] b, int o) {
        return (b[o] & 0xFF) | ((b[o + 1] & 0xFF) << 8) | ((b[o + 2] & 0xFF) << 16) | ((b[o + 3] & 0xFF) << 24);
    }

    private static void putU16(byte[] b, int o, int v) {
        b[o] = (byte) v;
        b[o + 1] = (byte) (v >> 8);
    }

    private static void putU32(byte[] b, int o, int v) {
        b[o] = (byte) v;
        b[o + 1] = (byte) (v >> 8);
        b[o + 2] = (byte) (v >> 16);
        b[o + 3] = (byte) (v >> 24);
    }

    private static void writeU16(ByteArrayOutputStream out, int v) {
        out.write(v & 0xFF);
        out.write((v >> 8) & 0xFF);
    }

    private static void writeU32(ByteArrayOutputStream out, int v) {
        writeU16(out, v & 0xFFFF);
        writeU16(out, (v >>> 16) & 0xFFFF);
    }
}
