package com.mc.mctech.obd;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.Calendar;

public class Globals {
	
	public static final int xmlPort = 8006;

	public static final String xmlServer = System.getProperty("xmlserver", "203.0.113.10");

	public static String getserverurl(Context con) {
		
			SharedPreferences settings = PreferenceManager
					.getDefaultSharedPreferences(con);
			String _serverurl = settings.getString("vehicle_serverurl",
					"gps-service.example");

			if (_serverurl == null || _serverurl.trim().length() == 0)
				;
			return "info.gps-service.example:8082";
		
	}
	
	
	public static String getserverurl() {
		
		return "info.gps-service.example:8082";
	
}

	public static String getserver() {
		return "info.gps-service.example";
	}
	public static String saveUrl_roadHelper(Context con,String imei,
			String bdLng,
			String bdLat,
			String reason,
			String phone,
			String netId
			){
		String _serverurl = getserverurl(con);
		String url= "http://" + _serverurl + "/getGps/setRoadHelpServlet?imei="+imei+"&bdLng="+bdLng+"&bdLat="+bdLat+"&reason="+reason+"&phone="+phone+"&netId="+netId;
		return url;
	}

	public static String getDeviceImei(Context con) {
		SharedPreferences settings = PreferenceManager
				.getDefaultSharedPreferences(con);
		String _serverurl = settings.getString("vehicle_deviceimei",
				"");
		return _serverurl;
	}

