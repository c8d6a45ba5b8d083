/*
 * Builds the app's main screen as four tabs, each hosting its own activity through an Intent: the
 * collection grid, adding a stamp, search and about. On every tab change it hides the soft
 * keyboard and sets the header text from the tab's tag. It also loads a test ad, and switchTab
 * lets other code select a tab by index.
 */
package com.renrotix.stampcollections;

import android.content.Intent;
import android.os.Bundle;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;
import android.widget.TabHost;
import android.widget.TextView;

import com.google.ads.AdRequest;
import com.google.ads.AdView;

public class TabActivity extends android.app.TabActivity {

	/**
	 * Kept in a field so switchTab can change the selected tab after onCreate.
	 */
	private TabHost tabHost;
	
	private AdView _adview = null;
	TextView _txtHeader = null;
	@Override
	public void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.tabmain);
		
		_txtHeader = (TextView) findViewById(R.id.txtHeader);
		
		/***get Tabhost reference***/
		tabHost = getTabHost();
				
		// The tag string is what onTabChanged compares, so tags there and here must stay in step.
		TabHost.TabSpec spec = tabHost.newTabSpec("MyCollection");
		spec.setIndicator("My Collection", getResources().getDrawable(R.drawable.list));
		
		Intent intent = new Intent(this, GridViewFirst.class);
		intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		intent.putExtra("RefreshContacts", true);
		spec.setContent(intent);
		
		TabHost.TabSpec AddStampSpac = tabHost.newTabSpec("Add");
		AddStampSpac.setIndicator("Add Stamp", getResources().getDrawable(R.drawable.add));
		
		Intent AddStampIntent = new Intent(this, AddStamp.class);
		AddStampSpac.setContent(AddStampIntent);
		
		TabHost.TabSpec SearchStampSpac = tabHost.newTabSpec("Search");
		SearchStampSpac.setIndicator("Search", getResources().getDrawable(R.drawable.searchdownload));
		
		Intent SearchStampIntent = new Intent(this, Search.class);
		SearchStampIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		SearchStampSpac.setContent(SearchStampIntent);
		
		TabHost.TabSpec aboutSpec = tabHost.newTabSpec("Home");
		aboutSpec.setIndicator("About", getResources().getDrawable(R.drawable.about));
		
		Intent aboutIntent = new Intent(this, About.class);
		aboutIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		aboutSpec.setContent(aboutIntent);
		
		// The order of addTab sets the indices switchTab uses: 0 collection, 1 add, 2 search, 3
		// about.
		tabHost.addTab(spec);
		tabHost.addTab(AddStampSpac);
		tabHost.addTab(SearchStampSpac);
		tabHost.addTab(aboutSpec);
		
		tabHost.setCurrentTab(0);
		tabHost.getTabWidget().getChildAt(0).getLayoutParams().width = 17;
		
		getTabHost().setOnTabChangedListener(new TabHost.OnTabChangeListener() 
		{
			@Override
			public void onTabChanged(String tabId) 
			{
				// Hides the keyboard so it does not stay open over the newly selected tab.
				LinearLayout mAppView = (LinearLayout)findViewById(R.id.linearLayoutTab);
				InputMethodManager mgr=(InputMethodManager)getSystemService(INPUT_METHOD_SERVICE);
				mgr.hideSoftInputFromWindow(mAppView.getWindowToken(), 0);
				
				if(tabId.equalsIgnoreCase("MyCollection")) 
				{
					_txtHeader.setText("My Collection");
				}
				else if(tabId.equalsIgnoreCase("Add")) 
				{
					_txtHeader.setText("Add Stamp");
				}
				else if(tabId.equalsIgnoreCase("Search")) 
				{
					_txtHeader.setText("Search");
				}
				else if(tabId.equalsIgnoreCase("Home")) 
				{
					// The tab tagged "Home" is the About tab, whose header reads "About US".
					_txtHeader.setText("About US");
				}
			}
		});
		// Same test ad request as on the stamp screen.
		_adview = (AdView)findViewById(R.id.adView);
		AdRequest re = new AdRequest();
		re.setTesting(true);
		re.setGender(AdRequest.Gender.FEMALE);
		_adview.loadAd(re);
	}
	
	/**
	  * This method used to switch tabs from one to another.  
	  * @param tab index of a tab
	  */
	public void switchTab(int tab){
		// The index follows the addTab order set in onCreate.
		tabHost.setCurrentTab(tab);
	}
	
	@Override
	protected void onResume() 
	{
		super.onResume();
	}
}
