/*
 * Gates an action behind Android runtime permissions and first shows a dialog that explains why
 * the missing ones are needed. A caller makes an instance through a companion factory and sets the
 * permissions and rationale flag with chainable setters. Only then should it call check, check2,
 * request or onGranted, because those read the stored array. The checks pass the missing
 * permissions to Granter only after the user taps the positive button. check2 also offers the
 * app's settings screen when that request fails.
 */
package com.allalix.hfs.utils

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import androidx.core.content.ContextCompat
import com.allalix.permission.Granter
import com.allalix.yxdnaui.buildDialog

class PermissionUtil(var activity: Activity) {
    /**
     * Two permissions can map to the same text, such as read and write storage. The check methods
     * rely on this to show that text only once.
     */
    private var permissionDescriptions = mapOf(
        Manifest.permission.WRITE_EXTERNAL_STORAGE to "为了对图片等文件进行下载、上传、删除等操作，请授权获得您的手机存储权限。",
        Manifest.permission.READ_EXTERNAL_STORAGE to "为了对图片等文件进行下载、上传、删除等操作，请授权获得您的手机存储权限。",
        Manifest.permission.CAMERA to "为使用修改头像、拍照上传作业、上传在线考试答题内容等功能，请授权获得您的手机摄像头权限。",
        Manifest.permission.ACCESS_COARSE_LOCATION to "\"小多伴学\"将访问位置权限,以进行试卷推荐。",
        Manifest.permission.ACCESS_FINE_LOCATION to "\"小多伴学\"将访问位置权限,以进行试卷推荐。",
        Manifest.permission.READ_SMS to "注册账号、修改密码等操作时，为保障您能顺利完成操作，请授权获得您的手机短信通知权限。",
        Manifest.permission.RECEIVE_SMS to "注册账号、修改密码等操作时，为保障您能顺利完成操作，请授权获得您的手机短信通知权限。"
    )
    /**
     * Empty until withPermissions runs. With no permissions the checks find nothing denied and
     * call the granted listener at once.
     */
    private var permissions: Array<out String> = arrayOf()
    private var showRationale = true

    /**
     * All three factories are the same and return a new, unconfigured instance.
     */
    companion object {
        fun create(activity: Activity): PermissionUtil {
            return PermissionUtil(activity)
        }

        fun with(activity: Activity): PermissionUtil = create(activity)

        fun setActivity(activity: Activity): PermissionUtil = create(activity)
    }

    /**
     * Runs go at once only if write storage, microphone and camera are all already granted.
     * Otherwise it shows a notice and requests nothing.
     */
    fun showKfPermissionDialog(go: () -> Unit) {
        val granted = ContextCompat.checkSelfPermission(
                activity,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            ) == PackageManager.PERMISSION_GRANTED
            && ContextCompat.checkSelfPermission(
                activity,
                Manifest.permission.RECORD_AUDIO
            ) == PackageManager.PERMISSION_GRANTED
            && ContextCompat.checkSelfPermission(
                activity,
                Manifest.permission.CAMERA
            ) == PackageManager.PERMISSION_GRANTED
        // The read-storage result does not take part in the decision
        ContextCompat.checkSelfPermission(
            activity,
            Manifest.permission.READ_EXTERNAL_STORAGE
        )
        if (granted) {
            go()
        } else {
            buildDialog(activity) {
                setDialogTitle("权限申请")
                setContent("为给您提供更好的咨询服务，支持您通过语音、图片形式进行咨询，请授权获得您的麦克风、相机和相册使用权限。")
                negativeButton("关闭") {}
                positiveButton("下一步") {}
                // go runs when the dialog is dismissed, not from either button, whose handlers are
                // empty.
                dialog.setOnDismissListener { go() }
            }.show()
        }
    }

    /**
     * Returns this so it can be chained. Only check reads the flag, and check2 always passes
     * false.
     */
    fun withShowRationale(show: Boolean): PermissionUtil {
        showRationale = show
        return this
    }

    fun permissions(vararg permissions: String): PermissionUtil = withPermissions(*permissions)

    /** Runs the action once the permissions are granted (asking for them if needed). */
    fun request(onGrantedListener: () -> Unit) = check(onGrantedListener)

