/*
 * Tracks a member-upgrade task flow: task flags live in the application-wide map from HfsApp, and
 * the current step is read from and written to HfsApp. Each setFlag call stores a flag, then
 * getStateCode checks the flags the current step needs. When it yields a code, the state is
 * reported through ActivityService, and a successful result shows a dialog that can open
 * MemberUpgradeActivity. The dialog uses the context from the most recent setFlag call. reset
 * clears the flags, sets the step to 0 and clears rxManager; navigateToMain sets the step and
 * restarts the main screen.
 */
package com.allalix.user.mine.entity;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.TextUtils;

import com.alibaba.android.arouter.core.LogisticsCenter;
import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.allalix.hfs.Constants;
import com.allalix.hfs.HfsApp;
import com.allalix.hfs.HfsCommonPref;
import com.allalix.networkmodule.request.YxHttpResult;
import com.allalix.networkmodule.rx.RxManager;
import com.allalix.networkmodule.rx.YxSchedulers;
import com.allalix.networkmodule.rx.YxSubscriber;
import com.allalix.ui.dialog.DialogUtil;
import com.allalix.user.mine.activity.MemberUpgradeActivity;
import com.allalix.yxrequest.ServiceCreator;
import com.allalix.yxrequest.activities.ActivityService;
import com.allalix.yxrequest.activities.request.ActivityStateReq;

import io.reactivex.functions.Predicate;

import java.util.Map;

@Deprecated
public class MemberUpgrade {

    /**
     * Flag keys stored in upgradeMaps: step 2 needs this key and EXAM_ANALYSIS_KEY, step 3 needs
     * both ERROR keys, and step 4 needs MENTION_JOIN_KEY.
     */
    public static final String EXAM_SCORE_KEY = "key_member_upgrade_exam_score";

    public static final String EXAM_ANALYSIS_KEY = "key_member_upgrade_exam_analysis";

    public static final String ERROR_DO_KEY = "key_member_upgrade_error_do";

    public static final String ERROR_LOOK_KEY = "key_member_upgrade_error_look";

    public static final String MENTION_JOIN_KEY = "key_member_upgrade_mention_join";

    /**
     * Reference obtained from HfsApp when the singleton is created; every flag read, write and
     * clear in this class goes through it.
     */
    private Map<String, Boolean> upgradeMaps = HfsApp.getInstance().getUpgradeMaps();

    /**
     * Context from the last setFlag call, used to build the dialog and start the activity;
     * showCompleteDialog drops it once that Activity is finishing or destroyed.
     */
    private Context context ;

    private static MemberUpgrade instance;

    /**
     * Creates the shared instance on the first call and returns that same instance afterwards.
     */
    public static MemberUpgrade getInstance() {
        if (instance == null) {
            instance = new MemberUpgrade();
        }
        return instance;
    }

    private RxManager rxManager = new RxManager();

    private ActivityService activityService = ServiceCreator.create(ActivityService.class);

    /**
     * The step is kept in HfsApp rather than in this object, so setCurrentStep2, reset and
     * navigateToMain all change what this returns.
     */
    public int getCurrentStep2() {
        return HfsApp.getInstance().getCurrentStep();
    }

    /**
     * 根据当前步骤和已完成的任务返回状态码，条件未满足时返回空串
     */
    public String getStateCode() {
        // Example: at step 3 with ERROR_DO_KEY and ERROR_LOOK_KEY both true this returns "3"; if
        // only one is true it breaks out and returns "". Step 5 returns "4" without checking any
        // flag, and any step other than 2 to 5 returns "".
        switch (getInstance().getCurrentStep2()) {
            case 2:
                if (getInstance().isFlagSet(MemberUpgrade.EXAM_SCORE_KEY) && getInstance().isFlagSet(MemberUpgrade.EXAM_ANALYSIS_KEY)) {
                    return "2";
                }
                break;
            case 3:
                if (getInstance().isFlagSet(MemberUpgrade.ERROR_DO_KEY) && getInstance().isFlagSet(MemberUpgrade.ERROR_LOOK_KEY)) {
                    return "3";
                }
                break;
            case 4:
                if (getInstance().isFlagSet(MemberUpgrade.MENTION_JOIN_KEY)) {
                    return "4";
                }
                break;
            case  5:
                return "4";
            default:
                return "";
        }
        return "";
    }

