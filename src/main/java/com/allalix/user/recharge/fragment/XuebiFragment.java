/*
 * Shows a list of study coin goods and two payment rows, lets the user pick one good and one pay
 * type, and sends a pay request through ReChargeSubPresenter. The goods arrive as a serialized
 * list in the arguments, stored by newInstance and read back in onCreate. Views are bound in
 * onCreateView, the presenter is built in onViewCreated, and listeners and the saved pay type are
 * set up in onActivityCreated; all of this must happen before a click can reach the presenter.
 * submitPayment checks shielding, the pay type and, for type 14, the WeChat app, then calls
 * requestPay. showPaymentResult handles the reply: it either reports success to RechargeActivity
 * at once or hands the reply to PayIml, whose callbacks also go to RechargeActivity.
 */
package com.allalix.user.recharge.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.allalix.button.YxButton;
import com.allalix.hfs.Constants;
import com.allalix.hfs.HfsApp;
import com.allalix.hfs.HfsCommonPref;
import com.allalix.hfs.api.PayIml;
import com.allalix.hfs.base.BaseFragment;
import com.allalix.hfs.base.BaseRecyclerAdapter;
import com.allalix.hfs.h5.WebViewActivity;
import com.allalix.hfs.membercenter.enums.Good;
import com.allalix.hfs.membercenter.enums.UseStudyCoin;
import com.allalix.hfs.mine.contract.PaymentContract;
import com.allalix.hfs.mine.presenter.ReChargeSubPresenter;
import com.allalix.hfs.utils.ShieldUtil;
import com.allalix.hfs.utils.UmengEvent;
import com.allalix.networkmodule.request.YxHttpResult;
import com.allalix.ui.FullyLinearLayoutManager;
import com.allalix.ui.dialog.DialogUtil;
import com.allalix.ui.dialog.YxAlertDialog;
import com.allalix.user.R;
import com.allalix.user.recharge.activity.RechargeActivity;
import com.allalix.user.recharge.adapter.XuebiListAdapter;
import com.allalix.utils.ToastUtils;
import com.allalix.yxrequest.payments.entity.Coupons;
import com.allalix.yxrequest.payments.entity.GoodList;
import com.allalix.yxrequest.payments.entity.PaymentsResult;
import com.allalix.yxrequest.payments.request.VoSendPayReq;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

/**
 * 用于加载学币Tab的Fragment
 */
public class XuebiFragment extends BaseFragment implements PaymentContract.ReChargeSubView {

  /**
   * Bundle key under which newInstance stores the goods list and onCreate reads it back.
   */
  public static final String ARG_STUDY_COIN = "arg_studycoin";
  /**
   * Key under which the chosen pay type is saved and restored through HfsCommonPref, which keeps
   * this tab's choice separate.
   */
  public static final String GOOD_TYPE_KEY = "good_type_xuebi";

  private ReChargeSubPresenter presenter;
  /**
   * Last successful payment reply. showPaymentResult sets it just before payWithResult reads it.
   */
  private PaymentsResult payResult;

  private XuebiListAdapter adapter;
  private IWXAPI wxApi;
  @BindView(R.id.lv_content)
  RecyclerView mListView;

  @BindView(R.id.tv_agree_vip)
  TextView mTvAgreeVip;
  @BindView(R.id.tv_tiaokuan)
  TextView mTvTiaokuan;
  @BindView(R.id.tv_pay_queren)
  YxButton mTvPayQueren;

  @BindView(R.id.rl_weixin)
  RelativeLayout rlWeiXin;
  @BindView(R.id.rl_zhifubao)
  RelativeLayout rlZhiFuBao;
  @BindView(R.id.cb_weixin)
  CheckBox cbWeiXin;
  @BindView(R.id.cb_zhifubao)
  CheckBox cbZhiFuBao;

  /**
   * Good that requestPay orders. It stays null while the list is empty, and requestPay then does
   * nothing.
   */
  private GoodList.StudyCoins selectedCoins;

  // 14: WeChat, 111: Alipay
  private int payType = -1;

  /**
   * Created on first need and then reused, so repeated taps show the same dialog instead of
   * building new ones.
   */
  private YxAlertDialog weixinTipDialog;

  /**
   * Starts as an empty list so the adapter has data even without arguments; onCreate replaces it
   * with the argument list.
   */
  private List<GoodList.StudyCoins> studyCoins = new ArrayList<>();

