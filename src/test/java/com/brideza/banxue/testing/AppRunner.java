/*
 * Test support for driving the app under Robolectric, with AppRunner giving each test method a
 * fresh sandbox.
 */
package com.brideza.banxue.testing;

import org.junit.runners.model.FrameworkMethod;
import org.junit.runners.model.InitializationError;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.internal.bytecode.InstrumentationConfiguration;

/**
 * Runs each test on a freshly installed app: the app keeps singletons in static fields (router,
 * network client, preference caches), which Robolectric would otherwise carry from one test's
 * application into the next. A class loader configuration of its own per test gives each test
 * its own sandbox, so those statics start anew.
 */
public class AppRunner extends RobolectricTestRunner {

    public AppRunner(Class<?> testClass) throws InitializationError {
        super(testClass);
    }

    @Override
    protected InstrumentationConfiguration createClassLoaderConfig(FrameworkMethod method) {
        // The excluded class name is built from the test's class and method names, so no two test
        // methods get equal configurations and Robolectric cannot reuse one sandbox, or its
        // statics, across them.
        return new InstrumentationConfiguration.Builder(super.createClassLoaderConfig(method))
                .doNotAcquireClass("fresh.install." + method.getDeclaringClass().getName() + "." + method.getName())
                .build();
    }
}
