package com.allalix.hfs.utils

import android.annotation.SuppressLint
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.text.TextUtils
import android.util.ArrayMap
import android.util.Log
import android.widget.Toast

object MarketUtil {
    /**
     * 打开三星应用市场的做法
     */
    private fun openSamsungApps(context: Context, packageName: String, className: String) {
        // The appId carries this app's own package name, not the store package passed in.
        val uri = Uri.parse("http://www.samsungapps.com/appquery/appDetail.as?appId=${context.packageName}")
        val intent = Intent()
        // The intent is explicit and has no action. Only ActivityNotFoundException is caught here,
        // so any other exception from startActivity reaches the caller.
        intent.setClassName(packageName, className)
        intent.data = uri
        try {
            context.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            e.printStackTrace()
            Toast.makeText(context, "您的手机没有安装安卓应用市场", Toast.LENGTH_SHORT).show()
        }

    }

    /**
     * 跳转到应用市场中本应用的详情页
     */
    private fun launchMarket(context: Context, packageName: String, aimClassName: String) {
        if ("com.sec.android.app.samsungapps" == packageName) {
            openSamsungApps(context, packageName, aimClassName)
            return
        }
        val uri = Uri.parse("market://details?id=${context.packageName}")
        val intent = Intent(Intent.ACTION_VIEW, uri)
        // When both names are set, only that store can open the link. With an empty name the
        // intent stays implicit and the system picks any market handler.
        if (!TextUtils.isEmpty(packageName) && !TextUtils.isEmpty(aimClassName)) {
            intent.setClassName(packageName, aimClassName)
        }
        try {
            // NEW_TASK lets the start succeed from a non-Activity context such as the application
            // context.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        } catch (e: Exception) {
            // A SecurityException from the explicit target leads to a call with empty names. That
            // call skips both the Samsung branch and setClassName.
            if (e is SecurityException) {
                launchMarket(context, "", "")
            } else {
                Toast.makeText(context, "您的手机没有安装安卓应用市场", Toast.LENGTH_SHORT).show()
            }
        }

    }

    /**
     * Maps package name to class for every launcher activity. A package with several launcher
     * activities keeps only the last class put.
     */
    @SuppressLint("QueryPermissionsNeeded")
    private fun getLauncherActivities(context: Context): ArrayMap<String, String> {
        val packageNames = ArrayMap<String, String>()
        val launcherIntent = Intent(Intent.ACTION_MAIN, null)
        launcherIntent.addCategory(Intent.CATEGORY_LAUNCHER)
        val apps = context.packageManager.queryIntentActivities(launcherIntent, 0)
        if (apps.size == 0) {
            return packageNames
        }
        for (i in 0 until apps.size) {
            val activityInfo = apps[i]
            val packageName = activityInfo.activityInfo.packageName
            val className = activityInfo.activityInfo.name
            val name = activityInfo.activityInfo.loadLabel(context.packageManager)
            if (!TextUtils.isEmpty(packageName)) {
                Log.e("admin--a", "$name----$packageName----$className")
                packageNames[packageName] = className
            }
        }
        return packageNames
    }


    /**
     * Returns an empty map when nothing resolves. The empty id only gives the query a market
     * details link to match against.
     */
    @SuppressLint("QueryPermissionsNeeded")
    fun getMarketApps(context: Context): ArrayMap<String, String> {
        val packageNames = ArrayMap<String, String>()
        val intent = Intent()
        intent.action = Intent.ACTION_VIEW
        intent.addCategory(Intent.CATEGORY_DEFAULT)
        intent.data = Uri.parse("market://details?id=")
        val apps = context.packageManager.queryIntentActivities(intent, 0)
        if (apps.size == 0) {
            return packageNames
        }
        for (i in 0 until apps.size) {
            var packageName = ""
            var className = ""
            var name: CharSequence = ""
            // If reading the info fails, packageName stays empty, so the check below skips that
            // entry.
            try {
                val activityInfo = apps[i].activityInfo
                packageName = activityInfo.packageName
                className = activityInfo.name
                name = activityInfo.loadLabel(context.packageManager)
            } catch (e: Exception) {
                e.printStackTrace()
            }
            if (!TextUtils.isEmpty(packageName)) {
                Log.e("admin--b", "$name----$packageName----$className")
                // A package with two matching activities keeps the later class.
                packageNames[packageName] = className
            }
        }
        return packageNames
    }

    /**
     * ArrayMap orders its keys by hash, so index 0 is not necessarily the first query result.
     * Nothing is opened when no store resolves.
     */
    fun launchFirstMarket(context: Context) {
        val infos = getMarketApps(context)
        if (infos.isEmpty()) {
            return
        }
        Log.e("admin--b", "${infos.keyAt(0)}----${infos.valueAt(0)}")
        launchMarket(context, infos.keyAt(0), infos.valueAt(0))
    }
}
