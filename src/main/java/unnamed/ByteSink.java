/*
 * Declares an okio Sink whose write methods for bytes, strings, ByteStrings and numbers return the
 * sink for chaining, plus emit, flush and access to its Buffer.
 */
package unnamed;

import java.io.IOException;

import okio.Buffer;
import okio.ByteString;
import okio.Sink;
import okio.Source;

public interface ByteSink extends Sink {

    ByteSink emit() throws IOException;

    ByteSink emitCompleteSegments() throws IOException;

    ByteSink writeUtf8(String string) throws IOException;

    /**
     * This is the only write method that returns a long count instead of the sink.
     */
    long writeAllFrom(Source source) throws IOException;

    ByteSink write(ByteString string) throws IOException;

    ByteSink write(byte[] b) throws IOException;

    ByteSink write(byte[] b, int off, int len) throws IOException;

    /**
     * Redeclared to keep the void return and IOException from Sink.
     */
    @Override
    void flush() throws IOException;

    ByteSink writeByte(int b) throws IOException;

    ByteSink writeShort(int s) throws IOException;

    ByteSink writeInt(int i) throws IOException;

    ByteSink writeLong(long v) throws IOException;

    ByteSink writeDecimalLong(long v) throws IOException;

    ByteSink writeHexadecimalUnsignedLong(long v) throws IOException;

    Buffer buffer();

}
