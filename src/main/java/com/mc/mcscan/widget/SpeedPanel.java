/*
 * Draws a circular speed-limit dial and lets the user drag a pointer to set the limit.
 * Construction picks density-specific positions, loads the saved limit from shared preferences and
 * turns it into a pointer angle with getAngle. onDraw then paints the background, a red arc up to
 * that angle, the rotated pointer, a fixed needle, a centred cover and four digit bitmaps. Touch
 * handling moves the pointer while sliding is true, converts the angle back to a speed with
 * getSpeed and saves it when the finger lifts. setSpeed sets the digits from outside, but the
 * digits are held back while a slide is in progress.
 */
package com.mc.mcscan.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.graphics.Point;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

import com.mc.mctech.obd.CarSpeedInfoActivity;
import com.mc.mctech.obd.R;

import java.math.BigDecimal;

public class SpeedPanel extends View implements View.OnTouchListener {
    /**
     * Holds the saved limit under pref_speed_limit_value; it is opened in loadResources and
     * written by saveSpeedLimit.
     */
    private SharedPreferences prefs;
    // 有效角度开始
    private double minAngle = 14.4, maxAngle = 165.4;
    // 当前角度
    private double currentAngle = minAngle;
    // 背景图
    private Drawable backgroundDrawable = null;
    // 覆盖图
    private Bitmap coverBitmap = null;
    // 背景图标
    private Bitmap backgroundBitmap;
    // 箭头
    private Bitmap pointerBitmap;
    // 箭头位置
    private int pointerX = 0;
    /**
     * Set in loadResources to minus half the bitmap height, so the pointer's vertical middle lies
     * on the rotation axis. With pointerX at 0 the bitmap extends outward from the dial centre
     * along the rotated x-axis.
     */
    private int pointerY = 0;
    // 指针指示
    private Bitmap indicatorBitmap;
    // 指针位置
    private int indicatorX = 0;
    /**
     * Offset the same way as pointerY, so the needle image is also drawn from the centre outward.
     */
    private int indicatorY = 0;

    /**
     * Each array holds ten bitmaps, indexed by digit value 0 to 9. drawDigits uses the alert set
     * while alert is true and the normal set otherwise, so every digit field must stay within
     * 0..9.
     */
    private Bitmap[] alertDigits;
    private Bitmap[] normalDigits;

    // 个位速度
    private int onesDigit = 0;
    // 位置坐标
    private float onesDigitX = 216;
    /**
     * These default positions, like those of the other three digits, stay in use when the density
     * is high or is not matched in applyLayoutForDensity; the other layouts overwrite them.
     */
    private float onesDigitY = 232;

    /**
     * Last value passed to setSpeed. It is kept even while sliding, so the digits can be restored
     * to it when the slide ends in onTouch.
     */
    private float pendingSpeed = 0f;
    // 十位速度
    private int tensDigit = 0;
    private float tensDigitX = 179;
    private float tensDigitY = 232;
    // 百位速度
    private int hundredsDigit = 0;
    private float hundredsDigitX = 141;
    private float hundredsDigitY = 232;
    // 前导速度
    private int leadingDigit = 0;
    /**
     * leadingDigit is not assigned anywhere in this class, so drawDigits always draws the zero
     * image in this slot.
     */
    private float leadingDigitX = 103;
    private float leadingDigitY = 232;

    // 报警标志
    boolean alert = false;

    /**
     * Gates both pointer dragging in ACTION_MOVE and live digit updates in setSpeed. Nothing in
     * this class sets it to true; it is volatile, so a write from another thread is seen by the
     * touch handler.
     */
    volatile boolean sliding = false;
    /**
     * Latest finger position in view coordinates, stored by ACTION_MOVE before
     * updateAngleFromTouch reads it.
     */
    private double touchX;
    private double touchY;
    /**
     * Where the finger went down; ACTION_UP compares it with the lift position to tell a tap from
     * a drag.
     */
    float downX;
    float downY;
    // 转盘中心
    private int centerX = 0, centerY = 0;
    private Context context;
    /**
     * Configured once in loadResources as a 3 px red, round-capped stroke for the limit arc.
     */
    private Paint arcPaint = new Paint();
    // 指针
    private Drawable needleDrawable = null;
    /**
     * Fixed rotation for the needle bitmap in onDraw; -195 is also the angle getAngle returns for
     * a speed of 0 or less.
     */
    private double needleAngle = -195;

