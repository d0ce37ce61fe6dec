/*
 * Declares the paired view and presenter interfaces of the wrong-question book inside one
 * interface. Every view extends BaseView, so presenters can show and dismiss progress and register
 * their disposables through it. Most views hand results back through getters that return Kotlin
 * function objects, which a presenter fetches and invokes when a request ends.
 * VersionKnowledgeView and WrongQuesView use plain callback methods instead. The presenter
 * interfaces only start requests, and their results are meant to come back through the paired
 * view.
 */
package com.allalix.app_tools.error.contract;

import com.allalix.app_tools.error.entity.ImageParameter;
import com.allalix.hfs.base.BaseView;
import com.allalix.yxrequest.apptools.QuesMarkReq;
import com.allalix.yxrequest.apptools.RemainRightResult;
import com.allalix.yxrequest.apptools.WrongQues;
import com.allalix.yxrequest.tikuApi.entity.BookKnowledge;
import com.allalix.yxrequest.tikuApi.entity.ExamQuestionBookConfig;
import com.allalix.yxrequest.tikuApi.entity.ExamQuestionFilter;
import com.allalix.yxrequest.tikuApi.entity.KnowledgeChildren;
import com.allalix.yxrequest.tikuApi.entity.VersionKnowledge;

import java.util.HashMap;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Wrong-question book (错题本): views and presenters for the textbook config, knowledge points,
 * question filters, image upload/recognition and the wrong questions themselves.
 */
public interface KnowledgeContract {

    /** Textbook config (period / subject / press version / grade). */
    interface BookConfigView extends BaseView {
        /**
         * A Java implementer returns a Function1 whose invoke ends with Unit.INSTANCE, because the
         * Kotlin function type needs a return value.
         */
        Function1<ExamQuestionBookConfig, Unit> getBookConfigCallback();

        Function1<String, Unit> getErrorCallback();
    }

    interface BookConfigPresent {
        /**
         * Results are meant to reach the BookConfigView callbacks, the config or an error message.
         */
        void loadBookConfig(String api, String subject);

        void loadDefaultBookConfig();
    }

    /** Knowledge point tree of a book. */
    interface KnowledgePointView extends BaseView {
        Function1<BookKnowledge, Unit> getKnowledgeCallback();

        Function1<String, Unit> getErrorCallback();
    }

    interface KnowledgePointPresent {
        void loadKnowledgePoints(long bookId, String cname);
    }

    /** Knowledge points of all versions matching a keyword. */
    interface VersionKnowledgeView extends BaseView {
        /**
         * The keyword is handed back with the map, so the view can tell which search produced
         * these results.
         */
        void onVersionKnowledgeLoaded(HashMap<String, VersionKnowledge> knowledges, String keyword);

        void onVersionKnowledgeError();
    }

    interface VersionKnowledgePresent {
        void loadVersionKnowledge(String api, String subject, String version);
    }

    /** Question filters (type, source) of a period. */
    interface QuesFiltersView extends BaseView {
        /**
         * The Boolean is the showDialog flag that QuesFilterPresenter.getQuesFilters passes
         * through unchanged. The presenter skips the call when this getter returns null.
         */
        Function2<List<ExamQuestionFilter>, Boolean, Unit> getSuccessCallback();

        /**
         * Gets the server message of a result without data. A null getter makes
         * QuesFilterPresenter drop the failure silently.
         */
        Function1<String, Unit> getErrorCallback();
    }

    /** Image upload, text recognition and knowledge prediction of a photographed question. */
    interface ImageView extends BaseView {
        /**
         * ImagePresenter invokes all of these getters without a null check, so each must return a
         * function. This one fires after the last picture of uploadImages, even when some uploads
         * were reported as failed.
         */
        Function0<Unit> onAllImagesUploaded();

        /**
         * Gets the url of the uploaded picture, which uploadImages writes into the result's
         * message.
         */
        Function1<String, Unit> onImageUploaded();

        /**
         * Gets a server message, an exception message that may be null, or the message of a
         * recognition result that has no data.
         */
        Function1<String, Unit> onImageUploadFailed();

        /**
         * Gets the whole recognition result serialised to JSON; onTextRecognized follows with just
         * its text.
         */
        Function1<String, Unit> onOcrResult();

        Function1<String, Unit> onTextRecognized();

        /**
         * Only called with a non-empty list. A null or empty list goes to onKnowledgeSearchEmpty.
         */
        Function1<List<KnowledgeChildren>, Unit> onKnowledgeFound();

        Function0<Unit> onKnowledgeSearchEmpty();

        Function1<String, Unit> onKnowledgeSearchFailed();
    }

    /** A wrong question: load, save, delete, mark, and the export quota. */
    interface WrongQuesView extends BaseView {
        void onWrongQuesLoaded(WrongQues wrongQues);

        void onWrongQuesLoadFailed();

        void onWrongQuesAdded(String qid);

        void onRemainRightLoaded(RemainRightResult result);

        void onRemainRightFailed();

        void onWrongQuesDeleted(String qid);

        void onDeleteFailed(String msg);
    }

    interface WrongQuesPresent {
        void loadWrongQues(String qid);

        void addWrongQues(WrongQues wrongQues);

        void loadRemainRight();

        void deleteWrongQues(String id);

        /**
         * Unlike the other methods, this one takes its callback directly instead of going through
         * the view.
         */
        void markQues(QuesMarkReq req, Function1<String, Unit> callback);
    }
}
