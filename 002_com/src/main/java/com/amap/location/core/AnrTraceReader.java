/*
 * Reads the system ANR trace file and, when a configured package appears in a process's
 * main-thread stack, returns the surrounding lines for reporting. collect reads the tail of the
 * file line by line, jumps to each "main" thread header and stores main-thread lines in a ten-slot
 * ring. After a match it reads six more lines, then buildBufferedText joins the ring oldest first.
 * shouldRunOnce limits the work to once per process and to a pending flag kept in PrefStore.
 */
package com.amap.location.core;

import android.content.Context;
import android.os.Looper;

import java.io.EOFException;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.List;

/**
 * anr信息读取
 */
public final class AnrTraceReader extends CollectorBase {
    /**
     * Ring of the last ten stored lines, where lineIndex is the next slot to write. collect does
     * not reset this state or found and stuckCount, which stay on the instance.
     */
    private String[] lines = new String[10];
    private int lineIndex = 0;
    private boolean found = false;
    private int stuckCount = 0;

    /**
     * Static, so shouldRunOnce can pass at most once per process across all instances.
     */
    private static boolean firstRun = true;

    protected AnrTraceReader(int i) {
        super(i);
    }

    private String buildBufferedText() {
        StringBuilder stringBuilder = new StringBuilder();
        try {
            int i = lineIndex;
            while (i < 10 && i <= 9) {
                stringBuilder.append(lines[i]);
                i++;
            }
            i = 0;
            while (i < lineIndex) {
                stringBuilder.append(lines[i]);
                i++;
            }
        } catch (Throwable th) {
            ErrorReporter2.report(th, "", "");
        }
        return stringBuilder.toString();
    }

    /**
     * Returns the ring text only if a match was found, and null when the file is absent or nothing
     * matched; reading ends at EOF, at the blank line after a main stack, or after the match.
     */
    @Override
    protected final String collect(List anrKeyList) {
        LineReader lineReader = null;
        InputStream inputStream = null;
        try {
            File file = new File("/data/anr/traces.txt");
            if (!file.exists()) {
                return null;
            }
            inputStream = new FileInputStream(file);//文本在/data/anr/traces.txt
            int available = inputStream.available();
            if (available > 1024000) {
                inputStream.skip((long) (available - 1024000));//只读取文件末尾的1024000字节
            }
            lineReader = new LineReader(inputStream, Charsets.DEFAULT);
            boolean inMainThread = false;
            while (true) {
                // 一行一行读取文件
                String line = lineReader.readLine().trim();
                // A line containing "pid" starts a process dump; the inner loop reads untrimmed
                // lines up to the main thread's header, which is then stored below.
                if (line.contains("pid")) {
                    // 跳到"main"线程的堆栈
                    while (!line.startsWith("\"main\"")) {
                        line = lineReader.readLine();
                    }
                    inMainThread = true;
                }
                // 主线程堆栈之后的空行表示读取结束
                if (line.equals("") && inMainThread) {
                    break;
                }
                if (!inMainThread) {
                    continue;
                }
                try {
                    if (lineIndex > 9) {
                        lineIndex = 0;
                    }
                    lines[lineIndex] = line;
                    lineIndex++;
                } catch (Throwable th) {
                    ErrorReporter2.report(th, "", "");
                }

                // 找到anrKey后再读取若干行即停止
                if (stuckCount == 5) {
                    break;
                }
                if (found) {
                    stuckCount++;
                } else {
                    // The first config whose packages match the line is recorded, and the search
                    // stops there.
                    for (ConfigInfo configInfo : (List<ConfigInfo>) anrKeyList) {
                        found = matchesKeys(configInfo.getPackages(), line);
                        if (found) {
                            recordMatch(configInfo);
                            break;
                        }
                    }
                }
            }
        } catch (EOFException e) {
            // 读到文件末尾
        } catch (FileNotFoundException e) {
            // 文件不可读
        } catch (IOException e) {
            // An EOF or an unreadable file ends quietly, and other failures are reported; either
            // way, whatever is buffered is returned below if found is set.
            ErrorReporter2.report(e, "", "getA");
        } catch (Throwable e) {
            ErrorReporter2.report(e, "", "getA");
        } finally {
            if (lineReader != null) {
                try {
                    lineReader.close();
                } catch (IOException e) {
                    ErrorReporter2.report(e, "", "getA");
                } catch (Throwable e) {
                    ErrorReporter2.report(e, "", "getA");
                }
            }
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException e) {
                    ErrorReporter2.report(e, "", "getA");
                } catch (Throwable e) {
                    ErrorReporter2.report(e, "", "getA");
                }
            }
        }
        if (found) {
            return buildBufferedText();
        }
        return null;
    }

    @Override
    protected final boolean shouldRunOnce(Context context) {
        // Passes only on network type 1 and on the first call. firstRun is cleared before the
        // preference check, so later calls fail even if this one returns false.
        if (NetworkUtil2.getNetworkType(context) != 1 || !firstRun) {
            return false;
        }
        firstRun = false;
        // Uses the main Looper as the same lock as the other collectors, so their PrefStore
        // read-modify-write steps do not interleave. No stored entry means run; otherwise the ANR
        // pending flag must be set, and it is cleared and saved.
        synchronized (Looper.getMainLooper()) {
            PrefStore prefStore = new PrefStore(context);
            PrefEntry prefEntry = prefStore.load();
            if (prefEntry != null) {
                if (prefEntry.isAnrPending()) {
                    prefEntry.setAnrPending(false);
                    prefStore.save(prefEntry);
                } else {
                    return false;
                }
            }
            return true;
        }
    }
}
