/*
 * Task screen with three tabs, each backed by a fragment shown in contentframe. onCreate collects
 * the three tab labels, then initTabs reads each tab's code and label from the "taginfo"
 * preferences, with defaults. setupFragments then maps each tab's view id to a fragment and
 * selects the login tab. Tab clicks go through selectTab, which adds a fragment the first time it
 * is shown, tagged with its tab id, shows the chosen fragment and hides the rest, and recolors the
 * tabs. Two background threads load the coin count and the login days.
 */
package com.mc.mctech.obd;

import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.util.Log;
import android.util.SparseArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import com.mc.mctech.obd.fragment.BaseFragment;
import com.mc.mctech.obd.fragment.BonusFragment;
import com.mc.mctech.obd.fragment.LoginEverydayFragment;
import com.mc.mctech.obd.fragment.TaskthisWeekFragment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 我要赚钱任务界面
 *
 */
public class MoneyTaskActivity extends FragmentActivity implements View.OnClickListener {
	
	/**
	 * Keyed by tab view id; the same id as a string is the fragment's tag in the fragment manager,
	 * so bindTab and selectTab can find fragments restored after recreation.
	 */
	private SparseArray<BaseFragment> fragments = new SparseArray<BaseFragment>();
	HashMap cache = new HashMap();
	
	TextView tagOneView;
	TextView tagTwoView;
	TextView tagThreeView;
	
	/**
	 * 返回按钮
	 */
	ImageButton backButton;
	
	List tagViews;
	
	/**
	 * 登陆天数显示界面
	 */
	LoginEverydayFragment loginFragment;
	
	TextView currentTagView;
	
	String currentTag = "";
	
	Runnable loadCoinNumTask = new LoadCoinNumTask(this);
	
	Runnable loadLoginDaysTask = new LoadLoginDaysTask(this);
	
	private void bindTab(int tabId,BaseFragment fragment){
		// Starts unselected; onClick uses isSelected to skip clicks on the tab that is already
		// showing.
		View view = this.findViewById(tabId);
		view.setOnClickListener(this);
		view.setSelected(false);
		// 界面重建时管理器已按标签恢复了原来的页，用它们而不是新建的
		Fragment restored = getSupportFragmentManager().findFragmentByTag(String.valueOf(tabId));
		fragments.put(tabId, restored != null ? (BaseFragment) restored : fragment);
	}
	
	/**
	 * 初始化Tabs信息
	 * @param fragmentManager
	 */
	private void initTabs(FragmentManager fragmentManager)
	{
		SharedPreferences pf = getSharedPreferences("taginfo", MODE_PRIVATE);
		
		String firstTag = pf.getString("tagonecode", "MRDL");
		String secondTag = pf.getString("tagtwocode", "BZZW");
		String thirdTag = pf.getString("tagthreecode", "CJJL");
		
		String firstTagText = pf.getString("tagonetext","每日登陆" );
		String secondTagText = pf.getString("tagtwotext","本周任务" );
		String thirdTagText = pf.getString("tagthreetext","成就奖励" );
	
		TextView firstTagTextView = (TextView) this.findViewById(R.id.firsttagtext);		                           
		TextView secondTagTextView = (TextView) this.findViewById(R.id.secondtagtext);
		TextView thirdTagTextView = (TextView) this.findViewById(R.id.thirdtagtext);
		
		firstTagTextView.setText(firstTagText);		                         
		secondTagTextView.setText(secondTagText);
		thirdTagTextView.setText(thirdTagText);
		
		Log.i("MainActivity","设置标签页名称完成："+firstTagText+secondTagText+thirdTagText);
		    
		this.setupFragments(fragmentManager, firstTag,secondTag,thirdTag);
		
	}
	
