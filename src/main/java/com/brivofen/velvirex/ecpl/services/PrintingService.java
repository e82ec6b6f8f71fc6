/*
 * Turns the chat service's handler messages into toasts, logs and saved printer state. The
 * Bluetooth setup steps read the printer address from my_Preferences, so the preferences must be
 * loaded first. A state change to connected, or a device-name message, copies the printer name
 * into Constant.mConnectedDeviceName for other code to read. A read reply of five or more
 * characters is trimmed, stripped of "BL=", and saved under Variables.PRINTERCHARGE as the
 * printer's charge; a value of "0" also shows a no-charge toast.
 */
package com.brivofen.velvirex.ecpl.services;

import android.app.IntentService;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.preference.PreferenceManager;
import android.util.Log;
import android.widget.Toast;

import com.velvirex.billing.utils.BluetoothChatService;
import com.velvirex.billing.utils.Variables;
import com.brivofen.velvirex.ecpl.utils.CommonMethods;
import com.brivofen.velvirex.ecpl.utils.Constant;

/**
 * Runs once per start intent on a worker thread: loads preferences, makes sure Bluetooth and the
 * chat service exist, then connects to the saved printer address and holds the connection till
 * the connect fails or the connection is lost. When onHandleIntent returns and no intents are
 * queued, the service stops itself, and onDestroy then stops the chat service.
 */
public class PrintingService extends IntentService{

	private static final int REQUEST_CONNECT_DEVICE = 2;
	private static final int REQUEST_ENABLE_BT = 3;
	/**
	 * my_Preferences is the "name" file: it holds the saved printer address (Variables.PRINTERADD)
	 * and receives the charge reply (Variables.PRINTERCHARGE).
	 */
	SharedPreferences my_Preferences,pref;
	
	public PrintingService() {
		super("PrintingService");
	
	}
	
	@Override
	protected void onHandleIntent(Intent intent) {
		try{
	 // Mode 0 is Context.MODE_PRIVATE; this must run before onCreateBluetooth, which reads the
	 // printer address from this file.
	 my_Preferences = getSharedPreferences("name", 0);
	  pref = PreferenceManager.getDefaultSharedPreferences(this);
		}catch(Exception e)
		{
			
		}
		 // The order matters: onCreateBluetooth finds the adapter, onStartBluetooth enables it and
		 // calls setupChat, which creates the chat service and starts the connect, and
		 // onResumeBluetooth starts listening only if the service is still idle.
		 onCreateBluetooth();
		    onStartBluetooth();
		    onResumeBluetooth();
		    // The service stops itself when this returns, and onDestroy drops the connection: so
		    // this returns only once the connect has failed or the connection is lost.
		    while (mChatService != null && mChatService.getState() >= BluetoothChatService.STATE_CONNECTING) {
		    	SystemClock.sleep(500);
		    }
	}
	
	/**
	 * What values mHandler switches on in msg.what.
	 */
	public static final int MESSAGE_STATE_CHANGE = 1;
	  public static final int MESSAGE_READ = 2;
	  public static final int MESSAGE_WRITE = 3;
	  public static final int MESSAGE_DEVICE_NAME = 4;
	  public static final int MESSAGE_TOAST = 5;

	  // Key names received from the BluetoothChatService Handler
	  public static final String DEVICE_NAME = "device_name";
	  /**
	   * Bundle key under which a MESSAGE_TOAST carries its text.
	   */
	  public static final String TOAST = "toast";

	  private StringBuffer mOutStringBuffer;

	  private static final boolean startBlutoothService = true; 

	  // Name of the connected device
	  private String mConnectedDeviceName = null;
	  /**
	   * Public; the wait loop in onHandleIntent polls its state to decide when to return.
	   */
	  public BluetoothChatService mChatService = null;
	  private BluetoothAdapter mBluetoothAdapter1 = null;

	
	  String printadd="";
	  public void onResumeBluetooth() {
		  if (mChatService != null) {
	        
	            // 0 is the idle (no connection) state of the chat service
	            if (mChatService.getState() == 0) {
	              
	              mChatService.start();
	            }
	        }
}
	  /**
	   * getRemoteDevice throws IllegalArgumentException for a malformed address, such as the ""
	   * default when no printer was saved; the catch only logs it, no connect starts, and the wait
	   * loop in onHandleIntent ends.
	   */
	  private void connectDevice(String data) {
	                 
		  try
		  {
	        BluetoothDevice device = mBluetoothAdapter1.getRemoteDevice(data);
	      
	        mChatService.connect(device);
	        
	        	  CommonMethods.prtMsg("hai bluertooth :::::::::: "+device);
	        	                  
		  }catch(Exception e)
		  {
			  CommonMethods.prtMsg("hai bluertooth :::::::::: error "+e.toString());
		  }
	    }
		  
		  
		  private void onCreateBluetooth() {
			  mBluetoothAdapter1 = BluetoothAdapter.getDefaultAdapter();
				try
				{
			mBluetoothAdapter1 = BluetoothAdapter.getDefaultAdapter();
			  // Defaults to "" when no printer address has been saved.
			  printadd = my_Preferences.getString(Variables.PRINTERADD, "");  
			// If the adapter is null, then Bluetooth is not supported
			if (mBluetoothAdapter1 == null) {
			    Toast.makeText(this, "Bluetooth is not available", Toast.LENGTH_LONG).show();
	        }
				}catch(Exception e)
				{
					
				} 
		    }
	  
	  
	  private void onStartBluetooth() {
		  // Without Bluetooth there is nothing to connect: onCreateBluetooth has said so
		  if (mBluetoothAdapter1 == null) {
			  return;
		  }
		  CommonMethods.prtMsg("IntentService ..."+mBluetoothAdapter1.isEnabled());
		  // enable() only starts switching the adapter on and returns at once, so setupChat may
		  // begin its connect while the adapter is still turning on.
		  if (!mBluetoothAdapter1.isEnabled()) {
			  
			  mBluetoothAdapter1.enable();
			  setupChat();
			  
		 } 
		  else {
		        // The chat service is created only once per service instance, so a later intent
		        // handled while it exists does not connect again.
		        if (mChatService == null) 
		        {
		        
		        	setupChat();
		        
		  }
		    }
		  
		 
}
	  private void setupChat() {
	        

	        // Initialize the BluetoothChatService to perform bluetooth connections
	        if (mChatService == null) {
	            // mHandler was built when the service object was constructed on the main thread,
	            // so these callbacks run there and not on the intent worker.
	            mChatService = new BluetoothChatService(this, mHandler);
	        }

	        // Initialize the buffer for outgoing messages
	        mOutStringBuffer = new StringBuffer("");
	        
	        // Re-reads the address, so a value saved after onCreateBluetooth ran is the one used.
	        printadd = my_Preferences.getString(Variables.PRINTERADD, "");
	       
	        try
	        {
	        	CommonMethods.prtMsg("hai bluertooth ::::::::::printadd "+printadd);
	        connectDevice(printadd);
	 
	        }
	        catch(Exception e)
	        {
	        	
	        }
	    }
	  
