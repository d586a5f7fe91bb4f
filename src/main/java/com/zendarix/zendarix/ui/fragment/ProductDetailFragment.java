/*
 * Shows one investment product and drives the steps that lead to paying for it. A presenter, set
 * through setPresenter, hands a ProductDetail to showProductDetail. That call fills the header
 * (title, amounts, rate, animated progress bar, bottom button) and passes loan info, invest
 * records and repayment plans to the three pages of DetailAdapter. The enabled bottom button runs
 * a chain: login, then the money-safe check, then checkFix, then requestInvestPayInfo, which opens
 * InvestPayActivity on success. Login and account opening come back through onActivityResult and
 * rejoin that chain, and a MessageEvent makes the presenter reload the shown product.
 */
package com.zendarix.zendarix.ui.fragment;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.CardView;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.zendarix.zendarix.R;
import com.zendarix.zendarix.data.bean.ProductDetail;
import com.zendarix.zendarix.data.bean.ProductItem;
import com.zendarix.zendarix.data.event.MessageEvent;
import com.zendarix.zendarix.data.manage.UserManage;
import com.zendarix.zendarix.data.remote.InvestNowRemote;
import com.zendarix.zendarix.data.remote.UserInfoRemote;
import com.zendarix.zendarix.data.remote.base.ICallback;
import com.zendarix.zendarix.data.remote.responseBean.InvestNowRep;
import com.zendarix.zendarix.data.remote.responseBean.UserInfoRep;
import com.zendarix.zendarix.presenter.contract.IProductDetailContract;
import com.zendarix.zendarix.ui.activity.InvestPayActivity;
import com.zendarix.zendarix.ui.activity.LoginActivity;
import com.zendarix.zendarix.ui.activity.OpenSinaActivity;
import com.zendarix.zendarix.ui.activity.WebActivity;
import com.zendarix.zendarix.ui.customview.PagerSlidingTabStrip;
import com.zendarix.zendarix.ui.dialog.BankCollocationDialog;
import com.zendarix.zendarix.ui.dialog.FixPwdDialog;
import com.zendarix.zendarix.ui.dialog.JisuanqiDialog;
import com.zendarix.zendarix.ui.dialog.NoticeDialog;
import com.zendarix.zendarix.util.MoneyUtil;
import com.umeng.socialize.utils.Log;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Description :  标的详情
 */
public class ProductDetailFragment extends BaseTopFragment implements IProductDetailContract.View {

	/**
	 * Request codes passed to LoginActivity and OpenSinaActivity; onActivityResult matches on them
	 * to continue the invest flow where it stopped.
	 */
	public static final int REQUEST_CODE_LOGIN = 101;
	public static final int REQUEST_CODE_OPEN_SINA = 102;
	private ImageView mImageView;
	private TextView mTvProductTitle;
	private TextView mTvPlatformRebate;
	private TextView mTvRed;
	private TextView mTvPlus;
	private TextView mTvOnly;
	private LinearLayout mLlYearRate;
	private TextView mTvBaseRate;
	private TextView mTvPercentAdd;
	private TextView mTvAddRate;
	private TextView mTvAddDisc;
	private TextView mTvYearRate;
	private TextView mTvTransfer;
	private TextView mTvStartRate;
	private SeekBar mSbProgress;
	private TextView mTvProgress;
	private TextView mTvRemainMoney;
	private TextView mTvTotalMoney;
	private TextView mTvLoanDate;
	private TextView mTvPayTypeName;
	private TextView mTvRepaymentType;
	private TextView mTvStartMoney;
	private AppCompatButton mBtnBottom;
	private CardView mCvBottom;
	private View mVEmpty;
	private DetailAdapter mAdapter;
	private IProductDetailContract.Presenter mPresenter;
	/**
	 * True while an InvestNowRemote call is in flight; requestInvestPayInfo ignores new taps until
	 * onSuccess or onFail sets it back to false.
	 */
	private boolean requesting;
	/**
	 * Null until the first showProductDetail; onClick and onMessageEvent check it, and checkFix
	 * assumes it is already set.
	 */
	private ProductDetail mProductDetail;
	/**
	 * Filled only by FixPwdDialog with a non-empty value and then sent with every later
	 * InvestNowRemote call; null until then.
	 */
	private String mFixPwd;
	private TextView is_new;
	int productStatus;

	public static ProductDetailFragment getInstance() {
		return new ProductDetailFragment();
	}

	@Override
	protected CharSequence setTitle() {
		mIvBack.setVisibility(View.VISIBLE);
		return "标的详情";
	}

	@Override
	protected int setViewId() {
		return R.layout.fragment_product_detail;
	}

