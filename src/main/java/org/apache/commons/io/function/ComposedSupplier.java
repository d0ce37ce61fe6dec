package org.apache.commons.io.function;

import java.io.IOException;
import java.util.function.Supplier;

/**
 * Supplier that combines an IOFunction and a Supplier when asked for a value.
 */
public final class ComposedSupplier implements IOSupplier {

    private final IOFunction function;
    private final Supplier supplier;

    public ComposedSupplier(final IOFunction function, final Supplier s2) {
        this.function = function;
        this.supplier = s2;
    }

    @Override
    public Supplier asSupplier() {
        return q2.$default$asSupplier(this);
    }

    /**
     * The Supplier is not called here; both it and the function go to h2.a on every get, so
     * nothing is computed at construction.
     */
    @Override
    public final Object get() throws IOException {
        return h2.a(function, supplier);
    }

}
