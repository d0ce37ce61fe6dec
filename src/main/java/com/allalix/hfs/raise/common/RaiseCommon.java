/*
 * Shared helpers for the exercise-analysis screens. They flatten nested formula lists into one
 * display list, build sorted answer strings, fill a practice detail card, and lay out numbered
 * question buttons in two grids. Question types come from parseExerciseType, which matches a type
 * string against two resource string arrays. buildQuestionNavigation uses that result to send each
 * question to either the objective or the subjective grid, and addNavigationItem places the button
 * by a per-grid counter. Taps on an image or table inside a formula view go to openImagePreview,
 * and taps on a navigation button go to the caller's listener.
 */
package com.allalix.hfs.raise.common;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.GridLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.allalix.hfs.HfsApp;
import com.allalix.hfs.R;
import com.allalix.hfs.photo.imageSacnner.ImageInfo;
import com.allalix.hfs.photo.imageSacnner.ImagePagerScannerActivity;
import com.allalix.hfs.raise.enums.ExerciseType;
import com.allalix.hfs.utils.extensions.LatexUtil;
import com.allalix.latex.LatexTextView;
import com.allalix.latex.LatexType;
import com.allalix.utils.CommonUtils;
import com.allalix.yxrequest.raise.entity.WeakKnowledgePointInfo;
import com.allalix.yxrequest.raise.entity.latex.Block;
import com.allalix.yxrequest.raise.entity.latex.KbLatex;
import com.allalix.yxrequest.raise.entity.latex.Practice;
import com.allalix.yxrequest.raise.entity.latex.ReferExampaper;
import com.allalix.yxrequest.raise.entity.question.AnalysisEntity;
import com.allalix.yxrequest.raise.entity.question.QuestionEntity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class RaiseCommon {

    /**
     * 网格列数，一行最多放置几个按钮
     */
    public static final int COLUMN_COUNT = 5;

    /**
     * Concatenates the inner lists into one new list, with a text item holding a newline between
     * non-empty groups. Null or empty groups are skipped without leaving a separator, so [[a,b],
     * [], [c]] gives a, b, newline, c. A null or empty outer list gives an empty list, never null.
     */
    public static List<KbLatex> mergeWithSeparators(List<List<KbLatex>> latexList) {
        List<KbLatex> mergedList = new ArrayList<>();
        if (latexList == null || latexList.isEmpty()) {
            return mergedList;
        }
        // One separator instance is reused at every join, so it appears in the result several
        // times by reference.
        KbLatex separatorLatex = new KbLatex("text", "\n");
        separatorLatex.setT("text");
        separatorLatex.setV("\n");
        for (int i = 0; i < latexList.size(); i++) {
            if (CommonUtils.isEmpty(latexList.get(i))) {
                continue;
            }
            // The mergedList.size() check keeps a separator off the front when every earlier group
            // was empty, so [[], [c]] gives just c.
            if (i != 0 && mergedList.size() > 0) {
                // 不是第一条就在后面增加一个换行符
                mergedList.add(separatorLatex);
            }
            mergedList.addAll(latexList.get(i));
        }

        return mergedList;
    }

    /**
     * 打开图片预览界面
     */
    public static void openImagePreview(Context context, String[] images) {
        Intent intent = new Intent(context, ImagePagerScannerActivity.class);
        ImageInfo imageInfo = new ImageInfo();
        imageInfo.getYueJuanAnswer().setImages(images);
        intent.putExtra("imageInfo", imageInfo);
        context.startActivity(intent);
    }

    /**
     * Joins the V value of every non-null item across all answer groups into one string. When that
     * string has two or more characters, they are sorted by char code, so an answer given as "C"
     * then "A" becomes "AC" and compares equal whatever the order. A null block or no answers
     * yields the empty string.
     */
    public static String getSortedAnswerText(Block block) {
        String answer = "";
        if (block != null) {
            List<List<List<KbLatex>>> answers = block.getAnswers();
            if (!CommonUtils.isEmpty(answers)) {
                for (List<List<KbLatex>> latexGroup : answers) {
                    if (CommonUtils.isEmpty(latexGroup)) {
                        continue;
                    }
                    for (List<KbLatex> latexList : latexGroup) {
                        if (CommonUtils.isEmpty(latexList)) {
                            continue;
                        }
                        for (KbLatex kbLatex : latexList) {
                            if (kbLatex != null) {
                                answer += kbLatex.getV();
                            }
                        }
                    }
                }
            }
        }
        // A string of zero or one character is already in order, so sorting is skipped.
        if (answer.length() > 1) {
            char[] answerChars = answer.toCharArray();
            Arrays.sort(answerChars);
            answer = String.valueOf(answerChars);
        }
        return answer;
    }

    /**
     * Fills five labelled sections of a practice card: knowledge points, explanation, solution,
     * comment and exam-paper sources. Each section is an included layout that reuses the ids
     * tv_answer_type and tv_answer_content. All five include ids must exist in itemView, and
     * data.getBlocks() is dereferenced for the explanation and solution sections.
     */
    public static void bindPracticeDetails(View itemView, Practice data) {
        View includeView = null;
        TextView tvType = null;
        LatexTextView tvContent = null;
        includeView = itemView.findViewById(R.id.ly_answer_knowledge);
        tvType = (TextView) includeView.findViewById(R.id.tv_answer_type);
        tvType.setText("【考点】");
        tvContent = (LatexTextView) includeView.findViewById(R.id.tv_answer_content);
        List<WeakKnowledgePointInfo.KnowledgePoint> knowledges = data.getKnowledges();
        String content = "";
        // Names are joined with commas and no trailing comma, so points A and B give "A,B"; a null
        // list leaves the section blank.
        if (knowledges != null) {
            for (int i = 0; i < knowledges.size(); i++) {
                content += knowledges.get(i).getName();
                if (i != knowledges.size() - 1) {
                    content += ",";
                }
            }
        }
        tvContent.setText(content);
        includeView = itemView.findViewById(R.id.ly_answer_explanation);
        tvType = (TextView) includeView.findViewById(R.id.tv_answer_type);
        tvType.setText("【解析】");
        final LatexTextView tvntentFinal = (LatexTextView) includeView
                .findViewById(R.id.tv_answer_content);
        // Tapping an image or table inside the explanation opens that one item in the preview
        // screen; the lambda returns null because the listener type declares a return value.
        tvntentFinal.setLatexClickListener(latex -> {
            if (LatexType.IMAGE.equals(latex.getType()) || LatexType.TABLE.equals(latex.getType())) {
                RaiseCommon.openImagePreview(tvntentFinal.getContext(), new String[]{latex.getContent()});
            }
            return null;
        });
        // Explanation groups are joined with newlines before being converted into the view's
        // formula items.
        tvntentFinal.setLatexs(LatexUtil.INSTANCE.convertToLatex(
                mergeWithSeparators(data.getBlocks().getExplanations())));

        includeView = itemView.findViewById(R.id.ly_answer_solution);
        tvType = (TextView) includeView.findViewById(R.id.tv_answer_type);
        tvType.setText("【解答】");
        final LatexTextView tvntentFinal1 = (LatexTextView) includeView
                .findViewById(R.id.tv_answer_content);
        tvntentFinal1.setLatexClickListener(latex -> {
            if (LatexType.IMAGE.equals(latex.getType()) || LatexType.TABLE.equals(latex.getType())) {
                RaiseCommon.openImagePreview(tvntentFinal1.getContext(), new String[]{latex.getContent()});
            }
            return null;
        });
        // Solutions get the same newline-joined treatment as explanations.
        tvntentFinal1.setLatexs(LatexUtil.INSTANCE.convertToLatex(
                mergeWithSeparators(data.getBlocks().getSolutions())));

        includeView = itemView.findViewById(R.id.ly_answer_comment);
        tvType = (TextView) includeView.findViewById(R.id.tv_answer_type);
        tvType.setText("【点评】");
        final LatexTextView tvntentFinal2 = (LatexTextView) includeView
                .findViewById(R.id.tv_answer_content);
        tvntentFinal2.setLatexClickListener(latex -> {
            if (LatexType.IMAGE.equals(latex.getType()) || LatexType.TABLE.equals(latex.getType())) {
                RaiseCommon.openImagePreview(tvntentFinal2.getContext(), new String[]{latex.getContent()});
            }
            return null;
        });
        // The comment is converted as it stands, with no group separators added.
        tvntentFinal2.setLatexs(LatexUtil.INSTANCE.convertToLatex(data.getComment()));

        includeView = itemView.findViewById(R.id.ly_answer_source);
        tvType = (TextView) includeView.findViewById(R.id.tv_answer_type);
        tvType.setText("【试题来源】");
        tvContent = (LatexTextView) includeView.findViewById(R.id.tv_answer_content);
        List<ReferExampaper> referExampapers = data.getReferExampapers();
        String sources = "";
        // Paper names go one per line, with no trailing newline.
        if (referExampapers != null) {
            for (int i = 0; i < referExampapers.size(); i++) {
                sources += referExampapers.get(i).getName();
                if (i != referExampapers.size() - 1) {
                    sources += "\n";
                }
            }
        }
        tvContent.setText(sources);
    }

    public interface OnNavigationClickListener {
        void onNavigationClick(int position);
    }

    /**
     * Every question whose type is not TYPE_SUBJECTIVE, including both choice kinds, goes to
     * gl_keguan_container; the rest go to gl_zhuguan_container. The label and click position stay
     * the index in the whole list, while each grid keeps its own running cell count. For example,
     * choice, subjective, choice gives objective cells 0 and 1 labelled 1 and 3, and subjective
     * cell 0 labelled 2. A null or empty list returns before either grid is touched.
     */
    public static void buildQuestionNavigation(View view,
            ArrayList<AnalysisEntity> questions, OnNavigationClickListener listener) {

        if (questions == null || questions.size() == 0) {
            return;
        }

        GridLayout gridLayoutKeGuan = (GridLayout) view.findViewById(R.id.gl_keguan_container);
        GridLayout gridLayoutZhuGuan = (GridLayout) view.findViewById(R.id.gl_zhuguan_container);
        gridLayoutKeGuan.setColumnCount(COLUMN_COUNT);
        gridLayoutZhuGuan.setColumnCount(COLUMN_COUNT);

        int subjectiveCount = 0;
        int choiceCount = 0;

        LayoutInflater inflater = LayoutInflater.from(view.getContext());
        for (int i = 0; i < questions.size(); i++) {
            AnalysisEntity question = questions.get(i);
            if (getAnalysisExerciseType(question) != ExerciseType.TYPE_SUBJECTIVE) {
                addNavigationItem(inflater, question, i, listener, gridLayoutKeGuan, choiceCount);
                choiceCount++;

            } else {
                addNavigationItem(inflater, question, i, listener, gridLayoutZhuGuan,
                        subjectiveCount);
                subjectiveCount++;
            }
        }
    }

    /**
     * Inflates with the grid as parent but not attached, so the view receives GridLayout layout
     * params and the later cast succeeds. exerciseCount picks the cell, while position is both the
     * shown number (position + 1) and the value passed to the listener.
     */
    private static void addNavigationItem(LayoutInflater inflater, AnalysisEntity question,
            final int position,
            final OnNavigationClickListener listener, GridLayout gridLayout, int exerciseCount) {

        View view = inflater.inflate(R.layout.item_exercise_navigation, gridLayout, false);
        TextView title = (TextView) view.findViewById(R.id.tv_question_title);
        title.setEnabled(false);
        title.setText(String.valueOf(position + 1));
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onNavigationClick(position);
                }
            }
        });
        // The state icon follows the question's score through getScoreIconResource.
        ImageView imgState = (ImageView) view.findViewById(R.id.iv_question_state);
        imgState.setVisibility(View.VISIBLE);
        imgState.setImageResource(getScoreIconResource(question.getScore()));
        GridLayout.LayoutParams params = (GridLayout.LayoutParams) view.getLayoutParams();

        // Width 0 with weight 1f on both specs lets the grid split each row evenly across its five
        // columns. Row and column come from the count, so count 7 lands in row 1, column 2.
        params.width = 0;
        params.rowSpec = GridLayout.spec(exerciseCount / COLUMN_COUNT, 1f);
        params.columnSpec = GridLayout.spec(exerciseCount % COLUMN_COUNT, 1f);

        view.setLayoutParams(params);
        gridLayout.addView(view);
    }

    /**
     * 从题目数据中提取出当前的题目类型
     */
    public static ExerciseType getQuestionExerciseType(QuestionEntity questionEntity) {
        // Uses only the first entry of the block's type list when one exists; otherwise falls back
        // to the entity's own type string.
        if (questionEntity.getQuestionObj() != null) {
            Block block = questionEntity.getQuestionObj().getBlocks();
            if (block != null) {
                List<String> types = block.getTypes();
                if (types != null && types.size() > 0) {
                    return parseExerciseType(types.get(0));
                }
            }
        }
        return parseExerciseType(questionEntity.getType());
    }

    /**
     * 从分析详情data中提取出当前的题目类型
     */
    public static ExerciseType getAnalysisExerciseType(AnalysisEntity questionEntity) {
        // Same lookup as getQuestionExerciseType, applied to the answer object of an analysis
        // entry.
        if (questionEntity.getQuestionAnswerObj() != null) {
            Block block = questionEntity.getQuestionAnswerObj().getBlocks();
            if (block != null) {
                List<String> types = block.getTypes();
                if (types != null && types.size() > 0) {
                    //没有对多个Block的处理
                    return parseExerciseType(types.get(0));
                }
            }
        }
        return parseExerciseType(questionEntity.getType());
    }

    /**
     * Reads both string arrays from the application resources on every call. A string found in the
     * single-choice array wins over the multiple-choice array, and any other string maps to
     * TYPE_SUBJECTIVE, so this method never returns TYPE_MULTIPLE_CHOICE.
     */
    public static ExerciseType parseExerciseType(String typesStr) {
        List<String> choiceSingleTypes = Arrays
                .asList(
                        HfsApp.getInstance().getResources()
                                .getStringArray(R.array.question_choice_single));
        List<String> choiceMultiTypes = Arrays
                .asList(HfsApp.getInstance().getResources()
                        .getStringArray(R.array.question_choice_multiple));

        if (choiceSingleTypes.contains(typesStr)) {
            return ExerciseType.TYPE_CHOICE_SINGLE;
        } else if (choiceMultiTypes.contains(typesStr)) {
            return ExerciseType.TYPE_CHOICE_MULTIPLE;
        } else {
            return ExerciseType.TYPE_SUBJECTIVE;
        }
    }

    /**
     * Compares the score exactly: 1 gives the correct icon, 0.5 the maybe icon, and every other
     * value, such as 0 or 0.25, the worry icon.
     */
    public static int getScoreIconResource(float score) {
        if (score == 1) {
            return R.drawable.nav_icon_correct;
        } else if (score == 0.5f) {
            return R.drawable.nav_icon_maybe;
        }
        return R.drawable.nav_icon_worry;
    }
}
