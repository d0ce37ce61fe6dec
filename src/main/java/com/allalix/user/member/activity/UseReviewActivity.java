/*
 * Shows member usage reviews as swipeable pages, one UseReviewFragment per function point, with a
 * matching tab strip above and a membership purchase button below. onCreate binds the views, wires
 * the title bar and the bottom button, then calls initPager, which builds the fragment list, sets
 * the adapter, adds the tabs and attaches the selection listeners. The showCourse flag decides
 * whether the practice and live-course pages exist, and the fragment list, the tab list and the
 * tab-index mapping all read it. The selected tab stores its point in functionPoint, which the
 * title bar's right button passes on when it opens the write screen.
 */
package com.allalix.user.member.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.allalix.hfs.HfsApp;
import com.allalix.hfs.HfsCommonPref;
import com.allalix.hfs.base.BaseActivity;
import com.allalix.hfs.base.BaseFragment;
import com.allalix.hfs.utils.BuyPathHelp;
import com.allalix.hfs.utils.UmengEvent;
import com.allalix.ui.dialog.YxAlertDialog;
import com.allalix.ui.titlebarfactory.TitleBarClickListener;
import com.allalix.ui.titlebarfactory.YxTitleContainer;
import com.allalix.user.R;
import com.allalix.user.R2;
import com.allalix.user.member.enums.FunctionCommentPoint;
import com.allalix.user.member.fragment.UseReviewFragment;
import com.allalix.user.recharge.activity.RechargeActivity;

import java.util.ArrayList;

/**
 * 使用评价
 */