    /**
     * 活动完成后显示对话框
     */
    public void showCompleteDialog() {
        // A finishing or destroyed Activity cannot host a dialog, so the stored context is dropped
        // and nothing is shown.
        if (context instanceof Activity
                && (((Activity) context).isFinishing() || ((Activity) context).isDestroyed())) {
            context = null;
        }
        if (context == null) {
            return;
        }
        DialogUtil
                .buildMessageDialog(context, "恭喜您已完成当前任务,点击继续进入活动页面,了解任务进度吧.")
                .setNegativeButton("关闭", new DialogInterface.OnClickListener() {
                    // The close button runs no code of its own.
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                    }
                })
                .setPositiveButton("继续", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The url extra is the H5 task page path with the user id appended after a
                        // slash.
                        Intent intent = new Intent(context, MemberUpgradeActivity.class);
                        intent.putExtra("url", Constants.getH5Url("#/tasteUpgrade") + "/" + HfsCommonPref.getUserId());
                        context.startActivity(intent);
                    }
                })
                .create()
                .show();
    }

    public void reset() {
        // Flags are cleared only when HfsApp returns a map, and the step is reset to 0 in the same
        // branch; the clear goes through the reference held in upgradeMaps.
        if (HfsApp.getInstance().getUpgradeMaps() != null) {
            upgradeMaps.clear();
            HfsApp.getInstance().setCurrentStep(0);
        }

        // This runs whether or not the map exists.
        rxManager.clear();
    }

    /**
     * Stores the flag before computing the state code, so the new value counts toward the current
     * step's check. Example: at step 2 with EXAM_SCORE_KEY already true, setting EXAM_ANALYSIS_KEY
     * to true yields "2", which is sent with the user id. An empty code sends nothing.
     */
    public void setFlag(String key, Boolean value, Context context) {
        this.context = context;
        upgradeMaps.put(key, value);
        String stateCode = getStateCode();
        if (!TextUtils.isEmpty(stateCode)) {
            // Only responses whose isSuccess is true pass the filter, so a failed update never
            // shows the dialog.
            activityService
                    .updateActivityState(new ActivityStateReq(HfsCommonPref.getUserId(), stateCode))
                    .compose(YxSchedulers.applySchedulers())
                    .filter((Predicate<YxHttpResult>) YxHttpResult::isSuccess)
                    .subscribeWith(new YxSubscriber<YxHttpResult>() {
                        @Override
                        public void onResult(YxHttpResult yxHttpResult) {
                            showCompleteDialog();
                        }
                    });
        }
    }

    /**
     * Returns false for any key that was never set; otherwise it returns the stored value.
     */
    public boolean isFlagSet(String key) {
        return upgradeMaps.containsKey(key) ? upgradeMaps.get(key):false;
    }

    /**
     * Writes the step into HfsApp, where getCurrentStep2 reads it back.
     */
    public void setCurrentStep2(int currentStep2) {
        HfsApp.getInstance().setCurrentStep(currentStep2);
    }


    /**
     * 设置当前步骤并跳转到首页
     */
    public void navigateToMain(Activity activity, int tabIndex) {
        // The tab index is also stored as the upgrade step in HfsApp.
        setCurrentStep2(tabIndex);
        Postcard postcard = ARouter.getInstance().build("/app/mainActivity");
        // Resolves the route into the postcard before the extra and the flags are added.
        LogisticsCenter.completion(postcard);
        // Only tab index 2 adds launch_tab_key with value 0; other indexes add no extra.
        if (tabIndex == 2) {
            postcard.withInt("launch_tab_key", 0);
        }
        // NEW_TASK together with CLEAR_TASK replaces the whole task with the main screen, and the
        // calling activity is then finished as well.
        postcard.withFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK).navigation();
        activity.finish();
    }

}
