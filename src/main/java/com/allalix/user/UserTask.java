/*
 * Wraps the account-related HTTP services behind methods that each return a Flowable: login,
 * registration, SMS and captcha codes, passwords, phone, WeChat and student binding, regions,
 * school config, balance and account cancellation. Every request passes through
 * YxSchedulers.applySchedulers before it is returned. Most requests are built from a request
 * object or from a map assembled by body. The role type sent with many requests is fixed at
 * construction from whether the app runs as the student client. The user snapshot and the school
 * config are also written to HfsCommonPref on success before they reach the caller.
 */
package com.allalix.user;

import com.allalix.hfs.HfsApp;
import com.allalix.networkmodule.request.YxHttpResult;
import com.allalix.networkmodule.rx.YxSchedulers;
import com.allalix.yxrequest.ServiceCreator;
import com.allalix.yxrequest.payments.PaymentsService;
import com.allalix.yxrequest.payments.entity.AccountBalance;
import com.allalix.yxrequest.userRegister.nativeUsers.NativeUsersService;
import com.allalix.yxrequest.userRegister.request.CancelAccountReq;
import com.allalix.hfs.HfsCommonPref;
import com.allalix.yxrequest.config.ConfigService;
import com.allalix.yxrequest.config.entity.SchoolConfig;
import com.allalix.yxrequest.regions.RegionsService;
import com.allalix.yxrequest.regions.entity.Province;
import com.allalix.yxrequest.userCenter.UserCenterService;
import com.allalix.yxrequest.userCenter.entity.UserSnapshot;
import com.allalix.yxrequest.userRegister.entity.ActiveInfo;
import com.allalix.yxrequest.userRegister.entity.BindStudent;
import com.allalix.yxrequest.userRegister.entity.BindWeChatUserInfo;
import com.allalix.yxrequest.userRegister.entity.StudentInfo;
import com.allalix.yxrequest.userRegister.request.JgCheckPhoneReq;
import com.allalix.yxrequest.userRegister.request.OneClickReq;
import com.allalix.yxrequest.userRegister.request.SendMsgReq;
import com.allalix.yxrequest.users.UsersService;
import com.allalix.yxrequest.users.entity.CaptchaData;
import com.allalix.yxrequest.users.entity.CheckPhoneResult;
import com.allalix.yxrequest.users.entity.LoginInfo;
import com.allalix.yxrequest.users.entity.MatchStudentInfo;
import com.allalix.yxrequest.users.entity.MsgToken;
import com.allalix.yxrequest.users.entity.VirtualStudent;
import com.allalix.yxrequest.users.request.LoginReq;
import com.allalix.yxrequest.users.request.WeChatLoginReq;

import android.util.Base64;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.Flowable;
import io.reactivex.schedulers.Schedulers;

public class UserTask {
    private NativeUsersService usersService;
    private PaymentsService paymentsService;
    /**
     * 1 for the student client and 2 otherwise; read once in the constructor, so it does not
     * follow later changes in HfsApp.
     */
    private int clientType;

    public UserTask() {
        // Created eagerly, unlike the UsersService that users() creates on first use.
        this.usersService = ServiceCreator.create(NativeUsersService.class);
        this.paymentsService = ServiceCreator.create(PaymentsService.class);
        clientType = HfsApp.getInstance().isStudentClient() ? 1 : 2;
    }

    /**
     * Created lazily by users() and kept for later calls.
     */
    private UsersService loginService;

    private UsersService users() {
        if (loginService == null) {
            loginService = ServiceCreator.create(UsersService.class);
        }
        return loginService;
    }

    public int getClientType() {
        return clientType;
    }

    /** Passwords travel Base64-encoded, as LoginReq sends them. */
    private static String encodePwd(String pwd) {
        // A null password stays null, so body() drops its key; flag 0 is Base64.DEFAULT, and
        // getBytes uses the platform default charset.
        return pwd == null ? null : new String(Base64.encode(pwd.getBytes(), 0));
    }

