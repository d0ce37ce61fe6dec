/*
 * Lets the user pick up to five leaf knowledge points from a textbook's knowledge tree and hands
 * them back to the caller as an activity result. The book comes from the intent's book_id; when
 * that is 0, a locally saved choice is matched against a loaded book configuration, and that match
 * triggers loading of the knowledge tree. The loaded tree is filtered into adapter rows, and each
 * selected leaf is mirrored as a removable chip in a flex box whose TextView tag carries the
 * item's map key. Saving attaches the selection to a passed-in wrong question and submits it when
 * the source is H5. Otherwise it returns straight away through onWrongQuesAdded, which packs the
 * points, version name, book id and question id into the result.
 */
package com.allalix.app_tools.error.view;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.google.android.flexbox.FlexboxLayout;
import com.google.gson.reflect.TypeToken;
import com.allalix.app_tools.R;
import com.allalix.app_tools.error.contract.KnowledgeContract;
import com.allalix.app_tools.error.entity.LocalKnowledgePoint;
import com.allalix.app_tools.error.present.BookConfigPresenter;
import com.allalix.app_tools.error.present.KnowledgePointPresenter;
import com.allalix.app_tools.error.present.WrongQuesPresenter;
import com.allalix.app_tools.error.view.adapter.WrongKnowledgePointAdapter;
import com.allalix.hfs.base.BaseActivity;
import com.allalix.hfs.preference.UserInfoSPCache;
import com.allalix.networkmodule.utils.JsonUtils;
import com.allalix.utils.CommonUtils;
import com.allalix.utils.GlideUtil;
import com.allalix.utils.ListUtils;
import com.allalix.utils.glide.GlideCropTransform;
import com.allalix.yxdnaui.YxTitleBar1a;
import com.allalix.yxrequest.apptools.RemainRightResult;
import com.allalix.yxrequest.apptools.WrongQues;
import com.allalix.yxrequest.tikuApi.entity.BookKnowledge;
import com.allalix.yxrequest.tikuApi.entity.ExamQuestionBookConfig;
import com.allalix.yxrequest.tikuApi.entity.KnowledgeChildren;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Implements three presenter views; the wrong-question load, delete and remaining-right callbacks
 * have empty bodies here.
 */
@Route(path = "/appTools/view/WrongKnowledgePointActivity")
public class WrongKnowledgePointActivity extends BaseActivity implements KnowledgeContract.KnowledgePointView, KnowledgeContract.BookConfigView, KnowledgeContract.WrongQuesView {

    /**
     * Created in onCreate before any load and recreated in onActivityResult if still null;
     * resolveBookConfigSelection relies on it being set before the book config arrives.
     */
    private KnowledgeContract.KnowledgePointPresent knowledgePointPresenter;

    private RecyclerView recyclerView;

    private FlexboxLayout knowledgeFlexBox;

    private WrongKnowledgePointAdapter adapter;

    /**
     * Shown as the label after "版本教材：" and returned as version_name; rebuilt as press version +
     * "-" + grade when the config or knowledge loads.
     */
    private String versionName = "";

    /**
     * Period and subject come from the wrong question when one is passed, otherwise from the
     * group_name and child extras; they key the local preference and the book config request.
     */
    private String subject = "";
    private String period = "";
    /**
     * 0 means no book is chosen yet, in which case onCreate falls back to the saved choice and the
     * book config.
     */
    private long bookId = 0;

    private TextView versionTextView;
    private YxTitleBar1a mTitleBar;

    /**
     * Request code start() uses, so the caller can match this activity's result.
     */
    public static final int REQUEST_CODE = 1000;

    public static String FROM_KEY = "from";
    /**
     * Only the value "H5" makes saving submit the wrong question.
     */
    private String source = "";

    public static String QID_KEY = "qid";
    private String questionId = "";

    /**
     * Intent extra holding the wrong question as JSON, parsed in onCreate.
     */
    public  String WRONG_QUES_KEY = "wrongQues";
    protected BookConfigPresenter bookConfigPresenter;

    /**
     * Press version and grade saved locally for this period and subject; used only to pick entries
     * in resolveBookConfigSelection.
     */
    private String selectedPressVersion = "";
    private String selectedGrade = "";