	@Override
	public void onResume() {
		load();
		super.onResume();
	}

	private void load() {
		new UserInfoRemote(new ICallback<UserInfoRep>() {
			@Override
			public void onSuccess(@NonNull UserInfoRep data) {

			}

			@Override
			public void onFail(String error) {

			}
		}).post();
	}

	@Override
	protected void initContentView(View view) {
		// Stores the host activity in the static context that show() uses; onDestroy clears it
		// only if it still equals this fragment's activity.
		context = getActivity();
		mTvProductTitle = (TextView) view.findViewById(R.id.tv_product_title);
		is_new = (TextView) view.findViewById(R.id.is_new);
		mTvPlatformRebate = (TextView) view.findViewById(R.id.tv_platform_rebate);
		mTvRed = (TextView) view.findViewById(R.id.tv_red);
		mTvPlus = (TextView) view.findViewById(R.id.tv_plus);
		mTvOnly = (TextView) view.findViewById(R.id.tv_only);
		mLlYearRate = (LinearLayout) view.findViewById(R.id.ll_year_rate);
		mTvBaseRate = (TextView) view.findViewById(R.id.tv_base_rate);
		mTvAddRate = (TextView) view.findViewById(R.id.tv_add_rate);
		mTvPercentAdd = (TextView) view.findViewById(R.id.tv_percent_add);
		mTvAddDisc = (TextView) view.findViewById(R.id.tv_add_disc);
		mTvYearRate = (TextView) view.findViewById(R.id.tv_year_rate);
		mTvTransfer = (TextView) view.findViewById(R.id.tv_right_transfer);
		mTvStartRate = (TextView) view.findViewById(R.id.tv_start_rate);
		mSbProgress = (SeekBar) view.findViewById(R.id.sb_progress);
		//禁止塞宝的滑动
		mSbProgress.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				return true;
			}
		});
		mTvProgress = (TextView) view.findViewById(R.id.tv_progress);
		mTvRemainMoney = (TextView) view.findViewById(R.id.tv_remain_money);
		mTvTotalMoney = (TextView) view.findViewById(R.id.tv_total_money);
		mTvLoanDate = (TextView) view.findViewById(R.id.tv_loan_date);
		mTvPayTypeName = (TextView) view.findViewById(R.id.tv_pay_type_name);
		mTvRepaymentType = (TextView) view.findViewById(R.id.tv_repayment_type);
		mTvStartMoney = (TextView) view.findViewById(R.id.tv_start_money);
		mBtnBottom = (AppCompatButton) view.findViewById(R.id.btn_bottom);
		mCvBottom = (CardView) view.findViewById(R.id.cv_bottom);
		mVEmpty = view.findViewById(R.id.rl_empty);
		mImageView = (ImageView) view.findViewById(R.id.co);
		// 底部买按钮
		mBtnBottom.setOnClickListener(this);
		// 右上角按钮
		mIvBarRight.setOnClickListener(this);
		mIvBarRight.setVisibility(View.VISIBLE);
		PagerSlidingTabStrip indicator = (PagerSlidingTabStrip) view.findViewById(R.id.tab_indicator);
		ViewPager viewPager = (ViewPager) view.findViewById(R.id.vp_detail);
		// Uses the child fragment manager so the three pages belong to this fragment.
		mAdapter = new DetailAdapter(getChildFragmentManager());
		viewPager.setAdapter(mAdapter);
		indicator.setViewPager(viewPager);
		viewPager.setCurrentItem(0);
		// With three pages, a limit of 3 keeps every page alive, so showData can update pages that
		// are not on screen.
		viewPager.setOffscreenPageLimit(3);
		// Opens JisuanqiDialog for mitem, the same action as the im_right case in onClick.
		mImageView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				JisuanqiDialog jisuanqiDialog = new JisuanqiDialog();
				jisuanqiDialog.setProductItem(mitem);
				jisuanqiDialog.show(getChildFragmentManager(), "");
			}
		});
	}

	@Override
	public void setPresenter(IProductDetailContract.Presenter presenter) {
		mPresenter = presenter;
	}

	@Override
	public void showProductDetail(ProductDetail productDetail) {
		// Must be assigned before showItem, because showItem reads mProductDetail for the invest
		// progress.
		mProductDetail = productDetail;
		showItem(productDetail.getItem());
		mAdapter.showData(productDetail);
		mTvStartRate.setText(productDetail.getDetailRep().getInterestTypeDesc());
		mTvTransfer.setText(productDetail.getDetailRep().getAssignedClaim());
	}

	ProductItem mitem;

	private void showItem(ProductItem item) {
		mitem = item;
		showFlag(item);
		// Only status 1 shows the real progress; every other status shows a full bar by passing
		// 100.
		if (item.getProductStatus() == 1) {
			showProgress(mProductDetail.getDetailRep().getInvestProgress());
		} else {
			showProgress(100d);
		}
		mTvProductTitle.setText(item.getTitle());
		// The total is divided by 10000 before formatting, so 2500000 reaches noEndHold as
		// "250.0".
		mTvTotalMoney.setText(MoneyUtil.noEndHold(String.valueOf(item.getTotalMoney() / 10000d)));
		mTvRemainMoney.setText(MoneyUtil.formatMoneyThousHold(item.getRemainMoney()));
		mTvLoanDate.setText(String.valueOf(item.getDateLimit()));
		mTvRepaymentType.setText(item.getDetailPayType());
		mTvStartMoney.setText(MoneyUtil.formatMoney(item.getMinBuy()) + "元");
		mTvRepaymentType.setOnClickListener(this);// 显示还款方式详情

		mTvPercentAdd.setVisibility(View.VISIBLE);
		// Example with rate 8, rebate 2, exclusive 1.5: if the user already has the exclusive
		// rebate the base reads 8.50 and the add reads 1.50; if not but status is 1, the base
		// reads 10.00 plus 1.50. Any other status shows only rate plus rebate with "%". With no
		// exclusive rebate, getYearRate is shown alone.
		if (item.getExclusiveReBate() != 0) {
			if (item.getProductStatus() == 1 || item.isGetExclusive()) {
				if (item.isGetExclusive()) {
					double rate = item.getRate() + item.getRebate() - item.getExclusiveReBate();
					mTvBaseRate.setText(MoneyUtil.formatMoney(rate, 2));
					mTvPercentAdd.setText("%+");
					mTvAddRate.setText(MoneyUtil.formatMoney(item.getExclusiveReBate(), 2));
					mTvAddDisc.setText("%独享");
				} else {
					double rate = item.getRate() + item.getRebate();
					mTvBaseRate.setText(MoneyUtil.formatMoney(rate, 2));
					mTvPercentAdd.setText("%+");
					mTvAddRate.setText(MoneyUtil.formatMoney(item.getExclusiveReBate(), 2));
					mTvAddDisc.setText("%独享");
				}
			} else {
				mTvPercentAdd.setText("%");
				double rate = item.getRate() + item.getRebate();
				mTvBaseRate.setText(MoneyUtil.formatMoney(rate));
			}
		} else {
			mTvPercentAdd.setText("%");
			mTvBaseRate.setText(MoneyUtil.formatMoney(item.getYearRate()));
		}
		setInvestBtn(item);
	}

	/**
	 * Only status 1 enables the button; 0 and 2 to 5 disable it with their own label, and any
	 * other value leaves the button's text and state unchanged.
	 */
	private void setInvestBtn(ProductItem item) {
		productStatus = item.getProductStatus();
		if (productStatus == 1) {
			mBtnBottom.setText("立即投资");
			mBtnBottom.setEnabled(true);
		} else if (productStatus == 2) {
			mBtnBottom.setText("项目融资结束");
			mBtnBottom.setEnabled(false);
		} else if (productStatus == 3) {
			mBtnBottom.setText("项目还款中");
			mBtnBottom.setEnabled(false);
		} else if (productStatus == 4) {
			mBtnBottom.setText("项目已还清");
			mBtnBottom.setEnabled(false);
		} else if (productStatus == 5) {
			mBtnBottom.setText("项目流标");
			mBtnBottom.setEnabled(false);
		} else if (productStatus == 0) {
			mBtnBottom.setText("项目待发布");
			mBtnBottom.setEnabled(false);
		}
	}


	/**
	 * The text shows the real value, but the bar target is clamped to 1..99 so the animation from
	 * 1 always has a range: 0 becomes 1, 100 or 120 becomes 99, and 45.7 becomes 45 after the int
	 * cast.
	 */
	private void showProgress(double progress) {
		mTvProgress.setText("已投资 " + MoneyUtil.formatMoneyThousHold(progress) + "%");
		if (progress <= 0) {
			progress = 1;
		} else if (progress >= 100) {
			progress = 99;
		}
		// Animates from 1 to the target over one second; each frame writes the value into the seek
		// bar.
		ValueAnimator widthAnimation = ValueAnimator.ofInt(1, (int) progress);
		widthAnimation.setDuration(1000);
		widthAnimation.setInterpolator(new AccelerateDecelerateInterpolator());
		widthAnimation.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
			@Override
			public void onAnimationUpdate(ValueAnimator animation) {
				Integer value = (Integer) animation.getAnimatedValue();
				mSbProgress.setProgress(value);
			}
		});
		widthAnimation.start();
	}

	// 根据标的不同属性显示不同标志
	private void showFlag(ProductItem item) {
		// Of the flags checked, only FLAG_REBATE changes a view.
		if (item.hasFlag(ProductItem.FLAG_REBATE)) {
			mTvPlatformRebate.setVisibility(View.VISIBLE);
		} else {
			mTvPlatformRebate.setVisibility(View.GONE);
		}
		if (item.hasFlag(ProductItem.FLAG_NEW)) {
		} else {
		}
		if (item.hasFlag(ProductItem.FLAG_RED)) {

		} else {
		}
		if (item.hasFlag(ProductItem.FLAG_PLUS)) {

		} else {
		}
		if (item.hasFlag(ProductItem.FLAG_ONLY)) {

		} else {
		}
	}

	@Override
	public void getDetailFail() {
		mVEmpty.setVisibility(View.VISIBLE);
		mCvBottom.setVisibility(View.GONE);
	}

	@Override
	public boolean isActive() {
		return isAdded();
	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
		switch (v.getId()) {
			// Needs a loaded product; a logged-in user with the money safe opened goes to
			// checkFix, one without gets the account dialog, and a guest is sent to login.
			case R.id.btn_bottom:
				if (mProductDetail != null) {
					if (UserManage.getInstance().isLogin()) {
						Log.i("qsd","点击1");
						if (UserManage.getInstance().isOpenMoneySafe()) {
							checkFix();
						} else {
							Log.i("qsd","点击3");
							showCollocationDialog();
						}
					} else {
						// A RESULT_OK for this request code makes onActivityResult repeat the
						// money-safe branch above.
						LoginActivity.startForResult(getActivity(), REQUEST_CODE_LOGIN);
					}
				}
				break;
			case R.id.tv_repayment_type:
				// Shows the repayment-type detail text from the loaded product in a NoticeDialog.
				if (mProductDetail != null) {
					NoticeDialog dialog = new NoticeDialog();
					dialog.setNotice(mProductDetail.getDetailRep().getRepayTypeDetail());
					dialog.setTitle("还款方式");
					dialog.show(getChildFragmentManager(), "repayType");
				}
				break;
			case R.id.im_right:
				JisuanqiDialog jisuanqiDialog = new JisuanqiDialog();
				jisuanqiDialog.setProductItem(mitem);
				jisuanqiDialog.show(getChildFragmentManager(), "");
				break;
		}
	}

	/**
	 * The dialog's active button starts the account-opening activity with REQUEST_CODE_OPEN_SINA
	 * and dismisses itself; a RESULT_OK later goes straight to checkFix.
	 */
	private void showCollocationDialog() {
		final BankCollocationDialog dialog = new BankCollocationDialog();
		dialog.setOnActiveClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				toOpenSina();
				dialog.dismiss();
			}
		});
		dialog.show(getChildFragmentManager(), "openCg");
	}

	private void toOpenSina() {
		OpenSinaActivity.startForResult(getActivity(), REQUEST_CODE_OPEN_SINA);
	}

	/**
	 * FLAG_FIX is checked first, so a product with both flags asks for the password and skips the
	 * new-user check. A new-user product continues only when the boolean "NEW" in the "DSD"
	 * preferences is true; otherwise a toast is shown.
	 */
	private void checkFix() {
		if (mProductDetail.getItem().hasFlag(ProductItem.FLAG_FIX)) {
			showFixPwdDialog();
		} else if (mProductDetail.getItem().hasFlag(ProductItem.FLAG_NEW)) {
			if (SPUtils.getInstance("DSD").getBoolean("NEW")) {
				requestInvestPayInfo();
			} else {
				ToastUtils.showShort("您已不再是新手，不符合新手投标条件");
				mBtnBottom.setEnabled(true);
			}
		} else {
			requestInvestPayInfo();
		}
	}

	/**
	 * Sends the product ID with mFixPwd; on success the response and the same password go to
	 * InvestPayActivity, on failure the server's error text is toasted.
	 */
	private void requestInvestPayInfo() {
		Log.i("qsd","点击6"+requesting);
		if (mProductDetail != null && !requesting) {
			requesting = true;
			new InvestNowRemote(mProductDetail.getItem().getProductID(), mFixPwd, new ICallback<InvestNowRep>() {
				@Override
				public void onSuccess(@NonNull InvestNowRep data) {
					requesting = false;
					InvestPayActivity.start(getContext(), data, mFixPwd);
				}

				@Override
				public void onFail(String error) {
					requesting = false;
					ToastUtils.showShort(error);
				}
			}).post();
		}
	}

	/**
	 * An empty entry shows a toast and keeps the dialog open; a non-empty one is stored, sent, the
	 * keyboard hidden and the dialog closed.
	 */
	private void showFixPwdDialog() {
		final FixPwdDialog fixPwdDialog = new FixPwdDialog();
		fixPwdDialog.setOnConfirmClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				String fixPwd = fixPwdDialog.getFixPwd();
				if (!TextUtils.isEmpty(fixPwd)) {
					// the server checks the password and answers a wrong one with its message
					mFixPwd = fixPwd;
					requestInvestPayInfo();
					KeyboardUtils.hideSoftInput(v);
					fixPwdDialog.dismiss();
				} else {
					ToastUtils.showShort("请输入正确的密码");
				}
			}
		});
		fixPwdDialog.show(getChildFragmentManager(), "fixPwd");
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Results with RESULT_OK resume the flow at the step after the one that was left; any
		// other result code or request code does nothing.
		switch (requestCode) {
			case REQUEST_CODE_LOGIN:
				if (resultCode == Activity.RESULT_OK) {
					if (UserManage.getInstance().isOpenMoneySafe()) {
						checkFix();
					} else {
						showCollocationDialog();
					}
				}
				break;
			case REQUEST_CODE_OPEN_SINA:
				if (resultCode == Activity.RESULT_OK) {
					checkFix();
				}
				break;
		}
	}

	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Registered in onCreate and unregistered in onDestroy, so events are received for the
		// fragment's whole life, even while its view is gone.
		EventBus.getDefault().register(this);
	}

	@Override
	public void onDestroy() {
		if (context == getActivity()) {
			context = null;
		}
		super.onDestroy();
		EventBus.getDefault().unregister(this);
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onMessageEvent(MessageEvent event) {
		// Events that arrive before the first detail are ignored, since there is no product ID to
		// reload.
		if (mProductDetail != null) {
			mPresenter.loadProductDetail(mProductDetail.getItem().getProductID());
		}
	}

	public class DetailAdapter extends FragmentStatePagerAdapter {

		private int[] titlesId = {R.string.loan_detail, R.string.invest_record, R.string.payback_project};

		/**
		 * Filled once in the constructor and returned by getItem, so the pager and showData work
		 * on the same instances.
		 */
		private Fragment[] mFragments = new Fragment[titlesId.length];

		public DetailAdapter(FragmentManager fm) {
			super(fm);
			mFragments[0] = DetailLoanFragment.getInstance();
			mFragments[1] = DetailInvestRecordFragment.getInstance();
			mFragments[2] = DetailRepayPlanFragment.getInstance();
		}

		@Override
		public CharSequence getPageTitle(int position) {
			// Position indexes titlesId directly, so it must stay below getCount, which is three.
			return getString(titlesId[position]);
		}

		@Override
		public Fragment getItem(int position) {
			return mFragments[position];
		}

		@Override
		public int getCount() {
			return titlesId.length;
		}

		public void showData(ProductDetail productDetail) {
			// The casts rely on the constructor order: 0 loan info, 1 invest records, 2 repayment
			// plan.
			DetailLoanFragment loanFragments = (DetailLoanFragment) mFragments[0];
			loanFragments.setData(productDetail.getInfo());
			DetailInvestRecordFragment recordFragment = (DetailInvestRecordFragment) mFragments[1];
			recordFragment.setData(productDetail.getRecords());
			DetailRepayPlanFragment planFragment = (DetailRepayPlanFragment) mFragments[2];
			planFragment.setData(productDetail.getPlans());
			// Called after the pages get new data so the pager refreshes.
			notifyDataSetChanged();
		}
	}

	/**
	 * Static, so it is shared by every instance and outlives any single fragment until onDestroy
	 * clears it.
	 */
	static Context context;

	/**
	 * Returns at once when no fragment has set context; otherwise the positive button loads a web
	 * page in WebActivity and the negative button only dismisses.
	 */
	public static void show() {
		if (context == null) {
			return;
		}
		new AlertDialog.Builder(context)
				.setTitle("温馨提示")
				.setMessage("您还未进行风险测评，请先去进行风险测评之后再来")
				.setPositiveButton("去测评", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int id) {
						WebActivity.loadUrl(context, "https://m.lender.example/info/evaluation", "风险测评");
					}

				})
				.setNegativeButton("取消", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int id) {
						dialog.dismiss();
					}
				})
				.show();
	}
}
