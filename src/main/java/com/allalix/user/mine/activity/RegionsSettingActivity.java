/*
 * start opens the page for REQUEST_CODE with the current region. onCreate shows that region's name
 * and asks RGVPresenter for the region tree, which arrives in showRegions and preselects the
 * current province. A tap on a province fills the city list, and a tap on a city, or on a province
 * with no cities, builds a RegionBean and calls choose. choose either saves through the presenter,
 * ending in showSaveResult, or ends at once; both paths finish through finishWithResult.
 */
package com.allalix.user.mine.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.allalix.hfs.base.BaseActivity;
import com.allalix.user.R;
import com.allalix.user.mine.presenter.RGVContract;
import com.allalix.user.mine.presenter.RGVPresenter;
import com.allalix.yxrequest.tikuApi.entity.ExamPaperCityFilter;
import com.allalix.yxrequest.tikuApi.request.BaseBookProfileReq;
import com.allalix.yxrequest.tikuApi.request.BookProfileReq;

import java.util.ArrayList;
import java.util.List;

/**
 * Region (province, then city) of the child's profile. Started for a result: the chosen region comes
 * back as "key_result_region" with result code 1002; with "key_save" it is also saved to the profile.
 */
@Route(path = "/user/activity/RegionsSettingActivity")
public class RegionsSettingActivity extends BaseActivity implements RGVContract.RegionView {

    /**
     * Callers match this request code and test for RESULT_CODE; RESULT_OK is not used by this
     * page.
     */
    public static final int REQUEST_CODE = 1001;
    public static final int RESULT_CODE = 1002;
    public static final String KEY_REGION = "key_region";
    public static final String KEY_SAVE = "key_save";
    public static final String KEY_RESULT_REGION = "key_result_region";
    /**
     * The nationwide entry's name, which regionName also shows when there is no province.
     */
    private static final String ALL_COUNTRY = "全国";

    private RGVPresenter presenter;
    /**
     * The current choice. It starts as the region passed in (or an empty one), and choose
     * overwrites it before the page finishes.
     */
    private BookProfileReq.RegionBean region;
    private boolean saveToProfile;
    private final List<ExamPaperCityFilter.Area> provinces = new ArrayList<>();
    private final List<ExamPaperCityFilter.Area> cities = new ArrayList<>();
    private ExamPaperCityFilter.Area selectedProvince;
    private AreaAdapter provinceAdapter;
    private AreaAdapter cityAdapter;

    public static void start(BaseActivity activity, BookProfileReq.RegionBean region, boolean saveToProfile) {
        Intent intent = new Intent(activity, RegionsSettingActivity.class);
        intent.putExtra(KEY_REGION, region);
        intent.putExtra(KEY_SAVE, saveToProfile);
        activity.startActivityForResult(intent, REQUEST_CODE);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.user_activity_regions_setting);
        Object extra = getIntent().getSerializableExtra(KEY_REGION);
        // A missing or wrongly typed extra falls back to an empty RegionBean, so region is never
        // null after this. The next line defaults saving to true when KEY_SAVE is absent and
        // either no region extra came or the page was not started for a result; start() always
        // passes KEY_SAVE explicitly.
        region = extra instanceof BookProfileReq.RegionBean ? (BookProfileReq.RegionBean) extra : new BookProfileReq.RegionBean();
        // opened from H5 (no flag given) the choice is saved to the profile too
        saveToProfile = getIntent().getBooleanExtra(KEY_SAVE, !getIntent().hasExtra(KEY_REGION) || getCallingActivity() == null);
        findViewById(R.id.iv_region_back).setOnClickListener(v -> finish());
        ((TextView) findViewById(R.id.tv_region_current)).setText(regionName(region));

        RecyclerView provinceList = findViewById(R.id.rv_region_province);
        RecyclerView cityList = findViewById(R.id.rv_region_city);
        provinceList.setLayoutManager(new LinearLayoutManager(this));
        cityList.setLayoutManager(new LinearLayoutManager(this));
        // The adapters hold the same list objects as the activity, so the lists change by clearing
        // and refilling those lists and then notifying.
        provinceAdapter = new AreaAdapter(provinces, this::onProvinceClicked);
        cityAdapter = new AreaAdapter(cities, this::onCityClicked);
        provinceList.setAdapter(provinceAdapter);
        cityList.setAdapter(cityAdapter);

