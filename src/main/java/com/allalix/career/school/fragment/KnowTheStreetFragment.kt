/*
 * Lists articles handed in by setArticles, opens an article's H5 detail page on tap and refreshes
 * that row's browse count. The list is read only once in onViewCreated, so setArticles must be
 * called before the view is created to be shown. An empty list shows the pageEmpty view instead.
 */
package com.allalix.career.school.fragment

import android.content.Intent
import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.allalix.career.R
import com.allalix.career.school.CareerSchoolTask
import com.allalix.career.school.adapter.KnowTheStreetAdapter
import com.allalix.hfs.Constants
import com.allalix.hfs.base.BaseFragment
import com.allalix.hfs.h5.WebViewActivity
import com.allalix.network.YxHttpResult
import com.allalix.networkmodule.rx.YxSubscriber
import com.allalix.yxrequest.career.school.entity.Article
import com.allalix.yxrequest.career.school.entity.CountBrowseEntity
import kotlinx.android.synthetic.main.fragment_know_the_stree.*

class KnowTheStreetFragment : BaseFragment() {

    private lateinit var streetAdapter: KnowTheStreetAdapter
    // Stays empty until setArticles is called, which makes the page show its empty state.
    private var articles = listOf<Article>()

    companion object {

        fun newInstance(powerId: Int): KnowTheStreetFragment =
            KnowTheStreetFragment().apply {
                this.powerId = powerId
            }
    }

    // Kept only in this field (default 1) and appended to every detail URL.
    private var powerId: Int = 1

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return LayoutInflater.from(context).inflate(R.layout.fragment_know_the_stree, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        streetAdapter = KnowTheStreetAdapter().apply {
            setOnItemClickListener { adapter, view, position ->
                val article = adapter.getItem(position) as Article
                val intent = Intent(context, WebViewActivity::class.java)
                // For id 42 and powerId 1, this gives the zhimastreetDetail route with
                // id=42&powerId=1.
                intent.putExtra("url", "${Constants.getH5Url("#/zhimastreetDetail?id=")}${article.id}&powerId=$powerId")
                startActivity(intent)
                // The count request runs after the detail screen has been started; a null id skips
                // it.
                loadBrowseCount(article.id, position)
            }
        }

        if(articles.isEmpty()){
            pageEmpty.visibility = View.VISIBLE

        }else{
            streetAdapter.setNewData(articles)
            pageEmpty.visibility = View.GONE
        }
        recyclerView.layoutManager = LinearLayoutManager(getFragmentContext())
        recyclerView.adapter = streetAdapter
    }

    private fun loadBrowseCount(itemId: String?, position: Int) {
        if (itemId != null) {
            // The subscription goes through addDisposable; only onSuccess with non-null data
            // updates the row.
            addDisposable(CareerSchoolTask().countBrowse(1, itemId)
                .subscribeWith(object :
                    YxSubscriber<YxHttpResult<CountBrowseEntity>>() {
                    override fun onSuccess(t: YxHttpResult<CountBrowseEntity>) {
                        t.data?.let {
                            // Writes into articles by adapter position, which matches only while
                            // the adapter still holds this same list in the same order.
                            articles[position].browseCount = it.browserCount
                            streetAdapter.notifyItemChanged(position)
                        }

                    }
                }))
        }
    }

    // Only replaces the field; an adapter that already exists is not refreshed.
    fun setArticles(datas: List<Article>) {
        articles = datas
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

}
