/*
 * Declares the Retrofit endpoints for credit tasks, sign-in rewards and rankings. Each method
 * builds its request from its annotations and returns an RxJava Flowable; with Retrofit's RxJava
 * adapter the request is sent when the Flowable is subscribed, and it emits one YxHttpResult
 * wrapping the entity decoded from the body. The path constants are all built from one shared
 * prefix, so changing tasksPath moves every endpoint at once.
 */
package com.allalix.yxrequest.tasks;

import com.allalix.network.BaseUrl;
import com.allalix.networkmodule.request.YxHttpResult;
import com.allalix.yxrequest.tasks.entity.CreditRankingListUpdateTime;
import com.allalix.yxrequest.tasks.entity.CreditSignInReward;
import com.allalix.yxrequest.tasks.entity.CreditSignInState;
import com.allalix.yxrequest.tasks.entity.CreditTaskItem;
import com.allalix.yxrequest.tasks.entity.CreditTaskNewStateFlag;
import com.allalix.yxrequest.tasks.entity.Rankings;
import com.allalix.yxrequest.tasks.entity.TaskCanReceivedCount;
import com.allalix.yxrequest.tasks.entity.TaskReward;
import com.allalix.yxrequest.tasks.entity.WeekPoints;
import com.allalix.yxrequest.tasks.request.SubmitTaskReq;

import io.reactivex.Flowable;

import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

@BaseUrl(baseUrl = "https://api.tasks-service.example/")
public interface TasksService {

    /**
     * Interface fields are implicitly static final, so these concatenations are compile-time
     * constants, and that is what lets them appear inside the GET and POST annotations. The
     * leading slash makes Retrofit resolve each path from the root of the base URL, so any path
     * segment on that URL is dropped.
     */
    String tasksPath = "/v2/tasks";
    String pointsStatsPath = tasksPath + "/points/stats";
    String taskListPath = tasksPath + "/list";
    String taskRewardPath = tasksPath + "/{taskId}/reward";
    String signInStatePath = tasksPath + "/sign-in-reward";
    String taskOperationPath = tasksPath + "/task-operation";
    String rankingListPath = tasksPath + "/ranking-list";
    /**
     * Same string as signInStatePath, so the GET and POST methods below share one route and differ
     * only by HTTP method.
     */
    String signInRewardPath = tasksPath + "/sign-in-reward";
    String receivableTasksPath = tasksPath + "/could-received-tasks"; // 可领取的学豆任务
    String rankingListUpdateTimePath = tasksPath + "/ranking-list-update-time";
    String newTasksFlagPath = tasksPath + "/new-tasks-flag";

    /**
     * 积分获取等情况统计
     */
    @GET(pointsStatsPath)
    Flowable<YxHttpResult<WeekPoints>> getPointsStats(@Query("dimension") String dimension);

    /**
     * 学豆任务列表
     */
    @GET(taskListPath)
    Flowable<YxHttpResult<List<CreditTaskItem>>> getTaskList(@Query("taskType") int taskType);

    /**
     * 上报任务操作
     */
    @POST(taskOperationPath)
    Flowable<YxHttpResult> submitTask(@Body SubmitTaskReq req);

    /**
     * 学豆排行榜
     */
    @GET(rankingListPath)
    Flowable<YxHttpResult<Rankings>> getRankings(@Query("timeDimension") int timeDimension, @Query("rankingType") int rankingType, @Query("rangeDimension") int rangeDimension);


    /**
     * 学豆排行榜更新时间
     */
    @GET(rankingListUpdateTimePath)
    Flowable<YxHttpResult<CreditRankingListUpdateTime>> getRankingListUpdateTime();

    /**
     * 领取任务奖励
     */
    @POST(taskRewardPath)
    Flowable<YxHttpResult<TaskReward>> receiveTaskReward(@Path("taskId") String taskId);

    /**
     * POST on the shared sign-in route, with its body decoded as CreditSignInReward, whereas the
     * GET below decodes CreditSignInState.
     */
    @POST(signInRewardPath)
    Flowable<YxHttpResult<CreditSignInReward>> receiveSignInReward();

    @GET(signInRewardPath)
    Flowable<YxHttpResult<CreditSignInState>> getSignInState();

    /**
     * 获取新任务、周任务的更新标记
     */
    @GET(newTasksFlagPath)
    Flowable<YxHttpResult<CreditTaskNewStateFlag>> getNewTasksFlag();

    /**
     * 获取可领取的任务数
     */
    @GET(receivableTasksPath)
    Flowable<YxHttpResult<TaskCanReceivedCount>> getReceivableTaskCount();

}
