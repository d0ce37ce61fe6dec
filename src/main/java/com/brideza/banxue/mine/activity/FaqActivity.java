/*
 * Lists the app's common questions, each paired with its answer. Both texts come from two
 * string-array resources and are inflated into one container when the activity is created.
 */
package com.brideza.banxue.mine.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.brideza.banxue.R;
import com.allalix.hfs.base.BaseActivity;

/**
 * 常见问题界面
 */

public class FaqActivity extends BaseActivity {
    private String[] questions;
    private String[] answers;
    /**
     * Must run before populateQuestions, which reads both arrays.
     */
    private void loadStringArrays() {
        questions = this.getResources().getStringArray(R.array.faq_questions);
        answers = this.getResources().getStringArray(R.array.faq_answers);
    }

    /**
     * Pairs entries by position, so answers needs at least as many items as questions; any surplus
     * answers are never shown.
     */
    private void populateQuestions() {
        LayoutInflater inflater = LayoutInflater.from(this);
        ViewGroup viewGroup = (ViewGroup) findViewById(R.id.ly_common_question);
        for (int i = 0; i < questions.length; i++) {
            // Passing the parent with attachToRoot false applies its layout params without adding
            // the view; addView below attaches it.
            View view = inflater.inflate(R.layout.layout_common_question, viewGroup, false);
            TextView tvQuestion = (TextView) view.findViewById(R.id.tv_question);
            TextView tvAnswer = (TextView) view.findViewById(R.id.tv_answer);
            tvQuestion.setText(questions[i]);
            tvAnswer.setText(answers[i]);
            viewGroup.addView(view);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vip_intro);
        loadStringArrays();
        populateQuestions();
    }
}
