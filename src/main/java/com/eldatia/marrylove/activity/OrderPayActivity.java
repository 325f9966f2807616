/*
 * Shows one order and takes the user through paying it in full, paying a deposit, or paying the
 * rest of a part-paid order. init reads the OrderResultBean extra, fills the labels and starts a
 * wallet-balance request that fills balance. A tap on a pay button posts the order number, the
 * use-balance flag isUse and the pay kind to the server. The server then either reports the order
 * as already generated, which shows a success dialog, or returns amounts that open PayPopWindow.
 * Its onComplete callback asks UserService.orderPay for a payment order for payNo. The result then
 * goes to Alipay on a worker thread that reports back through mHandler, to WeChat Pay, or, for any
 * other choice, straight to a success dialog. payNo, isUse and balance are the state shared
 * between these steps.
 */
package com.eldatia.marrylove.activity;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.finalteam.okhttpfinal.BaseHttpRequestCallback;
import cn.finalteam.okhttpfinal.HttpRequest;

import com.alibaba.fastjson.JSONObject;
import com.alipay.sdk.app.PayTask;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.wx.android.common.util.SharedPreferencesUtils;
import com.eldatia.marrylove.Constants;
import com.eldatia.marrylove.R;
import com.eldatia.marrylove.entity.OrderPayResultBean;
import com.eldatia.marrylove.entity.OrderResultBean;
import com.eldatia.marrylove.entity.WalletBean;
import com.eldatia.marrylove.entity.model.BalanceModel;
import com.eldatia.marrylove.entity.model.GetOrderPayMoneyModel;
import com.eldatia.marrylove.http.ServiceFactory;
import com.eldatia.marrylove.http.UserService;
import com.eldatia.marrylove.newhttp.RequesParamsUtils;
import com.eldatia.marrylove.popwindow.PayPopWindow;
import com.eldatia.marrylove.utils.AuthResult;
import com.eldatia.marrylove.utils.OkHttpUtils;
import com.eldatia.marrylove.utils.PayResult;
import com.eldatia.marrylove.utils.ToastUtil;

import java.text.DecimalFormat;
import java.util.Map;
import java.util.UUID;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 订单支付 - 界面
 */
