/*
 * Runs one purchase of a library item through Alipay in three steps: the pay button asks the
 * server for a signed order, a worker thread pays it through the Alipay SDK, and the SDK status is
 * synced back to the server, which answers with a download address. The fields orderId and
 * resultStatus carry state between these steps. The loading dialog covers each server call and
 * blocks leaving until a callback dismisses it; on exit the download address goes back to the
 * caller.
 */
package com.ixlalor.bankstore.pay;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;

import com.alipay.sdk.app.PayTask;
import com.ixlalor.R;
import com.ixlalor.bankstore.BankStoreDetailActivity;
import com.ixlalor.base.TitleBarActivity;
import com.ixlalor.entity.AlipayEntity;
import com.ixlalor.entity.AlipayStatusEntity;
import com.ixlalor.http.AlipayCmd;
import com.ixlalor.http.AlipayStatusCmd;
import com.ixlalor.http.base.HttpConfig;
import com.ixlalor.sphelp.UserInfoHelp;
import com.ixlalor.util.DialogUtil;
import com.ixlalor.util.ToastUtil;
import com.garvolix.get.model.AbsBaseRefreshUiRunnable;
import com.garvolix.get.model.IModelBinding;
import com.garvolix.lib.http.HttpCommand;
import com.garvolix.lib.http.ICompleteListener;
import com.garvolix.lib.http.JsonRequestParameters;

public class PayActivity extends TitleBarActivity {

