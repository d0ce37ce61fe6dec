/*
 * Groups presenter and view interfaces for user-center screens: avatars, the personal page,
 * account binding and flags, user info edits, member center, children and linked students, custom
 * profiles and exam lookups. Presenters expose load or update calls; views extend BaseView and
 * take snapshots, lists or entity objects back. Not every interface has a partner here: some views
 * lack a presenter and some presenters lack a view. The only behaviour in the file is
 * AccountView's empty default onCaptchaSent, which implementations may leave as it is.
 */
package com.allalix.hfs.mine.contract;

import com.allalix.hfs.base.BaseView;
import com.allalix.yxrequest.activities.entity.MemberReview;
import com.allalix.yxrequest.tikuApi.request.BookProfileReq;
import com.allalix.yxrequest.userCenter.entity.MemberUseInfo;
import com.allalix.yxrequest.userCenter.entity.RePaymentInfo;
import com.allalix.yxrequest.userCenter.entity.RelatedStudents;
import com.allalix.yxrequest.userCenter.entity.UserSnapshot;
import com.allalix.yxrequest.userCenter.request.CustomProfileReq;
import com.allalix.yxrequest.userRegister.entity.BindWeChatUserInfo;

import java.io.File;
import java.util.List;

import org.jetbrains.annotations.Nullable;

public interface UserCenterContract {

    interface MineAvatarPresent {
        void loadAvatars();
        /**
         * Takes a relative path; on success MineAvatarView gets the same kind of relative path
         * back through showAvatarUploaded, and any failure comes as a message string through
         * showAvatarError.
         */
        void updateAvatar(String userName, String relativePath);
    }

    interface MineAvatarView extends BaseView {
        void showAvatars(List<String> avatars);
        void showAvatarUploaded(String relativePath);
        void showAvatarError(String errMsg);
    }

    interface MinePresenter {
        void loadMineInfo();
    }

    interface MineView extends BaseView {
        void showMineInfo(UserSnapshot userSnapshot);
    }

    interface PersonalPresenter {
        void uploadPersonalAvatar(String userName, File file);
    }

    /**
     * Extends MineView rather than BaseView directly, so an implementation must provide
     * showMineInfo as well as showPersonalInfo.
     */
    interface PersonalView extends MineView {
        void showPersonalInfo(UserSnapshot userSnapshot);
    }

    /**
     * Covers checking credentials, loading bound info and setting a named flag; AccountView
     * receives a flag's state as a boolean through showAccountFlag.
     */
    interface AccountPersenter {
        void verifyAccount(String account, String password);
        void loadBindInfo();
        void updateAccountFlag(String flagType, boolean flagValue);
    }

    interface AccountView extends BaseView {
        /**
         * Marked nullable, so implementations must handle a null list as well as an empty one.
         */
        void showRelatedStudents(@Nullable List<RelatedStudents> relatedStudents);
        void showAccountLoading();
        void showAccountFlag(boolean isOpen);
        void showWeChatInfo(BindWeChatUserInfo weChatUserInfo);

        /** The SMS code for re-binding the phone was sent. */
        default void onCaptchaSent() {
        }
    }

    interface UpdateUserInfoPresenter {
        void updateUserInfo(String nick, String headImg);
    }

    interface UpdateUserInfoView extends BaseView {
        void showUpdatedUserInfo(UserSnapshot updatedUserSnapshot);
    }

    /**
     * No presenter for this view is declared here; each of its four callbacks takes either a code
     * string or one member-related entity.
     */
    interface MemberCenterView extends BaseView {
        void showMemberMessage(String code);
        void showMemberReview(MemberReview memberReview);
        void showPaymentInfo(RePaymentInfo rePaymentInfo);
        void showMemberUseInfo(MemberUseInfo useInfo);
    }

    interface ChildrenInfoPresenter {
        void loadUserSnapshot();
        void loadRelatedStudents();
        void removeChild(String studentId);
        void loadChildrenInfo();
    }

    interface ChildrenInfoView extends BaseView {
        void showUserSnapshot(UserSnapshot userSnapshot);
        void showChildren(List<RelatedStudents> list);
        void showLinkedStudent(UserSnapshot.LinkedStudentBean linkedStudent);
        void showChild(RelatedStudents relatedStudents);
    }

    interface UpdateBindStudentInfoPresenter {
        void updateBindStudentInfo(String identityType, String name);
    }

    interface UpdateBindStudentInfoView extends BaseView {
        void showBindStudentInfo(UserSnapshot.LinkedStudentBean linkedStudent);
    }

    interface UpdateCustomProfileView extends BaseView {
        void showUpdateSuccess();
    }

    interface UpdateCustomProfilePresenter {
        void updateCustomProfile(CustomProfileReq customProfileReq);
    }

    /**
     * The empty case has its own callback with no argument, so showBookProfile is only used when a
     * BookProfileReq exists to display.
     */
    interface GetCustomProfileView extends BaseView {
        void showCustomProfileEmpty();
        void showBookProfile(BookProfileReq bookProfileReq);
        void showProfileLoaded();
    }

    interface GetCustomProfilePresenter {
        void loadCustomProfile();
        void refreshCustomProfile();
    }

    /**
     * This presenter, MemberUserInfoPresenter and GetLastExamIdPresenter have no matching view
     * interface in this contract.
     */
    interface IModifyStudentPresenter {
        void submitModification();
        void modifyStudent(CustomProfileReq customProfileReq);
    }

    interface MemberUserInfoPresenter {
        void loadMemberUserInfo();
    }

    interface GetLastExamIdPresenter {
        void loadLastExamId();
    }
}