    private Drawable pointerDrawable = null;
    /**
     * Default arc rectangle, kept when the density is high or is not matched by
     * applyLayoutForDensity.
     */
    private RectF arcBounds = new RectF(53, 53, 287, 287);
    /**
     * Created anew on each ACTION_DOWN; ACTION_UP cancels and resets it when no slide took place.
     */
    private TouchTask touchTask;
    
    PanelListener listener = null;
    

    public SpeedPanel(final Context context) {
        super(context);
        this.context = context;
        loadResources();
        setOnTouchListener(this);
    }

    /**
     * Attributes are read before loadResources because loadResources casts the three drawables
     * from readAttributes to BitmapDrawable. context is set first because both methods use it.
     */
    public SpeedPanel(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        readAttributes(attrs);
        loadResources();
        setOnTouchListener(this);
    }

    public SpeedPanel(final Context context, final AttributeSet attrs,
            final int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
        readAttributes(attrs);
        loadResources();
        setOnTouchListener(this);
    }

    /**
     * Rounds to the given number of decimal places through BigDecimal. getSpeed passes ROUND_DOWN
     * with scale 1, so 74.46 becomes 74.4.
     */
    private static double roundTo(final double value, final int scale,
            final int roundingMode) {
        return new BigDecimal(value).setScale(scale, roundingMode).doubleValue();
    }

    /**
     * Maps a speed in km/h to a pointer angle, at 0.8 degrees per km/h counted back from 260.
     * Below 243 the result is offset from minAngle: 120 gives 14.4 - (260 - 120) * 0.8 = -97.6.
     * Above 243 it is offset from 374.4, so 250 gives 374.4 - 8 = 366.4. Exactly 243 gives 0, and
     * 0 or less keeps the default -195.
     */
    private double getAngle(final float value) {

        int startSpeed = 0;
        int halfSpeed = 243;
        int fullSpeed = 260;

        double startAngle = minAngle;// 开始角度
        double hafAngle = 0;// 半程角度
        double endAngle = 374.4;// 结束角度
        double angle = -195;// 默认定位角度

        // 每 1km/h 对应 0.8 度
        if (value > startSpeed && value < halfSpeed) {
            angle = startAngle - (fullSpeed - value) * 0.8;
        } else if (value > halfSpeed) {
            angle = endAngle
                    - (fullSpeed - value) * 0.8;
        } else if (value == halfSpeed) {
            angle = hafAngle;
        }
        return angle;
    }

    /**
     * Inverts getAngle using the current pointer angle. At or below minAngle, the gap to minAngle
     * is truncated to one decimal and then to an int, scaled by 10/8 in integer arithmetic and
     * taken from 260: a gap of 112 gives 112 * 10 / 8 = 140, so 120. Between maxAngle and 360 the
     * gap to 374.4 is used the same way: 300 gives 74 * 10 / 8 = 92 and a speed of 168, kept only
     * if positive. Angles strictly between minAngle and maxAngle, or above 360, give 0.
     */
    private int getSpeed() {
        int halfSpeed = 260;
        int speed = 0;
        if (currentAngle <= minAngle) {
            speed = halfSpeed
                    - ((int) roundTo(minAngle - currentAngle, 1,
                            BigDecimal.ROUND_DOWN) * 10 / 8);
            
        }

        if (currentAngle <= 360 && currentAngle >= maxAngle) {
            int tmpspeed = ((int) roundTo(374.4 - currentAngle, 1,
                    BigDecimal.ROUND_DOWN) * 10 / 8);
            if (halfSpeed - tmpspeed > 0) {
                speed = halfSpeed - tmpspeed;
            }
        }
        return speed;
    }

