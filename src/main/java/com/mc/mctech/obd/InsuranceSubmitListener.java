/*
 * Validates InsuranceActivity's form in a fixed order: area, then name, then plate number. When
 * the typed code also equals the activity's validCode, it starts submitTask on a new thread.
 * Otherwise it shows a toast for the first check that fails.
 */
package com.mc.mctech.obd;

import android.view.View;
import android.widget.Toast;

class InsuranceSubmitListener implements View.OnClickListener {
	final InsuranceActivity activity;

	InsuranceSubmitListener(InsuranceActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		String area = this.activity.areaInput.getText().toString();
		String name = this.activity.carNameInput.getText().toString();
		String carId = this.activity.carNumInput.getText().toString();
		String phone = this.activity.phoneInput.getText().toString();
		String inputCode = this.activity.codeEdit.getText().toString();
		if (area.equals("")) {
			Toast.makeText(this.activity, "请输入所在地区", Toast.LENGTH_SHORT)
					.show();
		} else if (name.equals("")) {
			Toast.makeText(this.activity, "请输入姓名", Toast.LENGTH_SHORT).show();
		} else if (carId.equals("") && !activity.noCarNumCheck.isChecked()) {
			Toast.makeText(this.activity, "请输入车牌号", Toast.LENGTH_SHORT)
					.show();
		} else if (inputCode.equals(this.activity.validCode)) {
			new Thread(this.activity.submitTask).start();
		} else {
			Toast.makeText(this.activity, "验证码输入不正确", Toast.LENGTH_SHORT)
					.show();
		}
	}
}
