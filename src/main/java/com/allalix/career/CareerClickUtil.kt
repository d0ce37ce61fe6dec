/*
 * Gates the career features behind a chain of checks on the signed-in user, each read from stored
 * preferences: a bound phone for students, a linked student for parents, a chosen batch address,
 * an optional blocking dialog, and VIP status. checkCareerAccess runs the chain with short-circuit
 * operators, so the first failing check opens its own page, dialog or toast and the later checks
 * never run. The other public helpers send non-VIP users to a VIP page, a confirm or tip dialog,
 * or the recharge or member-center routes, choosing by client type and ShieldUtil.isShieldOpen().
 */
package com.allalix.career

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.text.TextUtils
import com.alibaba.android.arouter.core.LogisticsCenter
import com.alibaba.android.arouter.launcher.ARouter
import com.allalix.career.batchline.BatchAddressActivity
import com.allalix.career.vip.activity.CareerVipActivity
import com.allalix.career.vip.activity.VipActivationActivity
import com.allalix.hfs.HfsApp
import com.allalix.hfs.HfsCommonPref
import com.allalix.hfs.preference.StudentInfoSPCache
import com.allalix.hfs.preference.UserInfoSPCache
import com.allalix.hfs.utils.ShieldUtil
import com.allalix.hfs.utils.UmengEvent
import com.allalix.utils.ToastUtils
import com.allalix.yxdnaui.confirmDialog
import com.allalix.yxdnaui.tipDialog

class CareerClickUtil {


