/*
 * Captures a CharSequence. On each accept, it passes the sequence with the given Writer to
 * FilterCollectionWriter.access$22900; the composition methods go through g2's $default$ helpers.
 */
package org.apache.commons.io.output;

import java.io.IOException;
import java.io.Writer;
import java.util.function.Consumer;

import org.apache.commons.io.function.IOConsumer;
import org.apache.commons.io.function.g2;

/**
 * Hands a {@link CharSequence} and each given {@link Writer} to FilterCollectionWriter.
 */
public final class CharSequenceWriteConsumer implements IOConsumer {
    /**
     * Held by reference, so a mutable sequence is passed in its current state.
     */
    private final CharSequence sequence;

    public CharSequenceWriteConsumer(final CharSequence sequence) {
        this.sequence = sequence;
    }

    /**
     * Casts the argument to Writer, so any other type throws ClassCastException before the call.
     */
    @Override
    public final void accept(final Object writer) throws IOException {
        FilterCollectionWriter.access$22900(sequence, (Writer) writer);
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