    /**
     * Draws the four digit slots left to right at the positions set by the density layout; each
     * digit field is used directly as an array index.
     */
    private void drawDigits(final Canvas canvas) {
        if (alert) {
            canvas.drawBitmap(alertDigits[leadingDigit], leadingDigitX,
                    leadingDigitY, null);
            canvas.drawBitmap(alertDigits[hundredsDigit], hundredsDigitX,
                    hundredsDigitY, null);
            canvas.drawBitmap(alertDigits[tensDigit], tensDigitX, tensDigitY,
                    null);
            canvas.drawBitmap(alertDigits[onesDigit], onesDigitX, onesDigitY,
                    null);
        } else {
            canvas.drawBitmap(normalDigits[leadingDigit], leadingDigitX,
                    leadingDigitY, null);
            canvas.drawBitmap(normalDigits[hundredsDigit], hundredsDigitX,
                    hundredsDigitY, null);
            canvas.drawBitmap(normalDigits[tensDigit], tensDigitX, tensDigitY,
                    null);
            canvas.drawBitmap(normalDigits[onesDigit], onesDigitX, onesDigitY,
                    null);
        }
    }

    /**
     * Reads the background, pointer and needle drawables at indexes 0, 1 and 2 of the mc
     * styleable, so their order in that styleable must match. Any drawable that is not set stays
     * null.
     */
    private void readAttributes(final AttributeSet attrs) {

        final TypedArray a = context.obtainStyledAttributes(attrs,
                R.styleable.mc);

        // background;
        // pointer;
        // needle;
        backgroundDrawable = a.getDrawable(0);
        pointerDrawable = a.getDrawable(1);
        needleDrawable = a.getDrawable(2);
    }