    companion object {

        /**
         * Request code for the phone-binding page started for result, and the default for
         * showVipEntry's ARouter navigation, so the caller's onActivityResult sees 100.
         */
        private const val REQUEST_CODE = 100
        /**
         * 依次检查绑定、批次、提示框与VIP，全部通过时返回 true
         * @param activity Activity
         */
        fun checkCareerAccess(activity: Activity,
                              batchRequired: Boolean = true,
                              checkVip: Boolean = true,
                              withCallback: Boolean = false,
                              skipBind: Boolean = false, /* 是否跳过绑定检测 */
                              showDialog: Boolean = true, /* 为 false 时弹出提示框并拦截 */
                              function: ((Boolean) -> Unit)? = null): Boolean {
            if (HfsApp.getInstance().isParentClient())
                UmengEvent.onEvent(activity, "hfs_parent_sxb_func_click")
            // && binds tighter than ||, so skipBind = true skips the phone, parent-binding and
            // batch checks together. Example: skipBind = true, showDialog = true, checkVip = true,
            // withCallback = false and member level 3 gives true without reading the binding
            // state; with level 2 it opens the VIP page and returns false.
            return (skipBind || checkBindPhone(activity) && checkParentStudentBinding(activity) && checkBatchAddress(activity, batchRequired))
                    && checkAndShowDialog(activity, showDialog)
                    && (!checkVip || (if (withCallback) checkVipWithCallback(activity, function) else checkVipAndNavigate(activity)))
        }


        /**
         * 检查绑定手机号
         *
         * @return true if have binded phone
         */
        private fun checkBindPhone(activity: Activity): Boolean {
            // Only student clients with no stored phone are stopped here; parent clients pass this
            // step.
            return if (HfsApp.getInstance().isStudentClient() && TextUtils.isEmpty(HfsCommonPref.getUserPhone())) {
                val bindActivity = ARouter.getInstance().build("/user/activity/BindPhoneActivity")
                // completion fills in the route's destination class, which the explicit Intent
                // below needs.
                LogisticsCenter.completion(bindActivity)
                activity.startActivityForResult(Intent(activity, bindActivity.destination), REQUEST_CODE)
                false
            } else {
                true
            }
        }

        /**
         * 家长端检测是否已绑定学生
         */
        fun checkParentStudentBinding(context: Context): Boolean {
            return if (HfsApp.getInstance().isParentClient()) {
                // Both a bound student and cached student info are required; if either is missing
                // the parent is sent to the bind-student page.
                if (HfsCommonPref.hasBindStudent()&&HfsCommonPref.hasStudentInfo()) {
                    // A state of -1 blocks with only a toast and opens no page, unlike the
                    // missing-binding branch.
                    if (StudentInfoSPCache.getStudentState() == -1){//家长版用户未绑定学生ID
                        if (HfsApp.getInstance().isParentClient())
                            UmengEvent.onEvent(context, "hfs_parent_sxb_click_wzdxs")
                        ToastUtils.showToast(context, "当前孩子未注册学生账号，请先下载好分数学生版注册账号")
                        return false
                    }else {
                        return true
                    }
                } else {
                    val intent = ARouter.getInstance().build("/user/bind/activity/NewBindStudentActivity")
                    LogisticsCenter.completion(intent)
                    val intnetM = Intent(context, intent.destination)
                    // Started without a request code, so no result comes back to this check.
                    intnetM.putExtra("is_special", false)
                    intnetM.putExtra("key_virtual_student_id", HfsCommonPref.getVirtualStudentId())
                    context.startActivity(intnetM)
                    return false
                }
            } else {
                return true
            }
        }


        /**
         * 检查批次设置，必要时跳转设置批次页
         *
         * @return true if have already set batch and area
         */
        fun checkBatchAddress(activity: Activity, batchRequired: Boolean): Boolean {
            // batchRequired = false lets callers through with no batch set; otherwise an empty
            // address opens the batch page with an empty list.
            if (TextUtils.isEmpty(HfsCommonPref.getBatchAddress()) && batchRequired) {
                BatchAddressActivity.start(activity, arrayListOf(), true)
                return false
            }
            return true
        }

        /**
         * showDialog 为 false 时弹出提示框并返回 false
         */
        private fun checkAndShowDialog(activity: Activity,
                                       showDialog: Boolean): Boolean {
            if (!showDialog) {
                CareerDialog.createBlockDialog(activity)?.show()
            }
            return showDialog
        }

        /**
         * 检查会员等级，必要时跳转VIP页
         */
        fun checkVipAndNavigate(activity: Activity): Boolean {
            // Only member level decides here, so a user with isCareerVip() true but level 2 or
            // lower is still sent to the VIP page; isVip() accepts either.
            return if (UserInfoSPCache.getMemberLevel() > 2) {
                true
            } else {
                navigateToVip(activity)
                false
            }
        }

        /**
         * 检查是否VIP，使用此方法搭配回调实现询问式展示VIP页
         */
        fun checkVipWithCallback(activity: Activity,
                                 function: ((Boolean) -> Unit)? = null): Boolean {
            return if (isVip()) {
                true
            } else {
                // A non-null callback receives false in place of navigation, so the caller can ask
                // first and call navigateToVip itself.
                if (function != null) function(false) else navigateToVip(activity)
                false
            }
        }

        fun isVip(): Boolean {
            return StudentInfoSPCache.isCareerVip() || UserInfoSPCache.getMemberLevel() > 2
        }

        /**
         * 跳转VIP页
         */
        fun navigateToVip(activity: Activity?) {
            if (activity == null) return
            // Parent clients get CareerVipActivity for result with request code 0; other clients
            // go to the activation page.
            if (HfsApp.getInstance().isParentClient()) {
                var intent = Intent()
                intent.setClass(activity, CareerVipActivity::class.java)
                activity.startActivityForResult(intent, 0)
            } else {
                VipActivationActivity.start(activity)
            }
        }

        /**
         * 根据用户类型处理开通VIP
         */
        fun showVipEntry(activity: Activity?, navigateDirectly: Boolean = false, memberCenter: Boolean = false, requestCode: Int = REQUEST_CODE) {
            if (activity == null) return
            if (HfsApp.getInstance().isParentClient()) {
            // navigateDirectly matters only when the shield is open, memberCenter and requestCode
            // only when it is closed; non-parent clients ignore all three.
            if (ShieldUtil.isShieldOpen()) {
                if (navigateDirectly) {
                    navigateToVip(activity)
                } else {
                    activity.confirmDialog(CareerDialog.parentVipDialog()).show()
                }
            } else {
                if (memberCenter) {
                    ARouter.getInstance().build("/app/memberCenter").navigation(activity, requestCode)
                } else {
                    ARouter.getInstance().build("/user/activity/RechargeActivity").navigation(activity, requestCode)
                }
            }
            } else {
                activity.tipDialog(CareerDialog.studentVipDialog()).show()
            }
        }

        fun jumpToVipOrRecharge(activity: Activity?) {
            // The recharge route is opened without the activity or a request code, so no result
            // returns.
            if (activity == null || isVip()) return
            if (ShieldUtil.isShieldOpen()) {
                navigateToVip(activity)
            } else {
                ARouter.getInstance().build("/user/activity/RechargeActivity").navigation()
            }
        }

    }


}
