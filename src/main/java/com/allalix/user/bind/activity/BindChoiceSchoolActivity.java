/*
 * onCreate wires the back arrow, list and search box, then loadSchools fetches the schools once
 * for the region named in the intent extras. allSchools holds the last successful response, and
 * shownSchools holds the filtered subset that the adapter reads. filter rebuilds shownSchools from
 * allSchools on every search edit and after each load. A tapped row goes to choose, which ends the
 * page.
 */
package com.allalix.user.bind.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.allalix.hfs.base.BaseActivity;
import com.allalix.networkmodule.request.YxHttpResult;
import com.allalix.networkmodule.rx.YxSchedulers;
import com.allalix.networkmodule.rx.YxSubscriber;
import com.allalix.user.R;
import com.allalix.yxrequest.ServiceCreator;
import com.allalix.yxrequest.regions.RegionsService;
import com.allalix.yxrequest.regions.entity.School;

import java.util.ArrayList;
import java.util.List;

/**
 * Pick the child's school among the schools of the chosen province / city / county ("province",
 * "city", "country"); a search box filters by name. Returns RESULT_OK with the School as "school".
 */
public class BindChoiceSchoolActivity extends BaseActivity {

    /**
     * The full server list. It is replaced only by a successful response with data, so a failed
     * load keeps whatever was there (empty at first).
     */
    private final List<School> allSchools = new ArrayList<>();
    /**
     * What the adapter draws. Only filter changes it, always as a subset of allSchools in the same
     * order.
     */
    private final List<School> shownSchools = new ArrayList<>();
    private SchoolAdapter adapter;
    private TextView emptyView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.user_activity_bind_choice_school);
        findViewById(R.id.iv_choice_school_back).setOnClickListener(v -> finish());
        emptyView = findViewById(R.id.tv_choice_school_empty);
        RecyclerView list = findViewById(R.id.rv_choice_school);
        list.setLayoutManager(new LinearLayoutManager(this));
        adapter = new SchoolAdapter();
        list.setAdapter(adapter);
        EditText search = findViewById(R.id.et_choice_school_search);
        search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                filter(s.toString().trim());
            }
        });
        loadSchools();
    }

    private void loadSchools() {
        // doFinally dismisses this progress on success, error or cancellation alike.
        showProgress();
        addDisposable(ServiceCreator.create(RegionsService.class)
                .querySchools(getIntent().getStringExtra("province"), getIntent().getStringExtra("city"),
                        getIntent().getStringExtra("country"))
                .compose(YxSchedulers.applySchedulers())
                .doFinally(this::dismissProgress)
                .subscribeWith(new YxSubscriber<YxHttpResult<List<School>>>() {
                    @Override
                    public void onResult(YxHttpResult<List<School>> result) {
                        // A successful reply with null data is treated like a failure: the
                        // result's message is shown and both lists stay unchanged.
                        if (result.isSuccess() && result.getData() != null) {
                            allSchools.clear();
                            allSchools.addAll(result.getData());
                            // An empty keyword shows every loaded school and updates the empty
                            // label for the new data.
                            filter("");
                        } else {
                            result.showMessage(BindChoiceSchoolActivity.this);
                        }
                    }
                }));
    }

    private void filter(String keyword) {
        shownSchools.clear();
        for (School school : allSchools) {
            // A case-sensitive substring match on the name. For example, the keyword "ab" keeps
            // "xabc" but not "xAbc". Schools without a name are shown only when the keyword is
            // empty.
            if (TextUtils.isEmpty(keyword) || (school.getName() != null && school.getName().contains(keyword))) {
                shownSchools.add(school);
            }
        }
        // The empty label covers both cases: nothing was loaded, or nothing matches the keyword.
        emptyView.setVisibility(shownSchools.isEmpty() ? View.VISIBLE : View.GONE);
        // The list is rebuilt in place rather than patched, so the whole adapter is refreshed.
        adapter.notifyDataSetChanged();
    }

    private void choose(School school) {
        Intent data = new Intent();
        data.putExtra("school", school);
        setResult(RESULT_OK, data);
        finish();
    }

    /**
     * An inner (non-static) class, so it can read shownSchools and call the activity's choose
     * directly.
     */
    class SchoolAdapter extends RecyclerView.Adapter<SchoolAdapter.Holder> {

        @Override
        public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.user_item_choice_school, parent, false));
        }

        @Override
        public void onBindViewHolder(Holder holder, int position) {
            School school = shownSchools.get(position);
            holder.name.setText(school.getName());
            // The click captures the School bound to this row rather than its position. Because
            // every filter rebinds the rows, a tap always returns the school shown in that row.
            holder.itemView.setOnClickListener(v -> choose(school));
        }

        @Override
        public int getItemCount() {
            return shownSchools.size();
        }

        class Holder extends RecyclerView.ViewHolder {
            final TextView name;

            Holder(View itemView) {
                super(itemView);
                name = itemView.findViewById(R.id.tv_choice_school_name);
            }
        }
    }
}
