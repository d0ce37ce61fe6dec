/*
 * Opens the device maker's app store on this app's page, choosing the store from
 * Build.MANUFACTURER. Xiaomi, Huawei, Vivo and Honor get a plain ACTION_VIEW intent pinned to that
 * store's package. OPPO devices first check which of two store packages is installed at a high
 * enough version, then open the comment URL in it. Devices from other makers get no action, and
 * goToMarketComment ignores the Boolean results of the helpers.
 */
package com.allalix.hfs.utils

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import java.util.Locale

object CommentUtil {

    private const val HEYTAP_MARKET_PACKAGE = "com.heytap.market"
    private const val OPPO_MARKET_PACKAGE = "com.oppo.market"
    private const val OPPO_COMMENT_URL_PREFIX = "oaps://mk/developer/comment?pkg="
    /**
     * A store whose versionCode is below this is skipped for the comment link. A missing store
     * reads as -1, so it always fails this check.
     */
    private const val MIN_MARKET_VERSION_CODE = 84000

    /**
     * No exception is caught here. If no activity handles the intent, the exception from
     * startActivity reaches the caller of goToMarketComment; the same holds for openHonorMarket.
     */
    private fun openVivoMarket(context: Context, packageName: String){
        val uri = Uri.parse("market://details?id=$packageName&th_name=need_comment")
        val intent = Intent(Intent.ACTION_VIEW, uri)
        intent.setPackage("com.bbk.appstore")
        context.startActivity(intent)
    }

    private fun openHonorMarket(context: Context, packageName: String) {
        val uri = Uri.parse("market://details?id=$packageName&th_name=need_comment")
        val intent = Intent(Intent.ACTION_VIEW, uri)
        intent.setPackage("com.hihonor.appmarket")
        context.startActivity(intent)
    }

    /**
     * Returns true once startActivity returns. Any exception, such as the store not being
     * installed, yields false.
     */
    private fun openHuaweiMarket(context: Context, packageName: String): Boolean {
        try {
            val intent = Intent(Intent.ACTION_VIEW)
            intent.data = Uri.parse("appmarket://details?id=$packageName")
            intent.setPackage("com.huawei.appmarket")
            context.startActivity(intent)
            return true
        } catch (e: Exception) {
        }
        return false
    }

    private fun openXiaomiMarket(context: Context, packageName: String): Boolean {
        try {
            val intent = Intent(Intent.ACTION_VIEW)
            intent.data = Uri.parse("market://details?id=$packageName")
            intent.setPackage("com.xiaomi.market")
            context.startActivity(intent)
            return true
        } catch (e: Exception) {
        }
        return false
    }

    fun goToMarketComment(context: Context, packageName: String) {
        // Uppercasing with Locale.ROOT makes the match independent of the device language and of
        // how the maker writes its name, so "Xiaomi" matches "XIAOMI".
        when (Build.MANUFACTURER.uppercase(Locale.ROOT)) {
            "XIAOMI" -> {
                openXiaomiMarket(context, packageName)
            }
            "OPPO" -> {
                // OPPO devices need an Activity here, and any other Context throws
                // ClassCastException at this cast. This path also uses the activity's own package
                // name and ignores the packageName argument.
                openOppoMarket(context as Activity)
            }
            "VIVO" -> {
                openVivoMarket(context, packageName)
            }
            "HONOR" -> {
                openHonorMarket(context, packageName)
            }
            "HUAWEI" -> {
                openHuaweiMarket(context, packageName)
            }
        }
    }

    private fun openOppoMarket(activity: Activity): Boolean {
        val commentUrl = OPPO_COMMENT_URL_PREFIX + activity.packageName

        // The HeyTap store is tried first. The OPPO store is checked only if HeyTap is missing or
        // too old; for example, HeyTap at 83000 and OPPO at 84500 opens the OPPO store.
        val heyTapMarketVersion = getMarketVersionCode(activity, HEYTAP_MARKET_PACKAGE)

        if (heyTapMarketVersion >= MIN_MARKET_VERSION_CODE) {
            val uri = Uri.parse(commentUrl)
            return startMarketIntent(activity, uri, HEYTAP_MARKET_PACKAGE)
        }

        val oppoMarketVersion = getMarketVersionCode(activity, OPPO_MARKET_PACKAGE)

        if (oppoMarketVersion >= MIN_MARKET_VERSION_CODE) {
            val uri = Uri.parse(commentUrl)
            return startMarketIntent(activity, uri, OPPO_MARKET_PACKAGE)
        }
        return false
    }

    /**
     * Returns -1 when the package is not installed. On API 28 and later it reads longVersionCode,
     * and on older levels the int versionCode.
     */
    private fun getMarketVersionCode(activity: Activity, packageName: String): Long {
        try {
            val pm: PackageManager = activity.packageManager
            val packageInfo = pm.getPackageInfo(packageName, PackageManager.GET_META_DATA)

            if (packageInfo != null) {
                return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                    packageInfo.longVersionCode
                } else {
                    @Suppress("DEPRECATION")
                    packageInfo.versionCode.toLong()
                }
            }
        } catch (e: PackageManager.NameNotFoundException) {
            // 应用未安装
        }
        return -1
    }

    private fun startMarketIntent(activity: Activity, uri: Uri, packageName: String): Boolean {
        return try {
            val intent = Intent().apply {
                action = Intent.ACTION_VIEW
                addCategory(Intent.CATEGORY_DEFAULT)
                setPackage(packageName)
                data = uri
            }
            // Started for result with request code 100, so the calling activity's onActivityResult
            // gets that code when the store returns.
            activity.startActivityForResult(intent, 100)
            true
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }
    }
}
