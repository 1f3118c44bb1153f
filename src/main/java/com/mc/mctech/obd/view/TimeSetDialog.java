/*
 * Shows a dialog where the user picks a date and a start and end time, then opens HistoryActivity
 * for that window. onCreate wires the three text fields and two buttons to the shared onClick,
 * which sends field taps to the date or time picker and button taps to cancel or viewHistory. The
 * picker callbacks write their result into the tapped field, and viewHistory reads all three
 * fields when building the intent.
 */
package com.mc.mctech.obd.view;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.TimePicker;

import com.mc.mctech.obd.HistoryActivity;
import com.mc.mctech.obd.R;
import com.mc.mctech.obd.util.CarItem;
import com.mc.mctech.obd.util.DeviceInfo;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class TimeSetDialog extends Dialog implements View.OnClickListener{
	private Context mContext;
	private CarItem m_caritem;
	private Button m_btnCancle;
	private Button m_btnViewHistory;
	private EditText m_startdate;
	private EditText m_starttime;
	private EditText m_endtime;
	
	public TimeSetDialog(Context context, CarItem _caritem) {
		super(context);
		mContext = context;
		m_caritem = _caritem;
	}
    
    public TimeSetDialog(Context context, int theme, CarItem _caritem) {
		super(context, theme);
		mContext = context;
		m_caritem = _caritem;
	}
    
    
	@Override
	protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
		// The layout must be set before the findViewById calls below, or those lookups return null
		// and the listener setup fails.
		this.setContentView(R.layout.layout_timeget);
		
		m_btnCancle = (Button)findViewById(R.id.btn_cancle);
		m_btnCancle.setOnClickListener(this);
		m_btnViewHistory = (Button)findViewById(R.id.btn_viewhistory);
		m_btnViewHistory.setOnClickListener(this);
		m_startdate = (EditText)findViewById(R.id.edt_startdate);
		m_starttime = (EditText)findViewById(R.id.edt_starttime);
		m_endtime = (EditText)findViewById(R.id.edt_endtime);
		// The touch listener keeps the keyboard hidden while the touch is still processed, so the
		// click listeners added next can open the pickers.
		m_startdate.setOnTouchListener(falseTouch);
		m_starttime.setOnTouchListener(falseTouch);
		m_endtime.setOnTouchListener(falseTouch);
		m_startdate.setOnClickListener(this);
		m_starttime.setOnClickListener(this);
		m_endtime.setOnClickListener(this);		
		
		// The defaults cover all of today: the current date, with times from 00:00 to 23:59.
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
		Date date = new Date();
		Calendar cd = Calendar.getInstance();
		cd.setTime(date);
		m_startdate.setText(sdf.format(cd.getTime()));
		m_starttime.setText("00:00");
		m_endtime.setText("23:59");		
	}

	@Override
	public void onClick(View v) {
		// The ids come from the layout, so each handled view must carry one of these ids for its
		// tap to have any effect.
		switch(v.getId()) {
		case R.id.btn_cancle:
			cancel();
			break;
		case R.id.btn_viewhistory:
			viewHistory();
			break;
		case R.id.edt_startdate:
			dateSelect(m_startdate);
			break;
		case R.id.edt_starttime:
			timeSelect(m_starttime);
			break;
		case R.id.edt_endtime:
			timeSelect(m_endtime);
			break;
		}		
	}
	
	private void viewHistory() {
        Intent i = new Intent( mContext, HistoryActivity.class);
        String imei = DeviceInfo.getImei(mContext);
        i.putExtra("imei", imei);
        i.putExtra("name", "");
        // date and time are joined with a URL-encoded space
        i.putExtra("begin_time", m_startdate.getText().toString()+"%20"+m_starttime.getText().toString());
        // Both bounds use the same start date, so the requested range always falls within a single
        // day.
        i.putExtra("end_time", m_startdate.getText().toString()+"%20"+m_endtime.getText().toString());
        mContext.startActivity(i);
        // The dialog is hidden only after the activity is started.
        hide();
	}
	
	private void dateSelect(View v) {
		final EditText et = (EditText)v;
		DatePickerDialog.OnDateSetListener dateSet = new DatePickerDialog.OnDateSetListener() {

			@Override
			public void onDateSet(DatePicker datePicker, int year,
					int month, int dayOfMonth) {
				// DatePicker months are zero-based, so 1 is added. For example, month 0 and day 5
				// give "-01-05".
				et.setText(new StringBuilder().append(year).append("-").
					       append(String.format("%02d", month+1)).append("-").
					       append(String.format("%02d", dayOfMonth)));
			}
			
		};
		// The picker always opens on today's date, not on the date already in the field.
		Calendar cd = Calendar.getInstance();
		cd.setTime(new Date());
		DatePickerDialog dialog = new DatePickerDialog( mContext,
											dateSet,
											cd.get(Calendar.YEAR),
											cd.get(Calendar.MONTH),
											cd.get(Calendar.DAY_OF_MONTH)
				);
		dialog.show();
	}
	
	private void timeSelect(View v) {
		final EditText et = (EditText)v;
		TimePickerDialog.OnTimeSetListener timeSet = new TimePickerDialog.OnTimeSetListener() {

			@Override
			public void onTimeSet(TimePicker timePicker, int hour, int minutes) {
				// The result is written as HH:mm:ss with the seconds fixed at 00. For example,
				// hour 7 and minute 5 give "07:05:00", which is longer than the "00:00" defaults.
				et.setText(new StringBuilder().append(String.format("%02d", hour)).append(":").
												append(String.format("%02d", minutes)).append(":00"));
				
			}
			
		};
		Calendar cd = Calendar.getInstance();
		cd.setTime(new Date());
		
		TimePickerDialog dialog = new TimePickerDialog( mContext,
											timeSet,
											cd.get(Calendar.HOUR_OF_DAY),
											cd.get(Calendar.MINUTE),
											true
				);
		dialog.show();
	}	
	// Passes the touch to the field with input disabled so the soft keyboard stays hidden
	public View.OnTouchListener falseTouch = new View.OnTouchListener() {

		@Override
		public boolean onTouch(View v, MotionEvent event) {
			EditText et = (EditText)v;
			int inType = et.getInputType(); 
			et.setInputType(InputType.TYPE_NULL);
            // With the input type set to TYPE_NULL, the normal touch handling still runs and fires
            // the click on release, but the soft keyboard does not open.
            et.onTouchEvent(event); 
            // The saved input type is restored so the field keeps its original type after each
            // touch.
            et.setInputType(inType);
            // Returning true marks the event as handled, so it is not processed a second time with
            // the keyboard enabled.
            return true;
		}

	};

}
