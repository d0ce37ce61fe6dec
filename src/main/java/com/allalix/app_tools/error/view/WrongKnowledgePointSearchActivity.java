/*
 * Lets the user search knowledge points by keyword within the period and subject passed in by the
 * caller, pick leaf points up to a cap, and send the picks back as JSON. start launches the screen
 * for a result, and onCreate wires the views and reads the extras. search checks the keyword and
 * asks the presenter to load matches, which come back through onVersionKnowledgeLoaded. That
 * callback creates the adapter on first use, nests each version's points under a header row, and
 * shows them expanded with the keyword highlighted. Item clicks toggle entries in the adapter's
 * selected map, and the confirm button puts mAdapter.getChildList() as JSON into the result
 * intent.
 */
package com.allalix.app_tools.error.view;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.allalix.app_tools.R;
import com.allalix.app_tools.error.contract.KnowledgeContract;
import com.allalix.app_tools.error.present.VersionKnowledgePresenter;
import com.allalix.app_tools.error.view.adapter.BaseKnowledgeAdapter;
import com.allalix.button.YxButton;
import com.allalix.hfs.base.BaseActivity;
import com.allalix.networkmodule.utils.JsonUtils;
import com.allalix.utils.CommonUtils;
import com.allalix.yxrequest.tikuApi.entity.KnowledgeChildren;
import com.allalix.yxrequest.tikuApi.entity.VersionKnowledge;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import kotlin.Unit;

/**
 * 知识点查询
 */
public class WrongKnowledgePointSearchActivity extends BaseActivity implements KnowledgeContract.VersionKnowledgeView {
    private EditText etText;
    private YxButton btnSearch;
    private RecyclerView recycleView;
    private VersionKnowledgeAdapter mAdapter;
    private View ivClearTxt, yxBtn;
    private VersionKnowledgePresenter presenter;
    /**
     * The cap counts points the caller already holds. With selectedNum 3, only 2 more can be
     * picked on this screen.
     */
    private static final int MAX_SELECTED_COUNT = 5;
    /**
     * Result extra key whose value is the JSON string built by the confirm button.
     */
    public static final String KEY_SELECTED_KNOWLEDGE = "key_selected_knowledge";
    /**
     * start passes this request code to startActivityForResult, so the caller can match the
     * returned result against it.
     */
    public static final int REQUEST_CODE = 10003;
    private String subject, period;
    /**
     * Number of points already chosen before this screen opened. It is subtracted from
     * MAX_SELECTED_COUNT when an item is clicked.
     */
    private int selectedNum = 0;

    /**
     * Rapid repeat taps are dropped and the presenter is created on first use. The trimmed keyword
     * must have at least two characters. For example, " a " trims to "a" (length 1), so a toast
     * appears and no request is sent.
     */
    private void search() {
        if (CommonUtils.isFastClick()) {
            return;
        }
        if (presenter == null) {
            presenter = new VersionKnowledgePresenter(this);
        }
        String keyword = etText.getText().toString();
        if (keyword.trim().length() < 2) {
            showToast("请输入至少两个字");
            return;
        }
        presenter.loadVersionKnowledge(period, subject, keyword.trim());
    }

