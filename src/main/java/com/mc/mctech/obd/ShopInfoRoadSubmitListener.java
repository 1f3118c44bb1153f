/*
 * Submit button for the road help screen. With no items chosen it shows a toast. Otherwise it
 * opens a dialog with a numeric EditText for the phone number, and the dialog's OK button hands
 * that field to ShopInfoRoadPhoneConfirmListener.
 */
package com.mc.mctech.obd;

import android.app.AlertDialog;
import android.text.InputType;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

class ShopInfoRoadSubmitListener implements View.OnClickListener {
	final ShopInfoRoadActivity activity;

	public void onClick(View v) {
		if (activity.itemChoices.size() == 0) {
			Toast.makeText(activity, "请选择项目", Toast.LENGTH_SHORT).show();
		} else {
			EditText phoneInput = new EditText(activity);
			phoneInput.setInputType(InputType.TYPE_CLASS_NUMBER);
			AlertDialog.Builder builder = new AlertDialog.Builder(
					activity);
			builder.setTitle("请输入电话号码").setIcon(android.R.drawable.ic_dialog_info)
					.setView(phoneInput).setNegativeButton("取消", null);
			// The field itself is passed, not its text, so the listener reads what was typed at
			// the moment OK is pressed.
			builder.setPositiveButton("确定", new ShopInfoRoadPhoneConfirmListener(this, phoneInput)
							);

			builder.show();
		}
	}

	ShopInfoRoadSubmitListener(ShopInfoRoadActivity activity) {
		this.activity = activity;
	}
}
