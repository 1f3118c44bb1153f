/*
 * Handles the OK button of the phone dialog. It rejects numbers that are not exactly 11 characters
 * long. Otherwise it joins the chosen labels, reads the last known location and the device IMEI,
 * and sends the road help request asynchronously; ShopInfoRoadSubmitResponseHandler handles the
 * reply.
 */
package com.mc.mctech.obd;

import android.content.DialogInterface;
import android.util.Log;
import android.widget.EditText;
import android.widget.Toast;

import com.baidu.location.BDLocation;
import com.loopj.android.http.AsyncHttpClient;
import com.mc.mctech.obd.model.NamedLabel;
import com.mc.mctech.obd.util.DeviceInfo;
import com.mc.mctech.obd.util.GetLocationNow;

import java.util.List;

class ShopInfoRoadPhoneConfirmListener implements
		DialogInterface.OnClickListener {
	private final EditText phoneInput;
	final ShopInfoRoadSubmitListener parent;

	public void onClick(DialogInterface dialog, int which) {
		// Only the length is checked here.
		if (this.phoneInput.getText().toString().length() != 11) {
			Toast.makeText(this.parent.activity, "手机号码不正常,请重新提交",
					Toast.LENGTH_SHORT).show();
		} else {
			String item = "";
			for (NamedLabel i : (List<NamedLabel>) this.parent.activity.itemChoices) {
				item = item + i.getLabel() + ",";
			}
			// Drops the trailing comma: labels A and B build "A,B," and become "A,B". The submit
			// listener opens this dialog only when itemChoices is non-empty, so the string holds
			// at least one comma.
			item = item.substring(0, item.length() - 1);

			AsyncHttpClient client = new AsyncHttpClient();
			String shopId = this.parent.activity.shop.getId();
			
			String phone = this.phoneInput.getText().toString();
			// The location is read when OK is tapped, not when the dialog opened.
			BDLocation lastLocation = GetLocationNow.lastLocation;
			double longitude = lastLocation.getLongitude();
			double latitude = lastLocation.getLatitude();
			
			String imei = DeviceInfo.getImei(this.parent.activity);
			String url = ServerUrls.buildSetRoadHelpUrl(this.parent.activity, imei,
						String.valueOf(longitude), String.valueOf(latitude), item,
						phone, shopId);
				
			
			Log.i("--=-=geturl_saveMaintainItem-=", url);
			client.get(url, new ShopInfoRoadSubmitResponseHandler(this));				
		
		}
	}

	ShopInfoRoadPhoneConfirmListener(ShopInfoRoadSubmitListener parent,
			EditText phoneInput) {
		this.parent = parent;
		this.phoneInput = phoneInput;
	}
}
