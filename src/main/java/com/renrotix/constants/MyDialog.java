/*
 * Runs as a small activity that asks for a date in three text fields and, on OK, returns it to the
 * caller as a "date" extra in year-month-day 00:00:00 form. Validation is a chain: onClick first
 * checks that no field is empty, then DateChecks checks the year, MonthChecks the month and
 * DayChecks the day. Each step appends its part to the shared str field and calls the next step
 * only on success. The parsed _year and _month fields feed getMaxDayValue and isLeapYear, and
 * saveFlag tells onClick whether the whole chain passed.
 */
package com.renrotix.constants;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;

import com.renrotix.stampcollections.R;

/*
 This activity can be compared to a dialog box, consists of three fields 
 Year,Month and Day each of the validations are done from the beginning of field.
 */
public class MyDialog extends Activity implements OnClickListener 
{
	 private Button _btnOk=null,_btnCancel=null;
	    private EditText _edMonth=null;
	    private EditText _edDay=null;
	    private EditText _edYear=null;
	    Context _mContext = null;
	    String strPublishDate=null;
	    String strPublishMonth=null;
	    String strPublishYear=null;
	    /**
	     * Set by DateChecks and MonthChecks and read later by getMaxDayValue and isLeapYear, so
	     * both must be parsed before the day is checked.
	     */
	    int _year=0,_month=0;
	    /**
	     * Holds the raw day text after a day check succeeds.
	     */
	    String date=null;
	    /**
	     * Built up step by step, e.g. 1962- then 1962-10- then 1962-10-23 00:00:00, and sent back
	     * as the result.
	     */
	    String str = null;
		String str1 = null;
		private boolean saveFlag = false;
		
		
		@Override
		protected void onCreate(Bundle savedInstanceState) {
		    
		    super.onCreate(savedInstanceState);
		    // Must come before setContentView, because Android rejects window features requested
		    // after the content is set.
		    requestWindowFeature(Window.FEATURE_NO_TITLE);
		    setContentView(R.layout.dialog);
		    // Read into a local variable, not the str field that is later returned.
		    String str = getIntent().getStringExtra("date");
		    _btnOk=(Button)findViewById(R.id.okButton);
	        _btnCancel=(Button)findViewById(R.id.cancelButton);
	        _edDay=(EditText)findViewById(R.id.day);
	        _edMonth=(EditText)findViewById(R.id.month);
	        _edYear=(EditText)findViewById(R.id.year);
		    
	        // REGISTRY FOR LISTENER
	        _btnOk.setOnClickListener(this);	 
	        _btnCancel.setOnClickListener(this);
		    
	        // Prefills the fields by position, so a non-empty value needs at least ten characters
	        // in year-month-day order; e.g. 1962-10-23 00:00:00 fills in 1962, 10 and 23.
	        if (null != str && !str.equalsIgnoreCase("")) {
			    _edYear.setText(str.substring(0,4));
			    _edMonth.setText(str.substring(5,7));
			    _edDay.setText(str.substring(8,10));
			}		    
		}

		@Override
		public void onClick(View v) {
		   
		    if (v == _btnOk) {
		        strPublishYear=_edYear.getText().toString().trim();
		    strPublishMonth=_edMonth.getText().toString().trim();
		    strPublishDate=_edDay.getText().toString().trim();
		    // All three trimmed fields must be non-empty before any range check runs.
		    if (strPublishYear.equalsIgnoreCase(null) || strPublishYear.equalsIgnoreCase("") || strPublishMonth.equalsIgnoreCase(null) || strPublishMonth.equalsIgnoreCase("") || (strPublishDate == null || strPublishDate.equalsIgnoreCase(""))) {
		        new AlertDialog.Builder(this).setMessage("Please fill all values!")
		            .setTitle("Error Message!").setCancelable(true)
		            .setNeutralButton(android.R.string.cancel, new DialogInterface.OnClickListener() 
		                {public void onClick(DialogInterface dialog, int whichButton){}}).show();
		        
		    }
		    else  	
		    {	
		        // Runs the year, month and day checks in turn; a failing check shows its own alert
		        // and does not set saveFlag.
		        DateChecks();
		        if (saveFlag) {
		            // Returns the built string on the intent that started this activity, under the
		            // same "date" key it was read from.
		            Intent intent = getIntent();
		            intent.putExtra("date",str);
		            setResult(RESULT_OK, intent);
		            finish();
		        }
		    }
		    }else if (v == _btnCancel) {
		    finish();
		}
		}	
		private void DateChecks() 
		{	

			if (null != strPublishYear && !strPublishYear.equalsIgnoreCase("")) {
				// Non-numeric or over-long text counts as 0, so the range check below rejects it.
				// The same applies to month and day.
				try { _year=Integer.parseInt(strPublishYear); } catch (NumberFormatException e) { _year=0; }
				// Returning here skips MonthChecks, so nothing more is appended and saveFlag is
				// not set.
				if (_year < 1100 || _year > 2999) {
					new AlertDialog.Builder(this)
					.setMessage("Year value must be between 1100 - 2999 range!")
					.setTitle("Year Error Message!")
					.setCancelable(true)
					.setNeutralButton(android.R.string.cancel,
							new DialogInterface.OnClickListener() {
								public void onClick(
										DialogInterface dialog,
										int whichButton) {
								}
							}).show();
					return;
				}
				// Starts str afresh with the year, e.g. 1962-, replacing anything left from an
				// earlier press of OK.
				str = _year+"-";
				MonthChecks();
			}	
		}
		//This method returns the maximum number of days present in each month
		//Valid for leap years as well.
		
