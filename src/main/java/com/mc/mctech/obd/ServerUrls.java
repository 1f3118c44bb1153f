/*
 * Builds request URLs for the server's getGps endpoints by string concatenation. Builders that
 * take a Context get the host from getServerHostFromPrefs (buildAlarmUrl only when the Context is
 * non-null), and that method returns the same fixed host as getServerHost. buildGetsUrl and
 * buildInsureCarPathUrl call getServerHost directly. Parameters go into the query unencoded except
 * where URLEncoder is applied, so callers must pass URL-safe values. The encoding builders return
 * an empty string if encoding throws, which never happens for UTF-8, a charset every Java platform
 * must support.
 */
package com.mc.mctech.obd;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import java.io.UnsupportedEncodingException;
import java.text.SimpleDateFormat;
import java.util.Calendar;

public class ServerUrls
{
	
	public static String getServerHost() {
		return "info.tracker.example:8082";
	}
	
	public static String getServerHostFromPrefs(Context context) {
		SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
		String serverUrl = sharedPreferences.getString("vehicle_serverurl", "tracker.example");
		if(serverUrl==null||serverUrl.trim().length()==0){
			serverUrl = "info.tracker.example:8082";
		}
		// 始终使用固定的服务器地址，不采用偏好设置中的值
		return "info.tracker.example:8082";
	}
	
	public static String buildGetsUrl(String url) {
		return "http://"+getServerHost()+"/getGps/"+url;
	}
	
	
	/**
	 * Only area and path come from the arguments, and neither is encoded. Every other query value
	 * is a constant, and type is W.
	 */
	public static String buildInsureCarPathUrl(String path,String area) {
		return "http://"+getServerHost()+"/getGps/setInsureServlet?imei=54785475&area="+area+"&carName=李四&carNum=147852963123&carPhone=15100000000&isCarNum=N&type=W&bCarNum=123456&engineNum=1548454111561618454&carPath="+path;
	}
	
	
	/**
	 * Same as buildGetsUrl, but the host goes through the preference-reading lookup.
	 */
	public static String buildGetUrl(Context context,String url) {
		return "http://"+getServerHostFromPrefs(context)+"/getGps/"+url;
	}
	
	/**
	 * The host name without the port that getServerHost adds.
	 */
	public static String getServerDomain() {
		return "info.tracker.example";
	}
	
	/**
	 * Returns an empty string when no IMEI is stored under vehicle_deviceimei.
	 */
	public static String getDeviceImei(Context context) {
	     SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);  
	     String deviceimei = sharedPreferences.getString("vehicle_deviceimei","");

		 return deviceimei;
	}
	
	public static String buildCertificateUrl(Context context, String imei)
    {
        return "http://"+getServerHostFromPrefs(context)+"/getGps/GetCarValidate?method=certificate&imei=" + imei;
    }
	
public static String buildObdUrl(Context context, String customid, String imei)
	    {
	        // serviceKey is always 0.
	        return "http://"+getServerHostFromPrefs(context)+"/getGps/getObdServlet?method=getObd&customID=" + customid + "&serviceKey=0&imei=" + imei;
	    }

public static String buildRoadHelpUrl(Context context, String imei, double lng, double lat, String reason, String phone)
{
	String url="";
	try {
		// Only reason is encoded. The doubles are written by Double.toString, so 116.4 stays 116.4
		// but 0.0001 becomes 1.0E-4.
		url="http://"+getServerHostFromPrefs(context)+"/getGps/setRoadHelpServlet?imei=" + imei + "&bdLng=" + lng + "&bdLat=" + lat + "&reason=" + java.net.URLEncoder.encode(reason, "UTF-8")+"&phone=" + phone;
	} catch (UnsupportedEncodingException e) {
		e.printStackTrace();
	}
    return url;
}

public static String buildRescueQueryUrl(Context context, String imei, double lng, double lat, String netType)
{
	// The search distance is fixed at 5, and netType is appended as given.
	return "http://"+getServerHostFromPrefs(context)+"/getGps/getNetRescueServlet?imei=" + imei + "&bdLng=" + lng + "&bdLat=" + lat + "&distance=5&" + "netType="+netType; 
}

public static String buildPhoneQueryUrl(Context context, String phone)
{
    return "http://"+getServerHostFromPrefs(context)+"/getGps/GetPhoneServlet?phone=" + phone;
}

public static String buildObdScoreUrl(Context context, String imei)
{
	return "http://"+getServerHostFromPrefs(context)+ "/getGps/getObdServlet?method=getObdScore&imei=" + imei ;
}

public static String buildPayTaskSetUrl(Context context, String detailCode, String imei, String month)
{
	SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd"); 
	// The date is today by the device clock and default time zone, in yyyy-MM-dd form.
	return "http://"+getServerHostFromPrefs(context)+ "/getGps/setPayTaskServlet?imei="+imei+"&detailCode=" + detailCode + "&date=" + sdf.format(Calendar.getInstance().getTime());	
}

