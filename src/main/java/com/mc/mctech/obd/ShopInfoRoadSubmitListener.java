package com.mc.mctech.obd;

import android.app.AlertDialog;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

class ShopInfoRoadSubmitListener implements View.OnClickListener {
	final ShopInfoRoadActivity activity;

	public void onClick(View v) {
		if (activity.itemChoices.size() == 0) {
			Toast.makeText(activity, "请选择项目", Toast.LENGTH_SHORT).show();
		} else {
			EditText inputServer = new EditText(activity);
			inputServer.setInputType(2);
			AlertDialog.Builder builder = new AlertDialog.Builder(
					activity);
			builder.setTitle("请输入电话号码").setIcon(android.R.drawable.ic_dialog_info)
					.setView(inputServer).setNegativeButton("取消", null);
			builder.setPositiveButton("确定", new ShopInfoRoadPhoneConfirmListener(this, inputServer)
							);

			builder.show();
		}
	}

	ShopInfoRoadSubmitListener(ShopInfoRoadActivity activity) {
		this.activity = activity;
	}
}
