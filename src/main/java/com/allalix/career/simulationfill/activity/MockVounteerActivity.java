/*
 * Runs a mock admission-form screen: it pages through recommended colleges for one exam batch,
 * lets the user place colleges and majors into numbered volunteer slots, and submits every filled
 * slot. Launch data arrives as a serialized extra, and onCreate then runs initData, findViews,
 * initViews and bindListeners in that order. RecommendCollegeByBatchPresenter fetches pages and
 * sends the submission, with results arriving through the view callbacks showRecommendCollege and
 * onOperateResult. Slots are cached per batch in volunteerLists; selectedMap records the slot
 * numbers used for each college, and choiceMap records the slot holding each major. Mode 3 uses
 * college-major rows and a slot picker; the other modes use a major panel and a slot popup.
 */
package com.allalix.career.simulationfill.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.allalix.button.YxButton;
import com.allalix.career.R;
import com.allalix.career.simulationfill.VolunteerItem;
import com.allalix.career.simulationfill.adapter.ProfessionAdapter;
import com.allalix.career.simulationfill.adapter.UniversityAdapter;
import com.allalix.career.simulationfill.adapter.UniversityAndMajorAdapter;
import com.allalix.career.simulationfill.adapter.VolunteerAdapter;
import com.allalix.career.simulationfill.contract.RecommendCollegeByBatchView;
import com.allalix.career.simulationfill.presenter.RecommendCollegeByBatchPresenter;
import com.allalix.career.util.CareerUtil;
import com.allalix.hfs.base.BaseActivity;
import com.allalix.networkmodule.request.YxHttpResult;
import com.allalix.page.YxPage1;
import com.allalix.ui.YxEditText;
import com.allalix.ui.pickerview.builder.YxOptionsPickerBuilder;
import com.allalix.ui.pickerview.view.YxOptionsPickerView;
import com.allalix.utils.CommonUtils;
import com.allalix.utils.ListUtils;
import com.allalix.utils.ToastUtils;
import com.allalix.yxdnaui.AfdDialogsKt;
import com.allalix.yxrequest.career.simulationfill.entity.Batch;
import com.allalix.yxrequest.career.simulationfill.entity.Batchs;
import com.allalix.yxrequest.career.simulationfill.entity.MajorChoice;
import com.allalix.yxrequest.career.simulationfill.entity.MajorInfo;
import com.allalix.yxrequest.career.simulationfill.entity.MajorItem;
import com.allalix.yxrequest.career.simulationfill.entity.MajorItemData;
import com.allalix.yxrequest.career.simulationfill.entity.RecommendCollege;
import com.allalix.yxrequest.career.simulationfill.entity.RecommendInfo;
import com.allalix.yxrequest.career.simulationfill.entity.VolunteerBean;
import com.allalix.yxrequest.career.simulationfill.entity.VolunteerLists;
import com.allalix.yxrequest.career.simulationfill.request.OperateSimulationReq;
import com.allalix.yxrequest.career.voluntaryfilling.entity.Option;
import com.allalix.yxrequest.career.voluntaryfilling.entity.Subjects;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kotlin.Unit;

import org.jetbrains.annotations.NotNull;

/**
 * Description：模拟填报
 */
