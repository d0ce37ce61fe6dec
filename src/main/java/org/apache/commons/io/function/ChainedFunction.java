/*
 * Holds two IOFunctions and, when applied, passes them with the input to h2.a and returns its
 * result. It matches AlternateChainedFunction except that apply calls h2.a instead of h2.b. Each
 * andThen and compose overload and asFunction forwards this instance to the matching h2 $default$
 * helper.
 */
package org.apache.commons.io.function;

import java.io.IOException;
import java.util.function.Consumer;
import java.util.function.Function;
import java.util.function.Supplier;

/**
 * Function that combines two IOFunctions when applied to its input.
 */
public final class ChainedFunction implements IOFunction {

    /**
     * Goes first in the h2.a call and comes from the constructor's before parameter; second comes
     * from after.
     */
    private final IOFunction first;
    private final IOFunction second;

    /**
     * No null checks; the functions are kept exactly as passed.
     */
    public ChainedFunction(final IOFunction before, final IOFunction after) {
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
     * An IOException from h2.a is not caught and reaches the caller.
     */
    @Override
    public final Object apply(final Object t) throws IOException {
        return h2.a(first, second, t);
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
