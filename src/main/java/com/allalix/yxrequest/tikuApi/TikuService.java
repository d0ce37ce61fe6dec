/*
 * Declares the Retrofit endpoints for question-bank, exam-paper, knowledge-point, textbook-profile
 * and English follow-reading requests. Each relative path is kept as a constant that the method
 * annotations refer to. Every method returns a Flowable of YxHttpResult, so through an RxJava 2
 * call adapter a request goes out only when a subscriber attaches, and each new subscription sends
 * it again. Several paths serve more than one method, split by HTTP verb or by response type, so
 * the same profile resource is read with GET and written with PUT or POST. Placeholders in braces
 * are filled from @Path arguments, and the other inputs travel as @Query values or as @Body
 * objects serialized by the converter.
 */
package com.allalix.yxrequest.tikuApi;

import com.allalix.network.BaseUrl;
import com.allalix.networkmodule.request.YxHttpResult;
import com.allalix.yxrequest.career.famous.entity.Versions;
import com.allalix.yxrequest.tikuApi.entity.BookEntity;
import com.allalix.yxrequest.tikuApi.entity.BookKnowledge;
import com.allalix.yxrequest.tikuApi.entity.EnglishFollowRankList;
import com.allalix.yxrequest.tikuApi.entity.EnglishFollowReadAudioResult;
import com.allalix.yxrequest.tikuApi.entity.EnglishFollowReadBookResource;
import com.allalix.yxrequest.tikuApi.entity.EnglishFollowReadDialogDetail;
import com.allalix.yxrequest.tikuApi.entity.EnglishFollowReadSentenceDetail;
import com.allalix.yxrequest.tikuApi.entity.EnglishFollowReadWordDetail;
import com.allalix.yxrequest.tikuApi.entity.ErrorMessage;
import com.allalix.yxrequest.tikuApi.entity.ExamPaperCityFilter;
import com.allalix.yxrequest.tikuApi.entity.ExamPaperConfig;
import com.allalix.yxrequest.tikuApi.entity.ExamPaperLastUpdateInfo;
import com.allalix.yxrequest.tikuApi.entity.ExamPaperList;
import com.allalix.yxrequest.tikuApi.entity.ExamPaperListFilter;
import com.allalix.yxrequest.tikuApi.entity.ExamPaperSubjectOverView;
import com.allalix.yxrequest.tikuApi.entity.ExamPaperUserConfig;
import com.allalix.yxrequest.tikuApi.entity.ExamQuestion;
import com.allalix.yxrequest.tikuApi.entity.ExamQuestionBookConfig;
import com.allalix.yxrequest.tikuApi.entity.ExamQuestionFilter;
import com.allalix.yxrequest.tikuApi.entity.ExamQuestionUserConfig;
import com.allalix.yxrequest.tikuApi.entity.KnowledgeInfo;
import com.allalix.yxrequest.tikuApi.entity.PagerUrl;
import com.allalix.yxrequest.tikuApi.entity.RaiseBookOverView;
import com.allalix.yxrequest.tikuApi.entity.ScoreEnglishReadPK;
import com.allalix.yxrequest.tikuApi.entity.VersionKnowledge;
import com.allalix.yxrequest.tikuApi.request.BaseBookProfileReq;
import com.allalix.yxrequest.tikuApi.request.BookChapterReq;
import com.allalix.yxrequest.tikuApi.request.BookProfileReq;
import com.allalix.yxrequest.tikuApi.request.EnglishBookReq;
import com.allalix.yxrequest.tikuApi.request.ReadAudioReq;

import io.reactivex.Flowable;

import java.util.HashMap;
import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * Every path constant below starts with "/". If Retrofit resolves such a path against a base URL,
 * it keeps only the scheme and host, and this base has no path part to lose.
 */
@BaseUrl(baseUrl = "https://api.service.example/")
public interface TikuService {

