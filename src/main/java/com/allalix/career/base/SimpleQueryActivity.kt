/*
 * Builds simple career query pages from one shared layout. The top area holds a title, a tip,
 * option rows, inputs and a query button added in code. Below it are a plain list of text rows and
 * a fragment container. Subclasses add options in order, then fill the list with showRows, which
 * they may page with setLoadMore. withCareerAccount refreshes the career account, runs the page's
 * show action, and registers for career VIP events so the action runs again after any change.
 */
package com.allalix.career.base

import android.app.AlertDialog
import android.os.Bundle
import android.text.InputType
import android.view.View
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.ListView
import android.widget.TextView
import com.allalix.career.R
import com.allalix.career.school.UserCareerInfoTask
import com.allalix.hfs.HfsCommonPref
import com.allalix.hfs.base.BaseActivity
import com.allalix.networkmodule.request.YxHttpResult
import com.allalix.networkmodule.rx.YxSubscriber
import com.allalix.yxrequest.career.vip.entity.RefreshCareerVipEvent
import com.allalix.yxrequest.users.entity.CareerWxUserInfo
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

/**
 * Plain host page of the career tools written for this build: a title bar, a column of option
 * pickers and inputs, a query button and a result list (or a fragment container).
 */
abstract class SimpleQueryActivity : BaseActivity() {

    protected lateinit var titleView: TextView
    protected lateinit var rightView: TextView
    protected lateinit var tipView: TextView
    protected lateinit var optionsLayout: LinearLayout
    protected lateinit var queryButton: Button
    protected lateinit var emptyView: TextView
    protected lateinit var resultList: ListView
    protected lateinit var container: FrameLayout

