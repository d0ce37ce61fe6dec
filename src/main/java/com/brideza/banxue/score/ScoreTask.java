/*
 * Gathers score-related network calls in one place. The constructor builds four service objects
 * through ServiceCreator. Each method forwards to one of them and returns its Flowable unchanged,
 * with no subscribing, threading or error handling here, so the caller owns all of that.
 */
package com.brideza.banxue.score;

import com.allalix.networkmodule.request.YxHttpResult;
import com.allalix.yxrequest.ServiceCreator;
import com.allalix.yxrequest.exam.ExamServiceV2;
import com.allalix.yxrequest.exam.entity.LastExamBeat;
import com.allalix.yxrequest.exam.entity.TeacherComment;
import com.allalix.yxrequest.exam.entity.Trend;
import com.allalix.yxrequest.exam.request.CoinFloatReq;
import com.allalix.yxrequest.marquee.MarqueeService;
import com.allalix.yxrequest.marquee.entity.MarqueeInfo;
import com.allalix.yxrequest.raise.PracticesService;
import com.allalix.yxrequest.raise.entity.WeakestKnowledge;
import com.allalix.yxrequest.v3.exam.ExamService;

import io.reactivex.Flowable;

import java.util.List;

/**
 * 网络数据访问层
 */
public class ScoreTask {

    private ExamService examService;
    private PracticesService practicesService;
    private MarqueeService marqueeService;
    private ExamServiceV2 examServiceV2;

    public ScoreTask() {
        // Services are created once per ScoreTask and reused by every later call.
        examService = ServiceCreator.create(ExamService.class);
        practicesService = ServiceCreator.create(PracticesService.class);
        marqueeService = ServiceCreator.create(MarqueeService.class);
        examServiceV2 = ServiceCreator.create(ExamServiceV2.class);
    }

    //获取重要考试趋势
    public Flowable<YxHttpResult<List<Trend>>> getTrends(){
        return examService.fetchImportantExamTrends();
    }

    //获取最近考试
    public Flowable<YxHttpResult<LastExamBeat>> getLastExamBeat(){
        return examServiceV2.getLastExamBeat();
    }

    //获取跑马灯
    public Flowable<YxHttpResult<List<MarqueeInfo>>> getMarquees(){
        return marqueeService.getMemberPurchaseMarquee();
    }

    //获取学生最薄弱知识点
    public Flowable<YxHttpResult<List<WeakestKnowledge>>> getWeakestKnowledge(){
        return practicesService.listWeakestKnowledges();
    }

    //获取学生老师评语
    public Flowable<YxHttpResult<List<TeacherComment>>> getTeacherComments(int pageIndex, int pageSize){
        // Paging values pass straight through, with no range check here.
        return examService.fetchTeacherComments(pageIndex, pageSize);
    }

    //老师评语点赞
    public Flowable<YxHttpResult> getExamResult(String studentId, String examId ){
        // Despite the method name, this forwards the student and exam ids to thankComment and
        // returns its untyped result.
        return examServiceV2.thankComment(studentId, examId);
    }

    //老师评语送花
    public Flowable<YxHttpResult<Float>> getCoinFloat(String studentId, String examId){
        // Every call sends a CoinFloatReq built with 1; the Float result comes straight from
        // flowerComment.
        return examServiceV2.flowerComment(studentId, examId, new CoinFloatReq(1));
    }


}
