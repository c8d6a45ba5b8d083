/*
 * Shows the about screen inside a tab host. One click listener serves four views and tells them
 * apart by id. The background hides the soft keyboard, either support link opens a chooser for an
 * email to the support address, and the view with id Email opens the website in a browser. The
 * back key is consumed and switches the parent TabActivity to its first tab.
 */
package com.renrotix.stampcollections;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;
import android.widget.TextView;

public class About extends Activity implements View.OnClickListener{
private LinearLayout _scrollview=null;
private TextView _linksupport=null;
private TextView _wwwLink = null;
private TextView _linksupportnext = null;

    /** Called when the activity is first created. */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps the soft keyboard hidden when this screen is shown.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        setContentView(R.layout.about);
        _scrollview=(LinearLayout)findViewById(R.id.scrollviewabout);
        _scrollview.setOnClickListener(this);
        _linksupport=(TextView)findViewById(R.id.supportlink);
        _linksupport.setOnClickListener(this);
        
        _linksupportnext=(TextView)findViewById(R.id.supportlinknext);
        _linksupportnext.setOnClickListener(this);
        
        _wwwLink = (TextView)findViewById(R.id.Email);
        _wwwLink.setOnClickListener(this);
        
        
        
    }
	/**
	 * The cast requires the parent to be a TabActivity, or it throws. Back never reaches super, so
	 * it never finishes this activity.
	 */
	public boolean onKeyDown(int keyCode, KeyEvent event) {
	    boolean consumed = false;
	    // Handle back button by returning to the first tab
	    if (keyCode == KeyEvent.KEYCODE_BACK) {
	        consumed = true;
	        ((TabActivity) this.getParent()).switchTab(0);
	    } else {
	        consumed = super.onKeyDown(keyCode, event);
	    }
	    return consumed;
	}
	@Override
	public void onClick(View v) 
	{
		if(v.getId()==R.id.scrollviewabout)
		{
			InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
			imm.hideSoftInputFromWindow(_scrollview.getWindowToken(), 0);  //hides the keyboard 
			getWindow().setSoftInputMode(WindowManager. LayoutParams.SOFT_INPUT_STATE_HIDDEN);
		}
		else if(v.getId()==R.id.supportlink || v.getId()==R.id.supportlinknext)
		{
			 // ACTION_SEND carries only the recipient; the subject and body are left for the user
			 // to fill in the chosen app.
			 final Intent emailIntent = new Intent(android.content.Intent.ACTION_SEND);
             String[] aEmailList = { "support@stampapp.example" };
             emailIntent.putExtra(android.content.Intent.EXTRA_EMAIL, aEmailList);
             emailIntent.setType("plain/text");

             startActivity(Intent.createChooser(emailIntent, "Send your email in:"));
		}else if(v.getId()== R.id.Email)
		{
			// Despite its id, this view opens the website rather than composing an email.
			Uri weburi = Uri.parse("http://www.stampapp.example");

			final Intent intent = new Intent(Intent.ACTION_VIEW,weburi);
			startActivity(intent);  
		}
	}
}
