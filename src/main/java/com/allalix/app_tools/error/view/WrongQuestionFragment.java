/*
 * Shows one wrong-question record and lets the user edit and save it, switching between a detail
 * mode (0) and an edit mode (1). The record, a photo Uri, a book id and the mode arrive through
 * the arguments and are bound to views found in onViewCreated. A fresh photo may go through text
 * recognition, which suggests up to five knowledge points. Saving runs as a chain: tag check and
 * tag dialog, submitQuestion, the remaining-right lookup, image uploads, adding the record, then
 * reloading it in detail mode. The presenters call back into the contract methods, and those
 * callbacks share the record, the picture source and the pending image list.
 */
package com.allalix.app_tools.error.view;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.view.Window;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayout;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.gson.reflect.TypeToken;
import com.allalix.app_tools.R;
import com.allalix.app_tools.error.contract.KnowledgeContract;
import com.allalix.app_tools.error.entity.ImageParameter;
import com.allalix.app_tools.error.entity.QuesFilterOption;
import com.allalix.app_tools.error.present.ImagePresenter;
import com.allalix.app_tools.error.present.QuesFilterPresenter;
import com.allalix.app_tools.error.present.WrongQuesPresenter;
import com.allalix.app_tools.error.view.camara.CameraActivity;
import com.allalix.hfs.HfsApp;
import com.allalix.hfs.OpenVipUtil;
import com.allalix.hfs.base.BaseActivity;
import com.allalix.hfs.base.BaseFragment;
import com.allalix.hfs.utils.UmengEvent;
import com.allalix.networkmodule.utils.JsonUtils;
import com.allalix.ui.CustomRoundAngleImageView;
import com.allalix.utils.CommonUtils;
import com.allalix.utils.DateUtils;
import com.allalix.utils.GlideUtil;
import com.allalix.utils.ListUtils;
import com.allalix.yxdnaui.AfdDialogsKt;
import com.allalix.yxdnaui.CustomDialogView;
import com.allalix.yxrequest.apptools.RemainRightResult;
import com.allalix.yxrequest.apptools.WrongQues;
import com.allalix.yxrequest.tikuApi.entity.ExamQuestionFilter;
import com.allalix.yxrequest.tikuApi.entity.KnowledgeChildren;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Objects;
import java.util.Set;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/**
 * 错题详情的Fragment
 */
public class WrongQuestionFragment extends BaseFragment implements KnowledgeContract.QuesFiltersView, KnowledgeContract.ImageView, KnowledgeContract.WrongQuesView {

    /**
     * Callbacks are stored on fields rather than in the arguments bundle. changeMode is told the
     * mode after a saved question reloads, and callbackLayout supplies the layout inflated into
     * the question-image stub in onViewCreated.
     */
    public static WrongQuestionFragment newInstance(Bundle data, Function1<Integer, Unit> changeMode, Function0<Integer> callbackLayout) {
        WrongQuestionFragment wrongQuestionFragment = new WrongQuestionFragment();
        wrongQuestionFragment.setArguments(data);
        wrongQuestionFragment.modeCallback = changeMode;
        wrongQuestionFragment.layoutIdProvider = callbackLayout;
        return wrongQuestionFragment;
    }


    /**
     * Argument and result keys. onActivityCreated and onActivityResult read some of them through
     * the same literal strings rather than these constants, so a changed value must be changed in
     * both places.
     */
    public static final String GROUP_KEY = "group";
    public static final String GROUP_NAME_KEY = "group_name";
    public static final String CHILD_KEY = "child";
    public static final String BOOK_ID_KEY = "book_id";
    public static final String VERSION_NAME_KEY = "version_name";
    public static final String POINTS_KEY = "points";
    public static final String MODE_KEY = "mode";
    public static final String URI_KEY = "uri";
    public static final String WRONG_QUES_KEY = "wrongQues";

    /**
     * Flags attached to each ImageParameter; onImageUploaded switches on them to decide which list
     * of the record an uploaded url joins.
     */
    private static final String ANSWER_STEP_FLAG = "answerStep";
    private static final String ANSWER_PICS_FLAG = "AnswerPics";
    private static final String PICS_FLAG = "Pics";

    /**
     * The record being shown or edited; onWrongQuesLoaded replaces it wholesale with the saved
     * copy.
     */
    public WrongQues wrongQues;

    private ImagePresenter imagePresenter;
    private WrongQuesPresenter wrongQuesPresenter;
    private QuesFilterPresenter quesFilterPresenter;

    /**
     * Question picture source: a Uri for a photo not yet uploaded, or a url String once the record
     * already has pictures. submitQuestion uploads only the Uri case.
     */
    private Object picSource;
    private ImageParameter tempImageParameter;
    /**
     * Pending uploads built by submitQuestion. When it is null or empty, the save goes straight to
     * addWrongQues without uploading.
     */
    private List<ImageParameter> imageParameters;

    private Group knowledgeGroup;

    private View flagsResultView;
    private View jieDaLayout;
    private View answerLayout;
    private View analysisLayout;

    private CustomRoundAngleImageView quesImage;
    private TextView uploadTimeView;
    private TextView entryTimeView;
    private TextView markMasterView;
    private TextView fromView;
    private TextView typeView;
    private TextView degreeView;

    /**
     * 三个解答视图的持有
     */
    private JieDaView answerStepView;
    private JieDaView myAnswerView;
    /**
     * The answer view that last opened the camera; onActivityResult loads the returned photo into
     * it.
     */
    private JieDaView activeJieDaView;

