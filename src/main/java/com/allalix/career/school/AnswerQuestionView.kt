/*
 * View side of the answer screen: it receives the loaded question paper, the career report, and
 * notice that a submission succeeded.
 */
package com.allalix.career.school

import com.allalix.hfs.base.BaseView
import com.allalix.yxrequest.career.school.entity.CareerReport
import com.allalix.yxrequest.career.school.entity.QuestionEntity

interface AnswerQuestionView : BaseView {

    fun showQuestion(data: QuestionEntity)

    fun showCareerReport(data: CareerReport)

    fun onSubmitSuccess()
}
