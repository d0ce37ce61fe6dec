/*
 * Shows a member card with a fixed title, slogan and background, plus an expiry date passed in as
 * a string argument. For display, the date string is cut to its first ten characters, and
 * updateEndTime later refreshes the same text view.
 */
package com.allalix.user.mine.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.allalix.hfs.base.BaseFragment;
import com.allalix.user.R;

/**
 * 职业会员卡
 */

public class CareerMemberCardFragment extends BaseFragment {

    private View rootView;

    TextView endTimeTv;

    private String memberEndDate;

    public static CareerMemberCardFragment newInstance (String lastMemberEndDate) {
        CareerMemberCardFragment fragment  = new CareerMemberCardFragment();
        Bundle bundle = new Bundle();
        bundle.putString("lastMemberEnd", lastMemberEndDate);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The inflated view is kept in rootView and returned again when the view is recreated, so
        // the setup below runs only once per fragment instance.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_member_card, container, false);
            TextView titleTv = rootView.findViewById(R.id.title_tv);
            titleTv.setText("升学宝");
            TextView nameTv = rootView.findViewById(R.id.name_tv);
            RelativeLayout rootLayout = rootView.findViewById(R.id.root_member_card);
            rootLayout.setBackground(getResources().getDrawable(R.drawable.purse_kp_aisxb_xs));
            nameTv.setText("既要学得好，也要选得巧");
            endTimeTv = rootView.findViewById(R.id.tv_card_end_time);
            memberEndDate = getArguments().getString("lastMemberEnd");
            endTimeTv.setText("有效期至: " + formatEndDate(memberEndDate));
        }

        return rootView;
    }
    /**
     * Keeps the first ten characters, so a 19-character timestamp shows only its leading 10. Null,
     * empty or shorter strings are returned unchanged.
     */
    public String formatEndDate(String original) {
        if (!TextUtils.isEmpty(original) && original.length() >= 10) {
            return original.substring(0, 10);
        } else {
            return original;
        }
    }

    /**
     * endTimeTv is assigned only in onCreateView, so this must not be called before the view has
     * been created.
     */
    public void updateEndTime(String lastMemberEnd) {
        endTimeTv.setText("有效期至: " + formatEndDate(lastMemberEnd));
    }
}
