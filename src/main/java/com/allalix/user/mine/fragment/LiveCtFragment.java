/*
 * Shows the live-course card's expiry date. The date comes from a serializable RePaymentInfo
 * passed in the fragment arguments and is formatted with the pattern yyyy.MM.dd.
 */
package com.allalix.user.mine.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.allalix.hfs.base.BaseFragment;
import com.allalix.user.R;
import com.allalix.utils.DateUtils;
import com.allalix.yxrequest.userCenter.entity.RePaymentInfo;

public class LiveCtFragment extends BaseFragment {

    private View rootView;

    @BindView(R.id.live_course_card_end_time_tv)
    TextView mLiveCtEndTimeTv;

    private RePaymentInfo paymentInfo;

    public static LiveCtFragment newInstance(RePaymentInfo paymentInfo) {
        LiveCtFragment fragment = new LiveCtFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("paymentInfo", paymentInfo);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The view and its date text are set up only on the first onCreateView; later calls return
        // the same cached view.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_live_ct, container, false);
            ButterKnife.bind(this, rootView);
            // Relies on newInstance having stored a non-null RePaymentInfo under "paymentInfo";
            // the arguments and the info are used without a null check.
            paymentInfo = (RePaymentInfo) getArguments().getSerializable("paymentInfo");
            mLiveCtEndTimeTv.setText("有效期至:" + DateUtils.formatDate(paymentInfo.getLastLiveCourseMemberEnd(), "yyyy.MM.dd"));
        }

        return rootView;
    }
}