    /**
     * Uses startActivityForResult so the JSON picked here returns to the launching activity under
     * REQUEST_CODE.
     */
    public static void start(BaseActivity activity, String period, String subject, int selectedNum) {
        Intent intent = new Intent(activity, WrongKnowledgePointSearchActivity.class);
        intent.putExtra("period", period);
        intent.putExtra("subject", subject);
        intent.putExtra("selectedNum", selectedNum);
        activity.startActivityForResult(intent, REQUEST_CODE);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wrong_knowledge_point_search);
        recycleView = (RecyclerView) findViewById(R.id.recycleView);
        ivClearTxt = findViewById(R.id.ivClearTxt);
        yxBtn = findViewById(R.id.yxBtn);
        etText = (EditText) findViewById(R.id.etText);
        etText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The clear icon is visible only while the field holds text.
                if (s != null) {
                    ivClearTxt.setVisibility(TextUtils.isEmpty(s.toString()) ? View.GONE : View.VISIBLE);
                } else {
                    ivClearTxt.setVisibility(View.GONE);
                }
            }
        });
        // Clearing the field also resets the highlight keyword and empties the list. mAdapter is
        // still null before the first results arrive, hence the check.
        ivClearTxt.setOnClickListener(v -> {
            etText.setText("");
            if (mAdapter != null) {
                mAdapter.setKeyword("");
                mAdapter.setNewData(new ArrayList<>());
            }
        });
        // Confirm does nothing until the first load has created the adapter.
        yxBtn.setOnClickListener(v -> {
            if (mAdapter != null) {
                String result = JsonUtils.toJson(mAdapter.getChildList());
                Intent intent = new Intent();
                intent.putExtra(KEY_SELECTED_KNOWLEDGE, result);
                setResult(RESULT_OK, intent);
                finish();
            }
        });
        btnSearch = (YxButton) findViewById(R.id.btnSearch);
        btnSearch.setOnClickListener(v -> search());
        recycleView.setLayoutManager(new LinearLayoutManager(this));

        // period and subject stay null if the extras are missing, and search passes them to the
        // presenter as they are.
        if (getIntent() != null) {
            subject = getIntent().getStringExtra("subject");
            period = getIntent().getStringExtra("period");
            selectedNum = getIntent().getIntExtra("selectedNum", 0);
        }
    }

    @Override
    public void onVersionKnowledgeLoaded(HashMap<String, VersionKnowledge> knowledges, String keyword) {
        // The adapter and its click listener are created only once, on the first load, and reused
        // for later searches.
        if (mAdapter == null) {
            mAdapter = new VersionKnowledgeAdapter();
            recycleView.setAdapter(mAdapter);
            mAdapter.setOnItemClickListener((adapter, view, position) -> {
                if (adapter == null || !(adapter.getItem(position) instanceof KnowledgeChildren)) {
                    return;
                }

                KnowledgeChildren children = (KnowledgeChildren) adapter.getItem(position);
                if (children == null) {
                    return;
                }

                // Only leaf rows toggle selection. Those are type 1004 with isLast set, as built
                // in the loop below, so header rows are ignored.
                if (children.getItemType() == 1004 && children.isLast()) {
                    VersionKnowledgeAdapter knowAdapter = (VersionKnowledgeAdapter) adapter;
                    HashMap<String, KnowledgeChildren> selectedChild = knowAdapter.getSelectedChildren();
                    if (selectedChild == null) {
                        return;
                    }

                    // Selection is keyed by getMapKey, so clicking an already selected point
                    // removes it instead of adding it.
                    if (!selectedChild.containsKey(children.getMapKey())) {
                        // With selectedNum 3 and 2 points already in the map, 2 >= 5 - 3 holds, so
                        // the toast appears and nothing is added.
                        if (selectedChild.size() >= MAX_SELECTED_COUNT - selectedNum) {
                            showToast("知识点最多可设置" + MAX_SELECTED_COUNT + "个");
                            return;
                        }

                        knowAdapter.addChild(children, key -> Unit.INSTANCE);
                    } else {
                        knowAdapter.removeChild(children.getMapKey(), s -> {
                            knowAdapter.notifyDataSetChanged();
                            return Unit.INSTANCE;
                        });
                    }

                    // Refreshes the rows after either branch so their selected state is redrawn.
                    adapter.notifyDataSetChanged();
                }
            });
        }

        // Each VersionKnowledge becomes a header row whose knowledge points are attached as
        // sub-items.
        List<MultiItemEntity> list = new ArrayList<>();
        if (knowledges != null) {
            for (VersionKnowledge versionKnowledge : knowledges.values()) {
                // Ids are tracked per version only. A repeated id within one version is skipped,
                // but the same id under another version is kept.
                List<Long> ids = new ArrayList<>();
                for (KnowledgeChildren knowledge : versionKnowledge.getKnowledges()) {
                    if (ids.contains(knowledge.getId())) {
                        continue;
                    }
                    ids.add(knowledge.getId());
                    // Marks every kept point as a level and type 1004 leaf, which matches both the
                    // click filter and the adapter's 1004 binding. It also copies the version's
                    // press version and grade onto the point.
                    knowledge.setLast(true);
                    knowledge.setPressVersion(versionKnowledge.getPress_version());
                    knowledge.setGrade(versionKnowledge.getGrade());
                    knowledge.setLevel(1004);
                    knowledge.setType(1004);
                    versionKnowledge.addSubItem(knowledge);
                }
                list.add(versionKnowledge);
            }
        }

        // The keyword is set before setNewData so rows bound from the new data highlight it.
        // expandAll then opens every header so all points show.
        mAdapter.setKeyword(keyword);
        mAdapter.setNewData(list);
        mAdapter.expandAll();
    }

    @Override
    public void onVersionKnowledgeError() {

    }

    /**
     * Adds the 1005 header layout on top of the item types the base adapter registers.
     */
    private static class VersionKnowledgeAdapter extends BaseKnowledgeAdapter {
        private String keyword = "";

        public VersionKnowledgeAdapter() {
            super();
            addItemType(1005, R.layout.layout_group_item);
        }

        public void setKeyword(String keyword) {
            this.keyword = keyword == null ? "" : keyword;
        }

        @Override
        protected void convert(@NonNull BaseViewHolder holder, MultiItemEntity item) {
            super.convert(holder, item);
            // The divider line is hidden on the first row only.
            holder.getView(R.id.line).setVisibility(holder.getAdapterPosition() == 0 ? View.GONE : View.VISIBLE);
            if (item.getItemType() == 1005) {
                VersionKnowledge versionKnowledge = (VersionKnowledge) item;
                holder.setText(R.id.tvName, versionKnowledge.getPress_version() + "-" + versionKnowledge.getGrade());
                TextView textView = holder.getView(R.id.tvName);
                textView.setTypeface(Typeface.DEFAULT_BOLD);
            } else if (item.getItemType() == 1004) {
                KnowledgeChildren knowledge = (KnowledgeChildren) item;
                // Only the first occurrence is coloured. For name "ratio and ratio" and keyword
                // "ratio", indexOf gives 0, so the span covers positions 0 to 5.
                if (!TextUtils.isEmpty(keyword) && knowledge.getName().contains(keyword)) {
                    SpannableString builder = new SpannableString(knowledge.getName());
                    int start = knowledge.getName().indexOf(keyword);
                    builder.setSpan(new ForegroundColorSpan(ContextCompat.getColor(mContext, R.color.theme_color)), start, start + keyword.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                    holder.setText(R.id.tvName, builder);
                } else {
                    holder.setText(R.id.tvName, knowledge.getName());
                }
            }
        }
    }
}
