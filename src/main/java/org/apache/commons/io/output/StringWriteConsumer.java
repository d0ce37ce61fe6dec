/*
 * Captures a String. On each accept, it passes the String with the given Writer to
 * FilterCollectionWriter.access$23400; andThen and asConsumer use g2's $default$ helpers.
 */
package org.apache.commons.io.output;

import java.io.IOException;
import java.io.Writer;
import java.util.function.Consumer;

import org.apache.commons.io.function.IOConsumer;
import org.apache.commons.io.function.g2;

/**
 * Hands a {@link String} and each given {@link Writer} to FilterCollectionWriter.
 */
public final class StringWriteConsumer implements IOConsumer {
    private final String string;

    public StringWriteConsumer(final String string) {
        this.string = string;
    }

    /**
     * Casts to Writer, so any other type throws ClassCastException; a null writer passes the cast.
     */
    @Override
    public final void accept(final Object writer) throws IOException {
        FilterCollectionWriter.access$23400(string, (Writer) writer);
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
