/*
 * Adapts an IOSpliterator to an IOFunction whose input is the action: apply casts it to
 * IOConsumer, calls tryAdvance once and returns that result as an Object. The andThen, compose and
 * asFunction overloads forward this instance to h2's $default$ helpers.
 */
package org.apache.commons.io.function;

import java.util.function.Consumer;
import java.util.function.Function;
import java.util.function.Supplier;

/**
 * Calls tryAdvance on an IOSpliterator with the given consumer.
 *
 * @see org.apache.commons.io.function.IOSpliterator#tryAdvance(IOConsumer)
 */
public final class SpliteratorTryAdvanceFunction implements IOFunction {

    /**
     * Fixed at construction; each apply call makes one tryAdvance call on this same spliterator.
     */
    private final IOSpliterator spliterator;

    public SpliteratorTryAdvanceFunction(final IOSpliterator spliterator) {
        this.spliterator = spliterator;
    }

    /**
     * Given a Consumer or IOConsumer, andThen yields an IOConsumer; given a Function or
     * IOFunction, it yields an IOFunction. All four overloads only forward to h2.
     */
    @Override
    public IOConsumer andThen(final Consumer consumer) {
        return h2.$default$andThen(this, consumer);
    }

    @Override
    public IOConsumer andThen(final IOConsumer consumer) {
        return h2.$default$andThen(this, consumer);
    }

    @Override
    public IOFunction andThen(final Function function) {
        return h2.$default$andThen(this, function);
    }

    @Override
    public IOFunction andThen(final IOFunction function) {
        return h2.$default$andThen(this, function);
    }

    /**
     * Declares no IOException; a non-IOConsumer argument throws ClassCastException.
     */
    @Override
    public final Object apply(final Object t) {
        return spliterator.tryAdvance((IOConsumer) t);
    }

    @Override
    public Function asFunction() {
        return h2.$default$asFunction(this);
    }

    @Override
    public IOFunction compose(final Function function) {
        return h2.$default$compose(this, function);
    }

    @Override
    public IOFunction compose(final IOFunction function) {
        return h2.$default$compose(this, function);
    }

    @Override
    public IOSupplier compose(final Supplier supplier) {
        return h2.$default$compose(this, supplier);
    }

    @Override
    public IOSupplier compose(final IOSupplier supplier) {
        return h2.$default$compose(this, supplier);
    }

}