    /*试卷详情*/
    String examPaperDetailPath = "/kb_api/v2/exampapers/{exampaper_id}/";
    /*知识点详情*/
    String knowledgeDetailPath = "/kb_api/v2/knowledges/{knowledge_id}/";
    /**
     * {question_ids} is one placeholder filled from a single String, so whatever text the caller
     * passes becomes one path segment, which Retrofit percent-encodes by default.
     */
    String questionDownloadPath = "/kb_api/v2/questions/{question_ids}/download/";
    /**
     * Target of the POST that sends an ErrorMessage as the request body.
     */
    String errorMessagePath = "/user_api/v1/resources/erratum/";
    String speakingRecoPath = "/english_api/v1/speaking/reco/";
    /**
     * Shared by updateEnglishBook (PUT with an EnglishBookReq body) and
     * fetchEnglishReadBookResource (GET with a grade query), so the verb alone selects the
     * operation.
     */
    String speakingBookPath = "/english_api/v1/speaking/book/";
    /**
     * Target of the PUT that stores the last chapter read, sent as a BookChapterReq body.
     */
    String speakingBookTracePath = "/english_api/v1/speaking/book/trace/";
    /**
     * POST target for a recording; the reply is typed as EnglishFollowReadAudioResult.
     */
    String speakingScoresPath = "/english_api/v1/speaking/scores/";
    String speakingBookAltPath = "/english_api/v1/speaking/book/";
    /**
     * The word id is a String placed into the path as given, and the reply is a list of word
     * details rather than a single one.
     */
    String englishWordPath = "/kb_api/v2/eng_words/{eng_word_id}/";
    String englishSentencePath = "/kb_api/v2/eng_sentences/{eng_sentence_id}/";
    String englishDialogPath = "/kb_api/v2/eng_dialogs/{eng_dialog_id}/";
    /**
     * Same id placeholder as englishWordPath with a trailing top/ segment, returning a ranking
     * list instead of details.
     */
    String englishWordTopPath = "/kb_api/v2/eng_words/{eng_word_id}/top/";
    String englishSentenceTopPath = "/kb_api/v2/eng_sentences/{eng_sentence_id}/top/";
    /**
     * Read with GET, using period and grade queries and returning a list of
     * ExamQuestionUserConfig. Written with a PUT of a single ExamQuestionUserConfig.
     */
    String userBooksProfilePath = "/user_api/v1/books/profile";
    String userBooksProfileAltPath = "/user_api/v1/books/profile";
    /*用户试卷配置*/
    String tikuExamPaperProfilePath = "/tiku_api_proxy/v1/exampapers/profile";
    String tikuExamPaperProfileAltPath = "/tiku_api_proxy/v1/exampapers/profile";
    /*根据知识点查询关联知识点*/
    String tikuKnowledgePath = "/tiku_api_proxy/v1/knowledge/";
    /**
     * GET with only a period query, decoded into a list of ExamQuestion.
     */
    String questionsProfilePath = "/kb_api/v2/questions/profile/";
    /*查询教材*/
    String booksPath = "/kb_api/v2/books";
    /*用户教辅配置*/
    String tikuBooksProfilePath = "/tiku_api_proxy/v1/books/profile";
    String kechengVersionPath = "/tiku_api_proxy/v1/tiku-kecheng-version";
    String weekKnowledgesMiningPath = "/tiku_api_proxy/v1/student/profile/week_knowledges/mining";
    /**
     * Serves two GET methods, one taking an int id and one a long. For any id that fits in an int
     * they build the same URL; for example, 42 gives /kb_api/v2/books/42/ through either method.
     */
    String bookDetailPath = "/kb_api/v2/books/{book_id}/";
    String knowledgeSearchPath = "/kb_api/v2/knowledge/by_search/";
    String knowledgeTreesPath = "/kb_api/v2/knowledge_trees/";
    String knowledgeTreeDetailPath = "/kb_api/v2/knowledge_trees/{knowledge_tree_id}/";
    String knowledgeQuestionsPath = "/kb_api/v2/knowledges/{knowledge_id}/questions/";
    String questionDetailPath = "/kb_api/v2/questions/{question_id}/";
    /**
     * Fetched with a single period query, returning a list of ExamQuestionFilter.
     */
    String questionFiltersPath = "/kb_api/v2/questions/filters/";
    /**
     * Paged through limit and offset queries, alongside subject and grade.
     */
    String aplusPapersPath = "/tiku_api_proxy/v1/aplus/papers/";
    String papersPath = "/tiku_api_proxy/v1/papers";
    String tikuQuestionsPath = "/tiku_api_proxy/v1/questions/";
    String paperDownloadTimesPath = " /tiku_api_proxy/v1/papers/download_times/";
    /**
     * Returns the per-subject overviews for one period.
     */
    String examPapersProfilePath = "/kb_api/v2/exampapers/profile/";
    /*最近更新的试卷*/
    String examPapersRecentlyPath = "/kb_api/v2/exampapers/recently/";
    /**
     * The category list, taking period and subject and returning one ExamPaperConfig.
     */
    String examPaperCategoriesPath = "/kb_api/v2/exampapers/categorys/";
    String examPaperCategoryPath = "/kb_api/v2/exampapers/categorys/{category_id}/";
    /*试卷-高级筛选配置*/
    String examPaperFiltersPath = "/tiku_api_proxy/v1/exampapers/filters/";
    /**
     * Fetched with no parameters and decoded into an ExamPaperCityFilter.
     */
    String regionsSimplePath = "/kb_api/v2/regions/simple/";


