/*
 * Headless fragment that turns startActivityForResult into a Flowable. Each request code maps to a
 * PublishProcessor that emits one YxHttpResult and then completes when the matching result
 * arrives.
 */
package com.allalix.hfs.base;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.allalix.networkmodule.request.YxHttpResult;

import io.reactivex.Flowable;
import io.reactivex.processors.PublishProcessor;

import java.util.HashMap;
import java.util.Map;

public class RxFragment extends Fragment{

    public static final String KEY_RESULT = "yxHttpResult";

    Map<Integer, PublishProcessor<YxHttpResult>> processors = new HashMap<>();

    /**
     * The processor is registered before the activity starts, and a reused request code replaces
     * the earlier processor. A PublishProcessor does not replay, so callers must subscribe before
     * the result returns.
     */
    public Flowable<YxHttpResult> startForResult(Intent intent, int requestCode) {
        PublishProcessor<YxHttpResult> processor = PublishProcessor.create();
        processors.put(requestCode, processor);
        startActivityForResult(intent, requestCode);
        return processor;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Removing the entry means each processor fires once. Unknown request codes are ignored.
        PublishProcessor<YxHttpResult> service = processors.remove(requestCode);
        if (service == null) {
            return;
        }
        YxHttpResult result = null;
        if (resultCode ==  Activity.RESULT_OK && data != null) {
            result = (YxHttpResult) data.getSerializableExtra(KEY_RESULT);
        }
        // A cancelled result, missing data or a missing extra each emit
        // YxHttpResult.defaultResult() instead of null.
        service.onNext(result == null ? YxHttpResult.defaultResult() : result);
        service.onComplete();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
