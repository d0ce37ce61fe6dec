/*
 * Declares one Retrofit GET endpoint that fetches a teacher's TeacherInfo by id.
 */
package com.allalix.yxrequest.teachers;

import com.allalix.network.BaseUrl;
import com.allalix.networkmodule.request.YxHttpResult;
import com.allalix.yxrequest.teachers.entity.TeacherInfo;

import io.reactivex.Flowable;

import retrofit2.http.GET;
import retrofit2.http.Path;

@BaseUrl(baseUrl = "https://api.example")
public interface TeachersService {
    String teacherPath = "/v2/teachers/{teacherId}";

    @GET(teacherPath)
    Flowable<YxHttpResult<TeacherInfo>> getTeacher(@Path("teacherId") String id);

}
