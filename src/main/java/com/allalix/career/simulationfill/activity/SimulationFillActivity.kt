/*
 * Lets the user choose a category or subject combination, enter a score or a rank, and then start
 * a mock filling screen for one admission batch. onCreate reads the province and asks
 * SimulationFillOptionsPresenter for options. The view callbacks onOptionsLoaded, showFillResult
 * and showProvinceInfo receive the presenter's results: the first wires the views and the default
 * selection, and the last opens a dialog that lists batches. isNewGaokaoMode picks the subjects
 * picker or the category picker wherever a picker is used. selectedCategory, selectedSubjects,
 * scoreOrRankMode and batchList are shared by the pickers, the build button and that dialog, and
 * MockVounteerActivity receives them inside a FillInfoData.
 */
package com.allalix.career.simulationfill.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.support.v4.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import android.text.Spannable
import android.text.SpannableString
import android.text.style.CharacterStyle
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import com.bigkoo.pickerview.builder.OptionsPickerBuilder
import com.bigkoo.pickerview.listener.CustomListener
import com.bigkoo.pickerview.listener.OnOptionsSelectListener
import com.bigkoo.pickerview.view.OptionsPickerView
import com.allalix.button.YxButton
import com.allalix.career.R
import com.allalix.career.ScoreLimitEnum
import com.allalix.career.base.BaseQueryOptionsActivity
import com.allalix.career.simulationfill.adapter.SimulationFillBatchAdapter
import com.allalix.career.simulationfill.contract.SimulationFillOptionsView
import com.allalix.career.simulationfill.presenter.SimulationFillOptionsPresenter
import com.allalix.hfs.HfsApp
import com.allalix.hfs.HfsCommonPref
import com.allalix.hfs.utils.UmengEvent
import com.allalix.networkmodule.request.YxHttpResult
import com.allalix.utils.extensions.onClick
import com.allalix.yxdnaui.NewDialog
import com.allalix.yxdnaui.afdCustomDialog
import com.allalix.yxdnaui.afdDialog1b
import com.allalix.yxrequest.career.simulationfill.entity.Batch
import com.allalix.yxrequest.career.simulationfill.entity.SimulationFillProvinceInfo
import com.allalix.yxrequest.career.simulationfill.entity.SimulationFillResult
import com.allalix.yxrequest.career.voluntaryfilling.entity.Option
import com.allalix.yxrequest.career.voluntaryfilling.entity.Subjects
import kotlinx.android.synthetic.main.activity_simulation_fill.*

class SimulationFillActivity : BaseQueryOptionsActivity(), SimulationFillOptionsView {

    // Created in onCreate, so the build button's handler, which calls loadFillOptions, relies on
    // onCreate having run first.
    lateinit var presenter: SimulationFillOptionsPresenter
    // Replaced each time showBuildDialog builds a dialog; batch clicks and the submit button close
    // the current one through this field.
    private var buildDialog: NewDialog? = null
    // Built only when isNewGaokaoMode is false, and otherwise left null so every ?. call on it
    // does nothing.
    private var categoryDialog: OptionsPickerView<Option>? = null
    // The counterpart of categoryDialog, built only in new-gaokao mode.
    private var subjectsDialog: OptionsPickerView<Subjects>? = null
    // Either SCORE_MODE or RANK_MODE. It decides whether the build button validates the input as a
    // score, and which unit suffix the batch dialog shows.
    private var scoreOrRankMode = SCORE_MODE
    // Refers to an element of categoryOptions, not a copy, so the id overwrites in new-gaokao mode
    // change that list element too; its id is the first argument of loadFillOptions.
    var selectedCategory: Option? = null
    private var selectedSubjects: Subjects? = null

    // Set to true by showFillResult and then passed on in every FillInfoData.
    var hasLastResult = false

    // Replaced in initViews by a lookup in the year-keyed map, which can yield null.
    private var categoryOptions: ArrayList<Option>? = ArrayList()
    // Holds only the batches whose focus flag is set, rebuilt each time the batch dialog is built.
    private var batchList = ArrayList<Batch>()

    // Read from HfsCommonPref in onCreate before options are requested, so initViews can show it.
    var province: String = ""
    // After a valid build click exactly one of score and rank holds the input and the other is
    // empty.
    var score: String = ""
    var rank: String = ""