    fun onGranted(onGrantedListener: () -> Unit) = check(onGrantedListener)

    /**
     * Replaces any earlier list; it does not add to it.
     */
    fun withPermissions(vararg permissions: String): PermissionUtil {
        this.permissions = permissions
        return this
    }

    /**
     * This one-argument form goes through check2 with a no-op denial listener, so it can also
     * offer the settings screen.
     */
    fun check(onGrantedListener: () -> Unit) {

        check2(onGrantedListener) {

        }
    }

    fun check(onGrantedListener: () -> Unit, onDeniedListener: () -> Unit) {
        var permissionContent = ""
        // Below API 23 permissions are granted at install time, so there is nothing to ask for.
        if (Build.VERSION.SDK_INT < 23) {
            onGrantedListener()
            return
        }
        var allGranted = true
        permissions.forEach {
            var isDenied = ContextCompat.checkSelfPermission(
                activity,
                it
            ) != PackageManager.PERMISSION_GRANTED
            val description = permissionDescriptions[it]
            // Example: with storage write, storage read and camera denied, the shared storage text
            // is added once and the camera text follows after a newline. A denied permission with
            // no description still clears allGranted but adds no text.
            if (description != null && !permissionContent.contains(description)
                && isDenied
            ) {
                permissionContent += if (permissionContent.isNotEmpty()) "\n${permissionDescriptions[it]}" else permissionDescriptions[it]
            }
            if (allGranted && isDenied) {
                allGranted = false
            }
        }

        if (allGranted) {
            onGrantedListener()
            return
        } else {
            // The dialog lists only the descriptions of denied permissions. The system request
            // starts only after the user agrees.
            buildDialog(activity) {
                setDialogTitle("权限申请")
                setContent(permissionContent)
                negativeButton("关闭") { onDeniedListener() }
                positiveButton("同意") {
                    // All stored permissions are passed on, including ones already granted.
                    Granter.with(activity).permissions(*permissions)
                        .rationale(showRationale)
                        .request { onGrantedListener() }
                }
                // Not cancelable, so the user must pick a button and the matching listener is
                // reached.
                setCancelable(false)
            }.show()
        }
    }

    /**
     * Like [check], but when the request is denied it offers to open the app's settings screen.
     */
    fun check2(onGrantedListener: () -> Unit, onDeniedListener: () -> Unit) {
        var permissionContent = ""
        if (Build.VERSION.SDK_INT < 23) {
            onGrantedListener()
            return
        }
        var allGranted = true
        permissions.forEach {
            var isDenied = ContextCompat.checkSelfPermission(
                activity,
                it
            ) != PackageManager.PERMISSION_GRANTED
            val description = permissionDescriptions[it]
            if (description != null && !permissionContent.contains(description)
                && isDenied
            ) {
                permissionContent += if (permissionContent.isNotEmpty()) "\n${permissionDescriptions[it]}" else permissionDescriptions[it]
            }
            if (allGranted && isDenied) {
                allGranted = false
            }
        }

        // Same scan and dialog as check; only the request that follows is different.
        if (allGranted) {
            onGrantedListener()
            return
        } else {
            buildDialog(activity) {
                setDialogTitle("权限申请")
                setContent(permissionContent)
                negativeButton("关闭") { onDeniedListener() }
                positiveButton("同意") {
                    Granter.with(activity).permissions(*permissions)
                        .rationale(false)
                        .request({ onGrantedListener() }, {
                            buildDialog(activity) {
                                setContent("当前应用缺少必要权限。\n\n请到应用详情-权限-打开相关的权限。\n\n授权成功后返回即可。")
                                negativeButton("关闭") { onDeniedListener() }
                                positiveButton("去设置") {
                                    it.dismiss()
                                    // The package: URI aims the app-details screen at this app.
                                    // NEW_TASK allows it to start outside the current task.
                                    val intent =
                                        Intent("android.settings.APPLICATION_DETAILS_SETTINGS")
                                    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                                    intent.data =
                                        Uri.parse("package:" + activity.packageName)
                                    activity.startActivity(intent)
                                }
                                setCancelable(false)
                            }.show()
                        })
                }
                setCancelable(false)
            }.show()
        }
    }
}
