/*
 * Hosts the home tab. On view creation it adds an XdHomeContentFragment into topContentFl, hooks
 * up pull-to-refresh and the avatar click, and creates the intent helper. All loading goes through
 * requestHomeData(), which hands off to the child fragment. The first onResume, a pull refresh and
 * a result for request code 10000 trigger it, and the child's finish callback ends the refresh
 * state.
 */
package com.brideza.banxue.homepage;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import androidx.fragment.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.View;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.brideza.banxue.R;
import com.brideza.banxue.impl.IntentHelpImpl;
import com.brideza.banxue.mine.activity.PersonalInfoActivity;
import com.allalix.hfs.HfsCommonPref;
import com.allalix.hfs.feed.BaseHomeFragment;
import com.allalix.utils.GlideUtil;

import kotlin.Unit;

public class HomeFragment extends BaseHomeFragment {

    private View headView;
    private XdHomeContentFragment contentFragment;
    private boolean firstLoad = true;

    private void initContentFragment() {
        contentFragment = XdHomeContentFragment.Companion.newInstance();
        // The child calls this once its requests finish, so the spinner stops for both pull
        // refreshes and the first load.
        contentFragment.setFinishFreshCallback(() -> {
            // 请求数据完成后 取消下拉刷新的状态
            resetRefresh();
            return Unit.INSTANCE;
        });
        // The child fragment manager ties the content fragment to this fragment's lifecycle rather
        // than to the activity's.
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        transaction.add(R.id.topContentFl, contentFragment);
        transaction.commit();
    }

    private void initAvatarClick() {
        memberAvatar.setOnClickListener(view -> {
            Intent intent = new Intent();
            intent.setClass(getActivity(), PersonalInfoActivity.class);
            startActivity(intent);
        });
    }

    private void initRefresh() {
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                requestHomeData();
            }
        });
    }

    /**
     * 重置刷新的status
     */
    public void resetRefresh() {
        refreshLayout.finishRefresh();
    }

    public View getHeadView() {
        return headView;
    }

    public void loadAvatar() {
               if (getActivity() != null) {
            // The image loads only when the view exists and a stored avatar URL is non-empty;
            // otherwise the view keeps its current image.
            if (memberAvatar != null && !TextUtils.isEmpty(HfsCommonPref.getAvatar())) {
                GlideUtil.loadImage(getActivity(), HfsCommonPref.getAvatar(), R.drawable.mine_img_avatar_defalt, memberAvatar);
            }
        }
    }




    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 10000 reloads the home data; any other result is left to the base
        // class.
        if (requestCode == 10000) {
            requestHomeData();
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // firstLoad makes resume-driven loading happen once; after that, reloads come only from a
        // pull refresh or a 10000 result.
        if (firstLoad) {
            requestHomeData();
            // Pull-to-refresh is switched on only after the first request has been issued.
            refreshLayout.setEnableRefresh(true);
            firstLoad = false;
        }


    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initContentFragment();
        initRefresh();
        initAvatarClick();
         intentHelp = new IntentHelpImpl();
    }

    /**
     * 首页的所有的接口请求
     */
    @Override
    protected void requestHomeData() {
        // contentFragment is assigned in onViewCreated; before that, this call does nothing.
        if (contentFragment != null) {
            contentFragment.requestHomeConfigs();
        }
    }
}