public class OrderPayActivity extends BaseActivity implements
	PayPopWindow.OnSelectedCompleteLinstener {
	/**
	 * Tapping this row turns the use-wallet-balance choice on or off; the CheckBox inside it only
	 * shows the state.
	 */
	@Bind(R.id.use_balance_rl)
	RelativeLayout useBalanceRl;
	/** 支付宝 AppID **/
	public static final String APPID = "YOUR_ALIPAY_APP_ID";
	/** 支付宝 PID **/
	public static final String PID = "YOUR_ALIPAY_PID";
	/** 支付宝 SignType **/
	public String getSignType() {
		// A fixed sign_type fragment, with the value in quotes, for an order-info string.
		String result = "sign_type=\"RSA\"";
		return result;
	}

	public static final String TARGET_ID = "";
	/**
	 * Kept so onDestroy can dismiss it; each showBottomPop call replaces it.
	 */
	private PayPopWindow popWindow;
	/** 微信支付 AppID **/
	public static final String APP_ID = "YOUR_WECHAT_APP_ID";
	/**
	 * Values for Message.what that mHandler switches on; payV2 posts its result with SDK_PAY_FLAG.
	 */
	private static final int SDK_PAY_FLAG = 1;
	private static final int SDK_AUTH_FLAG = 2;
	@Bind(R.id.toolbar)
	Toolbar toolbar;
	@Bind(R.id.tv_order_no)
	TextView tvOrderNo;
	@Bind(R.id.tv_order_name)
	TextView tvOrderName;
	@Bind(R.id.tv_order_time)
	TextView tvOrderTime;
	@Bind(R.id.tv_order_price)
	TextView tvOrderPrice;
	@Bind(R.id.tv_pay_all)
	TextView tvPayAll;
	@Bind(R.id.tv_pay_part)
	TextView tvPayPart;
	@Bind(R.id.tv_tip)
	TextView tvTip;
	@Bind(R.id.tv_blance)
	TextView tvBlance;
	@Bind(R.id.cb_use_blance)
	CheckBox cbUseBlance;

	/**
	 * Not part of the generated binder, so init looks it up by hand.
	 */
	TextView tv_address;

	/**
	 * Comes from the "OrderResultBean" intent extra; init reads it without a null check, so the
	 * activity needs that extra.
	 */
	private OrderResultBean mOrderResultBean;
	private IWXAPI api;
	private UserService newUserSevice;
	/**
	 * The amount sent to orderPay. It starts as the order amount in init and is overwritten each
	 * time a pay-money response arrives.
	 */
	private String payNo;
	/**
	 * 全额支付或定金支付 返回的 支付金额
	 */
	private String payMoney;
	/** 余额 **/
	private double balance = 0.00;
	/** 余额未支付金额 **/
	private double usedOrderMoney = 0.00;
	/**
	 * Either "use" or "unuse". The balance row switches it, and it goes with each pay-money
	 * request so the server can count the wallet.
	 */
	private String isUse = "unuse";
	private String nPayType;
	private String orderInfoAmount;
	private int payType;

	@SuppressLint("HandlerLeak")
	private Handler mHandler = new Handler() {
		@SuppressWarnings("unused")
		public void handleMessage(Message msg) {
			switch (msg.what) {
				case SDK_PAY_FLAG: {
					// msg.obj is the result map that PayTask.payV2 returned on the worker thread.
					PayResult payResult = new PayResult((Map<String, String>) msg.obj);

					/**
					 * 对于支付结果，请商户依赖服务端的异步通知结果。同步通知结果，仅作为支付结束的通知。
					 */
					String resultInfo = payResult.getResult();// 同步返回需要验证的信息
					String resultStatus = payResult.getResultStatus();
					// 判断resultStatus 为9000则代表支付成功
					if (TextUtils.equals(resultStatus, "9000")) {
						Toast.makeText(OrderPayActivity.this, "支付成功", Toast.LENGTH_SHORT).show();
						new android.app.AlertDialog.Builder(mContext)
							.setTitle("温馨提示")
							.setMessage("支付成功，您可回到首页，至“我的订单”中查看。")
							.setPositiveButton("回首页", new DialogInterface.OnClickListener() {
								@Override
								public void onClick(DialogInterface dialog, int which) {
									// CLEAR_TASK together with NEW_TASK removes the whole task,
									// this screen included, before the main screen starts. The
									// other success dialogs use CLEAR_TOP instead.
									startActivity(new Intent(mContext, NewMainActivity.class)
										.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
								}
							})
							.create()
							.show();
					} else {
						// 其他值就可以判断为支付失败，包括用户主动取消支付，或者系统返回的错误
						Toast.makeText(OrderPayActivity.this, "支付失败", Toast.LENGTH_SHORT).show();
					}
					break;
				}
				case SDK_AUTH_FLAG: {
					// The code shown never posts SDK_AUTH_FLAG.
					AuthResult authResult = new AuthResult((Map<String, String>) msg.obj, true);
					String resultStatus = authResult.getResultStatus();

					// 判断resultStatus 为“9000”且result_code
					// 为“200”则代表授权成功
					if (TextUtils.equals(resultStatus, "9000") && TextUtils.equals(authResult.getResultCode(), "200")) {
						Toast.makeText(OrderPayActivity.this,
							"授权成功\n" + String.format("authCode:%s", authResult.getAuthCode()), Toast.LENGTH_SHORT).show();

					} else {
						// 其他状态值则为授权失败
						Toast.makeText(OrderPayActivity.this,
							"授权失败" + String.format("authCode:%s", authResult.getAuthCode()), Toast.LENGTH_SHORT).show();

					}
					break;
				}
				default:
					break;
			}
		};
	};

	@Override
	protected int getLayoutResId() {
		return R.layout.activity_order_pay;
	}

	public static OrderPayActivity orderPayActivity;

	@Override
	protected void init(Bundle savedInstanceState) {
		mContext = OrderPayActivity.this;
		// A static handle to the current instance; onDestroy clears it only if it still points
		// here.
		orderPayActivity = this;

		api = WXAPIFactory.createWXAPI(this, APP_ID);
		// The app id must be registered before api.sendReq can start WeChat Pay in onComplete.
		api.registerApp(APP_ID);

		tv_address = (TextView) findViewById(R.id.tv_address);

		//获取余额
		getUserBalance();

		mOrderResultBean = (OrderResultBean) getIntent().getSerializableExtra("OrderResultBean");
		toolbar.setNavigationOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				onBackPressed();
			}
		});

		tvOrderNo.setText("订单编号: " + mOrderResultBean.getOrderInfoNum());
		tvOrderName.setText("订单名称: " + mOrderResultBean.getOrderInfoName());
		// Keeps the first 16 characters, so a "yyyy-MM-dd HH:mm:ss" value loses its seconds. A
		// shorter string throws StringIndexOutOfBoundsException.
		tvOrderTime.setText("订单时间: " + mOrderResultBean.getCreateTime().substring(0, 16));
		// The money is parsed as a float and cut down to an int, so "1299.90" shows as 1299. A
		// non-numeric value throws NumberFormatException.
		tvOrderPrice.setText(
			"订单金额: " + (int) Float.parseFloat(mOrderResultBean.getUseCouponEndMoney()));
		tv_address.setText("使用区域：" + getIntent().getStringExtra("orderAddress"));

		payNo = mOrderResultBean.getOrderInfoAmount();
		newUserSevice = ServiceFactory.createNewService(UserService.class);

		// A pay status of "1" leaves only the remaining-payment path. The deposit button is hidden
		// and the pay-all callback charges the difference.
		if ("1".equals(mOrderResultBean.getPayStatus())) {
			tvPayPart.setVisibility(View.GONE);
			tvPayAll.setText("支付余款");
		}
	}

	/**
	 * 获取用戶余额
	 */
	public void getUserBalance() {
		// On a success code this stores the wallet balance and the amount it would not cover. For
		// example, an order of 500 with a balance of 120 gives usedOrderMoney 380, and a balance
		// of 600 gives 0.
		HttpRequest.post("https://api.example/aj/webApi.do", RequesParamsUtils.getUserBalance(this), new BaseHttpRequestCallback<BalanceModel>() {
			@Override
			public void onStart() {
				super.onStart();
			}

			@SuppressLint("StringFormatMatches")
			@Override
			protected void onSuccess(BalanceModel response) {
				if (response.getResult().equals(Constants.RESULT_CODE_STRING)) {
					balance = response.getItems().getWalletBalance();
					// "#0.00" always shows two decimals: 5 becomes "5.00" and 0.5 becomes "0.50".
					tvBlance.setText("(您的余额：" + new DecimalFormat("#0.00").format(balance) + "元)");
					if (Double.parseDouble(mOrderResultBean.getUseCouponEndMoney()) > balance) {
						usedOrderMoney = Double.parseDouble(mOrderResultBean.getUseCouponEndMoney()) - balance;
					} else {
						usedOrderMoney = 0.00;
					}
				} else {
					Toast.makeText(mContext, "" + response.getMsg(), Toast.LENGTH_SHORT).show();
				}
			}

			@Override
			public void onFailure(int errorCode, String msg) {
				// Only error code 1003 (timeout) tells the user anything; any other failure is
				// silent.
				if (errorCode == 1003) {
					ToastUtil.show("请求超时了，请检查您的网络");
				}
			}
		});
	}

	/**
	 * 支付宝支付业务
	 */
	public void payV2(final String orderInfo) {

		// PayTask.payV2 blocks until the Alipay flow ends, so it runs on its own thread and hands
		// the result map to mHandler.
		Runnable payRunnable = new Runnable() {

			@Override
			public void run() {
				PayTask alipay = new PayTask(OrderPayActivity.this);
				Map<String, String> result = alipay.payV2(orderInfo, true);
				Log.i("msp", result.toString());

				Message msg = new Message();
				msg.what = SDK_PAY_FLAG;
				msg.obj = result;
				mHandler.sendMessage(msg);
			}
		};

		// 异步调用
		Thread payThread = new Thread(payRunnable);
		payThread.start();
	}

	@Override
	protected boolean applySystemBarDrawable() {
		return true;
	}

	@Override
	protected String getTitleResId() {
		return "订单支付";
	}

	@OnClick({ R.id.tv_pay_part, R.id.tv_pay_all, R.id.use_balance_rl })
	public void onClick(final View view) {
		switch (view.getId()) {
			case R.id.use_balance_rl:
				// balance stays 0 until getUserBalance succeeds, so the toggle is refused before
				// that response arrives, as well as for an empty wallet.
				if (balance == 0.0) {
					Toast.makeText(orderPayActivity, "你没有余额可以使用！", Toast.LENGTH_SHORT).show();
				} else {
					// The state is kept in the view's selected flag, not its checked flag, and the
					// background is swapped by hand to match; isUse mirrors that flag.
					if (cbUseBlance.isSelected()) {
						cbUseBlance.setSelected(false);
						isUse = "unuse";
						cbUseBlance.setBackgroundResource(R.drawable.checkbox_unselect);
					} else {
						isUse = "use";
						cbUseBlance.setSelected(true);
						cbUseBlance.setBackgroundResource(R.drawable.checkbox_selected);
					}
				}
				break;
			case R.id.tv_pay_part:
				payType = 1;
				nPayType = "deposit";
				// An order with isBusy 1 cannot be paid here. The alert sends the user to the
				// order list and no request is made.
				if (1 == mOrderResultBean.getIsBusy()) {
					showBusyAlert();
					break;
				}

				// The server works out the deposit amount, taking isUse into account.
				HttpRequest.post("https://api.example/aj/webApi.do", RequesParamsUtils.getOrderPayMoney(this, mOrderResultBean.getOrderInfoNum(), isUse, nPayType), new BaseHttpRequestCallback<GetOrderPayMoneyModel>() {
					@Override
					public void onStart() {
						super.onStart();
					}

					@SuppressLint("StringFormatMatches")
					@Override
					protected void onSuccess(GetOrderPayMoneyModel response) {
						if (response.getResult().equals(Constants.RESULT_CODE_STRING)) {
							// When the server reports the order already generated, it is treated
							// as paid: a success dialog shows and no payment window opens.
							if (response.getItems().isIsGenerateOrder()) { //已生成订单
								new android.app.AlertDialog.Builder(mContext)
									.setTitle("提示")
									.setMessage("支付成功，您可以回到首页，至“我的订单”中查看")
									.setPositiveButton("确定", new DialogInterface.OnClickListener() {
										@Override
										public void onClick(DialogInterface dialog, int which) {
											startActivity(new Intent(mContext, NewMainActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP));
										}
									})
									.create()
									.show();
							} else { //支付订单
								payType = 2;
								orderInfoAmount = response.getItems().getOrderInfoAmount();
								payMoney = response.getItems().getPayMoney();
								// The popup is anchored to the tapped view. payNo is set after it
								// opens, which is fine because payNo is read only when onComplete
								// fires.
								showBottomPop(view, orderInfoAmount, payMoney);
								payNo = payMoney;
							}
						} else {
							ToastUtil.show(response.getMsg());
						}
					}

					@Override
					public void onFailure(int errorCode, String msg) {
						if (errorCode == 1003) {
							ToastUtil.show("请求超时了，请检查您的网络");
						}
					}
				});
				break;
			case R.id.tv_pay_all:
				if (1 == mOrderResultBean.getIsBusy()) {
					showBusyAlert();
					break;
				}

				payType = 1;
				nPayType = "all";
				HttpRequest.post("https://api.example/aj/webApi.do", RequesParamsUtils.getOrderPayMoney(this, mOrderResultBean.getOrderInfoNum(), isUse, nPayType), new BaseHttpRequestCallback<GetOrderPayMoneyModel>() {
					@Override
					public void onStart() {
						super.onStart();
					}

					@SuppressLint("StringFormatMatches")
					@Override
					protected void onSuccess(GetOrderPayMoneyModel response) {
						if (response.getResult().equals(Constants.RESULT_CODE_STRING)) {
							payType = 2;
							if (response.getItems().isIsGenerateOrder()) {
								new android.app.AlertDialog.Builder(mContext)
									.setTitle("提示")
									.setMessage("支付成功，您可以回到首页，至“我的订单”中查看")
									.setPositiveButton("确定", new DialogInterface.OnClickListener() {
										@Override
										public void onClick(DialogInterface dialog, int which) {
											startActivity(new Intent(mContext, NewMainActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP));

										}
									})
									.create()
									.show();
							} else {

								//判断是否为追加支付
								orderInfoAmount = response.getItems().getOrderInfoAmount();
								payMoney = response.getItems().getPayMoney();
								if ("1".equals(mOrderResultBean.getPayStatus())) { //追加支付
									// Pays what is left. For example, orderInfoAmount "1000" and
									// payMoney "300" give "700.0", because concatenating a double
									// adds ".0".
									payMoney = (Double.parseDouble(orderInfoAmount) - Double.parseDouble(payMoney)) + "";
									showBottomPop(tvPayAll, orderInfoAmount, payMoney);
									payNo = payMoney;
								} else { //全额支付 （非追加支付）
									// The total is passed as the pay amount, so the popup and
									// payNo both use the full order amount.
									showBottomPop(tvPayAll, orderInfoAmount, orderInfoAmount);
									payNo = orderInfoAmount;
								}
							}
						} else {
							ToastUtil.show(response.getMsg());
						}
					}

					@Override
					public void onFailure(int errorCode, String msg) {
						if (errorCode == 1003) {
							ToastUtil.show("请求超时了，请检查您的网络");
						}
					}
				});
				break;
		}
	}

	/**
	 * Pressing OK opens the order list; this screen stays on the back stack.
	 */
	private void showBusyAlert() {
		new AlertDialog.Builder(mContext)
			.setTitle("提示")
			.setMessage("平台当天用车紧张，你的订单需要客服确认后方可支付")
			.setPositiveButton("确定", new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {
					Intent intent = new Intent(OrderPayActivity.this, OrderListActivity.class);
					startActivity(intent);
				}
			})
			.create()
			.show();
	}

	//显示支付页面
	public void showBottomPop(View v, String orderInfoAmount, String payMoney) {
		// A new window is made on every call; only the latest one is kept for onDestroy to
		// dismiss.
		popWindow = new PayPopWindow(this, orderInfoAmount, payMoney, mOrderResultBean);
		popWindow.setOnSelectedCompleteListener(this);
		popWindow.showAsDropDown(v);
	}

	@Override
	public void onComplete(int type) {
		if (1 == type) {//支付宝支付
			newUserSevice.orderPay(UUID.randomUUID().toString(),
				mOrderResultBean.getOrderInfoNum(),
				SharedPreferencesUtils.getString("user_id"),
				payNo, "1")
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(new Subscriber<OrderPayResultBean>() {
					@Override
					public void onCompleted() {

					}

					@Override
					public void onError(Throwable e) {
						ToastUtil.show(e.getMessage());
					}

					@Override
					public void onNext(OrderPayResultBean baseHttpBean) {
						// The Alipay order string is the unsigned part followed by "&sign=" and
						// the signature from the server.
						payV2(baseHttpBean.getAlipayUnSign() + "&sign=" + baseHttpBean.getAlipaySign());
					}
				});
		} else if (2 == type) {//微信支付
			newUserSevice.orderPay(UUID.randomUUID().toString(),
				mOrderResultBean.getOrderInfoNum(),
				SharedPreferencesUtils.getString("user_id"),
				payNo, "3")
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(new Subscriber<OrderPayResultBean>() {
					@Override
					public void onCompleted() {

					}

					@Override
					public void onError(Throwable e) {
						ToastUtil.show(e.getMessage());
					}

					@Override
					public void onNext(OrderPayResultBean baseHttpBean) {
						PayReq request = new PayReq();
						request.appId = APP_ID;
						request.partnerId = baseHttpBean.getPartnerid();
						request.prepayId = baseHttpBean.getPrepayid();
						// Every other PayReq field is copied from the server response;
						// packageValue is the fixed "Sign=WXPay".
						request.packageValue = "Sign=WXPay";
						request.nonceStr = baseHttpBean.getNoncestr();
						request.timeStamp = baseHttpBean.getTimestamp();
						request.sign = baseHttpBean.getSign();
						api.sendReq(request);
					}
				});
		} else {
			newUserSevice.orderPay(UUID.randomUUID().toString(),
				mOrderResultBean.getOrderInfoNum(),
				SharedPreferencesUtils.getString("user_id"),
				payNo, "2")
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(new Subscriber<OrderPayResultBean>() {
					@Override
					public void onCompleted() {

					}

					@Override
					public void onError(Throwable e) {
						ToastUtil.show(e.getMessage());
					}

					@Override
					public void onNext(OrderPayResultBean baseHttpBean) {

						// This channel has no client SDK step: a response alone counts as success.
						new android.app.AlertDialog.Builder(mContext)
							.setTitle("提示")
							.setMessage("支付成功，您可以回到首页，至“我的订单”中查看")
							.setPositiveButton("确定", new DialogInterface.OnClickListener() {
								@Override
								public void onClick(DialogInterface dialog, int which) {
									startActivity(new Intent(mContext,
										NewMainActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP));

								}
							})
							.create()
							.show();
					}
				});
		}
	}

	private void initData() {
		// Builds a "userWallet" command with a fresh serial id and the stored user id, then stores
		// the formatted wallet balance on the order bean.
		UserService newService = ServiceFactory.createNewService(UserService.class);
		JSONObject jsonObject = new JSONObject();
		jsonObject.put("command", "userWallet");
		jsonObject.put("serId", UUID.randomUUID().toString());
		jsonObject.put("userId", SharedPreferencesUtils.getString("user_id"));
		newService.userWallet(OkHttpUtils.getBody(jsonObject))
			.subscribeOn(Schedulers.io())
			.observeOn(AndroidSchedulers.mainThread())
			.subscribe(new Subscriber<WalletBean>() {
				@Override
				public void onCompleted() {

				}

				@Override
				public void onError(Throwable e) {
					ToastUtil.show(e.getMessage());
				}

				@Override
				public void onNext(WalletBean baseHttpBean) {
					mOrderResultBean.setWalletBalance(new DecimalFormat("#0.00").format("" + baseHttpBean.getWalletBalance()));
				}
			});
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		if (popWindow != null) {
			// Dismisses the payment popup so it does not outlive the activity's window.
			popWindow.dissmiss();
		}
		// The identity check stops a newer instance's static reference from being cleared when an
		// older one is destroyed.
		if (orderPayActivity == this) {
			orderPayActivity = null;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Runs the generated binder, which fills the @Bind fields and attaches the click listeners
		// for onClick.
		ButterKnife.bind(this);
	}
}
