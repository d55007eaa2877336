package com.alipay.mobile.emotion.step;

import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.FileOutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * An emotion package's zip is unpacked into the package's folder, also when it lists its files
 * without entries for their folders.
 */
@RunWith(RobolectricTestRunner.class)
public class PackageUnzipStepTest {
    @Test
    public void aFileInAFolderWithoutItsOwnEntryIsUnpacked() throws Exception {
        File dir = RuntimeEnvironment.getApplication().getCacheDir();
        File zip = new File(dir, "package.zip");
        ZipOutputStream out = new ZipOutputStream(new FileOutputStream(zip));
        out.putNextEntry(new ZipEntry("123/info.json"));
        out.write("{}".getBytes("UTF-8"));
        out.closeEntry();
        out.close();

        File dest = new File(dir, "unzip");
        assertTrue(new PackageUnzipStep(zip, dest.getPath() + File.separator).start());
        assertTrue(new File(dest, "123/info.json").isFile());
    }
}
