package com.alipay.mobile.quinox.bundle;

/**
 * The serialised form of the bundle config. typeName is stored in the preferences to notice a
 * change of form, and names the config file of that form in the assets.
 */
public enum BundleType {
    Unknown("unknown"),
    ByteData("bundles.cfg"),
    ProtoBuf("bundles_pb.cfg");

    public final String typeName;

    BundleType(String typeName) {
        this.typeName = typeName;
    }
}
