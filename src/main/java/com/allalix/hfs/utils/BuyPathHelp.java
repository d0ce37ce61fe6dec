/*
 * Keeps three path strings in a process-wide singleton and combines them with a course id into
 * values passed to track. The set...AndTrack helpers store a non-empty path and pass it to track.
 * The track...Path helpers read a stored path, falling back from currentPath to initialPath, then
 * append an underscore and the course id. A path must be stored before the matching track...Path
 * call; otherwise that call returns without calling track.
 */
package com.allalix.hfs.utils;

import android.content.Context;
import android.text.TextUtils;

public final class BuyPathHelp {

    private String currentPath;//跟随页面变化的path
    private String pendingPath;//协助确定path的path
    private String initialPath;//保留的初始path

    /**
     * Created lazily under the lock of getInstance, but the path fields themselves are read and
     * written without any lock.
     */
    private static BuyPathHelp instance;

    private BuyPathHelp() {
    }

    public static synchronized BuyPathHelp getInstance() {
        if (instance == null) {
            instance = new BuyPathHelp();
        }
        return instance;
    }

    public void setCurrentPath(String currentPath) {
        this.currentPath = currentPath;
    }

    /**
     * Also resets currentPath, so a later setCurrentPath changes only currentPath while
     * initialPath stays as the fallback.
     */
    public void setInitialPath(String initialPath) {
        this.initialPath = initialPath;
        this.currentPath = initialPath;
    }

    public void setPendingPath(String pendingPath) {
        this.pendingPath = pendingPath;
    }

    /**
     * Sets the fields to the empty string, which TextUtils.isEmpty treats the same as their
     * starting null, and leaves pendingPath unchanged.
     */
    public void clearAllPaths() {
        this.initialPath = "";
        this.currentPath = "";
    }

    public void clearPendingPath() {
        this.pendingPath = "";
    }

    public void clearCurrentPath() {
        this.currentPath = "";
    }

    /**
     * 上报统计通格式path
     * path = pendingPath + "_" + theCourseId
     */
    public static void trackPendingPath(Context context, String theCourseId) {
        // Example: pendingPath "buy" and course id "12" give the label "12" and the value
        // "buy_12".
        if (TextUtils.isEmpty(getInstance().pendingPath)) {
            return;
        }
        track(context, theCourseId, getInstance().pendingPath + "_" + theCourseId);
    }

    /**
     * 上报统计通格式path
     * path = (currentPath 为空时取 initialPath) + "_" + theCourseId
     */
    public static void trackCurrentOrInitialPath(Context context, String theCourseId) {
        String currentOrInitialPath = getInstance().currentPath;
        // An empty currentPath, for example after clearCurrentPath, falls back to initialPath, so
        // initialPath "home" with id "7" gives "home_7".
        if (TextUtils.isEmpty(currentOrInitialPath)) {
            currentOrInitialPath = getInstance().initialPath;
        }
        if (TextUtils.isEmpty(currentOrInitialPath)) {
            return;
        }
        track(context, theCourseId, currentOrInitialPath + "_" + theCourseId);
    }

    /**
     * 置初始值 和 记录赋值
     */
    public static void setInitialPathAndTrack(Context context, String path) {
        if (TextUtils.isEmpty(path)) {
            return;
        }
        BuyPathHelp.getInstance().setInitialPath(path);
        track(context, path, path);
    }


    public static void setPendingPathAndTrack(Context context, String path) {
        if (TextUtils.isEmpty(path)) {
            return;
        }
        BuyPathHelp.getInstance().setPendingPath(path);
        track(context, path, path);
    }

    public static void setCurrentPathAndTrack(Context context, String path) {
        if (TextUtils.isEmpty(path)) {
            return;
        }
        BuyPathHelp.getInstance().setCurrentPath(path);
        track(context, path, path);
    }

    /** The member-centre entry the purchase comes from (kept by BuyMemberPathHelp). */
    public static void recordMemberPath(Context context, String path) {
        // Unlike the other record helpers, this one does not check for an empty path and does not
        // change this class's fields.
        BuyMemberPathHelp.savePath(context, path);
    }

    /**
     * recordClickPath, setBuyPath and recordPath all forward to setCurrentPathAndTrack, so each of
     * them ignores an empty path.
     */
    public static void recordClickPath(Context context, String path) {
        setCurrentPathAndTrack(context, path);
    }

    public static void setBuyPath(Context context, String path) {
        setCurrentPathAndTrack(context, path);
    }

    public static void recordPath(Context context, String path) {
        setCurrentPathAndTrack(context, path);
    }

    private static void track(Context context, String label, String value) {
    }
}
