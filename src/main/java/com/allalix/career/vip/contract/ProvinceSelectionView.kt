/*
 * View counterpart to ProvinceSelectionPresent; receives the Provinces response still wrapped in
 * YxHttpResult.
 */
package com.allalix.career.vip.contract

import com.allalix.hfs.base.BaseView
import com.allalix.networkmodule.request.YxHttpResult
import com.allalix.yxrequest.career.vip.entity.Provinces

interface ProvinceSelectionView: BaseView {
    fun showProvinces(result: YxHttpResult<Provinces>)

}
