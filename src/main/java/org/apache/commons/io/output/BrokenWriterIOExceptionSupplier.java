/*
 * Holds one IOException and, on each get, passes it to BrokenWriter.access$22800, then returns the
 * same instance rather than a new one.
 */
package org.apache.commons.io.output;

import java.io.IOException;
import java.util.function.Supplier;

/**
 * Supplies the given exception after passing it to BrokenWriter.
 */
public final class BrokenWriterIOExceptionSupplier implements Supplier {

    private final IOException exception;

    public BrokenWriterIOExceptionSupplier(final IOException exception) {
        this.exception = exception;
    }

    @Override
    public final Object get() {
        // If this call throws, nothing is returned.
        BrokenWriter.access$22800(exception);
        return exception;
    }
}
