package com.alipay.mobile.quinox.bundle;

import android.text.TextUtils;

import com.alipay.mobile.quinox.bundle.protobuf.ComponentInfo;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.jar.Attributes;
import java.util.jar.Manifest;

/**
 * A bundle as the bundle manager holds it: its description, kept in whichever serialised form
 * its config uses (an IBundle), and what the launcher learns about it at run time.
 */
public class Bundle implements IBundle, Comparable<Bundle> {
    final IBundle mTarget;
    private String mCreatedBy;
    private String mManifestVersion;

    public Bundle(IBundle bundle) {
        this.mTarget = bundle;
    }

    /**
     * The description in its serialised form.
     */
    public IBundle getBundle() {
        return mTarget;
    }

    @Override
    public long getAdler32Sum() {
        return mTarget.getAdler32Sum();
    }

    @Override
    public List<ComponentInfo> getComponents() {
        return mTarget.getComponents();
    }

    @Override
    public List<String> getDependencies() {
        return mTarget.getDependencies();
    }

    @Override
    public List<String> getExportPackages() {
        return mTarget.getExportPackages();
    }

    @Override
    public int getInitLevel() {
        return mTarget.getInitLevel();
    }

    @Override
    public String getLocation() {
        return mTarget.getLocation();
    }

    @Override
    public String getMD5() {
        return mTarget.getMD5();
    }

    @Override
    public String getName() {
        return mTarget.getName();
    }

    @Override
    public List<String> getNativeLibs() {
        return mTarget.getNativeLibs();
    }

    @Override
    public int getPackageId() {
        return mTarget.getPackageId();
    }

    @Override
    public List<String> getPackageNames() {
        return mTarget.getPackageNames();
    }

    @Override
    public long getSize() {
        return mTarget.getSize();
    }

    @Override
    public int getVERSION() {
        return mTarget.getVERSION();
    }

    @Override
    public String getVersion() {
        return mTarget.getVersion();
    }

    @Override
    public boolean containCode() {
        return mTarget.containCode();
    }

    @Override
    public boolean containRes() {
        return mTarget.containRes();
    }

    @Override
    public Bundle setName(String name) {
        mTarget.setName(name);
        return this;
    }

    @Override
    public Bundle setVersion(String version) {
        mTarget.setVersion(version);
        return this;
    }

    @Override
    public Bundle setLocation(String location) {
        mTarget.setLocation(location);
        return this;
    }

    @Override
    public Bundle setMD5(String md5) {
        mTarget.setMD5(md5);
        return this;
    }

    @Override
    public Bundle setInitLevel(int initLevel) {
        mTarget.setInitLevel(initLevel);
        return this;
    }

    @Override
    public Bundle setPackageId(int packageId) {
        mTarget.setPackageId(packageId);
        return this;
    }

    @Override
    public Bundle setAdler32Sum(long adler32Sum) {
        mTarget.setAdler32Sum(adler32Sum);
        return this;
    }

    @Override
    public Bundle setPackageNames(List<String> packageNames) {
        mTarget.setPackageNames(packageNames);
        return this;
    }

    @Override
    public Bundle setExportPackages(List<String> exportPackages) {
        mTarget.setExportPackages(exportPackages);
        return this;
    }

    @Override
    public Bundle setComponents(List<ComponentInfo> components) {
        mTarget.setComponents(components);
        return this;
    }

    @Override
    public Bundle setNativeLibs(List<String> nativeLibs) {
        mTarget.setNativeLibs(nativeLibs);
        return this;
    }

    @Override
    public Bundle setContainRes(boolean containRes) {
        mTarget.setContainRes(containRes);
        return this;
    }

    @Override
    public Bundle setContainCode(boolean containCode) {
        mTarget.setContainCode(containCode);
        return this;
    }

    @Override
    public Bundle setDependencies(List<String> dependencies) {
        mTarget.setDependencies(dependencies);
        return this;
    }

    @Override
    public Bundle setVERSION(int version) {
        mTarget.setVERSION(version);
        return this;
    }

    /**
     * A pure bundle holds neither code nor resources: it has no file to extract or load.
     */
    public boolean isPure() {
        return !containCode() && !containRes();
    }

    /**
     * A bundle with code but no file to load it from gets no class loader.
     */
    public boolean isDisable() {
        return containCode() && TextUtils.isEmpty(getLocation());
    }

    /**
     * The names of the bundles this one depends on, in their order; empty when it has none.
     */
    public Set<String> getDependNames() {
        Set<String> names = new LinkedHashSet<String>();
        List<String> dependencies = getDependencies();
        if (dependencies != null) {
            names.addAll(dependencies);
        }
        return names;
    }

    public Bundle setCreatedBy(String createdBy) {
        this.mCreatedBy = createdBy;
        return this;
    }

    public Bundle setManifestVersion(String manifestVersion) {
        this.mManifestVersion = manifestVersion;
        return this;
    }

    /**
     * Reads the description from a bundle file's META-INF/BUNDLE.MF, a manifest whose main
     * attributes name the bundle and what it holds; lists are comma-separated.
     */
    public Bundle initFromInputStream(InputStream is) throws IOException {
        Attributes attrs = new Manifest(is).getMainAttributes();
        mManifestVersion = attrs.getValue("Manifest-Version");
        mCreatedBy = attrs.getValue("Created-By");
        setName(attrs.getValue("Bundle-Name"));
        setVersion(attrs.getValue("Bundle-Version"));
        String initLevel = attrs.getValue("Init-Level");
        if (!TextUtils.isEmpty(initLevel)) {
            setInitLevel(Integer.parseInt(initLevel.trim()));
        }
        String packageId = attrs.getValue("Package-Id");
        if (!TextUtils.isEmpty(packageId)) {
            setPackageId(Integer.parseInt(packageId.trim()));
        }
        setContainCode(Boolean.parseBoolean(attrs.getValue("Contains-Dex")));
        setContainRes(Boolean.parseBoolean(attrs.getValue("Contains-Res")));
        setPackageNames(splitList(attrs.getValue("Package-Name")));
        setExportPackages(splitList(attrs.getValue("Export-Package")));
        setNativeLibs(splitList(attrs.getValue("Native-Library")));
        setDependencies(splitList(attrs.getValue("Required-Bundle")));
        return this;
    }

    private static List<String> splitList(String value) {
        List<String> list = new ArrayList<String>();
        if (TextUtils.isEmpty(value)) {
            return list;
        }
        for (String item : Arrays.asList(value.split(","))) {
            if (item.trim().length() > 0) {
                list.add(item.trim());
            }
        }
        return list;
    }

    @Override
    public String toString() {
        return "Bundle[" + getName() + "@" + getVersion() + "]";
    }

    /**
     * Every field of the description, for the logs.
     */
    public String toLongString() {
        return "Bundle[name=" + getName() + ", version=" + getVersion() + ", location=" + getLocation()
                + ", size=" + getSize() + ", md5=" + getMD5() + ", adler32=" + getAdler32Sum()
                + ", initLevel=" + getInitLevel() + ", packageId=" + getPackageId()
                + ", containCode=" + containCode() + ", containRes=" + containRes()
                + ", packages=" + getPackageNames() + ", exports=" + getExportPackages()
                + ", nativeLibs=" + getNativeLibs() + ", dependencies=" + getDependencies()
                + ", createdBy=" + mCreatedBy + ", manifestVersion=" + mManifestVersion + "]";
    }

    /**
     * Bundles sort by name.
     */
    @Override
    public int compareTo(Bundle another) {
        return getName().compareTo(another.getName());
    }
}
