package unnamed;

import java.io.IOException;
import java.util.Objects;

/**
 * Collects writes in buffer and forwards them to sink. Every write is rejected once closed is set.
 */
public final class RealBufferedSink implements ByteSink {
  public final Buffer2 buffer = new Buffer2();
  public final Sink sink;
  public boolean closed;

  public RealBufferedSink(Sink sink) {
    Objects.requireNonNull(sink, "sink == null");
    this.sink = sink;
  }

  @Override public Buffer2 c() {
    return buffer;
  }

  @Override public void write(Buffer2 source, long byteCount) throws IOException {
    if (closed) throw new IllegalStateException("closed");
    buffer.write(source, byteCount);
    // Only the byte count that buffer.L reports is forwarded now; the rest stays buffered.
    emitCompleteSegments();
  }

  @Override public ByteSink C(long v) throws IOException {
    if (closed) throw new IllegalStateException("closed");
    buffer.C(v);
    return emitCompleteSegments();
  }

  @Override public ByteSink F(ByteString byteString) throws IOException {
    if (closed) throw new IllegalStateException("closed");
    buffer.F(byteString);
    return emitCompleteSegments();
  }

  @Override public ByteSink writeUtf8(String string) throws IOException {
    if (closed) throw new IllegalStateException("closed");
    buffer.A(string);
    return emitCompleteSegments();
  }

  @Override public ByteSink p(int b) throws IOException {
    if (closed) throw new IllegalStateException("closed");
    buffer.p(b);
    return emitCompleteSegments();
  }

  @Override public ByteSink j(int s) throws IOException {
    if (closed) throw new IllegalStateException("closed");
    buffer.j(s);
    return emitCompleteSegments();
  }

  @Override public ByteSink s(byte[] source) throws IOException {
    if (closed) throw new IllegalStateException("closed");
    buffer.s(source);
    return emitCompleteSegments();
  }

  @Override public ByteSink d(byte[] source, int offset, int byteCount)
      throws IOException {
    if (closed) throw new IllegalStateException("closed");
    buffer.d(source, offset, byteCount);
    return emitCompleteSegments();
  }

  @Override public ByteSink h(int i) throws IOException {
    if (closed) throw new IllegalStateException("closed");
    buffer.h(i);
    return emitCompleteSegments();
  }

  @Override public ByteSink e(long v) throws IOException {
    if (closed) throw new IllegalStateException("closed");
    buffer.e(v);
    return emitCompleteSegments();
  }

  @Override public ByteSink y(long v) throws IOException {
    if (closed) throw new IllegalStateException("closed");
    buffer.y(v);
    return emitCompleteSegments();
  }

  @Override public ByteSink emitCompleteSegments() throws IOException {
    if (closed) throw new IllegalStateException("closed");
    long byteCount = buffer.L();
    // A zero count never reaches sink, so empty writes cause no downstream call.
    if (byteCount > 0) sink.write(buffer, byteCount);
    return this;
  }

  @Override public ByteSink emit() throws IOException {
    if (closed) throw new IllegalStateException("closed");
    // Unlike emitCompleteSegments, this forwards the count reported by buffer.X.
    long byteCount = buffer.X();
    if (byteCount > 0) sink.write(buffer, byteCount);
    return this;
  }

  @Override public long v(Source source) throws IOException {
    if (source == null) throw new IllegalArgumentException("source == null");
    long totalBytesRead = 0;
    // Reads up to 8192 bytes at a time until -1. If each read fills its request, 20000 bytes take
    // reads of 8192, 8192 and 3616.
    for (long readCount; (readCount = source.read(buffer, 8192L)) != -1; ) {
      totalBytesRead += readCount;
      emitCompleteSegments();
    }
    return totalBytesRead;
  }

  @Override public void flush() throws IOException {
    if (closed) throw new IllegalStateException("closed");
    // Forwards every buffered byte before flushing sink, so nothing stays held here.
    if (buffer.b > 0) {
      sink.write(buffer, buffer.b);
    }
    sink.flush();
  }

  @Override public Timeout timeout() {
    return sink.timeout();
  }

  @Override public void close() throws IOException {
    // A second close does nothing.
    if (closed) return;

    // Emit buffered data to the underlying sink. If this fails, we still need
    // to close the sink; otherwise we risk leaking resources.
    Throwable thrown = null;
    try {
      if (buffer.b > 0) {
        sink.write(buffer, buffer.b);
      }
    } catch (Throwable e) {
      thrown = e;
    }

    try {
      sink.close();
    } catch (Throwable e) {
      // The first failure is kept. A close error is reported only if the earlier write succeeded.
      if (thrown == null) thrown = e;
    }
    // Set even after a failure, so a later close returns at once and never touches sink again.
    closed = true;

    if (thrown != null) Util.e(thrown);
  }

  @Override public String toString() {
    return "buffer(" + sink + ")";
  }
}
