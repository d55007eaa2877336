package com.amap.location.core;

import java.io.BufferedReader;
import java.io.Closeable;
import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.Charset;

/**
 * Reads a text stream line by line. The end of the stream is not a null line but an
 * EOFException, which readers such as AnrTraceReader catch to stop.
 */
public final class LineReader implements Closeable {
    private final BufferedReader reader;

    public LineReader(InputStream inputStream, Charset charset) {
        this.reader = new BufferedReader(new InputStreamReader(inputStream, charset));
    }

    public final String readLine() throws IOException {
        String line = this.reader.readLine();
        if (line == null) {
            throw new EOFException();
        }
        return line;
    }

    @Override
    public final void close() throws IOException {
        this.reader.close();
    }
}
