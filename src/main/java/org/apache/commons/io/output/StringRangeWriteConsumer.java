/*
 * Captures a String range. For each Writer given to accept, it passes string, offset, length and
 * that Writer to FilterCollectionWriter.access$23500, so one instance can be reused across
 * writers.
 */
package org.apache.commons.io.output;

import java.io.IOException;
import java.io.Writer;
import java.util.function.Consumer;

import org.apache.commons.io.function.IOConsumer;
import org.apache.commons.io.function.g2;

/**
 * Hands a range of a {@link String} and each given {@link Writer} to FilterCollectionWriter.
 */
public final class StringRangeWriteConsumer implements IOConsumer {
    /**
     * Strings are immutable, so every accept passes the same characters; offset and length are not
     * checked against the string here.
     */
    private final String string;
    private final int offset;
    private final int length;

    public StringRangeWriteConsumer(final String string, final int offset, final int length) {
        this.string = string;
        this.offset = offset;
        this.length = length;
    }

    @Override
    public final void accept(final Object writer) throws IOException {
        FilterCollectionWriter.access$23500(string, offset, length, (Writer) writer);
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
