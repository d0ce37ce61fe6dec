/*
 * Screen for looking up universities either by rank or by admission score. The mode comes from the
 * launch intent and sets the labels, the default range and the validation rules. The
 * onOptionsLoaded override builds four option pickers, then fills years, categories or subjects,
 * and ranges from the base class's option data. Each picker's callback writes into the selected*
 * fields. The query button validates the typed value and passes every selection plus that value to
 * QueryUniversityResultActivity.
 */
package com.allalix.career.voluntaryfill.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.support.v4.content.ContextCompat
import android.widget.TextView

import com.bigkoo.pickerview.builder.OptionsPickerBuilder
import com.bigkoo.pickerview.listener.CustomListener
import com.bigkoo.pickerview.listener.OnOptionsSelectListener
import com.bigkoo.pickerview.view.OptionsPickerView
import com.allalix.career.R
import com.allalix.career.ScoreLimitEnum
import com.allalix.career.base.BaseQueryOptionsActivity
import com.allalix.hfs.HfsApp
import com.allalix.hfs.utils.UmengEvent
import com.allalix.networkmodule.utils.JsonUtils
import com.allalix.utils.extensions.onClick
import com.allalix.yxrequest.career.voluntaryfilling.entity.Option
import com.allalix.yxrequest.career.voluntaryfilling.entity.Subjects
import kotlinx.android.synthetic.main.activity_query_university_by_rank.*

class QueryUniversityByRankOrScoreActivity : BaseQueryOptionsActivity() {

    // Starts as rank mode and is overwritten in onCreate from the intent. It decides the labels,
    // which range list is used, whether the score check runs and which analytics event is sent.
    private var queryType: Int = QUERY_TYPE_RANK

    // Filled from the keys of getOptionsMap() in their iteration order; the first key becomes the
    // default year.
    private val yearList = arrayListOf<String>()

    // Categories for selectedYear, replaced every time the year changes, so picker indexes always
    // refer to the current year's list.
    private var categoryList: ArrayList<Option>? = arrayListOf()

    // Rank-mode range steps; only one of this list and scoreRangeList is filled, depending on
    // queryType.
    private val rangeList = arrayListOf<String>()

    // Score-mode offsets, all zero or negative.
    private val scoreRangeList = arrayListOf<String>()

    // All four pickers stay null until initDialogs runs, which is why every use goes through ?.
    private var yearPicker: OptionsPickerView<String>? = null

    private var categoryPicker: OptionsPickerView<Option>? = null

    private var subjectPicker: OptionsPickerView<Subjects>? = null

    private var rangePicker: OptionsPickerView<String>? = null

    private var selectedCategory: Option? = null

    // Only assigned in new-gaokao mode; otherwise it stays null and is still sent to the result
    // screen.
    private var selectedSubject: Subjects? = null

    private var selectedYear = ""

    // Its default is set in initTitleAndQueryType ("500" for rank, "-10" for score), and both
    // defaults are entries of the lists built later.
    private var selectedRange = ""

    companion object {

        /**
         * QUERY_TYPE_RANK and QUERY_TYPE_SCORE are the values passed through KEY_QUERY_TYPE; the
         * result intent repeats the same key as a literal string.
         */
        const val QUERY_TYPE_RANK = 2

        const val QUERY_TYPE_SCORE = 3

        const val KEY_QUERY_TYPE = "key_query_type"

        /**
         * Any queryType other than QUERY_TYPE_RANK takes the score branch of the label setup and
         * the range list.
         */
        fun launch(context: Context, queryType: Int) {
            context.startActivity(Intent(context, QueryUniversityByRankOrScoreActivity::class.java)
                    .apply {
                        putExtra(KEY_QUERY_TYPE, queryType)
                    })
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        setWindowStyle(5)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_query_university_by_rank)
        // A missing intent or missing extra falls back to rank mode.
        queryType = intent?.getIntExtra(KEY_QUERY_TYPE, QUERY_TYPE_RANK) ?: QUERY_TYPE_RANK
        // Has to follow setContentView because it writes to the synthetic view references.
        initTitleAndQueryType()
    }

