/*
 * Pairs an IOFunction with a plain Function and, when applied, passes both with the input to h2.a,
 * returning its result. The andThen, compose and asFunction methods hand this instance to h2's
 * $default$ helpers, so chaining is left to h2.
 */
package org.apache.commons.io.function;

import java.io.IOException;
import java.util.function.Consumer;
import java.util.function.Function;
import java.util.function.Supplier;

/**
 * Function that combines an IOFunction and a Function when applied to its input.
 */
public final class ComposedFunction implements IOFunction {

    /**
     * Passed to h2.a ahead of function, in the order the constructor received them.
     */
    private final IOFunction ioFunction;
    private final Function function;

    public ComposedFunction(final IOFunction ioFunction, final Function function) {
        this.ioFunction = ioFunction;
        this.function = function;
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
     * The parameter shadows the field of the same name, so the function given here reaches h2, not
     * the stored one.
     */
    @Override
    public IOFunction andThen(final Function function) {
        return h2.$default$andThen(this, function);
    }

    @Override
    public IOFunction andThen(final IOFunction function) {
        return h2.$default$andThen(this, function);
    }

    @Override
    public final Object apply(final Object t) throws IOException {
        return h2.a(ioFunction, function, t);
    }

    @Override
    public Function asFunction() {
        return h2.$default$asFunction(this);
    }

    /**
     * This has the same shadowing as andThen(Function): the argument is forwarded and the stored
     * function is not used.
     */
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
