package com.abq.qba.merge;

import com.archive.entry.filter.EntryNameFilter;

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
 * Writes one resource apk out of several: every entry the filter accepts, the first apk holding
 * a name winning, and the resource table. Joining the tables of several apks into one is not
 * done here: that case fails with an IOException, and the caller keeps the apks apart.
 */
public class ResMerger {
    private static final String TABLE = "resources.arsc";

    public static void merge(ZipOutputStream out, EntryNameFilter filter, ZipFile... apks) throws IOException {
        List tables = new ArrayList();
        for (ZipFile apk : apks) {
            if (apk.getEntry(TABLE) != null) {
                tables.add(apk);
            }
        }
        if (tables.size() > 1) {
            throw new IOException("can't join the resource tables of " + tables.size() + " apks");
        }
        Set written = new HashSet();
        if (!tables.isEmpty()) {
            ZipFile apk = (ZipFile) tables.get(0);
            copy(out, apk, apk.getEntry(TABLE));
            written.add(TABLE);
        }
        for (ZipFile apk : apks) {
            for (Enumeration entries = apk.entries(); entries.hasMoreElements(); ) {
                ZipEntry entry = (ZipEntry) entries.nextElement();
                String name = entry.getName();
                if (entry.isDirectory() || written.contains(name) || !filter.accept(name)) {
                    continue;
                }
                copy(out, apk, entry);
                written.add(name);
            }
        }
        out.finish();
    }

    private static void copy(ZipOutputStream out, ZipFile apk, ZipEntry entry) throws IOException {
        out.putNextEntry(new ZipEntry(entry.getName()));
        InputStream in = apk.getInputStream(entry);
        try {
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
        } finally {
            in.close();
        }
        out.closeEntry();
    }
}
