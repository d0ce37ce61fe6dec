/*
 * Captures a CharSequence range. On each accept, it passes sequence, offset, length and the given
 * Writer to FilterCollectionWriter.access$23000, so one instance can serve several writers.
 */
package org.apache.commons.io.output;

import java.io.IOException;
import java.io.Writer;
import java.util.function.Consumer;

import org.apache.commons.io.function.IOConsumer;
import org.apache.commons.io.function.g2;

/**
 * Hands a range of a {@link CharSequence} and each given {@link Writer} to FilterCollectionWriter.
 */
public final class CharSequenceRangeWriteConsumer implements IOConsumer {
    /**
     * The same object is passed on every call, so a mutable sequence changed between accept calls
     * is passed in its changed state.
     */
    private final CharSequence sequence;
    private final int offset;
    private final int length;

    public CharSequenceRangeWriteConsumer(final CharSequence sequence, final int offset, final int length) {
        this.sequence = sequence;
        this.offset = offset;
        this.length = length;
    }

    @Override
    public final void accept(final Object writer) throws IOException {
        FilterCollectionWriter.access$23000(sequence, offset, length, (Writer) writer);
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
