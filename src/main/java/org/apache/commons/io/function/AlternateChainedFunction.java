/*
 * Holds two IOFunctions and, when applied, hands both and the input to h2.b, returning what that
 * call yields. The other IOFunction methods (the four andThen overloads, the four compose
 * overloads and asFunction) each pass this instance to the matching h2 $default$ helper, so no
 * composition logic lives here.
 */
package org.apache.commons.io.function;

import java.io.IOException;
import java.util.function.Consumer;
import java.util.function.Function;
import java.util.function.Supplier;

/**
 * Function that combines two IOFunctions through h2.b when applied to its input.
 */
public final class AlternateChainedFunction implements IOFunction {

    /**
     * Passed to h2.b ahead of second; the order comes from the constructor's before and after
     * parameters.
     */
    private final IOFunction first;
    private final IOFunction second;

    /**
     * Stores both functions as given, with no null check.
     */
    public AlternateChainedFunction(final IOFunction before, final IOFunction after) {
        this.first = before;
        this.second = after;
    }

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
     * Any IOException from h2.b reaches the caller unchanged, since nothing here catches it.
     */
    @Override
    public final Object apply(final Object t) throws IOException {
        return h2.b(first, second, t);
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