    /**
     * The rows last shown, kept so rowCount matches the list on screen.
     */
    private var rows: List<String> = emptyList()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.cal_activity_simple_query)
        titleView = findViewById(R.id.tvTitle)
        rightView = findViewById(R.id.tvRight)
        tipView = findViewById(R.id.tvTip)
        optionsLayout = findViewById(R.id.llOptions)
        queryButton = findViewById(R.id.btnQuery)
        emptyView = findViewById(R.id.tvEmpty)
        resultList = findViewById(R.id.lvResult)
        container = findViewById(R.id.flContainer)
        findViewById<View>(R.id.tvBack).setOnClickListener { finish() }
        // The footer is added as not selectable, so positions seen here are always row indexes.
        resultList.setOnItemClickListener { _, _, position, _ -> onRowClick(position) }
    }

    fun setPageTitle(title: String) {
        titleView.text = title
    }

    fun showTip(tip: String?) {
        tipView.text = tip
        // Null or empty hides the tip entirely, so it takes no space.
        tipView.visibility = if (tip.isNullOrEmpty()) View.GONE else View.VISIBLE
    }

    /** Shows a fragment instead of the result list. */
    fun useContainer() {
        resultList.visibility = View.GONE
        container.visibility = View.VISIBLE
    }

    /** Shows a fragment above the result list. */
    fun useContainerAndList() {
        resultList.visibility = View.VISIBLE
        container.visibility = View.VISIBLE
    }

    /** Puts the fragment into the container. */
    fun showFragment(fragment: androidx.fragment.app.Fragment) {
        // commitAllowingStateLoss still commits after the state is saved; the change may be lost
        // if the activity is later restored.
        supportFragmentManager.beginTransaction().replace(R.id.flContainer, fragment).commitAllowingStateLoss()
    }

    fun setQueryButton(text: String, action: () -> Unit) {
        queryButton.text = text
        queryButton.visibility = View.VISIBLE
        // Each call replaces the previous action.
        queryButton.setOnClickListener { action() }
    }

    /**
     * A "label: value" row that opens a single-choice list; onChoose gets the chosen index.
     */
    fun <T> addChoice(label: String, items: List<T>, selected: Int = 0, onChoose: (Int, T) -> Unit): TextView {
        val view = TextView(this)
        // Padding is in raw pixels, not dp.
        view.setPadding(0, 24, 0, 24)
        view.textSize = 15f
        fun show(index: Int) {
            // An index out of range shows the "please choose" text. For example, a selection of 5
            // with two items shows the placeholder, and onChoose is not called.
            view.text = if (index in items.indices) "$label：${items[index]}  ▾" else "$label：请选择  ▾"
        }
        show(selected)
        // A valid preset selection is reported at once, so the caller's state matches the row text
        // before any tap.
        if (selected in items.indices) onChoose(selected, items[selected])
        view.setOnClickListener {
            // A row with no items shows its label but opens nothing.
            if (items.isEmpty()) return@setOnClickListener
            AlertDialog.Builder(this)
                    .setTitle(label)
                    .setItems(items.map { it.toString() }.toTypedArray()) { dialog, which ->
                        show(which)
                        onChoose(which, items[which])
                        dialog.dismiss()
                    }
                    .show()
        }
        // Rows appear in the order the addChoice and addInput calls are made.
        optionsLayout.addView(view)
        return view
    }

    fun addInput(hint: String, numeric: Boolean = true): EditText {
        val edit = EditText(this)
        edit.hint = hint
        // TYPE_CLASS_NUMBER alone allows digits only, with no sign or decimal point.
        if (numeric) edit.inputType = InputType.TYPE_CLASS_NUMBER
        optionsLayout.addView(edit)
        return edit
    }

    fun clearOptions() {
        // Also removes inputs; EditTexts returned earlier are no longer on screen.
        optionsLayout.removeAllViews()
    }

    /** Shows the rows, or the empty text when there are none. */
    fun showRows(list: List<String>, empty: String = "暂无数据") {
        rows = list
        // A fresh adapter is built on every call, so the list always shows exactly the given rows.
        resultList.adapter = ArrayAdapter(this, android.R.layout.simple_list_item_1, list)
        emptyView.text = empty
        emptyView.visibility = if (list.isEmpty()) View.VISIBLE else View.GONE
    }

    fun rowCount() = rows.size

    private var moreView: TextView? = null

    /** A "加载更多" row under the results that runs the action; none when the action is null. */
    fun setLoadMore(action: (() -> Unit)?) {
        // Created once and reused, so removeFooterView can always find the footer that was added
        // before.
        val more = moreView ?: TextView(this).also {
            it.text = "加载更多"
            it.gravity = android.view.Gravity.CENTER
            it.setPadding(0, 32, 0, 32)
            moreView = it
        }
        // Removing before re-adding keeps at most one footer, and a null action leaves none.
        resultList.removeFooterView(more)
        if (action != null) {
            more.setOnClickListener { action() }
            resultList.addFooterView(more, null, false)
        }
    }

    open fun onRowClick(position: Int) {}

    private var careerShow: (() -> Unit)? = null

    /**
     * Fetches the career token and the career account (gaokao province, career VIP role), then runs
     * show, also after a failed fetch; both again whenever the career VIP changes (activation, purchase).
     */
    fun withCareerAccount(show: () -> Unit) {
        // A null careerShow means this activity is not yet registered, so it registers only once.
        if (careerShow == null) EventBus.getDefault().register(this)
        // The latest action replaces the earlier one, and VIP events rerun this latest action.
        careerShow = show
        showProgress()
        // The token result only updates the stored token; the account request runs whether or not
        // the token came back.
        addDisposable(UserCareerInfoTask().fetchCareerToken().flatMap { result ->
            if (result.haveData()) HfsCommonPref.setCareerToken(result.data?.token)
            UserCareerInfoTask().fetchCareerWxUserInfo()
        }.subscribeWith(object : YxSubscriber<YxHttpResult<CareerWxUserInfo>>() {
            override fun onResult(result: YxHttpResult<CareerWxUserInfo>) {
                dismissProgress()
                if (result.haveData()) HfsCommonPref.setCareerWxUserInfo(result.data)
                // show runs on both success and error, so the page opens even when the account
                // could not be fetched.
                show()
            }

            override fun onError(t: Throwable) {
                super.onError(t)
                dismissProgress()
                show()
            }
        }))
    }

    @Subscribe
    fun onCareerVipChanged(event: RefreshCareerVipEvent) {
        // Fetches the account again and reruns the latest show action.
        careerShow?.let { withCareerAccount(it) }
    }

    override fun onDestroy() {
        // Unregisters only when withCareerAccount registered, matching the registration above.
        if (careerShow != null) EventBus.getDefault().unregister(this)
        super.onDestroy()
    }
}
