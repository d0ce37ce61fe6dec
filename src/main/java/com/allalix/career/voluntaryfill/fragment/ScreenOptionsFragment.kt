/*
 * Shows a filter panel inside the host activity's drawer and reports the chosen filters back to
 * that activity. The activity must implement OnClickSureListener, since onAttach casts it.
 * onActivityCreated sets up the buttons and drawer references, then asks ScreenOptionsPresenter to
 * load the options, which arrive in showScreenOptions. Each option becomes a checkbox whose
 * listener adds or removes its id in one of five selection lists. The confirm button joins four
 * lists into comma strings, passes them with the special list to the activity, and closes the
 * drawer.
 */
package com.allalix.career.voluntaryfill.fragment

import android.content.Context
import android.os.Bundle
import android.support.v4.widget.DrawerLayout
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.allalix.career.R
import com.allalix.career.voluntaryfill.contract.ScreenOptionsView
import com.allalix.career.voluntaryfill.presenter.ScreenOptionsPresenter
import com.allalix.hfs.HfsApp
import com.allalix.hfs.base.BaseFragment
import com.allalix.networkmodule.request.YxHttpResult
import com.allalix.utils.CommonUtils
import com.allalix.utils.extensions.onClick
import com.allalix.yxrequest.career.voluntaryfilling.entity.Attach
import com.allalix.yxrequest.career.voluntaryfilling.entity.Level
import com.allalix.yxrequest.career.voluntaryfilling.entity.Options
import com.allalix.yxrequest.career.voluntaryfilling.entity.Province
import com.allalix.yxrequest.career.voluntaryfilling.entity.ScreenOption
import com.allalix.yxrequest.career.voluntaryfilling.entity.Special
import com.allalix.yxrequest.career.voluntaryfilling.entity.Type
import kotlinx.android.synthetic.main.fragment_screen_options.*
import kotlinx.android.synthetic.main.item_screen_option.view.*

class ScreenOptionsFragment : BaseFragment(), ScreenOptionsView {
    // The five lists hold the ids of the currently checked boxes, one list per option group, in
    // the order the boxes were checked.
    private val provinceIds = arrayListOf<String>()

    private val levelIds = arrayListOf<String>()

    private val typeIds = arrayListOf<String>()

    private val attachIds = arrayListOf<String>()

    private val specialIds = arrayListOf<String>()

    // Holds the last loaded options, so reset can rebuild every group from them without a new
    // request.
    var options: Options? = null

    // This and screenView are looked up from the activity in initViews, and either can be null if
    // the activity layout lacks that id.
    var drawerLayout: DrawerLayout? = null

    var screenView: View? = null

    lateinit var presenter: ScreenOptionsPresenter

