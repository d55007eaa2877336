/*
 * Plain holder for a template's id, file, version strings and its data.
 */
package com.lorrezo.android.mist.api;

/**
 * Wrap the template
 *
 */
public class Template {

    public String id;
    public String file;
    public String version;
    public String publishVersion;
    public String engineVersion;
    public Object data;
}
