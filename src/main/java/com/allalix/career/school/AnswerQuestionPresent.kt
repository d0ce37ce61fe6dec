/*
 * Declares presenter operations for answering a question paper: load it, submit answers with an
 * elapsed time, and fetch a career report.
 */
package com.allalix.career.school

import java.util.HashMap

interface AnswerQuestionPresent {
    fun loadQuestion(paperId: String)

    fun submitAnswers(paperId: String, answer: HashMap<String, String>, time: Long)

    fun loadCareerReport(map: HashMap<String, String>, paperId: String, time: Long)

    /**
     * Takes the same answer map, paper id and time as the other submit, plus a toolsId.
     */
    fun submitAnswersWithTools(map: HashMap<String, String>, paperId: String, time: Long, toolsId: String)
}
