package com.mc.mctech.obd;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.mc.mctech.obd.model.AddressRecord;
import com.mc.mctech.obd.util.ImageLoadTask;

import java.util.ArrayList;

public class ExchangeConfirm extends Activity implements View.OnClickListener {
	EditText addressEdit;
	EditText phoneEdit;
	EditText nameEdit;
	String goodsId;
	String goodsScore;
	String addressId = "";
	String addressFlag = "N";
	String[] addressItems;
	ArrayList<AddressRecord> addressRecords = new ArrayList<AddressRecord>();
	ExchangeConfirmHandler handler = new ExchangeConfirmHandler(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.exchange_confirm);
		goodsId = getIntent().getStringExtra("id");
		goodsScore = getIntent().getStringExtra("coinnum");
		((TextView) findViewById(R.id.giftname)).setText(getIntent().getStringExtra("gname"));
		((TextView) findViewById(R.id.coinnum)).setText("需要积分:" + goodsScore);
		new ImageLoadTask((ImageView) findViewById(R.id.giftimg)).execute(new String[] { getIntent().getStringExtra("imgurl") });
		addressEdit = (EditText) findViewById(R.id.exchange_address);
		phoneEdit = (EditText) findViewById(R.id.exchange_phone);
		nameEdit = (EditText) findViewById(R.id.exchange_name);
		findViewById(R.id.exchange_submit).setOnClickListener(this);
		new Thread(new AddressLoadTask(this)).start();
	}

	@Override
	public void onClick(View v) {
		new Thread(new ExchangeSubmitTask(this)).start();
	}

	// 新地址对话框
	void showAddressDialog(ExchangeConfirm confirm) {
		View view = getLayoutInflater().inflate(R.layout.exchange_address_dialog, null);
		new AlertDialog.Builder(confirm).setTitle("收货地址").setView(view)
				.setPositiveButton("确定", new ExchangeDialogListener(confirm, view))
				.setNegativeButton("取消", new ExchangeDialogCloseListener(confirm)).show();
	}

	// 已保存的地址列表
	void showAddressList(ExchangeConfirm confirm, String[] items) {
		new AlertDialog.Builder(confirm).setTitle("选择地址").setItems(items, new AddressSelectListener(confirm))
				.setPositiveButton("新地址", new ExchangeResetListener(confirm))
				.setNegativeButton("取消", new ExchangeCancelListener(confirm)).show();
	}
}
