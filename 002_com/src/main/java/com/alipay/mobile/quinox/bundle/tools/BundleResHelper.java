package com.alipay.mobile.quinox.bundle.tools;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

/**
 * Package ids of bundle resources. A bundle's package id above 127 shares a real package id
 * (0..127) with others and has its resource types shifted: bundle id = real id + 128 * k gives
 * type ids 32 * k + 1 .. 32 * k + 32 inside the real package.
 */
public final class BundleResHelper {
    private static final int TYPES_PER_SLOT = 32;

    private BundleResHelper() {
    }

    /**
     * The real package id and type id offset of a bundle package id.
     */
    public static final class Result {
        public final int packageId;
        public final int typeIdOffset;

        Result(int packageId, int typeIdOffset) {
            this.packageId = packageId;
            this.typeIdOffset = typeIdOffset;
        }
    }

    public static int calculateRealPackageId(int bundlePackageId) {
        return bundlePackageId & 0x7F;
    }

    public static Result calculatePkgIdAndTypeOffset(int bundlePackageId) {
        return new Result(calculateRealPackageId(bundlePackageId), (bundlePackageId >> 7) * TYPES_PER_SLOT);
    }

    public static int calculateBundlePackageId(int packageId, int typeIdOffset) {
        return packageId + (typeIdOffset / TYPES_PER_SLOT) * 128;
    }

    public static int getPackageId(int resId) {
        return (resId >>> 24) & 0xFF;
    }

    /**
     * 0 for type ids 1..32, 32 for 33..64 and so on.
     */
    public static int getTypeIdOffset(int resId) {
        int typeId = (resId >> 16) & 0xFF;
        return typeId <= 0 ? 0 : ((typeId - 1) / TYPES_PER_SLOT) * TYPES_PER_SLOT;
    }

    public static int getResId(int packageId, int typeId, int entryIndex) {
        return (packageId << 24) | ((typeId & 0xFF) << 16) | (entryIndex & 0xFFFF);
    }

    /**
     * Reads the name of the package with the given id from the resources.arsc of an apk; null when
     * the table holds no such package.
     */
    public static String readPackageNameFromArsc(String apkPath, int packageId) throws IOException {
        ZipFile zipFile = new ZipFile(apkPath);
        try {
            ZipEntry entry = zipFile.getEntry("resources.arsc");
            if (entry == null) {
                return null;
            }
            InputStream in = zipFile.getInputStream(entry);
            byte[] table;
            try {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                byte[] buffer = new byte[8192];
                int n;
                while ((n = in.read(buffer)) != -1) {
                    out.write(buffer, 0, n);
                }
                table = out.toByteArray();
            } finally {
                in.close();
            }
            // ResTable_header: type 0x0002, headerSize, size, packageCount; then chunks
            int offset = readShort(table, 2);
            while (offset + 8 <= table.length) {
                int type = readShort(table, offset);
                int size = readInt(table, offset + 4);
                if (size <= 0) {
                    break;
                }
                // ResTable_package: chunk header, id (u32), name (char16[128])
                if (type == 0x0200 && readInt(table, offset + 8) == packageId) {
                    StringBuilder name = new StringBuilder();
                    for (int i = 0; i < 128; i++) {
                        char c = (char) readShort(table, offset + 12 + i * 2);
                        if (c == 0) {
                            break;
                        }
                        name.append(c);
                    }
                    return name.toString();
                }
                offset += size;
            }
            return null;
        } finally {
            zipFile.close();
        }
    }

    private static int readShort(byte[] b, int offset) {
        return (b[offset] & 0xFF) | ((b[offset + 1] & 0xFF) << 8);
    }

    private static int readInt(byte[] b, int offset) {
        return (b[offset] & 0xFF) | ((b[offset + 1] & 0xFF) << 8) | ((b[offset + 2] & 0xFF) << 16) | ((b[offset + 3] & 0xFF) << 24);
    }
}
