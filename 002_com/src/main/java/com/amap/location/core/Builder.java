/*
 * Collects channel, product name, key and optional version and package list, then passes itself to
 * ConfigInfo; build only succeeds after setPackages has supplied a list.
 */
package com.amap.location.core;

public final class Builder {
    boolean enabled = true;
    String version;
    String productName;
    String packages[] = null;
    String key;
    String channel;
    String mode = "standard";

    public Builder(String channel, String productName, String key) {
        this.productName = productName;
        // Version starts out equal to the product name until setVersion replaces it.
        this.version = productName;
        this.key = key;
        this.channel = channel;
    }

    public final Builder setVersion(String version) {
        this.version = version;
        return this;
    }

    public final Builder setPackages(String[] packages) {
        // Cloning keeps later edits to the caller's array from reaching the builder; a null
        // argument throws here.
        this.packages = packages.clone();
        return this;
    }

    public final ConfigInfo build() {
        try {
            if(this.packages == null) {
                throw new SdkException("sdk packages is null");
            } else {
                return new ConfigInfo(this);
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * The cast to T is erased at runtime, so the original Throwable propagates unwrapped.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T)thrown;
    }
}
