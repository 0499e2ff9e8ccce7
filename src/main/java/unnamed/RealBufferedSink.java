/*
 * Buffered writer over an okio Sink: every write goes into an in-memory Buffer first, and only
 * whole buffer segments are passed to the sink straight away. Leftover bytes reach the sink on
 * emit, flush or close, and flush and close also flush or close the sink. Once closed, every
 * write, emit and flush throws IllegalStateException, while a second close does nothing.
 */
package unnamed;

import java.io.IOException;
import java.util.Objects;

import okio.Buffer;
import okio.ByteString;
import okio.Sink;
import okio.Source;
import okio.Timeout;

public final class RealBufferedSink implements ByteSink {
  /**
   * Staging area for all writes; it is handed to sink.write as the source, which drains the
   * forwarded bytes from it.
   */
  public final Buffer buffer = new Buffer();
  public final Sink sink;
  /**
   * Set only by close, after which most methods refuse to run.
   */
  public boolean closed;

  public RealBufferedSink(Sink sink) {
    Objects.requireNonNull(sink, "sink == null");
    this.sink = sink;
  }

  @Override public Buffer buffer() {
    return buffer;
  }

  /**
   * Unlike the other write methods this returns nothing, so it cannot be chained.
   */
  @Override public void write(Buffer source, long byteCount) throws IOException {
    if (closed) throw new IllegalStateException("closed");
    buffer.write(source, byteCount);
    // Only what buffer.completeSegmentByteCount reports is forwarded now; the rest stays buffered.
    emitCompleteSegments();
  }

  @Override public ByteSink writeLong(long v) throws IOException {
    if (closed) throw new IllegalStateException("closed");
    buffer.writeLong(v);
    return emitCompleteSegments();
  }

  @Override public ByteSink write(ByteString byteString) throws IOException {
    if (closed) throw new IllegalStateException("closed");
    buffer.write(byteString);
    return emitCompleteSegments();
  }

  @Override public ByteSink writeUtf8(String string) throws IOException {
    if (closed) throw new IllegalStateException("closed");
    buffer.writeUtf8(string);
    return emitCompleteSegments();
  }

  @Override public ByteSink writeByte(int b) throws IOException {
    if (closed) throw new IllegalStateException("closed");
    buffer.writeByte(b);
    return emitCompleteSegments();
  }

  @Override public ByteSink writeShort(int s) throws IOException {
    if (closed) throw new IllegalStateException("closed");
    buffer.writeShort(s);
    return emitCompleteSegments();
  }

  @Override public ByteSink write(byte[] source) throws IOException {
    if (closed) throw new IllegalStateException("closed");
    buffer.write(source);
    return emitCompleteSegments();
  }

  @Override public ByteSink write(byte[] source, int offset, int byteCount)
      throws IOException {
    if (closed) throw new IllegalStateException("closed");
    buffer.write(source, offset, byteCount);
    return emitCompleteSegments();
  }

  @Override public ByteSink writeInt(int i) throws IOException {
    if (closed) throw new IllegalStateException("closed");
    buffer.writeInt(i);
    return emitCompleteSegments();
  }

  @Override public ByteSink writeDecimalLong(long v) throws IOException {
    if (closed) throw new IllegalStateException("closed");
    buffer.writeDecimalLong(v);
    return emitCompleteSegments();
  }

  @Override public ByteSink writeHexadecimalUnsignedLong(long v) throws IOException {
    if (closed) throw new IllegalStateException("closed");
    buffer.writeHexadecimalUnsignedLong(v);
    return emitCompleteSegments();
  }

  @Override public ByteSink emitCompleteSegments() throws IOException {
    if (closed) throw new IllegalStateException("closed");
    // For example, with okio's usual 8192-byte segments, 10000 buffered bytes give 8192 here, and
    // the other 1808 wait for a later write, emit or flush.
    long byteCount = buffer.completeSegmentByteCount();
    if (byteCount > 0) sink.write(buffer, byteCount);
    return this;
  }

  @Override public ByteSink emit() throws IOException {
    if (closed) throw new IllegalStateException("closed");
    // Unlike emitCompleteSegments, this forwards the count reported by buffer.size.
    long byteCount = buffer.size();
    if (byteCount > 0) sink.write(buffer, byteCount);
    return this;
  }

  @Override public long writeAllFrom(Source source) throws IOException {
    if (source == null) throw new IllegalArgumentException("source == null");
    long totalBytesRead = 0;
    // Reads at most 8192 bytes per pass until the source returns -1; a source that is already
    // empty returns 0, and any partial segment stays in the buffer.
    for (long readCount; (readCount = source.read(buffer, 8192L)) != -1; ) {
      totalBytesRead += readCount;
      emitCompleteSegments();
    }
    return totalBytesRead;
  }

  @Override public void flush() throws IOException {
    if (closed) throw new IllegalStateException("closed");
    // Everything buffered is written before sink.flush, so flush leaves the buffer empty.
    if (buffer.size() > 0) {
      sink.write(buffer, buffer.size());
    }
    sink.flush();
  }

  @Override public Timeout timeout() {
    // Deadlines come from the wrapped sink, since this class has no timeout of its own.
    return sink.timeout();
  }

  @Override public void close() throws IOException {
    // A second close returns at once, so closing twice neither writes nor closes the sink again.
    if (closed) return;

    // Emit buffered data to the underlying sink. If this fails, we still need
    // to close the sink; otherwise we risk leaking resources.
    Throwable thrown = null;
    try {
      if (buffer.size() > 0) {
        sink.write(buffer, buffer.size());
      }
    } catch (Throwable e) {
      thrown = e;
    }

    try {
      // The sink is closed even if the write above failed; the write error wins over a close
      // error.
      sink.close();
    } catch (Throwable e) {
      if (thrown == null) thrown = e;
    }
    // Marked closed before any error is rethrown, so a failed close still leaves this object
    // closed.
    closed = true;

    if (thrown != null) Util.sneakyRethrow(thrown);
  }

  @Override public String toString() {
    // Shows the wrapped sink, for example buffer(X) for a sink whose toString is X.
    return "buffer(" + sink + ")";
  }
}
