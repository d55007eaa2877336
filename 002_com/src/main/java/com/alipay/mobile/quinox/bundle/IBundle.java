package com.alipay.mobile.quinox.bundle;

import com.alipay.mobile.quinox.bundle.protobuf.ComponentInfo;

import java.util.List;

/**
 * A bundle's description as its config stores it: name, version, file, checksums, init
 * level, resource package id, packages, components, native libraries and dependencies. The
 * setters return the bundle, so calls chain.
 */
public interface IBundle {
    long getAdler32Sum();

    List<ComponentInfo> getComponents();

    List<String> getDependencies();

    List<String> getExportPackages();

    int getInitLevel();

    String getLocation();

    String getMD5();

    String getName();

    List<String> getNativeLibs();

    int getPackageId();

    List<String> getPackageNames();

    long getSize();

    int getVERSION();

    String getVersion();

    boolean containCode();

    boolean containRes();

    IBundle setName(String name);

    IBundle setVersion(String version);

    IBundle setLocation(String location);

    IBundle setMD5(String md5);

    IBundle setInitLevel(int initLevel);

    IBundle setPackageId(int packageId);

    IBundle setAdler32Sum(long adler32Sum);

    IBundle setPackageNames(List<String> packageNames);

    IBundle setExportPackages(List<String> exportPackages);

    IBundle setComponents(List<ComponentInfo> components);

    IBundle setNativeLibs(List<String> nativeLibs);

    IBundle setContainRes(boolean containRes);

    IBundle setContainCode(boolean containCode);

    IBundle setDependencies(List<String> dependencies);

    IBundle setVERSION(int version);
}
