/*
 * Adapts a plain Consumer to IOConsumer: accept forwards directly to it, while andThen and
 * asConsumer go through g2's $default$ helpers.
 */
package org.apache.commons.io.function;

import java.util.function.Consumer;

/**
 * Wraps a Consumer in an IOConsumer.
 */
public final class ConsumerWrapper implements IOConsumer {

    private final Consumer consumer;

    /**
     * The parameter is named supplier but holds the Consumer.
     */
    public ConsumerWrapper(final Consumer supplier) {
        this.consumer = supplier;
    }

    @Override
    public final void accept(final Object t) {
        consumer.accept(t);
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
