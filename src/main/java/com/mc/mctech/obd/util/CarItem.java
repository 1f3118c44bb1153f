package com.mc.mctech.obd.util;

import java.io.IOException;

import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpParams;

public class CarItem {
    public String name;
    public String id;
    public int status;
    /**车牌号**/
	public String carno;
    private String extraOne;
    private String extraTwo;
    private String extraThree;
    private String extraFour;
    private String extraFive;
    @Override
    public String toString() {
        return "CarItem{" +
                "name='" + name + '\'' +
                ", id='" + id + '\'' +
                ", status=" + status +
                ", carno='" + carno + '\'' +
                '}';
    }

    public CarItem(String name, String id,
                   String extraOne,String extraTwo,
                   String extraThree,String extraFour,String extraFive) {
        this.name = name;
        this.id = id;
        this.extraOne = extraOne;
        this.extraTwo = extraTwo;
        this.extraThree = extraThree;
        this.extraFour = extraFour;
        this.extraFive = extraFive;
        HttpParams httpParams = new BasicHttpParams();

        HttpClient httpClient =new DefaultHttpClient();
        HttpPost httpPost = new HttpPost();
        httpPost.setParams(httpParams);
        try {
            httpClient.execute(httpPost);
        } catch (ClientProtocolException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
