/*
 * Adapts a plain Runnable to IORunnable; run passes the wrapped runnable to
 * UncheckedIOBaseStream.access$22800 rather than calling it here.
 */
package org.apache.commons.io.function;

import java.io.IOException;

/**
 * Wraps a Runnable in an IORunnable.
 */
public final class RunnableWrapper implements IORunnable {

    private final Runnable runnable;

    public RunnableWrapper(final Runnable runnable) {
        this.runnable = runnable;
    }

    /**
     * Delegates to n2's $default$ helper with this instance.
     */
    @Override
    public Runnable asRunnable() {
        return n2.$default$asRunnable(this);
    }

    @Override
    public final void run() throws IOException {
        UncheckedIOBaseStream.access$22800(runnable);
    }
}
