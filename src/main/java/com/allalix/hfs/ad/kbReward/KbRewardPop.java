/*
 * Shows a two-step reward popup inside a ViewGroup: first a package card listing unclaimed
 * rewards, then, after a successful claim, a receive card that links onward. show checks the
 * reward, stores the container, its context and the listener, and then showPackagePop builds the
 * grid. The claim button calls receiveReward, which on server code 0 swaps the package card for
 * the receive card. Every closing path removes the current card before calling notifyDismiss. A
 * reward that is already received or has no entries calls the listener right away without showing
 * anything.
 */
package com.allalix.hfs.ad.kbReward;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.android.arouter.core.LogisticsCenter;
import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.allalix.hfs.R;
import com.allalix.hfs.ad.AdTask;
import com.allalix.hfs.utils.UmengEvent;
import com.allalix.networkmodule.request.YxHttpResult;
import com.allalix.networkmodule.rx.YxSubscriber;
import com.allalix.utils.CommonUtils;
import com.allalix.utils.ListUtils;
import com.allalix.yxrequest.userCenter.entity.KbReward;

import java.util.List;

/** layout_kb_reward_package.xml
 */

public class KbRewardPop {

    private Context context;

    private KbReward reward;
    private ViewGroup container;
    private View packageView;
    private OnDismissListener dismissListener;
    private View receiveView;
    private AdTask adTask = new AdTask();

    public KbRewardPop(KbReward reward) {
        this.reward = reward;
    }

    public interface OnDismissListener{
        void onDismiss();
    }

    public void show(ViewGroup container,OnDismissListener dismissListener){

        // The early exits call the passed listener directly because the field is not yet set.
        // Container and context stay unset, and no card is built.
        if(reward.isReceived()){
            dismissListener.onDismiss();
            return;
        }

        List<KbReward.Reward> rewards = reward.getRewards();
        if(ListUtils.isEmpty(rewards)){
            dismissListener.onDismiss();
            return;
        }

        this.dismissListener = dismissListener;
        this.container = container;
        this.context = container.getContext();
        showPackagePop(rewards);
    }

    private void showPackagePop(List<KbReward.Reward> rewards) {

        UmengEvent.onEvent(context, "kf_sy_Phgtc");

        packageView = LayoutInflater.from(context).inflate(R.layout.layout_kb_reward_package,container,false);

        TextView titleTv = (TextView) packageView.findViewById(R.id.reward_title_tv);
        titleTv.setText(reward.getDescription());

        RecyclerView recyclerView = (RecyclerView) packageView.findViewById(R.id.reward_rv);

        // The column count equals the reward count up to 4, so 2 rewards give 2 columns and 6 give
        // 4.
        int spanCount = rewards.size() < 4 ? rewards.size() : 4;
        GridLayoutManager layoutManager = new GridLayoutManager(context, spanCount);

        recyclerView.setLayoutManager(layoutManager);

        // Each cell gets 4.5dp on each side. From adapter position 4 on, which with four columns
        // is the second row onward, a 9dp top gap separates rows.
        final int offset = CommonUtils.dp2px(4.5f);
        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                outRect.left = outRect.right = offset;
                if(parent.getChildAdapterPosition(view)>= 4)
                    outRect.top = offset * 2;
            }
        });
        KbRewardAdapter adapter = new KbRewardAdapter(context, rewards);
        recyclerView.setAdapter(adapter);

        View receiveIv = packageView.findViewById(R.id.reward_receive_iv);
        receiveIv.setOnClickListener(v->receiveReward(rewards));

        View closeIb = packageView.findViewById(R.id.reward_close_ib);
        closeIb.setOnClickListener(v-> {
            dismissPackagePop();
            notifyDismiss();
        });

        container.addView(packageView);

    }

    private void receiveReward(List<KbReward.Reward> rewards) {

        UmengEvent.onEvent(context, "kf_sy_hgtc_Bdjlq");

        adTask.receiveKbReward().subscribeWith(new YxSubscriber<YxHttpResult>() {
            @Override
            public void onResult(YxHttpResult result) {
                // On code 0 the package card is replaced by the receive card without notifying. On
                // failure the server message is shown and the package card stays open for another
                // try.
                if(result.getCode()==0){
                    dismissPackagePop();
                    showReceivePop();
                } else{
                    result.showMessage(context);
                }
            }
        });
    }

    private void dismissPackagePop() {
        container.removeView(packageView);
        packageView.setVisibility(View.GONE);
    }


    private void showReceivePop() {

        receiveView = LayoutInflater.from(context).inflate(R.layout.layout_kb_reward_receive,container,false);
        TextView goUse = (TextView) receiveView.findViewById(R.id.receive_go_tv);
        View closeBt = receiveView.findViewById(R.id.receive_close_ib);
        closeBt.setOnClickListener(v->{
            dismissReceivePop();
            notifyDismiss();
        });
        // rewardCode 1 labels the button 去使用 and leads to the knowledge timeline; any other code
        // labels it 去查看 and leads to the wallet.
        final int rewardCode = reward.getRewardCode();
        goUse.setText(rewardCode ==1?"去使用":"去查看");
        goUse.setOnClickListener(v->{
            Intent intent = buildIntent(rewardCode);
            // NEW_TASK lets startActivity work when the container's context is not an Activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
            dismissReceivePop();
            notifyDismiss();
        });
        container.addView(receiveView);
    }

    private Intent buildIntent(int rewardCode) {

        Intent intent = new Intent();
        if(rewardCode ==1){
            // LogisticsCenter.completion resolves the route to its destination class, so a plain
            // Intent can be built instead of calling navigation.
            Postcard postcard = ARouter.getInstance().build("/raise/timeline/KnoweledgeTimelineActivity");
            LogisticsCenter.completion(postcard);
            intent.setClass(context,postcard.getDestination());

        } else{

            Postcard postcard = ARouter.getInstance().build("/user/activity/WalletActivity")
                    .withInt("index", 1);
            LogisticsCenter.completion(postcard);
            intent.setClass(context,postcard.getDestination());
            // Copies the index=1 extra from the postcard; the timeline branch sets no extras.
            intent.putExtras(postcard.getExtras());
        }
        return intent;
    }

    private void dismissReceivePop() {
        // Only reached after showReceivePop has set receiveView.
        container.removeView(receiveView);
        receiveView.setVisibility(View.GONE);
    }


    private void notifyDismiss(){
        if(dismissListener!=null)
            dismissListener.onDismiss();
    }

}
