/*
 * Captures a byte array, an offset and a length. On each get, it passes all three to
 * UnsynchronizedByteArrayOutputStream.access$22800 and returns that result; asSupplier goes
 * through q2's $default$ helper.
 */
package org.apache.commons.io.output;

import java.io.IOException;
import java.util.function.Supplier;

import org.apache.commons.io.function.IOSupplier;
import org.apache.commons.io.function.q2;

/**
 * Supplies the value UnsynchronizedByteArrayOutputStream builds from a range of a byte array.
 */
public final class ByteArrayRangeSupplier implements IOSupplier {

    /**
     * Held by reference, so writes to the array before get runs are visible to that call; offset
     * and length are not checked here.
     */
    private final byte[] bytes;
    private final int offset;
    private final int length;

    public ByteArrayRangeSupplier(final byte[] bytes, final int offset, final int length) {
        this.bytes = bytes;
        this.offset = offset;
        this.length = length;
    }

    @Override
    public Supplier asSupplier() {
        return q2.$default$asSupplier(this);
    }

    @Override
    public final Object get() throws IOException {
        return UnsynchronizedByteArrayOutputStream.access$22800(bytes, offset, length);
    }

}
