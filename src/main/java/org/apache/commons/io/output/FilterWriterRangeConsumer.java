/*
 * Adapts an UncheckedFilterWriter to IOTriConsumer: accept casts its three arguments and passes
 * them to the writer's method a, and andThen uses r2's $default$ helper.
 */
package org.apache.commons.io.output;

import java.io.IOException;

import org.apache.commons.io.function.IOTriConsumer;
import org.apache.commons.io.function.r2;

/**
 * Passes a {@link String} and two int positions to an {@link UncheckedFilterWriter}.
 */
public final class FilterWriterRangeConsumer implements IOTriConsumer {

    private final UncheckedFilterWriter filter;

    public FilterWriterRangeConsumer(final UncheckedFilterWriter writer) {
        this.filter = writer;
    }

    /**
     * Casting an Object to int unboxes an Integer, so a null u or v throws NullPointerException
     * and any other type throws ClassCastException.
     */
    @Override
    public final void accept(final Object t, final Object u, final Object v) throws IOException {
        filter.a((String) t, (int) u, (int) v);
    }

    @Override
    public IOTriConsumer andThen(final IOTriConsumer consumer) {
        return r2.$default$andThen(this, consumer);
    }
}
