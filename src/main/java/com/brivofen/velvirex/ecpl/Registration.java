/*
 * Runs the device registration screen: on start it gets a GCM registration id from the launching
 * intent, from a private preferences cache tied to the app's versionCode, or from a background GCM
 * call, and puts it in Constant.device_id. When the user submits a non-empty employee code, the
 * code is saved to default preferences and a JSON body holding it, the device id, IMEI and APK
 * version is posted on a background task. The reply picks the next step: a blocked reply opens
 * BlockedUser, a success reply opens Login, and a no-user reply shows an error panel. The UI
 * thread and the two AsyncTasks share the instance fields and the static Constant values.
 */
package com.brivofen.velvirex.ecpl;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.AnimationDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.google.android.gms.gcm.GoogleCloudMessaging;
import com.google.gson.Gson;
import com.velvirex.billing.pojo.VersionRestPostDto;
import com.brivofen.velvirex.ecpl.httpconnection.HttpConfig;
import com.brivofen.velvirex.ecpl.pojo.RegistrationPostDto;
import com.brivofen.velvirex.ecpl.pojo.RegistrationResponseDto;
import com.brivofen.velvirex.ecpl.services.RegisterGcmService;
import com.brivofen.velvirex.ecpl.utils.CommonMethods;
import com.brivofen.velvirex.ecpl.utils.Connectivity;
import com.brivofen.velvirex.ecpl.utils.Constant;
import com.brivofen.velvirex.ecpl.utils.Validation;
import com.brivofen.velvirex.ecpl.utils.WebConfig;
import com.brivofen.wifin.BillEASY.R;

import java.io.IOException;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;

public class Registration extends Activity {
	EditText emp_txt ;
	ImageView ime_perloader;
	AnimationDrawable circleAnimation;
	Button btn_submit,btn_clear;
	Context context;
	GoogleCloudMessaging gcm;
	/**
	 * Filled from the intent extra, the preferences cache or the GCM call; registerInBackground
	 * writes it from its worker thread.
	 */
	String regId;
	ProgressDialog progressDialog;
	/**
	 * Keys in the private preferences file named after this class, where the GCM id is cached
	 * together with the versionCode it was obtained under.
	 */
	private static final String APP_VERSION = "appVersion";
	public static final String REG_ID = "regId";
	String res=null;
	/**
	 * JSON body that formJson builds on submit and getRegister reads on its worker thread, so it
	 * must be set before register() runs.
	 */
	String data=null;
	boolean json_valid=false;
	LinearLayout err_layout;
	private static final int CAMERA_REQUEST_CODE = 100;
	private static final int PERMISSION_READ_STATE = 101;
	
	SharedPreferences pref ;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		
		super.onCreate(savedInstanceState);
		setContentView(R.layout.ecpl_register);
		pref = PreferenceManager.getDefaultSharedPreferences(this);
		showCustomPopupMenu();
		context = getApplicationContext();
		initialize();
		progressDialog = new ProgressDialog(this);
		progressDialog.setMessage("Please wait! Your device is being registered");
	    progressDialog.setCancelable(true);
	    pref = PreferenceManager.getDefaultSharedPreferences(this);
	    regId=getIntent().getStringExtra("regId");
	    CommonMethods.prtMsg("The regis iddddd is :::::::"+regId);
	    validateRegisterValues();
	    if(Connectivity.isConnected(Registration.this))
	    {
	        // An id handed over by the launching activity skips GCM registration entirely and is
	        // used as the device id as is.
	        if(regId != null && regId.length() > 0)
	        {
	        	progressDialog.dismiss();
	        	CommonMethods.prtMsg("THe register id is ::::::::::::::::"+regId);
	        	Constant.device_id=regId;
	        	CommonMethods.prtMsg("Already Registered with GCM Server!");
	        }
	        else
	        {
	        	// When the cache is empty, this returns before the background task finishes, so
	        	// the returned value is the empty cache result; the task sets Constant.device_id
	        	// itself later.
	        	regId=registerGCM();
	        	Log.d("RegisterActivity", "GCM RegId:: "+regId);
	        	
	        }
	    }
	    else
	    {
	    	Toast.makeText(Registration.this,"Please check your network connection", Toast.LENGTH_SHORT).show();
	    }
	    

