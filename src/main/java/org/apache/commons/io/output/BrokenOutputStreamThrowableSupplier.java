/*
 * Holds one Throwable and, on each get, hands it to BrokenOutputStream.access$22900 before
 * returning the very object given to the constructor.
 */
package org.apache.commons.io.output;

import java.util.function.Supplier;

/**
 * Supplies the given throwable after passing it to BrokenOutputStream.
 */
public final class BrokenOutputStreamThrowableSupplier implements Supplier {

    private final Throwable throwable;

    public BrokenOutputStreamThrowableSupplier(final Throwable throwable) {
        this.throwable = throwable;
    }

    @Override
    public final Object get() {
        // Runs before the return; a throw here ends get.
        BrokenOutputStream.access$22900(throwable);
        return throwable;
    }
}
