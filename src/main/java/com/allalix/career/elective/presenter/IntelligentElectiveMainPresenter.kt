/*
 * Loads the user's remaining chances and finished count for the main elective screen through one
 * shared ElectiveTask. Each request runs on its own subscription registered with the view.
 */
package com.allalix.career.elective.presenter

import com.allalix.career.elective.contract.IntelligentElectiveMainPresent
import com.allalix.career.elective.contract.IntelligentElectiveMainView
import com.allalix.career.elective.task.ElectiveTask
import com.allalix.networkmodule.request.YxHttpResult
import com.allalix.networkmodule.rx.YxSchedulers
import com.allalix.networkmodule.rx.YxSubscriber
import com.allalix.yxrequest.career.elective.entity.Chance
import com.allalix.yxrequest.career.elective.entity.FinishCount

class IntelligentElectiveMainPresenter(val view:IntelligentElectiveMainView):IntelligentElectiveMainPresent {

    /**
     * Shared by both loads; each call builds a new request stream from it.
     */
    val task = ElectiveTask()

    override fun loadChances() {
        view.showProgress()
        view.addDisposable(task.getChance().compose(YxSchedulers.applySchedulers()).subscribeWith(object : YxSubscriber<YxHttpResult<Chance>>(){

            override fun onResult(result:YxHttpResult<Chance>) {
               view.dismissProgress()
                // With data, the chance is shown, and the !! relies on haveData(). Otherwise the
                // view shows its empty state.
                if(result.haveData()){
                    view.showChance(result.data!!)
                }else{
                    view.showEmptyState()
                }
            }
        }))
    }

    override fun loadFinishCount() {
        // Runs quietly in the background: there is no progress indicator, and a response without
        // data changes nothing on screen.
        view.addDisposable(task.getFinishCount().compose(YxSchedulers.applySchedulers()).subscribeWith(object : YxSubscriber<YxHttpResult<FinishCount>>(){

            override fun onResult(result: YxHttpResult<FinishCount>) {
               if(result.haveData()){
                   view.showFinishCount(result.data!!)
               }
            }
        }))
    }

}
