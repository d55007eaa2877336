/*
 * Contract for one temporary file: a stream to write to, deletion, and its name.
 */
package org.nanohttpd.protocols.http.tempfiles;

import java.io.OutputStream;

public interface ITempFile {
	public OutputStream open();

	public void delete();

	public String getName();
}