		public int getMaxDayValue()
		{
			int _maxDayValue=0;
			switch(_month)
			{		
			// Case 0 shares the 31-day branch; any month outside 0 to 12 matches no case, so the
			// method returns 0.
			case 0:
			case 1: _maxDayValue= 31; break;
			// February depends on _year, so the year must already be parsed.
			case 2:	if (isLeapYear()) _maxDayValue= 29; else _maxDayValue= 28; break;
			case 3:	_maxDayValue= 31; break;
			case 4: _maxDayValue= 30; break;
			case 5: _maxDayValue= 31; break;
			case 6: _maxDayValue= 30; break;
			case 7: _maxDayValue= 31; break;
			case 8: _maxDayValue= 31; break;
			case 9: _maxDayValue= 30; break;
			case 10:_maxDayValue= 31; break;
			case 11:_maxDayValue= 30; break;
			case 12:_maxDayValue= 31; break;
			}
			return _maxDayValue;
		}
		public boolean isLeapYear()
		{
			// Gregorian rule: 2000 is divisible by 400, so it is a leap year; 1900 is divisible by
			// 100 but not 400, so it is not; 1964 is divisible by 4 only, so it is.
			return (((_year % 4 == 0) && (_year % 100 != 0)) || (_year % 400 == 0));
		}
		private void MonthChecks() 
		{
			if (null != strPublishMonth && !strPublishMonth.equalsIgnoreCase("")) {
				try { _month=Integer.parseInt(strPublishMonth); } catch (NumberFormatException e) { _month=0; }
				if (_month < 1 || _month > 12) {
					new AlertDialog.Builder(this)
					.setMessage("Month Value must be between 1 - 12 range!")
					.setTitle("Month Error Message!")
					.setCancelable(true)
					.setNeutralButton(android.R.string.cancel,
							new DialogInterface.OnClickListener() {
								public void onClick(
										DialogInterface dialog,
										int whichButton) {
								}
							}).show();
					return;
				}else if (_month < 10) {
					str = str+"0"+_month;
				}else {
					str = str+_month;
				}
				str = str+"-";
				DayChecks();
			}
		}
		private void DayChecks() 
		{
			if (null != strPublishDate && !strPublishDate.equalsIgnoreCase("")) {
				int dd;
				try { dd=Integer.parseInt(strPublishDate); } catch (NumberFormatException e) { dd=0; }
				// A general 1 to 31 check comes first; the month-specific limit is applied below.
				if (dd < 1 || dd > 31) {
					new AlertDialog.Builder(this)
					.setMessage("Date value must be between 1 - 31 range!")
					.setTitle("Date Error Message!")
					.setCancelable(true)
					.setNeutralButton(android.R.string.cancel,
							new DialogInterface.OnClickListener() {
								public void onClick(
										DialogInterface dialog,
										int whichButton) {
								}
							}).show();
				}else {
	    	        // e.g. 1900-02-29 passes the 1 to 31 check, but the limit here is 28, so it
	    	        // gets the day limit alert.
	    	        int maxDayLimit=getMaxDayValue();
	    	        if (dd <= maxDayLimit) {
	    	        	date=strPublishDate;
	    	        	// Pads the day to two digits and adds a midnight time, so the result
	    	        	// matches the form used in Image.publishDateArray.
	    	        	if (dd < 10) {
	    	            	str = str+"0"+dd+" 00:00:00";
	    	            }else {
	    	            	str = str+dd+" 00:00:00";
	    	            }
	    	        	// Set only here, after the year, month and day have all passed; onClick
	    	        	// reads it to decide whether to return the date.
	    	        	saveFlag = true;
	    	        } else {
	    	        	new AlertDialog.Builder(this)
	    	    		.setMessage("Day limit exceed!")
	    	    		.setTitle("Day Error Message!")
	    	    		.setCancelable(true)
	    	    		.setNeutralButton(android.R.string.cancel,
	    	    				new DialogInterface.OnClickListener() {
	    	    		public void onClick(
	    	    				DialogInterface dialog,
	    	    				int whichButton) {
	    	    		}
	    	    				}).show();
	    	        }
				}
			}
		}
}
