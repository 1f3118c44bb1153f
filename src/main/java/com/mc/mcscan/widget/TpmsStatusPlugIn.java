/*
 * Shows a tyre-pressure status badge: a vehicle image chosen by status code, a digital readout
 * centred on top, and four tyre icons that can be recoloured one at a time. Every constructor
 * funnels into the three-argument one, which builds the views and then calls reset, so all tyres
 * and the readout start hidden. Callers colour a tyre through setTireError, which also makes it
 * visible. reset hides them again and reapplies the current status image.
 */
package com.mc.mcscan.widget;

import android.content.Context;
import android.content.res.Resources;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.mc.mctech.obd.R;

public class TpmsStatusPlugIn extends RelativeLayout {
	private Context context;
	private LayoutInflater inflater;
	private Resources resources;
	
	//主图标 异常
	private ImageView statusImage;
	//中间4个环形标示
	private ImageView frontLeftTire;
	private ImageView frontRightTire;
	private ImageView rearLeftTire;
	private ImageView rearRightTire;
	
	private TpmsDigital digitalDisplay;
	
	/**
	 * -1 matches no case in setStatus, so the image loaded in initView remains until a status of 0
	 * to 3 is set.
	 */
	private int status = -1;
	/**
	 * Makes setStatus use the tpms_car_* images instead of the vehicle_main_* ones; reset clears
	 * it.
	 */
	private boolean highlighted = false;

	
	public TpmsStatusPlugIn(Context context) {
		this(context, null);
	}
	
	public TpmsStatusPlugIn(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}
	
	public TpmsStatusPlugIn(Context context, AttributeSet attrs, int defStyle){
		super(context, attrs, defStyle);
		this.context = context;
		initView(context);
		reset();
	}
	
	/**
	 * Maps a location to its tyre view; any other enum value gives null, which setTireImage skips.
	 */
	private ImageView getTireView(TireLocation location){
		ImageView tireView = null;
		switch(location){
			case TIRE_FL:
				tireView = frontLeftTire;
				break;
			case TIRE_FR:
				tireView = frontRightTire;
				break;
			case TIRE_BR:
				tireView = rearRightTire;
				break;
			case TIRE_BL:
				tireView = rearLeftTire;
				break;
			default:
				break;
		}
		return tireView;
	}

	/**
	 * The layout is inflated first so the tyre views can be found by id afterwards. The status
	 * image and readout are added after it, so they draw above the inflated children. The status
	 * image has no position rule and sits at the top-left, while the readout is centred.
	 */
	private void initView(Context context){
		inflater = LayoutInflater.from(context);
		inflater.inflate(R.layout.tpms_status_widget_layout, this, true);
		resources = context.getResources();
		//init main image
		statusImage = new ImageView(context);
		statusImage.setImageResource(R.drawable.vehicle_main_trouble_status_normal);
		LayoutParams statusImageLayout = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		addView(statusImage, statusImageLayout);
		//init digital display
		LayoutParams digitalDisplayLayout = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		digitalDisplayLayout.addRule(CENTER_IN_PARENT);
		digitalDisplay = new TpmsDigital(context);
		addView(digitalDisplay, digitalDisplayLayout);
		//init Tire image
		frontLeftTire = (ImageView)findViewById(R.id.tire_fl_id);
		frontRightTire = (ImageView)findViewById(R.id.tire_fr_id);
		rearLeftTire = (ImageView)findViewById(R.id.tire_bl_id);
		rearRightTire = (ImageView)findViewById(R.id.tire_br_id);
	}
	
	/**
	 * Makes the tyre visible, using the front image for the two front locations and the rear image
	 * for the other two.
	 */
	private void setTireImage(TireLocation loc, int frontImageId, int rearImageId){
		ImageView view = getTireView(loc);
		if (null != view){
			view.setVisibility(View.VISIBLE);
			if (loc == TireLocation.TIRE_FL || loc == TireLocation.TIRE_FR)
				view.setImageResource(frontImageId);
			else
				view.setImageResource(rearImageId);
		}
	}
	
	private void setTireDisplayPressure(TireLocation loc){
		setTireImage(loc, R.drawable.tpms_tire_blue_f, R.drawable.tpms_tire_blue_b);
	}
	
	private void setTireNormal(TireLocation loc){
		setTireImage(loc, R.drawable.tpms_tire_black_f, R.drawable.tpms_tire_black_b);
	}
	
	private void setTireWarning(TireLocation loc){
		setTireImage(loc, R.drawable.tpms_tire_yellow_f, R.drawable.tpms_tire_yellow_b);
	}
	
	/**
	 * Needs initView to have run, since it touches the readout and tyre views.
	 */
	public void reset(){
		highlighted = false;
		digitalDisplay.setVisibility(View.INVISIBLE);
		rearLeftTire.setVisibility(View.INVISIBLE);
		rearRightTire.setVisibility(View.INVISIBLE);
		frontLeftTire.setVisibility(View.INVISIBLE);
		frontRightTire.setVisibility(View.INVISIBLE);
		setStatus(status);
	}
	
	/**
	 * Codes 0 to 3 pick an image, and 2 and 3 share the same one. Any other code is stored but
	 * leaves the current image.
	 */
	public void setStatus(int status){
		this.status = status;
		switch(this.status){
			case 0:

				if (highlighted){
					statusImage.setImageResource(R.drawable.tpms_car_normal);
				} else {
					statusImage.setImageResource(R.drawable.vehicle_main_trouble_status_normal);
				}
				break;
			case 1:

				if (highlighted){
					statusImage.setImageResource(R.drawable.tpms_car_need_check);
				} else {
					statusImage.setImageResource(R.drawable.vehicle_main_trouble_status_negligile);
				}
				break;
			case 2:

				if (highlighted){
					statusImage.setImageResource(R.drawable.tpms_car_immediately);
				} else {
					statusImage.setImageResource(R.drawable.vehicle_main_trouble_status_immediately);
				}
				break;
			case 3:

				if (highlighted){
					statusImage.setImageResource(R.drawable.tpms_car_immediately);
				} else {
					statusImage.setImageResource(R.drawable.vehicle_main_trouble_status_immediately);
				}
				break;
		}
	}
	
	/**
	 * Ignores the parent's constraints and always takes the exact intrinsic size of the
	 * tpms_car_normal drawable.
	 */
	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec){
		int width = resources.getDrawable(R.drawable.tpms_car_normal).getIntrinsicWidth();
		int height = resources.getDrawable(R.drawable.tpms_car_normal).getIntrinsicHeight();
		super.onMeasure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
				MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
	}

	public void setTireError(TireLocation loc) {
		setTireImage(loc, R.drawable.tpms_tire_red_f, R.drawable.tpms_tire_red_b);
	}
}
