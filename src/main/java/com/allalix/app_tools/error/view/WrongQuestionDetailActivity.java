/*
 * Shows a swipeable pager of wrong-question entries decoded from a JSON list passed in the
 * launching Intent, with previous and next buttons and an "i/n" counter kept in step with the
 * pager. The title bar's right view opens a two-item popup: item 0 opens the edit screen for the
 * current question, and the returned copy later replaces the entry at the index remembered before
 * launch; item 1 asks for confirmation and then asks the presenter to delete by qid. Both a
 * confirmed deletion (onWrongQuesDeleted) and a successful mark (markQuesStatus) go through
 * removeAndAdvance, which posts an EventBus event, drops the entry and then either refreshes the
 * counter or finishes. The menu button is disabled while the popup shows and re-enabled one second
 * after dismissal by a handler that holds the button weakly.
 */
package com.allalix.app_tools.error.view;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.PopupWindowCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.google.gson.reflect.TypeToken;
import com.allalix.app_tools.R;
import com.allalix.app_tools.error.contract.KnowledgeContract;
import com.allalix.app_tools.error.present.WrongQuesPresenter;
import com.allalix.hfs.base.BaseActivity;
import com.allalix.networkmodule.utils.JsonUtils;
import com.allalix.utils.ListUtils;
import com.allalix.yxdnaui.AfdDialogsKt;
import com.allalix.yxdnaui.DialogView2a;
import com.allalix.yxdnaui.YxTitleBar3a;
import com.allalix.yxrequest.apptools.QuesMarkReq;
import com.allalix.yxrequest.apptools.RemainRightResult;
import com.allalix.yxrequest.apptools.WrongQues;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.greenrobot.eventbus.EventBus;

/**
 * desc : 错题详情Activity
 */
@Route(path = "/appTools/view/WrongQuestionDetailActivity")
public class WrongQuestionDetailActivity extends BaseActivity implements KnowledgeContract.WrongQuesView {

    /**
     * Intent keys read in initView: EXTRA_JSON carries a JSON array of WrongQues and
     * EXTRA_ITEM_INDEX the page to open first.
     */
    public static final String EXTRA_JSON = "json_extra";
    public static final String EXTRA_ITEM_INDEX = "item_index";

    //请求码
    public static int REQUEST_CODE_DETAIL = 1003;

    /**
     * Shows the 1-based position and the total, e.g. the third of five questions shows "3/5".
     */
    private TextView indexView;     //索引
    private TextView lastQuesView;  //上一题
    private TextView nextQuesView;  //下一题

    private ViewPager viewPager;    //ViewPager
    private WrongQuesAdapter adapter;

    /**
     * Created on the first menu tap and reused afterwards, so its click and dismiss listeners are
     * attached only once.
     */
    private MorePopWindow morePopWindow;
    /**
     * Created on the first popup dismissal and bound to the button passed to that first
     * showMoreMenu call; cleared in onDestroy.
     */
    private UiHandler uiHandler;