public class UseReviewActivity extends BaseActivity{
  @BindView(R2.id.title)
  YxTitleContainer mTitle;
  @BindView(R2.id.bottom_text_view)
  TextView mBottomTextView;
  @BindView(R2.id.tabs)
  TabLayout mTabLayout;
  @BindView(R2.id.viewpager)
  ViewPager mViewPager;
  /**
   * Opens this screen with the given point stored in the intent under the key functionPoint.
   */
  public static void actionStart(Context context, int functionPoint){
    Intent intent = new Intent(context, UseReviewActivity.class);
    intent.putExtra("functionPoint", functionPoint);
    context.startActivity(intent);
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_use_review);
    ButterKnife.bind(this);
    // The left button closes the screen; the right button opens the write screen for whichever
    // point the selected tab last stored in functionPoint.
    mTitle.setOnTitleBarClickListener(new TitleBarClickListener() {
      @Override
      public void onLeftButtonClick() {
        finish();
      }

      @Override
      public void onRightButtonClick() {
        MemberWriteActivity.actionStart(UseReviewActivity.this, functionPoint);
      }

    });
    mTitle.setTitle("使用评价");
    // The label depends on current membership, but both labels lead to the same click handling
    // below.
    if (HfsCommonPref.isMember()){
      mBottomTextView.setText("续费会员");
    }else {
      mBottomTextView.setText("立即开通会员");
    }
    // Logs the click, then stops with a tip dialog when no student is bound; only with a bound
    // student does it record the purchase path and open the recharge screen.
    mBottomTextView.setOnClickListener(view -> {
      UmengEvent.onEvent(UseReviewActivity.this, "value_hyzx_sypj_Bcwhy");
      if (!HfsCommonPref.hasBindStudent()){
        showTipDialog(UseReviewActivity.this, "需要先绑定学生才能使用会员功能");
        return;
      }
      BuyPathHelp.setBuyPath(UseReviewActivity.this, "wd_hyzx_kthy_click");
      startActivity(new Intent(UseReviewActivity.this, RechargeActivity.class));
    });
    initPager();
  }

  /**
   * Tab order must match the fragment order built in initPager, because a tab's position is used
   * directly as the pager index.
   */
  private void initTabs() {
    mTabLayout.addTab(mTabLayout.newTab().setCustomView(createTabView("成绩报告", R.drawable.vip_icon_cjbg_selector)));
    mTabLayout.addTab(mTabLayout.newTab().setCustomView(createTabView("考试错题", R.drawable.vip_icon_ctb_selector)));
    // The course tabs are conditional, so tab count tracks the same flag as the fragment list.
    if (HfsApp.showCourse()) {
      mTabLayout.addTab(mTabLayout.newTab().setCustomView(createTabView("智能练习", R.drawable.vip_icon_znlx_selector)));
    }
    mTabLayout.addTab(mTabLayout.newTab().setCustomView(createTabView("知识库", R.drawable.vip_icon_zsk_selector)));
    if (HfsApp.showCourse()) {
      mTabLayout.addTab(mTabLayout.newTab().setCustomView(createTabView("直播课", R.drawable.vip_pay_icon_zbk)));
    }
    mTabLayout.addTab(mTabLayout.newTab().setCustomView(createTabView("考试分数", R.drawable.vip_icon_ksfs_selector)));
    // Pager swipes move the tab indicator; the tab listener below moves the pager back, keeping
    // both in step.
    // (the pager is androidx, the tab layout android.support: the two listeners are written out)
    mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
      @Override
      public void onPageSelected(int position) {
        TabLayout.Tab tab = mTabLayout.getTabAt(position);
        if (tab != null && !tab.isSelected()) {
          tab.select();
        }
      }
    });
    //当Tab选中的时候切换Viewpager中的内容
    mTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
      @Override
      public void onTabSelected(TabLayout.Tab tab) {
        mViewPager.setCurrentItem(tab.getPosition());
      }

      @Override
      public void onTabUnselected(TabLayout.Tab tab) {
      }

      @Override
      public void onTabReselected(TabLayout.Tab tab) {
      }
    });
  }

  /**
   * Inflates one tab's custom view with no parent and fills its label and icon; the second
   * argument is a drawable resource id.
   */
  private View createTabView(String tabText, int resId) {
    LayoutInflater inflater = LayoutInflater.from(this);
    View view = inflater.inflate(R.layout.layout_tab_use_review, null);
    TextView tv = (TextView) view.findViewById(R.id.tabtext);
    tv.setText(tabText);
    ImageView img = (ImageView) view.findViewById(R.id.tabicon);
    img.setImageResource(resId);
    return view;
  }

  /**
   * Static so other screens can call it; the OK button has no listener, so tapping it only
   * dismisses the dialog.
   */
  public static void showTipDialog(Context context, String tip) {
    YxAlertDialog.Builder builder = new YxAlertDialog.Builder(context);
    builder.setMessage((CharSequence) tip);
    builder.setPositiveButton(android.R.string.ok, null);
    builder.create().show();
  }

  private ArrayList<BaseFragment> fragments;
  private FragPagerAdapter pagerAdapter;
  /**
   * Defaults to the first page's point, so the right title button has a value before any tab
   * selection changes it.
   */
  private int functionPoint = FunctionCommentPoint.ExamReport.getValue();
  /**
   * Builds the pages, attaches the adapter and the tabs, then registers the listener that tracks
   * the selected point and logs each selection; it ends by showing the first page.
   */
  public void initPager() {
    // The list is built only once and then kept, so a repeated call reuses the same fragment
    // instances while still creating a new adapter and adding tabs again.
    if (fragments == null) {
      fragments = new ArrayList<>();
      fragments.add(UseReviewFragment.newInstance(FunctionCommentPoint.ExamReport.getValue()));
      fragments.add(UseReviewFragment.newInstance(FunctionCommentPoint.CuoTiBen.getValue()));
      if (HfsApp.showCourse()) {
        fragments.add(UseReviewFragment.newInstance(FunctionCommentPoint.Practice.getValue()));
      }
      fragments.add(UseReviewFragment.newInstance(FunctionCommentPoint.KB.getValue()));
      if (HfsApp.showCourse()) {
        fragments.add(UseReviewFragment.newInstance(FunctionCommentPoint.LiveCourse.getValue()));
      }
      fragments.add(UseReviewFragment.newInstance(FunctionCommentPoint.ExamScores.getValue()));
    }

    pagerAdapter = new FragPagerAdapter(
        getSupportFragmentManager(), fragments);
    mViewPager.setAdapter(pagerAdapter);
    initTabs();

    mTabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
    // Besides moving the pager, this listener logs an analytics event and updates functionPoint
    // for the selected tab.
    mTabLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
      @Override
      public void onTabSelected(TabLayout.Tab tab) {
        final int position = tab.getPosition();
        mViewPager.setCurrentItem(position);
        // Cases follow the six-page order; when showCourse() is false only four pages exist, so
        // positions 2 and 3 are mapped onto the knowledge-base and scores cases.
        int index = position;
        // For example, tapping the fourth tab without course pages gives position 3, which is not
        // 2, so index becomes 5 and functionPoint is set to ExamScores.
        if (!HfsApp.showCourse() && position >= 2) {
          index = position == 2 ? 3 : 5;
        }
        switch (index){
          case 0:
            UmengEvent.onEvent(UseReviewActivity.this, "value_hyzx_sypj_Bcjbg");
            functionPoint = FunctionCommentPoint.ExamReport.getValue();
            break;
          case 1:
            UmengEvent.onEvent(UseReviewActivity.this, "value_hyzx_sypj_Bctb");
            functionPoint = FunctionCommentPoint.CuoTiBen.getValue();
            break;
          case 2:
            UmengEvent.onEvent(UseReviewActivity.this, "value_hyzx_sypj_Bznlx");
            functionPoint = FunctionCommentPoint.Practice.getValue();
            break;
          case 3:
            UmengEvent.onEvent(UseReviewActivity.this, "value_hyzx_sypj_Bzsk");
            functionPoint = FunctionCommentPoint.KB.getValue();
            break;
          case 4:
            UmengEvent.onEvent(UseReviewActivity.this, "value_hyzx_sypj_Bzbk");
            functionPoint = FunctionCommentPoint.LiveCourse.getValue();
            break;
          case 5:
            UmengEvent.onEvent(UseReviewActivity.this, "value_hyzx_sypj_Bksfs");
            functionPoint = FunctionCommentPoint.ExamScores.getValue();
            break;
          // With at most six tabs, positions stay between 0 and 5, so this branch records nothing.
          default:
            break;
        }
      }

      @Override
      public void onTabUnselected(TabLayout.Tab tab) {

      }

      @Override
      public void onTabReselected(TabLayout.Tab tab) {

      }
    });
    // Starts on the first page, which matches the default value of functionPoint.
    mViewPager.setCurrentItem(0);
  }

  /**
   * Serves fragments from the list passed in; it holds the same list object as the activity field,
   * not a copy.
   */
  private class FragPagerAdapter extends FragmentPagerAdapter {

    ArrayList<BaseFragment> fragments;

    public FragPagerAdapter(FragmentManager fm, ArrayList<BaseFragment> fragments) {
      super(fm);
      this.fragments = fragments;
    }

    @Override
    public int getCount() {
      return fragments.size();
    }

    @Override
    public Fragment getItem(int position) {
      return fragments.get(position);
    }

    @Override
    public CharSequence getPageTitle(int pos) {
      // Titles are empty; the tabs get their text from createTabView rather than from the adapter.
      return "";
    }
  }
}