    /**
     * 知识点所属的教材，带到新增知识点界面
     */
    private long bookId = 0;
    private FlexboxLayout pointsLayout;
    /**
     * Knowledge points shown as chips. Recognition fills this list up to five entries, the picker
     * activity replaces it, and submitQuestion converts it into the record's knowledge list.
     */
    private List<KnowledgeChildren> knowledgeList;

    /**
     * 当前模式：0 为详情模式，1 为编辑模式
     */
    private int currentMode = 1;

    /**
     * 变更模式Callback
     */
    private Function1<Integer, Unit> modeCallback;

    /**
     * Supplies the layout id for the question-image stub. When it is null the stub is not
     * inflated, and the image, time and mastery views stay null; the null checks around them allow
     * for that.
     */
    private Function0<Integer> layoutIdProvider;


    /**
     * Runs after the image uploads finish. The record is submitted only if at least one question
     * picture url came back; otherwise a failed-upload message is shown.
     */
    @Override
    public Function0<Unit> onAllImagesUploaded() {
        return () -> {
            //题干图片没有上传成功时提示
            if (wrongQues != null && ListUtils.isEmpty(wrongQues.getPics())) {
                showToast("题干图片上传失败");
                return Unit.INSTANCE;
            }
            wrongQuesPresenter.addWrongQues(wrongQues);
            return Unit.INSTANCE;
        };
    }

    @Override
    public Function1<String, Unit> onKnowledgeSearchFailed() {
        return (msg) -> {
            showToast(msg);
            return Unit.INSTANCE;
        };
    }

    @Override
    public Function0<Unit> onKnowledgeSearchEmpty() {

        // An empty search result leaves the current knowledge points unchanged.
        return () -> Unit.INSTANCE;
    }

    @Override
    public Function1<String, Unit> onImageUploaded() {
        // Called once per uploaded url. Each pending parameter whose key appears inside the
        // returned url decides the target list, so a url must contain only its own parameter's
        // key. For example, with an answer-step Uri and a question Uri pending, the keys come from
        // positions 0 and 1, and a url containing the second key is appended to the pictures.
        // Known flags also add their file size to the record's running picture size.
        return (result) -> {
            //图片上传成功时，取出flag，分别放到对应的字段中
            if (imageParameters == null) {
                return Unit.INSTANCE;
            }
            for (int i = 0; i < imageParameters.size(); i++) {
                ImageParameter imageParameter = imageParameters.get(i);
                if (result.contains(imageParameter.getKey())) {
                    String parameterFlag = imageParameter.getFlag();
                    long fileSize = imageParameter.getSize();
                    switch (parameterFlag) {
                        case ANSWER_STEP_FLAG:
                            wrongQues.addAnswerStepPics(result);
                            break;
                        case ANSWER_PICS_FLAG:
                            wrongQues.addMyAnswerPics(result);
                            break;
                        case PICS_FLAG:
                            wrongQues.addPic(result);
                            break;
                        default:
                            // Zeroing the size keeps an unmatched flag from changing the total
                            // below.
                            fileSize = 0;
                    }
                    if (fileSize > 0) {
                        wrongQues.setPicSize(wrongQues.getPicSize() + fileSize);
                    }
                }
            }
            return Unit.INSTANCE;
        };
    }

    @Override
    public Function1<String, Unit> onImageUploadFailed() {
        return msg -> Unit.INSTANCE;
    }

    @Override
    public Function1<String, Unit> onTextRecognized() {
        // Recognized text feeds the knowledge search, using the record's subject and period.
        // Without a record no search runs, so the progress indicator is closed here instead.
        return (msg) -> {
            //进行知识点识别
            if (wrongQues != null) {
                searchKnowledge(msg, wrongQues.getSubject(), wrongQues.getPeriod());
            } else {
                dismissProgress();
            }
            return Unit.INSTANCE;
        };
    }

    @Override
    public Function1<String, Unit> onOcrResult() {
        return (ocrResult) -> {
            if (wrongQues != null) {
                wrongQues.setOcrResult(ocrResult);
            }
            return Unit.INSTANCE;
        };
    }

    @Override
    public Function1<List<KnowledgeChildren>, Unit> onKnowledgeFound() {
        // Appends to the existing list and stops at five in total, so points already present count
        // toward the limit. With two points already kept, only the first three results are added.
        return (knowledges) -> {
            Iterator<KnowledgeChildren> iterator = knowledges.iterator();
            if (knowledgeList == null) {
                knowledgeList = new ArrayList<>();
            }
            //最多保留5个知识点
            while (iterator.hasNext() && knowledgeList.size() < 5) {
                knowledgeList.add(iterator.next());
            }
            updateKnowledgePoints();
            return Unit.INSTANCE;
        };
    }

    /**
     * Creates the presenter on demand, so a search can run even if onActivityCreated has not set
     * it.
     */
    private void searchKnowledge(String text, String subj, String period) {
        if (imagePresenter == null) {
            imagePresenter = new ImagePresenter(this);
        }
        imagePresenter.searchKnowledge(text, subj, period);
    }

    /**
     * An empty id leaves the view as it is. Otherwise the saved record is fetched again and shown
     * through onWrongQuesLoaded.
     */
    @Override
    public void onWrongQuesAdded(String theId) {
        if (!TextUtils.isEmpty(theId)) {
            wrongQuesPresenter.loadWrongQues(theId);
        }
    }

