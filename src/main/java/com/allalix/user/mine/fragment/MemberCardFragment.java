/*
 * Shows a member card's expiry date, passed in as a long and formatted with the pattern
 * yyyy.MM.dd. It reuses fragment_member_card but leaves out the title, name and background changes
 * that CareerMemberCardFragment makes.
 */
package com.allalix.user.mine.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.allalix.hfs.base.BaseFragment;
import com.allalix.user.R;
import com.allalix.utils.DateUtils;

/**
 * 显示会员卡有效期
 */

public class MemberCardFragment extends BaseFragment {

    /**
     * Read from the arguments on the first view creation and handed directly to
     * DateUtils.formatDate.
     */
    private long lastMemberEnd;

    public static MemberCardFragment newInstance (long lastMemberEnd) {
        MemberCardFragment cardFragment  = new MemberCardFragment();
        Bundle bundle = new Bundle();
        bundle.putLong("lastMemberEnd", lastMemberEnd);
        cardFragment.setArguments(bundle);
        return cardFragment;
    }

    private View rootView;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The view is inflated and filled in only once; later calls return the cached rootView.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_member_card, container, false);
            TextView endTimeTv = rootView.findViewById(R.id.tv_card_end_time);
            lastMemberEnd = getArguments().getLong("lastMemberEnd");
            endTimeTv.setText("有效期至:" + DateUtils.formatDate(lastMemberEnd, "yyyy.MM.dd"));
        }
        return rootView;
    }
}
