/*
 * Screen for a user marked as blocked: on creation it stops the timer, posting, location and
 * GCM-registration services, closes GPS and stores "blocked" as true. Tapping the contact text
 * opens a dialog that calls Constant.ADMIN_NUMBER when getSIMStatus allows a call and shows a
 * toast otherwise. Back ends the whole process instead of returning to an earlier screen.
 */
package com.brivofen.velvirex.ecpl;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.telephony.TelephonyManager;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.brivofen.velvirex.ecpl.services.GPSService;
import com.brivofen.velvirex.ecpl.services.LocationService;
import com.brivofen.velvirex.ecpl.services.PostingService;
import com.brivofen.velvirex.ecpl.services.RegisterGcmService;
import com.brivofen.velvirex.ecpl.services.TimerService;
import com.brivofen.velvirex.ecpl.utils.Constant;
import com.brivofen.wifin.BillEASY.R;

public class BlockedUser extends Activity {

	TextView txt_contact;
	SharedPreferences pref;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.blockeduser);

		pref = PreferenceManager.getDefaultSharedPreferences(this);

		// stopService has no effect for a service that is not running, so these calls are harmless
		// when some services were never started.
		stopService(new Intent(this,TimerService.class));
		stopService(new Intent(this,PostingService.class));
		stopService(new Intent(this, LocationService.class));
		stopService(new Intent(this, RegisterGcmService.class));

		GPSService mGPSService = new GPSService(getApplicationContext());
		mGPSService.closeGPS();
		// The flag is stored before the layout is wired, so it is saved even if the user never
		// touches the screen.
		updateBlockedCredentials();
		txt_contact = (TextView)findViewById(R.id.textview_blockedcontact);
		txt_contact.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				callDialog();
			}
		});
	}
	private void callDialog(){
		AlertDialog.Builder alert =new AlertDialog.Builder(this);
		alert.setTitle("Call Us");
		alert.setMessage("Do you want to call us ?");
		alert.setPositiveButton("call", new DialogInterface.OnClickListener() {
			
			@Override
			public void onClick(DialogInterface dialog, int which) {
				// ACTION_CALL dials directly rather than opening the dialer and needs the
				// CALL_PHONE permission; without it startActivity throws a SecurityException.
				if(getSIMStatus()){
				Intent mIntent = new Intent(Intent.ACTION_CALL);
				Uri number = Uri.parse("tel:" + Constant.ADMIN_NUMBER);
				mIntent.setData(number);
				startActivity(mIntent);
				}
				else{
					Toast.makeText(getApplicationContext(), "Call facility is not available", Toast.LENGTH_SHORT).show();
				}
			}
		});
		// The handler is empty because the builder dismisses the dialog on any button click.
		alert.setNegativeButton("close",new DialogInterface.OnClickListener() {
			
			@Override
			public void onClick(DialogInterface dialog, int which) {
				
			}
		});
		
		alert.show();
		
	}


	/**
	 * Only the absent, network-locked and unknown SIM states return false; every other state, such
	 * as ready or PIN required, counts as call-ready.
	 */
	public boolean getSIMStatus(){
		TelephonyManager telMgr = (TelephonyManager) this.getSystemService(TELEPHONY_SERVICE);
		int simState = telMgr.getSimState();
		boolean isCallReady=true;
		switch(simState){
		case TelephonyManager.SIM_STATE_ABSENT:
			isCallReady=false;
			break;
		case TelephonyManager.SIM_STATE_NETWORK_LOCKED:
			isCallReady=false;
			break;
		case TelephonyManager.SIM_STATE_UNKNOWN:
			isCallReady=false;
			break;
		}

		return isCallReady;
	}

	public void updateBlockedCredentials() {
		SharedPreferences.Editor e = pref.edit();
		e.putBoolean("blocked", true);
		// commit() writes synchronously, so the flag is on disk before the user can exit the
		// process from this screen.
		e.commit();
	}

	@Override
	public void onBackPressed() {
		// System.exit ends the process, so the user cannot go back to the screens behind this one.
		System.exit(0);
	}

}