    /**
     * Runs after onViewCreated, so the answer views and labels used below already exist. Without
     * arguments only the client style at the end is applied. With arguments but no record, the
     * method returns before anything else, including the style.
     */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        imagePresenter = new ImagePresenter(this);
        wrongQuesPresenter = new WrongQuesPresenter(this);
        //初始化图片的传值等
        if (this.getArguments() != null) {
            Bundle arguments = this.getArguments();
            Uri fileUri = this.getArguments().getParcelable("uri");
            picSource = fileUri;
            Serializable ques = this.getArguments().getSerializable("wrongQues");
            if (ques == null) {
                return;
            }
            wrongQues = (WrongQues) ques;
            // A missing book id defaults to 0, and a missing mode defaults to edit mode (1).
            bookId = arguments.getLong(BOOK_ID_KEY, 0);
            currentMode = arguments.getInt(MODE_KEY, 1);
//            如果是从WrongQuestionActivity拍照识别过来的错题
            if (getActivity() != null) {
                // Recognition starts only if three things hold: the host's simple class name
                // contains WrongQuestionActivity's, a photo Uri was passed, and the record's
                // period is not the primary-school value.
                if (getActivity().getClass().getSimpleName().contains(WrongQuestionActivity.class.getSimpleName())) {
                    //拍照上传直接识别
                    if (fileUri != null && !wrongQues.getPeriod().equals("小学")) {
                        tempImageParameter = new ImageParameter((Uri) picSource, "Pics", ImageParameter.createKeyTemp());
                        imagePresenter.recognizeImage(tempImageParameter);
                    }
                }
            }
            // Both listeners act on the clicked view's id, not on which field holds the listener.
            // Each view opens the camera and becomes the target for the returned photo.
            answerStepView.setOnClickListener(v -> {
                if (getActivity() == null) {
                    return;
                }
                if (v.getId() == R.id.jdMy) {
                    activeJieDaView = (JieDaView) v;
                    CameraActivity.start((BaseActivity) getActivity());
                } else if (v.getId() == R.id.jdAnswer) {
                    activeJieDaView = (JieDaView) v;
                    CameraActivity.start((BaseActivity) getActivity());
                }
            });

            myAnswerView.setOnClickListener(v -> {
                if (getActivity() == null) {
                    return;
                }
                if (v.getId() == R.id.jdMy) {
                    activeJieDaView = (JieDaView) v;
                    CameraActivity.start((BaseActivity) getActivity());
                } else if (v.getId() == R.id.jdAnswer) {
                    activeJieDaView = (JieDaView) v;
                    CameraActivity.start((BaseActivity) getActivity());
                }
            });
            answerStepView.setOnChildrenClickListener(childClickHandler);
            myAnswerView.setOnChildrenClickListener(childClickHandler);
            // A record with uploaded pictures uses its first url as the source, so a later save
            // re-adds that url instead of uploading again.
            if (!ListUtils.isEmpty(wrongQues.getPics())) {
                //已有题干图片时使用其url
                picSource = wrongQues.getPics().get(0);
            }
            if (quesImage != null && picSource != null) {
                GlideUtil.loadImage(getActivity(), fileUri, quesImage);
                quesImage.setOnClickListener(v -> {
                    if (getActivity() == null || getActivity().isFinishing()) {
                        return;
                    }
                    ImagesActivity.start(getActivity(), picSource);
                });
            }
            if (uploadTimeView != null) {
                uploadTimeView.setText(DateUtils.formatDate(wrongQues.getCtime()) + " 录入");
            }
            if (entryTimeView != null) {
                entryTimeView.setText("导出：" + wrongQues.getExported() + "次");
            }
            bindQuestion();
//            进行模式判定，题目分场景的展示方式也不相同
            modeChangeHandler.invoke(currentMode);
            if (quesFilterPresenter == null) {
                quesFilterPresenter = new QuesFilterPresenter(this);
            }
        }

