/*
 * Wraps one BundleInfo and exposes it as an IBundle. Getters read the message fields and turn null
 * scalars into fixed fallbacks. Setters write straight into the message and return this, so calls
 * can be chained. The copy constructor fills a fresh message from any IBundle, putting each
 * non-null list into a new ArrayList. The size and the Adler-32 sum share the single size field,
 * so setting either one changes what both getters return.
 */
package com.alipay.mobile.quinox.bundle.protobuf;

import com.alipay.mobile.quinox.bundle.IBundle;

import java.util.ArrayList;
import java.util.List;

/**
 * 使用Protobuf序列化bundle对象
 */
public final class ProtobufBundle implements IBundle {
    /**
     * Package-private, so other code in this package can reach the message directly, for example
     * to encode it.
     */
    BundleInfo info;

    /**
     * Wraps the given message without copying it, so setters called here change the caller's
     * BundleInfo too.
     */
    public ProtobufBundle(BundleInfo info) {
        this.info = info;
    }

    public ProtobufBundle() {
        this.info = new BundleInfo();
    }

    /**
     * Scalars come through the source's getters, which may already have applied fallbacks. A
     * ProtobufBundle source with a null initLevel is therefore copied as an explicit
     * Integer.MAX_VALUE, and a null packageId as 127. Only getSize is copied into size; the
     * source's getAdler32Sum is not read.
     */
    public ProtobufBundle(IBundle bundleBean) {
        this.info = new BundleInfo();
        this.info.VERSION = bundleBean.getVERSION();
        this.info.name = bundleBean.getName();
        this.info.version = bundleBean.getVersion();
        this.info.location = bundleBean.getLocation();
        this.info.size = bundleBean.getSize();
        this.info.md5 = bundleBean.getMD5();
        this.info.initLevel = bundleBean.getInitLevel();
        this.info.packageId = bundleBean.getPackageId();
        this.info.containRes = bundleBean.containRes();
        this.info.containCode = bundleBean.containCode();
        // A null list stays null instead of becoming empty. The new ArrayList keeps later changes
        // to the source list from reaching this bundle.
        if (bundleBean.getPackageNames() != null) {
            this.info.packageNames = new ArrayList<String>(bundleBean.getPackageNames());
        }
        if (bundleBean.getExportPackages() != null) {
            this.info.exportPackages = new ArrayList<String>(bundleBean.getExportPackages());
        }
        if (bundleBean.getComponents() != null) {
            // Only the list is copied; the ComponentInfo objects in it are shared with the source.
            this.info.components = new ArrayList<ComponentInfo>(bundleBean.getComponents());
        }
        if (bundleBean.getNativeLibs() != null) {
            this.info.nativeLibs = new ArrayList<String>(bundleBean.getNativeLibs());
        }
        if (bundleBean.getDependencies() != null) {
            this.info.dependencies = new ArrayList<String>(bundleBean.getDependencies());
        }
    }

    @Override
    public long getAdler32Sum() {
        // Reads the size field, which is also what getSize returns; null gives 0.
        return this.info.size == null ? 0l : this.info.size;
    }

    @Override
    public List<ComponentInfo> getComponents() {
        return this.info.components;
    }

    @Override
    public List<String> getDependencies() {
        return this.info.dependencies;
    }

    @Override
    public List<String> getExportPackages() {
        return this.info.exportPackages;
    }

    @Override
    public int getInitLevel() {
        // A null initLevel becomes Integer.MAX_VALUE, the largest value an int can hold.
        return this.info.initLevel == null ? Integer.MAX_VALUE : this.info.initLevel;
    }

    @Override
    public String getLocation() {
        return this.info.location;
    }

    @Override
    public String getMD5() {
        return this.info.md5;
    }

    @Override
    public String getName() {
        return this.info.name;
    }

    @Override
    public List<String> getNativeLibs() {
        return this.info.nativeLibs;
    }

    @Override
    public int getPackageId() {
        // A null packageId becomes 127.
        return this.info.packageId == null ? 127 : this.info.packageId;
    }

    @Override
    public List<String> getPackageNames() {
        return this.info.packageNames;
    }

    @Override
    public long getSize() {
        return this.info.size == null ? 0l : this.info.size;
    }

    @Override
    public int getVERSION() {
        return this.info.VERSION == null ? 0 : this.info.VERSION;
    }

    @Override
    public String getVersion() {
        return this.info.version;
    }

    @Override
    public boolean containCode() {
        // Null counts as false, so only an explicitly stored true returns true.
        return this.info.containCode != null && this.info.containCode;
    }

    @Override
    public boolean containRes() {
        return this.info.containRes != null && this.info.containRes;
    }

    @Override
    public IBundle setName(String name) {
        this.info.name = name;

        return this;
    }

    @Override
    public IBundle setVersion(String version) {
        this.info.version = version;

        return this;
    }

    @Override
    public IBundle setLocation(String location) {
        this.info.location = location;

        return this;
    }

    @Override
    public IBundle setMD5(String md5) {
        this.info.md5 = md5;

        return this;
    }

    @Override
    public IBundle setInitLevel(int initLevel) {
        this.info.initLevel = initLevel;

        return this;
    }

    @Override
    public IBundle setPackageId(int packageId) {
        this.info.packageId = packageId;

        return this;
    }

    @Override
    public IBundle setAdler32Sum(long adler32Sum) {
        // Overwrites the size field, so getSize returns this checksum afterwards.
        this.info.size = adler32Sum;

        return this;
    }

    @Override
    public IBundle setPackageNames(List<String> packageNames) {
        // List setters store the caller's list by reference, unlike the copy constructor, so later
        // changes to that list show through the getters.
        this.info.packageNames = packageNames;

        return this;
    }

    @Override
    public IBundle setExportPackages(List<String> exportPackages) {
        this.info.exportPackages = exportPackages;

        return this;
    }

    @Override
    public IBundle setComponents(List<ComponentInfo> components) {
        this.info.components = components;

        return this;
    }

    @Override
    public IBundle setNativeLibs(List<String> nativeLibs) {
        this.info.nativeLibs = nativeLibs;

        return this;
    }

    @Override
    public IBundle setContainRes(boolean containRes) {
        this.info.containRes = containRes;

        return this;
    }

    @Override
    public IBundle setContainCode(boolean containCode) {
        this.info.containCode = containCode;

        return this;
    }

    @Override
    public IBundle setDependencies(List<String> dependencies) {
        this.info.dependencies = dependencies;

        return this;
    }

    @Override
    public IBundle setVERSION(int version) {
        this.info.VERSION = version;

        return this;
    }
}
