/*
 * Shows an ad banner, the current grade and a non-scrolling grid of course types; tapping a type
 * opens CourseDetailsPageActivity. onViewCreated builds the grid and fills it from cached pack
 * options. onActivityCreated sets up the banner and the child recorder fragment. onResume creates
 * the presenters and requests ads until a result arrives. It then either fetches course packs or
 * rebinds the grid from the caches. The ad callbacks feed showBanner, and showCoursePacks rebuilds
 * the grid from UserInfoSPCache and StudentInfoSPCache rather than from its argument.
 */
package com.allalix.live.gensee.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import androidx.fragment.app.Fragment;
import android.support.v4.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.android.arouter.core.LogisticsCenter;
import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.stx.xhb.xbanner.XBanner;
import com.allalix.hfs.HfsApp;
import com.allalix.hfs.ad.AdContract;
import com.allalix.hfs.ad.AdPresenter;
import com.allalix.hfs.base.BaseFragment;
import com.allalix.hfs.preference.StudentInfoSPCache;
import com.allalix.hfs.preference.UserInfoSPCache;
import com.allalix.hfs.sy.LookCourseRecorderFragment;
import com.allalix.live.gensee.CourseTypeEnum;
import com.allalix.live.gensee.R;
import com.allalix.live.gensee.activity.CourseDetailsPageActivity;
import com.allalix.live.gensee.presenter.LiveContract;
import com.allalix.live.gensee.presenter.LiveMainPresenter;
import com.allalix.utils.CommonUtils;
import com.allalix.utils.GlideUtil;
import com.allalix.utils.ListUtils;
import com.allalix.yxrequest.career.famous.entity.CoursePackOptions;
import com.allalix.yxrequest.career.famous.entity.PackOptions;
import com.allalix.yxrequest.career.famous.entity.Types;
import com.allalix.yxrequest.config.entity.AdData;
import com.allalix.yxrequest.tikuApi.request.BookProfileReq;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LiveFragment1 extends BaseFragment implements View.OnClickListener, AdContract.View, LiveContract.LiveMainView {

    private XBanner banner;
    private TextView gradeText;
    private RecyclerView courseTypeList;
    private TypeCourseAdapter typeAdapter;
    private AdPresenter adPresenter;
    private LiveMainPresenter presenter;

    /**
     * Shared click handler used by grid taps and by the recorder fragment's study callback. Before
     * launching, it copies the pack's grade and grade name onto the tapped Types, which the detail
     * screen later compares with the cached grade. Nothing happens when the item is not a Types or
     * no pack is given. It returns Unit.INSTANCE to satisfy the Kotlin function type.
     */
    private Function3<BaseQuickAdapter, Integer, CoursePackOptions, Unit> onItemClick = (baseQuickAdapter, integer, packOptions) -> {
        if (getActivity() != null && baseQuickAdapter != null
                && baseQuickAdapter.getItem(integer) instanceof Types
                && packOptions != null) {
            Types types = (Types) baseQuickAdapter.getItem(integer);
            types.setGrade(packOptions.getGrade());
            types.setGradeName(packOptions.getGradeName());
            CourseDetailsPageActivity.start(getActivity(), types);
        }
        return Unit.INSTANCE;
    };

    /**
     * Picks the first cached pack, in list order, whose grade name matches the profile's period or
     * grade. It sizes the grid to that pack and then binds it or only shows its types, depending
     * on fromNet.
     */
    private void loadCourseTypes(boolean fromNet) {
        List<CoursePackOptions> coursePackOptions = UserInfoSPCache.getCoursePackOptions();
        BookProfileReq bookProfileReq = StudentInfoSPCache.getBookProfileReq();
        String grade = "高一";
        gradeText.setText(grade);
        CoursePackOptions packOptions = null;
        String period = "";
        // Without a book profile, period stays empty and grade stays at the default, so only a
        // pack named with the default grade can match.
        if (bookProfileReq.getBookProfile() != null) {
            period = bookProfileReq.getBookProfile().getPeriod();
            grade = bookProfileReq.getBookProfile().getGrade();
        }
        for (int i = 0; i < coursePackOptions.size(); i++) {
            CoursePackOptions options = coursePackOptions.get(i);
            // For example, with period P and grade G, the first pack named P or G is taken. An
            // empty period is skipped, so only G can match.
            if (((!TextUtils.isEmpty(period) && period.equals(options.getGradeName())) || grade.equals(options.getGradeName()))) {
                packOptions = options;
                // The label shows the profile grade only on a match; otherwise it keeps the
                // default set above.
                gradeText.setText(grade);
                break;
            }
        }
        if (getActivity() != null) {
            // The column count equals the number of types, so they fill one row. Without a pack
            // the count is 5, and fewer than 3 types give 4 columns: 2 types take 4 columns, 3
            // take 3 and 7 take 7.
            int type_size = 5;
            if (packOptions != null && packOptions.getTypes() != null) {
                type_size = packOptions.getTypes().size();
            }
            if (type_size < 3) {
                type_size = 4;
            }
            GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), type_size) {
                @Override
                public boolean canScrollVertically() {
                    return false;
                }
            };

            courseTypeList.setLayoutManager(layoutManager);
        }
        // Overwrites the pack's grade name with the profile grade, and onItemClick later copies it
        // onto the tapped Types.
        if (packOptions != null) {
            packOptions.setGradeName(grade);
        }
        // With fromNet the pack is stored in the adapter, so getPackOptions becomes non-null and
        // clicks receive it. Otherwise only the types are shown and the stored pack stays unset,
        // which makes onResume fetch packs.
        if (fromNet) {
            typeAdapter.bindPackOptions(packOptions);
        } else {
            typeAdapter.setNewData(packOptions == null ? new ArrayList<>() : packOptions.getTypes());
        }

    }

    /**
     * Either ad callback sets this, so onResume requests ads only until one answer arrives.
     */
    private boolean adLoaded = false;

    @Override
    public void onClick(View v) {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The guard keeps a re-created view from registering twice; unregistering happens only in
        // onDestroy.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        return inflater.inflate(R.layout.fragment_live1, container, false);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLiveEvent(String stateTypeEnum) {
    }

    @Override
    public void onResume() {
        super.onResume();
        // Presenters are created on the first resume and reused afterwards.
        if (presenter == null) {
            presenter = new LiveMainPresenter(this);
        }
        if (adPresenter == null) {
            adPresenter = new AdPresenter(this);
        }
        if (!adLoaded) {
            // Ads are requested on every resume until a load or failure callback sets adLoaded.
            adPresenter.loadAds(102);
        }
        // The first resume after onViewCreated has no stored pack, so packs are fetched and
        // showCoursePacks binds them. Later resumes rebind from the caches, so a changed grade
        // shows up.
        if (typeAdapter.getPackOptions() == null) {
            presenter.loadCoursePacks();
        } else {
            loadCourseTypes(true);
        }

    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        gradeText = view.findViewById(R.id.tvGrade);
        banner = view.findViewById(R.id.xBannerAd);
        courseTypeList = view.findViewById(R.id.ryCourseType);
        // Initial five-column grid; loadCourseTypes replaces it right away when the fragment is
        // attached to an activity.
        GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), 5) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        courseTypeList.setLayoutManager(layoutManager);
        typeAdapter = new TypeCourseAdapter();
        courseTypeList.setAdapter(typeAdapter);
        // The listener reads the adapter's stored pack when a tap happens, not when the listener
        // is registered.
        typeAdapter.setItemClickListener(onItemClick);
        loadCourseTypes(false);

        // Resolves the route to its destination class with LogisticsCenter.completion, so that a
        // plain Intent can be started for a result with request code 1001.
        view.findViewById(R.id.lltoSettingGrade).setOnClickListener(v -> {
            Postcard postcard = ARouter.getInstance().build("/user/activity/RGVSettingActivity");
            //设置跳转
            LogisticsCenter.completion(postcard);
            startActivityForResult(new Intent(getActivity(), postcard.getDestination()), 1001);
        });

    }

    @Override
    public void onAdLoaded(List<AdData> list, int showType) {
        adLoaded = true;
        showBanner(list);
    }

    /**
     * A null list becomes an empty one. Autoplay and indicator dots turn on only for two or more
     * ads, and the banner is hidden when there are none; a single ad shows statically without
     * dots.
     */
    private void showBanner(List<AdData> list) {
        banner.setBannerData(R.layout.item_x_banner_ad, list == null ? new ArrayList<>() : list);
        boolean b = !ListUtils.isEmpty(list) && list.size() > 1;
        banner.setAutoPlayAble(b);
        banner.setPointsIsVisible(b);
        banner.setVisibility(ListUtils.isEmpty(list) ? View.GONE : View.VISIBLE);
    }

    /**
     * Returns early when the fragment is detached or the activity is finishing. Width is the
     * screen width, and height is 0.36 of the width minus two 14dp margins. For example, a 1080px
     * screen at 3x density gives (1080 - 84) * 0.36 = 358px.
     */
    private void initBanner() {
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }
        ViewGroup.LayoutParams layoutParams = banner.getLayoutParams();
        layoutParams.width = CommonUtils.getScreenWidth(getActivity());
        layoutParams.height = (int) ((layoutParams.width - CommonUtils.dp2px(14.0F) * 2) * 0.36);
        // Each page binds one AdData: it sets the click event id and loads the ad's rounded image.
        // On tap it starts the intent built by the app's intent helper, and does nothing when no
        // intent is produced.
        banner.loadImage((banner, model, view, position) -> {
            if (model instanceof AdData) {
                AdData data = ((AdData) model);
                //点击事件id
                data.setEventId("kc_sqkc_click");
                ImageView ivPublicAccounts = view.findViewById(R.id.ivPublicAccounts);
                GlideUtil.loadRoundImage(getActivity(), data.getPicUrl(), 4.0F, 15, com.allalix.hfs.R.drawable.bg_default_img, ivPublicAccounts);
                view.setOnClickListener(v -> {
                    Intent intent = HfsApp.getInstance().getIntentHelp()
                            .prepare(getActivity(), data)
                            .createIntent(getActivity(), data);
                    if (intent != null) {
                        getActivity().startActivity(intent);
                    }
                });
            }
        });
    }

    /**
     * A failure also marks ads as loaded, so resume does not retry, and the empty list hides the
     * banner.
     */
    @Override
    public void onAdsFailed(int errorCode) {
        adLoaded = true;
        showBanner(new ArrayList<>());
    }

    @Override
    public void onRequestFinished() {
        super.onRequestFinished();
        showMessage("");
    }

    @Override
    public void showPackOptions(List<PackOptions> packOptions) {

    }

    /**
     * The list argument is not used; the grid shows whatever UserInfoSPCache holds when this is
     * called.
     */
    @Override
    public void showCoursePacks(List<CoursePackOptions> courses) {
        loadCourseTypes(true);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initBanner();
        // The recorder's study action reuses onItemClick on position 0, so it opens the first
        // course type of the stored pack. With no stored pack, nothing opens.
        Fragment fragment = getChildFragmentManager().findFragmentById(R.id.fragmentCourseRecorder);
        if (fragment instanceof LookCourseRecorderFragment) {
            ((LookCourseRecorderFragment) fragment).setToStudy(new Function0<Unit>() {
                @Override
                public Unit invoke() {
                    onItemClick.invoke(typeAdapter, 0, typeAdapter.getPackOptions());
                    return Unit.INSTANCE;
                }
            });
        }
    }

    /**
     * Grid adapter over Types that also keeps the pack they came from, so the click listener can
     * pass that pack along.
     */
    private static class TypeCourseAdapter extends BaseQuickAdapter<Types, BaseViewHolder> {

        private CoursePackOptions packOptions;

        public TypeCourseAdapter() {
            super(R.layout.item_layout_course_type, null);
        }

        /**
         * A null pack clears both the stored pack and the displayed data.
         */
        public void bindPackOptions(CoursePackOptions packOptions) {
            this.packOptions = packOptions;
            this.setNewData(this.packOptions == null ? null : packOptions.getTypes());
        }

        /**
         * Wraps the Kotlin function and passes the stored pack as read at click time; a null
         * listener makes taps do nothing.
         */
        public void setItemClickListener(Function3<BaseQuickAdapter, Integer, CoursePackOptions, Unit> listener) {
            this.setOnItemClickListener((adapter, view, position) -> {
                if (listener != null) {
                    listener.invoke(adapter, position, packOptions);
                }
            });
        }

        @Override
        protected void convert(@NonNull BaseViewHolder helper, Types item) {
            TextView textView = helper.getView(R.id.tvCourseType);
            textView.setText(item.getTypeName());
            // Places the icon above the label. The drawable comes from CourseTypeEnum by the type
            // code, including its fallback for unknown codes.
            textView.setCompoundDrawablesWithIntrinsicBounds(null, ContextCompat.getDrawable(mContext, CourseTypeEnum.getDrawableId(item.getType())), null, null);

        }

        public CoursePackOptions getPackOptions() {
            return packOptions;
        }

    }

}
