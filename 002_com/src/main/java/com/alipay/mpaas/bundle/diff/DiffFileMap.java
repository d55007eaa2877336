/*
 * Parses a text file of "new => old" lines into a map from new entry name to old entry name. The
 * map stays null when the file does not exist, and stays empty when the file cannot be read.
 */
package com.alipay.mpaas.bundle.diff;

import com.alipay.mobile.quinox.log.Log;
import com.alipay.mobile.quinox.utils.StreamUtil;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Reads the diff_file_map.ini of a patch, which maps new entry names to old entry names,
 * one "new => old" pair per line.
 */
public final class DiffFileMap {

    /**
     * Group 1 is greedy, so "a => b => c" maps "a => b" to "c". Each \s matches exactly one
     * whitespace character on either side of the arrow.
     */
    protected final static Pattern pattern = Pattern.compile("(.*)\\s=>\\s(.*)");
    public Map map;

    public DiffFileMap(File diffMapFile){
        if(diffMapFile.exists()){
            this.map = new HashMap();
            this.load(diffMapFile);
        }
    }

    private void load(File file) {
        String data = null;

        try {
            data = new String(StreamUtil.streamToBytes(new FileInputStream(file)));
        } catch (IOException e) {
            data = null;
        }

        if (data != null) {
            // split drops trailing empty strings, so a final newline adds nothing. An empty line
            // in the middle fails the match and is only logged.
            String[] entries = data.split("\n");
            Matcher m = null;

            for (String entry : entries) {
                m = pattern.matcher(entry);
                if (m.matches() && m.groupCount() == 2) {
                    String pair1 = m.group(1);
                    String pair2 = m.group(2);
                    this.map.put(pair1, pair2);
                } else {
                    Log.e("ZipPatch", "map regex error in : " + entry);
                }
            }
        }

    }

}
