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
		String area = this.activity.areaEdit.getText().toString();
		String name = this.activity.nameEdit.getText().toString();
		String carId = this.activity.carNumberEdit.getText().toString();
		String phone = this.activity.phoneEdit.getText().toString();
		String inputCode = this.activity.codeEdit.getText().toString();
		if (area.equals("")) {
			Toast.makeText(this.activity, "请输入所在地区", Toast.LENGTH_SHORT)
					.show();
		} else if (name.equals("")) {
			Toast.makeText(this.activity, "请输入姓名", Toast.LENGTH_SHORT).show();
		} else if (carId.equals("") && !activity.noCarNumberCheck.isChecked()) {
			Toast.makeText(this.activity, "请输入车牌号", Toast.LENGTH_SHORT)
					.show();
		} else if (this.activity.verifyCode.equals(inputCode)) {
			new Thread(this.activity.submitTask).start();
		} else {
			Toast.makeText(this.activity, "验证码输入不正确", Toast.LENGTH_SHORT)
					.show();
		}
	}
}
