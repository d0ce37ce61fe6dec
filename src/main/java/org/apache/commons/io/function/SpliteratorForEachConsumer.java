/*
 * Adapts an IOSpliterator to an IOConsumer whose argument is itself an action: accept casts it to
 * IOConsumer and passes it to the spliterator's forEachRemaining.
 */
package org.apache.commons.io.function;

import java.util.function.Consumer;

/**
 * Calls forEachRemaining on an IOSpliterator with the given consumer.
 *
 * @see org.apache.commons.io.function.IOSpliterator#forEachRemaining(IOConsumer)
 */
public final class SpliteratorForEachConsumer implements IOConsumer {

    private final IOSpliterator spliterator;

    public SpliteratorForEachConsumer(final IOSpliterator spliterator) {
        this.spliterator = spliterator;
    }

    /**
     * Declares no IOException; an argument that is not an IOConsumer throws ClassCastException
     * before the spliterator is used.
     */
    @Override
    public final void accept(final Object t) {
        spliterator.forEachRemaining((IOConsumer) t);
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
