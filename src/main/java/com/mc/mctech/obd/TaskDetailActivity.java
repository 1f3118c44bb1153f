/*
 * Shows one visit task passed in through the launching intent and lets the user change its status
 * and summary and submit it. onCreate reads the TaskReport extra first, because initViews reads
 * `task` to fill every field. initViews builds the visit-item names by matching the task's codes
 * against two comma-separated lists kept in SharedPreferences, and sets the status spinner from
 * the plan status. On submit, the chosen status and the edited summary are put into an XML request
 * string. That string goes to an ErrorDescRunnable on a new thread, together with this activity's
 * handler.
 */
package com.mc.mctech.obd;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.mc.mctech.obd.model.TaskReport;
import com.mc.mctech.obd.util.ErrorDescRunnable;

public class TaskDetailActivity extends Activity implements View.OnClickListener{
	TextView beginTimeView;
	TextView endTimeView;
	TextView locationView;
	TextView thingsView;
	TextView agenderView;
	TextView contactView;
	TextView visitCodeView;
	ImageView backArrow;
	Spinner statusSpinner;
	Button submitButton;
	EditText summaryEdit;
	ArrayAdapter statusAdapter;
	
	TaskReport task;
	
	/**
	 * Created when the activity is constructed and passed to every ErrorDescRunnable, so the
	 * background submit has a handler bound to this activity to report back through.
	 */
	Handler handler = new TaskDetailHandler(this);
	
