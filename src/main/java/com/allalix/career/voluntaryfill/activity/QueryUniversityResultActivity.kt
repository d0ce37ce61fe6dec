/*
 * Shows, page by page, colleges found for a rank or a score range. query reads every input from
 * Intent extras, builds a rank or score request and sends it to the presenter. showUniversities
 * adds the rows and offers load-more while pages come back full. clearResults handles an empty or
 * failed page. The page counter is shared by all three and advanced before each further query.
 */
package com.allalix.career.voluntaryfill.activity

import android.os.Bundle
import com.allalix.career.base.SimpleQueryActivity
import com.allalix.career.voluntaryfill.contract.QueryUniversityResultView
import com.allalix.career.voluntaryfill.presenter.QueryUniversityResultPresenter
import com.allalix.yxrequest.career.voluntaryfilling.entity.Option
import com.allalix.yxrequest.career.voluntaryfilling.entity.Subjects
import com.allalix.yxrequest.career.voluntaryfilling.entity.UniversityInfo
import com.allalix.yxrequest.career.voluntaryfilling.request.QueryUniversityByRankReq
import com.allalix.yxrequest.career.voluntaryfilling.request.QueryUniversityByScoreReq

/**
 * Colleges whose admission rank (同位次考生去向) or archive score (投档分) lies in the range around
 * the entered rank or score, for the year and category or subjects chosen on the query page.
 */
class QueryUniversityResultActivity : SimpleQueryActivity(), QueryUniversityResultView {

    private lateinit var presenter: QueryUniversityResultPresenter
    /**
     * All rows loaded so far, across pages.
     */
    private val universities = ArrayList<UniversityInfo>()
    /**
     * The page of the current or last request. It is incremented before a load-more query and
     * rolled back by clearResults.
     */
    private var page = 1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing query type counts as a rank query.
        val byRank = intent.getIntExtra("key_query_type", QueryUniversityByRankOrScoreActivity.QUERY_TYPE_RANK) ==
                QueryUniversityByRankOrScoreActivity.QUERY_TYPE_RANK
        setPageTitle(if (byRank) "同位次考生去向" else "同分考生去向")
        presenter = QueryUniversityResultPresenter(this)
        query()
    }

    private fun query() {
        val byRank = intent.getIntExtra("key_query_type", QueryUniversityByRankOrScoreActivity.QUERY_TYPE_RANK) ==
                QueryUniversityByRankOrScoreActivity.QUERY_TYPE_RANK
        // Missing extras fall back to empty text or 0 rather than failing.
        val year = intent.getStringExtra("key_year") ?: ""
        // The category is sent by its id, and is 0 without a category option.
        val category = (intent.getSerializableExtra("key_category") as? Option)?.id ?: 0
        val subjects = if (intent.getBooleanExtra("key_is_new_gaokao", false))
            (intent.getSerializableExtra("key_subjects") as? Subjects)?.en ?: "" else ""
        val content = intent.getStringExtra("key_query_content") ?: ""
        // A missing or non-numeric range becomes 0, and with range 0 both bounds equal the entered
        // value.
        val range = intent.getStringExtra("key_range")?.toIntOrNull() ?: 0
        showTip("${year}年  ${if (byRank) "位次" else "分数"}：$content  范围：$range")
        if (byRank) {
            // The rank is parsed as a decimal number, and is 0 if it does not parse.
            val rank = content.toDoubleOrNull() ?: 0.0
            // The window is rank ± range, floored at 0. For example, rank 5000 with range 1000
            // asks for 4000 to 6000, and rank 500 with range 1000 asks for 0 to 1500. All other
            // filters are null, and pages hold 10.
            presenter.queryByRank(QueryUniversityByRankReq(year, category, subjects, "",
                    rankMin = maxOf(0.0, rank - range), rankMax = rank + range, scoreMin = null, scoreMax = null,
                    txt = null, collegeId = null, collegeName = null, collegeProvince = null, collegeLevel = null,
                    collegeAttach = null, collegeType = null, collegeIs985 = null, collegeIs211 = null,
                    collegeIsDoubleTop = null, collegeHasGc = null, collegeIsIndependent = null, collegeIsPrivate = null,
                    majorFirstClass = null, majorMajorId = null, majorMajorName = null, pageSize = 10, pageNum = page))
        } else {
            // The score must be a whole number; anything else gives 0.
            val score = content.toIntOrNull() ?: 0
            presenter.queryByScore(QueryUniversityByScoreReq(year, category, subjects, "",
                    rankMin = null, rankMax = null, scoreMin = score + range, scoreMax = score,
                    txt = null, collegeId = null, collegeName = null, collegeProvince = null, collegeLevel = null,
                    collegeAttach = null, collegeType = null, collegeIs985 = null, collegeIs211 = null,
                    collegeIsDoubleTop = null, collegeHasGc = null, collegeIsIndependent = null, collegeIsPrivate = null,
                    majorFirstClass = null, majorMajorId = null, majorMajorName = null, pageSize = 10, pageNum = page))
        }
    }

    override fun showUniversities(universities: List<UniversityInfo>?) {
        // Page 1 starts the list over; later pages append.
        if (page == 1) this.universities.clear()
        this.universities.addAll(universities ?: emptyList())
        showRows(this.universities.map {
            "${it.college.name}（${it.college.province}）${it.batch_name}\n最低分${it.min_score}  最低位次${it.min_rank}  录取${it.num}人"
        }, "暂无符合条件的院校")
        // Load-more is offered only when this page came back full with 10 rows. A shorter page is
        // taken as the last one and removes load-more.
        setLoadMore(if ((universities?.size ?: 0) >= 10) ({
            // The page advances before the query, so the request and showUniversities agree on its
            // number.
            page++
            query()
        }) else null)
    }

    override fun clearResults() {
        // An empty or failed first page shows the empty text. For a later page, the counter steps
        // back so the next load-more asks for that page again, and the rows already shown are
        // kept.
        if (page == 1) showRows(emptyList(), "暂无符合条件的院校") else page--
    }
}