    @GET(examPaperFiltersPath)
    Flowable<YxHttpResult<List<ExamPaperListFilter>>> fetchExamPaperListFilters(
            @Query("period") String suid);


    @GET(examPaperCategoryPath)
    Flowable<YxHttpResult<ExamPaperList>> fetchExamPapersByCategory(
            @Path("category_id") int category_id, @Query("province") String province, @Query("city") String city,
            @Query("year") String year, @Query("exam_type") String exam_type,
            @Query("limit") int limit, @Query("offset") int offset);


    /**
     * The int-id variant of the book detail request; fetchBookKnowledgeByLongId covers ids beyond
     * the int range.
     */
    @GET(bookDetailPath)
    Flowable<YxHttpResult<BookKnowledge>> fetchBookKnowledgeById(
            @Path("book_id") int book_id);

    /**
     * The suid argument is sent as period, and subject is sent as is.
     */
    @GET(examPaperCategoriesPath)
    Flowable<YxHttpResult<ExamPaperConfig>> fetchExamPaperConfig(
            @Query("period") String suid, @Query("subject") String subject);

    /*提交勘误信息*/
    @POST(errorMessagePath)
    Flowable<YxHttpResult> submitErratum(@Body ErrorMessage errorMessage);

    /*更新试卷配置*/
    @PUT(tikuExamPaperProfilePath)
    Flowable<YxHttpResult> updateExamPaperUserConfig(
            @Body ExamPaperUserConfig userConfig);

    /*更新题库配置*/
    @PUT(userBooksProfilePath)
    Flowable<YxHttpResult> updateExamQuestionUserConfig(
            @Body ExamQuestionUserConfig userConfig);

    /*更新教辅配置*/
    @POST(tikuBooksProfilePath)
    Flowable<YxHttpResult<Object>> postBaseBookProfile(
            @Body BaseBookProfileReq req);

    /*更新上次阅读的最后章节*/
    @PUT(speakingBookTracePath)
    Flowable<YxHttpResult> updateBookChapterTrace(
            @Body BookChapterReq req);

    /**
     * The long-id variant; for an id such as 42 it sends exactly the same request as
     * fetchBookKnowledgeById.
     */
    @GET(bookDetailPath)
    Flowable<YxHttpResult<BookKnowledge>> fetchBookKnowledgeByLongId(
            @Path("book_id") long book_id);

    /*提交的课程信息*/
    @POST(tikuBooksProfilePath)
    Flowable<YxHttpResult<Object>> postBookProfile(
            @Body BookProfileReq entity);

    /*英语跟读-更新教材*/
    @PUT(speakingBookPath)
    Flowable<YxHttpResult<ScoreEnglishReadPK>> updateEnglishBook(
            @Body EnglishBookReq req);

    /*用户上传录音*/
    @POST(speakingScoresPath)
    Flowable<YxHttpResult<EnglishFollowReadAudioResult>> submitReadAudio(
            @Body ReadAudioReq req);

    /*请求试卷概览*/
    @GET(examPapersProfilePath)
    Flowable<YxHttpResult<List<ExamPaperSubjectOverView>>> fetchExamPaperSubjectOverViews(
            @Query("period") String period);

    /*查询知识点信息*/
    @GET(tikuKnowledgePath)
    Flowable<YxHttpResult<KnowledgeInfo>> fetchKnowledgeInfo(
            @Query("knowledge_id") String knowledge_id
            , @Query("limit") int limit, @Query("offset") int offset);

    /**
     * councilId is sent under the query name period.
     */
    @GET(questionsProfilePath)
    Flowable<YxHttpResult<List<ExamQuestion>>> fetchExamQuestions(
            @Query("period") String councilId);

    /*请求试卷设置列表*/
    @GET(tikuExamPaperProfilePath)
    Flowable<YxHttpResult<List<ExamPaperUserConfig>>> fetchExamPaperUserConfigs(
            @Query("period") String periodType, @Query("grade") String grade);

    /**
     * Both paging values are primitives, so limit and offset are always present in the request.
     */
    @GET(aplusPapersPath)
    Flowable<YxHttpResult<RaiseBookOverView>> fetchRaiseBookOverView(
            @Query("subject") String subject, @Query("grade") String grade,
            @Query("limit") int limit, @Query("offset") int offset);

    /**
     * The wire names are grade, subject and version, with version filled from user_version.
     */
    @GET(kechengVersionPath)
    Flowable<YxHttpResult<Versions>> fetchVersions(
            @Query("grade") String grade, @Query("subject") String subject, @Query("version") String user_version);

