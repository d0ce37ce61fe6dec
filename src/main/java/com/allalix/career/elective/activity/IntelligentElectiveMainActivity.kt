/*
 * Entry page that loads the remaining elective chances and the finish count in parallel, showing
 * them as a row and a tip. The start button reads chance, which stays 0 until showChance runs. A
 * tap before that load, or after showEmptyState, therefore only shows the used-up toast.
 */
package com.allalix.career.elective.activity

import android.content.Intent
import android.os.Bundle
import com.allalix.career.base.SimpleQueryActivity
import com.allalix.career.elective.contract.IntelligentElectiveMainView
import com.allalix.career.elective.presenter.IntelligentElectiveMainPresenter
import com.allalix.yxrequest.career.elective.entity.Chance
import com.allalix.yxrequest.career.elective.entity.FinishCount

/**
 * 智能选科 entry: the remaining uses and how many people finished, then the elective itself.
 */
class IntelligentElectiveMainActivity : SimpleQueryActivity(), IntelligentElectiveMainView {

    private lateinit var presenter: IntelligentElectiveMainPresenter
    /**
     * The last chance count from the server; the button opens the elective only while it is above
     * 0.
     */
    private var chance = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setPageTitle("智能选科")
        presenter = IntelligentElectiveMainPresenter(this)
        presenter.loadChances()
        presenter.loadFinishCount()
        setQueryButton("开始选科") {
            if (chance > 0) {
                startActivity(Intent(this, IntelligentElectiveContentActivity::class.java))
            } else {
                showToast("智能选科次数已用完")
            }
        }
    }

    override fun showChance(chance: Chance) {
        this.chance = chance.chance
        showRows(listOf("剩余选科次数：${chance.chance}"))
    }

    override fun showFinishCount(finishCount: FinishCount) {
        showTip("已有${finishCount.count}人完成智能选科")
    }

    override fun showEmptyState() {
        showRows(emptyList(), "暂无选科次数")
    }
}