    var listener: OnClickSureListener? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_screen_options, container, false)
    }

    // initViews runs here because the synthetic view references only resolve after onCreateView
    // has inflated the layout.
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        initViews()
        presenter = ScreenOptionsPresenter(this)
        presenter.loadScreenOptions()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Throws if the activity does not implement OnClickSureListener, so each host must
        // implement it.
        listener = activity as OnClickSureListener
    }

    // Short display names: the first three characters for the two longer province names, two otherwise
    private fun computeShowNames(provinces: ArrayList<Province>?) {
        // Every name must have at least two characters, since substring(0, 2) throws otherwise.
        provinces?.forEach {
            it.showName = when (it.name) {
                "内蒙古自治区" -> it.name.substring(0, 3)
                "黑龙江省" -> it.name.substring(0, 3)
                else -> it.name.substring(0, 2)
            }
        }
    }

    // removeAllViews first, so rebuilding a group replaces its boxes rather than appending a
    // second set.
    private fun addProvinceOptions(provinces: List<Province>?) {
        provinceFl.removeAllViews()
        if (provinces?.isNotEmpty() == true) {
            provinces.forEach {
                val provinceView = LayoutInflater.from(context).inflate(R.layout.item_screen_option, null)
                provinceView.optionCb.text = it.showName
                // The id is stored as a string because the confirm handlers join these lists into
                // comma-separated text.
                provinceView.optionCb.setOnCheckedChangeListener { _, isChecked ->
                    if (isChecked) provinceIds.add(it.id.toString())
                    else provinceIds.remove(it.id.toString())
                }
                provinceFl.addView(provinceView)
                // The width is set after addView because a view inflated with a null parent gets
                // its layout params only when it is added. The result is 276dp less 18dp, split
                // three ways. For example, at density 2 this gives (552 - 36) / 3 = 172 px per
                // box.
                provinceView.layoutParams.width = (CommonUtils.dp2px(fragmentContext(), 276.0f) -
                        CommonUtils.dp2px(fragmentContext(), 3 * 6.0f)) / 3
            }
        }
    }

    // Follows the same pattern as addProvinceOptions, labelled with name and keeping ids in
    // levelIds.
    private fun addLevelOptions(levels: List<Level>?) {
        levelFl.removeAllViews()
        if (levels?.isNotEmpty() == true) {
            levels.forEach {
                val levelView = LayoutInflater.from(context).inflate(R.layout.item_screen_option, null)
                levelView.optionCb.text = it.name
                levelView.optionCb.setOnCheckedChangeListener { _, isChecked ->
                    if (isChecked) levelIds.add(it.id)
                    else levelIds.remove(it.id)
                }
                levelFl.addView(levelView)
                levelView.layoutParams.width = (CommonUtils.dp2px(fragmentContext(), 276.0f) -
                        CommonUtils.dp2px(fragmentContext(), 3 * 6.0f)) / 3
            }
        }
    }

    // Follows the same pattern as addProvinceOptions, labelled with name and keeping ids in
    // typeIds.
    private fun addTypeOptions(types: List<Type>?) {
        typeFl.removeAllViews()
        if (types?.isNotEmpty() == true) {
            types.forEach {
                val levelView = LayoutInflater.from(context).inflate(R.layout.item_screen_option, null)
                levelView.optionCb.text = it.name
                levelView.optionCb.setOnCheckedChangeListener { _, isChecked ->
                    if (isChecked) typeIds.add(it.id)
                    else typeIds.remove(it.id)
                }
                typeFl.addView(levelView)
                levelView.layoutParams.width = (CommonUtils.dp2px(fragmentContext(), 276.0f) -
                        CommonUtils.dp2px(fragmentContext(), 3 * 6.0f)) / 3
            }
        }
    }

    // Follows the same pattern as addProvinceOptions, labelled with name and keeping ids in
    // attachIds.
    private fun addAttachOptions(attaches: List<Attach>?) {
        attachFl.removeAllViews()
        if (attaches?.isNotEmpty() == true) {
            attaches.forEach {
                val attachView = LayoutInflater.from(context).inflate(R.layout.item_screen_option, null)
                attachView.optionCb.text = it.name
                attachView.optionCb.setOnCheckedChangeListener { _, isChecked ->
                    if (isChecked) attachIds.add(it.id)
                    else attachIds.remove(it.id)
                }
                attachFl.addView(attachView)
                attachView.layoutParams.width = (CommonUtils.dp2px(fragmentContext(), 276.0f) -
                        CommonUtils.dp2px(fragmentContext(), 3 * 6.0f)) / 3
            }
        }
    }

    // Follows the same pattern as addProvinceOptions, labelled with name and keeping ids in
    // specialIds.
    private fun addSpecialOptions(specials: List<Special>?) {
        specialFl.removeAllViews()
        if (specials?.isNotEmpty() == true) {
            specials.forEach {
                val levelView = LayoutInflater.from(context).inflate(R.layout.item_screen_option, null)
                levelView.optionCb.text = it.name
                levelView.optionCb.setOnCheckedChangeListener { _, isChecked ->
                    if (isChecked) specialIds.add(it.id)
                    else specialIds.remove(it.id)
                }
                specialFl.addView(levelView)
                levelView.layoutParams.width = (CommonUtils.dp2px(fragmentContext(), 276.0f) -
                        CommonUtils.dp2px(fragmentContext(), 3 * 6.0f)) / 3
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    // Called by the presenter with the load result. If haveData is false, nothing is stored and
    // the buttons get no click handlers.
    override fun showScreenOptions(data: YxHttpResult<ScreenOption>) {
        if (data.haveData()) {
            options = data.data?.options
            initClickListeners()
            populateOptions()
        }
    }

    private fun initClickListeners() {
        // Reset clears every selection list, then rebuilds all groups. The fresh checkboxes start
        // unchecked, so the screen matches the emptied lists.
        resetBt.onClick {
            provinceIds.clear()
            levelIds.clear()
            typeIds.clear()
            attachIds.clear()
            specialIds.clear()
            populateOptions()
        }

        // The student and parent buttons run the same code, and initViews shows only one of them.
        studentSureBt.onClick {
            // Returns before notifying the listener, so nothing is reported when the drawer
            // content view was not found.
            if (screenView == null) return@onClick
            val provinces = provinceIds.joinSelected()
            val levels = levelIds.joinSelected()
            val types = typeIds.joinSelected()
            val attach = attachIds.joinSelected()
            // The special selection goes out as the list itself, unlike the other four, which go
            // out as joined strings.
            listener?.onSureClick(provinces, levels, types, attach, specialIds)
            drawerLayout?.closeDrawer(screenView!!)
        }

        parentSureBt.onClick {
            if (screenView == null) return@onClick
            val provinces = provinceIds.joinSelected()
            val levels = levelIds.joinSelected()
            val types = typeIds.joinSelected()
            val attach = attachIds.joinSelected()
            listener?.onSureClick(provinces, levels, types, attach, specialIds)
            drawerLayout?.closeDrawer(screenView!!)
        }
    }

    // Display names are computed before addProvinceOptions, which reads showName as each checkbox
    // label.
    private fun populateOptions() {
        computeShowNames(options?.province)
        addProvinceOptions(options?.province)
        addLevelOptions(options?.level)
        addTypeOptions(options?.type)
        addAttachOptions(options?.attach)
        addSpecialOptions(options?.special)
    }

    private fun initViews() {
        // Picks which confirm button is visible from the app's client type, so only one path
        // reaches onSureClick.
        if (HfsApp.getInstance().isStudentClient()) {
            studentSureBt.visibility = View.VISIBLE
            parentSureBt.visibility = View.GONE
        } else {
            studentSureBt.visibility = View.GONE
            parentSureBt.visibility = View.VISIBLE
        }

        drawerLayout = activity?.findViewById(R.id.drawerLayout)
        screenView = activity?.findViewById(R.id.screenFl)
    }

    // The receiver gets an empty string for any of the four joined groups with nothing checked.
    interface OnClickSureListener {
        fun onSureClick(provinceIds: String, levelIds: String, typeIds: String, attachIds: String, specialIds: ArrayList<String>)
    }

    // Joins the ids with commas and no spaces, so ["3", "7", "9"] gives "3,7,9", a single id gives
    // just that id, and an empty list gives "".
    private fun ArrayList<String>.joinSelected(): String {
        var result = ""
        if (isNotEmpty()) {
            this.forEachIndexed { i, s ->
                var an = s
                if (i != 0) {
                    an = ",$an"
                }
                result += an
            }
        }
        return result
    }
}