    /**
     * Reads kv as alternating key and value pairs and drops any pair whose value is null; a
     * trailing key with no value is ignored. For example, body("phone", p, "code", null, "x")
     * gives {phone=p}. Keys must be Strings or the cast throws, and a repeated key keeps the later
     * value.
     */
    private static Map<String, Object> body(Object... kv) {
        Map<String, Object> map = new HashMap<>();
        for (int i = 0; i + 1 < kv.length; i += 2) {
            if (kv[i + 1] != null) {
                map.put((String) kv[i], kv[i + 1]);
            }
        }
        return map;
    }

    private Map<String, Object> msgBody(String phone, String captcha, String type) {
        // A null captcha becomes an empty string so that the code key is always sent; type carries
        // the purpose string, such as "bind-phone" or "active".
        return body("phone", phone, "code", captcha == null ? "" : captcha, "type", type, "roleType", clientType);
    }

    // ---------------- login / registration ----------------

    public Flowable<YxHttpResult<LoginInfo>> login(String account, String password) {
        // Goes through the lazily created UsersService rather than NativeUsersService.
        return users().login(new LoginReq(account, password, clientType)).compose(YxSchedulers.applySchedulers());
    }

    public Flowable<YxHttpResult<LoginInfo>> loginByWechat(String code) {
        return users().wechatLogin(new WeChatLoginReq(code, clientType)).compose(YxSchedulers.applySchedulers());
    }

    public Flowable<YxHttpResult<CheckPhoneResult>> checkPhoneByJgToken(String token) {
        return usersService.jgCheckPhone(new JgCheckPhoneReq(token, clientType)).compose(YxSchedulers.applySchedulers());
    }

    public Flowable<YxHttpResult<CaptchaData>> sendRegisterMsg(String phone, String captcha) {
        // A null captcha is sent as an empty string rather than left out.
        return usersService.sendRegisterMsg(new SendMsgReq(clientType, phone, captcha == null ? "" : captcha))
                .compose(YxSchedulers.applySchedulers());
    }

    public Flowable<YxHttpResult<LoginInfo>> register(String phone, String password, String verifyCode) {
        // A null verifyCode drops the code key from the map; roleType is always present.
        return usersService.register(body("phone", phone, "password", encodePwd(password), "code", verifyCode,
                "roleType", clientType)).compose(YxSchedulers.applySchedulers());
    }

    public Flowable<YxHttpResult<LoginInfo>> registerOneClick(String password, String phone, String ticket) {
        // The arguments are reordered for OneClickReq: phone comes first, then the encoded
        // password.
        return usersService.registerOneClick(new OneClickReq(phone, encodePwd(password), clientType, ticket))
                .compose(YxSchedulers.applySchedulers());
    }

    // ---------------- captcha / SMS codes ----------------

    public Flowable<YxHttpResult<CaptchaData>> getCaptcha(String phone) {
        return users().getCaptcha(phone).compose(YxSchedulers.applySchedulers());
    }

    public Flowable<YxHttpResult<CaptchaData>> sendRetrievePwdCode(String phone, String captcha) {
        return usersService.sendRetrievePwdCode(new SendMsgReq(clientType, phone, captcha == null ? "" : captcha))
                .compose(YxSchedulers.applySchedulers());
    }

    public Flowable<YxHttpResult<MsgToken>> verifyRetrievePwdCode(String phone, String code) {
        return usersService.verifyRetrievePwdCode(body("phone", phone, "code", code, "roleType", clientType))
                .compose(YxSchedulers.applySchedulers());
    }

    public Flowable<YxHttpResult<CaptchaData>> sendBindPhoneMsg(String phone, String captcha) {
        return usersService.sendVerificationMsg(msgBody(phone, captcha, "bind-phone")).compose(YxSchedulers.applySchedulers());
    }

    public Flowable<YxHttpResult<CaptchaData>> sendBindMsg(String phone, String captcha) {
        return usersService.sendVerificationMsg(msgBody(phone, captcha, "bind-wechat")).compose(YxSchedulers.applySchedulers());
    }

    public Flowable<YxHttpResult<CaptchaData>> sendUnBindWeChatMsg(String phone, String captcha) {
        return usersService.sendVerificationMsg(msgBody(phone, captcha, "unbind-wechat")).compose(YxSchedulers.applySchedulers());
    }

