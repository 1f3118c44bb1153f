/*
 * Shows one shared loading dialog through static calls. showProgress builds it from the progress
 * layout and shows it. dismissProgress or the back key closes it and clears the shared reference,
 * so the next call builds a new one. setMessage, the focus handler and the back handler act on
 * that static reference rather than on this.
 */
package com.mc.mcscan.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.TextView;

import com.mc.mctech.obd.R;

public class CustomProgressDialog extends Dialog {
	/**
	 * Current dialog, or null when none was created or it was closed through this class.
	 */
	private static CustomProgressDialog instance = null;
	public CustomProgressDialog(Context context) {
		super(context);
	}
	
	public CustomProgressDialog(Context context, int theme){
		super(context, theme);
	}
	
	public static CustomProgressDialog create(Context context){
		instance = new CustomProgressDialog(context, R.style.CustomProgressDialog);
		instance.setContentView(R.layout.view_progress_dialog);
		instance.getWindow().getAttributes().gravity = Gravity.CENTER;
		
		return instance;
	}
	
	public static void dismissProgress() {
		if(instance != null) {
			instance.dismiss();
			instance = null;
		}
	}
	
	public static void showProgress(Context context, String message) {
		// An open dialog is shown again unchanged, so a new message is ignored until it is
		// dismissed.
		if(instance == null) {
			instance = CustomProgressDialog.create(context);
			instance.setMessage(message);
		}
		instance.show();
	}
	
	public CustomProgressDialog setMessage(String message){
		TextView tv = (TextView)(instance.findViewById(R.id.tv_loadingmsg));
    	if(tv != null){
    		tv.setText(message);
    	}
    	return instance;
	}
	
	@Override
    public void onWindowFocusChanged(boolean hasFocus){
		if(instance == null){
			return;
		}
        
        // Starts the frame animation once the window gains focus; the cast assumes the image
        // background is an AnimationDrawable.
        AnimationDrawable loadingAnimation = (AnimationDrawable)((ImageView)instance.findViewById(R.id.loading_img)).getBackground();
        loadingAnimation.start();
    }
	
	@Override
	protected void onCreate(Bundle savedInstanceState){
		super.onCreate(savedInstanceState);       
        
        // Not cancelable, so only dismissProgress or the back handler below closes it.
        this.setCancelable(false);
	}

	@Override
	public void onBackPressed() {
	    // Override This. Don't Call super.onBackPressed
		if (instance != null)
		{
			// Back still closes the dialog and clears the reference, just as dismissProgress does.
			instance.dismiss();
			instance = null;
		}
	}
}
