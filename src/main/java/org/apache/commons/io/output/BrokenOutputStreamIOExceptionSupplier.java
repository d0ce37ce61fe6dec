/*
 * Holds one IOException and, on each get, hands it to BrokenOutputStream.access$22800 and then
 * returns that same instance, never a new one.
 */
package org.apache.commons.io.output;

import java.io.IOException;
import java.util.function.Supplier;

/**
 * Supplies the given exception after passing it to BrokenOutputStream.
 */
public final class BrokenOutputStreamIOExceptionSupplier implements Supplier {

    private final IOException exception;

    public BrokenOutputStreamIOExceptionSupplier(final IOException exception) {
        this.exception = exception;
    }

    @Override
    public final Object get() {
        // If this call throws, get returns nothing.
        BrokenOutputStream.access$22800(exception);
        return exception;
    }
}