    /**
     * GET on the path the two POST methods write to. The reply is typed as BookProfileReq, the
     * same class postBookProfile sends.
     */
    @GET(tikuBooksProfilePath)
    Flowable<YxHttpResult<BookProfileReq>> fetchBookProfile();

    /**
     * One of three GETs on booksPath. If subject and councilId are both null, both queries are
     * dropped and the request matches fetchDefaultQuestionBookConfig exactly.
     */
    @GET(booksPath)
    Flowable<YxHttpResult<ExamQuestionBookConfig>> fetchExamQuestionBookConfig(
            @Query("subject") String subject, @Query("period") String councilId);

    /**
     * keyCode is sent under the query name key. The reply is a map from string keys to
     * VersionKnowledge.
     */
    @GET(knowledgeSearchPath)
    Flowable<YxHttpResult<HashMap<String, VersionKnowledge>>> fetchVersionKnowledgeMap(
            @Query("period") String period, @Query("subject") String subject, @Query("key") String keyCode);


    /**
     * Sends booksPath with no queries and decodes the reply as ExamQuestionBookConfig.
     */
    @GET(booksPath)
    Flowable<YxHttpResult<ExamQuestionBookConfig>> fetchDefaultQuestionBookConfig();

    /*请求单词详情*/
    @GET(englishWordPath)
    Flowable<YxHttpResult<List<EnglishFollowReadWordDetail>>> fetchEnglishWordDetails(
            @Path("eng_word_id") String wordId);

    /**
     * fieldsType is sent as fields_type, and the reply is decoded into a PagerUrl.
     */
    @GET(questionDownloadPath)
    Flowable<YxHttpResult<PagerUrl>> fetchQuestionPagerUrl(
            @Path("question_ids") String questionId, @Query("fields_type") String fieldsType);

    /**
     * Sends the same request as fetchDefaultQuestionBookConfig but decodes the reply into
     * BookEntity, so the caller picks the target type by which method it calls.
     */
    @GET(booksPath)
    Flowable<YxHttpResult<BookEntity>> fetchBookEntity();

    /*单词排行榜*/
    @GET(englishWordTopPath)
    Flowable<YxHttpResult<EnglishFollowRankList>> fetchEnglishWordRank(
            @Path("eng_word_id") String wordId);

    /*请求最近更新的试卷*/
    @GET(examPapersRecentlyPath)
    Flowable<YxHttpResult<ExamPaperLastUpdateInfo>> fetchExamPaperLastUpdate(
            @Query("period") String periodType, @Query("grade") String grade);

    /**
     * Takes no parameters, and the reply data is declared as Object rather than a dedicated entity
     * type.
     */
    @GET(weekKnowledgesMiningPath)
    Flowable<YxHttpResult<Object>> fetchWeekKnowledgeMining();

    /**
     * Takes no parameters; the reply feeds an ExamPaperCityFilter.
     */
    @GET(regionsSimplePath)
    Flowable<YxHttpResult<ExamPaperCityFilter>> fetchCityFilters();

    /*句子排行榜*/
    @GET(englishSentenceTopPath)
    Flowable<YxHttpResult<EnglishFollowRankList>> fetchEnglishSentenceRank(
            @Path("eng_sentence_id") String wordId);

    /*请求题库设置列表*/
    @GET(userBooksProfilePath)
    Flowable<YxHttpResult<List<ExamQuestionUserConfig>>> fetchExamQuestionUserConfigs(
            @Query("period") String periodType, @Query("grade") String grade);

    /*英语跟读-请求教材资源*/
    @GET(speakingBookPath)
    Flowable<YxHttpResult<EnglishFollowReadBookResource>> fetchEnglishReadBookResource(
            @Query("grade") String grade);

    /*筛选项的目录化获取*/
    @GET(questionFiltersPath)
    Flowable<YxHttpResult<List<ExamQuestionFilter>>> fetchExamQuestionFilters(
            @Query("period") String suid);

    /*请求句子详细详情*/
    @GET(englishSentencePath)
    Flowable<YxHttpResult<List<EnglishFollowReadSentenceDetail>>> fetchEnglishSentenceDetails(
            @Path("eng_sentence_id") String wordId);

    /*更新下载次数*/
    @PUT(paperDownloadTimesPath)
    Flowable<YxHttpResult> updatePaperDownloadTimes(
            @Query("paper_id") String paperId);

    /*请求对话详情*/
    @GET(englishDialogPath)
    Flowable<YxHttpResult<List<EnglishFollowReadDialogDetail>>> fetchEnglishDialogDetails(
            @Path("eng_dialog_id") String wordId);

}
