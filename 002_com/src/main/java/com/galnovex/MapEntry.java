/*
 * Parses the text of a Linux memory-map file into one entry per mapping, so GalnoVex can find
 * regions by name. parseMaps reads the file line by line and keeps each line that parseLine
 * accepts. findByName returns the first entry whose name contains the search text, so callers sort
 * the list first when they need the lowest address.
 */
package com.galnovex;

import android.text.TextUtils;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

final class MapEntry {
    long start;		// inclusive
    long end;		// exclusive
    /**
     * Bit set built in parseLine from the permission letters of the line.
     */
    private int flags;		// 'r', 'w', 'x', 'p', 's'
    private long offset;
    private String path;	// device, "major:minor"
    private long inode;
    private String name;	// optional mapping name

    private MapEntry() {
        start = 0;
        end = start;
        flags = 0;
        offset = start;
        path = "--:--";
        inode = 0;
        name = "";
    }

    static MapEntry findByName(List<MapEntry> entryList, String name) {
        if (entryList != null) {
            for (MapEntry entry : entryList) {
                // Substring test, not equality; an empty search string matches the first entry.
                if (entry.name != null && entry.name.contains(name)) {
                    return entry;
                }
            }
        }
        return null;
    }

    /**
     * load memory map
     */
    static List<MapEntry> parseMaps(String path) {
        List<MapEntry> entries = new ArrayList<MapEntry>();
        File file = new File(path);
        BufferedReader reader = null;
        try {
            reader = new BufferedReader(new InputStreamReader(new FileInputStream(file)));
            String line;
            // A line that parseLine rejects is skipped and does not stop the loop.
            while ((line = reader.readLine()) != null) {
                MapEntry entry = parseLine(line);
                if (entry != null) {
                    entries.add(entry);
                }
            }
        } catch (Exception ex) {
            // keep the entries read so far
        } finally {
            if (reader != null) {
                try {
                    reader.close();
                } catch (Exception ex) {}
            }
        }

        return entries;
    }

    /**
     * parse line in memory map
     */
    private static MapEntry parseLine(String s) {
        MapEntry entry = null;
        if (TextUtils.isEmpty(s)) {
            return null;
        }
        // Seven groups: start and end, permission letters, offset, device, inode, and the rest of
        // the line as name. For example "7f00-7f10 rw-p 00000000 00:00 0 [heap]" gives start
        // 0x7f00, end 0x7f10, inode 0 and name "[heap]". At least one whitespace character must
        // follow the inode for a line to match.
        Pattern p = Pattern.compile("([0-9a-zA-Z]+)-([0-9a-zA-Z]+)\\s+([rwxps-]+)\\s+([0-9a-zA-Z]+)\\s+([^\\s]+)[\\s+]([^\\s]+)\\s+(.*)");
        Matcher m = p.matcher(s);
        if (m.matches() && m.groupCount() >= 7) {
            try {
                entry = new MapEntry();
                entry.start = parseHex(m.group(1));
                entry.end = parseHex(m.group(2));
                {
                    String flags = m.group(3);
                    // Letter order does not matter; each letter present sets its bit, and '-' sets
                    // none. For example "r-xp" gives 0x0001 | 0x0004 | 0x10000000 = 0x10000005.
                    int flagsInt = 0;
                    if (!TextUtils.isEmpty(flags)) {
                        if (flags.indexOf('r') >= 0) {
                            flagsInt |= 0x0001;
                        }

                        if (flags.indexOf('w') >= 0) {
                            flagsInt |= 0x0002;
                        }

                        if (flags.indexOf('x') >= 0) {
                            flagsInt |= 0x0004;
                        }

                        if (flags.indexOf('s') >= 0) {
                            flagsInt |= 0x20000000;
                        }

                        if (flags.indexOf('p') >= 0) {
                            flagsInt |= 0x10000000;
                        }
                    }
                    entry.flags = flagsInt;
                }
                entry.offset = parseHex(m.group(4));
                entry.path = m.group(5);
                // The inode is decimal, unlike the hex fields; a non-numeric value throws and the
                // whole line is dropped.
                entry.inode = Long.parseLong(m.group(6));
                entry.name = m.group(7);
            }

            catch (Exception ex) {
                entry = null;
            }
        } else {
            entry = null;
        }

        return entry;
    }

    /**
     * Address groups also accept letters beyond f, which make Long.parseLong throw. Values above
     * 7fffffffffffffff throw too, and either way parseLine drops the line.
     */
    private static long parseHex(String s) {
        if (TextUtils.isEmpty(s)) {
            throw new NumberFormatException("Please tell me how to convert EMPTY to a number?");
        }

        return Long.parseLong(s, 16);
    }
}