        presenter = new RGVPresenter();
        // attachView comes before loadRegions so that the reply can reach showRegions.
        presenter.attachView(this);
        presenter.loadRegions();
    }

    /**
     * For example, province A with city A or with no city shows "A", and province A with city B
     * shows "AB" with no separator. A null region or one without a province shows the nationwide
     * name.
     */
    private static String regionName(BookProfileReq.RegionBean region) {
        if (region == null || TextUtils.isEmpty(region.getProvince())) {
            return ALL_COUNTRY;
        }
        return TextUtils.isEmpty(region.getCity()) || TextUtils.equals(region.getCity(), region.getProvince())
                ? region.getProvince() : region.getProvince() + region.getCity();
    }

    private void onProvinceClicked(int position) {
        // Picking a province moves the highlight and replaces the city list with that province's
        // children, which must not be null for addAll. Any earlier city highlight is cleared.
        selectedProvince = provinces.get(position);
        provinceAdapter.selected = position;
        provinceAdapter.notifyDataSetChanged();
        cities.clear();
        cities.addAll(selectedProvince.getChildren());
        cityAdapter.selected = -1;
        cityAdapter.notifyDataSetChanged();
        // With no cities to pick, the province itself is the choice, and choose runs at once.
        if (cities.isEmpty()) {
            // "全国" or a province without cities is a complete choice
            BookProfileReq.RegionBean chosen = ALL_COUNTRY.equals(selectedProvince.getName())
                    ? new BookProfileReq.RegionBean(ALL_COUNTRY) : new BookProfileReq.RegionBean(selectedProvince.getName());
            choose(chosen);
        }
    }

    private void onCityClicked(int position) {
        // A city tap with no province selected is ignored, because the RegionBean needs the
        // province name.
        if (selectedProvince == null) {
            return;
        }
        // The RegionBean is built from the province name, then the tapped city is added.
        BookProfileReq.RegionBean chosen = new BookProfileReq.RegionBean(selectedProvince.getName());
        chosen.setCity(cities.get(position).getName());
        choose(chosen);
    }

    private void choose(BookProfileReq.RegionBean chosen) {
        region = chosen;
        // When saving, the page finishes only once showSaveResult arrives. Without saving, it
        // finishes at once.
        if (saveToProfile) {
            BaseBookProfileReq req = new BaseBookProfileReq();
            req.setRegion(chosen);
            presenter.saveRegion(req);
        } else {
            finishWithResult();
        }
    }

    private void finishWithResult() {
        Intent data = new Intent();
        data.putExtra(KEY_RESULT_REGION, region);
        setResult(RESULT_CODE, data);
        finish();
    }

    @Override
    public void showRegions(ExamPaperCityFilter filter) {
        // Rebuilds the provinces from the top level of the tree and preselects the one whose name
        // equals the current province, refilling the cities for it. With no match, for example an
        // empty region, nothing is selected. If two provinces shared a name, the later one would
        // win, because the loop does not stop.
        provinces.clear();
        provinces.addAll(filter.getRegion().getChildren());
        provinceAdapter.selected = -1;
        for (int i = 0; i < provinces.size(); i++) {
            if (TextUtils.equals(provinces.get(i).getName(), region.getProvince())) {
                provinceAdapter.selected = i;
                selectedProvince = provinces.get(i);
                cities.clear();
                cities.addAll(selectedProvince.getChildren());
            }
        }
        // Both lists are refreshed, because the city list may have been refilled for the
        // preselected province.
        provinceAdapter.notifyDataSetChanged();
        cityAdapter.notifyDataSetChanged();
    }

    @Override
    public void showSaveResult(BaseBookProfileReq req) {
        // Returns the region that choose stored, once the presenter reports the save.
        finishWithResult();
    }

    /**
     * Called by AreaAdapter rows with the tapped row's position.
     */
    interface OnAreaClick {
        void onClick(int position);
    }

    /**
     * Static, so it holds no reference to the activity. It draws whichever Area list it was given
     * and marks the row at selected.
     */
    static class AreaAdapter extends RecyclerView.Adapter<AreaAdapter.Holder> {
        private final List<ExamPaperCityFilter.Area> areas;
        private final OnAreaClick onClick;
        /**
         * -1 marks no row. The activity sets this field directly, then calls notifyDataSetChanged.
         */
        int selected = -1;

        AreaAdapter(List<ExamPaperCityFilter.Area> areas, OnAreaClick onClick) {
            this.areas = areas;
            this.onClick = onClick;
        }

        @Override
        public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.user_item_region, parent, false));
        }

        @Override
        public void onBindViewHolder(Holder holder, int position) {
            holder.name.setText(areas.get(position).getName());
            // Only the row whose position equals selected gets the selected state, which drives
            // its selected styling.
            holder.name.setSelected(position == selected);
            // The position is read at click time, not captured at bind time, so it matches the
            // row's current place in the list.
            holder.itemView.setOnClickListener(v -> onClick.onClick(holder.getAdapterPosition()));
        }

        @Override
        public int getItemCount() {
            return areas.size();
        }

        static class Holder extends RecyclerView.ViewHolder {
            final TextView name;

            Holder(View itemView) {
                super(itemView);
                name = itemView.findViewById(R.id.tv_region_name);
            }
        }
    }
}