		btn_submit.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				// Nothing happens unless the employee code field has text, so an empty submit
				// sends no request.
				if(checkValidation())
				{
				InputMethodManager inputManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
				inputManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
				// The button stays disabled until register() finds no network or getRegister's
				// onPostExecute runs, which blocks duplicate posts while one is in flight.
				btn_submit.setEnabled(false);
				

				PackageInfo pInfo = null;
				try {
					pInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
				} catch (PackageManager.NameNotFoundException e) {
					e.printStackTrace();
				}
				String version = pInfo.versionName;
        		int versionCode = pInfo.versionCode;
        		// Constant.APK_VERSION has to be set before formJson, which copies it into the
        		// request body.
        		Constant.APK_VERSION=version;
        		CommonMethods.prtMsg("version :::::::::: "+Constant.APK_VERSION);
				data=formJson();
				register();
				
				}
			}
		});
		
		btn_clear.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				emp_txt.setText("");
			}
		});

	}

	/**
	 * Method to initialize the buttons and editoptions objects
	 */
	public void initialize()
	{
		CommonMethods.prtMsg("Enter");
		btn_submit=(Button)findViewById(R.id.devicereg_submitbtn);
		btn_clear=(Button)findViewById(R.id.devicereg_clearbtn);
		emp_txt =(EditText) findViewById(R.id.devicereg_empid_txt);
		CommonMethods.prtMsg("Enter1");
		ime_perloader=(ImageView)findViewById(R.id.reg_imageView_preLoader);
		ime_perloader.setBackgroundResource(R.drawable.preloader);
		CommonMethods.prtMsg("Enter2");
		circleAnimation=(AnimationDrawable)ime_perloader.getBackground();
		CommonMethods.prtMsg("Enter3");
		circleAnimation.setCallback(ime_perloader);
		err_layout=(LinearLayout)findViewById(R.id.devicereg_error);
		CommonMethods.prtMsg("Exit");
	}
	
	/*
	 * Method to convert the version number to json
	 * */
	public String formversiondata()
	{
		// The trimmed employee code, IMEI and Constant.Versionno are serialized with Gson into one
		// JSON string.
		String emp_code=emp_txt.getText().toString().trim();
    	VersionRestPostDto r=new VersionRestPostDto();
    	r.setEmp_id(emp_code);
    	r.setImei_no(Constant.Imei_no);
    	r.setVersion_no(Constant.Versionno);
    	String d=new Gson().toJson(r);
    	
    	CommonMethods.prtMsg("order product name ::::"+d.toString());
    	return (d);
	}
	/*
	 * Method to convert the user data and deviceid and apk version in to json for posting
	 * */
	public String formJson()
	{
		
		String emp_code=emp_txt.getText().toString().trim();
    	RegistrationPostDto r=new RegistrationPostDto();
    	r.setEmpcode(emp_code);
    	// Constant.device_id may be a real GCM id, "1" when GCM reported its service unavailable,
    	// or whatever registerInBackground left in it.
    	r.setDevice_id(Constant.device_id);
    	r.setImei_no(Constant.Imei_no);
    	r.setApkVersion(Constant.APK_VERSION);
    	String d=new Gson().toJson(r);
    	
    	CommonMethods.prtMsg("order product name ::::"+d.toString());
    	return (d);
    	
	}
	
	/*
	 * Method used to check all the text fields are entered before submit 
	 * */
	private boolean checkValidation() {
		// Starts true and turns false if the employee code field fails Validation.hasText.
		boolean valueReturn = true;
		
		// Check that the employee code is entered
		if (!Validation.hasText(emp_txt))
			valueReturn = false;

		return valueReturn;
	}
	
	private void validateRegisterValues() {
	   
		// Re-runs the text check after every edit; its result is ignored here, and only
		// checkValidation acts on it.
		emp_txt.addTextChangedListener(new TextWatcher() {
			
			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {
				
			}
			
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {
				
			}
			
			@Override
			public void afterTextChanged(Editable s) {
				Validation.hasText(emp_txt);
			}
		});
				
   }
   
   /**
    * Saves the entered emp-code and posts the registration data
    * to the server when the network is available.
    */
    
    
	private void register(){
		
		CommonMethods.prtMsg("Register method called ::::::::");
		// Network state is checked again at submit time, because the check in onCreate may be
		// stale.
		if(Connectivity.isConnected(Registration.this))
        {
        	preloaderStart();
        	// The code is stored before the post, so it stays in preferences even when
        	// registration then fails.
        	updateEmpCode(emp_txt.getText().toString().trim());
			new getRegister().execute();
		}
        else
        {
        	btn_submit.setEnabled(true);
        	Toast.makeText(Registration.this,"Please check your network connection", Toast.LENGTH_SHORT).show();
        }
		
	}
	/*
	 * private class to start Async task to post user credenials for registration
	 * */

	private class getRegister extends AsyncTask<String, String, String> {
		@Override
		protected void onPreExecute() {
			super.onPreExecute();
		}

		@Override
		protected String doInBackground(String... params) {
			try {
				HttpConfig ht = new HttpConfig();
				
				// res is a field, so when the post throws, it is reset to empty rather than
				// keeping whatever value it held before.
				res=ht.doPostEcpl(data,WebConfig.REGISTER_URL);
				CommonMethods.prtMsg("RESPONSE CODE ==========================>"+res);
			} catch (Exception e) {
				e.printStackTrace();
				res="";
			}
			// res is never null at this point: either the post returned a value or the catch set
			// it to "".
			String result=res.toString();
			CommonMethods.prtMsg("after posting the result is:::::"+result.toString());
			return result;
		}

		@Override
		protected void onPostExecute(String result) {
			super.onPostExecute(result);
			
			preloaderStop();
			// The button is re-enabled on every outcome, including an unparseable or empty reply.
			btn_submit.setEnabled(true);		
			// An empty string from a failed post is expected to fail this JSON check and lead to
			// the "check your Server Connection" toast, not the server-down dialog.
			json_valid=CommonMethods.isJSONValid(result);
			CommonMethods.prtMsg("The login result is :for sync :::::::json_valid"+json_valid);
			if(json_valid)
			 {
				if(result!=null && result.length()>0) 
		         {
					
					Gson g=new Gson(); 
					JSONObject jObj = null;
					try {
						jObj = new JSONObject(result);
					} catch (JSONException e) {
						e.printStackTrace();
					}
		        	String actualData=new String(jObj.toString().trim()); 
		        	
		        	RegistrationResponseDto reg_response=g.fromJson(actualData, RegistrationResponseDto.class);
		        	// The flags are checked in a fixed order, blocked, then no-user, then success,
		        	// so a reply carrying several acts only on the first; a reply with none of
		        	// them only re-enables the button.
		        	if(reg_response.getIs_blocked()!=null && reg_response.getIs_blocked().length()>0)
		        	{
		        		String blocked=reg_response.getIs_blocked().toString().trim();
		        		updateBlockedCredentials();
		        		startActivity(new Intent(Registration.this,BlockedUser.class));
						finish();
		        	}
		        	else if(reg_response.getIs_nouser()!=null && reg_response.getIs_nouser().length()>0)
		        	{
		        		CommonMethods.prtMsg("Your device is not registered.Please try again");
		        		// The activity stays open with the error panel shown, so the user can
		        		// correct the code and submit again.
		        		err_layout.setVisibility(View.VISIBLE);
		        			        		
		        	}
		        	else if(reg_response.getIs_success()!=null && reg_response.getIs_success().length()>0)
		        	{
		        		
						// The registered flag goes to default preferences, a different file from
						// the one holding the GCM id.
						updateCredentials();
						startActivity(new Intent(Registration.this,Login.class));
						
						if(Constant.device_id=="1") //device id will be 1 if unable to get register id from google server
							startService(new Intent(Registration.this, RegisterGcmService.class));
						finish();
		        		
		        	}
		         }
		         else
		         {
		        	 // Reached only when the reply passes the JSON check but is empty; it shows a
		        	 // dialog the user must dismiss with Ok.
		        	 btn_submit.setEnabled(true);
		        	 CommonMethods.prtMsg("Server down while registering::::::");
		        	 displayDialog();
		         }
			 }
			 else
			 {
				 CommonMethods.prtMsg("json is not valid::::::");
				 Toast.makeText(getApplicationContext(), "Please check your Server Connection", Toast.LENGTH_SHORT).show();
				
				}		
				
				
		 }
}
		
	/**
	 * Writes the flag with commit, which saves synchronously, so it is on disk before Login
	 * starts.
	 */
	public void updateCredentials()
	{
		SharedPreferences.Editor e = pref.edit();
		e.putBoolean("registered", true);
		e.commit();
	}
	@Override
	public void onBackPressed() {
	   // Ends the whole process with exit code 0 rather than only finishing this activity.
	   System.exit(0);
	}
	
	/**
	 * Shows the progress dialog, which stays up until either the cache hit below or the background
	 * task's onPostExecute dismisses it.
	 */
	public String registerGCM() {
		progressDialog.show();
	    gcm = GoogleCloudMessaging.getInstance(this);
	    regId = getRegistrationId(context);
	 
	    if (TextUtils.isEmpty(regId))
	    {
	        registerInBackground();
	 
	        Log.d("RegisterActivity",
	                "registerGCM - successfully registered with GCM server - regId: "
	                + regId);
	    } 
	    else 
	    {
	    	Constant.device_id=regId;
	        progressDialog.dismiss();
	    }
		return regId;
	}
	
	private String getRegistrationId(Context context) 
	{
		
		// Reads the same private file that storeRegistrationId writes, named after this class.
		final SharedPreferences prefs = getSharedPreferences(
                Registration.class.getSimpleName(), Context.MODE_PRIVATE);
        String registrationId = prefs.getString(REG_ID, "");
        // Stored ids shorter than three characters are treated as absent; for example "ab" becomes
        // "".
        if (registrationId == null || registrationId.length() < 3) 
        {
            Log.i("ECPL", "Registration not found.");
             registrationId = "";
             
        }
        // check if app was updated; if so, clear the registration id
       
        int registeredVersion = prefs.getInt(APP_VERSION, Integer.MIN_VALUE);
        int currentVersion = getAppVersion(context);
        // A cached id is dropped whenever the versionCode differs from the one saved with it, so
        // an app update forces a fresh GCM registration.
        if (registeredVersion != currentVersion) 
        {
            Log.i("ECPL", "App version changed.");
            registrationId = "";
        }
        return registrationId;
	}
	
	/**
	 * Returns the installed versionCode, which acts as the cache key alongside the stored id.
	 */
	private static int getAppVersion(Context context) 
	{
	     try 
	     {
	         PackageInfo packageInfo = context.getPackageManager()
	                 .getPackageInfo(context.getPackageName(), 0);
	         return packageInfo.versionCode;
	     } 
	     catch (PackageManager.NameNotFoundException e) 
	     {
	         // should never happen
	    	 Log.d("RegisterActivity",
		                "I never expected this! Going down, going down!" + e);
	         // Turns the checked exception into an unchecked one, so callers need no handling.
	         throw new RuntimeException(e);
	     }
	 }
	
