package com.alipay.mobile.quinox.utils.ini;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Reads an ini file (UTF-8): "[section]" lines open a section, "key=value" lines fill it, and
 * blank lines and lines starting with ';' or '#' are skipped. Keys and values are trimmed; pairs
 * before the first section are dropped. The stream is read whole by the constructor and not closed.
 */
public class IniReader {
    private final Map<String, Map<String, String>> mSections = new LinkedHashMap<String, Map<String, String>>();

    public IniReader(InputStream inputStream) throws IOException {
        BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream, "UTF-8"));
        Map<String, String> current = null;
        String line;
        while ((line = reader.readLine()) != null) {
            line = line.trim();
            if (line.length() == 0 || line.startsWith(";") || line.startsWith("#")) {
                continue;
            }
            if (line.startsWith("[") && line.endsWith("]")) {
                String section = line.substring(1, line.length() - 1).trim();
                current = mSections.get(section);
                if (current == null) {
                    current = new LinkedHashMap<String, String>();
                    mSections.put(section, current);
                }
                continue;
            }
            int index = line.indexOf('=');
            if (current != null && index > 0) {
                current.put(line.substring(0, index).trim(), line.substring(index + 1).trim());
            }
        }
    }

    /**
     * Each section by name, with its key/value pairs in file order.
     */
    public Map<String, Map<String, String>> getSections() {
        return mSections;
    }
}