    private TextView switchVersionButton;
    private View saveButton;
    private ExamQuestionBookConfig bookConfig;
    private BookKnowledge bookKnowledge;
    /**
     * Taken from the loaded knowledge and stamped onto every node by prepareKnowledgeNode, so they
     * must be set before the tree is filtered.
     */
    private String pressVersion = "";
    private String grade = "";

    private WrongQues wrongQues;

    /**
     * Restores chips for points passed in by the caller; null entries are skipped, and nothing
     * happens before the adapter exists.
     */
    private void addSelectedKnowledges(List<KnowledgeChildren> selectedKnowledges) {
        if (adapter == null || ListUtils.isEmpty(selectedKnowledges)) {
            return;
        }
        for (int i = 0; i < selectedKnowledges.size(); i++) {
            KnowledgeChildren children = selectedKnowledges.get(i);
            if(children==null)continue;
            addKnowledge(adapter, children);
        }
    }

    @Override
    public Function1<ExamQuestionBookConfig, Unit> getBookConfigCallback() {
        // Keeps the config, which is also passed as JSON to the version screen, and resolves the
        // book from it.
        return (c) -> {
            bookConfig = c;
            resolveBookConfigSelection();
            return Unit.INSTANCE;
        };
    }

    // Walks period -> subject -> press version -> grade, taking the matching entry at each level or else the first one.
    private void resolveBookConfigSelection() {
        if(bookConfig== null || bookConfig.getBook()==null ||bookConfig.getBook().getChildren()==null) return;
        ExamQuestionBookConfig.ExamQuestionBookConfigPeriod periodItem = null;
        // For example, if the current period is not among the entries, the first period is used
        // and the walk continues under it.
        for (int i = 0; i < bookConfig.getBook().getChildren().size(); i++) {
            if (i == 0) {
                periodItem = bookConfig.getBook().getChildren().get(i);
            }
            if (bookConfig.getBook().getChildren().get(i).getName().equals(period==null?"":period)) {
                periodItem = bookConfig.getBook().getChildren().get(i);
                break;
            }
        }

        ExamQuestionBookConfig.ExamQuestionBookConfigSubject subjectItem = null;
        if (periodItem != null && periodItem.getChildren() != null) {
            for (int i = 0; i < periodItem.getChildren().size(); i++) {
                if (i == 0) {
                    subjectItem = periodItem.getChildren().get(i);
                }
                if (periodItem.getChildren().get(i).getName().equals(subject==null ? "" : subject)) {
                    subjectItem = periodItem.getChildren().get(i);
                    break;
                }
            }
        }

        ExamQuestionBookConfig.ExamQuestionBookConfigPressVersion pressVersionItem = null;
        if (subjectItem != null && subjectItem.getChildren() != null) {
            for (int i = 0; i < subjectItem.getChildren().size(); i++) {
                if (i == 0) {
                    pressVersionItem = subjectItem.getChildren().get(i);
                }
                if (subjectItem.getChildren().get(i).getName().equals(selectedPressVersion==null ? "" : selectedPressVersion)) {
                    pressVersionItem = subjectItem.getChildren().get(i);
                    break;
                }
            }
        }

        ExamQuestionBookConfig.ExamQuestionBookConfigGrade gradeTmp = null;
        if (pressVersionItem != null && pressVersionItem.getChildren() != null) {
            for (int i = 0; i < pressVersionItem.getChildren().size(); i++) {
                if (i == 0) {
                    gradeTmp = pressVersionItem.getChildren().get(i);
                }
                // A grade must match both the saved grade name and the current bookId from the
                // local preference; otherwise the first grade stays chosen.
                if (pressVersionItem.getChildren().get(i).getName().equals(selectedGrade==null ? "" : selectedGrade) && pressVersionItem.getChildren().get(i).getId() == bookId) {
                    gradeTmp = pressVersionItem.getChildren().get(i);
                    break;
                }
            }
        }

        if (pressVersionItem != null && gradeTmp != null) {
            versionName = pressVersionItem.getName() + "-" + gradeTmp.getName();
            versionTextView.setText("版本教材：" + versionName);
        }
        // The chosen grade's id becomes the book, and the knowledge load for it leads to
        // getKnowledgeCallback rebuilding the tree and label.
        if (gradeTmp != null) {
            bookId = gradeTmp.getId();
            knowledgePointPresenter.loadKnowledgePoints(gradeTmp.getId(), "");
        }

    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onWrongQuesLoadFailed() {

    }

    @Override
    public void onRemainRightFailed() {

    }

    private void applyKnowledgesToWrongQues() {
        // The selection is read first; anything other than an H5 source with a wrong question and
        // a non-empty selection returns the result at once.
        final List<KnowledgeChildren> selectedChildren = adapter.getChildList();
        if (source == null || !source.equals("H5") || wrongQues == null|| ListUtils.isEmpty(selectedChildren)) {
            onWrongQuesAdded("");
            return;
        }

        // Each selected point carries the press version and grade that were stamped on it when the
        // tree was built.
        List<WrongQues.Knowledge> knowledgeList = new ArrayList<>();
        for(KnowledgeChildren knowledgeChildren:selectedChildren){
            WrongQues.Knowledge knowledge = new WrongQues.Knowledge();
            knowledge.setId(knowledgeChildren.getId());
            knowledge.setName(knowledgeChildren.getName());
            knowledge.setVersion(knowledgeChildren.getPressVersion());
            knowledge.setTeachingMaterial(knowledgeChildren.getGrade());
            knowledgeList.add(knowledge);
        }
        wrongQues.setKnowledges(knowledgeList);
        submitWrongQues();
    }

    private void submitWrongQues(){
        if(wrongQues!=null){
            // A new presenter is made for each submit, with this activity as its view.
            WrongQuesPresenter submitWrongQuesPresenter = new WrongQuesPresenter(this);
            submitWrongQuesPresenter.addWrongQues(wrongQues);
        }
    }

    @Override
    public void onWrongQuesLoaded(WrongQues wrongQues) {
    }

    @Override
    public void onDeleteFailed(String msg) {
    }

    @Override
    public void onWrongQuesAdded(String msg) {
        // The message is unused; the current selection is serialized as a JSON list of
        // KnowledgeChildren, the same form onCreate reads from the points extra.
        String compress = JsonUtils.toJson(adapter.getChildList(), new TypeToken<List<KnowledgeChildren>>() {
        }.getType());
        Intent intent2 = new Intent();
        intent2.putExtra("points", compress==null ? "" : compress);
        intent2.putExtra("version_name", versionName==null ? "" : versionName);
        intent2.putExtra("book_id", bookId);
        intent2.putExtra(QID_KEY, questionId==null ? "" : questionId);
        setResult(RESULT_OK, intent2);
        finish();
    }

    @Override
    public void onWrongQuesDeleted(String msg) {
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data != null) {
            // The version screen returns a new label and book id, and the tree is reloaded for
            // that book.
            if (requestCode == BanBenSettingActivity.REQUEST_CODE) {
                versionName = data.getStringExtra("version_name");
                versionTextView.setText("版本教材：" + (TextUtils.isEmpty(versionName) ? "未设置" : versionName));
                bookId = data.getLongExtra("book_id", 0);
                if (knowledgePointPresenter == null) {
                    knowledgePointPresenter = new KnowledgePointPresenter(this);
                }
                knowledgePointPresenter.loadKnowledgePoints(bookId, "");
            }

            // Points picked in search are appended, and then the save step runs at once, as if the
            // save button had been pressed.
            if (requestCode == WrongKnowledgePointSearchActivity.REQUEST_CODE) {
                String selectedJson = data.getStringExtra("key_selected_knowledge");
                if (!TextUtils.isEmpty(selectedJson) && adapter != null) {
                    List<KnowledgeChildren> selectedChildren = JsonUtils.fromJson(selectedJson, new TypeToken<List<KnowledgeChildren>>() {
                    }.getType());
                    for (KnowledgeChildren children : selectedChildren) {
                        // The cap is checked against the adapter's child list before each add, so
                        // with three already selected at most two more are added.
                        if (adapter.getChildList().size() < 5) {
                            addKnowledge(adapter, children);
                        }
                    }
                    adapter.notifyDataSetChanged();
                    applyKnowledgesToWrongQues();
                }
            }
        }
    }

