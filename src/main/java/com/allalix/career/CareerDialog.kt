/*
 * Builds the career module's prompt dialogs as static helpers. Some show a dialog at once, and
 * others return a setup lambda or a NewDialog for the caller. Each lambda sets the text, the title
 * and the buttons on either a DialogView1a (cancel plus confirm) or a DialogView1b (a single
 * button). Confirm buttons run the caller's action, the parent jump or the VIP navigation. Helpers
 * that take a nullable Activity build nothing when it is null.
 */
package com.allalix.career

import android.app.Activity
import com.allalix.hfs.utils.ParentJumpUtil
import com.allalix.yxdnaui.DialogView1a
import com.allalix.yxdnaui.DialogView1b
import com.allalix.yxdnaui.NewDialog
import com.allalix.yxdnaui.buildDialog1a
import com.allalix.yxdnaui.createDialog1b
import com.allalix.yxdnaui.showDialog1b
import com.allalix.yxdnaui.tipDialog
import android.widget.ProgressBar

//生涯 弹窗
class CareerDialog {
    companion object {

        //跳转到家长端的dialog
        val toParentHandler: (handler: DialogView1a) -> Unit = {
            it.content = "该功能暂未开放，可在家长端进行查看"
            it.dialogTitle = "温馨提示"
            it.setCancelButton("取消", true)
            it.setConfirmButton("跳转到家长端", true) { _, _ ->
                ParentJumpUtil.jumpToParent(it.context);
            }
        }

        //选择省份dialog
        fun showSetProvinceDialog(activity: Activity?, action: () -> Unit, province: String = "", content: String? = null) {
            // With a null activity the method returns before building, so action can never run.
            activity ?: return
            buildDialog1a(activity) {
                // A non-null content replaces the default text, and then province is not used. For
                // example, content null with province "浙江" puts 浙江 into the default warning, while
                // showDialog always passes content, so province stays "".
                this.content = content ?: "您选择的高考所在地区是$province，设置之后不可修改，请谨慎设置！"
                dialogTitle = "温馨提示"
                setCancelButton("暂不设置", true)
                setConfirmButton("立即设置", true) { _, _ ->
                    action()
                }
            }.display()
        }

        //功能暂未开放
        private val functionNoOpenHandler: (handler: DialogView1b) -> Unit = {
            it.content = "当前功能暂未开放，请到生涯网页版career-web.example"
            it.dialogTitle = "温馨提示"
            it.setButton("知道了", true, null)
        }

        /**
         * Evaluates to null and shows nothing when activity is null; otherwise it returns whatever
         * showDialog1b returns.
         */
        fun showFunctionNoOpenDialog(activity: Activity?) = activity?.showDialog1b(functionNoOpenHandler)

        //政策原因暂不支持的功能
        val shieldHandler: (handler: DialogView1b) -> Unit = {
            it.content = "应政策要求，暂不支持使用该功能"
            it.dialogTitle = "温馨提示"
            it.setButton("知道了", true, null)
        }

        //拦截提示：应政策要求暂不支持
        fun createBlockDialog(activity: Activity?): NewDialog? = activity?.tipDialog(shieldHandler)

        //家长开通生涯VIP
        fun parentVipDialog(): DialogView1a.() -> Unit = {
            content = "该功能为生涯VIP专享，开通生涯VIP后即可使用"
            dialogTitle = "温馨提示"
            setCancelButton("取消", true)
            setConfirmButton("立即开通", true) { _, _ ->
                CareerClickUtil.navigateToVip(context as? Activity)
            }
        }

        //学生端提示家长开通VIP
        fun studentVipDialog(): DialogView1b.() -> Unit = {
            content = "该功能为生涯VIP专享，请让家长在家长端为你开通"
            dialogTitle = "温馨提示"
            setButton("知道了", true, null)
        }

        //功能暂未开放
        fun buildDialog(activity: Activity?): NewDialog? = activity?.let { createDialog1b(it, functionNoOpenHandler) }

        //提示后执行action（如去设置省份）
        fun showDialog(activity: Activity, action: () -> Unit, content: String) =
                showSetProvinceDialog(activity, action, content = content)

        //加载中
        fun createLoadingDialog(activity: Activity?): NewDialog? {
            activity ?: return null
            // The spinner dialog is shown before it is returned and is cancelable by the user. The
            // caller keeps the reference to dismiss it.
            return NewDialog(activity).apply {
                setContentView(ProgressBar(activity))
                setCancelable(true)
                show()
            }
        }

    }
}
