/*
 * Retrofit interface for registration, one-click phone login, SMS verification codes, password
 * recovery, phone and WeChat binding, student binding and account cancellation. Each method
 * returns an RxJava Flowable of YxHttpResult, so a request is only sent once the caller
 * subscribes. Most bodies are untyped maps whose expected keys are listed in each method's
 * comment, so a misspelled or missing key is not caught at compile time. Password recovery runs in
 * order: send the code, exchange the code for a retrievingMsgToken, then reset the password with
 * that token.
 */
package com.allalix.yxrequest.userRegister.nativeUsers;

import com.allalix.network.BaseUrl;
import com.allalix.networkmodule.request.YxHttpResult;
import com.allalix.yxrequest.userRegister.request.CancelAccountReq;
import com.allalix.yxrequest.userRegister.entity.ActiveInfo;
import com.allalix.yxrequest.userRegister.entity.BindStudent;
import com.allalix.yxrequest.userRegister.entity.BindWeChatUserInfo;
import com.allalix.yxrequest.userRegister.entity.StudentInfo;
import com.allalix.yxrequest.userRegister.request.JgCheckPhoneReq;
import com.allalix.yxrequest.userRegister.request.OneClickReq;
import com.allalix.yxrequest.userRegister.request.SendMsgReq;
import com.allalix.yxrequest.users.entity.CaptchaData;
import com.allalix.yxrequest.users.entity.CheckPhoneResult;
import com.allalix.yxrequest.users.entity.LoginInfo;
import com.allalix.yxrequest.users.entity.MatchStudentInfo;
import com.allalix.yxrequest.users.entity.MsgToken;

import java.util.List;
import java.util.Map;

import io.reactivex.Flowable;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Query;

/**
 * Function: 本地用户相关服务
 */
@BaseUrl(baseUrl = "https://api.backend.example/")
public interface NativeUsersService {

    /**
     * Interface fields are implicitly public static final, so this path and nativeUsersPath below
     * are compile-time constants that annotations can use; each endpoint under nativeUsersPath is
     * that prefix joined to a suffix. Every path begins with a slash, so Retrofit resolves it
     * against the host root of the base URL and ignores any path part the base URL carries.
     * Cancellation sends a CancelAccountReq, whose defaults are a reason of -1 and an empty
     * suggestion, and the result type is left raw.
     */
    String abolishPath = "/xdbx/user/abolish";

    /**
     * 注销账号
     */
    @POST(abolishPath)
    Flowable<YxHttpResult> cancelAccount(@Body CancelAccountReq req);
    // ---- registration, phone binding, password and student binding (used by com.allalix.user.UserTask) ----
    String nativeUsersPath = "/v2/native-users";

    /** 注册验证码; body: SendMsgReq */
    @POST(nativeUsersPath + "/registration-msg")
    Flowable<YxHttpResult<CaptchaData>> sendRegisterMsg(@Body SendMsgReq req);

    /** 手机号 + 验证码 + 密码注册; body: phone, password, code, roleType */
    @POST(nativeUsersPath)
    Flowable<YxHttpResult<LoginInfo>> register(@Body Map<String, Object> body);

    /** 极光一键登录 token 换手机号与 ticket（已注册时直接登录） */
    @POST(nativeUsersPath + "/jg-phone-check")
    Flowable<YxHttpResult<CheckPhoneResult>> jgCheckPhone(@Body JgCheckPhoneReq req);

    /** 运营商认证后的一键注册 */
    @POST(nativeUsersPath + "/one-click")
    Flowable<YxHttpResult<LoginInfo>> registerOneClick(@Body OneClickReq req);

    /** 各类短信验证码; body: phone, code(图形验证码), type (bind-phone, active, unbind-wechat, change-phone, bind-wechat) */
    @POST(nativeUsersPath + "/verification-msg")
    Flowable<YxHttpResult<CaptchaData>> sendVerificationMsg(@Body Map<String, Object> body);

    /** 找回密码验证码 */
    @POST("/v2/users/retrieving-msg-code-with-captcha")
    Flowable<YxHttpResult<CaptchaData>> sendRetrievePwdCode(@Body SendMsgReq req);