    /**
     * Views and the adapter are set up before the intent is read, since restoring passed-in points
     * needs both the adapter and the chip container.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wrong_knowledge_point);
        saveButton = findViewById(R.id.yxSaveBtn);
        switchVersionButton = findViewById(R.id.yxSwitchBtn);
        versionTextView = findViewById(R.id.tvJiaoCai);
        mTitleBar = (YxTitleBar1a) findViewById(R.id.titleBar);
        mTitleBar.getRightIconView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes period, subject and the current selection count to the search screen,
                // whose result is handled in onActivityResult.
                WrongKnowledgePointSearchActivity.start(WrongKnowledgePointActivity.this, period, subject, adapter.getChildList().size());
            }
        });
        // Loads the search icon into the title bar's right view at 22dp square.
        GlideUtil.displayImage(this, Integer.valueOf(R.drawable.app_tools_icon_search), null, mTitleBar.getRightIconView(), CommonUtils.dp2px(22.0F), CommonUtils.dp2px(22.0F), GlideCropTransform.CropType.CENTER, null);
        switchVersionButton.setOnClickListener(v -> {
            // The book config goes along as JSON, or as an empty string before it has loaded.
            BanBenSettingActivity.start(this, this.subject, this.period, this.versionName, this.bookId, bookConfig==null ? "" : JsonUtils.toJson(bookConfig));
        });
        recyclerView = (RecyclerView) findViewById(R.id.recycleView);
        knowledgeFlexBox = findViewById(R.id.flexBoxKnowledge);
        saveButton.setOnClickListener(view -> {
            applyKnowledgesToWrongQues();
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new WrongKnowledgePointAdapter();

        // Shown by the adapter while it holds no rows, for example before the knowledge tree
        // arrives.
        View emptyView = LayoutInflater.from(this).inflate(R.layout.no_data_view, null, false);
        adapter.setEmptyView(emptyView);
        adapter.setNewData(new ArrayList<>());

        adapter.setOnItemClickListener((adapter1, view, position) -> {
            // Leaf rows toggle selection and all other rows toggle expansion.
            if(adapter1==null || !(adapter1.getItem(position) instanceof KnowledgeChildren)) return;
            KnowledgeChildren children = (KnowledgeChildren) adapter1.getItem(position);
            if(children==null) return;
            // Leaves are rows carrying the 1004 type and the last flag set by
            // prepareKnowledgeNode.
            if (children.getItemType() == 1004
                    && children.isLast()) {
                WrongKnowledgePointAdapter wrongKnowledgePointAdapter = (WrongKnowledgePointAdapter) adapter1;
                // Selections are keyed by map key, the same value each chip stores as its TextView
                // tag.
                HashMap<String, KnowledgeChildren> hc = wrongKnowledgePointAdapter.getSelectedChildren();
                if(hc==null) return;
                String key = children.getMapKey();
                if (!hc.containsKey(key)) {
                    // The limit is five selections; a sixth tap only shows a toast.
                    if (hc.size() >= 5) {
                        showToast("知识点最多可设置5个");
                        return;
                    }
                    addKnowledge(wrongKnowledgePointAdapter, children);
                } else {
                    // Deselecting: drop the chip whose tag matches the removed key.
                    wrongKnowledgePointAdapter.removeChild(key, (k) -> {
                        // Chips whose text tag equals the removed key are gathered and removed,
                        // and then the chip row's visibility is refreshed.
                        List<View> list = new ArrayList<>();
                        int childCount = knowledgeFlexBox.getChildCount();
                        for (int i = 0; i < childCount; i++) {
                            View v = knowledgeFlexBox.getChildAt(i);
                            if(v!=null){
                                TextView textView = v.findViewById(R.id.tvPointValue);
                                if (textView != null && textView.getTag() instanceof String && ((String) textView.getTag()).equals(k)) {
                                    list.add(v);
                                }
                                if (textView != null && textView.getTag() instanceof String && ((String) textView.getTag()).equals(k)) {
                                    knowledgeFlexBox.removeView(v);
                                }
                            }
                        }
                        Iterator<View> iterator = list.iterator();
                        if (iterator.hasNext()) {
                            knowledgeFlexBox.removeView(iterator.next());
                        }

                        updateSelectedViewVisibility();
                        return Unit.INSTANCE;
                    });
                }
                // Refreshes all rows after the selection change.
                adapter1.notifyDataSetChanged();
            } else {
                if (children.isExpanded()) {
                    adapter1.collapse(position);
                } else {
                    adapter1.expand(position);
                }
            }
        });
        recyclerView.setAdapter(adapter);

        // When a wrong question is passed, its qid, subject and period take precedence over the
        // group_name and child extras.
        if (getIntent() != null) {
            source = getIntent().getStringExtra(FROM_KEY);

            wrongQues = JsonUtils.fromJson(getIntent().getStringExtra(WRONG_QUES_KEY), WrongQues.class);
            if(wrongQues!=null){
                questionId = wrongQues.getQid();
                subject = wrongQues.getSubject();
                period = wrongQues.getPeriod();
            }else{
                period = getIntent().getStringExtra("group_name");
                subject = getIntent().getStringExtra("child");
            }

            versionName = getIntent().getStringExtra("version_name");
            bookId = getIntent().getLongExtra("book_id", 0);

            // Previously chosen points arrive as a JSON list of KnowledgeChildren, the same form
            // onWrongQuesAdded returns.
            String points = getIntent().getStringExtra("points");
            List<KnowledgeChildren> selectedChildren = JsonUtils.fromJson(points, new TypeToken<List<KnowledgeChildren>>() {
            }.getType());

            addSelectedKnowledges(selectedChildren);
            updateSelectedViewVisibility();

        }
        knowledgePointPresenter = new KnowledgePointPresenter(this);
        // A known book loads its tree directly; otherwise the book config is requested, and its
        // callback picks the book.
        if (bookId != 0) {
            knowledgePointPresenter.loadKnowledgePoints(bookId, "");
            versionTextView.setText("版本教材：" + (TextUtils.isEmpty(versionName) ? "未设置" : versionName));
        } else {
            // Fall back to the locally saved book choice for this period and subject.
            String  localDataStr = UserInfoSPCache.getLocalKnowledgePoint(period, subject);
            if (!TextUtils.isEmpty(localDataStr)) {
                LocalKnowledgePoint localKnowledgePoint = JsonUtils.fromJson(localDataStr, LocalKnowledgePoint.class);
                if (localKnowledgePoint != null) {
                    bookId = localKnowledgePoint.getBookId();
                    selectedPressVersion = localKnowledgePoint.getVersion();
                    selectedGrade = localKnowledgePoint.getGrade();
                }
            }
            if (bookConfigPresenter == null) {
               bookConfigPresenter = new BookConfigPresenter(this);
            }
           bookConfigPresenter.loadBookConfig(subject, period);
        }
        // Sets the label after either branch; on the config path the label changes again once the
        // config and knowledge load.
        versionTextView.setText("版本教材：" + (!TextUtils.isEmpty(versionName) ? versionName : "未设置"));

    }

    // Marks the node as a leaf when it has no children; returns whether it is a leaf.
    private boolean prepareKnowledgeNode(int level, KnowledgeChildren children) {
        // hasChildren holds true when the node's child list is empty, so such nodes get the last
        // flag and the 1004 type.
        boolean hasChildren = ListUtils.isEmpty(children.getChildren());
        children.setLast(hasChildren);
        // Stamps the current press version and grade, which later go into submitted knowledge
        // entries.
        children.setPressVersion(pressVersion == null ? "" : pressVersion);
        children.setGrade(grade == null ? "" : grade);
        children.setLevel(level);
        if (hasChildren) {
            children.setType(1004);
        }

        return hasChildren;
    }

    /**
     * Recursively fills parent's sub-items: matching leaves are added and their ids recorded on
     * root, and inner nodes are kept only if something under them matched. Example: with key "ab"
     * and leaves "xaby" and "z", only "xaby" is kept and its id is added to root's list.
     */
    private void filterChildKnowledge(KnowledgeChildren root, KnowledgeChildren parent, String key) {
        if (ListUtils.isEmpty(parent.getChildren())) {
            // A parent with no children is treated as a leaf at its own level.
            prepareKnowledgeNode(parent.getLevel(), parent);
        } else {
            for (KnowledgeChildren children : parent.getChildren()) {
                // Each child starts as type 1003 with fresh sub-items, so a rebuild keeps no rows
                // from an earlier filter.
                children.setType(1003);
                children.setSubItems(new ArrayList<>());
                if (prepareKnowledgeNode(parent.getLevel() + 1, children)) {
                    if (TextUtils.isEmpty(key) || children.getName().contains(key)) {
                        parent.addSubItem(children);
                        root.addKnowledgeId(children.getId());
                    }
                } else {
                    filterChildKnowledge(root, children, key);
                    if (!ListUtils.isEmpty(children.getSubItems())) {
                        parent.addSubItem(children);
                    }
                }
            }
        }
    }

