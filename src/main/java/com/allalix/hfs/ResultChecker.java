/*
 * A single shared, untyped RxJava Function that runs each YxHttpResult through
 * AbstractIntentHelp.checkResult and returns it unchanged.
 */
package com.allalix.hfs;

import com.allalix.networkmodule.request.YxHttpResult;

import io.reactivex.functions.Function;

public final class ResultChecker implements Function {

    public static final ResultChecker SHARED_INSTANCE = new ResultChecker();

    private ResultChecker() {

    }

    @Override
    public final Object apply(Object result) throws Exception {
        AbstractIntentHelp.checkResult((YxHttpResult) result);
        return result;
    }
}
