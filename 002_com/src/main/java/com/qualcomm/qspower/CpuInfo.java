package com.qualcomm.qspower;

import java.io.BufferedReader;
import java.io.Closeable;
import java.io.File;
import java.io.FileFilter;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.Scanner;

public class CpuInfo {

    private static final FileFilter cpuDirFilter = new CpuDirFilter();
    /**
     * Once every source has failed, the -1 is cached, so later calls return null at once and never
     * retry.
     */
    static int cachedCpuCount = -100;   // default, pre-initialization value
                                        // -1 will be value set if this method fails

    public static int[] getCpuFrequencies() {
        int[] frequencies;
        int coreCount;

        coreCount = getCpuCount();

        // Callers get null instead of an array, and joinValues and countCpuStates both accept
        // null.
        if (coreCount < 0) {
            return null;
        }

        frequencies = new int[coreCount];
        for (int i = 0; i < coreCount; i++) {
            final String fileName = "/sys/devices/system/cpu/cpu" + i + "/cpufreq/scaling_cur_freq";
            // Each entry is the file's integer, or -1 when the file is missing or does not hold a
            // plain integer.
            frequencies[i] = readIntFile(fileName);
        }

        return frequencies;
    }

    public static int[] getOnlineCpuStates() {
        int[] states;
        int coreCount;

        coreCount = getCpuCount();

        if (coreCount < 0) {
            return null;
        }

        states = new int[coreCount];
        for (int i = 0; i < coreCount; i++) {
            final String fileName = "/sys/devices/system/cpu/cpu" + i + "/online";
            states[i] = readIntFile(fileName);  // 0 for offline, > 0 for online, -1 if unreadable
        }

        return states;
    }

    private static int getCpuCount() {
        if (cachedCpuCount == -1) {
            return cachedCpuCount;
        }

        // Only a count still at -100 is computed. The sources are tried in order: possible, then
        // present, then the directory count.
        if (cachedCpuCount == -100) {
            synchronized (CpuInfo.class) {
                int count;
                try {
                    count = parseCpuRange("/sys/devices/system/cpu/possible");

                    if (count == -1) {
                        count = parseCpuRange("/sys/devices/system/cpu/present");
                    }

                    if (count == -1) {
                        // Here the count is the number of entries accepted by cpuDirFilter. A null
                        // from listFiles, or any exception from the range parsing, ends in the
                        // catch and caches -1.
                        count = new File("/sys/devices/system/cpu/").listFiles(cpuDirFilter).length;
                    }
                } catch (Throwable e) {
                    count = -1;
                }
                cachedCpuCount = count;
            }
        }

        return cachedCpuCount;
    }

    private static int readIntFile(String filePath) {
        FileInputStream fstream = null;
        String stream;
        Integer val;

        try {
            fstream = new FileInputStream(filePath);
            StringBuilder builder = new StringBuilder();
            Scanner scanner = new Scanner(fstream);

            while (scanner.hasNextLine()) {
                // Lines are joined with no separator, so "12" and "34" on two lines parse as 1234.
                builder.append(scanner.nextLine());
            }
            
            stream = builder.toString();
            val = Integer.parseInt(stream);
            return val;

        } catch (Exception e) {
            return -1;

        } finally {
            closeQuietly(fstream);
        }
    }

    /** Parses a CPU range file e.g. "0-10"
     *
     *  @param path file path of file containing range.
     *  @return number of cores in range e.g. if "0-10" return 11
     */
    private static int parseCpuRange(String path) {
        int cpuCount = -1;
        InputStream is = null;
        BufferedReader br;

        try {
            is = new FileInputStream(path);
            br = new BufferedReader(new InputStreamReader(is));
            String line = br.readLine();

            // Only a range starting at 0 is accepted. A lone "0" or a list like "0-3,5" leaves -1,
            // so the next source is tried.
            if (line != null && line.matches("0-[\\d]+$")) {
                // For "0-7" this takes "7" and gives 8 cores. A number too large for int throws
                // NumberFormatException, which is not caught here but is caught in getCpuCount.
                int start = Integer.valueOf(line.substring(2)).intValue();
                cpuCount = start + 1;
            }
        } catch (IOException ioe) {
            // Keep with default -1
        } finally {
            closeQuietly(is);
        }

        return cpuCount;
    }

    /** closes resources (files, etc.)
     *  and keeps the IO exception non-impactful to calling threads.
     */
    private static void closeQuietly(Closeable closeable) {
        try {
            if (closeable != null) {
                closeable.close();
            }
        } catch (IOException e) {
            // isn't an issue, move along
        }
    }

    /** string utility to build a "|" separated list of integer values
     *
     * @param values       arrays of integers
     *
     * @return joined string, empty if values is null
     */
    public static String joinValues(int[] values) {
        StringBuilder sbuilder = null;

        if (values == null) {
            return "";
        }

        int cnt = values.length;
        sbuilder = new StringBuilder();

        for (int i = 0; i < cnt; i++) {
            sbuilder.append(values[i]);

            // No separator follows the last value, so {1,0,-1} becomes "1|0|-1". An empty array
            // gives an empty result.
            if (i != cnt-1) {
                sbuilder.append("|");
            }
        }

        return sbuilder.toString();
    }

    /** utility to count the sum of positive integer values
     *
     * @param values       arrays of integers
     *
     * @return sum of all values greater than zero, -1 if values is null
     */
    public static int sumPositive(int[] values) {
        if (values == null) {
            return -1;
        }

        int sum = 0;

        for (int val : values) {
            // The -1 entries for unreadable files are skipped, and an empty array sums to 0.
            if (val > 0) {
                sum += val;
            }
        }

        return sum;
    }

    /** a utility to count number of online, offline, disbaled cores.
     *
     * @param values   Integer array of states of the CPUs
     *
     * @return an integer array containing 3 integer counts:
     *      number of online CPUs (value > 0)
     *      number of offline CPUs (value == 0)
     *      number of disabled CPUS (value < 0)
     */
    public static int[] countCpuStates(int[] values) {
        int[] cpuStates;
        int online = 0;
        int offline = 0;
        int disabled = 0;

        if (values == null) {
            return null;
        }

        cpuStates = new int[3];

        for (int i : values) {
            if (i > 0) {
                online++;
            } else if (i == 0) {
                offline++;
            } else {
                // A -1 from an unreadable file is counted here as disabled.
                disabled++;
            }
        }

        cpuStates[0] = online;
        cpuStates[1] = offline;
        cpuStates[2] = disabled;

        return cpuStates;
    }
}