    // Rebuilds the tree, keeping only branches with leaves whose name contains the key.
    private void filterKnowledgeTree(String key) {
        List<MultiItemEntity> entities = new ArrayList<>();
        // With no book data the list is cleared.
        if (bookKnowledge == null || bookKnowledge.getBook() == null || bookKnowledge.getBook().getChildren() == null) {
            adapter.setNewData(entities);
            return;
        }
        List<KnowledgeChildren> knowledgeChildren = bookKnowledge.getBook().getChildren();
        for (int i = 0; i < knowledgeChildren.size(); i++) {
            KnowledgeChildren children = knowledgeChildren.get(i);
            // Top-level rows reset their type, sub-items, expansion and id list before each
            // rebuild.
            children.setType(1003);
            children.setSubItems(new ArrayList<>());
            children.setExpanded(false);
            children.setKnowledgeIds(new ArrayList<>());
            // A top-level leaf counts as its own match and records its own id.
            if (prepareKnowledgeNode(0, children)) {
                if (TextUtils.isEmpty(key) || children.getName().contains(key)) {
                    entities.add(children);
                    children.addKnowledgeId(children.getId());
                }
            } else {
                filterChildKnowledge(children, children, key);
                if (!ListUtils.isEmpty(children.getSubItems())) {
                    entities.add(children);
                }
            }
        }
        adapter.setNewData(entities);
        // A non-empty key expands every row so the matches are visible.
        if (!TextUtils.isEmpty(key)) {
            adapter.expandAll();
        }
    }

