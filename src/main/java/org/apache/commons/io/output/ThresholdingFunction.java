/*
 * A single shared IOFunction that casts its input to ThresholdingOutputStream and returns what
 * ThresholdingOutputStream.access$22800 yields for it. Its only instance is INSTANCE, and the
 * andThen, compose and asFunction overloads forward it to h2's $default$ helpers.
 */
package org.apache.commons.io.output;

import java.io.IOException;
import java.util.function.Consumer;
import java.util.function.Function;
import java.util.function.Supplier;

import org.apache.commons.io.function.IOConsumer;
import org.apache.commons.io.function.IOFunction;
import org.apache.commons.io.function.IOSupplier;
import org.apache.commons.io.function.h2;

/**
 * Maps a {@link ThresholdingOutputStream} to the value its accessor returns.
 */
public final class ThresholdingFunction implements IOFunction {

    /**
     * The class has no other fields, so this one instance can be shared by every caller.
     */
    public static final ThresholdingFunction INSTANCE = new ThresholdingFunction();

    /**
     * Private, so INSTANCE is the only way to obtain one.
     */
    private ThresholdingFunction() {
    }

    @Override
    public IOConsumer andThen(final Consumer consumer) {
        return h2.$default$andThen(this, consumer);
    }

    @Override
    public IOConsumer andThen(final IOConsumer consumer) {
        return h2.$default$andThen(this, consumer);
    }

    /**
     * Returns an IOFunction, unlike the Consumer overloads above, which return an IOConsumer.
     */
    @Override
    public IOFunction andThen(final Function function) {
        return h2.$default$andThen(this, function);
    }

    @Override
    public IOFunction andThen(final IOFunction function) {
        return h2.$default$andThen(this, function);
    }

    /**
     * Any input other than a ThresholdingOutputStream throws ClassCastException, while null passes
     * the cast; an IOException from the accessor propagates.
     */
    @Override
    public final Object apply(final Object os) throws IOException {
        return ThresholdingOutputStream.access$22800((ThresholdingOutputStream) os);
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
