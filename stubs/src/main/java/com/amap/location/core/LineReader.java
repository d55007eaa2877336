// Stand-in for the map SDK's line reader (com.amap.location.core, outside SDK, not served by any
// public registry). Only the members the project calls: readLine gives the next line without its
// line end and throws EOFException once the stream has no more lines.
package com.amap.location.core;

import java.io.BufferedReader;
import java.io.Closeable;
import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.Charset;

public final class LineReader implements Closeable {
    private final BufferedReader reader;

    public LineReader(InputStream in, Charset charset) {
        this.reader = new BufferedReader(new InputStreamReader(in, charset));
    }

    public String readLine() throws IOException {
        String line = reader.readLine();
        if (line == null) {
            throw new EOFException();
        }
        return line;
    }

    @Override
    public void close() throws IOException {
        reader.close();
    }
}