  /**
   * Builds a PayIml whose success, order-list and failure callbacks each forward to the hosting
   * RechargeActivity; the cast assumes the fragment lives in that activity. Each lambda returns
   * Unit.INSTANCE because the callbacks are Kotlin functions that return Unit.
   */
  private PayIml createPayManager() {
    final RechargeActivity activity = (RechargeActivity) getActivity();
    PayIml payIml = new PayIml().onSuccess(() -> {
      activity.onPaySuccess("xuebi");
      return Unit.INSTANCE;
    }).onOrderList(() -> {
      activity.openOrderList();
      return Unit.INSTANCE;
    }).onFailure(() -> {
      activity.openPayFailed();
      return Unit.INSTANCE;
    });
    return payIml;
  }

  /**
   * 请求支付
   */
  private void requestPay() {
    // Returns before the progress indicator is shown, so an early exit leaves nothing to dismiss.
    if (selectedCoins == null) {
      return;
    }
    showProgress(getString(R.string.progressloading));
    VoSendPayReq req = new VoSendPayReq();
    req.setGoodNo(selectedCoins.getNo());
    req.setGoodType(Good.STUDYCOIN.getValue());
    // payType is passed on as the payThrough value, e.g. 111 when the rlZhiFuBao row was chosen.
    req.setUseStudyCoin(UseStudyCoin.None.getValue());
    req.setPayThrough(payType);
    presenter.pay(req);
  }

  /**
   * Hands the stored payResult to PayIml.wxPay. It is used for pay type 14 when the order is not
   * already complete.
   */
  private void payWithResult() {
    final RechargeActivity activity = (RechargeActivity) getActivity();
    PayIml payIml = createPayManager();
    payIml.wxPay(payResult, activity);
  }

  /**
   * Keeps both check boxes in step with payType: 14 checks only cbWeiXin, 111 checks only
   * cbZhiFuBao, and -1 or any other value leaves both unchecked.
   */
  private void updatePayChecks() {
    cbWeiXin.setChecked(payType == 14);
    cbZhiFuBao.setChecked(payType == 111);
  }

  private void showWeixinTip() {
    if (weixinTipDialog == null) {
      weixinTipDialog = DialogUtil.createAlertBuilder(getActivity(),
          "请确认您已安装了微信，否则无法使用微信支付", "温馨提示")
          .setPositiveButton("我知道了", null).create();
    }
    weixinTipDialog.show();
  }

  /**
   * Stores the list in the arguments as a Serializable. The parameter is an ArrayList because List
   * alone is not Serializable by type.
   */
  public static XuebiFragment newInstance(ArrayList<GoodList.StudyCoins> studyCoins) {
    XuebiFragment fragment = new XuebiFragment();
    Bundle bundle = new Bundle();
    bundle.putSerializable(ARG_STUDY_COIN, studyCoins);
    fragment.setArguments(bundle);
    return fragment;
  }


  /**
   * args is the non-empty alipay argument string taken from the payment reply.
   */
  private void payWithAlipay(String args) {
    final RechargeActivity activity = (RechargeActivity) getActivity();
    PayIml payIml = createPayManager();
    payIml.aliPay(args, activity);
  }

  /**
   * Opens the recharge terms page in WebViewActivity with an H5 URL built by Constants, and logs
   * the event.
   */
  public void openRechargeWeb() {
    Intent intent = new Intent(getActivity(), WebViewActivity.class);
    intent.putExtra("url", Constants.getH5Url("#/recharge?main=0"));
    startActivityWithEvent(intent, "wd_hfstk_self_in");
  }

  @Override
  public void onActivityCreated(Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);
    // Both rows log the same event, set payType, save it under GOOD_TYPE_KEY so that later visits
    // restore it, and refresh the check boxes.
    rlWeiXin.setOnClickListener((view) -> {
      UmengEvent.onEvent(getActivity(), "value_cz_xb_Bzffs");
      payType = 14;
      HfsCommonPref.savePayType(payType, GOOD_TYPE_KEY);
      updatePayChecks();
    });
    rlZhiFuBao.setOnClickListener((view) -> {
      UmengEvent.onEvent(getActivity(), "value_cz_xb_Bzffs");
      payType = 111;
      HfsCommonPref.savePayType(payType, GOOD_TYPE_KEY);
      updatePayChecks();
    });

    adapter = new XuebiListAdapter(getActivity());
    adapter.setData(studyCoins);
    mListView.setFocusable(false);
    mListView.setNestedScrollingEnabled(false);
    mListView.setLayoutManager(new FullyLinearLayoutManager(getActivity()));
    mListView.setAdapter(adapter);
    // Tapping a row moves the highlight and the selection together, so requestPay orders the
    // highlighted good.
    adapter.setOnItemClickListener((BaseRecyclerAdapter.OnItemClickListener) (view, position) -> {
      adapter.setSelectedIndex(position);
      selectedCoins = adapter.getItem(position);
    });

