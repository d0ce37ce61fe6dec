/*
 * Binds an IOBaseStream so that applying this function to an IORunnable registers it through the
 * stream's onClose and returns onClose's result. The four andThen overloads, the four compose
 * overloads and asFunction forward this instance to h2's $default$ helpers and take no part in
 * that registration.
 */
package org.apache.commons.io.function;

import java.io.IOException;
import java.util.function.Consumer;
import java.util.function.Function;
import java.util.function.Supplier;

/**
 * Calls onClose on an IOBaseStream with the given IORunnable.
 *
 * @see IOBaseStream#onClose(IORunnable)
 */
public final class OnCloseFunction implements IOFunction {

    /**
     * Set once by the constructor; every apply call targets this same stream.
     */
    private final IOBaseStream stream;

    public OnCloseFunction(final IOBaseStream stream) {
        this.stream = stream;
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
     * A non-IORunnable argument fails the cast with ClassCastException before onClose runs, while
     * null passes the cast and reaches onClose as is.
     */
    @Override
    public final Object apply(final Object t) throws IOException {
        return stream.onClose((IORunnable) t);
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
