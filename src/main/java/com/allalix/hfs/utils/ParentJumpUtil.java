/*
 * Opens the app with the package named in jumpToParentApp when it is installed. Otherwise it opens
 * WebViewActivity with an empty title and the downloadParent.html page built by
 * Constants.buildWebUrl.
 */
package com.allalix.hfs.utils;

import android.content.Context;
import android.content.Intent;

import com.allalix.hfs.Constants;
import com.allalix.hfs.h5.WebViewActivity;
import com.allalix.utils.CommonUtils;

public class ParentJumpUtil {

    public static void jumpToParentApp(Context context) {
        Intent parentIntent = CommonUtils.getLaunchIntent(context,"com.allalix.hfs4p");
        if(parentIntent != null){
            context.startActivity(parentIntent);
        }else {
            Intent intent = new Intent();
            intent.setClass(context, WebViewActivity.class);
            intent.putExtra("title","");
            intent.putExtra("url", Constants.buildWebUrl("downloadParent.html"));
            context.startActivity(intent);
        }

    }

    public static void jumpToParent(Context context) {
        jumpToParentApp(context);
    }

    /**
     * Same fallback as jumpToParentApp, except that the caller supplies the launch intent; a null
     * intent opens the web page instead.
     */
    public static void jumpToParentAppWithIntent(Context context,Intent parentIntent) {
        if(parentIntent != null){
            context.startActivity(parentIntent);
        }else {
            Intent intent = new Intent();
            intent.setClass(context, WebViewActivity.class);
            intent.putExtra("title","");
            intent.putExtra("url", Constants.buildWebUrl("downloadParent.html"));
            context.startActivity(intent);
        }

    }

}