	  private final Handler mHandler = new Handler() {
	        @Override
	        public void handleMessage(Message msg) {
	        	 
	        	  switch (msg.what) {
	              case MESSAGE_STATE_CHANGE:
	                 
	                  // arg1 holds the new connection state: 2 = connecting, 3 = connected
	                  switch (msg.arg1) {
	                  case 2:
	                	  
	                	  Toast.makeText(getApplicationContext(), " Connecting...", 0).show();
	                      break;
	                  case 3:
	                	  
	                	  // Uses whatever name the last MESSAGE_DEVICE_NAME stored in
	                	  // mConnectedDeviceName.
	                	  Toast.makeText(getApplicationContext(), " Connected to"+mConnectedDeviceName, 0).show();
	                	  Constant.mConnectedDeviceName=mConnectedDeviceName;
	                		
	                	  break; 
	                  }
	                  break;
	              
	              case MESSAGE_WRITE:
	            	  try
	            	  {
	                  byte[] writeBuf = (byte[]) msg.obj;
	                  // construct a string from the buffer
	                  String writeMessage = new String(writeBuf);
	                  CommonMethods.prtMsg("mywrite:"+writeMessage);
	            	  }
	            	  catch(Exception e)
	            	  {
	            		  
	            	  }
	                  break;
	              case MESSAGE_READ:
	                  byte[] readBuf = (byte[]) msg.obj;
	                  String myresp = null;
	                  
	                  CommonMethods.prtMsg("myresp"+readBuf);
	                   // arg1 is the count of bytes read, so only that prefix of readBuf holds
	                   // reply data.
	                   myresp = new String(readBuf, 0, msg.arg1);
	                     String line = myresp;
	                     CommonMethods.prtMsg("myread:"+line);
	                      Log.e("", "READ MESSEGE OUT :"+line);
	                      // Example: the reply "BL=0\n" is five characters, trims to "BL=0",
	                      // becomes "0", shows the no-charge toast and saves "0"; a reply
	                      // "BL=85\n" saves "85".
	                      if (line.length() >= 5) {
	                               line=line.trim().replace("BL=", "");
	                                CommonMethods.prtMsg("chargeinfo "+line);
	                                Log.e("", "READ MESSEGE :"+line);
	                                try{
	                                Integer.parseInt(line);	
	                                }catch(Exception e)
	                                {
	                                	
	                                }
	                                if (line.equals("Truncating Files...")) {
		                               
		                                CommonMethods.prtMsg("truncs");
		                                
		                            }
	                                if (line.equals("0")) {
	                               
	                                CommonMethods.prtMsg("chargeinfo nocharge");
	                                Toast.makeText(getApplicationContext(), "No Charge in Printer ", 0).show();

	                            } else {
	                                CommonMethods.prtMsg("chargeinfo charge yes");

	                            }
	                                
	                                // Whatever line reaches here is saved, including "Truncating
	                                // Files...", replacing the previous charge value.
	                                SharedPreferences.Editor editor = my_Preferences.edit(); 
	                                editor.putString(Variables.PRINTERCHARGE, line); 
	           	                	
	           	         	       editor.commit();

	                    }

	                    break;
	              case MESSAGE_DEVICE_NAME:
	                 
	                  // The chat service sends the name in the message bundle under DEVICE_NAME.
	                  mConnectedDeviceName = msg.getData().getString(DEVICE_NAME);
	                  Toast.makeText(getApplicationContext(), "Connected to "
	                                     + mConnectedDeviceName, Toast.LENGTH_SHORT).show();
	               
	            	  Constant.mConnectedDeviceName=mConnectedDeviceName;
	            		
	                  break;
	              case MESSAGE_TOAST:
	                  Toast.makeText(getApplicationContext(), msg.getData().getString(TOAST),
	                          Toast.LENGTH_SHORT).show();
	                  break;
	              }
	          }
	      };
		  
	  @Override
	    public void onDestroy() {
	        super.onDestroy();
	        CommonMethods.prtMsg("The on destroy method called ::::::::");
	        // Drops the printer connection; without it the chat service would outlive the service.
	        if (mChatService != null)
	        	mChatService.stop();
	       
	    }
	 
	

}
