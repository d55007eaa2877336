package com.lorrezo.android.mist.flex.node.image;

/**
 * A local image named in a template: "name", "bundle:name" or "bundle:package:name". Bundle and
 * package, when given, say whose resources hold the image; otherwise the template's own are used.
 */
public class LocalImageInfo {
    public String resName;
    public String bundleName;
    public String packageName;

    public static LocalImageInfo parser(String value) {
        LocalImageInfo info = new LocalImageInfo();
        String[] parts = value.split(":");
        if (parts.length >= 3) {
            info.bundleName = parts[0];
            info.packageName = parts[1];
            info.resName = parts[2];
        } else if (parts.length == 2) {
            info.bundleName = parts[0];
            info.resName = parts[1];
        } else {
            info.resName = value;
        }
        return info;
    }
}
