package pb;

import com.squareup.wire.Wire;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.List;

/**
 * Reads a par bundle file, writes its disk resources out to an unpack directory, and answers
 * questions about its resources by relative path.
 */
public final class ParBundleManager {

    private ParBundleManager() {
    }

    /**
     * Parses the bundle file at the given path. A missing or unreadable file gives null.
     */
    public static ParBundle load(String path) {
        if (path == null) {
            return null;
        }
        File file = new File(path);
        if (!file.isFile()) {
            return null;
        }
        InputStream in = null;
        try {
            in = new FileInputStream(file);
            return new Wire(new Class[0]).parseFrom(in, ParBundle.class);
        } catch (Throwable t) {
            return null;
        } finally {
            closeQuietly(in);
        }
    }

    /**
     * True when every resource that is not loaded from memory is already a file under the
     * directory.
     */
    public static boolean isUnpacked(ParBundle bundle, String unpackDir) {
        if (bundle == null || unpackDir == null || !new File(unpackDir).isDirectory()) {
            return false;
        }
        for (ParResourceEntry entry : resources(bundle)) {
            if (entry == null || entry.path == null || isMemory(entry)) {
                continue;
            }
            if (!new File(unpackDir, entry.path).isFile()) {
                return false;
            }
        }
        return true;
    }

    /**
     * Writes every resource that is not loaded from memory to its path under the directory.
     * Returns false on the first write that fails.
     */
    public static boolean unpack(ParBundle bundle, String unpackDir) {
        if (bundle == null || unpackDir == null) {
            return false;
        }
        File dir = new File(unpackDir);
        if (!dir.isDirectory() && !dir.mkdirs()) {
            return false;
        }
        for (ParResourceEntry entry : resources(bundle)) {
            if (entry == null || entry.path == null || isMemory(entry)) {
                continue;
            }
            File out = new File(dir, entry.path);
            File parent = out.getParentFile();
            if (parent != null && !parent.isDirectory() && !parent.mkdirs()) {
                return false;
            }
            OutputStream os = null;
            try {
                os = new FileOutputStream(out);
                if (entry.data != null) {
                    os.write(entry.data.toByteArray());
                }
                os.flush();
            } catch (IOException e) {
                return false;
            } finally {
                closeQuietly(os);
            }
        }
        return true;
    }

    /**
     * The bundle's path of the resource, or null when the bundle has no such resource.
     */
    public static String getResourcePath(ParBundle bundle, String path) {
        ParResourceEntry entry = find(bundle, path);
        return entry == null ? null : entry.path;
    }

    /**
     * How the resource is loaded, or null when the bundle has no such resource.
     */
    public static ParLoadingType getLoadingType(ParBundle bundle, String path) {
        ParResourceEntry entry = find(bundle, path);
        if (entry == null) {
            return null;
        }
        return Wire.get(entry.loadingType, ParResourceEntry.DEFAULT_LOADINGTYPE);
    }

    /**
     * The resource's bytes as the bundle holds them, or null when the bundle has no such resource.
     */
    public static byte[] getResourceBytes(ParBundle bundle, String path) {
        ParResourceEntry entry = find(bundle, path);
        if (entry == null || entry.data == null) {
            return null;
        }
        return entry.data.toByteArray();
    }

    private static ParResourceEntry find(ParBundle bundle, String path) {
        if (bundle == null || path == null) {
            return null;
        }
        for (ParResourceEntry entry : resources(bundle)) {
            if (entry != null && path.equals(entry.path)) {
                return entry;
            }
        }
        return null;
    }

    private static List<ParResourceEntry> resources(ParBundle bundle) {
        return Wire.get(bundle.resources, ParBundle.DEFAULT_RESOURCES);
    }

    private static boolean isMemory(ParResourceEntry entry) {
        return ParLoadingType.Memory == entry.loadingType;
    }

    private static void closeQuietly(java.io.Closeable c) {
        if (c != null) {
            try {
                c.close();
            } catch (IOException e) {
            }
        }
    }
}
