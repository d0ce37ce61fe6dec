/*
 * Captures a whole char array. On each accept, it passes the array with the given Writer to
 * FilterCollectionWriter.access$23100; andThen and asConsumer use g2's $default$ helpers.
 */
package org.apache.commons.io.output;

import java.io.IOException;
import java.io.Writer;
import java.util.function.Consumer;

import org.apache.commons.io.function.IOConsumer;
import org.apache.commons.io.function.g2;

/**
 * Hands a char array and each given {@link Writer} to FilterCollectionWriter.
 */
public final class CharArrayWriteConsumer implements IOConsumer {
    private final char[] chars;

    public CharArrayWriteConsumer(final char[] chars) {
        this.chars = chars;
    }

    /**
     * The argument must be a Writer or the cast throws ClassCastException; null passes the cast
     * unchanged.
     */
    @Override
    public final void accept(final Object writer) throws IOException {
        FilterCollectionWriter.access$23100(chars, (Writer) writer);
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
