package com.allalix.user.exchange.consume;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.core.LogisticsCenter;
import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.allalix.networkmodule.request.YxHttpResult;
import com.allalix.yxrequest.enums.VirtualGoodCode;

import io.reactivex.Flowable;
import io.reactivex.processors.PublishProcessor;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

/**
 * Headless fragment that turns an activity result into a Flowable. startExchange stores a new
 * PublishProcessor under the good code's numeric code and launches the consume screen with that
 * request code. onActivityResult removes the matching processor, emits one result and completes
 * it. A PublishProcessor does not replay, so callers must subscribe before the screen returns.
 */
public class ConsumeFragment extends Fragment {

    public final static String RESULT_KEY = "yxHttpResult";
    // pending results, keyed by the request code used to start the consume screen
    Map<Integer, PublishProcessor<YxHttpResult>> processors = new HashMap<>();

    /**
     * Only one processor is kept per code: a second call with the same code before a result
     * replaces the stored entry.
     */
    public Flowable<YxHttpResult> startExchange(VirtualGoodCode code, Serializable request) {
        this.goodCode = code;
        int requestCode = code.getCode();
        PublishProcessor<YxHttpResult> processor = PublishProcessor.create();
        processors.put(requestCode, processor);
        Postcard postcard = ARouter.getInstance().build("/user/CreditConsumeActivity");
        // Fills in the postcard's destination class from the route table so a plain Intent can be
        // built from it.
        LogisticsCenter.completion(postcard);
        Intent intent = new Intent(getContext(), postcard.getDestination());
        intent.putExtra("exchangeBody", request);
        intent.putExtra("goodCode", code);
        startActivityForResult(intent, requestCode);
        return processor;
    }

    private VirtualGoodCode goodCode;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Removed rather than read, so each processor gets at most one result; results with
        // unknown codes, including those arriving after the map was recreated empty, are ignored.
        PublishProcessor<YxHttpResult> processor = processors.remove(requestCode);
        if (processor == null) {
            return;
        }
        YxHttpResult result;
        if (resultCode == Activity.RESULT_OK) {
            result = (YxHttpResult) data.getSerializableExtra(RESULT_KEY);

        } else {
            // Any result code other than RESULT_OK, such as a cancel, still emits a default
            // result, so subscribers always receive an item and completion.
            result = YxHttpResult.defaultResult();
        }
        processor.onNext(result);
        processor.onComplete();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
