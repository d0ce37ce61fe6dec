/*
 * Adapts an UncheckedFilterWriter to IOConsumer: accept casts each argument to String and passes
 * it to the writer's method d; andThen and asConsumer use g2's $default$ helpers.
 */
package org.apache.commons.io.output;

import java.io.IOException;
import java.util.function.Consumer;

import org.apache.commons.io.function.IOConsumer;
import org.apache.commons.io.function.g2;

/**
 * Passes each given {@link String} to an {@link UncheckedFilterWriter}.
 */
public final class FilterWriterStringConsumer implements IOConsumer {

    private final UncheckedFilterWriter filter;

    public FilterWriterStringConsumer(final UncheckedFilterWriter writer) {
        this.filter = writer;
    }

    /**
     * A non-String argument throws ClassCastException; null passes the cast and reaches d as null.
     */
    @Override
    public final void accept(final Object t) throws IOException {
        filter.d((String) t);
    }

    @Override
    public IOConsumer andThen(final IOConsumer consumer) {
        return g2.$default$andThen(this, consumer);
    }

    @Override
    public Consumer asConsumer() {
        return g2.$default$asConsumer(this);
    }
}
