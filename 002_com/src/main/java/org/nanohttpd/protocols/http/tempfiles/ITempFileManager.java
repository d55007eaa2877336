/*
 * Contract for issuing temporary files and clearing the ones already issued.
 */
package org.nanohttpd.protocols.http.tempfiles;

public interface ITempFileManager {
	ITempFile createTempFile(String filename_hint);

    void clear();
}
