/*
 * Base for fragments: tracks whether the fragment is seen by the user, counting it visible only
 * while resumed and not hidden, and calls hooks on each change. onResume, onPause and
 * onHiddenChanged feed dispatchVisible and dispatchInvisible, which keep visible and
 * isFragmentVisible in step. Subscriptions and the view cache are dropped in onDestroyView; toasts
 * and progress go through the host when it is a BaseActivity.
 */
package com.allalix.hfs.base;

import android.app.Activity;
import android.content.Context;

import androidx.fragment.app.Fragment;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * Base fragment: owns the Rx subscriptions it starts (disposed with its view) and reports when
 * it becomes visible to the user (resumed and not hidden): dispatchVisible every time,
 * onLazyLoad the first time, onInvisible when it is hidden or paused.
 */
public class BaseFragment extends Fragment implements BaseView {

    private final CompositeDisposable compositeDisposable = new CompositeDisposable();
    /**
     * Cleared on the first dispatchVisible, so onLazyLoad runs once per fragment instance, not
     * once per view.
     */
    private boolean firstVisible = true;
    private boolean visible = false;

    @Override
    public void onResume() {
        super.onResume();
        // A hidden fragment stays invisible on resume; onHiddenChanged reports it once it is
        // shown.
        if (!isHidden()) {
            dispatchVisible();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Only a visible fragment reports becoming invisible, so a hidden one gets no second
        // onInvisible.
        if (visible) {
            dispatchInvisible();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // While not resumed a hide or show is ignored; onResume checks isHidden itself later.
        if (!isResumed()) {
            return;
        }
        if (hidden) {
            dispatchInvisible();
        } else {
            dispatchVisible();
        }
    }

    /**
     * Order: both flags set, onVisibleChanged, onLazyLoad on the first call only, then
     * onUserVisible every time; the first resume runs onLazyLoad then onUserVisible, a later show
     * only onUserVisible.
     */
    protected void dispatchVisible() {
        visible = true;
        isFragmentVisible = true;
        onVisibleChanged();
        if (firstVisible) {
            firstVisible = false;
            onLazyLoad();
        }
        onUserVisible();
    }

    private void dispatchInvisible() {
        visible = false;
        isFragmentVisible = false;
        onVisibleChanged();
        onInvisible();
    }

    /** Whether the fragment is visible to the user, as subclasses read it in onVisibleChanged. */
    protected boolean isFragmentVisible = false;

    /** Called on each change of visibility, after isFragmentVisible is set. */
    protected void onVisibleChanged() {
    }

    public boolean isUserVisible() {
        return visible;
    }

    protected void onLazyLoad() {
    }

    protected void onUserVisible() {
    }

    protected void onInvisible() {
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Subscriptions end and the progress goes away before the cached views, which belong to
        // the destroyed layout, are dropped.
        destroyCommonView();
        clearViewCache();
    }

    protected void destroyCommonView() {
        compositeDisposable.clear();
        hideProgress();
    }

    @Override
    public void addDisposable(Disposable disposable) {
        if (disposable != null) {
            compositeDisposable.add(disposable);
        }
    }

    public Context getContext2() {
        return getContext();
    }

    @Override
    public Context getViewContext() {
        return getActivity();
    }

    private String pageName;

    /** Name of the page for statistics. */
    public void setPageName(String pageName) {
        this.pageName = pageName;
    }

    public String getPageName() {
        return pageName;
    }

    /** A request of this page finished: the progress goes away. */
    public void onRequestFinished() {
        hideProgress();
    }

    public Context getHostContext() {
        return getActivity();
    }

    public Context getFragmentContext() {
        return getActivity();
    }

    public Context fragmentContext() {
        return getActivity();
    }

    public Context hostContext() {
        return getActivity();
    }

    public Context obtainContext() {
        return getActivity();
    }

    public void addSub(Disposable disposable) {
        addDisposable(disposable);
    }

    private java.util.HashMap<Integer, android.view.View> viewCache;

    /** Looks up (and caches) a view of this fragment's layout. */
    public android.view.View findCachedView(int id) {
        if (viewCache == null) {
            viewCache = new java.util.HashMap<>();
        }
        android.view.View view = viewCache.get(id);
        if (view == null && getView() != null) {
            view = getView().findViewById(id);
            viewCache.put(id, view);
        }
        return view;
    }

    public void clearViewCache() {
        if (viewCache != null) {
            viewCache.clear();
        }
    }

    /** Counts an analytics event of this page. */
    public void trackPageEvent(String eventId) {
        // Skipped for a null or empty id or when the fragment has no activity.
        if (eventId != null && !eventId.isEmpty() && getActivity() != null) {
            com.allalix.hfs.utils.UmengEvent.onEvent(getActivity(), eventId);
        }
    }

    /** Counts the event, then starts the screen. */
    public void startActivityWithEvent(android.content.Intent intent, String eventId) {
        trackPageEvent(eventId);
        startActivity(intent);
    }

    @Override
    public void showToast(String msg) {
        // Dropped when the host is not a BaseActivity.
        Activity activity = getActivity();
        if (activity instanceof BaseActivity) {
            ((BaseActivity) activity).showToast(msg);
        }
    }

    public void showProgress(String msg) {
        Activity activity = getActivity();
        if (activity instanceof BaseActivity) {
            ((BaseActivity) activity).showProgress(msg);
        }
    }

    @Override
    public void showDefaultProgress() {
        Activity activity = getActivity();
        if (activity instanceof BaseActivity) {
            ((BaseActivity) activity).showDefaultProgress();
        }
    }

    @Override
    public void hideProgress() {
        Activity activity = getActivity();
        if (activity instanceof BaseActivity) {
            ((BaseActivity) activity).hideProgress();
        }
    }
}
