/*
 * Retrofit interface for password and WeChat session login, push tags, student and user matching,
 * password reset, captcha fetch, virtual student binding and the shengya token. Every path is a
 * compile-time constant built from usersPath. Most calls return a Flowable, which sends its
 * request when subscribed. The two login endpoints also have Call variants that the caller runs
 * with execute or enqueue. Each variant pair shares its path and request type and differs only in
 * how the caller drives the request.
 */
package com.allalix.yxrequest.users;

import com.allalix.network.BaseUrl;
import com.allalix.networkmodule.request.YxHttpResult;
import com.allalix.yxrequest.users.entity.CaptchaData;
import com.allalix.yxrequest.users.entity.CareerToken;
import com.allalix.yxrequest.users.entity.LoginInfo;
import com.allalix.yxrequest.users.entity.MatchStudentInfo;
import com.allalix.yxrequest.users.entity.MatchUserInfo;
import com.allalix.yxrequest.users.entity.PushTagInfo;
import com.allalix.yxrequest.users.entity.VirtualStudent;
import com.allalix.yxrequest.users.request.LoginReq;
import com.allalix.yxrequest.users.request.ResetPwdReq;
import com.allalix.yxrequest.users.request.WeChatLoginReq;

import io.reactivex.Flowable;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Query;

@BaseUrl(baseUrl = "https://api.backend.example/")
public interface UsersService {
    String usersPath = "/v2/users";
    /**
     * Derived paths are joined to usersPath at compile time, so changing usersPath moves every
     * endpoint built from it.
     */
    String sessionsPath = usersPath + "/sessions";
    String wechatSessionsPath = usersPath + "/wechat-sessions";

    String pushTagPath = usersPath + "/push-tag";
    String matchedStudentsPath = usersPath + "/matched-students";
    String bindStudentPath = usersPath + "/bind-student";
    /**密码相关部分的操作*/
    String passwordPath = usersPath + "/password";
    String retrievingMsgCodeWithCaptchaPath = usersPath + "/retrieving-msg-code-with-captcha";
    String retrievingMsgTokenPath = usersPath + "/retrieving-msg-token";
    String forgotPasswordPath = usersPath + "/forgot-password";
    String captchaPath = usersPath + "/captcha";
    String matchedUsersPath = usersPath + "/matched-users";
    String mockBindStudentPath = usersPath + "/mock-bind-student";
    String shengyaTokenPath = usersPath + "/shengya-token";


    /**
     * 登录
     * @param loginReq 请求体
     * @return Flowable<YxHttpResult<LoginInfo>>
     */
    @POST(sessionsPath)
    Flowable<YxHttpResult<LoginInfo>> login(@Body LoginReq loginReq);


    /**
     * Call-based twin of login, sharing its path and body. The returned Call can be executed on
     * the current thread or enqueued, and each Call instance runs only once unless cloned.
     */
    @POST(sessionsPath)
    Call<YxHttpResult<LoginInfo>> loginCall(@Body LoginReq loginReq);


    /**
     * 微信登录
     *
     * @param wechatLoginReq 请求体
     * @return Flowable<YxHttpResult<LoginInfo>>
     */
    @POST(wechatSessionsPath)
    Flowable<YxHttpResult<LoginInfo>> wechatLogin(@Body WeChatLoginReq wechatLoginReq);

    /**
     * Call-based counterpart of wechatLogin, sharing its path and request body.
     */
    @POST(wechatSessionsPath)
    Call<YxHttpResult<LoginInfo>> wechatLoginCall(@Body WeChatLoginReq wechatLoginReq);

    /**
     * 获取PushTag
     * @return Flowable<YxHttpResult<PushTagInfo>>
     */
    @GET(pushTagPath)
    Flowable<YxHttpResult<PushTagInfo>> getPushTag();

    /**
     * 匹配学生信息
     */
    @GET(matchedStudentsPath)
    Flowable<YxHttpResult<MatchStudentInfo>> findMatchedStudents(@Query("roleType") String roleType, @Query("studentName") String studentName,
                                                             @Query("identityCode") String identityCode);

    /**
     * 重置密码
     */
    @PUT(forgotPasswordPath)
    Flowable<YxHttpResult> resetPassword(@Body ResetPwdReq resetPwdReq);

    /**
     * 获取验证码
     */
    @GET(captchaPath)
    Flowable<YxHttpResult<CaptchaData>> getCaptcha(@Query("phone") String phone);


    /***
     * 匹配用户信息
     */
    @GET(matchedUsersPath)
    Flowable<YxHttpResult<MatchUserInfo>> findMatchedUsers(@Query("roleType") int roleType,
                                                           @Query("account") String account);


    /***
     * 绑定虚拟学生
     */
    @PUT(mockBindStudentPath)
    Flowable<YxHttpResult<VirtualStudent>> mockBindStudent();

    /***
     * 获取生涯token
     */
    @GET(shengyaTokenPath)
    Flowable<YxHttpResult<CareerToken>> getShengyaToken();
}
