/*
 * Adapts an IOIterator to an IOSupplier by calling next on every get, so each call advances the
 * shared iterator by one element.
 */
package org.apache.commons.io.function;

import java.io.IOException;
import java.util.function.Supplier;

/**
 * Supplies the next element of an IOIterator.
 *
 * @see IOIterator#next()
 */
public final class IteratorNextSupplier implements IOSupplier {

    private final IOIterator iterator;

    public IteratorNextSupplier(final IOIterator iterator) {
        this.iterator = iterator;
    }

    @Override
    public Supplier asSupplier() {
        return q2.$default$asSupplier(this);
    }

    /**
     * Not repeatable, since each call consumes an element; any IOException from next propagates.
     */
    @Override
    public final Object get() throws IOException {
        return iterator.next();
    }

}