public class MockVounteerActivity extends BaseActivity implements RecommendCollegeByBatchView,
        UniversityAdapter.ItemClickListener, VolunteerAdapter.ItemClickListener,
        ProfessionAdapter.ItemClickListener, UniversityAndMajorAdapter.ItemClickListener {

    /**
     * Intent extra key. start stores the FillInfoData under it and initData reads it back, so both
     * sides must use this same key.
     */
    private static String dataKey = "key_data";
    /**
     * Length in milliseconds of the slide-up animation on the major panel.
     */
    private static final int ANIMATION_DURATION = 300;

    private SmartRefreshLayout refreshLayout;
    private TextView scoreTipText;
    private TextView subjectTipText;
    private TextView scoreText;
    private TextView subjectText;
    private TextView levelText;
    private YxEditText searchEdit;
    private TextView searchButton;
    private YxPage1 emptyPage;
    private RecyclerView universityList;
    private YxButton volunteerListButton;

    /**
     * Names shown in the batch picker. initData fills them in the same order as batches, so a
     * picker index selects the matching Batch.
     */
    private List<String> batchNames = new ArrayList<>();
    private ArrayList<Batch> batches = new ArrayList<>();
    private Batch batch;
    /**
     * Index into batches of the current batch; it is passed to the picker so the picker opens on
     * the current row.
     */
    private int batchIndex;
    private YxOptionsPickerView batchPicker;
    private YxOptionsPickerView majorPicker;
    private RecommendCollegeByBatchPresenter presenter;
    private UniversityAdapter universityAdapter;
    /**
     * One-based page number for the recommendation request. A batch change or a new search resets
     * it to 1, and load-more increments it; showRecommendCollege clears the list only when it is
     * 1.
     */
    private int page;
    private FillInfoData fillInfo;
    /**
     * Zero means scoreOrRank holds a score, and any other value means it holds a rank. This
     * decides the label and whether submit sends _score or _rank.
     */
    private int queryType;
    private String scoreOrRank;
    /**
     * When true and subjects is present, requests and submission use the subject code instead of
     * the category id.
     */
    private boolean newGaokao;
    private Subjects subjects;
    private Option category;
    private PopupWindow volunteerPopup;
    //记录选中的大学
    private Map<String, String> selectedMap = new HashMap<>();
    /**
     * College whose majors are being assigned. onMajorButtonClick or onFillClick sets it;
     * onFillClick2 and onMajorIndexClick dereference it, and the slot popup does nothing while it
     * is null.
     */
    private RecommendInfo selectedUniversity;
    /**
     * Holds one Batchs entry per batch visited, so switching batches keeps earlier slots. initData
     * replaces this null-list instance before loadVolunteers reads it.
     */
    private VolunteerLists volunteerLists = new VolunteerLists(null);
    /**
     * Points at the map inside the current batch's Batchs entry, so edits land in the cached
     * batch. Keys are major name plus code. Values are the slot name in panel mode, or the 1-based
     * slot number as text in tbType 3 mode.
     */
    private Map<String, String> choiceMap;
    /**
     * Slots of the current batch: the same list object held in volunteerLists.
     */
    private List<VolunteerBean> volunteers;
    //选择专业使用
    private List<VolunteerItem> volunteerItems = new ArrayList<>();
    /**
     * Zero-based index of the slot being edited. selectedMap and the slot labels use this value
     * plus one.
     */
    private int volunteerIndex;
    /**
     * Adapter row of the college whose panel is open; that row is redrawn when the panel closes.
     */
    private int universityPosition;
    private TextView volunteerTitle;
    private LinearLayout majorLayout;
    private RecyclerView professionList;
    private ProfessionAdapter professionAdapter;
    private TextView obeyText;
    private TextView disobedienceText;
    private TextView resetText;
    private View topView;
    /**
     * Display mode. 3 uses the college-major list and picker; 2 and 1 build multi-major slots,
     * with 1 naming them college-major groups. 0 is replaced by CareerUtil.getTbType() the first
     * time slots are built.
     */
    private int tbType;
    /**
     * Number of slots per batch. A value below 1 is replaced by a per-mode default the first time
     * slots are built, and the replacement stays for later batches.
     */
    private int zyNum;
    /**
     * Major capacity of each slot in modes 2 and 1, and the limit enforced in onFillClick2. It
     * gets a default the same way as zyNum.
     */
    private int majorNum;
    private UniversityAndMajorAdapter universityMajorAdapter;
    /**
     * When true, submitting with no filled slot still opens the results page instead of asking the
     * user to fill one.
     */
    private boolean filled;

    /**
     * Builds a fresh picker over batchNames on each call. On confirm it switches batch, resets
     * paging, reloads colleges for the new batch, and swaps in that batch's cached or newly built
     * slots.
     */
    private void showBatchPicker() {
        batchPicker = new YxOptionsPickerBuilder(this, (options1, option2, options3, v) -> {
            batch = batches.get(options1);
            batchIndex = options1;
            levelText.setText("批次：" + batch.getName());
            page = 1;
            loadRecommend();
            // loadVolunteers also repoints choiceMap to the new batch's map. selectedMap is not
            // kept per batch and keeps its entries.
            volunteers = loadVolunteers(batch.getName());
            return;
        }).setTitleText("").setCancelColor(ContextCompat.getColor(getContext(), R.color.c25))
                .setSubmitColor(ContextCompat.getColor(getContext(), R.color.r25))
                .setDividerColor(ContextCompat.getColor(getContext(), R.color.c04))
                .setTextColorCenter(Color.BLACK).setOutSideCancelable(true).setContentTextSize(20).build();

        batchPicker.setPicker(batchNames);
        batchPicker.setSelectOptions(batchIndex);
        batchPicker.show();
    }

    /**
     * Slides a view from one of its own heights below its place (y goes from 1 to 0 relative to
     * itself) up to its final position, over ANIMATION_DURATION ms.
     */
    private Animation createTranslateAnimation() {
        Animation animation = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, 1,
                Animation.RELATIVE_TO_SELF, 0);
        animation.setDuration(ANIMATION_DURATION);
        return animation;
    }

    /**
     * Rebuilds the picker rows from the current batch's slots, one row per slot in order. A slot
     * is marked taken when its choice count is above zero. showMajorPicker relies on the row index
     * equalling the slot index.
     */
    private void buildVolunteerItems() {
        volunteerItems.clear();
        for (VolunteerBean item : volunteers) {
            VolunteerItem volunteerItem = new VolunteerItem();
            volunteerItem.setName(item.getName());
            volunteerItem.setHasChoice(item.getChoice().getCount() > 0);
            volunteerItems.add(volunteerItem);
        }
    }

    /**
     * Needs initData and findViews first, because it reads batch, category, subjects and
     * scoreOrRank and writes them into the found views. It ends by firing the first page request.
     */
    private void initViews() {
        // Pull-to-refresh is off; paging only moves forward through load-more.
        refreshLayout.setEnableRefresh(false);
        presenter = new RecommendCollegeByBatchPresenter(this);
        universityAdapter = new UniversityAdapter(this);
        universityAdapter.setDisplayType(tbType);
        universityAdapter.setItemClickListener(this);
        universityMajorAdapter = new UniversityAndMajorAdapter(this);
        universityMajorAdapter.setItemClickListener(this);

        universityList.setLayoutManager(new LinearLayoutManager(this));
        // Only one adapter is attached to the college list. tbType 3 shows college-major rows, and
        // every other mode shows college rows with a majors button.
        if (tbType == 3) {
            universityList.setAdapter(universityMajorAdapter);
        } else {
            universityList.setAdapter(universityAdapter);
        }

        professionAdapter = new ProfessionAdapter(this);
        professionList.setLayoutManager(new LinearLayoutManager(this));
        professionList.setAdapter(professionAdapter);
        professionAdapter.setItemClickListener(this);

        if (queryType == 0) {
            scoreTipText.setText("成绩: ");
        } else {
            scoreTipText.setText("位次: ");
        }
        if (newGaokao) {
            subjectTipText.setText("选科：");
        } else {
            subjectTipText.setText("科类：");
        }
        scoreText.setText(scoreOrRank);
        // Falls back to the category name whenever subjects is absent, even in the new exam mode,
        // so category must then be non-null.
        if (newGaokao && subjects != null) {
            subjectText.setText(subjects.getZh());
        } else {
            subjectText.setText(category.getName());
        }
        levelText.setText("批次：" + batch.getName());

        page = 1;
        loadRecommend();

        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // showRecommendCollege appends the next page, because page is no longer 1.
                page++;
                loadRecommend();
            }
        });
    }

    /**
     * Copies the launch data into fields and prepares the current batch's slots.
     * batches.get(batchIndex) runs before the empty check, so the list must contain the selected
     * index.
     */
    private void initData() {
        fillInfo = (FillInfoData) getIntent().getSerializableExtra(dataKey);
        batches = fillInfo.getBatchList();
        batchIndex = fillInfo.getSelectedBatchIndex();
        batch = batches.get(batchIndex);
        category = fillInfo.getCategory();
        subjects = fillInfo.getSubjects();
        queryType = fillInfo.getQueryType();
        scoreOrRank = fillInfo.getScoreOrRank();
        newGaokao = fillInfo.isNewGaoKao();
        tbType = fillInfo.getTbType();
        zyNum = fillInfo.getZyNum();
        majorNum = fillInfo.getMajorNum();
        filled = fillInfo.getFilled();

        // With no batches, batchNames stays empty and no slot list is built.
        if (batches.isEmpty()) return;
        for (Batch item : batches) {
            batchNames.add(item.getName());
        }

        // Replaces the placeholder with a list-backed container before the first loadVolunteers
        // call, which appends to it.
        volunteerLists = new VolunteerLists(new ArrayList<Batchs>());
        volunteers = loadVolunteers(batch.getName());
    }

    /**
     * Wires the batch label, submit button, search, slot title, reset, obey toggles, and the
     * backdrop that closes the major panel. The obey toggles change only the current slot's adjust
     * flag and styling; submit later copies that flag for each slot.
     */
    private void bindListeners() {
        levelText.setOnClickListener(v -> showBatchPicker());
        // A confirmation dialog guards submitting. Only its positive button calls
        // submitVolunteers; on success, the result callback finishes the activity.
        volunteerListButton.setOnClickListener(v -> AfdDialogsKt.createDialog1a(MockVounteerActivity.this, dialog -> {
            dialog.setDialogTitle("确认保存");
            dialog.setContent("确认后无法在当前志愿表中新增信息，请确认无误后再操作哦！");
            dialog.setNegativeButton("取消", true, v1 -> {
                v1.dismiss();
                return Unit.INSTANCE;
            });
            dialog.setPositiveButton("确定", true, v1 -> {
                submitVolunteers();
                return Unit.INSTANCE;
            });
            return Unit.INSTANCE;
        }).show());
        searchButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A new search starts from page 1 so showRecommendCollege replaces the list.
                // requestRecommend reads the keyword itself.
                page = 1;
                requestRecommend();
            }
        });
        volunteerTitle.setOnClickListener(v -> showVolunteerPopup());
        resetText.setOnClickListener(v -> resetVolunteer());
        disobedienceText.setOnClickListener(v -> {
            disobedienceText.setBackground(getResources().getDrawable(R.drawable.bg_obey_check));
            obeyText.setBackground(getResources().getDrawable(R.drawable.bg_obey_uncheck));
            disobedienceText.setTextColor(getResources().getColor(R.color.r25));
            obeyText.setTextColor(getResources().getColor(R.color.c24));
            // volunteerIndex must point at a slot of the current batch. The tapped text is styled
            // as checked and the flag is written to that slot.
            volunteers.get(volunteerIndex).set_adjust(false);
        });
        obeyText.setOnClickListener(v -> {
            disobedienceText.setBackground(getResources().getDrawable(R.drawable.bg_obey_uncheck));
            obeyText.setBackground(getResources().getDrawable(R.drawable.bg_obey_check));
            obeyText.setTextColor(getResources().getColor(R.color.r25));
            disobedienceText.setTextColor(getResources().getColor(R.color.c24));
            volunteers.get(volunteerIndex).set_adjust(true);
        });
        // Tapping the area above the panel closes it and redraws the college row whose panel was
        // open, so its filled-slot marker reflects selectedMap.
        topView.setOnClickListener(v -> {
            if (majorLayout.getVisibility() == View.VISIBLE) {
                majorLayout.setVisibility(View.GONE);
            }
            // Shows the toast only when the current slot holds at least one major. Nothing is
            // copied here, since the slot already holds the edits.
            if (volunteers.get(volunteerIndex).getChoice().getCount() > 0) {
                ToastUtils.show(MockVounteerActivity.this, "已保存当前志愿到志愿表");
            }
            //更新填写个数
            universityAdapter.setVolunteerMap(selectedMap);
            universityAdapter.notifyItemChanged(universityPosition);
        });
    }

    private void findViews() {
        refreshLayout = (SmartRefreshLayout) findViewById(R.id.refreshFl);
        scoreTipText = (TextView) findViewById(R.id.tv_score_tip);
        subjectTipText = (TextView) findViewById(R.id.tv_subject_tip);
        scoreText = (TextView) findViewById(R.id.tv_score);
        subjectText = (TextView) findViewById(R.id.tv_subject);
        levelText = (TextView) findViewById(R.id.tv_level);
        // Underlines the batch label, which opens the batch picker when tapped.
        levelText.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        levelText.getPaint().setAntiAlias(true);
        searchEdit = (YxEditText) findViewById(R.id.et_search);
        searchButton = (TextView) findViewById(R.id.tv_serach);
        emptyPage = (YxPage1) findViewById(R.id.yp_empty);
        universityList = (RecyclerView) findViewById(R.id.rv_university);
        volunteerListButton = (YxButton) findViewById(R.id.btn_vounteer_list);
        majorLayout = (LinearLayout) findViewById(R.id.ll_dialog_major);
        volunteerTitle = (TextView) findViewById(R.id.tv_volunteer_title);
        disobedienceText = (TextView) findViewById(R.id.tv_disobedience);
        obeyText = (TextView) findViewById(R.id.tv_obey);
        resetText = (TextView) findViewById(R.id.tv_reset);
        professionList = (RecyclerView) findViewById(R.id.rv_profession);
        topView = findViewById(R.id.view_top);
    }

    /**
     * Thin wrapper: both callers reach the same request.
     */
    private void loadRecommend() {
        requestRecommend();
    }

    /**
     * Always asks for the first sub-batch of the current batch. It sends exactly one of the
     * subject code and the category id (the other as an empty string), together with the page and
     * the trimmed search text.
     */
    private void requestRecommend() {
        if (newGaokao && subjects != null) {
            presenter.loadRecommendCollege(batch.getBatchs().get(0), "", subjects.getEn(), page, searchEdit.getText().toString().trim());
        } else {
            presenter.loadRecommendCollege(batch.getBatchs().get(0), category.getId() + "", "", page, searchEdit.getText().toString().trim());
        }
    }

    /**
     * Makes the major panel visible and plays the slide-up animation on it.
     */
    private void showMajorLayout() {
        majorLayout.setVisibility(View.VISIBLE);
        majorLayout.setAnimation(
                createTranslateAnimation());
    }

    /**
     * Opens a dropdown under the slot title listing the current batch's slots. selectedMap and the
     * college id are passed so the adapter can mark slots. A tap comes back through
     * onVolunteerClick, which dismisses the popup. Does nothing until a college is selected.
     */
    private void showVolunteerPopup() {
        if (null == selectedUniversity) {
            return;
        }

        View popupView = LayoutInflater.from(this).inflate(R.layout.popup_volunteer, null);
        RecyclerView volunteerRecycler = (RecyclerView) popupView.findViewById(R.id.select);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        volunteerRecycler.setLayoutManager(layoutManager);

        final VolunteerAdapter adapter = new VolunteerAdapter(this, selectedUniversity.get_id());
        volunteerRecycler.setAdapter(adapter);
        adapter.setVolunteers(volunteers);
        adapter.setChoices(selectedMap);
        adapter.setItemClickListener(this);
        // Mode 1 slot names are longer, so that popup is 120dp wide instead of 70dp; both are
        // 150dp tall.
        if (tbType == 1) {
            volunteerPopup = new PopupWindow(popupView, CommonUtils.dp2px(120), CommonUtils.dp2px(150));
        } else {
            volunteerPopup = new PopupWindow(popupView, CommonUtils.dp2px(70), CommonUtils.dp2px(150));
        }

        volunteerPopup.setFocusable(true);
        volunteerPopup.showAsDropDown(volunteerTitle);
    }

    /**
     * Used in tbType 3 mode to put the major at row majorPosition into a slot chosen from a
     * picker. Each slot holds one major, in its first list entry. Row index options1 maps to slot
     * options1, and choiceMap records it as options1 + 1, which onFillClick parses back.
     */
    private void showMajorPicker(final int majorPosition) {
        buildVolunteerItems();
        majorPicker = new YxOptionsPickerBuilder(this, (options1, option2, options3, v) -> {
            // A taken slot needs confirmation. Replacing removes the old major's key from
            // choiceMap, writes the new major and college into the slot, and redraws the whole
            // list, since the old major's row may be anywhere.
            if (volunteerItems.get(options1).isHasChoice()) {
                AfdDialogsKt.createDialog2a(this, dialog -> {
                    dialog.setContent("该志愿已存在，是否替换");
                    dialog.setCancelable(false);
                    dialog.setPositiveButton("确定", true, v1 -> {
                        if (volunteers.get(options1).getChoice().getList().size() > 0) {
                            MajorInfo major = volunteers.get(options1).getChoice().getList().get(0).getMajor();
                            choiceMap.remove(major.getName() + major.getCode());

                            MajorItemData item = universityMajorAdapter.getData().get(majorPosition);
                            if (item != null) {
                                volunteers.get(options1).getChoice().getList().get(0).setMajor(item.getMajor());
                                // Example: choosing the third row stores "3" under this major's
                                // name plus code.
                                choiceMap.put(item.getMajor().getName() + item.getMajor().getCode(), options1 + 1 + "");
                            }
                            volunteers.get(options1).setUniversity(selectedUniversity);

                            universityMajorAdapter.setVolunteerMap(choiceMap);
                            universityMajorAdapter.notifyDataSetChanged();
                        }
                        return null;
                    });
                    dialog.setNegativeButton("取消", true, v1 -> null);
                    return Unit.INSTANCE;
                }).show();
            } else {
                // Free slot: the slot gets the major, the college and a count of 1, and only the
                // tapped row is redrawn.
                MajorItemData item = universityMajorAdapter.getData().get(majorPosition);
                choiceMap.put(item.getMajor().getName() + item.getMajor().getCode(), (options1 + 1) + "");
                if (!ListUtils.isEmpty(volunteers.get(options1).getChoice().getList())) {
                    volunteers.get(options1).getChoice().getList().get(0).setMajor(item.getMajor());
                    volunteers.get(options1).setUniversity(selectedUniversity);
                    volunteers.get(options1).getChoice().setCount(1);

                    universityMajorAdapter.setVolunteerMap(choiceMap);
                    universityMajorAdapter.notifyItemChanged(majorPosition);
                }
            }

            // Drops the reference after a choice; showMajorPicker builds a new picker on every
            // call.
            majorPicker = null;
        }).setTitleText("").setCancelColor(ContextCompat.getColor(getContext(), R.color.c25))
                .setSubmitColor(ContextCompat.getColor(getContext(), R.color.r25))
                .setDividerColor(ContextCompat.getColor(getContext(), R.color.c04))
                .setTextColorCenter(Color.BLACK).setOutSideCancelable(true).setContentTextSize(20).build();


        majorPicker.setPicker(volunteerItems);
        majorPicker.show();
    }

    /**
     * Launches the screen. fillInfoData travels as a Serializable extra under dataKey, and
     * initData reads it back.
     */
    public static void start(Context context, FillInfoData fillInfoData) {
        Intent intent = new Intent(context, MockVounteerActivity.class);
        intent.putExtra(dataKey, fillInfoData);
        context.startActivity(intent);
    }

    /**
     * For a cached batchName, returns its slots and repoints choiceMap to that batch's map.
     * Otherwise it builds a new slot list from tbType, zyNum and majorNum, registers it with a
     * fresh empty map, and returns it. Example in mode 2 with both counts unset: 10 slots named
     * 志愿1 to 志愿10, each with 6 empty major entries and count 0.
     */
    private List<VolunteerBean> loadVolunteers(String batchName) {
        for (Batchs item : volunteerLists.getLists()) {
            if (item.getName().equals(batchName)) {
                choiceMap = item.getMap();
                return item.getLists();
            }
        }

        List<VolunteerBean> volunteers = new ArrayList<>();
        // The resolved mode is stored back into tbType. When batches is non-empty, initData
        // reaches this before initViews, so the adapters and popup see the resolved mode.
        if (tbType == 0) tbType = CareerUtil.getTbType();
        if (tbType == 2) {
            if (zyNum < 1) zyNum = 10;
            for (int j = 0; j < zyNum; j++) {
                List<MajorItem> majorLists = new ArrayList<>();
                if (majorNum < 1) majorNum = 6;
                for (int i = 0; i < majorNum; i++) {
                    MajorItem majorItem = new MajorItem("专业" + (i + 1), null);
                    majorLists.add(majorItem);
                }
                MajorChoice majorChoice = new MajorChoice(0, majorLists);
                VolunteerBean v = new VolunteerBean("志愿" + (j + 1), null, majorChoice, true);
                volunteers.add(v);
            }
        } else if (tbType == 1) {
            if (zyNum < 1) zyNum = CareerUtil.getGroupNum();
            for (int j = 0; j < zyNum; j++) {
                List<MajorItem> majorLists = new ArrayList<>();
                if (majorNum < 1) majorNum = CareerUtil.getGroupMajorNum();
                for (int i = 0; i < majorNum; i++) {
                    MajorItem majorItem = new MajorItem("专业" + (i + 1), null);
                    majorLists.add(majorItem);
                }
                MajorChoice majorChoice = new MajorChoice(0, majorLists);
                VolunteerBean v = new VolunteerBean("院校专业组" + (j + 1), null, majorChoice, true);
                volunteers.add(v);
            }
        } else {
            if (zyNum < 1)
                zyNum = CareerUtil.getVolunteerNum();
            for (int i = 0; i < zyNum; i++) {
                List<MajorItem> majorLists = new ArrayList<>();
                MajorItem majorItem = new MajorItem("专业", null);
                majorLists.add(majorItem);
                MajorChoice majorChoice = new MajorChoice(0, majorLists);
                VolunteerBean v = new VolunteerBean("志愿" + (i + 1), null, majorChoice, true);
                volunteers.add(v);
            }
        }

        Map<String, String> m = new HashMap<>();
        // Stored under the current batch's name; both callers set batch before calling.
        Batchs item = new Batchs(batch.getName(), volunteers, m);
        List<Batchs> lists = new ArrayList<>();
        lists.add(item);
        volunteerLists.getLists().addAll(lists);
        // choiceMap and the cached entry share m, so later puts land in the cache.
        choiceMap = m;

        return volunteers;
    }

    /**
     * Empties the current slot. It removes the slot's majors from choiceMap and clears those
     * entries, drops the slot's college, and sets its count to 0. It then rebinds the panel and
     * removes the slot number from the selected college's entry in selectedMap.
     */
    public void resetVolunteer() {
        if (professionAdapter == null) return;
        for (int i = 0; i < volunteers.get(volunteerIndex).getChoice().getList().size(); i++) {
            MajorInfo major = volunteers.get(volunteerIndex).getChoice().getList().get(i).getMajor();
            // An entry is cleared only when its major also has a choiceMap key; entries without a
            // key keep their major.
            if (major != null && choiceMap.get(major.getName() + major.getCode()) != null) {
                choiceMap.remove(major.getName() + major.getCode());
                volunteers.get(volunteerIndex).getChoice().getList().get(i).setMajor(null);
            }
        }
        volunteers.get(volunteerIndex).setUniversity(null);
        volunteers.get(volunteerIndex).getChoice().setCount(0);
        professionAdapter.setVolunteer(volunteers.get(volunteerIndex));
        removeVolunteerChoice();
    }

    /**
     * Deletes this slot's 1-based number from the selected college's comma list. Example: slot
     * index 0 with entry "1,3," leaves "3,". The second branch handles a number present without a
     * trailing comma. The value is written back, null included, and the adapter receives the map
     * without a redraw.
     */
    public void removeVolunteerChoice() {
        int volunteerIndex = this.volunteerIndex + 1;
        if (selectedUniversity != null) {
            String temp = selectedMap.get(selectedUniversity.get_id());
            if (temp != null && temp.contains(volunteerIndex + ",")) {
                temp = temp.replace(volunteerIndex + ",", "");
            } else if (temp != null && temp.contains(volunteerIndex + "")) {
                temp = temp.replace(volunteerIndex + "", "");
            }
            selectedMap.put(selectedUniversity.get_id(), temp);
        }
        universityAdapter.setVolunteerMap(selectedMap);
    }

    /**
     * Collects every filled slot of every visited batch into one request. A slot counts only if it
     * has a positive count and a college. Its college data is copied field by field into a new
     * RecommendInfo, and then idx, the adjust flag and the majors list are set from the slot.
     */
    public void submitVolunteers() {
        List<Batchs> lists = volunteerLists.getLists();
        List<RecommendInfo> recommendInfos = new ArrayList<>();
        for (int i = 0; i < lists.size(); i++) {
            List<VolunteerBean> volunteers = lists.get(i).getLists();
            for (int j = 0; j < volunteers.size(); j++) {
                if (volunteers.get(j).getChoice().getCount() < 1) continue;
                VolunteerBean selectedVolunteer = volunteers.get(j);
                RecommendInfo info = selectedVolunteer.getUniversity();
                if (info == null) continue;
                RecommendInfo recommendInfo1 = new RecommendInfo();
                recommendInfo1.set_id(info.get_id());
                recommendInfo1.setEnrollForward(info.getEnrollForward());
                recommendInfo1.setChooseLevel(info.getChooseLevel());
                recommendInfo1.setRank(info.getRank());
                recommendInfo1.setArchive_rank(info.getArchive_rank());
                recommendInfo1.setArchive_score(info.getArchive_score());
                recommendInfo1.setCollege(info.getCollege());
                recommendInfo1.setData_year(info.getData_year());
                recommendInfo1.setCategory_name(info.getCategory_name());
                recommendInfo1.setBatch_level_name(info.getBatch_level_name());
                recommendInfo1.setMin_score(info.getMin_score());
                recommendInfo1.setMin_rank(info.getMin_rank());
                recommendInfo1.setCategory(info.getCategory());
                recommendInfo1.setAvg_score(info.getAvg_score());
                recommendInfo1.setScore(info.getScore());
                recommendInfo1.setBatch(info.getBatch());
                recommendInfo1.setBatch_level(info.getBatch_level());
                recommendInfo1.setMajors(info.getMajors());
                recommendInfo1.setMax_rank(info.getMax_rank());
                recommendInfo1.set_adjust(info.is_adjust());
                recommendInfo1.setAvg_rank(info.getAvg_rank());
                recommendInfo1.setMax_score(info.getMax_score());
                recommendInfo1.setBatch_name(info.getBatch_name());
                recommendInfo1.setMnzy_batch_name(info.getMnzy_batch_name());
                recommendInfo1.setNum(info.getNum());
                recommendInfo1.setSubjects(info.getSubjects());
                recommendInfo1.setInfo(info.getInfo());
                recommendInfo1.setMajorss(info.getMajorss());

                // idx is the slot's 1-based position within its own batch, so the third slot sends
                // 3 whichever batch it belongs to.
                recommendInfo1.setIdx(j + 1);
                // The slot's obey flag overrides the college's flag copied earlier.
                recommendInfo1.set_adjust(selectedVolunteer.is_adjust());
                recommendInfo1.setMajor(null);
                if (recommendInfo1.getMajorss() == null)
                    recommendInfo1.setMajorss(new ArrayList<>());
                //加入已选专业
                for (int k = 0; k < volunteers.get(j).getChoice().getList().size(); k++) {
                    // Empty major entries are skipped, so only chosen majors are appended, in slot
                    // order.
                    if (volunteers.get(j).getChoice().getList().get(k) == null ||
                            volunteers.get(j).getChoice().getList().get(k).getMajor() == null)
                        continue;
                    recommendInfo1.getMajorss().add(volunteers.get(j).getChoice().getList().get(k).getMajor());
                }

                recommendInfos.add(recommendInfo1);
            }
        }
        // Nothing filled: when filled is set it goes to the results page; otherwise it asks the
        // user to fill a slot first.
        if (ListUtils.isEmpty(recommendInfos)) {
            if (filled) {
                SimulationResults1Activity.Companion.start(this, newGaokao, tbType);
                finish();
            } else {
                ToastUtils.show(this, "请先填报志愿");
            }
            return;
        }
        String category_name = null;
        String subject_name = null;
        String _rank = null;
        String _score = null;
        // Sends the subject code when it is available in new exam mode, and the category id
        // otherwise; the other value stays null.
        if (newGaokao && subjects != null && subjects.getEn() != null) {
            subject_name = subjects.getEn();
        } else {
            category_name = category.getId() + "";
        }
        // queryType decides whether scoreOrRank is sent as a score or a rank.
        if (queryType == 0)
            _score = scoreOrRank;
        else _rank = scoreOrRank;

        OperateSimulationReq req = new OperateSimulationReq(recommendInfos, category_name, subject_name, _rank, _score);
        presenter.operateSimulation(req);
    }

    /**
     * Popup tap: switches editing to slot volunteerIndex, ignoring out-of-range indexes. The toast
     * check reads this.volunteerIndex before it is overwritten, so it reports on the slot being
     * left. The panel is then rebound, the obey toggles restyled from the new slot, and the popup
     * closed.
     */
    @Override
    public void onVolunteerClick(int volunteerIndex) {
        if (volunteerIndex < 0 || volunteerIndex >= volunteers.size()) {
            return;
        }

        volunteerTitle.setText(volunteers.get(volunteerIndex).getName());
        if (volunteers.get(this.volunteerIndex).getChoice().getCount() > 0) {
            ToastUtils.show(MockVounteerActivity.this, "已保存当前志愿到志愿表");
        }
        this.volunteerIndex = volunteerIndex;

        professionAdapter.setVolunteer(volunteers.get(volunteerIndex));
        // The map is handed over and a full redraw done only when it has entries; with an empty
        // map only setVolunteer runs.
        if (choiceMap != null && choiceMap.size() > 0) {
            professionAdapter.setVolunteerMap(choiceMap);
            professionAdapter.notifyDataSetChanged();
        }

        if (volunteers.get(volunteerIndex).is_adjust()) {
            disobedienceText.setBackground(getResources().getDrawable(R.drawable.bg_obey_uncheck));
            obeyText.setBackground(getResources().getDrawable(R.drawable.bg_obey_check));
            obeyText.setTextColor(getResources().getColor(R.color.r25));
            disobedienceText.setTextColor(getResources().getColor(R.color.c24));
        } else {
            disobedienceText.setBackground(getResources().getDrawable(R.drawable.bg_obey_check));
            obeyText.setBackground(getResources().getDrawable(R.drawable.bg_obey_uncheck));
            disobedienceText.setTextColor(getResources().getColor(R.color.r25));
            obeyText.setTextColor(getResources().getColor(R.color.c24));
        }

        // volunteerPopup is set by showVolunteerPopup, the only place in this class where this
        // callback is wired.
        volunteerPopup.dismiss();
    }

    /**
     * Order matters: initData fills the fields initViews reads, and findViews must run before
     * initViews and bindListeners touch the views.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mock_vounteer);
        initData();
        findViews();
        initViews();
        bindListeners();
    }

    /**
     * Callback for a college page. It ends the load-more spinner and shows the empty page only
     * when page 1 has no rows. Otherwise it hands the current map to the adapter attached for the
     * mode and adds the rows.
     */
    @Override
    public void showRecommendCollege(@NotNull YxHttpResult<RecommendCollege> recommendCollege) {
        refreshLayout.finishLoadMore();
        if (page == 1 && (!recommendCollege.haveData() || ListUtils.isEmpty(recommendCollege.getData().getList()))) {
            emptyPage.setVisibility(View.VISIBLE);
            refreshLayout.setVisibility(View.GONE);
        } else {
            emptyPage.setVisibility(View.GONE);
            refreshLayout.setVisibility(View.VISIBLE);
            if (tbType == 3) {
                universityMajorAdapter.setVolunteerMap(choiceMap);
                // Page 1 replaces the rows; later pages append.
                if (page == 1) {
                    universityMajorAdapter.getData().clear();
                }
                if (recommendCollege.haveData()) {
                    // With search text present, the rows are cleared before every page, so a
                    // search shows only the latest page.
                    if (!TextUtils.isEmpty(searchEdit.getText().toString())) {
                        universityMajorAdapter.getData().clear();
                    }
                    universityMajorAdapter.appendRecommendations(recommendCollege.getData().getList());
                }
            } else {
                universityAdapter.setVolunteerMap(selectedMap);
                if (page == 1) {
                    universityAdapter.getData().clear();
                }
                if (recommendCollege.haveData()) {
                    if (!TextUtils.isEmpty(searchEdit.getText().toString())) {
                        universityAdapter.getData().clear();
                    }
                    universityAdapter.addData(recommendCollege.getData().getList());
                }
            }
        }
    }

    /**
     * Callback after submission: opens the results page whatever the result holds, then closes
     * this screen.
     */
    @Override
    public void onOperateResult(@NotNull YxHttpResult<Object> result) {
        SimulationResults1Activity.Companion.start(this, newGaokao, tbType);
        finish();
    }

    /**
     * Panel tap adding major majorIndex of selectedUniversity to the current slot. Modes 2 and 1
     * stop once the slot has majorNum majors. The slot number is appended to the college's
     * selectedMap entry if missing, the slot takes the college, its count grows by one, and the
     * major fills the first empty entry. choiceMap then maps the major to the slot name.
     */
    @Override
    public void onFillClick2(int majorIndex) {
        if (tbType == 2 &&
                professionAdapter.getVolunteer().getChoice().getCount() >= majorNum) {
            ToastUtils.show(this, "每个志愿最多可填报6个专业");
            return;
        } else if (tbType == 1 &&
                professionAdapter.getVolunteer().getChoice().getCount() >= majorNum) {
            ToastUtils.show(this, "每个院校专业组最多可填报" + CareerUtil.getGroupMajorNum() + "个专业");
            return;
        }

        String temp = selectedMap.get(selectedUniversity.get_id());
        int volunteerNo = this.volunteerIndex + 1;
        if (TextUtils.isEmpty(temp)) {
            //在大学后边记录所选志愿
            selectedMap.put(selectedUniversity.get_id(), volunteerNo + ",");
        } else if (!temp.contains(volunteerNo + "")) {
            // Example: entry "1," with slot 2 becomes "1,2,". The contains check on the bare
            // number keeps the same slot from being added twice.
            String replace = temp + volunteerNo + ",";
            selectedMap.put(selectedUniversity.get_id(), replace);
        }

        volunteers.get(volunteerIndex).setUniversity(selectedUniversity);
        volunteers.get(volunteerIndex).getChoice().setCount(volunteers.get(volunteerIndex).getChoice().getCount() + 1);

        // majorIndex indexes the college's major list shown in the panel.
        MajorInfo major = selectedUniversity.getMajor().getList().get(majorIndex);
        for (int i = 0; i < volunteers.get(volunteerIndex).getChoice().getList().size(); i++) {
            if (volunteers.get(volunteerIndex).getChoice().getList().get(i).getMajor() == null) {
                volunteers.get(volunteerIndex).getChoice().getList().get(i).setMajor(major);
                break;
            }
        }

        choiceMap.put(major.getName() + major.getCode(), volunteers.get(volunteerIndex).getName());
        professionAdapter.setVolunteerMap(choiceMap);
        professionAdapter.setVolunteer(volunteers.get(volunteerIndex));
    }

    /**
     * Majors button on a college row. It opens the panel, selects the college at position, and
     * picks the target slot with updateVolunteerTitle, then binds the panel and obey toggles to
     * that slot. The panel opens even when position is out of range; in that case nothing else
     * changes.
     */
    @Override
    public void onMajorButtonClick(int position) {
        showMajorLayout();

        universityPosition = position;
        if (universityAdapter.getData() == null || universityAdapter.getData().size() <= position) return;
        selectedUniversity = universityAdapter.getData().get(position);
        updateVolunteerTitle(selectedUniversity);
        professionAdapter.setData(selectedUniversity);
        professionAdapter.setVolunteer(volunteers.get(volunteerIndex));
        if (volunteers.get(volunteerIndex).is_adjust()) {
            disobedienceText.setBackground(getResources().getDrawable(R.drawable.bg_obey_uncheck));
            obeyText.setBackground(getResources().getDrawable(R.drawable.bg_obey_check));
            obeyText.setTextColor(getResources().getColor(R.color.r25));
            disobedienceText.setTextColor(getResources().getColor(R.color.c24));
        } else {
            disobedienceText.setBackground(getResources().getDrawable(R.drawable.bg_obey_check));
            obeyText.setBackground(getResources().getDrawable(R.drawable.bg_obey_uncheck));
            disobedienceText.setTextColor(getResources().getColor(R.color.r25));
            obeyText.setTextColor(getResources().getColor(R.color.c24));
        }
        if (choiceMap != null && choiceMap.size() > 0) {
            professionAdapter.setVolunteerMap(choiceMap);
            professionAdapter.notifyDataSetChanged();
        }
    }

    /**
     * tbType 3 row tap. If the row's major is already in choiceMap, its stored 1-based slot number
     * is parsed, that slot is emptied and the key removed. Otherwise the slot picker opens. Any
     * exception, such as a non-numeric value, is printed and the remaining steps are skipped.
     */
    @Override
    public void onFillClick(int position) {
        MajorItemData majorItemData = universityMajorAdapter.getData().get(position);
        // Set even when the tap removes a major, so a later placement records this row's college.
        selectedUniversity = majorItemData.getRecommendInfo();

        if (choiceMap.get(majorItemData.getMajor().getName() + majorItemData.getMajor().getCode()) != null) {
            String index = choiceMap.get(majorItemData.getMajor().getName() + majorItemData.getMajor().getCode());
            try {
                int i = Integer.parseInt(index);
                volunteers.get(i - 1).getChoice().setCount(0);
                volunteers.get(i - 1).getChoice().getList().get(0).setMajor(null);
                choiceMap.remove(majorItemData.getMajor().getName() + majorItemData.getMajor().getCode());
                universityMajorAdapter.notifyItemChanged(position);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            showMajorPicker(position);
        }
    }

    /**
     * Chooses the slot to edit for a college: the smaller of the lowest slot number already
     * recorded for it in selectedMap and the first slot with count 0. 10000 marks not found; if
     * neither is found, volunteerIndex and the title stay unchanged. Example: entry "3,5," gives 3
     * and the first empty slot is index 1, giving 2, so volunteerIndex becomes 1 and mode 2 shows
     * 志愿2.
     */
    private void updateVolunteerTitle(RecommendInfo recommendInfo) {
        if (TextUtils.isEmpty(recommendInfo.get_id())) {
            return;
        }
        String volunteerString = selectedMap.get(recommendInfo.get_id());
        int volunteerPosition1 = 10000;
        if (!TextUtils.isEmpty(volunteerString)) {
            // String.split drops the trailing empty piece of "3,5,", so every piece parses as a
            // number.
            String[] split = volunteerString.split(",");
            int j = 0;
            int[] volunteerPositions = new int[split.length];
            for (String temp : split) {
                volunteerPositions[j++] = Integer.parseInt(temp);
            }
            Arrays.sort(volunteerPositions);
            volunteerPosition1 = volunteerPositions[0];
        }
        int volunteerPosition2 = 10000;
        for (int i = 0; i < volunteers.size(); i++) {
            if (volunteers.get(i).getChoice().getCount() == 0) {
                volunteerPosition2 = i + 1;
                break;
            }
        }
        volunteerPosition2 = Math.min(volunteerPosition1, volunteerPosition2);
        if (volunteerPosition2 != 10000) volunteerIndex = volunteerPosition2 - 1;
        if (volunteerPosition2 != 10000) {
            // Only modes 2 and 1 retitle; other modes keep the index change but not the label.
            if (tbType == 2) {
                volunteerTitle.setText("志愿" + volunteerPosition2);
            } else if (tbType == 1) {
                volunteerTitle.setText("院校专业组" + volunteerPosition2);
            }
        }
    }

    /**
     * Panel tap removing a major from the current slot. index is the 1-based entry within the
     * slot, and realPosition is the major's row in the college's list, used to build the choiceMap
     * key. The count is decremented first. The college's slot number is removed from selectedMap
     * only when the count falls below zero.
     */
    @Override
    public void onMajorIndexClick(int realPosition, Integer index) {
        //更新专业填报个数
        volunteers.get(volunteerIndex).getChoice().setCount((volunteers.get(volunteerIndex).getChoice().getCount() - 1));
        volunteers.get(volunteerIndex).getChoice().getList().get(index - 1).setMajor(null);
        MajorInfo major = selectedUniversity.getMajor().getList().get(realPosition);
        choiceMap.remove(major.getName() + major.getCode());
        professionAdapter.setVolunteer(volunteers.get(volunteerIndex));
        if (volunteers.get(volunteerIndex).getChoice().getCount() < 0) {
            removeVolunteerChoice();
        }
    }
}