    /**
     * Registers the point with the adapter and passes a callback that builds its chip; the chip's
     * cancel icon removes the point by the key in its tag and drops that chip.
     */
    private void addKnowledge(WrongKnowledgePointAdapter wrongKnowledgePointAdapter, KnowledgeChildren children) {
        wrongKnowledgePointAdapter.addChild(children, (v) -> {
            View view = LayoutInflater.from(WrongKnowledgePointActivity.this).inflate(R.layout.item_selected_knowledge_point_new, null, false);
            TextView textView = view.findViewById(R.id.tvPointValue);
            ImageView cancelIv = view.findViewById(R.id.ivCancel);
            textView.setTag(v.getMapKey());
            textView.setText(v.getName());
            knowledgeFlexBox.addView(view);
            cancelIv.setOnClickListener(v1 -> {
                if (textView.getTag() instanceof String) {
                    adapter.removeChild((String) textView.getTag(), (k) -> {
                        knowledgeFlexBox.removeView(view);
                        updateSelectedViewVisibility();
                        return Unit.INSTANCE;
                    });
                    adapter.notifyDataSetChanged();
                }
            });
            updateSelectedViewVisibility();
            return Unit.INSTANCE;
        });
    }

    /**
     * Hides the chip row when no point is selected.
     */
    private void updateSelectedViewVisibility() {
        if(adapter == null || ListUtils.isEmpty(adapter.getChildList())){
            knowledgeFlexBox.setVisibility(View.GONE);
        }else{
            knowledgeFlexBox.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onRemainRightLoaded(RemainRightResult result) {
    }

    @Override
    public Function1<String, Unit> getErrorCallback() {
        // Errors from the presenters are shown as a toast.
        return (s) -> {
            showToast(s);
            return Unit.INSTANCE;
        };
    }

    @Override
    public Function1<BookKnowledge, Unit> getKnowledgeCallback() {
        // Stores the tree and its press version and grade before filtering, because
        // prepareKnowledgeNode stamps those onto each node.
        return (knowledge) -> {
            bookKnowledge = knowledge;
            pressVersion = knowledge.getPressVersion();
            grade = knowledge.getGrade();
            // The "-" keeps this label from ever being empty, so the "未设置" text is never chosen on
            // this path.
            versionName = pressVersion + "-" + grade;
            versionTextView.setText("版本教材：" + (TextUtils.isEmpty(versionName) ? "未设置" : versionName));
            filterKnowledgeTree("");
            return Unit.INSTANCE;
        };
    }

    /**
     * Opens the screen for a result under REQUEST_CODE; child and groupName become subject and
     * period when no wrong question extra is present, and a null points string is sent as empty.
     */
    public static void start(BaseActivity from, long bookId, String child, String groupName, String points) {
        Intent starter = new Intent(from, WrongKnowledgePointActivity.class);
        starter.putExtra("points", points==null ? "" : points);
        starter.putExtra("book_id", bookId);
        starter.putExtra("child", child);
        starter.putExtra("group_name", groupName);
        from.startActivityForResult(starter, REQUEST_CODE);
    }
}