private void registerInBackground() {
        	
			new AsyncTask<Void, Void, String>()
        	{
        	    @Override
				protected String doInBackground(Void... params) 
				{
        	        String msg;
				    try 
				    {
				        // gcm is normally set in registerGCM; this only creates it if the field is
				        // still null.
				        if (gcm == null) 
				        {
				            gcm = GoogleCloudMessaging.getInstance(context);
				        }
				        // A blocking network call, so it runs on the worker thread; it throws
				        // IOException on failure, handled below.
				        regId = gcm.register(Constant.GOOGLE_PROJECT_ID);
				        Log.d("RegisterActivity", "registerInBackground - regId: "
				                + regId);
				        msg = "Device registered, registration ID = " + regId;
				        
				        // The id is cached only after a successful register call.
				        storeRegistrationId(context, regId);
				    }
				    catch (IOException ex)
				    {
				        // The exception message ends up in msg, which google_reg later searches
				        // for SERVICE_NOT_AVAILABLE.
				        msg = "Error :" + ex.getMessage();
				        Log.d("RegisterActivity", "Error: " + msg);
				    }
				    Log.d("RegisterActivity", "AsyncTask completed: " + msg);
				    // Runs on both success and failure; after a failure regId still holds the
				    // value it had before the call.
				    Constant.device_id=regId;
				    return msg;
				}

				@Override
        	    protected void onPostExecute(String msg) 
				{
					// Runs on the UI thread, so the "1" fallback is applied before the dialog is
					// dismissed and before any later submit reads the device id.
					google_reg(msg);
					progressDialog.dismiss();
        	    } 
				@Override
				protected void onPreExecute() {
					
					super.onPreExecute();
				}
        	}.execute(null, null, null);
	        
		
    }
	
