/*
 * Declares the Retrofit endpoints for in-app mail: paged in-box and out-box listing, sending,
 * deleting an in-box mail, claiming a mail's gifts, and reading template info, class contacts and
 * free member gifts. Each call returns an RxJava Flowable wrapping YxHttpResult, so a request runs
 * only once something subscribes. Paths are relative constants built on mailsRootUrl, and each
 * {mailId} segment is filled from the argument annotated @Path("mailId").
 */
package com.allalix.yxrequest.mails;

import com.allalix.network.BaseUrl;
import com.allalix.networkmodule.request.YxHttpResult;
import com.allalix.yxrequest.enums.VirtualGoodCode;
import com.allalix.yxrequest.mails.entity.ContactInfo;
import com.allalix.yxrequest.mails.entity.InBoxList;
import com.allalix.yxrequest.mails.entity.MailTemplateInfo;
import com.allalix.yxrequest.mails.entity.MemberFreeGifts;
import com.allalix.yxrequest.mails.entity.OutBoxList;
import com.allalix.yxrequest.mails.entity.SendMailRep;
import com.allalix.yxrequest.mails.request.SendMailReq;

import io.reactivex.Flowable;

import java.util.List;
import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

@BaseUrl(baseUrl = "https://api.example")
public interface MailService {
    /**
     * Sending posts to this root path itself, and the other paths append to it, so it must keep
     * its trailing slash.
     */
    String mailsRootUrl = "/v2/mails/";
    //收件箱
    String inBoxUrl = mailsRootUrl + "in-box";
    //发件箱
    String outBoxUrl = mailsRootUrl + "out-box";
    //删除收件箱邮件
    String inBoxMailUrl = mailsRootUrl + "in-box/{mailId}";
    //领取邮件的礼品
    String mailGiftsUrl = mailsRootUrl + "{mailId}/gifts";
    //获取邮件模板相关的信息
    String templateInfoUrl = mailsRootUrl + "template-info";
    //获取班级通讯录
    String classContactUrl = mailsRootUrl + "contact/class-contact";
    //免费领取免费礼物
    String memberFreeGiftsUrl = mailsRootUrl + "gifts/member-free-gifts";


    /**
     * 获取发件箱邮件
     */
    @GET(outBoxUrl)
    Flowable<YxHttpResult<OutBoxList>> getOutBox(@Query("type") int type, @Query("templateType") int templateType
            , @Query("start") int start, @Query("limit") int limit);

    /**
     * 发送邮件
     */
    @POST(mailsRootUrl)
    Flowable<YxHttpResult<SendMailRep>> sendMail(@Body SendMailReq mailBean);

    /**
     * 获取收件箱邮件
     */
    @GET(inBoxUrl)
    Flowable<YxHttpResult<InBoxList>> getInBox(@Query("type") int type, @Query("templateType") int templateType
            , @Query("start") int start, @Query("limit") int limit);

    /**
     * Deletes one in-box mail by id; the raw YxHttpResult type means no payload class is declared
     * for the reply.
     */
    @DELETE(inBoxMailUrl)
    Flowable<YxHttpResult> deleteInBoxMail(@Path("mailId") String mailId);

    /**
     * 领取邮件的礼品
     */
    @POST(mailGiftsUrl)
    Flowable<YxHttpResult> receiveMailGifts(@Path("mailId") String mail);


    /**
     * 获取邮件模板相关的信息
     *
     * @param templateType 邮件模板类型
     */
    @GET(templateInfoUrl)
    Flowable<YxHttpResult<MailTemplateInfo>> getTemplateInfo(@Query("templateType") int templateType);


    /**
     * 获取班级通讯录
     */
    @GET(classContactUrl)
    Flowable<YxHttpResult<List<ContactInfo>>> getClassContacts();


    /**
     * 获取会员免费礼物
     */
    @GET(memberFreeGiftsUrl)
    Flowable<YxHttpResult<Map<VirtualGoodCode, MemberFreeGifts>>> getMemberFreeGifts();


}
