/*
 * Hosts the psychology test flow and decides which screen to show in R.id.id_content. If the
 * launching intent carries a JSON string with a non-empty scaleNo field, that report is opened at
 * once. Otherwise the presenter fetches the report status, and onStatusLoaded maps it to the start
 * screen or the report screen. A null status shows an error page, whose refresh button repeats the
 * same load. showFragment keeps one start fragment and one report fragment in fields, adding each
 * the first time and only showing it afterwards, and onCreate recovers both from the fragment
 * manager after recreation.
 */
package com.brideza.banxue.psychology;

import android.content.Intent;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.View;

import com.umeng.socialize.UMShareAPI;
import com.brideza.banxue.R;
import com.brideza.banxue.mine.contract.PsychoScalesContract;
import com.brideza.banxue.mine.presenter.PsychoReportStatusPresenter;
import com.allalix.hfs.base.BaseActivity;
import com.allalix.yxrequest.psychoScales.entity.PsyTestEntity;

import org.json.JSONException;
import org.json.JSONObject;

public class PsychologyTestActivity extends BaseActivity implements PsychoScalesContract.PsychoReportStatusView {
    public static final String TAG = PsychologyTestActivity.class.getSimpleName();
    public static final String EXTRA_SCALE_NO = "scaleNo";
    private static final int TYPE_START = 0;
    private static final int TYPE_REPORT = 1;
    private static final int TYPE_REPORT_BY_ID = 2;
    private PsychologyTestStartFragment startFragment;
    private PsychologyReportFragment reportFragment;
    private PsychoReportStatusPresenter presenter;
    private FragmentManager fragmentManager;
    private View errorPage;
    /**
     * Empty means no report was asked for by number; loadData uses this to pick its path.
     */
    private String scaleNo = "";

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results are forwarded to the share API so share flows started from here can complete.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
        // The report fragment gets the result too, but only while it is attached to this activity.
        if (reportFragment != null && reportFragment.isAdded()){
            reportFragment.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // After recreation the fragment manager has already restored its fragments; finding them
        // here keeps showFragment from adding a second copy of each.
        if (savedInstanceState != null) {
            for (Fragment f : getSupportFragmentManager().getFragments()) {
                if (f instanceof PsychologyTestStartFragment) {
                    startFragment = (PsychologyTestStartFragment) f;
                } else if (f instanceof PsychologyReportFragment) {
                    reportFragment = (PsychologyReportFragment) f;
                }
            }
        }
        setContentView(R.layout.psychology_test_layout);
        errorPage = findViewById(R.id.error_page);
        // Refresh shows the progress indicator again and repeats whichever load path scaleNo
        // selects.
        findViewById(R.id.refresh).setOnClickListener(v->{
            showProgress("正在加载中...");
            loadData();
        });
        showProgress("正在加载中...");
        // The extra is a JSON string, not the number itself: an extra like {"scaleNo":"A1"} sets
        // scaleNo to "A1", while one without that field leaves it "" through optString.
        String extra = getIntent().getStringExtra(EXTRA_SCALE_NO);
        if (!TextUtils.isEmpty(extra)){
            try {
                JSONObject object = new JSONObject(extra);
                scaleNo = object.optString("scaleNo");
            } catch (JSONException e) {
                // malformed extra: fall back to loading the report status
            }
        }
        presenter = new PsychoReportStatusPresenter(this);
        loadData();
    }

    // a scale number from the intent opens its report directly
    private void loadData(){
        if (!TextUtils.isEmpty(scaleNo)) {
            // No network wait is needed on this path, so the progress shown in onCreate is
            // dismissed right away.
            dismissProgress();
            showFragment(TYPE_REPORT_BY_ID, null,scaleNo);
        } else {
            presenter.getReportStatus();
        }
    }

    /**
     * type selects the screen; entity is used by the start and report types, and reportId only by
     * TYPE_REPORT_BY_ID.
     */
    private void showFragment(int type, PsyTestEntity entity, String reportId) {
        // Any screen being shown replaces the error page left by an earlier failed load.
        errorPage.setVisibility(View.GONE);
        if (fragmentManager == null) {
            fragmentManager = getSupportFragmentManager();
        }
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        Bundle bundle;
        if (type == TYPE_START) {
            if (startFragment == null) {
                startFragment = new PsychologyTestStartFragment();
                transaction.add(R.id.id_content, startFragment);
            } else {
                transaction.show(startFragment);
            }
            // Arguments are set before the transaction executes, so the fragment's onCreate reads
            // this entity.
            bundle = new Bundle();
            bundle.putSerializable(PsychologyTestStartFragment.ARG_REPORT_DATA, entity);
            startFragment.setArguments(bundle);
        } else if (type == TYPE_REPORT) {
            if (reportFragment == null) {
                reportFragment = new PsychologyReportFragment();
                transaction.add(R.id.id_content, reportFragment);
            } else {
                transaction.show(reportFragment);
            }
            bundle = new Bundle();
            // The report screen receives the entity under the key "data", not under
            // ARG_REPORT_DATA.
            bundle.putSerializable("data", entity);
            reportFragment.setArguments(bundle);
        }else if(type == TYPE_REPORT_BY_ID){
            if (reportFragment == null) {
                reportFragment = new PsychologyReportFragment();
                transaction.add(R.id.id_content, reportFragment);
            } else {
                transaction.show(reportFragment);
            }
            bundle = new Bundle();
            // The same "report_Id" key as the report list uses, stored here as a serializable
            // String.
            bundle.putSerializable("report_Id", reportId);
            reportFragment.setArguments(bundle);
        }
        transaction.commitAllowingStateLoss();
    }

    @Override
    public void onStatusLoaded(PsyTestEntity entity) {
        if (entity != null) {
            // Status 0 and 1 both go to the start screen, which tells them apart itself; any other
            // non-null status shows no new screen.
            if (entity.getStatus() == 0 || entity.getStatus() == 1) {
                showFragment(TYPE_START, entity,"");
            } else if (entity.getStatus() == 2) {
                showFragment(TYPE_REPORT, entity,"");
            }
        }else{
            errorPage.setVisibility(View.VISIBLE);
        }
        // Progress is dismissed in every case, including the error case and unhandled statuses.
        dismissProgress();
    }
}