public void google_reg(String msg){
		
		CommonMethods.prtMsg("GCM Register id is ::::::::::"+msg);
		// A message containing SERVICE_NOT_AVAILABLE sets device_id to "1", which the success
		// branch of getRegister checks before starting RegisterGcmService.
		if(msg.contains("SERVICE_NOT_AVAILABLE")){
			Constant.device_id="1";
			CommonMethods.prtMsg("GCM SERVICE NOT AVAILABLE  ::::::::" );
			
		}
		else{
			CommonMethods.prtMsg("GCM Registration Success ::::::::" );
		}
		
		
	}
/**
 * Returns true when msg holds any character other than a letter, digit or space; "AB 12" gives
 * false and "AB-12" gives true.
 */
public boolean check(String msg)
{
	Pattern p = Pattern.compile("[^a-z0-9 ]", Pattern.CASE_INSENSITIVE);
	Matcher m = p.matcher(msg);
	boolean b = m.find();
	boolean res=false;
	if (b)
		res=true;
	return res;
}

    private void storeRegistrationId(Context context, String regId) 
    {
      final SharedPreferences prefs = getSharedPreferences(
                Registration.class.getSimpleName(), Context.MODE_PRIVATE);
        // The current versionCode is saved with the id so getRegistrationId can spot a later app
        // update.
        int appVersion = getAppVersion(context);
        Log.i("ECPL", "Saving regId on app version " + appVersion);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString(REG_ID, regId);
        editor.putInt(APP_VERSION, appVersion);
        editor.commit();
      
    }
    public void updateBlockedCredentials()
	{
		SharedPreferences.Editor e = pref.edit();
		e.putBoolean("blocked", true);
		e.commit();
	}
    
    /**
     * Stored under emp_code in default preferences just before each registration post.
     */
    public void updateEmpCode(String code)
	{
		SharedPreferences.Editor e = pref.edit();
		e.putString("emp_code",code);
		e.commit();
	}
    public void preloaderStart()
	    {
			ime_perloader.setVisibility(View.VISIBLE);
			// The animation start is posted to the view's queue, so it runs on the UI thread after
			// the image has been made visible.
			ime_perloader.post(new startpreLoader());
		}
		
		public void preloaderStop()
	    {
			// Stops the frame animation before hiding the view; preloaderStart restarts it on the
			// next submit.
			circleAnimation.stop();
			ime_perloader.setVisibility(View.GONE);
		}
		
		class startpreLoader implements Runnable {
			startpreLoader() {}
			public void run() {
				circleAnimation.start();
			}
		}

		 /**
		  * A non-cancelable alert, so it can only be closed with its Ok button, which cancels the
		  * dialog.
		  */
		 public void displayDialog()
		{
					AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
			 
					// set title
					alertDialogBuilder.setTitle("ECPL Alert");
					alertDialogBuilder.setIcon(R.drawable.alert);
					// set dialog message
					alertDialogBuilder
						.setMessage("Server down!")
						.setCancelable(false)
						.setPositiveButton("Ok",new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog,int id) {
								dialog.cancel();
							}
						 });
		 
					// create alert dialog
					AlertDialog alertDialog = alertDialogBuilder.create();
		 
					// show it
					alertDialog.show();
		 }
		 
		
		 private void showCustomPopupMenu() {
	}
	
}