    companion object {
        const val SCORE_MODE = 0
        const val RANK_MODE = 1

        fun start(context: Context) {
            context.startActivity(Intent(context, SimulationFillActivity::class.java))
        }
    }

    // Closes only the picker for the current mode, which is the only one that exists.
    fun dismissPickers() {
        if (isNewGaokaoMode()) {
            subjectsDialog?.apply { if (isShowing()) dismiss() }
        } else {
            categoryDialog?.apply { if (isShowing()) dismiss() }
        }
    }

    // Builds the category picker with a custom layout whose confirm button tints by client type
    // and pushes the current wheel position into the select listener.
    private fun initCategoryDialog() {
        val pvOptions = OptionsPickerBuilder(this, object : OnOptionsSelectListener {
            override fun onOptionsSelect(option1: Int, option2: Int, option3: Int, v: View) {
                categoryOptions?.isEmpty()?.let { result ->
                    if (!result && option1 < categoryOptions?.size!!) {
                        val category = categoryOptions!![option1].name
                        selectedCategory = categoryOptions!![option1]
                        categoryTv.text = category
                    }
                }
            }
        }).setLayoutRes(R.layout.dialog_options_picker, object : CustomListener {

            override fun customLayout(v: View) {
                val sureTv = v.findViewById<TextView>(R.id.sureTv)
                sureTv.setTextColor(ContextCompat.getColor(this@SimulationFillActivity,
                    if (HfsApp.getInstance().isParentClient()) R.color.y15 else R.color.r25))
                sureTv.onClick {
                    categoryDialog?.apply {
                        // returnData makes the picker call the OnOptionsSelectListener above with
                        // the current wheel positions, so the label updates before the picker is
                        // closed.
                        returnData()
                    }

                    dismissPickers()
                }
                v.findViewById<View>(R.id.cancelTv).onClick { dismissPickers() }
            }
        }).build<Option>()
        categoryDialog = pvOptions
    }

    // Sets the default selection to the first category and, in new-gaokao mode, to the first
    // subject combination, then shows it in categoryTv.
    private fun initCategorySelection() {
        selectedCategory = categoryOptions?.get(0)

        if (isNewGaokaoMode()) {
            selectedSubjects = getSubjectsList()?.get(0)

            // The subject scheme decides the category id that is sent. For "3+3" it is always 3.
            // For "3+1+2" it is 13 or 14, chosen by which of the two checked substrings the
            // subject label contains, and it stays unchanged if the label has neither.
            if (getSubjectScheme() == "3+3") {
                selectedCategory?.id = 3
            } else if (getSubjectScheme() == "3+1+2") {
                if (selectedSubjects?.zh?.contains("历史") == true) {
                    selectedCategory?.id = 13
                } else if (selectedSubjects?.zh?.contains("物理") == true) {
                    selectedCategory?.id = 14
                }
            }

            categoryTv.text = selectedSubjects?.zh
        } else {
            categoryTv.text = selectedCategory?.name
        }
    }

    // Built the same way as the category picker, but it lists getSubjectsList() and uses a
    // different layout.
    private fun initSubjectsDialog() {
        val pvOptions = OptionsPickerBuilder(this, object : OnOptionsSelectListener {
            override fun onOptionsSelect(option1: Int, option2: Int, option3: Int, v: View) {
                getSubjectsList()?.isEmpty()?.let { result ->
                    if (!result && option1 < getSubjectsList()!!.size) {
                        val category = getSubjectsList()!![option1].zh
                        selectedSubjects = getSubjectsList()!!.get(option1)

                        // Repeats the scheme-to-id mapping from initCategorySelection, so a later
                        // subject change keeps selectedCategory.id in step with the shown subject.
                        if (getSubjectScheme() == "3+3") {
                            selectedCategory?.id = 3
                        } else if (getSubjectScheme() == "3+1+2") {
                            if (selectedSubjects?.zh?.contains("历史") == true) {
                                selectedCategory?.id = 13
                            } else if (selectedSubjects?.zh?.contains("物理") == true) {
                                selectedCategory?.id = 14
                            }
                        }

                        categoryTv.text = category
                    }
                }
            }
        }).setLayoutRes(R.layout.dialog_query_cwb_options, object : CustomListener {

            override fun customLayout(v: View) {
                val finishTv = v.findViewById<TextView>(R.id.tv_finish)
                val isParent = HfsApp.getInstance().isParentClient()
                finishTv.setTextColor(if (isParent) ContextCompat.getColor(this@SimulationFillActivity, R.color.y15)
                else ContextCompat.getColor(this@SimulationFillActivity, R.color.r25))

                finishTv.onClick {
                    subjectsDialog?.apply { returnData() }
                    dismissPickers()
                }

                val cancelView = v.findViewById<View>(R.id.iv_cancel)
                cancelView.onClick { dismissPickers() }
            }
        }).build<Subjects>()
        subjectsDialog = pvOptions
    }

