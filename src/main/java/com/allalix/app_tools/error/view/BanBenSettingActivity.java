/*
 * Runs the screen where the user picks a textbook version and returns that choice. start opens it
 * for a result and passes subject, period, version name, book id and a press-version JSON string
 * as extras. onCreate passes those extras to a BanBenSettingFragment placed in flContainer. The
 * save button reads the fragment's selected press version and textbook, and shows a toast if a
 * choice is missing. Otherwise it writes a LocalKnowledgePoint to UserInfoSPCache keyed by period
 * and subject, then finishes with version_name and book_id as the result.
 */
package com.allalix.app_tools.error.view;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentTransaction;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.allalix.app_tools.R;
import com.allalix.app_tools.error.entity.LocalKnowledgePoint;
import com.allalix.hfs.base.BaseActivity;
import com.allalix.hfs.preference.UserInfoSPCache;
import com.allalix.networkmodule.utils.JsonUtils;
import com.allalix.yxdnaui.YxTitleBar1b;
import com.allalix.yxrequest.tikuApi.entity.ExamQuestionBookConfig;

@Route(path = "/appTools/view/BanBenSettingActivity")
public class BanBenSettingActivity extends BaseActivity {

    /**
     * Request code used by start, so the caller can tell this screen's result apart in its result
     * handler.
     */
    public static final int REQUEST_CODE = 10001;

    /**
     * Gets period and subject from the intent in onCreate. The save handler fills in version, book
     * id and grade before it is stored as JSON.
     */
    LocalKnowledgePoint localPoint = new LocalKnowledgePoint();
    private BanBenSettingFragment settingFragment;

    /**
     * The extra keys here must match the ones onCreate reads. A null versionName is sent as an
     * empty string, and a bookId of 0 makes the fragment skip preselection.
     */
    public static void start(BaseActivity baseActivity, String subject, String period, String versionName, long bookId, String pressVersion) {
        Intent intent = new Intent(baseActivity, BanBenSettingActivity.class);
        intent.putExtra("subject", subject);
        intent.putExtra("period", period);
        intent.putExtra("versionName", versionName == null ? "" : versionName);
        intent.putExtra("bookId", bookId);
        intent.putExtra("pressVersion", pressVersion);
        baseActivity.startActivityForResult(intent, REQUEST_CODE);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_error_option_selected);
        YxTitleBar1b titleBar = findViewById(R.id.title);
        titleBar.getTitleView().setText("版本教材设置");
        titleBar.getBottomView().setVisibility(View.GONE);

        // With no intent, no fragment is added and settingFragment stays null, so the save button
        // does nothing.
        if (getIntent() != null) {
            localPoint = new LocalKnowledgePoint();
            String subjectName = getIntent().getStringExtra("subject");
            String periodName = getIntent().getStringExtra("period");
            long bookId = getIntent().getLongExtra("bookId", 0L);
            String pressVersion = getIntent().getStringExtra("pressVersion");
            localPoint.setPeriod(periodName);
            localPoint.setSubject(subjectName);
            // versionName and bookId let the fragment preselect the current choice. A non-empty
            // pressVersion JSON lets it skip loading the config through its presenter.
            settingFragment = BanBenSettingFragment.newInstance(subjectName, periodName, getIntent().getStringExtra("versionName"), bookId, pressVersion);
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            // Replaces any restored copy; the tag is the fragment's simple class name.
            transaction.replace(R.id.flContainer, settingFragment, BanBenSettingFragment.class.getSimpleName());
            transaction.commit();
        }

        TextView tvSave = findViewById(R.id.btn);
        tvSave.setText("保存");
        tvSave.setOnClickListener(v -> {
            if (settingFragment != null) {
                ExamQuestionBookConfig.ExamQuestionBookConfigGrade selectedBook = settingFragment.getSelectedGrade();
                String selectedVersion = settingFragment.getSelectedVersion();
                // Joins the version and the textbook name with a dash. For example, version "A"
                // with textbook "B" gives "A-B".
                String versionName = settingFragment.getSelectedVersion() + (selectedBook == null ? "" : "-" + selectedBook.getName());
                long selectedBookId = selectedBook == null ? 0 : selectedBook.getId();
                // The textbook check runs first. A book id of 0, meaning no textbook was selected,
                // stops the save here.
                if (selectedBookId == 0) {
                    showToast("请选择教材");
                    return;
                }

                if (TextUtils.isEmpty(versionName)) {
                    showToast("请选择版本");
                    return;
                }

                Intent intent = new Intent();
                intent.putExtra("version_name", versionName);
                intent.putExtra("book_id", selectedBookId);
                // selectedBook cannot be null at this point, because a null book gives id 0 and
                // was rejected above. The record is stored under the period and subject read from
                // the intent.
                if (localPoint != null) {
                    localPoint.setVersion(selectedVersion);
                    localPoint.setBookId(selectedBookId);
                    localPoint.setGrade(selectedBook.getName());
                    //保存版本
                    UserInfoSPCache.saveLocalKnowledgePoint(localPoint.getPeriod(), localPoint.getSubject(), JsonUtils.toJson(localPoint));
                }
                // The result keys (version_name, book_id) differ from the launch extra keys
                // (versionName, bookId).
                setResult(RESULT_OK, intent);
                finish();
            }
        });
    }
}