public static String buildPayTaskRewardUrl(Context context, String detailCode, String imei, String reward)
{
	SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd"); 
	// Same servlet and date as buildPayTaskSetUrl, plus a reward value.
	return "http://"+getServerHostFromPrefs(context)+ "/getGps/setPayTaskServlet?imei="+imei+"&detailCode=" + detailCode + "&reward="+ reward + "&date="+ sdf.format(Calendar.getInstance().getTime());
}

public static String buildPayPointsUrl(Context context, String method, String imei)
{
	// The query method is always points.
	return "http://"+getServerHostFromPrefs(context)+ "/getGps/getPayTaskServlet?method=points"+"&imei="+imei;
}

public static String buildOffenceUrl(Context context, String lng,String lat)
{
	// Coordinates arrive as strings, and the distance is fixed at 3.
	return "http://"+getServerHostFromPrefs(context)+"/getGps/GetOffenceServlet?lng="+ lng +"&lat="+lat+"&distance=3";
}

public static String buildDictGzwxUrl(Context context)
{
	// The two dictionary builders differ only in their fixed code value.
	return  "http://"+getServerHostFromPrefs(context)+  "/getGps/getDictServlet?code=SYS_DICT_GZWX";
}

public static String buildDictSgjyUrl(Context context)
{
	return  "http://"+getServerHostFromPrefs(context)+"/getGps/getDictServlet?code=SYS_DICT_SGJY";
}

public static String buildLoginQueryUrl(Context context, String code, String imei)
{
	// Always sends method=query with code=login.
	return "http://"+getServerHostFromPrefs(context)+"/getGps/getPayTaskServlet?method=query&code=login&imei="+imei;
}

public static String buildPayTaskUrl(Context context, String code, String imei)
{
	return "http://"+getServerHostFromPrefs(context)+"/getGps/getPayTaskServlet?method=task&imei="+imei+"&code="+code;
}

public static String buildSetObdUrl(Context context, String d_id, String date, String speed, int tob, int lob, int totalOilWear, int cumulativeOilWear, float voltage, int curOilWear, float oil_level,
		                              String totalMileage, String troubleCode, double lng, double lat, String isStart, String isObdApp, String disMileage)
{
	  // obdData joins ten values with commas in the order date, speed, tob, lob, totalOilWear,
	  // cumulativeOilWear, voltage, curOilWear, oil_level, totalMileage, so position alone tells
	  // them apart. oilData repeats oil_level and totalMileage, and longlat is lng then lat.
	  // Floats and doubles print via toString, for example voltage 12.5f as 12.5.
	  return "http://"+getServerHostFromPrefs(context)+ "/getGps/setObdServlet?method=setObd&imei="+d_id+"&obdData="+date+","+speed+","+tob+","+lob+","+totalOilWear+","+cumulativeOilWear+","+voltage+","+curOilWear+","+oil_level+","+totalMileage+"&oilData="+oil_level+","+totalMileage+"&obdCode="+troubleCode+"&longlat="+lng+","+lat+"&isStart="+isStart+"&isObdApp="+isObdApp+"&disMileage="+disMileage;
}

public static String buildAlarmUrl(Context context, String imei, String alarmStartTime, String alarmEndTime)
{
	// A null Context skips the preference lookup and uses the literal host, which is what
	// getServerHostFromPrefs returns anyway.
	if (context == null) {
		return "http://"+"info.tracker.example:8082"+"/getGps/getAlarmServlet?method=alarm&imei=" + imei + "&alarmStartTime=" + alarmStartTime + "&alarmEndTime=" + alarmEndTime; 
	} else {
		// Start and end times are concatenated raw, so the caller must escape any spaces in them.
		return "http://"+getServerHostFromPrefs(context)+"/getGps/getAlarmServlet?method=alarm&imei=" + imei + "&alarmStartTime=" + alarmStartTime + "&alarmEndTime=" + alarmEndTime;    
	}

}

public static String buildAlarmRangeUrl(Context context, String imei, String alarmStartTime, String alarmEndTime)
{
	// Same URL as the Context branch of buildAlarmUrl, but without the null check.
	return "http://"+getServerHostFromPrefs(context)+"/getGps/getAlarmServlet?method=alarm&imei=" + imei + "&alarmStartTime=" + alarmStartTime + "&alarmEndTime=" + alarmEndTime;    
}

public static String buildMaintainUrl(Context context, String imei, String meterMileage, String divMileage, String interMileage, String maintainProj, String netId)
{
	// All six values are appended unencoded.
	return "http://"+getServerHostFromPrefs(context)+"/getGps/setMainTainServlet?imei=" + imei +"&meterMileage="+ meterMileage
			+"&divMileage="+ divMileage +"&interMileage="+interMileage
			+"&maintainProj="+maintainProj+"&netId="+netId;
	
}