    // Must run before initCategorySelection, because it fills categoryOptions and builds the
    // picker for the current mode before the picker data is set.
    private fun initViews() {
        provinceTv.text = province
        categoryTitleTv.text = if (isNewGaokaoMode()) "选科" else "科类"
        if (isNewGaokaoMode()) {
            initSubjectsDialog()
        } else {
            initCategoryDialog()
        }

        // For example, if getCurrentYear() returns N and key "N" is missing or maps to an empty
        // list, the options stored under "N-1" are used.
        categoryOptions = getCategoryOptionsMap()?.get(getCurrentYear().toString())
        // nothing under the current key: use the options stored under the previous one
        if (categoryOptions.isNullOrEmpty()) {
            categoryOptions = getCategoryOptionsMap()?.get((getCurrentYear() - 1).toString())
        }

        if (isNewGaokaoMode()) {
            subjectsDialog?.setPicker(getSubjectsList())
        } else {
            categoryDialog?.setPicker(categoryOptions)
        }


        categoryTv.onClick {
            if (isNewGaokaoMode()) {
                subjectsDialog?.show()
            } else {
                categoryDialog?.show()
            }
        }

        // For these provinces only score input is offered: the toggle's drawable is removed and no
        // click handlers are set, so scoreOrRankMode stays SCORE_MODE.
        if (province.contains("海南") || province.contains("江苏")) {
            scoreOrRankTv.setCompoundDrawables(null, null, null, null)
            with(scoreOrRankEt) {
                hint = "输入分数"
            }
        } else {
            // Tapping the label toggles the popup; picking an entry hides it, relabels the toggle
            // and switches the mode.
            scoreOrRankTv.onClick {
                with(llQueryPop) {
                    visibility = if (visibility == View.VISIBLE) View.GONE else View.VISIBLE
                }
            }

            scoreTv.onClick {
                with(llQueryPop) {
                    visibility = View.GONE
                }
                scoreOrRankTv.text = "成绩"
                scoreOrRankMode = SCORE_MODE
            }

            rankTv.onClick {
                with(llQueryPop) {
                    visibility = View.GONE
                }
                scoreOrRankTv.text = "位次"
                scoreOrRankMode = RANK_MODE
            }
        }

        buildBt.onClick {
            UmengEvent.onEvent(getActivityContext(), "sygh_zytb_mntb_Bcx")
            val scoreOrRankStr = scoreOrRankEt.text.toString().trim()
            // The input is trimmed first, so input made only of spaces counts as empty.
            if (scoreOrRankStr.isEmpty()) {
                showToast("请先输入分数或位次")
                return@onClick
            }

            if (scoreOrRankMode == SCORE_MODE) {
                // In score mode a value longer than three characters such as "1000" is rejected at
                // once. Shorter values are then checked against the province score limit from
                // ScoreLimitEnum.
                if (scoreOrRankStr.length > 3) {
                    showToast("请输入0到999之前的数字")
                    return@onClick
                }

                if (scoreOrRankStr.toLong() > ScoreLimitEnum.PROVINCE.getSyScore()) {
                    showToast("请输入正常数值的分数")
                    return@onClick
                }

                score = scoreOrRankStr
                rank = ""
            } else {
                score = ""
                rank = scoreOrRankStr
            }

            presenter.loadFillOptions("${selectedCategory?.id}", score, rank)
        }

        lastResultTv.onClick {
            // Opens the previous results with the same mode and fill type this screen uses.
            SimulationResults1Activity.start(this, isNewGaokaoMode(), getFillType())
        }
    }

