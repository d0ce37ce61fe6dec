/*
 * Shows the home screen's content list under a header of four feature entries, filled from home
 * configs loaded by a presenter. onViewCreated builds the views, injects the ToEnglishWord service
 * through ARouter and creates the presenter; requestHomeConfigs starts a load, and the presenter
 * answers through showHomeConfigs or onFinishFresh. Both answers run the host's finish-refresh
 * callback.
 */
package com.brideza.banxue.homepage

import android.content.Intent
import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.launcher.ARouter
import com.brideza.banxue.R
import com.allalix.hfs.Constants
import com.allalix.hfs.api.ToEnglishWord
import com.allalix.hfs.base.BaseFragment
import com.allalix.hfs.feed.HomeConfigsTask
import com.allalix.hfs.h5.WebViewActivity
import com.allalix.hfs.home.XdHomeContentContract
import com.allalix.hfs.home.XdHomeContentPresenter
import com.allalix.utils.extensions.onClick
import com.allalix.yxrequest.home.HomeConfigs
import kotlin.jvm.JvmField

class XdHomeContentFragment : BaseFragment(), XdHomeContentContract.View {

    private var contentAdapter: XdHomeContentAdapter? = null
    private var featureAdapter: XdHomeFeatureAdapter? = null
    private var presenter: XdHomeContentPresenter? = null
    /**
     * Set by the host through setFinishFreshCallback; while null, both refresh paths skip it.
     */
    private var finishFreshCallback: (() -> Unit)? = null

    @Autowired()
    @JvmField
    var toEnglishWord: ToEnglishWord? = null

    /**
     * Must run after onCreateView returns, because requireView() throws before the view exists.
     */
    private fun initView() {

        val homeListAdapter = XdHomeContentAdapter()
        //添加 功能列表
        val featureHeaderView = LayoutInflater.from(this.context).inflate(R.layout.layout_home_features_cons, null, false)
        val rlFeature1: LinearLayout = featureHeaderView.findViewById(R.id.rlFeature1)
        val rlFeature2: LinearLayout = featureHeaderView.findViewById(R.id.rlFeature2)
        val rlFeature3: LinearLayout = featureHeaderView.findViewById(R.id.rlFeature3)
        val rlFeature4: LinearLayout = featureHeaderView.findViewById(R.id.rlFeature4)

        // The first three entries open WebViewActivity with an analytics event name and an H5 url
        // from Constants.getH5Url, differing only in those two extras.
        rlFeature1.onClick {
            val intent = Intent(requireContext(), WebViewActivity::class.java)
            intent.putExtra("umeng_event", "sy_aictb_click")
            intent.putExtra("url", Constants.getH5Url("questionPages/index/index"))
            requireContext().startActivity(intent)
        }
        rlFeature2.onClick {
            val intent = Intent(requireContext(), WebViewActivity::class.java)
            intent.putExtra("umeng_event", "kf_sy_lxg_Btbx")
            intent.putExtra("url", Constants.getH5Url("practicePages/index/index"))
            requireContext().startActivity(intent)
        }
        rlFeature3.onClick {
            val intent = Intent(requireContext(), WebViewActivity::class.java)
            intent.putExtra("umeng_event", "sy_zsk_click")
            intent.putExtra("url", Constants.getH5Url("knowledgePages/paperDownload/index"))
            requireContext().startActivity(intent)
        }
        rlFeature4.onClick {
            // The field is read at click time, so injecting it after initView still reaches this
            // listener.
            toEnglishWord?.openEnglishWord(context)
        }
        homeListAdapter.addHeaderView(featureHeaderView)
        contentAdapter = homeListAdapter
        requireView().findViewById<RecyclerView>(R.id.recyclerView).let {
            it.adapter = contentAdapter
            it.layoutManager = LinearLayoutManager(requireContext())
        }
    }

    override fun onFinishFresh() {
        finishFreshCallback?.invoke()

    }

    fun setFinishFreshCallback(finishFresh: () -> Unit) {
        finishFreshCallback = finishFresh
    }

    override fun showHomeConfigs(homeConfigs: HomeConfigs) {
        //刷新结束
        finishFreshCallback?.invoke()
        //填充数据
        val contentListData = mutableListOf<HomeConfigs.Content.ItemsXX>()
        // Each content group is flattened in order. Example: groups of 3 and 2 items give 5 rows
        // under the header; null content sets an empty list.
        homeConfigs.content?.let {
            for (item in it) {
                contentListData.addAll(item.items)
            }
        }
        // If this runs before initView sets the adapter, the rows are dropped, though the refresh
        // callback above has already fired.
        contentAdapter?.setNewData(contentListData)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View?
            = inflater.inflate(R.layout.fragment_xdbx_home, container, false)

    override fun onResume() {
        super.onResume()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        //注入 @Autowired 字段
        ARouter.getInstance().inject(this)
        // Replaces any presenter that requestHomeConfigs created earlier.
        presenter = XdHomeContentPresenter(this, HomeConfigsTask())
    }

    fun requestHomeConfigs() {
        // Creates the presenter on demand so a load can be requested before onViewCreated runs.
        if (presenter == null) {
            presenter = XdHomeContentPresenter(this, HomeConfigsTask())
        }
        presenter?.loadHomeConfigs()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {

        fun newInstance(): XdHomeContentFragment {
            return XdHomeContentFragment()
        }
    }
}
