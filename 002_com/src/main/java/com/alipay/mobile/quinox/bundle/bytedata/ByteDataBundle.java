package com.alipay.mobile.quinox.bundle.bytedata;

import com.alipay.mobile.quinox.bundle.IBundle;
import com.alipay.mobile.quinox.bundle.protobuf.ComponentInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * A bundle description in the byte-data form of the bundle config: plain fields that the
 * byte-data store writes and reads one by one. filePath is the bundle's file, md5Sum and
 * adler32Sum its checksums.
 */
public class ByteDataBundle implements IBundle {
    public int VERSION;
    public String name;
    public String version;
    public String filePath;
    public long size;
    public String md5Sum;
    public long adler32Sum;
    public int initLevel = Integer.MAX_VALUE;
    public int packageId;
    public boolean containCode;
    public boolean containRes;
    public List<String> packageNames;
    public List<String> exportPackages;
    public List<ComponentInfo> components;
    public List<String> nativeLibs;
    public List<String> dependencies;

    public ByteDataBundle() {
    }

    /**
     * Copies every field of another description; lists are copied, their elements shared.
     */
    public ByteDataBundle(IBundle bundle) {
        this.VERSION = bundle.getVERSION();
        this.name = bundle.getName();
        this.version = bundle.getVersion();
        this.filePath = bundle.getLocation();
        this.size = bundle.getSize();
        this.md5Sum = bundle.getMD5();
        this.adler32Sum = bundle.getAdler32Sum();
        this.initLevel = bundle.getInitLevel();
        this.packageId = bundle.getPackageId();
        this.containCode = bundle.containCode();
        this.containRes = bundle.containRes();
        this.packageNames = copy(bundle.getPackageNames());
        this.exportPackages = copy(bundle.getExportPackages());
        this.components = copy(bundle.getComponents());
        this.nativeLibs = copy(bundle.getNativeLibs());
        this.dependencies = copy(bundle.getDependencies());
    }

    private static <T> List<T> copy(List<T> list) {
        return list == null ? null : new ArrayList<T>(list);
    }

    @Override
    public long getAdler32Sum() {
        return adler32Sum;
    }

    @Override
    public List<ComponentInfo> getComponents() {
        return components;
    }

    @Override
    public List<String> getDependencies() {
        return dependencies;
    }

    @Override
    public List<String> getExportPackages() {
        return exportPackages;
    }

    @Override
    public int getInitLevel() {
        return initLevel;
    }

    @Override
    public String getLocation() {
        return filePath;
    }

    @Override
    public String getMD5() {
        return md5Sum;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public List<String> getNativeLibs() {
        return nativeLibs;
    }

    @Override
    public int getPackageId() {
        return packageId;
    }

    @Override
    public List<String> getPackageNames() {
        return packageNames;
    }

    @Override
    public long getSize() {
        return size;
    }

    @Override
    public int getVERSION() {
        return VERSION;
    }

    @Override
    public String getVersion() {
        return version;
    }

    @Override
    public boolean containCode() {
        return containCode;
    }

    @Override
    public boolean containRes() {
        return containRes;
    }

    @Override
    public IBundle setName(String name) {
        this.name = name;
        return this;
    }

    @Override
    public IBundle setVersion(String version) {
        this.version = version;
        return this;
    }

    @Override
    public IBundle setLocation(String location) {
        this.filePath = location;
        return this;
    }

    @Override
    public IBundle setMD5(String md5) {
        this.md5Sum = md5;
        return this;
    }

    @Override
    public IBundle setInitLevel(int initLevel) {
        this.initLevel = initLevel;
        return this;
    }

    @Override
    public IBundle setPackageId(int packageId) {
        this.packageId = packageId;
        return this;
    }

    @Override
    public IBundle setAdler32Sum(long adler32Sum) {
        this.adler32Sum = adler32Sum;
        return this;
    }

    @Override
    public IBundle setPackageNames(List<String> packageNames) {
        this.packageNames = packageNames;
        return this;
    }

    @Override
    public IBundle setExportPackages(List<String> exportPackages) {
        this.exportPackages = exportPackages;
        return this;
    }

    @Override
    public IBundle setComponents(List<ComponentInfo> components) {
        this.components = components;
        return this;
    }

    @Override
    public IBundle setNativeLibs(List<String> nativeLibs) {
        this.nativeLibs = nativeLibs;
        return this;
    }

    @Override
    public IBundle setContainRes(boolean containRes) {
        this.containRes = containRes;
        return this;
    }

    @Override
    public IBundle setContainCode(boolean containCode) {
        this.containCode = containCode;
        return this;
    }

    @Override
    public IBundle setDependencies(List<String> dependencies) {
        this.dependencies = dependencies;
        return this;
    }

    @Override
    public IBundle setVERSION(int version) {
        this.VERSION = version;
        return this;
    }
}
