/*
 * Reads ASCII text lines from a stream through an 8192-byte buffer, which readLine refills with
 * fillBuffer once every buffered byte is used. A line ends at a '\n' byte. When the whole line is
 * already buffered, a '\r' just before the '\n' is dropped; otherwise the bytes are gathered
 * across several fills. readLine and close both lock on the stream, and close nulls the buffer, so
 * any later readLine throws an IOException.
 */
package com.alipay.mobile.group.util;

import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.Charset;

final class LineReader implements Closeable {
   private byte[] buffer;
   int bufferLength;
   private int bufferPos;
   final Charset charset;
   private final InputStream inputStream;

   public LineReader(InputStream inputStream, Charset charset) {
      this(inputStream, charset, (byte) 0);
   }

   /**
    * A null stream or charset throws NullPointerException, and any charset other than
    * MiscUtil.ASCII_CHARSET throws IllegalArgumentException.
    */
   private LineReader(InputStream inputStream, Charset charset, byte unused) {
      if (inputStream != null && charset != null) {
         if (!charset.equals(MiscUtil.ASCII_CHARSET)) {
            throw new IllegalArgumentException("Unsupported encoding");
         } else {
            this.inputStream = inputStream;
            this.charset = charset;
            this.buffer = new byte[8192];
         }
      } else {
         throw new NullPointerException();
      }
   }

   /**
    * End of stream surfaces as EOFException rather than a null line, so callers of readLine must
    * catch it to stop reading.
    */
   private void fillBuffer() throws IOException {
      int read = this.inputStream.read(this.buffer, 0, this.buffer.length);
      if (read == -1) {
         throw new EOFException();
      } else {
         this.bufferPos = 0;
         this.bufferLength = read;
      }
   }

   public final String readLine() throws IOException {
      synchronized (this.inputStream) {
         if (this.buffer == null) {
            throw new IOException("LineReader is closed");
         }

         if (this.bufferPos >= this.bufferLength) {
            this.fillBuffer();
         }

         // Fast path: the whole line is already in the buffer
         for (int i = this.bufferPos; i != this.bufferLength; i++) {
            if (this.buffer[i] == 10) {
               int lineEnd;
               // Drop a '\r' before the '\n'
               if (i != this.bufferPos && this.buffer[i - 1] == 13) {
                  lineEnd = i - 1;
               } else {
                  lineEnd = i;
               }

               String line = new String(this.buffer, this.bufferPos, lineEnd - this.bufferPos, this.charset.name());
               // The next read starts just past the '\n'; for example, buffered bytes "ab\r\ncd"
               // return "ab" and leave bufferPos at 4.
               this.bufferPos = i + 1;
               return line;
            }
         }

         // The line spans several buffer fills
         ByteArrayOutputStream out = new LineOutputStream(this, this.bufferLength - this.bufferPos + 80);
         while (true) {
            out.write(this.buffer, this.bufferPos, this.bufferLength - this.bufferPos);
            // Marks the copied bytes as used: if the refill throws EOFException, bufferPos >=
            // bufferLength holds on the next call, which refills rather than copying the same
            // bytes twice.
            this.bufferLength = -1;
            this.fillBuffer();

            for (int i = this.bufferPos; i != this.bufferLength; i++) {
               if (this.buffer[i] == 10) {
                  if (i != this.bufferPos) {
                     out.write(this.buffer, this.bufferPos, i - this.bufferPos);
                  }

                  this.bufferPos = i + 1;
                  return out.toString();
               }
            }
         }
      }
   }

   public final void close() throws IOException {
      synchronized (this.inputStream) {
         // A second close does nothing, because the null buffer marks the reader as closed.
         if (this.buffer != null) {
            this.buffer = null;
            this.inputStream.close();
         }
      }
   }
}
