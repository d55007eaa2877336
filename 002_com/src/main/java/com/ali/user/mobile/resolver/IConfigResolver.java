/*
 * Contract for looking up a config value as a string by its key.
 */
package com.ali.user.mobile.resolver;

public interface IConfigResolver {
    public String getConfig(String paramString);
}