    /** 校验找回密码验证码，换取 retrievingMsgToken; body: phone, code */
    @POST("/v2/users/retrieving-msg-token")
    Flowable<YxHttpResult<MsgToken>> verifyRetrievePwdCode(@Body Map<String, Object> body);

    /** 设置密码; body: token, password (Base64) */
    @PUT("/v2/users/password")
    Flowable<YxHttpResult<Object>> setPassword(@Body Map<String, Object> body);

    /** 用 retrievingMsgToken 重置密码; body: retrievingMsgToken, password (Base64) */
    @PUT("/v2/users/forgot-password")
    Flowable<YxHttpResult> resetPassword(@Body Map<String, Object> body);

    /** 绑定手机号; body: phone, code */
    @PUT(nativeUsersPath + "/phone")
    Flowable<YxHttpResult> bindPhone(@Body Map<String, Object> body);

    /** 激活并绑定手机号; body: phone, code */
    @POST(nativeUsersPath + "/activation")
    Flowable<YxHttpResult<ActiveInfo>> activeBindPhone(@Body Map<String, Object> body);

    /** 更换绑定手机号; body: phone, code */
    @POST(nativeUsersPath + "/phone-change")
    Flowable<YxHttpResult<Object>> changePhone(@Body Map<String, Object> body);

    /** 微信登录后校验手机验证码并绑定微信; body: phone, content(微信code), code */
    @POST(nativeUsersPath + "/wechat-phone")
    Flowable<YxHttpResult<Object>> verifyBindPhoneCode(@Body Map<String, Object> body);

    /** 注册并绑定微信; body: phone, content(微信code), code, isSetting */
    @POST(nativeUsersPath + "/wechat-registration")
    Flowable<YxHttpResult<LoginInfo>> registerAndBindWeChat(@Body Map<String, Object> body);

    /** 解绑微信; body: phone, code */
    @POST(nativeUsersPath + "/wechat-unbinding")
    Flowable<YxHttpResult<Object>> unBindWeChat(@Body Map<String, Object> body);

    /** 绑定/解绑微信（账号与安全）; body: code, flag */
    @POST(nativeUsersPath + "/wechat-binding")
    Flowable<YxHttpResult<BindWeChatUserInfo>> bindWeChat(@Body Map<String, Object> body);

    /** 用学生账号密码绑定; body: account, password, schoolId */
    @POST(nativeUsersPath + "/student-account")
    Flowable<YxHttpResult> bindAccount(@Body Map<String, Object> body);

    /** 绑定学生（学号/考号/绑定码）; body: studentId, identityCode, schoolAuthCode */
    @POST("/v2/users/bind-student")
    Flowable<YxHttpResult> bindStudentAccount(@Body Map<String, Object> body);

    /** 按学校+姓名查找学生 */
    @GET(nativeUsersPath + "/students")
    Flowable<YxHttpResult<List<BindStudent>>> searchStudents(@Query("studentName") String name, @Query("identityCode") String identityCode,
                                                            @Query("schoolId") String schoolId);

    /** 检查学校（学号）是否可绑定 */
    @GET(nativeUsersPath + "/student-check")
    Flowable<YxHttpResult> checkStudent(@Query("schoolId") String schoolId, @Query("districtId") String districtId,
                                        @Query("studentNo") String studentNo);

    /** 绑定查到的学生; body: studentId */
    @POST(nativeUsersPath + "/student")
    Flowable<YxHttpResult<StudentInfo>> bindStudent(@Body Map<String, Object> body);

    /** 按学号+姓名匹配学生 */
    @GET("/v2/users/matched-students")
    Flowable<YxHttpResult<MatchStudentInfo>> matchStudent(@Query("studentNo") String studentNo, @Query("studentName") String studentName,
                                                          @Query("schoolId") String schoolId, @Query("districtId") String districtId);

    /** 绑定匹配到的学生; body: studentName, studentId, password, schoolAuthCode */
    @POST(nativeUsersPath + "/matched-student")
    Flowable<YxHttpResult<MatchStudentInfo>> bindMatchedStudent(@Body Map<String, Object> body);
}