    // The first good is preselected when the list has any items, and index 0 is highlighted in
    // either case.
    if (studyCoins != null && !studyCoins.isEmpty()) {
      selectedCoins = studyCoins.get(0);
    }
    adapter.setSelectedIndex(0);

    mTvTiaokuan.setOnClickListener(v -> {
      openRechargeWeb();
    });

    mTvTiaokuan.setText(Html.fromHtml(getString(R.string.haofenshu_provision)));
    // Restores the last saved pay type. updatePayChecks then shows it, or shows no check when the
    // value is neither 14 nor 111.
    payType = HfsCommonPref.getPayType(GOOD_TYPE_KEY);
    updatePayChecks();

    mTvPayQueren.setOnClickListener((v) -> {
      submitPayment();
    });
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Without arguments, the empty default list is kept.
    if (getArguments() != null) {
      studyCoins = (List<GoodList.StudyCoins>) getArguments().getSerializable(ARG_STUDY_COIN);
    }
    // 充值学币tab页曝光流
    trackPageEvent("wd_xbcz_self_in");
  }

  @Override
  public View onCreateView(LayoutInflater inflater,
      ViewGroup container, Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.fragment_xuebi_pay, container, false);
    ButterKnife.bind(this, view);
    return view;
  }


  @Override
  public void onDestroyView() {
    super.onDestroyView();
  }


  @Override
  public void onResume() {
    super.onResume();
    // Re-enables the pay button, which showPaymentResult disables before starting the alipay flow,
    // so the user can pay again on return.
    mTvPayQueren.setClickable(true);
  }

  @Override
  public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    // The presenter exists only from this point on, and submitPayment reaches presenter.pay only
    // after this has run.
    presenter = new ReChargeSubPresenter(this);
  }


  @Override
  public void showCoupons(List<Coupons> resultList) {
  }

  public void submitPayment() {
    // When ShieldUtil reports shielding, the click is ignored and no message is shown.
    if (ShieldUtil.isShielded(getContext())) {
      return;
    }
    // -1 is the initial value and means no pay row has been chosen or restored.
    if (payType == -1) {
      ToastUtils.showShortToast(getContext(), "请选择支付方式");
      return;
    }
    UmengEvent.onEvent(getActivity(), "value_cz_xb_Bqrzf");
    switch (payType) {
      case 111:
        requestPay();
        break;
      case 14:
        // The API object is created once with the app's WeChat id and then reused.
        if (wxApi == null) {
          String appid = HfsApp.getInstance().getWxId();
          wxApi = WXAPIFactory.createWXAPI(getActivity(), appid);
        }
        // If the WeChat app is missing or reports a supported API level below this threshold, only
        // the tip dialog appears and no request is sent.
        if (!wxApi.isWXAppInstalled() || wxApi.getWXAppSupportAPI() < 570425345) {
          showWeixinTip();
          break;
        }
        requestPay();
        break;
      default:
        Toast.makeText(getActivity(), "请选择支付方式", Toast.LENGTH_SHORT).show();
        break;
    }
  }

  @Override
  public void showPaymentResult(YxHttpResult<PaymentsResult> result) {
    // A null result is treated as a network error.
    if (result == null) {
      Toast.makeText(getActivity(), R.string.error_msg_network, Toast.LENGTH_SHORT).show();
    } else if (result.getCode() == 0) {
      payResult = result.getData();
      // A complete order skips both payment flows and goes straight to the activity's success
      // handler.
      if (payResult.isComplete()) {
        final RechargeActivity activity = (RechargeActivity) getActivity();
        activity.onPaySuccess("xuebi");
      } else if (payType == 14) {
        payWithResult();
      } else {
        String alipayArgs = payResult.getAlipayArg();
        if (!TextUtils.isEmpty(alipayArgs)) {
          // The button stays disabled while the alipay flow runs, and onResume enables it again.
          mTvPayQueren.setClickable(false);
          payWithAlipay(alipayArgs);
        } else {
          Toast.makeText(getActivity(), R.string.error_msg_network, Toast.LENGTH_SHORT).show();
        }
      }
    } else {
      // A non-zero code shows the server message, or an empty text when the message is null.
      showToast(result.getMsg() == null ? "" : result.getMsg());
    }
    // Runs on every branch, so the progress shown by requestPay is always dismissed.
    dismissProgress();
  }
}