    /**
     * Must run after context is set, because the density layout and the tablet check use it. The
     * initial angle comes from the saved limit, with a default of 120, so the pointer starts at
     * -97.6 degrees when nothing is saved.
     */
    private void loadResources() {

        applyLayoutForDensity();

        prefs = context.getSharedPreferences("landu_speed_panel_preference",
                Context.MODE_PRIVATE);

        final int speed = prefs.getInt("pref_speed_limit_value", 120);

        currentAngle = getAngle(speed);

        // These casts need all three drawables to be set and backed by bitmaps; anything else
        // throws here.
        backgroundBitmap = ((BitmapDrawable) backgroundDrawable).getBitmap();
        pointerBitmap = ((BitmapDrawable) pointerDrawable).getBitmap();
        indicatorBitmap = ((BitmapDrawable) needleDrawable).getBitmap();

        // Tablets get the 960x640 variants of the cover and of all twenty digit bitmaps; other
        // devices get the plain ones.
        if (TabletCheck.isTablet(context)) {
            coverBitmap = BitmapFactory.decodeResource(context.getResources(),
                    R.drawable.cover_960x640);

            alertDigits = new Bitmap[10];
            alertDigits[0] = BitmapFactory.decodeResource(context.getResources(),
                    R.drawable.digital_0_alert_960x640);
            alertDigits[1] = BitmapFactory.decodeResource(context.getResources(),
                    R.drawable.digital_1_alert_960x640);
            alertDigits[2] = BitmapFactory.decodeResource(context.getResources(),
                    R.drawable.digital_2_alert_960x640);
            alertDigits[3] = BitmapFactory.decodeResource(context.getResources(),
                    R.drawable.digital_3_alert_960x640);
            alertDigits[4] = BitmapFactory.decodeResource(context.getResources(),
                    R.drawable.digital_4_alert_960x640);
            alertDigits[5] = BitmapFactory.decodeResource(context.getResources(),
                    R.drawable.digital_5_alert_960x640);
            alertDigits[6] = BitmapFactory.decodeResource(context.getResources(),
                    R.drawable.digital_6_alert_960x640);
            alertDigits[7] = BitmapFactory.decodeResource(context.getResources(),
                    R.drawable.digital_7_alert_960x640);
            alertDigits[8] = BitmapFactory.decodeResource(context.getResources(),
                    R.drawable.digital_8_alert_960x640);
            alertDigits[9] = BitmapFactory.decodeResource(context.getResources(),
                    R.drawable.digital_9_alert_960x640);

            normalDigits = new Bitmap[10];
            normalDigits[0] = BitmapFactory.decodeResource(context.getResources(),
                    R.drawable.digital_0_normal_960x640);
            normalDigits[1] = BitmapFactory.decodeResource(context.getResources(),
                    R.drawable.digital_1_normal_960x640);
            normalDigits[2] = BitmapFactory.decodeResource(context.getResources(),
                    R.drawable.digital_2_normal_960x640);
            normalDigits[3] = BitmapFactory.decodeResource(context.getResources(),
                    R.drawable.digital_3_normal_960x640);
            normalDigits[4] = BitmapFactory.decodeResource(context.getResources(),
                    R.drawable.digital_4_normal_960x640);
            normalDigits[5] = BitmapFactory.decodeResource(context.getResources(),
                    R.drawable.digital_5_normal_960x640);
            normalDigits[6] = BitmapFactory.decodeResource(context.getResources(),
                    R.drawable.digital_6_normal_960x640);
            normalDigits[7] = BitmapFactory.decodeResource(context.getResources(),
                    R.drawable.digital_7_normal_960x640);
            normalDigits[8] = BitmapFactory.decodeResource(context.getResources(),
                    R.drawable.digital_8_normal_960x640);
            normalDigits[9] = BitmapFactory.decodeResource(context.getResources(),
                    R.drawable.digital_9_normal_960x640);

        } else {
            coverBitmap = BitmapFactory.decodeResource(context.getResources(),
                    R.drawable.cover);

            alertDigits = new Bitmap[10];
            alertDigits[0] = BitmapFactory.decodeResource(context.getResources(),
                    R.drawable.digital_0_alert);
            alertDigits[1] = BitmapFactory.decodeResource(context.getResources(),
                    R.drawable.digital_1_alert);
            alertDigits[2] = BitmapFactory.decodeResource(context.getResources(),
                    R.drawable.digital_2_alert);
            alertDigits[3] = BitmapFactory.decodeResource(context.getResources(),
                    R.drawable.digital_3_alert);
            alertDigits[4] = BitmapFactory.decodeResource(context.getResources(),
                    R.drawable.digital_4_alert);
            alertDigits[5] = BitmapFactory.decodeResource(context.getResources(),
                    R.drawable.digital_5_alert);
            alertDigits[6] = BitmapFactory.decodeResource(context.getResources(),
                    R.drawable.digital_6_alert);
            alertDigits[7] = BitmapFactory.decodeResource(context.getResources(),
                    R.drawable.digital_7_alert);
            alertDigits[8] = BitmapFactory.decodeResource(context.getResources(),
                    R.drawable.digital_8_alert);
            alertDigits[9] = BitmapFactory.decodeResource(context.getResources(),
                    R.drawable.digital_9_alert);

            normalDigits = new Bitmap[10];
            normalDigits[0] = BitmapFactory.decodeResource(context.getResources(),
                    R.drawable.digital_0_normal);
            normalDigits[1] = BitmapFactory.decodeResource(context.getResources(),
                    R.drawable.digital_1_normal);
            normalDigits[2] = BitmapFactory.decodeResource(context.getResources(),
                    R.drawable.digital_2_normal);
            normalDigits[3] = BitmapFactory.decodeResource(context.getResources(),
                    R.drawable.digital_3_normal);
            normalDigits[4] = BitmapFactory.decodeResource(context.getResources(),
                    R.drawable.digital_4_normal);
            normalDigits[5] = BitmapFactory.decodeResource(context.getResources(),
                    R.drawable.digital_5_normal);
            normalDigits[6] = BitmapFactory.decodeResource(context.getResources(),
                    R.drawable.digital_6_normal);
            normalDigits[7] = BitmapFactory.decodeResource(context.getResources(),
                    R.drawable.digital_7_normal);
            normalDigits[8] = BitmapFactory.decodeResource(context.getResources(),
                    R.drawable.digital_8_normal);
            normalDigits[9] = BitmapFactory.decodeResource(context.getResources(),
                    R.drawable.digital_9_normal);
        }

        pointerY = -pointerBitmap.getHeight() / 2;
        indicatorY = -indicatorBitmap.getHeight() / 2;

        arcPaint.setColor(Color.RED);
        arcPaint.setAntiAlias(true);
        arcPaint.setStyle(Paint.Style.STROKE);
        arcPaint.setStrokeCap(Paint.Cap.ROUND);
        arcPaint.setStrokeWidth(3.0f);

    }