	private void selectTab(FragmentManager fragmentManager,int selectTabId, TextView tagView){
		
		
		
		Fragment fragment;
		int size;
		BaseFragment currentFragment;
		
		Log.i("MainActivity","replaceFragment EntryCount: " + fragmentManager.getBackStackEntryCount() + " size: " + "");
		String cacheKey = String.valueOf(selectTabId);
		
		// Every show, hide and add below joins one transaction, which is committed at the end.
		FragmentTransaction transaction = fragmentManager.beginTransaction();
		currentFragment = fragments.get(selectTabId);
		
		fragment = fragmentManager.findFragmentByTag(cacheKey);
		// A fragment not yet in the manager is added with its tab id tag; one already added is
		// only shown.
		if(fragment == null){ 
			transaction.add(R.id.contentframe, currentFragment, cacheKey);
		}
		else{
			transaction.show(currentFragment);
		}
		
		size = fragments.size();
		
		for(int i = 0; i < size; i++)
		{
			int curId = fragments.keyAt(i);
			Log.i("MainActivity","curId: " + curId);
			
			// The chosen tab gets a white background and black text and its fragment is shown;
			// each other tab gets the blue background and its fragment is hidden.
			if(curId == selectTabId){
				
				findViewById(curId).setSelected(true);
				
				findViewById(curId).setBackgroundColor(Color.parseColor("#ffffff"));
				tagView.setTextColor(Color.parseColor("#000000"));
				
				transaction.show(fragments.get(curId));
			}
			else{
				transaction.hide(fragments.get(curId));
				findViewById(curId).setSelected(false);
				findViewById(curId).setBackgroundColor(Color.parseColor("#4dc1e8"));
			}
		}
		
		// Compares by identity with tagView, so every label except the chosen one turns white.
		for(int j =0 ; j < tagViews.size() ; j++)
		{
			if(tagViews.get(j) != tagView)
				((TextView)tagViews.get(j)).setTextColor(Color.parseColor("#ffffff"));
		}
		// commit schedules the transaction rather than running it at once.
		transaction.commit();   
	}
	
	private void setupFragments(FragmentManager fragmentManager,String firstTag,String secondTag,String thirdTag)
	{
		// Cleared first so that running setup again leaves no entries from an earlier run.
		fragments.clear();
		
		loginFragment = new LoginEverydayFragment(firstTag);
		
		bindTab(R.id.login_tag_id, loginFragment);
		bindTab(R.id.task_tag_id, new TaskthisWeekFragment(secondTag));
		bindTab(R.id.bonus_tag_id, new BonusFragment(thirdTag));
		// Read back from the map because bindTab may have kept a restored instance instead of the
		// new one.
		loginFragment = (LoginEverydayFragment) fragments.get(R.id.login_tag_id);
		
		selectTab(fragmentManager, R.id.login_tag_id,tagOneView);
	}

	@Override
	public void onClick(View view) {	
		int viewId;
		int index;
		
		FragmentManager fragmentManager;
		
		fragmentManager = getSupportFragmentManager();
		viewId = view.getId();
		
		// Picks the label for the clicked tab; other views, such as the back button, leave
		// currentTagView as it was.
		if(viewId == R.id.login_tag_id)
		{
			currentTagView = tagOneView;
		}		                    
		else if(viewId == R.id.task_tag_id)
		{
			currentTagView = tagTwoView;
		}	
		else if(viewId == R.id.bonus_tag_id)
		{
			currentTagView = tagThreeView;
		}	                    
		                    
		// indexOfKey is negative for any view that is not a tab, so only tab clicks reach
		// selectTab, and clicking the tab that is already selected is ignored.
		index = fragments.indexOfKey(viewId);
		if(index >= 0)
		{
			if(!view.isSelected())
			this.selectTab(fragmentManager, viewId, currentTagView);
			else{
				Log.i("MainActivity"," ignore --- selected !!! ");
			}
		}
		
		if(viewId == R.id.btn_back)
			this.finish();
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.activity_mytask);
		
		// Filled in tab order and used by selectTab to reset the colors of the labels that are not
		// selected.
		tagViews = new ArrayList();
		
		backButton = (ImageButton)findViewById(R.id.btn_back);
		backButton.setOnClickListener(this);
		
		tagOneView = (TextView)findViewById(R.id.firsttagtext);                 
		tagViews.add(tagOneView);
		tagTwoView =(TextView)findViewById(R.id.secondtagtext);
		tagViews.add(tagTwoView);
		tagThreeView =(TextView)findViewById(R.id.thirdtagtext);
		tagViews.add(tagThreeView);
		
		
		this.initTabs(getSupportFragmentManager());
		
		// Each loader runs on its own new thread.
		new Thread(loadCoinNumTask).start();
		new Thread(loadLoginDaysTask).start();
	}	
}
