/*
 * Shows one single-choice question: a one-based position label, the total count, a hint, the
 * question text in two sizes and a non-scrolling list of lettered options. newInstance stores the
 * inputs in the arguments, onCreate reads them back, and onActivityCreated fills the views. The
 * question's selection list is shared by reference with the adapter and the itemClick callback, so
 * the callback edits the selection and the adapter redraws from it.
 */
package com.allalix.career.school.fragment

import android.os.Bundle
import android.support.v4.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import android.text.Spannable
import android.text.SpannableString
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.allalix.career.R
import com.allalix.hfs.base.BaseFragment
import com.allalix.utils.CommonUtils
import com.allalix.utils.ListUtils
import com.allalix.yxrequest.career.school.entity.Option
import com.allalix.yxrequest.career.school.entity.Question
import kotlinx.android.synthetic.main.fragment_answer_question.*

class AnswerQuestionFragment : BaseFragment() {
    // Stays null without arguments; then only the two counter labels are set.
    private var question: Question? = null
    private var position: Int = 0
    private var totalQuestions: Int = 0
    // Receives the clicked position and the live selection list; it is a no-op until newInstance
    // replaces it.
    var itemClick: (Int, ArrayList<Option>) -> Unit = { _, _ -> }


    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        tvQuestionOrder.text = "第${position + 1}题"
        tvQuestionNum.text = "共${totalQuestions}题"
        question?.let {
            tvTip.text = it.hint
            val content=it.name+"（单选题）"
            val spannableString= SpannableString(content)
            // For a three-character name the content has eight characters and the split is at 3:
            // characters 0 to 3 get 16dp, and 3 to 8 get 12dp and colour c25. The split is at the
            // first full-width parenthesis, even one inside the name.
            spannableString.setSpan(AbsoluteSizeSpan(CommonUtils.dp2px(16f)),0,content.indexOf("（"),Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
            spannableString.setSpan(AbsoluteSizeSpan(CommonUtils.dp2px(12f)),content.indexOf("（"),content.length,Spannable.SPAN_INCLUSIVE_INCLUSIVE)
            spannableString.setSpan(ForegroundColorSpan(ContextCompat.getColor(getFragmentContext(),R.color.c25)),content.indexOf("（"),content.length,Spannable.SPAN_INCLUSIVE_INCLUSIVE)
            tvQuestionContent.text = spannableString
            // Vertical scrolling is disabled, so the option list never scrolls by itself.
            rvQuestionAnswer.layoutManager =
                object : LinearLayoutManager(context) {
                    override fun canScrollVertically(): Boolean {
                        return false
                    }
                }
            var questionAdapter = QuestionAdapter(it.userOptions, it.options)
            questionAdapter.setOnItemClickListener { _, _, position ->
                itemClick.invoke(position, it.userOptions)
                // Redraws all rows so the highlight follows whatever the callback left first in
                // the list.
                questionAdapter.notifyDataSetChanged()

            }

            rvQuestionAnswer.adapter = questionAdapter


        }


    }

    companion object {
        /**
         * The callback is kept on the instance only, not in the arguments.
         */
        fun newInstance(
            question: Question,
            position: Int,
            sum: Int,
            itemClick: (Int, ArrayList<Option>) -> Unit
        ): AnswerQuestionFragment {
            val fragment = AnswerQuestionFragment()
            fragment.itemClick = itemClick
            val arguments = Bundle()
            arguments.putSerializable("question", question)
            arguments.putInt("position", position)
            arguments.putInt("sum", sum)
            fragment.arguments = arguments
            return fragment
        }

    }

    class QuestionAdapter(var userOptions: ArrayList<Option>, options: List<Option>) :
        BaseQuickAdapter<Option, BaseViewHolder>(
            R.layout.item_question, options
        ) {
        override fun convert(helper: BaseViewHolder, item: Option) {
            helper.setText(R.id.tvOption, optionLabel(helper.adapterPosition) + item.name)
            val root = helper.getView<RelativeLayout>(R.id.rlRoot)
            // An empty selection highlights nothing; only the row whose key matches the first
            // selected option gets the highlight border and icon.
            if (!ListUtils.isEmpty(userOptions) && userOptions.get(0).key == item.key) {
                root.background =
                    ContextCompat.getDrawable(mContext, R.drawable.bg_stroke_y15_1_corner_4)
                helper.setVisible(R.id.ivIcon, true)
            } else {
                // Both branches set background and icon because recycled rows keep the previous
                // row's state.
                helper.setGone(R.id.ivIcon, false)
                root.background =
                    ContextCompat.getDrawable(mContext, R.drawable.bg_stroke_c04_1_corner_4)

            }
        }


        /**
         * Positions 0 to 9 become A. to J.; from 10 on the number is used, so 10 gives "10.".
         */
        private fun optionLabel(i: Int): String =
            when (i) {
                0 -> "A."
                1 -> "B."
                2 -> "C."
                3 -> "D."
                4 -> "E."
                5 -> "F."
                6 -> "G."
                7 -> "H."
                8 -> "I."
                9 -> "J."
                else -> "$i."
            }
    }


    // The casts expect all three keys written by newInstance and throw if one is missing.
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        var arguments = arguments
        if (arguments != null) {
            question = arguments.get("question") as Question
            question?.let {
                // A new empty list replaces any earlier selection, so each page starts unanswered.
                it.userOptions = arrayListOf()
            }
            position = arguments.get("position") as Int
            totalQuestions = arguments.get("sum") as Int
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return View.inflate(context, R.layout.fragment_answer_question, null)
    }

    override fun onDestroyView() {
        super.onDestroyView()

    }
}
