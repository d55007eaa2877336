package com.alipay.mobile.quinox.bundle.protobuf;

import com.alipay.mobile.quinox.bundle.BundleCfgStore;
import com.alipay.mobile.quinox.bundle.BundleType;
import com.alipay.mobile.quinox.bundle.IBundle;
import com.alipay.mobile.quinox.utils.StreamUtil;
import com.alipay.mobile.quinox.utils.TraceLogger;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * The bundle config in protobuf form (bundles_pb.cfg). The file is one message: 1 config version
 * (string), 2 host bundle links (repeated string), 3 bundles (repeated BundleInfo). A BundleInfo
 * has its fields in declaration order, 1 VERSION to 15 dependencies; components are written by
 * name.
 */
public class ProtobufBundleOperator implements BundleCfgStore {
    private static final String TAG = "BundleOperator";

    private final File cfgFile;
    /**
     * The version a read config must carry; null accepts any.
     */
    private final String configVersion;

    public ProtobufBundleOperator(File cfgDir, String configVersion) {
        this.cfgFile = cfgDir == null ? null : new File(cfgDir, BundleType.ProtoBuf.typeName);
        this.configVersion = configVersion;
    }

    @Override
    public BundleType getBundleType() {
        return BundleType.ProtoBuf;
    }

    /**
     * A missing or unreadable config, or one of another version, throws.
     */
    @Override
    public void readBundlesFromCfg(List list, Map map) throws IOException {
        if (cfgFile == null) {
            throw new IOException("this store reads streams only");
        }
        InputStream in = new FileInputStream(cfgFile);
        try {
            readBundlesFromInputStream(in, list, map);
        } finally {
            StreamUtil.closeSafely(in);
        }
    }

    /**
     * Throws ProtobufBundleException when the config carries another version than this store's.
     */
    @Override
    public void readBundlesFromInputStream(InputStream inputStream, List list, Map map) throws IOException {
        Reader reader = new Reader(readAll(inputStream));
        String version = null;
        List bundles = new ArrayList();
        while (reader.hasMore()) {
            int tag = (int) reader.varint();
            int field = tag >>> 3;
            if ((tag & 7) != 2) {
                reader.skip(tag & 7);
            } else if (field == 1) {
                version = reader.string();
            } else if (field == 2) {
                list.add(reader.string());
            } else if (field == 3) {
                bundles.add(readBundle(new Reader(reader.bytes())));
            } else {
                reader.bytes();
            }
        }
        if (configVersion != null && !configVersion.equals(version)) {
            throw new ProtobufBundleException(this, "bundle config version " + version + " doesn't match " + configVersion);
        }
        if (map != null) {
            for (Iterator it = bundles.iterator(); it.hasNext(); ) {
                ProtobufBundle bundle = (ProtobufBundle) it.next();
                map.put(bundle.getName(), bundle);
            }
        }
    }

    private static ProtobufBundle readBundle(Reader reader) throws IOException {
        BundleInfo info = new BundleInfo();
        while (reader.hasMore()) {
            int tag = (int) reader.varint();
            int field = tag >>> 3;
            int wireType = tag & 7;
            if (wireType == 0) {
                long value = reader.varint();
                switch (field) {
                    case 1: info.VERSION = Integer.valueOf((int) value); break;
                    case 5: info.size = Long.valueOf(value); break;
                    case 7: info.initLevel = Integer.valueOf((int) value); break;
                    case 8: info.packageId = Integer.valueOf((int) value); break;
                    case 9: info.containRes = Boolean.valueOf(value != 0); break;
                    case 10: info.containCode = Boolean.valueOf(value != 0); break;
                    default: break;
                }
            } else if (wireType == 2) {
                String value = reader.string();
                switch (field) {
                    case 2: info.name = value; break;
                    case 3: info.version = value; break;
                    case 4: info.location = value; break;
                    case 6: info.md5 = value; break;
                    case 11: info.packageNames = add(info.packageNames, value); break;
                    case 12: info.exportPackages = add(info.exportPackages, value); break;
                    case 13: info.components = add(info.components, value); break;
                    case 14: info.nativeLibs = add(info.nativeLibs, value); break;
                    case 15: info.dependencies = add(info.dependencies, value); break;
                    default: break;
                }
            } else {
                reader.skip(wireType);
            }
        }
        return new ProtobufBundle(info);
    }

    private static List add(List list, String value) {
        List result = list == null ? new ArrayList() : list;
        result.add(value);
        return result;
    }

