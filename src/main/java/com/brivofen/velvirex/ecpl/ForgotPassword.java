/*
 * Password-reset request screen. The email field is validated while typing and again on submit;
 * submit then builds a JSON body from the email, employee code and Constant.Imei_no into the field
 * data. When connected, getLogin posts it to FORGOT_PASSWORD_URL off the main thread. The reply is
 * handled on the main thread: text that is not valid JSON shows a network toast, text containing
 * "success" shows a confirmation that leads to Login, "failure" reveals the error layout, and an
 * empty reply shows "Server down". formJson must run before the task starts because doInBackground
 * reads data.
 */
package com.brivofen.velvirex.ecpl;

import android.app.Activity;
import android.app.AlertDialog;
import android.bluetooth.BluetoothAdapter;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.google.gson.Gson;
import com.brivofen.velvirex.ecpl.httpconnection.HttpConfig;
import com.brivofen.velvirex.ecpl.pojo.ForgotPasswordPostDto;
import com.brivofen.velvirex.ecpl.utils.CommonMethods;
import com.brivofen.velvirex.ecpl.utils.Connectivity;
import com.brivofen.velvirex.ecpl.utils.Constant;
import com.brivofen.velvirex.ecpl.utils.Validation;
import com.brivofen.velvirex.ecpl.utils.WebConfig;
import com.brivofen.wifin.BillEASY.R;

