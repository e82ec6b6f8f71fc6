/*
 * Starts PostingService on every alarm broadcast. Calling startService for a service that is
 * already running delivers the intent to it again rather than creating a second instance.
 */
package com.brivofen.velvirex.ecpl.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.brivofen.velvirex.ecpl.services.PostingService;

public class AlarmReceiver extends BroadcastReceiver {
	
   
    @Override
    public void onReceive(Context context, Intent intent) {

    	System.out.println("Alex alarm manager testing :::::::::::::::::::");
    	
    	Intent service = new Intent(context, PostingService.class);
	    context.startService(service);
	    
    }
 
    public void postData(){
    	
     }
}