    /**
     * Sends the same body as sendBindPhoneMsg, with type "bind-phone".
     */
    public Flowable<YxHttpResult<CaptchaData>> sendBindPhoneCaptcha(String phone, String captcha) {
        return usersService.sendVerificationMsg(msgBody(phone, captcha, "bind-phone")).compose(YxSchedulers.applySchedulers());
    }

    public Flowable<YxHttpResult<CaptchaData>> sendBindPhoneVerifyCode(String phone, String captcha) {
        // The type sent is "change-phone".
        return usersService.sendVerificationMsg(msgBody(phone, captcha, "change-phone")).compose(YxSchedulers.applySchedulers());
    }

    public Flowable<YxHttpResult<CaptchaData>> sendActiveCaptcha(String phone, String captcha) {
        return usersService.sendVerificationMsg(msgBody(phone, captcha, "active")).compose(YxSchedulers.applySchedulers());
    }

    // ---------------- password ----------------

    public Flowable<YxHttpResult<Object>> setPassword(String token, String password) {
        // A null token or password drops that key, because body() skips null values.
        return usersService.setPassword(body("token", token, "password", encodePwd(password))).compose(YxSchedulers.applySchedulers());
    }

    public Flowable<YxHttpResult> resetPassword(String retrievingMsgToken, String password) {
        // Uses the key retrievingMsgToken instead of setPassword's token, with the password
        // encoded the same way.
        return usersService.resetPassword(body("retrievingMsgToken", retrievingMsgToken, "password", encodePwd(password)))
                .compose(YxSchedulers.applySchedulers());
    }

    // ---------------- phone / WeChat binding ----------------

    public Flowable<YxHttpResult> bindPhone(String phone, String code) {
        return usersService.bindPhone(body("phone", phone, "code", code)).compose(YxSchedulers.applySchedulers());
    }

    public Flowable<YxHttpResult<ActiveInfo>> activeBindPhone(String phone, String code) {
        return usersService.activeBindPhone(body("phone", phone, "code", code)).compose(YxSchedulers.applySchedulers());
    }

    public Flowable<YxHttpResult<Object>> changePhone(String phone, String code) {
        return usersService.changePhone(body("phone", phone, "code", code)).compose(YxSchedulers.applySchedulers());
    }

    public Flowable<YxHttpResult<Object>> verifyBindPhoneCode(String phone, String content, String code) {
        return usersService.verifyBindPhoneCode(body("phone", phone, "content", content, "code", code))
                .compose(YxSchedulers.applySchedulers());
    }

    public Flowable<YxHttpResult<LoginInfo>> registerAndBindWeChat(String phone, String content, String code, boolean isSetting) {
        // isSetting is autoboxed, so it is always in the body, even when false.
        return usersService.registerAndBindWeChat(body("phone", phone, "content", content, "code", code,
                "isSetting", isSetting, "roleType", clientType)).compose(YxSchedulers.applySchedulers());
    }

    public Flowable<YxHttpResult<Object>> unBindWeChat(String phone, String code) {
        return usersService.unBindWeChat(body("phone", phone, "code", code)).compose(YxSchedulers.applySchedulers());
    }

    public Flowable<YxHttpResult<BindWeChatUserInfo>> bindWeChat(String code, boolean flag) {
        // flag is autoboxed and always sent, even when false.
        return usersService.bindWeChat(body("code", code, "flag", flag)).compose(YxSchedulers.applySchedulers());
    }

    // ---------------- student binding ----------------

    public Flowable<YxHttpResult<UserSnapshot>> getUserSnapshot() {
        // A new UserCenterService is created on each call rather than cached.
        return ServiceCreator.create(UserCenterService.class).getUserSnapshot()
                .map(result -> {
                    // Only successful results with data are saved to HfsCommonPref; every result,
                    // failed or not, is passed on unchanged.
                    if (result.isSuccess() && result.getData() != null) {
                        HfsCommonPref.setUserSnapshot(result.getData());
                    }
                    return result;
                })
                .compose(YxSchedulers.applySchedulers());
    }

    public Flowable<YxHttpResult<SchoolConfig>> getSchoolConfig() {
        return ServiceCreator.create(ConfigService.class).getSchoolConfig()
                .map(result -> {
                    if (result.isSuccess() && result.getData() != null) {
                        // Same pattern as getUserSnapshot: the config is saved only on success
                        // with data.
                        HfsCommonPref.saveSchoolConfig(result.getData());
                    }
                    return result;
                })
                .compose(YxSchedulers.applySchedulers());
    }

