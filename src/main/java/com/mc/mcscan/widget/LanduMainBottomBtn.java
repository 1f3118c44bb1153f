/*
 * Builds a clickable tile by inflating a layout into itself and showing one of two sets of
 * children chosen by maintainMode: a progress bar with maintain icon and name, or a car-style
 * label with setting icon and name. maintainMode comes from the mc_maintainMode XML attribute,
 * default true, and is read before setup because applyVisibility and setNormalState branch on it.
 * Touches swap between normal and pressed drawables, and the public setters act only in their
 * matching mode.
 */
package com.mc.mcscan.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.mc.mctech.obd.R;

public class LanduMainBottomBtn extends RelativeLayout {
	private Context context;
	// For maintain, this button shown like a progress button
	private boolean maintainMode = true;
	
	// Child views
	private ImageView maintainIcon, settingIcon;
	private ProgressBar maintainProgress, maintainProgressFull;
	private TextView carStyleText, maintainNameText, settingNameText;

	public LanduMainBottomBtn(Context context) {
		super(context);
		this.context = context;
		// With no attributes maintainMode keeps its default true, so this constructor always
		// builds the maintain variant.
		setup(context);
	}

	public LanduMainBottomBtn(Context context, AttributeSet attrs) {
		super(context, attrs);
		
		this.context = context;
        // Must run before setup, which branches on maintainMode while inflating.
        readAttributes(attrs);
        setup(context);
	}
	
	public LanduMainBottomBtn(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		
		this.context = context;
		readAttributes(attrs);
		setup(context);		
	}
	
	private void applyVisibility() {
		if (maintainMode) {
			carStyleText.setVisibility(View.INVISIBLE);
			settingIcon.setVisibility(View.INVISIBLE);
			settingNameText.setVisibility(View.INVISIBLE);
			
			maintainProgress.setVisibility(View.VISIBLE);
			maintainProgressFull.setVisibility(View.INVISIBLE);
			maintainIcon.setVisibility(View.VISIBLE);
			maintainNameText.setVisibility(View.VISIBLE);
		} else {
			maintainProgress.setVisibility(View.INVISIBLE);
			maintainProgressFull.setVisibility(View.INVISIBLE);
			maintainIcon.setVisibility(View.INVISIBLE);
			maintainNameText.setVisibility(View.INVISIBLE);
			
			carStyleText.setVisibility(View.VISIBLE);
			settingIcon.setVisibility(View.VISIBLE);
			settingNameText.setVisibility(View.VISIBLE);
		}
	}
	
	private void setup(Context context) {
		inflateViews();
		// Being clickable makes super.onTouchEvent consume ACTION_DOWN, so the later UP or CANCEL
		// reaches this view and the pressed look is undone.
		setClickable(true);
	}

	private void readAttributes(AttributeSet attrs) {	
		TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.mc);
		maintainMode = ta.getBoolean(R.styleable.mc_maintainMode, true);
	}

	private void inflateViews() {
		LayoutInflater inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// Attaching to this view makes the layout's views children of this RelativeLayout, so the
		// findViewById calls below find them.
		inflater.inflate(R.layout.vehicle_main_bottom_btn_layout, this, true);

		maintainIcon = (ImageView)findViewById(R.id.vehicle_maintain_btn_icon_id);
		settingIcon = (ImageView)findViewById(R.id.vehicle_setting_btn_icon_id);
		maintainProgress = (ProgressBar)findViewById(R.id.vehicle_maintain_btn_progress_id);
		maintainProgressFull = (ProgressBar)findViewById(R.id.vehicle_maintain_btn_progress_full_id);
		carStyleText = (TextView)findViewById(R.id.vehicle_setting_car_style_id);
		maintainNameText = (TextView)findViewById(R.id.vehicle_maintain_btn_name_id);
		settingNameText = (TextView)findViewById(R.id.vehicle_setting_btn_name_id);

		applyVisibility();
		setNormalState();
	}

	private void setNormalState() {
		if(maintainMode) {
			setBackgroundResource(R.drawable.vehicle_main_maintain_btn_bg_n);
			maintainIcon.setImageResource(R.drawable.vehicle_main_maintain_btn_icon_n);
		} else {
			setBackgroundResource(R.drawable.vehicle_main_setting_btn_bg_n);
			settingIcon.setImageResource(R.drawable.vehicle_main_setting_btn_icon_n);
		}
	}
	
	private void setPressedState() {
		if(maintainMode) {
			setBackgroundResource(R.drawable.vehicle_main_maintain_btn_bg_p);
			maintainIcon.setImageResource(R.drawable.vehicle_main_maintain_btn_icon_p);
		} else {
			setBackgroundResource(R.drawable.vehicle_main_setting_btn_bg_p);
			settingIcon.setImageResource(R.drawable.vehicle_main_setting_btn_icon_p);
		}
	}
	
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		int action = event.getAction();
		
		// Only down, up and cancel change the look; move events leave the pressed drawables in
		// place.
		if(action == MotionEvent.ACTION_DOWN) {
			setPressedState();
		} else if(action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
			setNormalState();
		}		
		
		return super.onTouchEvent(event);
	}
	
	public void setCarStyle(String carStyle) {
		if(!maintainMode) {
			carStyleText.setText(carStyle);
		}
	}
	
	/**
	 * Changing the max does not recheck whether the bar is full; only setProgress does, so set the
	 * max first.
	 */
	public void setMax(int max) {
		if (maintainMode) {
			maintainProgress.setMax(max);
		}
	}
	
	public void setProgress(int progress) {
		if (maintainMode) {
			maintainProgress.setProgress(progress);

			// Compared with the current max: with max 100, progress 100 or 120 shows the full bar
			// and end text, while 99 shows the normal bar and start text.
			if(progress >= maintainProgress.getMax()) {
				maintainProgressFull.setVisibility(View.VISIBLE);
				maintainProgress.setVisibility(View.INVISIBLE);
				maintainNameText.setText(R.string.vehicle_main_maintain_btn_name_end);
			} else {
				maintainProgressFull.setVisibility(View.INVISIBLE);
				maintainProgress.setVisibility(View.VISIBLE);
				maintainNameText.setText(R.string.vehicle_main_maintain_btn_name_start);
			}
		}
	}
}
