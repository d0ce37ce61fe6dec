/*
 * Lets the user pick the career account's province from a list, confirm it in a dialog and save
 * it. The list comes from the launching intent. When that list is null or empty,
 * BatchPresenter.loadOptions fetches it and showOptions turns it into ProvinceEntity rows.
 * provinces always holds the list last shown, so a row position maps straight to an entry. Saving
 * chains the update request into a reload of the career user info, stores that info in
 * HfsCommonPref, and hands the chosen province back to the caller as the "province" result extra.
 */
package com.allalix.career.batchline

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.allalix.career.CareerDialog
import com.allalix.career.base.SimpleQueryActivity
import com.allalix.career.school.UserCareerInfoTask
import com.allalix.hfs.HfsCommonPref
import com.allalix.networkmodule.request.YxHttpResult
import com.allalix.networkmodule.rx.YxSchedulers
import com.allalix.networkmodule.rx.YxSubscriber
import com.allalix.yxrequest.ServiceCreator
import com.allalix.yxrequest.career.elective.ElectiveService
import com.allalix.yxrequest.users.entity.CareerWxUserInfo
import com.allalix.yxrequest.users.request.ProvinceReq
import com.allalix.yxrequest.career.batch.BatchInfo
import com.allalix.yxrequest.career.batch.BatchOptions

/**
 * Sets the gaokao province (高考所在地) used by the career tools. It can be set only once, so a
 * confirmation comes first.
 */
class BatchAddressActivity : SimpleQueryActivity(), BatchView {

    companion object {
        private const val KEY_PROVINCES = "key_provinces"
        private const val KEY_FINISH_ON_SET = "key_finish_on_set"

        /**
         * A null provinces list is sent as an empty one, which makes onCreate fetch the options
         * itself; finishOnSet false keeps the page open after saving.
         */
        fun start(context: Context, provinces: ArrayList<ProvinceEntity>?, finishOnSet: Boolean) {
            context.startActivity(Intent(context, BatchAddressActivity::class.java)
                    .putParcelableArrayListExtra(KEY_PROVINCES, provinces ?: arrayListOf())
                    .putExtra(KEY_FINISH_ON_SET, finishOnSet))
        }
    }

    private var provinces: List<ProvinceEntity> = emptyList()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setPageTitle("选择高考所在地")
        showTip("高考所在地设置之后不可修改，请谨慎设置")
        val given = intent.getParcelableArrayListExtra<ProvinceEntity>(KEY_PROVINCES)
        // A missing extra and an empty one are handled alike, so the page never shows an empty
        // list without first trying the network.
        if (given.isNullOrEmpty()) {
            BatchPresenter(this).loadOptions(BatchLineActivity.MARK)
        } else {
            showProvinces(given)
        }
    }

    private fun showProvinces(list: List<ProvinceEntity>) {
        // provinces and the rows are replaced together so that onRowClick's position indexes the
        // same entry; a null name shows as an empty row.
        provinces = list
        showRows(list.map { it.name ?: "" })
    }

    override fun showOptions(options: BatchOptions) {
        // The options hold one Batch per province and category, so distinctBy keeps the first
        // Batch of each provinceId; two categories of one province give a single row, and the id
        // is stored as a String.
        showProvinces(options.batch.distinctBy { it.provinceId }.map { ProvinceEntity(it.province, it.provinceId.toString()) })
    }

    override fun showOptionsError(msg: String) {
        showRows(emptyList(), msg.ifEmpty { "获取省份失败" })
    }

    /**
     * This page only needs the options; the batch-info callbacks of BatchView do nothing here.
     */
    override fun showBatchInfo(info: BatchInfo) {}

    override fun showBatchInfoError(msg: String) {}

    override fun onRowClick(position: Int) {
        // A position with no entry in provinces is ignored, so no dialog opens.
        val province = provinces.getOrNull(position) ?: return
        CareerDialog.showSetProvinceDialog(this, { saveProvince(province) }, province.name ?: "")
    }

    /**
     * Sets the province of the career account, then reloads the account so the stored career
     * info (which the batch address is read from) carries it.
     */
    private fun saveProvince(province: ProvinceEntity) {
        showProgress()
        // The update runs first, and flatMap goes on to fetch the career info only when its code
        // is 0; any other code throws, skips the reload and reaches onError with result.msg or
        // 设置失败.
        addDisposable(ServiceCreator.create(ElectiveService::class.java)
                .updateUserProvince(ProvinceReq(province.proviceId))
                .compose(YxSchedulers.defaultSchedulers())
                .flatMap { result ->
                    if (result.code != 0) throw IllegalStateException(result.msg ?: "设置失败")
                    UserCareerInfoTask().fetchCareerWxUserInfo()
                }
                .subscribeWith(object : YxSubscriber<YxHttpResult<CareerWxUserInfo>>() {
                    override fun onResult(result: YxHttpResult<CareerWxUserInfo>) {
                        dismissProgress()
                        // When the reload brings no data, the stored info is left as it was, but
                        // the result is still set and the page may still finish.
                        if (result.haveData()) {
                            HfsCommonPref.setCareerWxUserInfo(result.data)
                        }
                        setResult(RESULT_OK, Intent().putExtra("province", province))
                        // The default is true, so an intent without this extra finishes the page
                        // after saving.
                        if (intent.getBooleanExtra(KEY_FINISH_ON_SET, true)) finish()
                    }

                    override fun onError(t: Throwable) {
                        super.onError(t)
                        dismissProgress()
                        showToast(t.message ?: "设置失败")
                    }
                }))
    }
}