    /**
     * 更多按钮显示
     *
     * @param moreButton
     *
     *            更多按钮
     */
    private void showMoreMenu(final View moreButton) {
        // All listeners below are set only here, so they capture moreButton from the first call.
        if (morePopWindow == null) {
            morePopWindow = new MorePopWindow(this);
            morePopWindow.setItemClickListener(new Function1<Integer, Unit>() {
                @Override
                public Unit invoke(Integer integer) {

                    // The popup is dismissed before acting, which also starts the delayed
                    // re-enable of the menu button.
                    if (morePopWindow != null && morePopWindow.isShowing()) {
                        morePopWindow.dismiss();
                    }

                    // Item1 reports 0 and item2 reports 1, so any value other than 0 is handled as
                    // delete.
                    if (integer == 0) { //编辑

                        //错题列表为空则不处理
                        if (adapter == null || adapter.getCount() <= 0) {
                            return Unit.INSTANCE;
                        }

                        int index = viewPager.getCurrentItem();
                        final WrongQues model = adapter.getQuesAt(index);
                        if (model != null) {
                            // Remembers which slot was sent for editing so onActivityResult writes
                            // the edited question back to the same page.
                            pendingIndex = index;
                            WrongQuestionEditActivity.start(WrongQuestionDetailActivity.this, model);
                        }
                    }
                    else { //删除

                        AfdDialogsKt.createDialog(WrongQuestionDetailActivity.this, new Function1<DialogView2a, Unit>() {
                            @Override
                            public Unit invoke(DialogView2a dialogView2a) {
                                dialogView2a.setContent("确认删除错题?");
                                dialogView2a.setPositiveButton("确认删除", true, new Function1<Dialog, Unit>() {
                                    @Override
                                    public Unit invoke(Dialog dialog) {

                                        // The qid is taken from the page shown when the user
                                        // confirms, not when the menu was opened.
                                        String qid = getCurrentQid();
                                        if (!TextUtils.isEmpty(qid)) {
                                            // This only sends the request; the entry is removed
                                            // later, when the presenter calls onWrongQuesDeleted.
                                            deleteQuesById(qid);
                                        }
                                        return Unit.INSTANCE;
                                    }
                                });
                                dialogView2a.setNegativeButton("取消", true, new Function1<Dialog, Unit>() {
                                    @Override
                                    public Unit invoke(Dialog dialog) {
                                        return Unit.INSTANCE;
                                    }
                                });
                                return Unit.INSTANCE;
                            }
                        }).show();
                    }
                    return Unit.INSTANCE;
                }
            });

            morePopWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    if (uiHandler == null) {
                        uiHandler = new UiHandler(moreButton);
                    }
                    // Message code 0 is the one onDestroy removes, so a pending re-enable cannot
                    // run after the activity is torn down.
                    uiHandler.sendEmptyMessageDelayed(0, 1000); //延迟1秒后恢复按钮可点击
                }
            });
        }
        // Stays disabled while the popup is open; only the dismiss listener's delayed message
        // turns it back on.
        moreButton.setEnabled(false);
        // Anchors the popup below the button, aligned to its end edge.
        PopupWindowCompat.showAsDropDown(morePopWindow, moreButton, 0, 0, Gravity.END);
    }


    /**
     * 获取当前题目的qid
     * @return 当前题目的qid，没有则为null
     */
    private String getCurrentQid() {

        //空
        if (adapter == null || adapter.getCount() <= 0) {
            return null;
        }

        //获得题目qid
        int index = viewPager.getCurrentItem();
        // getQuesAt returns null for an index outside the list, so an out-of-range pager position
        // yields null rather than an exception.
        final WrongQues model = adapter.getQuesAt(index);
        return model != null ? model.getQid() : null;
    }


    /**
     * Re-enables the held view on any message it receives; the WeakReference keeps a pending
     * message from holding the view alive after the screen is gone.
     */
    private static final class UiHandler extends Handler {

        private WeakReference<View> viewRef;

        public UiHandler(View view) {
            viewRef = new WeakReference<>(view);
        }

        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            if (viewRef != null && viewRef.get() != null) {
                viewRef.get().setEnabled(true);
            }
        }
    }

    /**
     * Two-item menu popup: item1 reports 0 and item2 reports 1 to the listener, and a touch
     * outside the popup closes it.
     */
    private static class MorePopWindow extends PopupWindow {

        private Function1<Integer, Unit> itemClickListener;

        public MorePopWindow(Context context) {
            this(context, null);
        }

        public MorePopWindow(Context context, AttributeSet attrs) {
            this(context, attrs, 0);
        }

        public MorePopWindow(Context context, AttributeSet attrs, int defStyleAttr) {
            super(context, attrs, defStyleAttr);
            setupViews(context);
        }

        private void setupViews(Context context) {
            // Inflated without a parent, so the layout params of the XML root are not applied.
            View contentView = LayoutInflater.from(context).inflate(R.layout.more_popup_layout, null, false);
            setContentView(contentView);
            setOutsideTouchable(true);
            contentView.findViewById(R.id.item1).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (itemClickListener != null) {
                        itemClickListener.invoke(0);
                    }
                }
            });
            contentView.findViewById(R.id.item2).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (itemClickListener != null) {
                        itemClickListener.invoke(1);
                    }
                }
            });
        }

        public void setItemClickListener(Function1<Integer, Unit> listener) {
            this.itemClickListener = listener;
        }

    }


    /**
     * 启动详情Activity
     * @param baseActivity 发起页面
     * @param json 错题列表json
     * @param pos 初始显示的题目索引
     */
    public static void start(BaseActivity baseActivity, String json, int pos) {
        // Started for a result with request code 1003, so the caller can react in its own
        // onActivityResult.
        Intent intent = new Intent(baseActivity, WrongQuestionDetailActivity.class);
        intent.putExtra(EXTRA_JSON, json);
        intent.putExtra(EXTRA_ITEM_INDEX, pos);
        baseActivity.startActivityForResult(intent, REQUEST_CODE_DETAIL);
    }


    /**
     * 标记题目掌握状态
     * @param status 标记状态
     */
    public void markQuesStatus(int status) {

        // Marking applies only to the page currently shown; nothing is sent when there is no
        // current qid.
        final String qid = getCurrentQid();
        if (TextUtils.isEmpty(qid)) {
            return;
        }
        // The success callback's string is treated as the qid and passed with isTemp true, so a
        // successful mark removes the entry and always closes this screen.
        WrongQuesPresenter presenter = new WrongQuesPresenter(this);
        presenter.markQues(new QuesMarkReq(qid, status), new Function1<String, Unit>() {
            @Override
            public Unit invoke(String s) {
                removeAndAdvance(s, true);
                return Unit.INSTANCE;
            }
        });
    }


    /**
     * 删除指定qid的错题
     *
     * @param qid
     *
     *             题目qid
     */
    public void deleteQuesById(String qid) {

        //空
        if (adapter == null || adapter.getCount() <= 0) {
            return;
        }

        //找到qid对应的题目
        for (int i = 0; i < adapter.quesList.size(); i++) {
            WrongQues item = adapter.quesList.get(i);
            if (item == null || TextUtils.isEmpty(item.getQid())) {
                continue;
            }
            if (!item.getQid().equals(qid)) {
                continue;
            }

            //找到目标Item
            WrongQuesPresenter presenter = new WrongQuesPresenter(this);
            presenter.deleteWrongQues(qid);
            break;
        }
    }


    /**
     * Index of the page sent to the edit screen; it stays 0 until the first edit.
     */
    private int pendingIndex = 0;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // resultCode is not checked: any result for the edit request code that carries extras has
        // its "wrongQues" written back. A plain back press returns no data and is skipped.
        if (requestCode == WrongQuestionEditActivity.REQUEST_CODE_EDIT
                && data != null && data.getExtras() != null) {
            WrongQues wrongQues = (WrongQues) data.getExtras().getSerializable("wrongQues");
            // replaceAt ignores an out-of-range index; otherwise all pages are rebuilt, because
            // getItemPosition returns POSITION_NONE.
            adapter.replaceAt(pendingIndex, wrongQues);
        }
    }

    /**
     * @param savedInstanceState
     *
     *            一个{@link Bundle}对象，里面存放了重要的数据，供Activity被杀时进行数据恢复
     *            {@link Bundle} object which contains some important data for Activity restoring
     *            when activity is killed by system
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wrong_question_detail);
        initView();
    }

    private YxTitleBar3a titleBar;

    private void initView() {
        indexView = findViewById(R.id.tvIndex);
        viewPager = findViewById(R.id.viewpager);
        lastQuesView = findViewById(R.id.tvLastQues);
        nextQuesView = findViewById(R.id.tvNextQues);
        titleBar = findViewById(R.id.yxTitleBar);

        titleBar.getBottomView().setVisibility(View.GONE);
        titleBar.getRightTitleView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showMoreMenu(v);
            }
        });
        adapter = new WrongQuesAdapter(getSupportFragmentManager());
        viewPager.setAdapter(adapter);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // position is 0-based, so position 0 of 4 shows "1/4".
                if (adapter == null) {
                    indexView.setText("");
                }
                else {
                    indexView.setText((position + 1) + "/" + adapter.getCount());
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // Without the JSON extra the adapter keeps its initial empty list and the buttons below do
        // nothing.
        if (getIntent() != null && getIntent().getStringExtra(EXTRA_JSON) != null) {
            int index = getIntent().getIntExtra(EXTRA_ITEM_INDEX, 0);
            List<WrongQues> list = JsonUtils.fromJson(getIntent().getStringExtra(EXTRA_JSON), new TypeToken<List<WrongQues>>() {
            }.getType());
            adapter.setData(list);

            // The counter is set here because setCurrentItem on the page already shown (such as 0)
            // does not fire onPageSelected. An index out of range, e.g. 7 with 5 items, leaves the
            // pager on page 0 and the counter unset.
            if (adapter.getCount() > 0 && index >= 0 && index < adapter.getCount()) {
                viewPager.setCurrentItem(index);
                indexView.setText((index + 1) + "/" + adapter.getCount());
            }
        }

        nextQuesView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (adapter == null || adapter.getCount() <= 0) {
                    return;
                }

                int index = viewPager.getCurrentItem();
                int next = index + 1;
                // On the last page the toast replaces navigation, e.g. index 4 of 5 gives next =
                // 5, which equals the count.
                if (next >= adapter.getCount()) {
                    showToast("已是最后一题");
                    return;
                }

                if (next >= 0 && next < adapter.getCount()) {
                    viewPager.setCurrentItem(next);
                }
            }
        });

        lastQuesView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (adapter == null || adapter.getCount() <= 0) {
                    return;
                }

                int index = viewPager.getCurrentItem();
                int last = index - 1;
                // On the first page, index 0 gives last = -1, so only the toast is shown.
                if (last < 0) {
                    showToast("已是第一题");
                    return;
                }

                if (last >= 0 && last < adapter.getCount()) {
                    viewPager.setCurrentItem(last);
                }
            }
        });

    }

    @Override
    protected void onDestroy() {
        // Drops any pending re-enable message so it cannot run after the activity is destroyed.
        if (uiHandler != null) {
            uiHandler.removeMessages(0);
            uiHandler = null;
        }
        super.onDestroy();
    }

    @Override
    public void onWrongQuesAdded(String message) {

    }

    @Override
    public void onWrongQuesLoadFailed() {

    }

    @Override
    public void onWrongQuesLoaded(WrongQues wrongQues) {

    }

    @Override
    public void onRemainRightLoaded(RemainRightResult result) {

    }

    @Override
    public void onRemainRightFailed() {

    }

    @Override
    public void onWrongQuesDeleted(String qid) {
        // Called after the presenter reports a successful delete; isTemp false keeps the screen
        // open while questions remain.
        removeAndAdvance(qid, false);
    }


    /**
     * 移除指定qid的题目并刷新索引，列表为空或isTemp为true时关闭页面
     * @param qid 题目qid
     * @param isTemp 是否直接关闭页面
     */
    private void removeAndAdvance(String qid, boolean isTemp) {
        // Posted before removal so other EventBus subscribers learn which qid left the list; the
        // event object carries only the qid.
        EventBus.getDefault().post(new WrongQues(qid));
        adapter.removeByQid(qid);
        // With entries left, the counter is recomputed from the pager's current item and the new
        // count. Removing the last entry, or any mark result, falls through to finish.
        if (!isTemp && adapter.getCount() > 0) {
            indexView.setText((viewPager.getCurrentItem() + 1) + "/" + adapter.getCount());
            return;
        }

        finish();
    }

    @Override
    public void onDeleteFailed(String message) {

    }

    /**
     * Returns POSITION_NONE for every page, so every data change rebuilds all fragments. setData
     * keeps the caller's list reference instead of copying it.
     */
    public static class WrongQuesAdapter  extends FragmentStatePagerAdapter {

        private List<WrongQues> quesList = new ArrayList<>();

        public WrongQuesAdapter(FragmentManager fm) {
            super(fm);
        }

        public WrongQues getQuesAt(int index) {
            // Range-checked lookup that yields null instead of throwing when the index is outside
            // the list.
            return getCount() > 0 && index >= 0 && index < getCount() ? quesList.get(index) : null;
        }

        @Override
        public int getCount() {
            return ListUtils.isEmpty(quesList) ? 0 : quesList.size();
        }

        @Override
        public Fragment getItem(int position) {
            Bundle bundle = new Bundle();
            bundle.putInt("mode", 0);
            // Out of range, the bundle carries only mode 0, with no "wrongQues" entry.
            if (getCount() > 0 && position >= 0 && position < getCount()) {
                bundle.putSerializable("wrongQues", quesList.get(position));
            }
            // No submit callback is passed, and the layout supplier returns wrong_ques_iv1, while
            // the edit screen passes a callback and wrong_ques_iv.
            return WrongQuestionFragment.newInstance(bundle, null, () -> R.layout.wrong_ques_iv1);
        }

        @Override
        public int getItemPosition(Object object) {
            return POSITION_NONE; //数据变化时重建所有页面
        }

        public void setData(List<WrongQues> list) {
            this.quesList = list;
            notifyDataSetChanged();
        }

        public void removeAt(int index) {
            if (getCount() <= 0 || index < 0 || index >= getCount()) {
                return;
            }

            quesList.remove(index);
            notifyDataSetChanged();
        }

        /**
         * Entries that are null or have an empty qid are skipped, and only the first match is
         * removed before the pages are rebuilt.
         */
        public void removeByQid(String qid) {
            if (getCount() <= 0) {
                return;
            }

            for (int i = 0; i < quesList.size(); i++) {
                WrongQues item = quesList.get(i);
                if (item == null || TextUtils.isEmpty(item.getQid())) {
                    continue;
                }
                if (!item.getQid().equals(qid)) {
                    continue;
                }
                quesList.remove(item);
                notifyDataSetChanged();
                break;
            }
        }

        /**
         * Ignores an index outside the current list, so a slot that disappeared during editing is
         * not written.
         */
        public void replaceAt(int pendingIndex, WrongQues wrongQues) {

            if (getCount() <= 0 || pendingIndex < 0 || pendingIndex >= getCount()) {
                return;
            }

            quesList.set(pendingIndex, wrongQues);
            notifyDataSetChanged();
        }
    }
}
