/*
 * Holds one Throwable; each get hands it to BrokenWriter.access$22900 and then returns the object
 * given to the constructor.
 */
package org.apache.commons.io.output;

import java.util.function.Supplier;

/**
 * Supplies the given throwable after passing it to BrokenWriter.
 */
public final class BrokenWriterThrowableSupplier implements Supplier {

    private final Throwable throwable;

    public BrokenWriterThrowableSupplier(final Throwable throwable) {
        this.throwable = throwable;
    }

    @Override
    public final Object get() {
        // A throw here ends get before the return.
        BrokenWriter.access$22900(throwable);
        return throwable;
    }
}
