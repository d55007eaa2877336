/*
 * Hands out temp files rooted in the JVM temp directory and remembers every file it creates, so
 * one clear() call can delete them all.
 */
package org.nanohttpd.protocols.http.tempfiles;

import com.alipay.multimedia.common.logging.MLog;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class DefaultTempFileManager implements ITempFileManager {

    private final File tempDir;

    private final List<ITempFile> tempFiles;

    public DefaultTempFileManager() {
        this.tempDir = new File(System.getProperty("java.io.tmpdir"));
        if (!tempDir.exists()) {
            tempDir.mkdirs();
        }
        this.tempFiles = new ArrayList<ITempFile>();
    }

    @Override
    public void clear() {
        // A failing delete is logged and skipped so the remaining files are still tried, and the
        // list is emptied afterward either way.
        for (ITempFile file : this.tempFiles) {
            try {
                file.delete();
            } catch (Exception ignored) {
            	MLog.e("DefaultTempFileManager", "could not delete file.exp="+ignored);
            }
        }
        this.tempFiles.clear();
    }

    @Override
    public ITempFile createTempFile(String filename_hint) {
        // The name hint is not used; each file is built from tempDir alone and tracked until
        // clear().
        DefaultTempFile tempFile = new DefaultTempFile(this.tempDir);
        this.tempFiles.add(tempFile);
        return tempFile;
    }
}
