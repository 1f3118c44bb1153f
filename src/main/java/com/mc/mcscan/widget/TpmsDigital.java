/*
 * A compound view that inflates a fixed layout with two digit images and a point image, then shows
 * background drawables in all three. The constructors chain into the three-argument one, which
 * calls initView to look up the images and set them; setBackgroundImages can be called again later
 * to restore that blank state.
 */
package com.mc.mcscan.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.mc.mctech.obd.R;

public class TpmsDigital extends RelativeLayout {
	/**
	 * Entry i is the alert drawable for digit i, so a digit 0 to 9 indexes it directly.
	 */
	private int[] alertDigitIds = new int[] {
			R.drawable.digital_0_alert,
			R.drawable.digital_1_alert,
			R.drawable.digital_2_alert,
			R.drawable.digital_3_alert,
			R.drawable.digital_4_alert,
			R.drawable.digital_5_alert,
			R.drawable.digital_6_alert,
			R.drawable.digital_7_alert,
			R.drawable.digital_8_alert,
			R.drawable.digital_9_alert
	};

	/**
	 * Same digit order as alertDigitIds, using the 960x640 drawables.
	 */
	private int[] alertDigitIds960 = new int[] {
			R.drawable.digital_0_alert_960x640,
			R.drawable.digital_1_alert_960x640,
			R.drawable.digital_2_alert_960x640,
			R.drawable.digital_3_alert_960x640,
			R.drawable.digital_4_alert_960x640,
			R.drawable.digital_5_alert_960x640,
			R.drawable.digital_6_alert_960x640,
			R.drawable.digital_7_alert_960x640,
			R.drawable.digital_8_alert_960x640,
			R.drawable.digital_9_alert_960x640
	};
	
	
	private Context context;
	
	private LayoutInflater inflater;
	
	private ImageView leftImage;
	private ImageView rightImage;
	private ImageView pointImage;
	
	
	public TpmsDigital(Context context) {
		this(context, null);
	}
	
	public TpmsDigital(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}
	
	public TpmsDigital(Context context, AttributeSet attrs, int defStyle){
		super(context, attrs, defStyle);
		this.context = context;
		initView(context);
	}
	
	private void initView(Context context){
		inflater = LayoutInflater.from(context);
		// Attaching to this view lets the findViewById calls below find the inflated images.
		inflater.inflate(R.layout.tpms_digital_widget_layout, this, true);
		leftImage = (ImageView)findViewById(R.id.tpms_digital_left_id);
		rightImage = (ImageView)findViewById(R.id.tpms_digital_right_id);
		pointImage = (ImageView)findViewById(R.id.tpms_digital_point_id);
		setBackgroundImages();
	}
	
	/**
	 * Needs initView to have set the three image fields first.
	 */
	public void setBackgroundImages(){
		
		leftImage.setImageResource(R.drawable.tpms_digital_bg);
		
		rightImage.setImageResource(R.drawable.tpms_digital_bg);
		
		pointImage.setImageResource(R.drawable.tpms_digital_point);
		
	}
}
