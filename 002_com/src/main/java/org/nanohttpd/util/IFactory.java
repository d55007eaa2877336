/*
 * Untyped no-argument factory; implementors narrow the return type, as
 * DefaultTempFileManagerFactory does.
 */
package org.nanohttpd.util;

public interface IFactory {

    public Object create();

}