    // getGaokaoType comes from BaseQueryOptionsActivity; a value of 1 selects the subjects picker
    // everywhere in this class.
    fun isNewGaokaoMode(): Boolean {
        return getGaokaoType() == 1
    }

    private fun showNoSupportDialog() {
        afdDialog1b(this) {
            setContent("当前省份暂时无法使用该功能。省考试院公布批次设置信息后，我们会尽快完善。")
            setConfirmButton("我知道了")
        }.showDialog()
    }

    // A state of 0 shows the "not supported" notice. Any other state, including a null info,
    // builds the batch dialog.
    private fun showBuildDialog(info: SimulationFillProvinceInfo?) {
        if (info?.state == 0) {
            showNoSupportDialog()
        } else {
            buildDialog = afdCustomDialog(this) {
                val scoreOrRankStr = scoreOrRankEt.text.toString().trim()

                val inflater = LayoutInflater.from(getActivityContext())
                val dialogView = inflater.inflate(R.layout.dialog_simulation_fill, null, false)
                this.setContentView(dialogView)

                val provinceNameTv = dialogView.findViewById<TextView>(R.id.provinceNameTv)
                val categoryName = dialogView.findViewById<TextView>(R.id.categoryName)
                val scoreOrRankTv = dialogView.findViewById<TextView>(R.id.scoreOrRankTv)
                val limitInfoTv = dialogView.findViewById<TextView>(R.id.limitInfoTv)
                val submitBt = dialogView.findViewById<YxButton>(R.id.submitBt)
                val batchRv = dialogView.findViewById<RecyclerView>(R.id.batchRv)

                provinceNameTv.text = province

                categoryName.text = if (isNewGaokaoMode()) {
                    selectedSubjects?.zh
                } else {
                    selectedCategory?.name
                }
                // For example, "580" in score mode shows "580分", and in rank mode it shows
                // "580位次".
                scoreOrRankTv.text = "$scoreOrRankStr${if (scoreOrRankMode == SCORE_MODE) "分" else "位次"}"

                // Captured by the item click and submit lambdas. It stays 0 until an item click
                // finds the clicked batch in batchList.
                var index = 0
                val zyNumStr = "${info?.zyNum}"
                val zyNumStrLen = zyNumStr.length
                val majorNumStr = "${info?.majorNum}"
                val majorNumStrLen = majorNumStr.length
                // Fill type 1 uses wording with two lines of limits, types 2 and 3 use one line,
                // and any other type leaves the limit text empty.
                when (getFillType()) {
                    1 -> {
                        val originalText = "每个批次可以填报：\n" + zyNumStr + "个院校专业组，每个院校专业组\n可填" + majorNumStr + "个专业"
                        val startIndex1 = originalText.indexOf(zyNumStr)
                        val startIndex2 = originalText.indexOf(majorNumStr)
                        val spannableString = highlightNumbers(originalText, startIndex1, zyNumStrLen, startIndex2, majorNumStrLen)
                        limitInfoTv.text = spannableString
                    }

                    2,3 -> {
                        val originalText = "每个批次可以填报：\n" + zyNumStr + "个志愿，每个志愿可填" + majorNumStr + "个专业"
                        val startIndex1 = originalText.indexOf(zyNumStr)
                        val startIndex2 = originalText.indexOf(majorNumStr)
                        val spannableString = highlightNumbers(originalText, startIndex1, zyNumStrLen, startIndex2, majorNumStrLen)
                        limitInfoTv.text = spannableString
                    }
                    else -> {
                        limitInfoTv.text = ""
                    }
                }

                batchList.clear()
                // The as? cast returns the same list object, so sorting reorders info.batchs
                // itself. batchList and the adapter both then see the highest score first.
                val sortBatchList = info?.batchs as? MutableList<Batch>
                if (sortBatchList != null && sortBatchList.size > 1) {
                    sortBatchList.sortByDescending { it.score }
                }
                (info?.batchs ?: emptyList<Batch>()).forEach {
                    if (it.focus) {
                        batchList.add(it)
                    }
                }

                // The list shows every batch, including those without focus. Clicks on those do
                // nothing, because only focused batches open the filling screen.
                val adapter = SimulationFillBatchAdapter(info?.batchs
                        ?: emptyList<Batch>()).apply {
                    setOnItemClickListener { adapter, _, position ->
                        val batch = adapter.data[position] as Batch
                        // Matches by name in the focus-only list. A clicked batch that is not in
                        // it leaves index at its previous value.
                        for ((indexTmp, j) in batchList.withIndex()) {
                            if (batch.name == j.name) {
                                index = indexTmp
                                break
                            }
                        }

                        if (batch.focus) {
                            // The score or rank text is read again at click time, while the submit
                            // button uses the text captured when the dialog was built.
                            MockVounteerActivity.start(this@SimulationFillActivity, FillInfoData(
                                    isNewGaokaoMode(), selectedCategory, selectedSubjects, scoreOrRankMode,
                                    scoreOrRankEt.text.toString().trim(), batchList, batch, index,
                                    getFillType(), info?.zyNum, info?.majorNum, hasLastResult))
                            buildDialog?.dismissDialog()
                        }
                    }
                }

                batchRv.layoutManager = LinearLayoutManager(this@SimulationFillActivity)
                batchRv.adapter = adapter

                // the submit button always starts with the highest focused batch
                val defaultBatch = batchList.firstOrNull()
                // An empty batchList only shows a toast. Otherwise defaultBatch is non-null
                // because it was taken from a non-empty list, and index is whatever the last item
                // click set.
                submitBt.onClick {
                    if (batchList.isEmpty()) {
                        showToast("暂无可报考批次")
                    } else {
                        MockVounteerActivity.start(this@SimulationFillActivity, FillInfoData(
                                isNewGaokaoMode(), selectedCategory, selectedSubjects, scoreOrRankMode,
                                scoreOrRankStr, batchList, defaultBatch!!, index,
                                getFillType(), info?.zyNum, info?.majorNum, hasLastResult))
                        buildDialog?.dismissDialog()
                    }
                }
            }.apply {
                showDialog()
            }
        }
    }