	private void initViews(){
		((TextView)findViewById(R.id.titlename)).setText(this.task.getTaskTitle());
		backArrow = (ImageView)findViewById(R.id.backarrow);
		backArrow.setOnClickListener(this);
		beginTimeView = (TextView)findViewById(R.id.taskbegintime);
		endTimeView = (TextView)findViewById(R.id.taskendtime);
		locationView = (TextView)findViewById(R.id.tasklocation);
		thingsView = (TextView)findViewById(R.id.taskthings);
		agenderView = (TextView)findViewById(R.id.taskagender);
		contactView = (TextView)findViewById(R.id.taskcontact);
		statusSpinner = (Spinner)findViewById(R.id.taskstatus);
		summaryEdit = (EditText)findViewById(R.id.tasksummary);
		submitButton = (Button)findViewById(R.id.submittask);
		visitCodeView = (TextView)findViewById(R.id.taskVisitCode);
		
		// replace() strips every ".0" in the string, not only a trailing fraction: "09:30:00.0"
		// becomes "09:30:00".
		beginTimeView.setText(task.getBeginTime().replace(".0",""));
		endTimeView.setText(task.getEndTime().replace(".0",""));
		// The literal text "null" is shown as empty; the field itself must be non-null or equals()
		// throws.
		locationView.setText(task.getAddress().equals("null") ? "" : task.getAddress());
		thingsView.setText(task.getVisitItem());
		String visitCodes = task.getVisitCodes();
	    String[] visitCodeArray = visitCodes.split(",");
	      
	    // The "id" and "name" entries are parallel comma-separated lists, so position j in one
	    // names position j in the other; missing keys give "".
	    SharedPreferences prefs = getSharedPreferences("taskitem", Context.MODE_PRIVATE);
		String ids = prefs.getString("id", "");
	    String names = prefs.getString("name", "");
	    String[] idArray = ids.split(",");
	    String[] nameArray = names.split(",");
	    // map the task's visit item ids to their stored names
	    String visitNames = "";
	    int length = visitCodeArray.length;
	    // Each code is compared with every stored id, so a duplicated id adds its name twice and
	    // an unmatched code adds nothing. Example: codes "2,5", ids "1,2,3", names "A,B,C" gives
	    // "B,".
	    for(int i=0;i < length;i++){
	    	String visitCode = visitCodeArray[i];
	    	for(int j=0;j<idArray.length;j++){
	    		if(visitCode.equals(idArray[j])){
	    			visitNames += nameArray[j]+",";
	    		}
	    	}
	    }
	    // Drops the trailing comma ("B," becomes "B"). When nothing matched, the view keeps
	    // whatever text it had before.
	    if(visitNames.length() > 1)
	    	visitCodeView.setText(visitNames.substring(0,visitNames.length()-1));
		agenderView.setText(task.getCustomerName().equals("null") ? "" : task.getCustomerName());
		contactView.setText(task.getLinkman().equals("null") ? "" : task.getLinkman());
		summaryEdit.setText(task.getVisitSummary().equals("null") ? "" : task.getVisitSummary());
		String[] array ={"未完成","进行中","已完成",};
		statusAdapter = new ArrayAdapter(this,android.R.layout.select_dialog_singlechoice,array);
		statusSpinner.setAdapter(statusAdapter);
		statusSpinner.setPrompt("任务状态");
		// Plan status 1, 2 and 3 map to spinner positions 0, 1 and 2; a non-numeric status makes
		// parseInt throw.
		int selection = Integer.parseInt(task.getPlanStatus());
		statusSpinner.setSelection(selection - 1);
		Log.i("TaskDetailActivity","-------任务状态："+task.getPlanStatus());
		this.submitButton.setOnClickListener(this);
	}
	final void showToast(final String msg) {
	        Toast.makeText(this, msg, Toast.LENGTH_LONG).show();
	}
	private void submitTask(){
		// Turns the selected label back into the status number 1 to 3 (first to third label). It
		// stays 0 only if the label matches none of the three.
		String itemStatus = statusSpinner.getSelectedItem().toString();
		int selection = 0;
		if(itemStatus.equals("未完成")){
			selection = 1;
		}else if(itemStatus.equals("进行中")){
			selection = 2;
		}else if(itemStatus.equals("已完成")){
			selection = 3;
		}
		// Title, address, linkman, customer name and summary go through htmlEncode so markup
		// characters don't break the XML. Ids, times and the status are inserted as they are, and
		// planType is fixed at 1.
		String xml = "<?xml version=\"1.0\" encoding=\"UTF-8\" standalone=\"yes\" ?><taskRequest><taskList>"
			+"<taskId>"+this.task.getTaskId()+"</taskId>"
			+"<taskTitle>"+TextUtils.htmlEncode(this.task.getTaskTitle())+"</taskTitle>"
			+"<userId>"+this.task.getUserId()+"</userId>"
			+"<taskOwner>"+this.task.getTaskOwner()+"</taskOwner>"
			+"<picPaths></picPaths>"
		+"<describes></describes>"
		+"<beginTime>"+this.task.getBeginTime()+"</beginTime>"
		+"<endTime>"+this.task.getEndTime()+"</endTime>"
			+"<address>"+TextUtils.htmlEncode(this.task.getAddress())+"</address>"
			+"<planType>1</planType>"
			+"<linkmanId>"+this.task.getLinkmanId()+"</linkmanId>"
			+"<linkman>"+TextUtils.htmlEncode(this.task.getLinkman())+"</linkman>"
			+"<cusId>"+this.task.getCustomerId()+"</cusId>"
			+"<cusName>"+TextUtils.htmlEncode(this.task.getCustomerName())+"</cusName>"
			+"<planStatus>"+selection+"</planStatus>"
			+"<taskVisitItem></taskVisitItem>"
			+"<taskVisitCode></taskVisitCode>"
			+"<visitSummary>"+TextUtils.htmlEncode(this.summaryEdit.getText().toString())+"</visitSummary>"
			+ "<visitItemList>"
			+ "<visitItem>"
			+ "<itemTitle></itemTitle>"
			+ "<itemDescription></itemDescription>"
			+ "</visitItem>"
		+"</visitItemList>"
		+"</taskList></taskRequest>";
		
		Log.i("=========----保存任务:", xml);
		// The work runs off the UI thread; each tap on submit starts another thread with its own
		// runnable.
		ErrorDescRunnable r = new ErrorDescRunnable(xml,handler);
		 new Thread(r).start();
	}

	@Override
	public void onClick(View v) {
		switch(v.getId()){
		case R.id.backarrow:
			finish();
			break;
		case R.id.submittask:
			submitTask();
			break;
		}
		
	}
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.detail_task);
		task = (TaskReport) this.getIntent().getSerializableExtra("task");
		// When the extra is absent it defaults to false, so the submit button stays visible.
		boolean iscomplete = this.getIntent().getBooleanExtra("iscomplete", false);
		initViews();
		// Hidden only after initViews, so the click listener is still attached but can't be
		// reached.
		if(iscomplete){
			this.submitButton.setVisibility(View.GONE);
		}
	}
}