    public Flowable<YxHttpResult<List<Province>>> getProvinces() {
        return ServiceCreator.create(RegionsService.class).getProvinces().compose(YxSchedulers.applySchedulers());
    }

    public Flowable<YxHttpResult> bindAccount(String account, String password, String schoolId) {
        // The password is Base64-encoded; a null schoolId is left out.
        return usersService.bindAccount(body("account", account, "password", encodePwd(password), "schoolId", schoolId))
                .compose(YxSchedulers.applySchedulers());
    }

    /** studentId (or account / school id), identityCode (password / district), schoolAuthCode (bind code) */
    public Flowable<YxHttpResult> bindStudentAccount(String studentId, String identityCode, String schoolAuthCode) {
        // deviceType is always 1 here, whatever clientType is.
        return usersService.bindStudentAccount(body("studentId", studentId, "identityCode", identityCode,
                "schoolAuthCode", schoolAuthCode, "deviceType", 1)).compose(YxSchedulers.applySchedulers());
    }

    public Flowable<YxHttpResult> checkStudent(String schoolId, String districtId, String studentNo) {
        return usersService.checkStudent(schoolId, districtId, studentNo).compose(YxSchedulers.applySchedulers());
    }

    /** The by-school form's search (BindBySchoolPresenter.queryStudents): its school, student name and grade (not sent). */
    public Flowable<YxHttpResult<List<BindStudent>>> searchStudents(String schoolId, String name, String grade) {
        // name fills the first argument and schoolId the third; the middle argument is passed as
        // null.
        return usersService.searchStudents(name, null, schoolId).compose(YxSchedulers.applySchedulers());
    }

    public Flowable<YxHttpResult<StudentInfo>> bindStudent(String studentId) {
        return usersService.bindStudent(body("studentId", studentId)).compose(YxSchedulers.applySchedulers());
    }

    public Flowable<YxHttpResult<MatchStudentInfo>> matchStudent(String studentName, String identityCode) {
        // Sends the role type as text, for example "1" for the student client.
        return users().findMatchedStudents(String.valueOf(clientType), studentName, identityCode)
                .compose(YxSchedulers.applySchedulers());
    }

    public Flowable<YxHttpResult<MatchStudentInfo>> matchStudent(String studentNo, String studentName, String schoolId, String districtId) {
        return usersService.matchStudent(studentNo, studentName, schoolId, districtId).compose(YxSchedulers.applySchedulers());
    }

    public Flowable<YxHttpResult<MatchStudentInfo>> bindMatchedStudent(String studentName, String studentId, String password,
                                                                     String schoolAuthCode) {
        return usersService.bindMatchedStudent(body("studentName", studentName, "studentId", studentId,
                "password", encodePwd(password), "schoolAuthCode", schoolAuthCode)).compose(YxSchedulers.applySchedulers());
    }

    public Flowable<YxHttpResult> bindStudentByCode(String code, String idType, String schoolAuthCode) {
        // Hits the same endpoint as bindStudentAccount, but keyed by identityCode and identityType
        // instead of studentId.
        return usersService.bindStudentAccount(body("identityCode", code, "identityType", idType,
                "schoolAuthCode", schoolAuthCode, "deviceType", 1)).compose(YxSchedulers.applySchedulers());
    }

    public Flowable<YxHttpResult<VirtualStudent>> createVirtualStudent() {
        return users().mockBindStudent().compose(YxSchedulers.applySchedulers());
    }

    // ---------------- payments / account ----------------

    public Flowable<YxHttpResult<AccountBalance>> getAccountBalance() {
        // In RxJava the subscribeOn nearest the source decides the subscription thread, so this io
        // scheduler applies only if applySchedulers sets none.
        return this.paymentsService.getAccountBalance().compose(YxSchedulers.applySchedulers()).subscribeOn(Schedulers.io());
    }

    public Flowable<YxHttpResult> cancelAccount(CancelAccountReq req) {
        return this.usersService.cancelAccount(req).compose(YxSchedulers.applySchedulers());
    }
}
