package com.alipay.euler.andfix.patch;

import com.alipay.euler.andfix.files.FileUtil2;
import com.alipay.euler.andfix.log.LogUtil2;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.jar.Attributes;
import java.util.jar.JarFile;
import java.util.jar.Manifest;

/**
 * One hot-patch archive (a jar with the patched classes). Its manifest names the patch, the
 * classes it fixes ("Fixed-Classes", separated by commas) and those of them that may be fixed in
 * the running process ("Instant-Classes"). An archive without "Fixed-Classes" holds no such patch.
 */
public class Patch {
    private static final String TAG = "Patch";

    private File file;
    private String name;
    private final List<String> classes = new ArrayList<String>();
    private final List<String> instantClasses = new ArrayList<String>();

    public void setFile(File file) {
        this.file = file;
    }

    public File getFile() {
        return this.file;
    }

    public String getName() {
        return this.name;
    }

    public List<String> getClasses() {
        return this.classes;
    }

    public boolean isEmpty() {
        return this.classes.isEmpty();
    }

    public boolean hasInstantClasses() {
        return !this.instantClasses.isEmpty();
    }

    /**
     * Reads the manifest of the archive; an archive that can't be read leaves the patch empty.
     */
    public void init() {
        this.name = this.file.getName();
        this.classes.clear();
        this.instantClasses.clear();
        JarFile jarFile = null;
        try {
            jarFile = new JarFile(this.file);
            Manifest manifest = jarFile.getManifest();
            if (manifest == null) {
                return;
            }
            Attributes attributes = manifest.getMainAttributes();
            if (attributes.getValue("Patch-Name") != null) {
                this.name = attributes.getValue("Patch-Name");
            }
            split(attributes.getValue("Fixed-Classes"), this.classes);
            split(attributes.getValue("Instant-Classes"), this.instantClasses);
        } catch (Throwable t) {
            LogUtil2.error(TAG, "init failed, file=" + this.file, t);
        } finally {
            FileUtil2.closeQuietly(jarFile);
        }
    }

    /**
     * Takes the content of another patch of the same archive.
     */
    public void copyFrom(Patch other) {
        this.name = other.name;
        this.classes.clear();
        this.classes.addAll(other.classes);
        this.instantClasses.clear();
        this.instantClasses.addAll(other.instantClasses);
    }

    private static void split(String value, List<String> into) {
        if (value == null) {
            return;
        }
        for (String item : value.split(",")) {
            if (item.trim().length() > 0) {
                into.add(item.trim());
            }
        }
    }
}