	public static String geturl_register(Context con, String username,
			String userpass, String email, String imei) {
		String _serverurl = getserverurl(con);
		String url = "";
		try {
			url = "http://" + _serverurl
					+ "/getGps/setObdServlet?method=register&customID="
					+ URLEncoder.encode(username, "UTF-8")
					+ "&psd="
					+ URLEncoder.encode(userpass, "UTF-8")
					+ "&email="
					+ URLEncoder.encode(email, "UTF-8")
					+ "&serviceKey=0&imei=" + URLEncoder.encode(imei, "UTF-8");
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		return url;
	}

	public static String geturl_login(Context con, String username,
			String userpass) {
		String _serverurl = getserverurl(con);
		String url = "";
		try {
			url = "http://" + _serverurl
					+ "/getGps/getObdServlet?method=login&customID="
					+ URLEncoder.encode(username, "UTF-8") + "&psd=" + URLEncoder.encode(userpass, "UTF-8") + "&serviceKey=0";
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		return url;
	}

	public static String geturl_setobd(Context con, String imei, String date,
			String speed, int zs, int sw, int ryl, int qdsj, float dy, int fh,
			float fuel_1, float mileage, String trouble_code, double lng,
			double lat, boolean isstart) {
		String _serverurl = getserverurl(con);
		String url = "http://"
				+ _serverurl
				+ "/getGps/setObdServlet?method=setObd&imei=" 
				+ imei
				+ "&obdData="
				+ date
				+ ","
				+ speed
				+ ","
				+ zs
				+ ","
				+ sw
				+ ","
				+ ryl
				+ ","
				+ qdsj
				+ ","
				+ dy
				+ ","
				+ fh
				+ ","			
				+ fuel_1 + "," + mileage + "&oilData=" + fuel_1 + ","
				+ mileage + "&obdCode=" + trouble_code + "&longlat=" + lng
				+ "," + lat + "&isStart=" + (isstart == true ? "y" : "n");
		return url;
	}
	public static String geturl_getobd(Context con, String username,
			String imei) {
		String _serverurl = getserverurl(con);
		String url = "http://" + _serverurl
				+ "/getGps/getObdServlet?method=getObd&customID="
				+ username + "&serviceKey=0&imei=" + imei;

		return url;
	}

	public static String geturl_getCarinfo(Context con,String Method,String carCode) {
		String _serverurl = getserverurl(con);
		String url = "http://"+ _serverurl
				+ "/getGps/getCarModelServlet?method="+Method+"&carCode=" + carCode;
//		<!--method：调用的方法名；carCode=车型号-->
		return url;
	}
	public static String geturl_getCarModel(Context con,String carModelDetail,
			String carCode,String carId){
		String _serverrul = getserverurl(con);
		String url = "http://"+_serverrul+"/getGps/getCarModelServlet?method="+carModelDetail+"&carCode="+carCode+"&carId="+carId+"";
		return url;
	}
	public static String getUrl_getCarIcon(String iconPath){
		String _serverurl = getserverurl();
		String url="http://"+_serverurl+"/getGps/"+iconPath;
		return url;
	}
	public static String saveUrl_saveCarinfo(String path,String area){
		String _serverurl = getserverurl();
		String url = "http://"+_serverurl+"/getGps/setInsureServlet?imei=54785475&area="+area+"&carName=李四&carNum=147852963123&carPhone=13800000000&isCarNum=N&type=W&bCarNum=123456&engineNum=1548454111561618454&carPath="+path;
		return url;
	}
	public static String geturl_getvericode(Context con,String phone){
		String _serverurl = getserverurl(con);
		String url = "http://"+_serverurl+"/getGps/GetPhoneServlet?phone="+phone;
		return url;
	}
	public static String geturl_saveinsurance(Context con,String area,String name,String car,String telnum,String imei,String check){
		String _serverurl = getserverurl(con);
		String url = "";
		try {
			url = "http://" + _serverurl+"/getGps/setInsureServlet?imei="+imei+
					"&area="+URLEncoder.encode(area, "UTF-8")+
					"&carName="+URLEncoder.encode(name, "UTF-8")+
					"&carNum="+URLEncoder.encode(car, "UTF-8")+
					"&carPhone="+telnum+
					"&isCarNum="+check+
					"&type="+"S";
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		return url;
	}
	public static String geturl_savebreakrule(Context con,String area,String name,String carNum,String telnum,String imei,String check,String engineid,String frameno){
		String _serverurl = getserverurl(con);
		String url = "";
		try {
			url = "http://"+ _serverurl+"/getGps/setInsureServlet?imei="+imei+
					"&area="+URLEncoder.encode(area, "UTF-8")+
					"&carName="+URLEncoder.encode(name, "UTF-8")+
					"&carNum="+URLEncoder.encode(carNum, "UTF-8")+
					"&carPhone="+telnum+
					"&isCarNum="+check+
					"&type="+"W"+
					"&bCarNum="+frameno+
					"&engineNum="+engineid;
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		return url;
	}
	public static String geturl_getVolationRecord(Context con){
		String _serverurl = getserverurl(con);
		String url = "http://"+_serverurl+"/getGps/getVolationRecordServlet";
		return url;
		
	}
	//获取用户保养项目，service
	public static String geturl_getMaintainItem(Context con){
		String _serverurl = getserverurl(con);
		String url = "http://"+_serverurl+"/getGps/getDictServlet?code=SYS_DICT_MAINTENANCE";
		return url;
	}
	//用户提交保养项目
	public static String geturl_saveMaintainItem(Context con,
			String imei,
			String meter,
			String divm,
			String intermi,
			String projs,
			String netId){
		String _serverurl = getserverurl(con);
		String url = "http://"+_serverurl+"/getGps/setMainTainServlet?imei="+imei+"&meterMileage="+meter+"&divMileage="+divm+"&interMileage="+intermi+"&maintainProj="+projs+"&netId="+netId+"";
		return url;
	}
	public static String getMileageURL(Context con,String imei 
			){
		String _serverurl = getserverurl(con);
		String url = "http://" + _serverurl
				+ "/getGps/getObdServlet?method=getMileage&imei="+ imei;
		
		return url;
	}

	public static String getUrl_GZWX(Context con) {
		String _serverurl = getserverurl(con);
		String url = "http://" + _serverurl + "/getGps/getDictServlet?code=SYS_DICT_GZWX";
		return url;
	}

	public static String getMoneyTagName(Context con){
		String _serverurl = getserverurl(con);
		String url = "http://" + _serverurl + "/getGps/getDictServlet?code=SYS_DICT_PAY_TYPE";
		return url;
	}

	public static String getMoneyTaskinfo(Context con,String code,String imei){
		String _serverurl = getserverurl(con);
		String url = "http://" + _serverurl + "/getGps/getPayTaskServlet?method=task&imei="+imei+"&code="+code;
		return url;
	}
	public static String getCoinnum(Context con,String code,String imei){
		String _serverurl = getserverurl(con);
		String url = "http://" + _serverurl + "/getGps/getPayTaskServlet?method=points&imei="+imei;
		return url;
	}
	
	//当前的签到天数
	public static String getLoginday(Context con,String code,String imei){
		String _serverurl = getserverurl(con);
		String url = "http://" + _serverurl + "/getGps/getPayTaskServlet?method=query&code=login&imei="+imei;
		return url;
	}
	
	//设置签到天数与gift之间的关联
	public static String setLoginDays(Context con,String code,String imei,String reward){
		String _serverurl = getserverurl(con);
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");//设置日期格式
		Calendar   c=Calendar.getInstance();
		String data = sdf.format(c.getTime());//获取当前时间
		String url = "http://" + _serverurl + "/getGps/setPayTaskServlet?imei="+imei+"&detailCode="+code+"&date="+data;
		return url;
	}
	public static String getGift(Context con,String code,String imei,String reward){
		String _serverurl = getserverurl(con);
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");//设置日期格式
		Calendar   c=Calendar.getInstance();
		String data = sdf.format(c.getTime());//获取当前时间
		String url = "http://" + _serverurl + "/getGps/setPayTaskServlet?imei="+imei+"&detailCode="+code+"&reward="+reward+"&date="+data;
		return url;
	}
	
	public static String getGiftListData(Context con){
		String _serverurl = getserverurl(con);
		String url = "http://" + _serverurl + "/getGps/getProductsServlet";
		return url;
	}
	
	
	public static String getImgUrl(Context con,String imgurl){
		String _serverurl = getserverurl(con);
		String img = "http://" + _serverurl + "/getGps/"+imgurl;
		return img;
	}
	
	public static String getAddressData(Context con,String imei){
		String _serverurl = getserverurl(con);
		String url = "http://" + _serverurl + "/getGps/getExchangeServlet?method=query&imei="+imei;
		return url;
	}
	
	public static String doExchangeGift(Context con,String imei,String id,String prodScore,String receiveName,String phoneNum,String address,String addressId,String isFlag){
		String _serverurl = getserverurl(con);
		String url = "";
		try {
			url = "http://" + _serverurl+"/getGps/getExchangeServlet?method=save&imei=" +imei+
					"&id="+id+
					"&prodScore="+prodScore+
					"&receiveName="+URLEncoder.encode(receiveName,"UTF-8")+
					"&phoneNum="+phoneNum+
					"&address="+URLEncoder.encode(address, "UTF-8")+
					"&addressId="+addressId+
					"&isFlag="+isFlag;
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		return url;
	}

	/**
	 * 事故救援地址
     */
	public static String geturl_sgjyItem(Context con){
		String _serverurl = getserverurl(con);
		String url = "http://"+_serverurl+"/getGps/getDictServlet?code=SYS_DICT_SGJY";
		return url;
	}

	/**
	 * 故障维修地址
     */
	public static String geturl_gzwxItem(Context con){
		String _serverurl = getserverurl(con);
		String url = "http://"+_serverurl+"/getGps/getDictServlet?code=SYS_DICT_GZWX";
		return url;
	}
	public static String geturl_roadSaving(Context con,
			String imei,
			double lng,
			double lat,
			String reason,
			String phone
			){
		String _serverurl = getserverurl(con);
		String uurl ="";
		try {
			uurl = "http://"+_serverurl+"/getGps/setRoadHelpServlet?imei="+imei+
					"&bdLng="+lng+
					"&bdLat="+lat+
					"&reason="+ URLEncoder.encode(reason,"UTF-8")+
					"&phone="+phone;
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		return uurl;
	}


	/**
	 * 获取当前位置维修点数据
	 * @param lng 当前经度
     */
	public static String getRepairShop(Context con,
	       String imei,
	       double lng,
	       double lat,
	       String Type){
		String _serverurl = getserverurl(con);
		String url ="http://"+_serverurl+"/getGps/getNetRescueServlet?imei="+imei+"&bdLng="+lng+"&bdLat="+lat+"&distance=1000&netType="+Type;
		return url;
	}
	public static String getTodayMile(Context con,String imei){
		String _serverurl = getserverurl(con);
		String url ="http://"+_serverurl+"/getGps/getGpsServlet?method=todayMileage&imei="+imei;
		return url;
	}
	public static String getScore(Context con,String imei){
		String _serverurl = getserverurl(con);
		String url ="http://"+_serverurl+"/getGps/getObdServlet?method=getObdScore&imei="+imei;
		return url;
	}

}
