package com.alipay.android.launcher;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

/**
 * The system's build properties, read from /system/build.prop. newInstance answers null when
 * the file cannot be read.
 */
public class BuildProperties {

    private final Properties properties;

    private BuildProperties(Properties properties) {
        this.properties = properties;
    }

    public static BuildProperties newInstance() {
        Properties properties = new Properties();
        InputStream in = null;
        try {
            in = new FileInputStream(new File("/system/build.prop"));
            properties.load(in);
        } catch (IOException e) {
            return null;
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (IOException ignored) {
                }
            }
        }
        return new BuildProperties(properties);
    }

    public String getProperty(String name) {
        return properties.getProperty(name);
    }

    public String getProperty(String name, String defaultValue) {
        return properties.getProperty(name, defaultValue);
    }
}