public static String buildExchangeSaveUrl(Context context, String imei, String id, String prodScore, String receiveName, String phoneNum, String address, String addressId, String isFlag)
{
	String url="";
    try
    {
        // receiveName and address are UTF-8 encoded, with a space becoming +, and the other values
        // are raw.
        url = "http://"+getServerHostFromPrefs(context)+"/getGps/getExchangeServlet?method=save&imei="+imei+"&id="+id+"&prodScore="+prodScore+"&receiveName="+java.net.URLEncoder.encode(receiveName, "UTF-8")+"&phoneNum="+phoneNum+"&address="+java.net.URLEncoder.encode(address, "UTF-8")+"&addressId="+addressId+"&isFlag="+isFlag;
    } catch (UnsupportedEncodingException e)
    {
        e.printStackTrace();
    }
    
    return url;
}


public static String buildVolationRecordUrl(Context context)
{
	// No query string is added, so the servlet is called with no parameters.
	return "http://"+getServerHostFromPrefs(context)+ "/getGps/getVolationRecordServlet";
}

public static String buildExchangeQueryUrl(Context context, String imei)
{
	return "http://"+getServerHostFromPrefs(context)+ "/getGps/getExchangeServlet?method=query&imei="+imei;
}
public static String buildProductsUrl(Context context)
{
	// Takes no parameters; ExchangeGiftLoader fetches its product list from this URL.
	return "http://"+getServerHostFromPrefs(context)+"/getGps/getProductsServlet";
}


public static String buildInsureQuoteUrl(Context context, String area, String carName, String carNum, String carPhone, String  imei, String isCarNum)
{
	String url="";
    try
    {
        // area, carName and carNum are encoded, while carPhone and imei are not. type is S; this
        // is the URL InsuranceSubmitter uses.
        url = "http://"+getServerHostFromPrefs(context)+ "/getGps/setInsureServlet?imei="+ imei + "&area="+ java.net.URLEncoder.encode(area, "UTF-8") +"&carName="+java.net.URLEncoder.encode(carName, "UTF-8") +"&carNum="+java.net.URLEncoder.encode(carNum, "UTF-8") +"&carPhone="+carPhone+"&isCarNum="+isCarNum+"&type=S";
    } catch (UnsupportedEncodingException e)
    {
        e.printStackTrace();
    }
	return url;
	
}

public static String buildSetRoadHelpUrl(Context context, String imei, String lng, String lat, String reason, String phone, String netId) {
		// Unlike buildRoadHelpUrl, reason is not encoded, the coordinates arrive as strings, and
		// netId is added.
		return "http://"+getServerHostFromPrefs(context)+"/getGps/setRoadHelpServlet?imei="+imei+"&bdLng="+lng+"&bdLat="+lat+"&reason="+reason+"&phone="+phone+"&netId="+netId;
}

public static String buildInsureUrl(Context context, String area, String carName, String carNum,
			String carPhone, String  imei, String isCarNum, String engineNum, String bCarNum)
{
	String url="";
    try
    {
        // Same encoding as buildInsureQuoteUrl, but type is W and bCarNum and engineNum are
        // appended raw.
        url ="http://"+getServerHostFromPrefs(context)+ "/getGps/setInsureServlet?imei="+imei+"&area="+java.net.URLEncoder.encode(area, "UTF-8")+"&carName="+java.net.URLEncoder.encode(carName, "UTF-8")
                       +"&carNum="+java.net.URLEncoder.encode(carNum, "UTF-8")+"&carPhone="+carPhone+"&isCarNum="+isCarNum+"&type=W&bCarNum="+bCarNum+"&engineNum="+engineNum;
    } catch (UnsupportedEncodingException e)
    {
        e.printStackTrace();
    }
	return url;
	
}

public static String buildCarModelWithIdUrl(Context context, String method, String carID,String id)
{
	// Adds carId to the query that buildCarModelUrl builds, and passes method through as given.
	return "http://"+getServerHostFromPrefs(context)+ "/getGps/getCarModelServlet?method="+method+"&carCode="+carID+"&carId="+id;
}

public static String buildCarModelUrl(Context context, String method, String carID)
{
	return "http://"+getServerHostFromPrefs(context)+ "/getGps/getCarModelServlet?method="+method+"&carCode="+carID;
}


public static String buildTodayMileageUrl(Context context ,String imei)
{
	return "http://"+getServerHostFromPrefs(context)+ "/getGps/getGpsServlet?method=todayMileage&imei=" + imei; 
}

public static String buildValidateUrl(Context context ,String phone,String imei)
{
    // Both imei and phone are appended raw, with imei first.
    return "http://"+getServerHostFromPrefs(context)+ "/getGps/GetCarValidate?method=validate&imei=" + imei+ "&phone=" + phone;
}

}
