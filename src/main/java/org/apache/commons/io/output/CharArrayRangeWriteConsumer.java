/*
 * Captures a char array range once. For each Writer passed to accept, it forwards chars, offset,
 * length and that Writer to FilterCollectionWriter.access$23200, so the same consumer can be
 * applied to any number of writers.
 */
package org.apache.commons.io.output;

import java.io.IOException;
import java.io.Writer;
import java.util.function.Consumer;

import org.apache.commons.io.function.IOConsumer;
import org.apache.commons.io.function.g2;

/**
 * Hands a range of a char array and each given {@link Writer} to FilterCollectionWriter.
 */
public final class CharArrayRangeWriteConsumer implements IOConsumer {
    /**
     * Held by reference and not copied here; offset and length are not range checked.
     */
    private final char[] chars;
    private final int offset;
    private final int length;

    public CharArrayRangeWriteConsumer(final char[] chars, final int offset, final int length) {
        this.chars = chars;
        this.offset = offset;
        this.length = length;
    }

    /**
     * A non-Writer argument throws ClassCastException.
     */
    @Override
    public final void accept(final Object writer) throws IOException {
        FilterCollectionWriter.access$23200(chars, offset, length, (Writer) writer);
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