        if (getActivity() != null) {
            answerStepView.applyClientStyle(getActivity(), HfsApp.getInstance().getClientType());
            myAnswerView.applyClientStyle(getActivity(), HfsApp.getInstance().getClientType());
        }

    }


    /**
     * Copies the record into the views for the current mode; applyMode calls it again on every
     * switch. Knowledge entries are rebuilt from the record each time, so the chips always reflect
     * the record's own list after a bind.
     */
    private void bindQuestion() {
//        虽然View是公用的，但是需要针对相应的模式进行详细的展示。
//        首先绑定题目的基本信息
        if (wrongQues == null) {
            return;
        }
        if (!ListUtils.isEmpty(wrongQues.getPics())) {
            picSource = wrongQues.getPics().get(0);
        }

        if (quesImage != null && picSource != null) {
            GlideUtil.loadImage(getActivity(), picSource, quesImage);
        }

        // Old images are cleared before loading, so a record without answer pictures shows none
        // instead of keeping earlier ones.
        clearAnswers();

        if (!ListUtils.isEmpty(wrongQues.getAnswerStepPics())) {
            showAnswerStepPic(wrongQues.getAnswerStepPics().get(0));
        }
        if (!ListUtils.isEmpty(wrongQues.getMyAnswerPics())) {
            showMyAnswerPic(wrongQues.getMyAnswerPics().get(0));
        }
//            如果知识点没有就先显示为空
        knowledgeList = new ArrayList<>();
        if (!ListUtils.isEmpty(wrongQues.getKnowledges())) {
            List<KnowledgeChildren> data = new ArrayList<>();
            for (WrongQues.Knowledge knowledge : wrongQues.getKnowledges()) {
                KnowledgeChildren knowledgeChildren = new KnowledgeChildren();
                knowledgeChildren.setGrade(knowledge.getTeachingMaterial());
                knowledgeChildren.setPressVersion(knowledge.getVersion());
                knowledgeChildren.setId(knowledge.getId());
                knowledgeChildren.setName(knowledge.getName());
                data.add(knowledgeChildren);
            }
            knowledgeList = data;
        }
        updateKnowledgePoints();

        // The tag summary is shown once all three tags are set; this method does not hide it
        // again.
        if (!TextUtils.isEmpty(wrongQues.getFrom()) && !TextUtils.isEmpty(wrongQues.getQtype()) && !TextUtils.isEmpty(wrongQues.getMastery())) {
            flagsResultView.setVisibility(View.VISIBLE);
        }
        fromView.setText(wrongQues.getFrom());
        typeView.setText(wrongQues.getQtype());
        degreeView.setText(wrongQues.getMastery());
        myAnswerView.setEtJieDaText(wrongQues.getMyAnswer());
        answerStepView.setEtJieDaText(wrongQues.getAnswerStep());

        // In detail mode a section is hidden when it has neither text nor a picture. The analysis
        // block is hidden only when both sections are hidden. Example: an empty answer with no
        // picture, plus an answer-step text, gives answer GONE, step VISIBLE and analysis VISIBLE.
        // Edit mode shows all three so they can be filled in.
        if (currentMode == 0) {
            int answerVisibility = TextUtils.isEmpty(wrongQues.getMyAnswer()) && ListUtils.isEmpty(wrongQues.getMyAnswerPics()) ? View.GONE : View.VISIBLE;
            answerLayout.setVisibility(answerVisibility);
            int jieDaVisibility = TextUtils.isEmpty(wrongQues.getAnswerStep()) && ListUtils.isEmpty(wrongQues.getAnswerStepPics()) ? View.GONE : View.VISIBLE;
            jieDaLayout.setVisibility(jieDaVisibility);
            analysisLayout.setVisibility(answerVisibility != View.GONE || jieDaVisibility != View.GONE ? View.VISIBLE : View.GONE);

        } else {
            jieDaLayout.setVisibility(View.VISIBLE);
            answerLayout.setVisibility(View.VISIBLE);
            analysisLayout.setVisibility(View.VISIBLE);
        }
        if (markMasterView != null) {
            markMasterView.setVisibility(currentMode == 0 ? View.VISIBLE : View.GONE);
            // Status 1 shows the mark-as-mastered label, and any other status shows the mastered
            // label. The click handler in onViewCreated requests 3 minus the status, which maps 1
            // to 2 and 2 to 1.
            markMasterView.setText(wrongQues.getStatus() == 1 ? "标记掌握" : "已掌握");
        }
    }


    /**
     * 刷新知识点列表
     */
    private void updateKnowledgePoints() {
        // Inflating chips needs a live activity, so a missing or finishing host skips the refresh.
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }
        pointsLayout.removeAllViews();
        // Every view is inserted at index 0, so later views push earlier ones right. The add
        // button therefore ends up last, and the points appear in reverse list order: for points
        // [A, B] the row becomes B, A, add.
        if (currentMode == 1) {
//            新增按钮
            View child = LayoutInflater.from(getActivity()).inflate(R.layout.child_btn_add_point, null, false);
            child.setOnClickListener(view -> {
                // The current points are passed as JSON so the picker opens with them; its result
                // comes back in onActivityResult.
                String knowledgeString = JsonUtils.toJson(knowledgeList);
                if (getActivity() == null || getActivity().isFinishing() || wrongQues == null) {
                    return;
                }
                WrongKnowledgePointActivity.start((BaseActivity) getActivity(), bookId,
                        wrongQues.getSubject(), wrongQues.getPeriod(),
                        knowledgeString);
            });
            pointsLayout.addView(child, 0);
        }
        // A null list is replaced by an empty one, so the picker and submitQuestion always get a
        // list.
        if (ListUtils.isEmpty(knowledgeList)) {
            knowledgeList = new ArrayList<>();
        } else {
            for (int i = 0; i < knowledgeList.size(); i++) {
                KnowledgeChildren data = knowledgeList.get(i);
                // Entries without a name get no chip but stay in the list, so they are still
                // submitted.
                if (data == null || data.getName() == null) {
                    continue;
                }
                View addChild = LayoutInflater.from(getActivity()).inflate(R.layout.child_layout_knowledge_point, null, false);
                TextView textView = addChild.findViewById(R.id.tvPointName);
                textView.setText(data.getName());
                pointsLayout.addView(addChild, 0);
            }

        }

        // The knowledge section stays visible in edit mode even when empty, so the add button can
        // be reached. In detail mode it shows only when there are points.
        knowledgeGroup.setVisibility(currentMode == 1 || !ListUtils.isEmpty(knowledgeList) ? View.VISIBLE : View.GONE);

    }


    /**
     * 编辑模式与详情模式的切换
     */
    public Function1<Integer, Integer> modeChangeHandler = (mode) -> {
        // A null mode toggles: 1 becomes abs(0) = 0 and 0 becomes abs(-1) = 1. The new mode is
        // applied and returned to the caller.
        if (mode == null) {
            currentMode = Math.abs(currentMode - 1);
        } else {
            currentMode = mode;
        }
        applyMode(currentMode);
        return currentMode;
    };

    public View.OnClickListener submitClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // All three tags are required before saving. When any is missing, the tag flow starts
            // with pendingSubmit true, so a successful save in the dialog continues to
            // submitQuestion.
            if (wrongQues == null || TextUtils.isEmpty(wrongQues.getFrom()) ||
                    TextUtils.isEmpty(wrongQues.getQtype()) ||
                    TextUtils.isEmpty(wrongQues.getMastery())) {
                showToast("请先设置错题标签");
                if (filtersLoadedCallback != null) {
                    filtersLoadedCallback.invoke(true);
                }
                return;
            }
            submitQuestion();
        }
    };


    /**
     * Rebuilds everything the server needs from the views. The three picture lists are emptied
     * first, so existing urls are re-added once and onImageUploaded appends new uploads without
     * duplicates. Uri sources become pending uploads keyed by their position in the list; when all
     * three are new, that is answer step 0, my answer 1, question 2. String sources are kept as
     * urls. The remaining-right lookup comes next, and its callback starts the uploads.
     */
    private void submitQuestion() {
        wrongQues.setPics(new ArrayList<>());
        wrongQues.setMyAnswerPics(new ArrayList<>());
        wrongQues.setAnswerStepPics(new ArrayList<>());

        List<WrongQues.Knowledge> knowledges = new ArrayList<>();
        if (!ListUtils.isEmpty(knowledgeList)) {
            for (KnowledgeChildren data : this.knowledgeList) {
                WrongQues.Knowledge knowledge = new WrongQues.Knowledge();
                knowledge.setId(data.getId());
                knowledge.setName(data.getName());
                knowledge.setVersion(data.getPressVersion());
                knowledge.setTeachingMaterial(data.getGrade());
                knowledges.add(knowledge);
            }
        }
        wrongQues.setKnowledges(knowledges);
        imageParameters = new ArrayList<>();
        wrongQues.setAnswerStep(getAnswerStepText());
        wrongQues.setMyAnswer(getMyAnswerText());
        if (getAnswerStepUrl() instanceof Uri) {
            imageParameters.add(new ImageParameter((Uri) getAnswerStepUrl(),
                    ANSWER_STEP_FLAG, ImageParameter.createKey(imageParameters.size())));
        } else if (getAnswerStepUrl() instanceof String) {
            wrongQues.addAnswerStepPics((String) getAnswerStepUrl());
        }
        if (getMyAnswerUrl() instanceof Uri) {
            imageParameters.add(new ImageParameter((Uri) getMyAnswerUrl(),
                    ANSWER_PICS_FLAG, ImageParameter.createKey(imageParameters.size())));
        } else if (getMyAnswerUrl() instanceof String) {
            wrongQues.addMyAnswerPics((String) getMyAnswerUrl());
        }
        if (picSource instanceof Uri) {
            // - 修改的情况下，picSource会被重新赋值为图片的url，所以做下传值的判定
            imageParameters.add(new ImageParameter((Uri) picSource,
                    PICS_FLAG, ImageParameter.createKey(imageParameters.size())));
        } else if (picSource instanceof String) {
            wrongQues.addPic((String) picSource);

        }
        wrongQuesPresenter.loadRemainRight();
    }


    public void clearAnswers() {
        myAnswerView.clearImage();
        answerStepView.clearImage();
    }


    /**
     * 获取我的解答的答案图片的Url
     */
    public Object getMyAnswerUrl() {
        return myAnswerView.getUrl();
    }

    /**
     * 获取我的解答的解答过程图片url
     */
    public Object getAnswerStepUrl() {
        return answerStepView.getUrl();
    }

    public WrongQues getWrongQues() {
        return wrongQues;
    }

    public String getMyAnswerText() {
        return myAnswerView.getEtJieDa();
    }

    public String getAnswerStepText() {
        return answerStepView.getEtJieDa();
    }


    /**
     * After a save, the reloaded record is bound and the fragment switches to detail mode.
     * modeCallback then receives the resulting mode.
     */
    @Override
    public void onWrongQuesLoaded(WrongQues wrongQues) {
        this.wrongQues = wrongQues;
//        改成详细模式
        this.bindQuestion();
        modeChangeHandler.invoke(0);
        if (getActivity() != null) {
            if (modeCallback != null) {
                modeCallback.invoke(currentMode);
            }
        }
    }

    /**
     * 切换模式(编辑与详细)之间的转化，编辑模式可以编辑的地方需要放开操作
     */
    public void applyMode(int mode) {
        // Rebinds first, because bindQuestion reads currentMode for visibility. It then passes the
        // mode to both answer views and lets them refresh.
        bindQuestion();
//              解答视图分别应用当前模式
        myAnswerView.setEditMode(mode);
        answerStepView.setEditMode(mode);
        myAnswerView.refreshVisibility();
        answerStepView.refreshVisibility();
    }


