/*
 * Builds a full-screen list of search results. onCreate hides the title bar, starts a test ad
 * request on the banner, turns the two intent string arrays into AppInfo rows keyed by their
 * index, and binds them through EfficientAdapter. Taps reach onItemClick, which only logs the
 * click arguments.
 */
package com.renrotix.stampcollections;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ListView;

import com.google.ads.AdRequest;
import com.google.ads.AdView;
import com.renrotix.database.DBAdapter;
import com.renrotix.list.AppInfo;
import com.renrotix.list.EfficientAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists search results passed in as two parallel string arrays, "Vector1" for each result's
 * title (name and country) and "Vector2" for its image path.
 */
public class SearchResult extends Activity implements AdapterView.OnItemClickListener {
	public static int position=0;
	public static boolean GridViewFlag=false;
	DBAdapter dataBase = new DBAdapter(this);
	private ListView listView;
	private AdView _adview1=null;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.customlist);
		listView = (ListView) findViewById(R.id.list);
		 _adview1 = (AdView) findViewById(R.id.adView);
		 AdRequest re1 = new AdRequest();
         re1.setTesting(true);
         re1.setGender(AdRequest.Gender.FEMALE);
         _adview1.loadAd(re1);

		String titles[] = getIntent().getStringArrayExtra("Vector1");
		String imagePaths[] = getIntent().getStringArrayExtra("Vector2");
		List<AppInfo> listAppInfo = new ArrayList<AppInfo>();
		// The image array must hold at least as many entries as titles, since both are read at the
		// same index; a missing "Vector1" extra leaves titles null.
		for (int i = 0; i < titles.length; i++) {
			// The row id is the index as text, so the third result gets "2".
			listAppInfo.add(new AppInfo(i + "", titles[i], imagePaths[i]));
		}

		EfficientAdapter _efficientAdapter = new EfficientAdapter(this,listAppInfo);
		listView.setTextFilterEnabled(true);
		listView.clearChoices();
		listView.setAdapter(_efficientAdapter);
		listView.invalidate();
		_efficientAdapter.notifyDataSetChanged();
		listView.setOnItemClickListener(this);
	}


	/**
	 * arg2 is the tapped row's position, which matches the index used as the row id above.
	 */
	public void onItemClick(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
		System.out.println("arg0  ="+arg0+"     arg1="+arg1+"         arg2="+arg2+"      arg3="+arg3);

		System.out.println("hi heat this");
		
	}

}