	private Button pay_btn;
	/**
	 * Both come from the launching intent's extras in initBody and are sent with the order
	 * request; bookid is also sent with the status sync.
	 */
	private String bookid;
	private String bookprice;
	/**
	 * Set only when the status sync succeeds; otherwise it stays null and is still returned as the
	 * down_url extra on exit.
	 */
	private String loadurl;
	private String orderId;
	/**
	 * Last status string from the SDK result. mHandler writes it right before updateAlipayInfoCmd,
	 * which sends it as alipayCode.
	 */
	private String resultStatus;
	private Dialog mDialog;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The dialog is created before setContentView runs the init hooks, so mDialog exists
		// before any click or back press can reach it.
		mDialog = DialogUtil.showLoading(this);
		setContentView(R.layout.activity_pay);
	}

	@Override
	protected void reInitTitle() {
		setTitleName(getString(R.string.pay_title));
		showOtherImage(false);
	}

	@Override
	protected void initData() {
	
	}

	@Override
	protected void initBody() {
		Intent intent = getIntent();
		// getExtras() must be non-null and hold id and price strings; a launch without extras
		// throws here.
		bookid = intent.getExtras().getString("id");
		bookprice = intent.getExtras().getString("price");
		pay_btn = (Button) findViewById(R.id.pay_btn);
		pay_btn.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				requestHttpGetAlipayInfoCmd();
			}
		});
	}

	/**
	 * alipay
	 * @param data order info returned by the server
	 */
	private void alipayInfo(AlipayEntity data) {
		// orderId must be stored before pay starts, because the status sync triggered by the
		// payment result sends it.
		orderId = data.getOrderId();
		pay(data.getRsaOrderInfo());
	}

	/**
	 * update alipay
	 * @param data payment status returned by the server
	 */
	private void updateAlipayInfo(AlipayStatusEntity data) {
		loadurl = data.getDownloadUr();
	}
	
	/**
	 * pay
	 *
	 */
	private void pay(final String rsaOrderInfo){
		/**
		 * 完整的符合支付宝参数规范的订单信息
		 */
		Runnable payRunnable = new Runnable() {
			
			@Override
			public void run() {
				// Runs on the worker thread. The SDK result string goes to mHandler as msg.obj
				// instead of touching the UI here.
				PayTask alipay = new PayTask(PayActivity.this);
				String result = alipay.pay(rsaOrderInfo);
				
				Message msg = new Message();
				msg.obj = result;
				mHandler.sendMessage(msg);
			}
		};
		
		// 必须异步调用
		Thread payThread = new Thread(payRunnable);
		payThread.start();
	}
	
	/**
	 * Created as a field while the activity is built on the main thread, so handleMessage runs
	 * there and can show toasts and the dialog.
	 */
	private Handler mHandler = new Handler() {
		public void handleMessage(Message msg) {
			PayResult payResult = new PayResult((String) msg.obj);

			// 判断resultStatus 为“9000”则代表支付成功，具体状态码代表含义可参考接口文档
			resultStatus = payResult.getResultStatus();
			// Status 9000 and every status other than 8000 trigger a server sync. For 8000 only
			// the pending toast is shown, so there is no sync and no download address in that
			// case.
			if (TextUtils.equals(resultStatus, "9000")) {
				//“支付成功”
				updateAlipayInfoCmd();
				ToastUtil.show(PayActivity.this, getString(R.string.pay_success));
			} else if (TextUtils.equals(resultStatus, "8000")) {
				//支付结果确认中
				ToastUtil.show(PayActivity.this, getString(R.string.pay_confrim));
			} else {
				// 其他值就可以判断为支付失败，包括用户主动取消支付，或者系统返回的错误
				updateAlipayInfoCmd();
				// 可以发送请求同步服务器
				ToastUtil.show(PayActivity.this, getString(R.string.pay_fail));
			}
		};
	};
	
	@Override
	protected void backBtnFunc() {
		// Back is ignored while the loading dialog is visible, so the user cannot leave during a
		// server call.
		if (!mDialog.isShowing()) {
			Intent intent = new Intent();
			intent.setClass(this, BankStoreDetailActivity.class);
			intent.putExtra("down_url", loadurl);
			setResult(200,intent);
			super.backBtnFunc();
		}
	}
	@Override
	public void onBackPressed() {
		backBtnFunc();
	}
	
	private void requestHttpGetAlipayInfoCmd(){
		// The dialog is shown before execute and dismissed by either SuccessGetAlipayInfoRunnable
		// or FailedRunnable.
		mDialog.show();
		HttpCommand http = GetAlipayInfoRequest();
		http.execute();
	}
	
	private JsonRequestParameters getCategoryContentListParams() {
		JsonRequestParameters params = new JsonRequestParameters();
		params.put("libraryId", bookid);
		params.put("price", bookprice);
		return params;
	}

	private HttpCommand GetAlipayInfoRequest() {
		String version = HttpConfig.newInstance().getCurrentVersion();
		// The stored user token is set on HttpConfig each time, before the command is created.
		HttpConfig.newInstance().setAccessToken(UserInfoHelp.getToken(this));
		JsonRequestParameters params = getCategoryContentListParams();
		HttpCommand httpCmd = AlipayCmd.create(this, version, params);
		// The success runnable continues into payment; the failure runnable only toasts the error
		// text.
		ICompleteListener completeListener = new AlipayComplete(this, new Handler(), new SuccessGetAlipayInfoRunnable(), new FailedRunnable());
		httpCmd.setCompleteListener(completeListener);
		return httpCmd;
	}
	
	private class SuccessGetAlipayInfoRunnable extends AbsBaseRefreshUiRunnable<IModelBinding<AlipayEntity, ?>>{

		@Override
		public void run() {
			mDialog.dismiss();
			IModelBinding<?, ?> modelBinding = getBinding();
			// The cast relies on AlipayComplete producing an AlipayModelBinding for successful
			// responses.
			AlipayEntity data = (AlipayEntity)modelBinding.getDisplayData();
			alipayInfo(data);
		}
		
	}
	
	/**
	 *update alipay
	 *
	 */
	private void updateAlipayInfoCmd(){
		mDialog.show();
		ToastUtil.show(this, "正在和服务器同步，请勿退出");
		HttpCommand http = GetUpdateAlipayInfoRequest();
		http.execute();
	}
	
	private JsonRequestParameters getCategoryContentsListParams() {
		JsonRequestParameters params = new JsonRequestParameters();
		params.put("orderId", orderId);
		params.put("libraryId", bookid);
		params.put("alipayCode", resultStatus);
		return params;
	}

	private HttpCommand GetUpdateAlipayInfoRequest() {
		String version = HttpConfig.newInstance().getCurrentVersion();
		HttpConfig.newInstance().setAccessToken(UserInfoHelp.getToken(this));
		JsonRequestParameters params = getCategoryContentsListParams();
		HttpCommand httpCmd = AlipayStatusCmd.create(this, version, params);
		// Success stores the download address and failure toasts the server's description; both
		// dismiss the dialog opened in updateAlipayInfoCmd.
		ICompleteListener completeListener = new AlipayStatusComplete(this, new Handler(), new SuccessUpdateAlipayRunnable(), new FailedUpdateRunnable());
		httpCmd.setCompleteListener(completeListener);
		return httpCmd;
	}
	
	private class SuccessUpdateAlipayRunnable extends AbsBaseRefreshUiRunnable<IModelBinding<AlipayEntity, ?>>{

		@Override
		public void run() {
			mDialog.dismiss();
			IModelBinding<?, ?> modelBinding = getBinding();
			AlipayStatusEntity data = (AlipayStatusEntity)modelBinding.getDisplayData();
			updateAlipayInfo(data);
		}
		
	}
	
	private class FailedRunnable extends AbsBaseRefreshUiRunnable<IModelBinding<String, ?>>{

		@Override
		public void run() {
			mDialog.dismiss();
			IModelBinding<?,?> modelBinding = getBinding();
			String desc = (String)modelBinding.getDisplayData();
			ToastUtil.show(PayActivity.this, desc);
		}
		
	}
	
	private class FailedUpdateRunnable extends AbsBaseRefreshUiRunnable<IModelBinding<String, ?>>{

		@Override
		public void run() {
			mDialog.dismiss();
			IModelBinding<?,?> modelBinding = getBinding();
			String desc = (String)modelBinding.getDisplayData();
			ToastUtil.show(PayActivity.this, desc);
		}
	}
}
