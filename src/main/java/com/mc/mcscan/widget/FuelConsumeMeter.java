/*
 * Draws a fuel-consumption dial from three bitmaps: the dial face, a needle rotated about a pivot
 * point, and a cap image centred on that pivot. initialize picks the pivot for the screen density,
 * loads the bitmaps and sets the needle to a reading of 0. setCurrentFuel turns a reading into an
 * angle and invalidates, and onDraw then renders the needle at that angle.
 */
package com.mc.mcscan.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.util.AttributeSet;
import android.view.View;

import com.mc.mctech.obd.R;

/*
 * 油耗表控件
 */
public class FuelConsumeMeter extends View {
	private Context context;

	private Bitmap coverBitmap = null;
	
	// 底层表壳所用的bitmap对象
	private Bitmap backgroundBitmap;
	
	// 表针所用的bitmap对象
	private Bitmap arrowBitmap;
	
	// 表针旋转角度
	private double angle = this.fuel;
	
	// x左边
	private int arrowX = 0;
	
	// y左边
	private int arrowY = 0;
	
	// 代表中心旋转点的x左标
	private int centerX = 20;
	
	// 代表中心旋转点的y左标
	private int centerY = 146;
	
	// 油耗
	private double fuel = 7;

	/*
	 * 构造方法一
	 */
	public FuelConsumeMeter(Context context) {
		super(context);
		this.context = context;
		initialize();
	}

	/*
	 * 构造方法二
	 */
	public FuelConsumeMeter(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		initialize();
	}
	
	/*
	 * 构造方法三
	 */
	public FuelConsumeMeter(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		this.context = context;
		initialize(); 
	}
	
	/**
	 * 
	 * @param fuel 油耗值 0--32
	 * @return 表针旋转角度
	 */
	private double fuelToAngle(float fuel) {
		// Negative readings match neither branch and keep this angle of 7 degrees.
		double fuelIndex = 7;
		if (fuel >= 0 && fuel <= 2) {
			// Readings 0 to 2 use 3.2 degrees per unit, so 0 gives 6.4 and 1 gives 3.2.
			fuelIndex = ( 2 - fuel ) * 3.2;
		} else if (fuel > 2) {
			// Above 2 the angle counts down from 360, so 5 gives 360 - 3 * 3.2 = 350.4 and the cap
			// of 32 gives 264.
			fuelIndex = 360 - (fuel - 2 ) * 3.2;
		}
		
		return fuelIndex;
	}

	private void initialize() {
		// 根据屏幕密度设置表针中心点
		selectLayout();

		backgroundBitmap = BitmapFactory.decodeResource(getResources(), 
				R.drawable.vehicle_main_fuel_consume_meter_bg);

		arrowBitmap = BitmapFactory.decodeResource(getResources(), 
				R.drawable.speed_meter_arrow_2);
		
		coverBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.cover);

		// Raising the needle by half its height puts the middle of its left edge on the pivot, so
		// it turns about that end.
		arrowY = - arrowBitmap.getHeight() / 2;
		
		setCurrentFuel(0);
	}

	// 适用于平板设备
	private void useMediumLayout() {
		centerX = 25;
		centerY = 174;
	}

	// 适用于160dpi
	private void useSmallLayout() {
		centerX = 13;
		centerY = 87;
	}

	// 根据屏幕密度选择布局参数
	private void selectLayout() {
		int density = getResources().getDisplayMetrics().densityDpi;
		if (density == 160) {
			useSmallLayout();
		} else if (density == 240) {
			useDefaultLayout();
		} else {
			// The tablet check only runs for densities other than 160 and 240; a non-tablet with
			// an unmatched density keeps the field defaults 20 and 146.
			if(TabletCheck.isTablet(context)){
        		useMediumLayout();
        	} else if (density == 320) {
        		useWideLayout();
        	} else if(density == 386){
        		useWideLayout();
        	} else if(density == 480){
        		useLargeLayout();
        	}
		}
	}

	// 适用于480dpi
	private void useLargeLayout() {
		centerX = 89;
		centerY = 357;
	}

	// 适用于320dpi和386dpi
	private void useWideLayout() {
		if (getResources().getDisplayMetrics().widthPixels == 480) {
			centerX = 22;
			centerY = 144;
		} else {
			centerX = 59;
			centerY = 237;
		}
	}

	// 适用于240dpi，使用默认值
	private void useDefaultLayout() {
		
	}
	

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		// 绘制表壳图形
		canvas.drawBitmap(backgroundBitmap, 0, 0, null);
		
		// 使位图处理后更加清晰
		PaintFlagsDrawFilter pfd = new PaintFlagsDrawFilter(0 ,
				Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
		canvas.setDrawFilter(pfd);

		// Saving confines the translate and rotate to the needle, so after restore the cap is
		// drawn unrotated.
		canvas.save();
		canvas.translate(centerX, centerY);
		canvas.rotate((float) angle);
		canvas.drawBitmap(arrowBitmap, arrowX, arrowY, null);
		canvas.restore();
		// Drawn last and centred on the pivot, the cap covers the needle's base.
		canvas.drawBitmap(coverBitmap, centerX - coverBitmap.getWidth()/2, 
				centerY - coverBitmap.getHeight()/2, null);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// The result of super is replaced by the face bitmap size, so layout params cannot change
		// the view's size.
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		MeasureSpec.getSize(widthMeasureSpec);
		MeasureSpec.getSize(heightMeasureSpec);

		// 以表盘背景图的尺寸作为控件最终尺寸
		setMeasuredDimension(backgroundBitmap.getWidth(),
				backgroundBitmap.getHeight());
	}

	public void setCurrentFuel(float v) {
		// Readings above 32 are clamped to 32; negatives are not clamped here and get the default
		// angle in fuelToAngle.
		angle = fuelToAngle(v > 32 ? 32 : v);
		invalidate();
	}
}