    /**
     * commit writes synchronously on the calling thread, so the new limit is stored before onTouch
     * finishes handling ACTION_UP.
     */
    private void saveSpeedLimit(int speedLimit) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putInt("pref_speed_limit_value", speedLimit);
        editor.commit();
    }

    /**
     * Positions for tablets at densities other than medium and high; the digit slots sit 45 px
     * apart on one row.
     */
    private void applyLayoutLarge() {
        centerY = 205;
        leadingDigitX = 123;
        leadingDigitY = 280;
        hundredsDigitX = 168;
        hundredsDigitY = 280;
        tensDigitX = 213;
        tensDigitY = 280;
        onesDigitX = 258;
        onesDigitY = 280;
        arcBounds = new RectF(64, 65, 344, 344);
    }

    /**
     * Used at medium density, including on tablets; the positions are roughly half of those in
     * applyLayoutLarge.
     */
    private void applyLayoutSmall() {
        centerY = 103;
        leadingDigitX = 63;
        leadingDigitY = 140;
        hundredsDigitX = 84;
        hundredsDigitY = 140;
        tensDigitX = 107;
        tensDigitY = 140;
        onesDigitX = 128;
        onesDigitY = 140;
        arcBounds = new RectF(31, 32, 172, 172);
    }

    /**
     * Chooses positions by screen density before any bitmaps load. Medium and high are handled
     * first, even on tablets. Other densities go to applyLayoutLarge on tablets; on phones, 320
     * dpi or 386 go to applyLayoutXLarge and 480 goes to applyLayoutXXLarge. Any other phone
     * density keeps the field defaults.
     */
    private void applyLayoutForDensity() {
        final int density = this.getResources().getDisplayMetrics().densityDpi;
        switch (density) {
            case DisplayMetrics.DENSITY_MEDIUM:
                applyLayoutSmall();
                break;
            case DisplayMetrics.DENSITY_HIGH:
                applyLayoutCompact();
                break;
            default:
                if (TabletCheck.isTablet(context)) {
                    applyLayoutLarge();
                } else {
                    switch (density) {
                        case DisplayMetrics.DENSITY_XHIGH:
                            applyLayoutXLarge();
                            break;
                        case 386:
                            applyLayoutXLarge();
                            break;
                        case DisplayMetrics.DENSITY_XXHIGH:
                            applyLayoutXXLarge();
                            break;
                    }
                }
                break;
        }
    }

    /**
     * Only moves the rotation centre; the digits and arc keep their defaults at high density.
     */
    private void applyLayoutCompact() {
        centerY = 170;
    }

    /**
     * Used on phones at extra-high density and at 386 dpi, with digit slots about 60 px apart.
     */
    private void applyLayoutXLarge() {
        centerY = 268;
        leadingDigitX = 157;
        leadingDigitY = 365;
        hundredsDigitX = 217;
        hundredsDigitY = 365;
        tensDigitX = 278;
        tensDigitY = 365;
        onesDigitX = 337;
        onesDigitY = 365;
        arcBounds = new RectF(79, 81, 453, 458);
    }

    /**
     * Used on phones at extra-extra-high density, with digit slots 90 px apart.
     */
    private void applyLayoutXXLarge() {
        centerY = 402;
        leadingDigitX = 238;
        leadingDigitY = 548;
        hundredsDigitX = 328;
        hundredsDigitY = 548;
        tensDigitX = 418;
        tensDigitY = 548;
        onesDigitX = 508;
        onesDigitY = 548;
        arcBounds = new RectF(119, 121, 681, 684);

    }

    /**
     * Converts the stored touch point to a vector from the dial centre and asks AngleMath for its
     * angle. The pointer moves only when that angle is at or beyond maxAngle, or at or below
     * minAngle, so touches in the gap between them leave it where it is. After a move the digits
     * are recomputed and a redraw is requested.
     */
    final void updateAngleFromTouch() {
        final Point pt = new Point((int) (touchX - centerX), (int) (touchY - centerY));
        final double angle = AngleMath.toAngle(pt);
        if (angle >= maxAngle || angle <= minAngle) {
            currentAngle = angle;
            updateDigits();
            invalidate();
        }
    }

    /**
     * Splits the speed from getSpeed into decimal digits: 168 gives 1, 6 and 8. The speed must
     * stay within 0 to 999 for each digit to index the 10-entry arrays.
     */
    private void updateDigits() {
        final int speed = getSpeed();
        hundredsDigit = speed / 100;
        tensDigit = (speed % 100) / 10;
        onesDigit = (speed % 100) % 10;
    }

    /**
     * Records the value even during a slide, but updates the digits only when not sliding, so the
     * limit being dragged stays on screen; ACTION_UP calls this again with pendingSpeed. It does
     * not call invalidate, so the new digits appear on the next redraw. The speed is expected to
     * be 0 to 999.
     */
    public void setSpeed(final int speed) {
        pendingSpeed = speed;
        if (!sliding) {
            hundredsDigit = speed / 100;
            tensDigit = (speed % 100) / 10;
            onesDigit = (speed % 100) % 10;
        }
    }
    /**
     * Returns the limit implied by the pointer angle, not the last value passed to setSpeed.
     */
    public int getDigita(){
    	return getSpeed();
    }
    /**
     * Layers are drawn back to front: background, limit arc, rotated pointer, fixed needle, the
     * cover centred on the rotation point, then the digits.
     */
    @Override
    protected void onDraw(final Canvas canvas) {

        super.onDraw(canvas);
        final Paint paint = new Paint();
        // Adds anti-aliasing and bitmap filtering to every draw on this canvas, which smooths the
        // rotated bitmaps drawn with a null Paint.
        canvas.setDrawFilter(new PaintFlagsDrawFilter(0,
                Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG));
        // background
        canvas.drawBitmap(backgroundBitmap, 0, 0, null);
        // Canvas angles grow clockwise, so the negative sweep runs from minAngle back to the
        // pointer: at -97.6 the sweep is -112. At or past maxAngle the sweep is measured through
        // 360, so at 300 it is -(360 + 14.4 - 300) = -74.4. No arc is drawn in the gap between
        // them.
        if (currentAngle <= minAngle) {
            canvas.drawArc(arcBounds, (float) minAngle,
                    -(float) (minAngle - currentAngle), false, arcPaint);
        } else if (currentAngle >= maxAngle) {

            canvas.drawArc(arcBounds, (float) minAngle,
                    -(float) (360 + minAngle - currentAngle), false, arcPaint);
        }
        // pointer
        canvas.save();
        // Rotating about the dial centre turns the pointer's own x-axis to currentAngle; save and
        // restore keep the rotation from affecting later layers.
        canvas.translate(centerX, centerY);
        canvas.rotate((float) currentAngle);
        canvas.drawBitmap(pointerBitmap, pointerX, pointerY, null);
        canvas.restore();
        canvas.save();
        canvas.translate(centerX, centerY);
        canvas.rotate((float) needleAngle);
        canvas.drawBitmap(indicatorBitmap, indicatorX, indicatorY, null);
        canvas.restore();

        // Centres the cover on the same point the pointer and needle rotate around.
        canvas.drawBitmap(coverBitmap, centerX - (coverBitmap.getWidth() / 2),
                centerY - (coverBitmap.getHeight() / 2), null);

        drawDigits(canvas);
        paint.setColor(Color.RED);
    }

    /**
     * Asks for the background's intrinsic size, or -1 in each dimension when there is none, and
     * lets resolveSize reconcile it with the parent's spec.
     */
    @Override
    protected void onMeasure(final int widthMeasureSpec,
            final int heightMeasureSpec) {
        int desiredWidth = -1;
        int desiredHeight = -1;
        if (backgroundDrawable != null) {
            desiredWidth = backgroundDrawable.getIntrinsicWidth();
            desiredHeight = backgroundDrawable.getIntrinsicHeight();
        }
        final int width = resolveSize(desiredWidth, widthMeasureSpec);
        final int height = resolveSize(desiredHeight, heightMeasureSpec);

        // The rotation centre comes from the intrinsic width, not the measured width, so it stays
        // at the middle of the unscaled background image. With no background, -1 / 2 truncates to
        // 0.
        centerX = desiredWidth / 2;

        setMeasuredDimension(width, height);
    }

    /**
     * A press starts a TouchTask, and moves drag the pointer only while sliding. A lift either
     * ends a slide and saves the limit, or cancels the task. It also opens CarSpeedInfoActivity
     * when the finger lifts exactly where it went down.
     */
    @SuppressLint("ClickableViewAccessibility")
	@Override
    public boolean onTouch(final View view, final MotionEvent event) {
        boolean eventConsumed = true;

        switch (event.getAction()) {

            case MotionEvent.ACTION_DOWN:
                Log.d("debug", "DOWN");
                touchTask = new TouchTask(SpeedPanel.this);
                touchTask.execute(new Void[]{null});
                downX = event.getX();
                downY = event.getY();
                break;

            case MotionEvent.ACTION_UP:

                if (!sliding) {
                    touchTask.cancel(false);
                    touchTask.reset();

                } else {
                    // 保存信息
                    Log.d("debug", "结束滑动 [保存信息]");
                    // Saves before clearing sliding, so getSpeed still reflects the dragged angle.
                    // setSpeed then shows pendingSpeed again because sliding is now false.
                    saveSpeedLimit(getSpeed());
                    sliding = false;
                    setSpeed((int) pendingSpeed);

                    invalidate();
                }
                // Clearing alert makes the next draw use the normal digit set.
                alert = false;
                
	                // Only a lift at exactly the press coordinates counts as a tap, and this check
	                // runs whether or not a slide happened.
	                if (downX == event.getX() && downY == event.getY()) {
	                	
	           
	                Intent intent = new Intent();
	                intent.setClass(context, CarSpeedInfoActivity.class);
	                context.startActivity(intent);
	                }
                
                break;

            case MotionEvent.ACTION_MOVE:
                if (sliding) {
                    Log.d("debug", "正在滑动");
                    touchX = event.getX();
                    touchY = event.getY();
                    updateAngleFromTouch();
                }
                // MOVE events are reported as not consumed, so the view's own onTouchEvent still
                // receives them.
                eventConsumed = false;
                break;

            default:
                break;
        }
        return eventConsumed;
    }

	public void setListener(PanelListener listener) {
		this.listener = listener;
	}
}