//    如果错题标签没有设置，需要先初始化设置标签

    /**
     * 是否待提交
     */
    private boolean pendingSubmit = false;
    /**
     * Tag options for the record's period and subject. The list stays empty until
     * getSuccessCallback fills it, and whether it is empty decides if the dialog can open at once.
     */
    List<QuesFilterOption> filterOptions = new ArrayList<>();

    /**
     * Starts the tag flow. With no options yet, it requests them with the dialog flag set, so the
     * dialog opens from getSuccessCallback; otherwise the dialog opens now. The flag passed in is
     * kept, so the dialog's save knows whether to submit.
     */
    public Function1<Boolean, Unit> filtersLoadedCallback = (pendingSubmit) -> {
        this.pendingSubmit = pendingSubmit;
        if (wrongQues == null) {
            return Unit.INSTANCE;
        }
        if (ListUtils.isEmpty(filterOptions)) {
            if (quesFilterPresenter == null) {
                quesFilterPresenter = new QuesFilterPresenter(this);
            }
            quesFilterPresenter.getQuesFilters(wrongQues.getPeriod(), true);
        } else {
            showFlagsDialog();
        }
        return Unit.INSTANCE;
    };

    /**
     * 展示错题标签
     */
    private void showFlagsDialog() {
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }
        // Builds a bottom dialog whose adapter is preloaded with the record's current tags, so
        // existing choices show as selected. The difficulty entry is put first, by the name
        // returned from the mastery lookup.
        AfdDialogsKt.createDialog(getActivity(), (CustomDialogView dialogViewScope) -> {
//                弹出底部弹框，该弹框包含错题标签信息
            dialogViewScope.setContentView(LayoutInflater.from(
                    getActivity()).inflate(R.layout.layout_wrong_flags, null, false));
            RecyclerView recyclerView = (RecyclerView) dialogViewScope.findViewById(R.id.rvWrongFlags);
            recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
            FlagsAdapter adapter = new FlagsAdapter();
            recyclerView.setAdapter(adapter);

            adapter.putFlag("难度", QuesFilterOption.MasterEnum.getMasterByName(wrongQues.getMastery()).getName());
            if (!TextUtils.isEmpty(wrongQues.getFrom())) {
                adapter.putFlag("错题来源", wrongQues.getFrom());
            }
            if (!TextUtils.isEmpty(wrongQues.getQtype())) {
                adapter.putFlag("题型", wrongQues.getQtype());
            }
            adapter.setNewData(filterOptions);

            Window window = dialogViewScope.getDialog().getWindow();
            window.setGravity(Gravity.BOTTOM);


            // Saving requires a source, a type and a difficulty in the adapter's map. The first
            // missing one is reported and nothing is written.
            dialogViewScope.findViewById(R.id.yxSaveBtn).setOnClickListener(v -> {
//                    保存前检查错题标签是否都已设置
                if (ListUtils.isEmpty(filterOptions)) {
                    return;
                }
                LinkedHashMap<String, String> flags = adapter.getFlags();
                Set<String> keys = flags.keySet();
                if (!keys.contains("错题来源")) {
                    showToast("请设置错题来源");
                    return;
                }

                if (!keys.contains("题型")) {
                    showToast("请设置题型");
                    return;
                }
                if (!keys.contains("难度")) {
                    showToast("请设置难度");
                    return;
                }

                // Each chosen value goes into both the record and its label. The difficulty also
                // stores the code from the mastery enum.
                for (String key : flags.keySet()) {
                    String value = flags.get(key);
                    switch (key) {
                        case "错题来源":
                            wrongQues.setFrom(value);
                            fromView.setText(value);
                            break;
                        case "题型":
                            wrongQues.setQtype(value);
                            typeView.setText(value);
                            break;
                        case "难度":
                            wrongQues.setMastery(value);
                            QuesFilterOption.MasterEnum masterEnum = QuesFilterOption.MasterEnum.getMasterByName(value);
                            wrongQues.setDifficulty(masterEnum.getCode());
                            degreeView.setText(value);
                            break;
                    }
                }
                flagsResultView.setVisibility(View.VISIBLE);
                if (dialogViewScope.getDialog().isShowing()) {
                    dialogViewScope.getDialog().dismiss();
                }
                // When the dialog was opened with pendingSubmit false, saving only updates the
                // tags.
                if (pendingSubmit) {
                    submitQuestion();
                }
            });
            return Unit.INSTANCE;
        }).showWithWidth(CommonUtils.getScreenWidth(Objects.requireNonNull(getActivity())));

    }

    @Override
    public void onRemainRightFailed() {

    }

    @Override
    public void onWrongQuesLoadFailed() {

    }

    @Override
    public Function2<List<ExamQuestionFilter>, Boolean, Unit> getSuccessCallback() {
        // Scans the filters for the record's period and, inside it, for the record's subject. A
        // match yields a difficulty option first, then type and source options when the server
        // lists them. The dialog opens only when the caller asked for it and options were found.
        return (filters, showDialog) -> {
            if (filters != null && wrongQues != null) {
                for (int i = 0; i < filters.size(); i++) {
                    ExamQuestionFilter filter = filters.get(i);
                    if (filter == null || filter.getPeriod() == null) {
                        continue;
                    }
                    if (filter.getPeriod().equals(wrongQues.getPeriod())) {
                        if (filter.getSubjects() != null) {
                            for (int j = 0; j < filter.getSubjects().size(); j++) {
                                ExamQuestionFilter.SubjectFilter data = filter.getSubjects().get(j);
                                filterOptions = new ArrayList<>();
                                if (data != null && data.getSubject() != null && data.getSubject().equals(wrongQues.getSubject())) {
                                    //找到当前学科的筛选项
                                    QuesFilterOption option = new QuesFilterOption();
                                    option.setType("难度");
                                    filterOptions.add(option);
                                    if (!ListUtils.isEmpty(data.getType())) {
                                        QuesFilterOption option1 = new QuesFilterOption();
                                        option1.setType("题型");
                                        option1.setOption(data.getType());
                                        filterOptions.add(option1);
                                    }

                                    if (!ListUtils.isEmpty(data.getExamType())) {
                                        QuesFilterOption option1 = new QuesFilterOption();
                                        option1.setType("错题来源");
                                        option1.setOption(data.getExamType());
                                        filterOptions.add(option1);
                                    }
                                    // Stops at the first matching subject, so the options built
                                    // for it are the ones kept.
                                    break;
                                }
                            }
                        }
                    }
                }
            }
            if (showDialog) {
                if (!ListUtils.isEmpty(filterOptions)) {
                    showFlagsDialog();
                }
            }
            return Unit.INSTANCE;
        };
    }

    @Override
    public Function1<String, Unit> getErrorCallback() {
        return (errorMessage) -> Unit.INSTANCE;
    }

    @Override
    public void onWrongQuesDeleted(String message) {

    }

    @Override
    public void onDeleteFailed(String msg) {

    }

    /**
     * Shows how many uploads remain. The continue button is enabled only for a positive count, and
     * then it runs the same upload-or-add step as onRemainRightLoaded.
     */
    private void showRemainRightDialog(long availableCount) {
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }
        AfdDialogsKt.createDialog(getActivity(), (param) -> {
            param.setContentView(LayoutInflater.from(getActivity()).inflate(R.layout.dialog_remain_right, null, false));
            ViewGroup parent = (ViewGroup) param.findViewById(R.id.container).getParent();
            parent.setBackgroundColor(0);
            TextView remainTime = (TextView) param.findViewById(R.id.tvRemainTime);
            remainTime.setText("您还剩" + availableCount + "次上传错题");
            param.findViewById(R.id.toOpenVip).setOnClickListener(v -> {
                if (getActivity() == null) {
                    return;
                }
                if (param.getDialog() != null && param.getDialog().isShowing()) {
                    param.getDialog().dismiss();
                }
                UmengEvent.onEvent(getActivity(), "ctgj_hylt_Bkthy");
                OpenVipUtil.openVipPageWithoutSource((BaseActivity) getActivity(), null, false);
            });
            TextView goContinue = (TextView) param.findViewById(R.id.btnContinue);
            if (availableCount <= 0) {
                goContinue.setEnabled(false);
            } else {
                goContinue.setEnabled(true);
                param.findViewById(R.id.btnContinue).setOnClickListener(v -> {
                    if (getActivity() != null && param.getDialog() != null && param.getDialog().isShowing()) {
                        param.getDialog().dismiss();
                    }
                    //图片为空视为文字上传
                    if (!ListUtils.isEmpty(imageParameters)) {
                        imagePresenter.uploadImages(imageParameters);
                    } else {
                        wrongQuesPresenter.addWrongQues(wrongQues);
                    }
                });
            }
            return Unit.INSTANCE;
        }).show();
    }

    /**
     * Continues the save without checking the result. Pending images are uploaded first and
     * onAllImagesUploaded adds the record; with no images the record is added at once.
     */
    @Override
    public void onRemainRightLoaded(RemainRightResult remainRightResult) {
        if (!ListUtils.isEmpty(imageParameters)) {
            imagePresenter.uploadImages(imageParameters);
        } else {
            wrongQuesPresenter.addWrongQues(wrongQues);
        }
    }


    /**
     * Two-level tag picker. Each row is one tag type with its options laid out as wrapping chips,
     * and the choice for every type lives in one insertion-ordered map shared by all rows.
     */
    public static class FlagsAdapter extends BaseQuickAdapter<QuesFilterOption, BaseViewHolder> {

        private LinkedHashMap<String, String> selectedFlags = new LinkedHashMap<>();

        Function3<Integer, String, Integer, Unit> onFlagChanged;

        public FlagsAdapter() {
            super(R.layout.item_layout_flags);
        }

        /**
         * Removing before putting moves a re-chosen key to the end of the insertion order. For
         * example, choosing type again after {difficulty, type, source} gives {difficulty, source,
         * type}.
         */
        public void putFlag(String key, String value) {
            if (selectedFlags == null) {
                selectedFlags = new LinkedHashMap<>();
            }
            selectedFlags.remove(key);
            selectedFlags.put(key, value);
        }

        public LinkedHashMap<String, String> getFlags() {
            // Recreates the map if it is null, so callers always get a map to read.
            if (selectedFlags == null) {
                selectedFlags = new LinkedHashMap<>();
            }
            return selectedFlags;
        }

        /**
         * A new child adapter is built on every bind, with its highlight taken from the map. A
         * stored value that is not among the options gives indexOf -1, so no chip is highlighted.
         */
        @Override
        protected void convert(@NonNull BaseViewHolder helper, QuesFilterOption data) {
            RecyclerView recyclerView = helper.getView(R.id.rvFlags);
            helper.setText(R.id.tvDegree, data.getType());
            ChildFlagAdapter adapter = new ChildFlagAdapter(data.getOption(), helper.getAdapterPosition());
            if (selectedFlags != null) {
                if (selectedFlags.containsKey(data.getType())) {
                    String selectedFlag = selectedFlags.get(data.getType());
                    adapter.setSelectedPosition(data.getOption().indexOf(selectedFlag));
                }
            }
            // Vertical scrolling is turned off so the chips wrap and size the row instead of
            // scrolling inside the outer list.
            recyclerView.setLayoutManager(new FlexboxLayoutManager(mContext, FlexDirection.ROW, FlexWrap.WRAP) {
                @Override
                public boolean canScrollVertically() {
                    return false;
                }
            });
            recyclerView.setAdapter(adapter);
            // A chip click records the choice in the map and rebinds the parent row, which
            // rebuilds the child adapter with the new selection.
            adapter.setOnItemChildClickListener((adapter1, view, position) -> {
                if (adapter1 instanceof ChildFlagAdapter) {
                    ChildFlagAdapter childFlagAdapter = (ChildFlagAdapter) adapter1;
                    int parentPosition = childFlagAdapter.parentPosition;
                    childFlagAdapter.setSelectedPosition(position);
                    QuesFilterOption parent = getItem(parentPosition);
                    String selectedOption = childFlagAdapter.getItem(position);
                    if (parent != null) {
                        // A null option is stored as an empty string, which still counts as set
                        // for the dialog's save check.
                        putFlag(parent.getType(), selectedOption == null ? "" : selectedOption);
                    }
                    notifyItemChanged(parentPosition);
                }
            });

        }


        public static class ChildFlagAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
            /**
             * -1 means no chip is selected.
             */
            private int selectedPosition = -1;
            public int parentPosition = 0;

            public ChildFlagAdapter(List<String> data, int parentPosition) {
                super(R.layout.child_item_flag, data);
                this.parentPosition = parentPosition;
            }

            public void setSelectedPosition(int selectedPosition) {
                this.selectedPosition = selectedPosition;
            }

            @Override
            protected void convert(@NonNull BaseViewHolder helper, String item) {
                helper.setText(R.id.tvItem, item);
                ((TextView) helper.getView(R.id.tvItem)).setSelected(helper.getAdapterPosition() == selectedPosition);
                helper.addOnClickListener(R.id.tvItem);
            }
        }
    }

    /**
     * Handles clicks inside an answer view. The add-picture button opens the camera with that view
     * as the photo target, and the bound image opens full screen.
     */
    Function2<View, View, Unit> childClickHandler = (v, parent) -> {
        if (getActivity() == null) {
            return Unit.INSTANCE;
        }
        if (parent == null) {
            return Unit.INSTANCE;
        }
        if (v.getId() == R.id.tvAddPic) {
            activeJieDaView = (JieDaView) parent;
            CameraActivity.start((BaseActivity) getActivity());
        } else if (v.getId() == R.id.ivBound) {
            JieDaView jieDaView = (JieDaView) parent;
            ImagesActivity.start(getActivity(), jieDaView.getUrl());
        }
        return Unit.INSTANCE;
    };


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_wrong_question, container, false);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        answerStepView.releaseHandler();
        myAnswerView.releaseHandler();
    }


    /**
     * Finds every view used later; onActivityCreated runs afterwards and depends on them. The stub
     * is inflated only when a layout provider was given, and the layout it supplies decides which
     * of the image, time and mastery views exist.
     */
    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ViewStub ivQuesViewStub = view.findViewById(R.id.ivQuesViewStub);
        if (layoutIdProvider != null && ivQuesViewStub != null) {

            ivQuesViewStub.setLayoutResource(layoutIdProvider.invoke());
            View ivQuesLayout = ivQuesViewStub.inflate();
            quesImage = ivQuesLayout.findViewById(R.id.ivQues);
            uploadTimeView = ivQuesLayout.findViewById(R.id.tvUploadTime);
            entryTimeView = ivQuesLayout.findViewById(R.id.tvLrTime);
            markMasterView = ivQuesLayout.findViewById(R.id.tvMarkMaster);
            if (markMasterView != null) {
                // Only a WrongQuestionDetailActivity host can change the status. The requested
                // value is 3 minus the current status.
                markMasterView.setOnClickListener(v -> {
                    if (wrongQues != null) {
                        if (getActivity() != null && getActivity() instanceof WrongQuestionDetailActivity) {
                            ((WrongQuestionDetailActivity) getActivity())
                                    .markQuesStatus(3 - wrongQues.getStatus());
                        }
                    }
                });
            }
        }
        knowledgeGroup = view.findViewById(R.id.konwledgeGroup);
        pointsLayout = view.findViewById(R.id.flexBoxPoint);
        flagsResultView = view.findViewById(R.id.includeFlagsResult);
        analysisLayout = view.findViewById(R.id.tvJieXi);
        answerLayout = view.findViewById(R.id.tvAnswer);
        jieDaLayout = view.findViewById(R.id.tvJieDa);
        fromView = view.findViewById(R.id.tvItemFrom);
        typeView = view.findViewById(R.id.tvItemType);
        degreeView = view.findViewById(R.id.tvItemDegree);

        answerStepView = view.findViewById(R.id.jdMy);
        myAnswerView = view.findViewById(R.id.jdAnswer);
        myAnswerView.setEtJieDaHitText("请输入答案");

    }


    /**
     * Camera results go to whichever answer view opened the camera. Knowledge picker results
     * update the book id only when it is non-zero, and they replace the whole point list from the
     * returned JSON.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data == null) {
            return;
        }
        if (requestCode == CameraActivity.REQUEST_CODE) {
            if (data.getExtras() != null) {
                Uri path = (Uri) data.getExtras().getParcelable("uri");
                showActivePic(path);
            }
        } else if (requestCode == WrongKnowledgePointActivity.REQUEST_CODE) {
            long newBookId = data.getLongExtra("book_id", 0);
            if (newBookId != 0) {
                bookId = newBookId;
            }
            String points = data.getStringExtra("points");
            knowledgeList = JsonUtils.fromJson(points, new TypeToken<List<KnowledgeChildren>>() {
            }.getType());
            updateKnowledgePoints();
        }
    }

    public void showAnswerStepPic(Object image) {
        if (getActivity() != null) {
            if (image != null) {
                // The image is sized to the screen width less 14dp on each side and to 100dp tall,
                // both converted to pixels.
                int width = CommonUtils.getScreenWidth(getActivity()) - CommonUtils.dp2px(14 * 2);
                int height = CommonUtils.dp2px(100);
                answerStepView.loadImage(getActivity(), image, width, height);
            }
        }
    }

    public void showMyAnswerPic(Object image) {
        if (getActivity() != null) {
            if (image != null) {
                int width = CommonUtils.getScreenWidth(getActivity()) - CommonUtils.dp2px(14 * 2);
                int height = CommonUtils.dp2px(100);
                myAnswerView.loadImage(getActivity(), image, width, height);
            }
        }
    }

    /**
     * Unlike the two methods above, this passes a null image through to the active view. Nothing
     * happens if no view opened the camera.
     */
    public void showActivePic(Object image) {
        if (getActivity() != null && activeJieDaView != null) {
            int width = CommonUtils.getScreenWidth(getActivity()) - CommonUtils.dp2px(14 * 2);
            int height = CommonUtils.dp2px(100);
            activeJieDaView.loadImage(getActivity(), image, width, height);
        }
    }
}