public class ForgotPassword extends Activity {
    EditText email_id_txt;
    EditText emp_code_txt;
    Button btn_submit,btn_clear;
    LinearLayout error_layout;
    AnimationDrawable circleAnimation;
    ImageView ime_perloader;
    boolean json_valid = false;
    /**
     * JSON request body written by formJson and read by getLogin.doInBackground.
     */
    String data;
    /**
     * Response text written on the background thread and read there only.
     */
    String res;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ecpl_forgot_pwd);
        initialize();
        validateRegisterValues();
        BluetoothAdapter mBluetoothAdapter=BluetoothAdapter.getDefaultAdapter();
        if(mBluetoothAdapter != null && mBluetoothAdapter.isEnabled())
        {
            mBluetoothAdapter.disable();
        }
        btn_submit.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                // Only the email is checked; an empty employee code is still sent.
                if(checkValidation())
                {
                    // The returned string is ignored; the task reads the data field instead.
                    formJson();
                    preloaderStart();
                    // Checked after the preloader starts, so the offline branch stops it again.
                    Boolean result = Connectivity.isConnected(ForgotPassword.this);
                    if (result) {
                        new getLogin().execute();
                    } else {
                        preloaderStop();
                        Toast.makeText(ForgotPassword.this, "Please check your network connection", Toast.LENGTH_SHORT)
                                .show();


                    }

                }

            }
        });
        btn_clear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                email_id_txt.setText("");
                emp_code_txt.setText("");

            }
        });
    }
    public String formJson()
    {
        String email_id = email_id_txt.getText().toString().trim();
        String emp_code = emp_code_txt.getText().toString().trim();

        ForgotPasswordPostDto f = new ForgotPasswordPostDto();
        f.setEmail_id(email_id);
        f.setEmp_code(emp_code);
        f.setImei_num(Constant.Imei_no);

        // Gson serialises the DTO's fields into the body.
        data = new Gson().toJson(f);
        CommonMethods.prtMsg("order product name ::::"+data.toString());
        return data;
    }

    private boolean checkValidation() {
        boolean valueReturn = true;
        if (!Validation.isEmailAddress(email_id_txt, true)) {
            valueReturn = false;
        }
        return valueReturn;
    }
    private void validateRegisterValues() {
        email_id_txt.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start,
                                      int before, int count) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                // Re-run on every edit so the field's validation state follows the text; the
                // boolean result is ignored here.
                Validation.isEmailAddress(email_id_txt, true);
            }
        });



    }
    public void initialize()
    {
        email_id_txt = (EditText)findViewById(R.id.forgotpwd_empid_txt);
        emp_code_txt = (EditText)findViewById(R.id.forgotpwd_empcode_txt);
        error_layout = (LinearLayout)findViewById(R.id.forgotpwd_error);
        btn_submit = (Button)findViewById(R.id.forgot_submitbtn);
        btn_clear = (Button)findViewById(R.id.forgot_clearbtn);
        ime_perloader = (ImageView) findViewById(R.id.forgot_imageView_preLoader);
        ime_perloader.setBackgroundResource(R.drawable.preloader);
        circleAnimation = (AnimationDrawable) ime_perloader.getBackground();
        // Registers the image view as the drawable's callback so animation frames redraw it.
        circleAnimation.setCallback(ime_perloader);
    }
    public void preloaderStart() {
        ime_perloader.setVisibility(View.VISIBLE);
        // Started through post so start() runs once the view is attached; an AnimationDrawable
        // started directly during onCreate may not animate.
        ime_perloader.post(new startpreLoader());
    }
    class startpreLoader implements Runnable {
        public void run() {
            circleAnimation.start();
        }
    }

    public void preloaderStop() {
        circleAnimation.stop();
        ime_perloader.setVisibility(View.GONE);
    }
    private class getLogin extends
            AsyncTask<String, String, String> {





        @Override

        protected String doInBackground(String... params) {


            // Starts empty so a failed request returns "" rather than null.
            String result="";
            try {
                HttpConfig ht = new HttpConfig();

                res = ht.doPostEcpl(
                        data, WebConfig.FORGOT_PASSWORD_URL);

                CommonMethods.prtMsg("RESPONSE CODE ==========================>"+res);
            } catch (Exception e) {
            }
            // res stays null when the request failed
            if (res != null)
                result= res.toString();
            CommonMethods.prtMsg("after posting the result is:::::"+ result.toString());



            return result;

        }

        @Override

        protected void onPostExecute(String result) {

            super.onPostExecute(result);
            // Back or a rotation has closed this screen while the request ran: it has no window
            // left for a dialog.
            if (isFinishing() || isDestroyed())
                return;

            preloaderStop();
            // The reply must pass isJSONValid before any text check; otherwise only the network
            // toast appears.
            json_valid = CommonMethods.isJSONValid(result);

            CommonMethods.prtMsg("The login result is :for sync :::::::json_valid"+json_valid);

            if(json_valid){
                if(result!= null && result.length() > 0 ){
                    // These are substring tests checked in order: a reply containing both words
                    // counts as success, and one containing neither changes nothing beyond
                    // stopping the preloader.
                    if(result.contains("success"))
                    {
                        displayDialog1();
                    }
                    else if(result.contains("failure"))
                    {
                        error_layout.setVisibility(View.VISIBLE);
                    }
                }else{
                    CommonMethods.prtMsg("Server down while forgot password::::::");
                    displayDialog();

                }
            }else{
                CommonMethods.prtMsg("json is not valid::::::");

                Toast.makeText(getApplicationContext(), "Please check your Network Connection", Toast.LENGTH_SHORT).show();
            }

        }


        @Override

        protected void onPreExecute() {

            super.onPreExecute();
        }





    }
    /**
     * Shown when a valid reply is empty; OK only dismisses it.
     */
    public void displayDialog()
    {
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(
                ForgotPassword.this);
        // set title
        alertDialogBuilder.setTitle("ECPL Alert");
        alertDialogBuilder.setIcon(R.drawable.alert);

        // set dialog message
        alertDialogBuilder
                .setMessage("Server down!")
                .setCancelable(false)

                .setPositiveButton("Ok",
                        new DialogInterface.OnClickListener() {
                            public void onClick(
                                    DialogInterface dialog,
                                    int id) {

                                // if this button is clicked, just close
                                // the dialog box and do nothing
                                dialog.cancel();


                            }
                        });
        // create alert dialog
        AlertDialog alertDialog = alertDialogBuilder.create();
        // show it
        alertDialog.show();

    }
    /**
     * Shown after a successful reset request; its OK button leaves this screen.
     */
    public void displayDialog1()
    {
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(
                ForgotPassword.this);
        // set title
        alertDialogBuilder.setTitle("ECPL Alert");
        alertDialogBuilder.setIcon(R.drawable.alert);

        // set dialog message
        alertDialogBuilder
                .setMessage("Email has been sent to you.Please check your mail")
                .setCancelable(false)

                .setPositiveButton("Ok",
                        new DialogInterface.OnClickListener() {
                            public void onClick(
                                    DialogInterface dialog,
                                    int id) {

                                // close the dialog and go back to the login screen
                                dialog.cancel();
                                // Opens Login and finishes this screen, so Back from Login does
                                // not return here.
                                startActivity(new Intent(ForgotPassword.this,Login.class));
                                finish();
                            }
                        });
        // create alert dialog
        AlertDialog alertDialog = alertDialogBuilder.create();
        // show it
        alertDialog.show();

    }
    @Override
    public void onBackPressed() {
        // Back goes explicitly to Login, matching the success path.
        startActivity(new Intent(ForgotPassword.this,Login.class));
        finish();
    }

}