    // Colours two ranges of originalText. For example, with zyNum 45 and majorNum 6 and fill type
    // 2, the text starts with nine characters plus a newline, so "45" spans 10 to 12 and "6" spans
    // 22 to 23.
    fun highlightNumbers(
            originalText: String,
            startIndex1: Int,
            zyNumStrLen: Int,
            startIndex2: Int,
            majorNumStrLen: Int
    ): SpannableString {
        val spannableString = SpannableString(originalText)
        val color = ForegroundColorSpan(ContextCompat.getColor(this, R.color.c12))

        // Setting one span object twice would move it rather than add a second one, so each call
        // wraps the colour in a new CharacterStyle.
        spannableString.setSpan(CharacterStyle.wrap(color), startIndex1, startIndex1 + zyNumStrLen,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        spannableString.setSpan(CharacterStyle.wrap(color), startIndex2, startIndex2 + majorNumStrLen,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

        return spannableString
    }

    // initViews must come first, because initCategorySelection reads the categoryOptions it loaded
    // and writes to the same label.
    override fun onOptionsLoaded() {
        initViews()
        initCategorySelection()
    }

    override fun showFillResult(result: YxHttpResult<SimulationFillResult>) {
        // Requires data, a non-null _id and at least one college. The else branch only hides the
        // link, keeping its space, and leaves hasLastResult unchanged.
        if (result.haveData() && result.data?._id != null && result.data?.colleges?.isNotEmpty() == true) {
            hasLastResult = true
            lastResultTv.visibility = View.VISIBLE
        } else {
            lastResultTv.visibility = View.INVISIBLE
        }
    }

    override fun showProvinceInfo(info: YxHttpResult<SimulationFillProvinceInfo>) {
        // Without data nothing is shown and the build click has no visible effect.
        if (info.haveData()) {
            showBuildDialog(info.data)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        setPageStyle(4)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_simulation_fill)

        province = HfsCommonPref.getCareerWxProvince()
        presenter = SimulationFillOptionsPresenter(this)
        presenter.loadOptions()
    }

    // Closes whichever picker belongs to the current mode when the activity goes away.
    override fun onDestroy() {
        super.onDestroy()
        dismissPickers()
    }
}