    // Order matters: the pickers must exist before initYearList calls setPicker on them, or the
    // lists would be silently dropped by the ?. calls.
    override fun onOptionsLoaded() {
        initDialogs()
        initYearList()
        initClickListeners()
    }

    // Rank mode shows "500" as the default range; score mode shows "-10". rangeTv only displays
    // the value later, in updateRangeOptions.
    private fun initTitleAndQueryType() {
        if (queryType == QUERY_TYPE_RANK) {
            titleBar.titleView.text = "按位次查学校"
            topIv.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.zytb_img_twcks))
            rangeTypeTv.text = "位次范围"
            queryTypeTv.text = "位次"
            selectedRange = "500"
            queryEt.hint = "请输入你的位次"
        } else {
            titleBar.titleView.text = "按投档分查学校"
            topIv.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.zytb_img_tfsks))
            rangeTypeTv.text = "分数范围"
            queryTypeTv.text = "分数"
            selectedRange = "-10"
            queryEt.hint = "请输入你的分数"
        }
    }

    private fun initClickListeners() {
        yearTv.onClick {
            yearPicker?.show()
        }
        categoryTv.onClick {
            // In new-gaokao mode the same category row opens the subject picker instead of the
            // category picker.
            if (isNewGaokao()) {
                subjectPicker?.show()
            } else {
                categoryPicker?.show()
            }
        }
        rangeTv.onClick {
            rangePicker?.show()
        }
        queryBt.onClick {
            val queryContent = queryEt.text.toString()
            if (queryContent.isNotEmpty()) {
                // Only score mode is range-checked; rank input goes through unchecked.
                if (queryType == QUERY_TYPE_SCORE) {
                    // Rejects anything over three characters, such as "1000". Shorter input is
                    // then compared with the province limit from ScoreLimitEnum.PROVINCE.
                    if (queryContent.length > 3) {
                        toast("请输入0到999之前的数字")
                        return@onClick
                    } else if (queryContent.toLong() > ScoreLimitEnum.PROVINCE.getSyScore()) {
                        toast("请输入正常数值的分数")
                        return@onClick
                    }
                }
                // Each mode sends its own analytics event on a submitted query.
                if (queryType == QUERY_TYPE_RANK) {
                    UmengEvent.onEvent(getActivityContext(), "sygh_zytb_twcksqx_Bcx")
                } else {
                    UmengEvent.onEvent(getActivityContext(), "sygh_zytb_tfsksqx_Bcx")
                }
                // Both category and subject are passed in either mode, and the option map is sent
                // serialized as JSON.
                Intent(this, QueryUniversityResultActivity::class.java).apply {
                    putExtra("key_is_new_gaokao", isNewGaokao())
                    putExtra("key_query_type", queryType)
                    putExtra("key_gk_year", getGkYear())
                    putExtra("key_xgk_state", getXgkState())
                    putExtra("key_year", selectedYear)
                    putExtra("key_options", JsonUtils.toJson(getOptionsMap()))
                    putExtra("key_category", selectedCategory)
                    putExtra("key_subjects", selectedSubject)
                    putExtra("key_subjects_list", getSubjectsList())
                    putExtra("key_range", selectedRange)
                    putExtra("key_query_content", queryContent)
                }.apply {
                    startActivity(this)
                }
            } else {
                // Empty input only shows a mode-specific prompt; nothing is launched.
                if (queryType == QUERY_TYPE_RANK) {
                    toast("请先输入位次")
                } else {
                    toast("请先输入分数")
                }
            }
        }
    }

    // Appends to yearList rather than replacing it, and it is only called from onOptionsLoaded.
    private fun initYearList() {
        getOptionsMap()?.keys?.toList()?.forEach {
            yearList.add(it)
        }
        yearPicker?.setPicker(yearList)
        // The first year becomes the selection, then the category and range rows are filled to
        // match it.
        selectedYear = yearList[0]
        yearTv.text = selectedYear
        updateCategoryOptions()
        updateRangeOptions()
    }

    // Runs at setup and after each year change, and resets the selection to the first entry. In
    // new-gaokao mode the subject resets to the first entry of getSubjectsList(), which does not
    // depend on the year. The category list is still refreshed for the year, and selectedCategory
    // is still set even though the row shows the subject.
    private fun updateCategoryOptions() {
        if (isNewGaokao()) {
            categoryTitleTv.text = "选科"
            selectedSubject = getSubjectsList()?.get(0)
            categoryList = getOptionsMap()?.get(selectedYear)
            selectedCategory = categoryList?.get(0)
            categoryTv.text = selectedSubject?.zh
            subjectPicker?.setPicker(getSubjectsList())
        } else {
            categoryTitleTv.text = "科类"
            categoryList = getOptionsMap()?.get(selectedYear)
            selectedCategory = categoryList?.get(0)
            categoryTv.text = selectedCategory?.name
            categoryPicker?.setPicker(categoryList)
        }
    }

    // True only when getXgkState() returns 1; null or any other value gives false. The inner
    // return exits the function directly.
    private fun isNewGaokao(): Boolean {
        return getXgkState()?.let { return it == 1 } ?: false
    }

    // Only reached through initYearList, so each list is filled once. For example, rank mode
    // offers 0 to 1000 with "500" shown, and score mode offers 0 to -20 with "-10" shown.
    private fun updateRangeOptions() {
        if (queryType == QUERY_TYPE_RANK) {
            rangeList.add("0")
            rangeList.add("50")
            rangeList.add("100")
            rangeList.add("150")
            rangeList.add("200")
            rangeList.add("500")
            rangeList.add("750")
            rangeList.add("1000")
            rangePicker?.setPicker(rangeList)
        } else {
            scoreRangeList.add("0")
            scoreRangeList.add("-5")
            scoreRangeList.add("-10")
            scoreRangeList.add("-15")
            scoreRangeList.add("-20")
            rangePicker?.setPicker(scoreRangeList)
        }
        rangeTv.text = selectedRange
    }

    // All four pickers are built in both modes, but only the one matching the mode and the
    // new-gaokao state is ever shown.
    private fun initDialogs() {
        initYearDialog()
        initCategoryDialog()
        initSubjectDialog()
        initRangeDialog()
    }

    private fun initYearDialog() {
        // options1 indexes yearList. A new year refreshes the categories but leaves the chosen
        // range as it was.
        yearPicker = OptionsPickerBuilder(this, OnOptionsSelectListener { options1, options2, options3, v ->
            val selectedYear = yearList[options1]
            yearTv.text = selectedYear
            this.selectedYear = selectedYear
            updateCategoryOptions()
        }).setLayoutRes(R.layout.dialog_options_picker, CustomListener { v ->
            val cancelTv = v.findViewById<TextView>(R.id.cancelTv)
            // Cancel only dismisses. Confirm calls returnData, which fires the select listener
            // above, and then dismisses.
            val sureTv = v.findViewById<TextView>(R.id.sureTv)
            // The confirm text colour depends on whether the app runs as the parent client; the
            // other three pickers repeat the same setup.
            sureTv.setTextColor(ContextCompat.getColor(this, if (HfsApp.getInstance().isParentClient) R.color.y15 else R.color.r25))
            cancelTv.onClick {
                yearPicker?.dismiss()
            }
            sureTv.onClick {
                yearPicker?.returnData()
                yearPicker?.dismiss()
            }
        })
                .setDividerColor(ContextCompat.getColor(this, R.color.c12))
                .setTextColorCenter(ContextCompat.getColor(this, R.color.c25))
                .setContentTextSize(21)
                .setOutSideCancelable(true).build()
    }

    private fun initCategoryDialog() {
        // options1 indexes the current categoryList. updateCategoryOptions resets the picker's
        // data at the same time it replaces the list, which keeps the two aligned.
        categoryPicker = OptionsPickerBuilder(this, OnOptionsSelectListener { options1, options2, options3, v ->
            val selectedCategory = categoryList?.get(options1)
            categoryTv.text = selectedCategory?.name
            this.selectedCategory = selectedCategory
        }).setLayoutRes(R.layout.dialog_options_picker, CustomListener { v ->
            val cancelTv = v.findViewById<TextView>(R.id.cancelTv)
            val sureTv = v.findViewById<TextView>(R.id.sureTv)
            sureTv.setTextColor(ContextCompat.getColor(this, if (HfsApp.getInstance().isParentClient) R.color.y15 else R.color.r25))
            cancelTv.onClick {
                categoryPicker?.dismiss()
            }
            sureTv.onClick {
                categoryPicker?.returnData()
                categoryPicker?.dismiss()
            }
        })
                .setDividerColor(ContextCompat.getColor(this, R.color.c12))
                .setTextColorCenter(ContextCompat.getColor(this, R.color.c25))
                .setContentTextSize(21)
                .setOutSideCancelable(true).build()
    }

    private fun initSubjectDialog() {
        // Reads getSubjectsList() again, the same list given to setPicker, so the index matches
        // the shown entries.
        subjectPicker = OptionsPickerBuilder(this, OnOptionsSelectListener { options1, options2, options3, v ->
            val selectedSubject = getSubjectsList()?.get(options1)
            categoryTv.text = selectedSubject?.zh
            this.selectedSubject = selectedSubject
        }).setLayoutRes(R.layout.dialog_options_picker, CustomListener { v ->
            val cancelTv = v.findViewById<TextView>(R.id.cancelTv)
            val sureTv = v.findViewById<TextView>(R.id.sureTv)
            sureTv.setTextColor(ContextCompat.getColor(this, if (HfsApp.getInstance().isParentClient) R.color.y15 else R.color.r25))
            cancelTv.onClick {
                subjectPicker?.dismiss()
            }
            sureTv.onClick {
                subjectPicker?.returnData()
                subjectPicker?.dismiss()
            }
        })
                .setDividerColor(ContextCompat.getColor(this, R.color.c12))
                .setTextColorCenter(ContextCompat.getColor(this, R.color.c25))
                .setContentTextSize(21)
                .setOutSideCancelable(true).build()
    }

    private fun initRangeDialog() {
        // Reads from whichever list updateRangeOptions gave the picker; for example, in score mode
        // index 2 gives "-10".
        rangePicker = OptionsPickerBuilder(this, OnOptionsSelectListener { options1, options2, options3, v ->
            if (queryType == QUERY_TYPE_RANK) {
                val selectedRange = rangeList[options1]
                rangeTv.text = selectedRange
                this.selectedRange = selectedRange
            } else {
                val selectedRange = scoreRangeList[options1]
                rangeTv.text = selectedRange
                this.selectedRange = selectedRange
            }
        }).setLayoutRes(R.layout.dialog_options_picker, CustomListener { v ->
            val cancelTv = v.findViewById<TextView>(R.id.cancelTv)
            val sureTv = v.findViewById<TextView>(R.id.sureTv)
            sureTv.setTextColor(ContextCompat.getColor(this, if (HfsApp.getInstance().isParentClient) R.color.y15 else R.color.r25))
            cancelTv.onClick {
                rangePicker?.dismiss()
            }
            sureTv.onClick {
                rangePicker?.returnData()
                rangePicker?.dismiss()
            }
        })
                .setDividerColor(ContextCompat.getColor(this, R.color.c12))
                .setTextColorCenter(ContextCompat.getColor(this, R.color.c25))
                .setContentTextSize(21)
                .setOutSideCancelable(true).build()
    }
}
