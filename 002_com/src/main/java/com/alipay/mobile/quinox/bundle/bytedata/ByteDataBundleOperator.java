package com.alipay.mobile.quinox.bundle.bytedata;

import com.alipay.mobile.quinox.bundle.BundleCfgStore;
import com.alipay.mobile.quinox.bundle.BundleType;
import com.alipay.mobile.quinox.bundle.IBundle;
import com.alipay.mobile.quinox.utils.StreamUtil;
import com.alipay.mobile.quinox.utils.TraceLogger;
import com.alipay.android.phone.thirdparty.common.utils.bytedata.ByteOrderDataUtil;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * The bundle config in byte-data form (bundles.cfg): the config version, the host bundle links,
 * the bundle count, then per bundle its scalar fields and its lists, all written with
 * ByteOrderDataUtil.
 */
public class ByteDataBundleOperator implements BundleCfgStore {
    private static final String TAG = "BundleOperator";

    private final File cfgFile;
    /**
     * The version a read config must carry; null accepts any.
     */
    private final String configVersion;

    /**
     * A store that only reads streams, with no version check.
     */
    public ByteDataBundleOperator(File cfgDir) {
        this(cfgDir, null);
    }

    public ByteDataBundleOperator(File cfgDir, String configVersion) {
        this.cfgFile = cfgDir == null ? null : new File(cfgDir, BundleType.ByteData.typeName);
        this.configVersion = configVersion;
    }

    @Override
    public BundleType getBundleType() {
        return BundleType.ByteData;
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

    @Override
    public void readBundlesFromInputStream(InputStream inputStream, List list, Map map) throws IOException {
        BufferedInputStream in = new BufferedInputStream(inputStream);
        String version = ByteOrderDataUtil.readString(in);
        if (configVersion != null && !configVersion.equals(version)) {
            throw new IOException("bundle config version " + version + " doesn't match " + configVersion);
        }
        List links = ByteOrderDataUtil.readStringList2(in);
        if (links != null) {
            list.addAll(links);
        }
        int count = Integer.parseInt(ByteOrderDataUtil.readString(in));
        for (int i = 0; i < count; i++) {
            List fields = ByteOrderDataUtil.readStringList(in);
            ByteDataBundle bundle = new ByteDataBundle();
            bundle.VERSION = Integer.parseInt((String) fields.get(0));
            bundle.name = (String) fields.get(1);
            bundle.version = (String) fields.get(2);
            bundle.filePath = (String) fields.get(3);
            bundle.size = Long.parseLong((String) fields.get(4));
            bundle.md5Sum = (String) fields.get(5);
            bundle.initLevel = Integer.parseInt((String) fields.get(6));
            bundle.packageId = Integer.parseInt((String) fields.get(7));
            bundle.containRes = Boolean.parseBoolean((String) fields.get(8));
            bundle.containCode = Boolean.parseBoolean((String) fields.get(9));
            bundle.adler32Sum = Long.parseLong((String) fields.get(10));
            bundle.packageNames = ByteOrderDataUtil.readStringList2(in);
            bundle.exportPackages = ByteOrderDataUtil.readStringList2(in);
            bundle.components = (List) ByteOrderDataUtil.readStringList2(in);
            bundle.nativeLibs = ByteOrderDataUtil.readStringList2(in);
            bundle.dependencies = ByteOrderDataUtil.readStringList2(in);
            if (map != null) {
                map.put(bundle.name, bundle);
            }
        }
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
                String version = ByteOrderDataUtil.readString(new BufferedInputStream(in));
                if (!configVersion.equals(version)) {
                    TraceLogger.w(TAG, "keep " + cfgFile + " of version " + version + ", this is " + configVersion);
                    return;
                }
            } catch (IOException e) {
                TraceLogger.w(TAG, e);
            } finally {
                StreamUtil.closeSafely(in);
            }
        }
        File tmp = new File(cfgFile.getPath() + ".tmp");
        BufferedOutputStream out = null;
        try {
            out = new BufferedOutputStream(new FileOutputStream(tmp));
            ByteOrderDataUtil.writeString(out, configVersion);
            ByteOrderDataUtil.writeStringArray2(out, list == null ? null : (String[]) list.toArray(new String[list.size()]));
            ByteOrderDataUtil.writeString(out, String.valueOf(list2.size()));
            for (Iterator it = list2.iterator(); it.hasNext(); ) {
                IBundle b = (IBundle) it.next();
                ByteOrderDataUtil.writeStringList(out, Arrays.asList(String.valueOf(b.getVERSION()), b.getName(), b.getVersion(), b.getLocation(), String.valueOf(b.getSize()), b.getMD5(), String.valueOf(b.getInitLevel()), String.valueOf(b.getPackageId()), String.valueOf(b.containRes()), String.valueOf(b.containCode()), String.valueOf(b.getAdler32Sum())));
                writeList(out, b.getPackageNames());
                writeList(out, b.getExportPackages());
                writeList(out, b.getComponents());
                writeList(out, b.getNativeLibs());
                writeList(out, b.getDependencies());
            }
            out.flush();
            out.close();
            out = null;
            if (!tmp.renameTo(cfgFile)) {
                throw new IOException("can't rename " + tmp + " to " + cfgFile);
            }
        } catch (IOException e) {
            TraceLogger.w(TAG, "write " + cfgFile + " failed", e);
            tmp.delete();
        } finally {
            StreamUtil.closeSafely(out);
        }
    }

    private static void writeList(BufferedOutputStream out, List list) throws IOException {
        String[] array = null;
        if (list != null) {
            array = new String[list.size()];
            for (int i = 0; i < array.length; i++) {
                Object value = list.get(i);
                array[i] = value == null ? null : value.toString();
            }
        }
        ByteOrderDataUtil.writeStringArray2(out, array);
    }
}
