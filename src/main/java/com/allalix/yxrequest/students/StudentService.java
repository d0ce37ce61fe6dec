/*
 * Declares Retrofit endpoints under /v2/students: five GET endpoints read data and one POST sends
 * a ClaimExamReq body. Every path constant is built from studentsPath, so changing that one string
 * moves all six endpoints together.
 */
package com.allalix.yxrequest.students;

import com.allalix.network.BaseUrl;
import com.allalix.networkmodule.request.YxHttpResult;
import com.allalix.yxrequest.students.entity.ClassMateBindInfo;
import com.allalix.yxrequest.students.entity.ExamStudent;
import com.allalix.yxrequest.students.entity.GradeLastExam;
import com.allalix.yxrequest.students.entity.InvitationSecretInfo;
import com.allalix.yxrequest.students.entity.RecentlyExamOverview;
import com.allalix.yxrequest.students.entity.req.ClaimExamReq;

import io.reactivex.Flowable;

import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

@BaseUrl(baseUrl = "https://api.example")
public interface StudentService {

    String studentsPath = "/v2/students";

    /**
     * Joining two constants is still a constant expression, so this resolves at compile time to
     * "/v2/students/classmates" and can be used in an annotation.
     */
    String classmatesPath = studentsPath + "/classmates";

    String secretInvitationInfoPath = studentsPath + "/secret-invitation-info";

    String lastExamOverviewPath = studentsPath + "/last-exam-overview";

    String gradeLastExamsPath = studentsPath + "/grade-last-exams";

    String examStudentPath = studentsPath + "/exam-student";

    String migrateExamPath = studentsPath + "/migrate-exam";

    @GET(classmatesPath)
    Flowable<YxHttpResult<List<ClassMateBindInfo>>> listClassmates();

    /**
     * examId is sent as a query parameter; for example, 42 requests
     * /v2/students/exam-student?examId=42.
     */
    @GET(examStudentPath)
    Flowable<YxHttpResult<List<ExamStudent>>> listExamStudents(@Query("examId") long examId);

    @POST(migrateExamPath)
    Flowable<YxHttpResult> migrateExam(@Body ClaimExamReq claimExamReq);

    /**
     * The student id is sent as a String, while examId in listExamStudents is a long;
     * targetUserType is sent as its integer value.
     */
    @GET(secretInvitationInfoPath)
    Flowable<YxHttpResult<InvitationSecretInfo>> getSecretInvitationInfo(@Query("studentId") String id, @Query("targetUserType") int targetUserType);

    @GET(lastExamOverviewPath)
    Flowable<YxHttpResult<RecentlyExamOverview>> getLastExamOverview();

    @GET(gradeLastExamsPath)
    Flowable<YxHttpResult<List<GradeLastExam>>> listGradeLastExams();
}
