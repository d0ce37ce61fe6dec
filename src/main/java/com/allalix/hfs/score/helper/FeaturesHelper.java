/*
 * Builds the home feature block as a multi-type view holder: two image banners above two
 * five-column grids, one for STU_TYPE features and one for TOOLS_TYPE features. bind(listener)
 * filters each group's names by the stored control config and the client kind. It then pads the
 * shorter list with empty names and hands both lists to FeaturesAdapter, which looks up icons by
 * name. A tap on a grid cell is dispatched by comparing the cell's name with the FeatureType
 * names, and opens a web page, a routed activity or one of two supplied callbacks. After each
 * layout pass the view positions are reported for a first-run guide until that guide has been
 * shown.
 */
package com.allalix.hfs.score.helper;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.allalix.hfs.Constants;
import com.allalix.hfs.HfsApp;
import com.allalix.hfs.HfsCommonPref;
import com.allalix.hfs.R;
import com.allalix.hfs.api.ToEnglishWord;
import com.allalix.hfs.base.mutiAdapter.MultiTypeHelper;
import com.allalix.hfs.base.mutiAdapter.MultiViewHolder;
import com.allalix.hfs.base.mutiAdapter.OnMultiTypeAdapterListener;
import com.allalix.hfs.h5.WebViewActivity;
import com.allalix.hfs.preference.CommonSPCache;
import com.allalix.hfs.score.enums.FeatureType;
import com.allalix.hfs.utils.UmengEvent;
import com.allalix.utils.CommonUtils;
import com.allalix.utils.ListUtils;
import com.allalix.yxrequest.config.entity.ControlConfig;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public class FeaturesHelper implements MultiTypeHelper<FeaturesHelper.FeaturesHolder> {
    /**
     * Filled by the ARouter inject call in the constructor. It is dereferenced only later, when
     * the English-word cell is tapped.
     */
    @Autowired
    ToEnglishWord toEnglishWord;
    /**
     * Run when the KC cell is tapped. It is null-checked before use.
     */
    private Function0<Unit> extraAction;

    public FeaturesHelper(Function0<Unit> extraAction) {
        ARouter.getInstance().inject(this);
        this.extraAction = extraAction;
    }

    @NonNull
    @Override
    public FeaturesHolder createViewHolder(Context context, ViewGroup parent) {
        View v = LayoutInflater.from(context).inflate(R.layout.layout_score_feature, parent, false);
        // Each holder gets a callback that opens the English-word feature with this
        // createViewHolder context. The YY branch of the click listener invokes it.
        return new FeaturesHolder(v, this, () -> {
            toEnglishWord.openEnglishWord(context);
            return Unit.INSTANCE;
        });
    }

    /**
     * The Integer passed to bind(Integer) is ignored. The grids are filled by
     * bind(OnMultiTypeAdapterListener) instead.
     */
    public class FeaturesHolder extends MultiViewHolder<Integer> {

        private Function0<Unit> yyListener;
        private Context context;
        private ImageView leftBg;
        private ImageView rightBg;
        private View stuView;
        private View toolsView;
        private RecyclerView stuRecycler;
        private RecyclerView toolsRecycler;
        private TextView stuNotice;
        /**
         * Both adapters start empty and share one item layout. Their contents are set only by
         * bind(listener).
         */
        private FeaturesAdapter stuAdapter, toolsAdapter;


        public FeaturesHolder(View itemView, MultiTypeHelper helper, Function0<Unit> yyListener) {
            super(itemView, helper);
            this.yyListener = yyListener;
            context = itemView.getContext();
            leftBg = itemView.findViewById(R.id.ivBgLeft);
            rightBg = itemView.findViewById(R.id.ivBgRight);
            stuView = itemView.findViewById(R.id.includeStu);
            toolsView = itemView.findViewById(R.id.includeTools);
            // Each included layout has its own view with id rvFunItem, so the lookup is scoped to
            // each include to reach the two separate grids.
            stuRecycler = stuView.findViewById(R.id.rvFunItem);
            toolsRecycler = toolsView.findViewById(R.id.rvFunItem);
            // The notice label is looked up inside the tools include, so only that block's label
            // is overwritten.
            stuNotice = toolsView.findViewById(R.id.tvStuNotice);
            stuNotice.setText("工具");
            leftBg.setOnClickListener(v -> this.openHistoryExam());
            rightBg.setOnClickListener(v -> openAiQuestion());
            stuAdapter = new FeaturesAdapter(new ArrayList<>(), R.layout.item_feature_stu_and_tools);
            toolsAdapter = new FeaturesAdapter(new ArrayList<>(), R.layout.item_feature_stu_and_tools);

            stuRecycler.setLayoutManager(new GridLayoutManager(context, 5));
            stuRecycler.setAdapter(stuAdapter);
            toolsRecycler.setLayoutManager(new GridLayoutManager(context, 5));
            toolsRecycler.setAdapter(toolsAdapter);

            // itemClickListener is a field initializer. Java runs field initializers before the
            // rest of the constructor body, so the listener is already assigned here.
            toolsAdapter.setOnItemClickListener(itemClickListener);
            stuAdapter.setOnItemClickListener(itemClickListener);
        }

        /**
         * Empty padding names are non-null, so they pass this check. They then match no branch
         * below, so tapping a padding cell does nothing.
         */
        private BaseQuickAdapter.OnItemClickListener itemClickListener = (adapter, view, position) -> {
            if (adapter == null || adapter.getItem(position) == null) {
                return;
            }
            ControlConfig controlConfig = HfsCommonPref.getControlConfig();
            String name = (String) adapter.getItem(position);
            if (FeatureType.SYGH.getName().equals(name)) {
                UmengEvent.onEvent(context, "sy_sycp_click");
                ARouter.getInstance().build("/career/school/activity/CareerSchoolActivityNew")
                        .navigation();
            } else if (FeatureType.SJZY.getName().equals(name) || (controlConfig != null && controlConfig.getCtbHomework() != null && controlConfig.getCtbHomework().getSummerHomework().getTile().equals(name))) {
                Intent intent = new Intent(context, WebViewActivity.class);
                intent.putExtra("url", Constants.getH5Url("#/summer/homework/intro"));
                // The right-hand title text is added only when the config carries a non-empty
                // sample URL.
                if (controlConfig != null && controlConfig.getCtbHomework() != null && !TextUtils.isEmpty(controlConfig.getCtbHomework().getSummerHomework().getSampleUrl())) {
                    intent.putExtra("title_right_text", "作业样本");
                }
                context.startActivity(intent);

            } else if (FeatureType.TCCL.getName().equals(name)) {
                UmengEvent.onEvent(context, "sy_tccl_click");
                ARouter.getInstance().build("/exam/cityexam/CityExamActivity").navigation();
            } else if (FeatureType.TBX.getName().equals(name)) {
                UmengEvent.onEvent(context, "kf_sy_lxg_Btbx");
                Intent intent = new Intent(context, WebViewActivity.class);
                intent.putExtra("umeng_event", "kf_sy_lxg_Btbx");
                intent.putExtra("url", Constants.getPageUrl("practicePages/index/index"));
                context.startActivity(intent);
            } else if (FeatureType.KC.getName().equals(name)) {
                // Course taps are delegated to the callback given to the helper's constructor.
                if (extraAction != null) {
                    extraAction.invoke();
                }
            } else if (FeatureType.YY.getName().equals(name)) {
                if (yyListener != null) {
                    yyListener.invoke();
                }
            } else if (FeatureType.SXB.getName().equals(name)) {
                UmengEvent.onEvent(context, "sy_sx_click");
                ARouter.getInstance().build("/career/school/activity/CareerSyActivity").navigation();
            } else if (FeatureType.ZSK.getName().equals(name)) {
                UmengEvent.onEvent(context, "sy_zsk_click");
                Intent intent = new Intent(context, WebViewActivity.class);
                intent.putExtra("umeng_event", "sy_zsk_click");
                intent.putExtra("url", Constants.getPageUrl("knowledgePages/paperDownload/index"));
                context.startActivity(intent);
            } else if (FeatureType.TUI_JIAN.getName().equals(name)) {
                UmengEvent.onEvent(context, "sy_zjs");
                Intent intent = new Intent(context, WebViewActivity.class);
                intent.putExtra("url", Constants.getUniAppUrl("#/uni_modules/hfs-fe-uni-module/pages/introduction/operation"));
                context.startActivity(intent);

            } else if (FeatureType.LIAO_JIE.getName().equals(name)) {
                UmengEvent.onEvent(context, "sy_wzhfs");
                Intent intent = new Intent(context, WebViewActivity.class);
                intent.putExtra("umeng_event", "sy_wzhfs");
                intent.putExtra("url", Constants.getPageUrl("pages/intro/index"));
                context.startActivity(intent);
            } else if (FeatureType.TUAN_GOU.getName().equals(name)) {
                UmengEvent.onEvent(context, "sy_pthd");
                Intent intent = new Intent(context, WebViewActivity.class);
                intent.putExtra("url", Constants.getUniAppUrl("#/uni_modules/hfs-fe-uni-module/pages/group/open"));
                context.startActivity(intent);
            }
        };

        private void openOnlineTest() {
            UmengEvent.onEvent(context, "sy_zycy_click");
            ARouter.getInstance().build("/online/view/HomeWorkTestListActivity").navigation(context);
        }

        /**
         * Wired to the right banner image in the constructor.
         */
        public void openAiQuestion() {
            UmengEvent.onEvent(context, "sy_aictb_click");
            Intent intent = new Intent(context, WebViewActivity.class);
            intent.putExtra("umeng_event", "sy_aictb_click");
            intent.putExtra("url", Constants.getPageUrl("questionPages/index/index"));
            context.startActivity(intent);
        }

        /**
         * Wired to the left banner image in the constructor.
         */
        public void openHistoryExam() {
            UmengEvent.onEvent(context, "kf_sy_Bks");
            ARouter.getInstance().build("/exam/HistoryExamActivity")
                    .navigation();
        }

        @Override
        public void bind(Integer type) {}

        /**
         * The steps run in order: filter both groups, pad them to equal length, push them to the
         * adapters, then watch layout for the guide. Padding example: 4 student names and 5 tool
         * names give diff = -1, so one "" is appended to the student list. No padding happens if
         * either list is empty.
         */
        public void bind(OnMultiTypeAdapterListener listener) {
            List<String> stuNames = filterNames(FeatureType.STU_TYPE);
            List<String> toolsNames = filterNames(FeatureType.TOOLS_TYPE);
            // pad the shorter list with placeholders so both grids have the same length
            if(!ListUtils.isEmpty(stuNames)&&!ListUtils.isEmpty(toolsNames)){
                  int diff= stuNames.size()-toolsNames.size();
                  List<String> tmpList;
                // A negative diff means the student list is shorter. Otherwise the tools list is
                // padded. The lists are fresh ArrayLists from filterNames, so appending to them is
                // allowed.
                if(diff!=0){
                    if(diff<0){
                        tmpList =stuNames;
                    }else {
                        tmpList = toolsNames;
                    }
                    for(int i=0;i<Math.abs(diff);++i){
                        tmpList.add(FeatureType.OTHER.getName());
                    }
                }
            }
            // setNewData ignores an empty list, so a group that filters down to nothing keeps
            // whatever it showed before.
            stuAdapter.setNewData(stuNames);
            toolsAdapter.setNewData(toolsNames);

            // This lookup resolves to the same grid as toolsRecycler.
            View tempView=toolsView.findViewById(R.id.rvFunItem);
            // Every bind call registers another listener. Each one fires on every global layout
            // and removes itself only once the guide has been marked as shown. Until then, a null
            // listener leaves it registered and doing nothing.
            tempView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    if(CommonSPCache.hasShowGuidePage()){
                        tempView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                        return;
                    }
                    if (listener != null) {
                        // Four locations are reported in this order: the left banner and right
                        // banner, each with a small dp offset, then the student block and the
                        // tools block.
                        NewGuideLocations locations = new NewGuideLocations();
                        locations.addLocation(leftBg, CommonUtils.dp2px(5), CommonUtils.dp2px(4));
                        locations.addLocation(rightBg, CommonUtils.dp2px(5), CommonUtils.dp2px(4));
                        locations.addLocation(stuView);
                        locations.addLocation(toolsView);
                        listener.onGuideLocationChanged(locations);
                    }
                }
            });
        }


        /**
         * Builds the visible list for one group in getNames order, dropping features that the
         * config or client kind turns off. With a null config, TCCL, SJZY, TUAN_GOU, TBX and KC
         * are all dropped.
         */
        private List<String> filterNames(int type){
            ControlConfig controlConfig = HfsCommonPref.getControlConfig();
            List<String> filterNames=new ArrayList<>();
            List<String> names = FeatureType.getNames(type);
            // The group-buy entry needs the parent client, a config and its groupon flag all at
            // once.
            boolean showGroupon=HfsApp.getInstance().isParentClient()&&controlConfig!=null&&controlConfig.isGrouponShow();
            for (int i = 0; i < names.size(); i++) {
                String name=names.get(i);
                // The city test is kept only when the config's cityExam flag equals 1.
                if(FeatureType.TCCL.getName().equals(name)&&(controlConfig==null||controlConfig.getCityExam()!=1)){
                    continue;
                }else if(FeatureType.TUI_JIAN.getName().equals(name)&&(!HfsApp.getInstance().isParentClient()||(controlConfig!=null&&!controlConfig.isInviteShow()))){
                    continue;
                }else if(FeatureType.LIAO_JIE.getName().equals(name)&&(!HfsApp.getInstance().isParentClient()||(controlConfig!=null&&!controlConfig.isAboutShow()))){
                    continue;
                }else if(FeatureType.SJZY.getName().equals(name)&&(showGroupon||controlConfig==null||

                        controlConfig.getCtbHomework()==null||

                        controlConfig.getCtbHomework().getSummerHomework().getShow()!=1
                )){
                    continue;
                }else if(FeatureType.TUAN_GOU.getName().equals(name)&&!showGroupon){
                    continue;
                }else if((FeatureType.TBX.getName().equals(name)||FeatureType.KC.getName().equals(name))&&(controlConfig==null||controlConfig.getCourse()!=1)){
                    continue;
                }
                filterNames.add(name);
            }
            return filterNames;
        }
    }
    /**
     * Grid adapter whose items are feature names. Alongside the data it keeps a list of icon ids
     * matched to each item by position.
     */
    public static class FeaturesAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
        /**
         * Rebuilt from the names on every non-empty setNewData. Its indices line up with the data
         * only while every name matches some constant.
         */
        private List<Integer> iconIds;

        public FeaturesAdapter(@Nullable List<String> data,int layoutId) {
            super(layoutId, data);
        }

        /**
         * Shows the extra badge icon only for the group-buy cell. It also swaps in config-supplied
         * labels. The SJZY and TUAN_GOU items reach this method only after filterNames has found a
         * non-null config.
         */
        private void bindSpecialItem(BaseViewHolder holder, String item) {
            ControlConfig controlConfig = HfsCommonPref.getControlConfig();
            holder.setGone(R.id.ivExtraIcon, item.equals(FeatureType.TUAN_GOU.getName()));
            holder.setText(R.id.tv_item1, item);
            if (item.equals(FeatureType.SJZY.getName())) {
                if (controlConfig.getCtbHomework() != null && controlConfig.getCtbHomework().getSummerHomework() != null) {
                    holder.setText(R.id.tv_item1, controlConfig.getCtbHomework().getSummerHomework().getTile());
                }
            } else if (item.equals(FeatureType.TUAN_GOU.getName())) {
                holder.setText(R.id.tv_item1, controlConfig.getGrouponShowName());
                holder.setImageResource(R.id.ivExtraIcon, R.drawable.icon_hot);
            }
        }

        @Override
        protected void convert(@NonNull BaseViewHolder helper, String item) {
            int iconId;
            // Falls back to a default icon when no ids exist or the position is past the list.
            // Example: 3 icon ids and position 3 gives 3 - 1 = 2, which is less than 3, so the
            // fallback is used.
            if (ListUtils.isEmpty(iconIds) || (iconIds.size() - 1) < helper.getAdapterPosition()) {
                iconId = R.drawable.home_icon_lxg;
            } else {
                iconId = iconIds.get(helper.getAdapterPosition());
            }
            helper.setImageDrawable(R.id.iv_item1, ContextCompat.getDrawable(mContext,iconId));
            // The label set here may be overwritten by bindSpecialItem for the two special
            // entries.
            helper.setText(R.id.tv_item1, item);
            bindSpecialItem(helper, item);
            // Padding cells hide their icon but keep their space, so the two grids stay aligned.
            helper.setVisible(R.id.iv_item1, !TextUtils.isEmpty(item));
        }

        @Override
        public void setNewData(List<String> data) {
            // Null or empty data is ignored, which leaves the previous items and icon ids in
            // place.
            if (!ListUtils.isEmpty(data)) {
                iconIds = FeatureType.getIconsByName(data);
                super.setNewData(data);
            }
        }
    }
}
