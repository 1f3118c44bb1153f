package com.mc.mctech.obd;

import android.view.View;
import android.widget.Toast;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Checks the phone number typed in InsuranceActivity. If it is valid, the handler disables the
 * fetch-code button, sets countdown to 60 with isCounting on, and starts fetchCodeTask on a new
 * thread. Otherwise it shows an error toast.
 */
class SendCodeClickListener implements View.OnClickListener {
	final InsuranceActivity activity;

	SendCodeClickListener(InsuranceActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		String phone = this.activity.phoneInput.getText().toString();
		if (!phone.equals("")) {
			// Only eleven digits that begin with 1 match: a 1 followed by ten digits passes, while
			// ten digits or a leading 2 fails.
			Pattern p = Pattern.compile("^1\\d{10}$");
			Matcher m = p.matcher(phone);
			if (m.matches()) {
				this.activity.fetchCodeButton.setEnabled(false);
				this.activity.countdown = 60;
				this.activity.isCounting = true;
				new Thread(this.activity.fetchCodeTask).start();
			} else {
				Toast.makeText(this.activity, "请输入正确手机号", Toast.LENGTH_SHORT)
						.show();
			}
		} else {
			Toast.makeText(this.activity, "请输入正确手机号", Toast.LENGTH_SHORT).show();
		}
	}
}
