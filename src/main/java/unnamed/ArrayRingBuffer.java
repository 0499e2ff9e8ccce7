/*
 * Keeps one long sequence number per slot of the circular queue in a separate padded long[] and
 * reads and writes it at raw byte offsets through Unsafe. The static block fixes the shift and
 * base offset, and the constructor seeds slot i with sequence i.
 */
package unnamed;

import rx.internal.util.unsafe.ConcurrentCircularArrayQueue;
import rx.internal.util.unsafe.UnsafeAccess;

/**
 * Ring buffer that keeps a sequence number per slot in a padded long[] accessed through Unsafe.
 */
public abstract class ArrayRingBuffer<E> extends ConcurrentCircularArrayQueue<E> {

    public static final long arrayBase;
    public static final int elementShift;
    public final long[] buffer;

    static {
        final int scale = UnsafeAccess.UNSAFE.arrayIndexScale(long[].class);
        if (8 == scale) {
            // Adding 3 turns a long index into a byte offset, so with the extra shift 32 << 3
            // gives 256 bytes, or 32 longs, of leading padding.
            elementShift = SPARSE_SHIFT + 3;
            // skip the leading padding of the sequence array
            arrayBase = UnsafeAccess.UNSAFE.arrayBaseOffset(long[].class) + (32 << (elementShift - SPARSE_SHIFT));
    } else {
        // Class initialisation fails here, because the shift assumes 8-byte long elements.
        throw new IllegalStateException("Unexpected long[] element size");
    }
}

    public ArrayRingBuffer(final int size) {
        super(size);
        final int bufferSize = (int) (mask + 1);
        // The 64 extra longs give 32 longs of padding before the first slot and 32 after the last.
        final long[] buffer = new long[(bufferSize << SPARSE_SHIFT) + 64];
        for (long i = 0; i < bufferSize; i++) {
            putOrdered(buffer, calcLongElementOffset(i), i);
        }
        this.buffer = buffer;
    }

    public final long calcLongElementOffset(long index) {
        // With mask 7, index 9 wraps to slot 1.
        return arrayBase + ((index & mask) << elementShift);
    }

    public final long getOrdered(long[] array, long index) {
        return UnsafeAccess.UNSAFE.getLongVolatile(array, index);
    }

    public final void putOrdered(long[] array, long index, long sequence) {
        UnsafeAccess.UNSAFE.putOrderedLong(array, index, sequence);
    }

}
