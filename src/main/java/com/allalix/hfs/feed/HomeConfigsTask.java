/*
 * Groups the network calls behind the home feed in one object. Each method forwards to a service
 * instance made once by ServiceCreator and returns that service's Flowable as it is. Nothing here
 * subscribes, caches or combines results, so callers decide on scheduling and error handling and
 * on when a request runs. The seven service fields are created when the task is constructed and
 * are shared by every method of that instance.
 */
package com.allalix.hfs.feed;

import com.allalix.networkmodule.request.YxHttpResult;
import com.allalix.yxrequest.ServiceCreator;
import com.allalix.yxrequest.achievement.AchievementService;
import com.allalix.yxrequest.achievement.entity.Achievement;
import com.allalix.yxrequest.achievement.entity.SubjectInfo;
import com.allalix.yxrequest.english.EnglishPlanService;
import com.allalix.yxrequest.english.entity.EnglishPlan;
import com.allalix.yxrequest.home.HomeConfigs;
import com.allalix.yxrequest.home.HomeConfigsService;
import com.allalix.yxrequest.homepage.HomePageService;
import com.allalix.yxrequest.homepage.entity.FamousWord;
import com.allalix.yxrequest.homepage.entity.LearnTime;
import com.allalix.yxrequest.studyRoom.StudyRoomService;
import com.allalix.yxrequest.studyRoom.entity.StudyRoomBean;
import com.allalix.yxrequest.system.SystemConfigService;
import com.allalix.yxrequest.system.entity.ModuleFunctionData;
import com.allalix.yxrequest.workplan.WorkPlanService;
import com.allalix.yxrequest.workplan.entity.ScheduleBean;
import com.allalix.yxrequest.workplan.entity.ScheduleSign;
import com.allalix.yxrequest.workplan.entity.WorkPlanBean;

import io.reactivex.Flowable;

import java.util.List;

public class HomeConfigsTask {
    /**
     * Every service is created eagerly, one per interface, and reused by all later calls on this
     * task.
     */
    private HomeConfigsService homeConfigsService = ServiceCreator.create(HomeConfigsService.class);
    private EnglishPlanService englishPlanService = ServiceCreator.create(EnglishPlanService.class);
    private AchievementService achievementService = ServiceCreator.create(AchievementService.class);
    private WorkPlanService workPlanService = ServiceCreator.create(WorkPlanService.class);
    private StudyRoomService studyRoomService  = ServiceCreator.create(StudyRoomService.class);
    private HomePageService homePageService = ServiceCreator.create(HomePageService.class);
    private SystemConfigService systemConfigService = ServiceCreator.create(SystemConfigService.class);

    public Flowable<YxHttpResult<List<Achievement>>> fetchAchievements() {
        // Passes null as the service's only argument.
        return achievementService.listAchievements(null);
    }

    public Flowable<YxHttpResult<List<SubjectInfo>>> fetchSubjectInfos() {
        return achievementService.listSubjects();
    }

    public Flowable<YxHttpResult<EnglishPlan>> fetchEnglishPlan() {
        return englishPlanService.getPlan();
    }

    public Flowable<YxHttpResult<FamousWord>> fetchFamousWord() {
        return homePageService.fetchFamousWord();
    }

    public Flowable<YxHttpResult<List<ModuleFunctionData>>> fetchModuleFunctions() {
        return systemConfigService.getModuleList();
    }

    public Flowable<YxHttpResult<LearnTime>> fetchLearnTime() {
        return homePageService.fetchLearnTime();
    }

    public Flowable<YxHttpResult<List<WorkPlanBean>>> fetchWorkPlans() {
        return workPlanService.getWorkPlanList();
    }

    public Flowable<YxHttpResult<List<StudyRoomBean>>> fetchStudyRooms() {
        return studyRoomService.fetchFavorRooms();
    }

    public Flowable<YxHttpResult<HomeConfigs>> fetchHomeConfigs() {
        return homeConfigsService.fetchHomeConfigs();
    }

    public Flowable<YxHttpResult<StudyRoomBean>> fetchStudyRoom() {
        // Despite the fetch prefix, this forwards to the study-room service's checkFinish call.
        return studyRoomService.checkFinish();
    }

    public Flowable<YxHttpResult<Object>> fetchHomePageData() {
        // Returns the heartbeat request, whose payload is untyped Object rather than home-page
        // content.
        return homePageService.fetchHeartbeat();
    }

    public Flowable<YxHttpResult<List<ScheduleBean>>> fetchSchedules(Long time) {
        // time is forwarded as a boxed Long, so a null value reaches the service unchanged.
        return workPlanService.getSchedule(time);
    }

    public Flowable<YxHttpResult<Object>> signSchedule(ScheduleSign sign) {
        // Sends the sign payload to the work-plan service; the payload of the reply is untyped.
        return workPlanService.sign(sign);
    }



}