    /**
     * A config of another version is kept unless force is set.
     */
    @Override
    public void writeBundlesToCfg(List list, List list2, boolean force) {
        if (cfgFile == null) {
            return;
        }
        if (!force && cfgFile.isFile() && configVersion != null) {
            InputStream in = null;
            try {
                in = new FileInputStream(cfgFile);
                readBundlesFromInputStream(in, new ArrayList(), null);
            } catch (ProtobufBundleException e) {
                TraceLogger.w(TAG, "keep " + cfgFile + ": " + e.getMessage());
                return;
            } catch (IOException e) {
                TraceLogger.w(TAG, e);
            } finally {
                StreamUtil.closeSafely(in);
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        writeString(out, 1, configVersion);
        if (list != null) {
            for (Iterator it = list.iterator(); it.hasNext(); ) {
                writeString(out, 2, String.valueOf(it.next()));
            }
        }
        for (Iterator it = list2.iterator(); it.hasNext(); ) {
            byte[] bundle = writeBundle((IBundle) it.next());
            writeTag(out, 3, 2);
            writeVarint(out, bundle.length);
            out.write(bundle, 0, bundle.length);
        }
        File tmp = new File(cfgFile.getPath() + ".tmp");
        OutputStream fileOut = null;
        try {
            fileOut = new FileOutputStream(tmp);
            out.writeTo(fileOut);
            fileOut.close();
            fileOut = null;
            if (!tmp.renameTo(cfgFile)) {
                throw new IOException("can't rename " + tmp + " to " + cfgFile);
            }
        } catch (IOException e) {
            TraceLogger.w(TAG, "write " + cfgFile + " failed", e);
            tmp.delete();
        } finally {
            StreamUtil.closeSafely(fileOut);
        }
    }

    private static byte[] writeBundle(IBundle b) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        writeVarintField(out, 1, b.getVERSION());
        writeString(out, 2, b.getName());
        writeString(out, 3, b.getVersion());
        writeString(out, 4, b.getLocation());
        writeVarintField(out, 5, b.getSize());
        writeString(out, 6, b.getMD5());
        writeVarintField(out, 7, b.getInitLevel());
        writeVarintField(out, 8, b.getPackageId());
        writeVarintField(out, 9, b.containRes() ? 1 : 0);
        writeVarintField(out, 10, b.containCode() ? 1 : 0);
        writeStrings(out, 11, b.getPackageNames());
        writeStrings(out, 12, b.getExportPackages());
        writeStrings(out, 13, b.getComponents());
        writeStrings(out, 14, b.getNativeLibs());
        writeStrings(out, 15, b.getDependencies());
        return out.toByteArray();
    }

    private static void writeStrings(ByteArrayOutputStream out, int field, List values) {
        if (values != null) {
            for (Iterator it = values.iterator(); it.hasNext(); ) {
                Object value = it.next();
                writeString(out, field, value == null ? null : value.toString());
            }
        }
    }

    private static void writeString(ByteArrayOutputStream out, int field, String value) {
        if (value == null) {
            return;
        }
        byte[] bytes;
        try {
            bytes = value.getBytes("UTF-8");
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        writeTag(out, field, 2);
        writeVarint(out, bytes.length);
        out.write(bytes, 0, bytes.length);
    }

    private static void writeVarintField(ByteArrayOutputStream out, int field, long value) {
        writeTag(out, field, 0);
        writeVarint(out, value);
    }

    private static void writeTag(ByteArrayOutputStream out, int field, int wireType) {
        writeVarint(out, (field << 3) | wireType);
    }

    private static void writeVarint(ByteArrayOutputStream out, long value) {
        while ((value & ~0x7FL) != 0) {
            out.write((int) ((value & 0x7F) | 0x80));
            value >>>= 7;
        }
        out.write((int) value);
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int n;
        while ((n = in.read(buffer)) != -1) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    /**
     * Reads protobuf wire values out of a byte array.
     */
    private static final class Reader {
        private final byte[] data;
        private int pos;

        Reader(byte[] data) {
            this.data = data;
        }

        boolean hasMore() {
            return pos < data.length;
        }

        long varint() throws IOException {
            long result = 0;
            for (int shift = 0; shift < 64; shift += 7) {
                if (pos >= data.length) {
                    throw new IOException("truncated varint");
                }
                byte b = data[pos++];
                result |= (long) (b & 0x7F) << shift;
                if ((b & 0x80) == 0) {
                    return result;
                }
            }
            throw new IOException("malformed varint");
        }

        byte[] bytes() throws IOException {
            int length = (int) varint();
            if (length < 0 || pos + length > data.length) {
                throw new IOException("truncated field");
            }
            byte[] result = new byte[length];
            System.arraycopy(data, pos, result, 0, length);
            pos += length;
            return result;
        }

        String string() throws IOException {
            return new String(bytes(), "UTF-8");
        }

        void skip(int wireType) throws IOException {
            switch (wireType) {
                case 0: varint(); break;
                case 1: pos += 8; break;
                case 2: bytes(); break;
                case 5: pos += 4; break;
                default: throw new IOException("unknown wire type " + wireType);
            }
        }
    }
}
