/*
 * Reopens one unsent shop draft, lets the user correct it and attach a photo, then submits the
 * shop or keeps it for later. onCreate loads the user row, the draft row matching
 * Constant.draft_position and the area and phone-number lists, then copies the draft into the
 * form. Send checks the number against phno_list, validates the fields, may write a billing dealer
 * row, builds the request JSON and either posts it through getLogin or, when offline, stores it in
 * shop_details and deletes the draft. A photo goes startCamera, AboutScreenData1,
 * onActivityResult, AboutScreenData, imageNoti, convertFile, which leaves a Base64 JPEG in
 * strFile. Leaving by Back, or pausing while neither flag camera_started nor activity_called is
 * set, writes the form back to the draft row through updateData.
 */
package com.brivofen.velvirex.ecpl;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.bluetooth.BluetoothAdapter;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.SQLException;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.AnimationDrawable;
import android.location.Location;
import android.location.LocationManager;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.Base64;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.velvirex.billing.database.KeralaBillingdb;
import com.velvirex.billing.pojo.RequestShopDto;
import com.brivofen.velvirex.ecpl.dbconnection.KeralaDatabaseHelper;
import com.brivofen.velvirex.ecpl.httpconnection.HttpConfig;
import com.brivofen.velvirex.ecpl.manager.CommonManager;
import com.brivofen.velvirex.ecpl.manager.ShopData;
import com.brivofen.velvirex.ecpl.pojo.AreaDto;
import com.brivofen.velvirex.ecpl.pojo.RouteDto;
import com.brivofen.velvirex.ecpl.pojo.ShopDetailsDto;
import com.brivofen.velvirex.ecpl.pojo.ShopDetailsResponseDto;
import com.brivofen.velvirex.ecpl.services.AvailableShopsService;
import com.brivofen.velvirex.ecpl.services.FusedLocationService;
import com.brivofen.velvirex.ecpl.services.GPSService;
import com.brivofen.velvirex.ecpl.services.TimerService;
import com.brivofen.velvirex.ecpl.utils.CommonMethods;
import com.brivofen.velvirex.ecpl.utils.Connectivity;
import com.brivofen.velvirex.ecpl.utils.Constant;
import com.brivofen.velvirex.ecpl.utils.Validation;
import com.brivofen.velvirex.ecpl.utils.WebConfig;
import com.brivofen.wifin.BillEASY.R;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.channels.FileChannel;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.apache.commons.io.FileUtils;
import org.json.JSONException;
import org.json.JSONObject;

public class DraftShopDetails extends Activity {
    /**
     * btn_save is hidden in initialize and only has its clickability toggled around the upload;
     * btn_send and btn_capture drive the screen.
     */
    Button btn_save, btn_send, btn_capture;
    /**
     * Static, so every instance shares it; the route spinner listener stores the last selected
     * position here.
     */
    public static int route_posiion = 0;
    ImageView ime_perloader, img_shop;
    AnimationDrawable circleAnimation;
    EditText edit_shop_name, edit_owner_name, edit_shop_addres, edit_shop_desc, edit_contact_num, edit_pincode;
    LinearLayout newshopid;
    /**
     * The str_* values first hold the draft row read by queryDraftDB. formJson, updateData and
     * collectDataForBilling later overwrite the text-field values with what is on screen.
     */
    String shop_id, str_route, str_city, str_state, str_country, longi, lati, str_shop_name,
            str_owner_name, str_shop_desc, str_shop_address, str_contact_number,
            str_pincode, str_image, str_time, res, str_route_id;
    Spinner shop_route, shop_country, shop_state, shop_city, shop_area;
    EditText edit_route, edit_tin;
    TextView txt_city, txt_state, txt_country;
    /**
     * Request code passed with the camera intent and matched again in onActivityResult.
     */
    private static final int CAMERA_PIC_REQUEST = 11;
    /**
     * selected_area_id comes from the draft first and is then replaced by the area spinner
     * listener; formJson parses it with Integer.parseInt, so it must hold digits when Send reaches
     * that step.
     */
    String selected_area_id, selected_area_name;
    KeralaDatabaseHelper db;
    Intent intent;
    /**
     * Built from arrayphno by setphnonenum, so ph_no[i] and arrayphno.get(i) name the same number;
     * it stays null while phno_list is empty, and then the Send loop never runs.
     */
    String[] ph_no;
    String[] Select;
    ShopData shop_details_data;
    SharedPreferences pref;
    ProgressDialog progress;
    ProgressDialog progress1;
    int sent_shop_count;
    /**
     * Static back-press counter; onBackPressed increments it and a delayed task sets it back to 0
     * after 3000 ms.
     */
    static int backpress = 0;
    PopupWindow popup;
    String image_path;
    String phone_numb;
    /**
     * Phone numbers read from phno_list by queryPhoneNoDB; the Send loop uses its size as the
     * bound for ph_no.
     */
    List<String> arrayphno = new ArrayList<String>();
    String str_tin;
    /**
     * data holds the JSON body that getLogin posts; formJson sets it on Send and getPostShopData
     * reassigns it when it serialises pending shops.
     */
    String str_mail, str_category, data, draft_shop_id;
    TextView mShopCategoryText;
    public ArrayList<String> mShopCategoryList = new ArrayList<String>();
    EditText mEmailAddress;
    Spinner mShopCategory;
    /**
     * Defaults to "A", which is index 0 of mShopCategoryList, matching the spinner's first entry
     * before setData or the listener change it.
     */
    String mShopCategoryStr = "A";

    /**
     * Index-aligned placeholders: if Ecplarealist has no rows, queryDBForArea keeps these, and the
     * area spinner shows one "Select" entry whose id is also "Select".
     */
    String[] area_spinner_values = {"Select"};
    String[] area_spinner_id = {"Select"};

    FusedLocationService fusedLocationService;
    String logout_emp_id, logout_emp_code;


    /**
     * sFilePath, CurrentFile and CurrentUri are static and are set together by setsFilePath; the
     * capture, conversion and media-scan steps all read the photo location from them.
     */
    public static String sFilePath = "";
    String strFile = null;
    public ArrayList<String> mGalleryList = new ArrayList<String>();

    protected LocationManager mLocationManager;
    boolean isGPSEnabled = false;

    /**
     * Set while getLogin uploads so onBackPressed does nothing; getLogin.onPostExecute clears it
     * again.
     */
    boolean isBackBtnDisabled = false;

    /**
     * Stay 0.0 until getLocationData finds a fix; they go into the request's latitude and
     * longitude, the offline shop_details row and the draft update.
     */
    double latitude = 0.0;
    double longitude = 0.0;
    public static File CurrentFile = null;
    public static Uri CurrentUri = null;
    /**
     * Index-aligned route arrays; after queryDBForRoute, index 0 is always "Select" with id "0"
     * and the routes follow from index 1.
     */
    String[] spinner_id = {"Select"}, spinner_values = {"Select"};


    /**
     * Set by the Send loop when the typed number matches one in phno_list; it blocks the rest of
     * Send for that click.
     */
    boolean is_phoneno_present = false;

    /**
     * With activity_called, this keeps onPause from saving the draft while the camera is being
     * launched.
     */
    static boolean camera_started = false;

    boolean activity_called = false;
    boolean json_valid = false;
    /**
     * Hidden in initialize and only cleared afterwards; the visible shop name is edit_shop_name.
     */
    AutoCompleteTextView shop_name;

    /**
     * The order matters. initialize must bind the views first, and queryUserDB sets the logout ids
     * that formJson later parses. queryDraftDB fills the str_* fields that setData copies into the
     * form.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ecpl_draft_details);
        mLocationManager = (LocationManager) getApplicationContext().getSystemService(Context.LOCATION_SERVICE);
        isGPSEnabled = mLocationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        pref = PreferenceManager.getDefaultSharedPreferences(this);
        db = new KeralaDatabaseHelper(getApplicationContext());
        shop_details_data = new ShopData(getApplicationContext());

        CommonMethods.prtMsg("camera_value:::::" + camera_started);

        fusedLocationService = new FusedLocationService(this);
        initialize();
        queryUserDB();
        queryDraftDB();
        // Setting the area adapter makes the spinner report its initial selection once laid out.
        // That callback runs the route query for the draft's area, or the first one when the list
        // lacks it, after the listener below is attached.
        queryDBForArea();
        setData();
        // Loads the known phone numbers that the Send button compares against.
        queryPhoneNoDB();
        BluetoothAdapter mBluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        // Bluetooth is switched off whenever an adapter exists and is on at the time the screen
        // opens.
        if (mBluetoothAdapter != null && mBluetoothAdapter.isEnabled()) {
            mBluetoothAdapter.disable();

        }
        // Attaches the per-field watchers that re-run the Validation helpers after each edit.
        validateRegisterValues();

        // strFile starts as the draft's stored photo, so a draft that already has one can be sent
        // without a new capture; a draft without a photo leaves "" here.
        strFile = str_image;

        is_phoneno_present = false;
        CommonMethods.prtMsg(" boolean value is:::" + is_phoneno_present + " str gfile :::" + str_image + "    " + strFile);

        // Send handler. It sets activity_called before anything else, and that flag stays true
        // afterwards, so later pauses no longer save the draft through onPause.
        btn_send.setOnClickListener(new View.OnClickListener() {
            public void onClick(View arg0) {
                is_phoneno_present = false;
                activity_called = true;

                CommonMethods.prtMsg(" boolean value is:on button click::" + is_phoneno_present);
                // Compares the typed number with every known number. On a match it shows an alert,
                // clears the field and sets the flag, then keeps looping. For example, if
                // phno_list holds 9000000001 and that is typed, the dialog appears, the field
                // empties and nothing is sent.
                for (int i = 0; i < arrayphno.size(); i++) {
                    CommonMethods.prtMsg("size is::" + arrayphno.size() + "  " + arrayphno.toString() +
                            "  " + edit_contact_num.getText().toString() + "   " + ph_no.toString()
                            + "   " + ph_no[i].toString());
                    if (edit_contact_num.getText().toString().equals(ph_no[i].toString())) {
                        CommonMethods.prtMsg("aaa phone number equals in list::");
                        AlertDialog.Builder alertDialogBuilder
                                = new AlertDialog.Builder(DraftShopDetails.this);
                        alertDialogBuilder.setTitle("ECPL Alert");
                        alertDialogBuilder.setIcon(R.drawable.alert);
                        alertDialogBuilder.setMessage("Phone number is already exist")
                                .setCancelable(false)
                                .setPositiveButton("Ok",
                                        new DialogInterface.OnClickListener() {
                                            public void onClick
                                                    (DialogInterface dialog, int id) {
                                                dialog.cancel();
                                            }
                                        });
                        //Creating dialog box
                        AlertDialog alertDialog = alertDialogBuilder.create();
                        alertDialog.show();
                        is_phoneno_present = true;
                        edit_contact_num.setText("");
                    } else {
                        CommonMethods.prtMsg("aaa phone number is not equal in list::");
                    }

                }
                CommonMethods.prtMsg(" boolean value is:after for loop::" + is_phoneno_present);
                if (!is_phoneno_present) {
                    CommonMethods.prtMsg("check validation is:::::" + edit_shop_addres.getText().toString().trim() + " name "
                            + edit_shop_name.getText().toString().trim() + "owner name "
                            + edit_owner_name.getText().toString().trim() + " ph no "
                            + edit_contact_num.getText().toString().trim() + " pincode   "
                            + edit_pincode.getText().toString().trim());
                    CommonMethods.prtMsg("aaa phone number is not present in list");
                    // checkValidation runs every field check, so all invalid fields are re-checked
                    // even when the first one already fails.
                    if (!checkValidation()) {

                        Toast.makeText(DraftShopDetails.this, "Please Enter all the details", Toast.LENGTH_SHORT).show();
                    } else {

                        CommonMethods.prtMsg("check validation entered::::");

                        CommonMethods.prtMsg("insideeeeeeeee str gfile :::" + str_image.toString() + "           fils is:::::    " + strFile.toString());
                        // A draft with no stored photo and no new capture leaves strFile empty, so
                        // Send stops here with a prompt to take a picture.
                        if (strFile.toString() == null || strFile.toString() == "" || strFile.toString().isEmpty()) {
                            Toast.makeText(DraftShopDetails.this, "Please capture image for shop", Toast.LENGTH_SHORT).show();
                        } else {
                            // collectDataForBilling runs before formJson. It copies strFile into
                            // str_image and may add an EcplBillingDealer row for the user's role,
                            // even if the post below later fails.
                            collectDataForBilling();
                            preloaderStart();
                            data = formJson();
                            // Online, save clicks and Back are disabled until getLogin finishes.
                            // Offline, the shop goes into shop_details and the draft is removed;
                            // collectForViewShopDB relies on the str_* values formJson has just
                            // refreshed.
                            if (Connectivity.isConnected(DraftShopDetails.this)) {
                                btn_save.setClickable(false);
                                isBackBtnDisabled = true;
                                new getLogin().execute();

                            } else {
                                preloaderStop();
                                Toast.makeText(DraftShopDetails.this, "Please check your network connection",
                                        Toast.LENGTH_SHORT).show();
                                collectForViewShopDB();

                                CommonMethods.prtMsg("draft_shop_id is::::::" + draft_shop_id + "str_img" + str_image);
                                // The draft row is addressed by its unique_time value, which
                                // queryDraftDB saved in draft_shop_id.
                                String del = "DELETE FROM draft_shop Where unique_time = '" + draft_shop_id + "'";
                                CommonMethods.prtMsg("del::::: query::" + del);
                                deleteDraftShop(del);
                            }
                        }
                    }


                } else {
                    CommonMethods.prtMsg("aaa phone number is not present in list else");
                }
            }
        });

        btn_capture.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                startCamera();
            }
        });

        //To get selected route name
        shop_route.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int pos,
                                       long id) {
                str_route = spinner_values[pos].toString();

                CommonMethods.prtMsg("Spinner position is :for route is:::::" + pos + "  route is" + str_route);
                route_posiion = pos;
                if (pos != 0) {
                    str_route_id = spinner_id[pos].toString();
                    str_route = spinner_values[pos].toString();
                } else {
                    shop_name.setText("");
                    str_route_id = "0";
                    str_route = "Unknown";
                }


            }

            @Override
            public void onNothingSelected(AdapterView<?> arg0) {

            }

        });

        //To get selected shop category values
        mShopCategory.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int pos,
                                       long id) {


                mShopCategoryStr = mShopCategoryList.get(pos).toString();


            }

            @Override
            public void onNothingSelected(AdapterView<?> arg0) {

            }

        });

        //To get selected area values
        shop_area.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int pos,
                                       long id) {
                selected_area_id = area_spinner_id[pos];
                selected_area_name = area_spinner_values[pos];
                String q = "SELECT * FROM route_datas WHERE area_Id='" + area_spinner_id[pos].toString() + "'";
                queryDBForRoute(q);

            }

            @Override
            public void onNothingSelected(AdapterView<?> arg0) {

            }

        });
    }

    /**
     * Each watcher calls its Validation helper after every edit and ignores the boolean it
     * returns; only checkValidation uses those results.
     */
    private void validateRegisterValues() {
        edit_owner_name.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                Validation.hasText(edit_owner_name);
            }
        });

        edit_shop_addres.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                Validation.hasText(edit_shop_addres);
            }
        });

        edit_contact_num.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                Validation.isValidMobile(edit_contact_num);
            }
        });

        edit_pincode.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                Validation.hasTextpin(edit_pincode);
            }
        });

    }

    /**
     * Uses plain if statements rather than an early return, so every helper runs on its field. The
     * result is false if any field fails or the route is still "Unknown".
     */
    private boolean checkValidation() {
        boolean valueReturn = true;

        if (!Validation.hasText(edit_shop_addres))
            valueReturn = false;
        if (!Validation.hasText(edit_shop_name))
            valueReturn = false;
        if (!Validation.hasText(edit_owner_name))
            valueReturn = false;

        CommonMethods.prtMsg("Shop route is::" + shop_route.toString() + "  str_route  " + str_route);
        if ((str_route.equals("Unknown"))) {
            valueReturn = false;
        }
        if (!Validation.isValidMobile(edit_contact_num))
            valueReturn = false;
        if (!Validation.hasTextpin(edit_pincode))
            valueReturn = false;

        return valueReturn;
    }

    /**
     * Sets both flags so onPause skips the draft save. It then points the capture intent at a new
     * timestamped file and records the gallery names before launching, so AboutScreenData can spot
     * the entry the camera adds.
     */
    public void startCamera() {
        camera_started = true;

        activity_called = true;
        CommonMethods.prtMsg("camera_started=true;on start camera:::::" + camera_started + "activity_called" + activity_called);
        intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        setsFilePath(getTempFileString());
        if (CurrentUri != null) {
            CommonMethods.prtMsg("nimal1");
            intent.putExtra(MediaStore.EXTRA_OUTPUT, CurrentUri);
        }
        FillPhotoList();
        new AboutScreenData1().execute();


    }

    /**
     * Snapshot of every external image's display name taken just before capture; AboutScreenData
     * treats any name missing from it as new.
     */
    private void FillPhotoList() {
        mGalleryList.clear();
        String[] projection = {MediaStore.MediaColumns.DISPLAY_NAME};
        Cursor c = null;
        Uri u = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        if (u != null) {
            c = managedQuery(u, projection, null, null, null);
        }
        if (c != null) {
            if (c.moveToFirst()) {
                do {
                    mGalleryList.add(c.getString(0));
                } while (c.moveToNext());
            }
        }
    }

    /**
     * Builds <external storage>/<app label>/<current millis>.jpg. For example, a label folder "X"
     * and millis 1234 give .../X/1234.jpg. mkdir creates only that last folder level.
     */
    private String getTempFileString() {
        File root = Environment.getExternalStorageDirectory();
        File path = new File(root + "/" + getString(this.getApplicationInfo().labelRes));
        if (!path.exists()) {
            path.mkdir();
        }
        return new File(path, String.valueOf(System.currentTimeMillis()) + ".jpg").getPath();
    }

    public void setsFilePath(String value) {
        sFilePath = value;
        CurrentFile = null;
        CurrentUri = null;
        if (!sFilePath.equalsIgnoreCase("")) {
            CurrentFile = new File(sFilePath);
            CurrentUri = Uri.fromFile(CurrentFile);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        CommonMethods.prtMsg("nimal");
        CommonMethods.prtMsg("Camera pic request code is :::::::" + requestCode + "Result code :::::::::" + data);
        // AboutScreenData only runs for a successful capture, and runs the scan, conversion and
        // location steps once it is done with CurrentFile. For any other result they run below.
        // Both need CurrentUri to be non-null.
        if (requestCode == CAMERA_PIC_REQUEST) {

            CommonMethods.prtMsg("nimal2");
            if (resultCode == RESULT_OK) {

                new AboutScreenData().execute();


            }
        }
        String path = CurrentUri.toString().replace("file://", "");
        image_path = CurrentUri.toString();

        if (requestCode != CAMERA_PIC_REQUEST || resultCode != RESULT_OK)
            imageNoti(path);
    }

    /**
     * Asks the media scanner to index the file; its callback only logs. The conversion and
     * location lookup run right away and do not wait for the scan to finish.
     */
    public void imageNoti(String path) {

        MediaScannerConnection.scanFile(getApplicationContext(), new String[]{path}, null, new MediaScannerConnection.OnScanCompletedListener() {
            public void onScanCompleted(String path, Uri uri) {
                Log.i("Hi", String.format("Scanned path %s -> URI = %s", path, uri.toString()));
            }
        });


        convertFile();
        getLocationData();
    }

    /**
     * Always scales to 100 by 100 pixels whatever the original aspect ratio, then re-encodes as
     * JPEG at quality 80, which keeps the Base64 payload small.
     */
    byte[] resizeImage(byte[] input) {
        Bitmap original = BitmapFactory.decodeByteArray(input, 0, input.length);
        Bitmap resized = Bitmap.createScaledBitmap(original, 100, 100, true);

        ByteArrayOutputStream blob = new ByteArrayOutputStream();
        resized.compress(Bitmap.CompressFormat.JPEG, 80, blob);

        return blob.toByteArray();
    }


    /*
     * Reads the captured image, resizes it and stores it Base64-encoded in strFile
     * */
    public void convertFile() {
        CommonMethods.prtMsg("file path ::::" + CurrentUri.toString().replace("file://", ""));
        // Uri.fromFile escapes spaces, so "%20" is turned back into a space before opening the
        // file. For example, /My%20Pics/1.jpg becomes /My Pics/1.jpg. Only this escape is undone.
        String path = CurrentUri.toString().replace("file://", "").replace("%20", " ");
        File f = new File(path);
        byte[] data;
        // If the file is absent, strFile keeps its earlier value, such as the draft photo or a
        // previous capture, and setPhoto shows that again.
        if (f.exists()) {
            try {
                data = FileUtils.readFileToByteArray((f.getAbsoluteFile()));


                // NO_WRAP gives one Base64 line with no line breaks; this string is what formJson
                // sends and what the draft and shop_details rows store.
                strFile = Base64.encodeToString(resizeImage(data), Base64.NO_WRAP);
                CommonMethods.prtMsg("The file length is :::::::::::" + strFile.length());
            } catch (IOException e) {
            }
        } else {
            CommonMethods.prtMsg("There is no file :::::::::::");
        }

        CommonMethods.prtMsg("after convert into byte :::::" + strFile);
        setPhoto();
    }

    /**
     * Decodes strFile back to a bitmap and shows it at 80 by 80, while setData shows the draft
     * photo at 110 by 110. deleteFolder runs only after convertFile has finished reading the file.
     */
    public void setPhoto() {

        if (strFile != null && strFile != "") {
            byte[] prophoto = Base64.decode(strFile, 0);
            Bitmap bmp = BitmapFactory.decodeByteArray(prophoto, 0, prophoto.length);
            bmp = Bitmap.createScaledBitmap(bmp, 80, 80, true);


            img_shop.setImageBitmap(bmp);
        }
        CommonMethods cm = new CommonMethods(getApplicationContext());
        cm.deleteFolder();

    }

    /*
     * Method to get references of xml stored data
     * */
    public void initialize() {

        /*
         * Button References
         * */

        newshopid = (LinearLayout) findViewById(R.id.d_newshopid);
        // Binds every view used later. It hides Save and shows only Send and Capture, since this
        // screen submits drafts.
        btn_save = (Button) findViewById(R.id.d_shop_detail_save);
        btn_send = (Button) findViewById(R.id.d_shop_detail_send);
        btn_capture = (Button) findViewById(R.id.d_shop_detail_capture);

        /*
         * EditText References
         * */
        edit_shop_addres = (EditText) findViewById(R.id.d_shop_detail_address);
        edit_shop_name = (EditText) findViewById(R.id.d_shop_detail_shopname);
        edit_owner_name = (EditText) findViewById(R.id.d_shop_detail_ownername);
        edit_shop_desc = (EditText) findViewById(R.id.d_shop_detail_description);
        edit_contact_num = (EditText) findViewById(R.id.d_shop_detail_phonenumber);
        edit_pincode = (EditText) findViewById(R.id.d_shop_detail_pincode);
        edit_tin = (EditText) findViewById(R.id.d_shop_detail_tin);
        shop_route = (Spinner) findViewById(R.id.d_shop_detail_routename_spinner);
        txt_country = (TextView) findViewById(R.id.d_shop_detail_country);
        txt_city = (TextView) findViewById(R.id.d_shop_detail_city);
        txt_state = (TextView) findViewById(R.id.d_shop_detail_state);
        img_shop = (ImageView) findViewById(R.id.d_shop_detail_capture_image);
        mShopCategory = (Spinner) findViewById(R.id.shop_detail_category_spinner);
        mShopCategoryText = (TextView) findViewById(R.id.shop_detail_category_txtview);
        mEmailAddress = (EditText) findViewById(R.id.shop_detail_mailid);

        btn_save.setVisibility(View.GONE);
        btn_send.setVisibility(View.VISIBLE);
        btn_capture.setVisibility(View.VISIBLE);

        // The A, B, C order here is what setData's selection indices and the category listener
        // rely on.
        mShopCategoryList = new ArrayList<String>();
        mShopCategoryList.add("A");
        mShopCategoryList.add("B");
        mShopCategoryList.add("C");
        ArrayAdapter<String> mShopCategoryListAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, mShopCategoryList);
        mShopCategoryListAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        mShopCategory.setAdapter(mShopCategoryListAdapter);


        // The preloader is an AnimationDrawable background; preloaderStart and preloaderStop show
        // or hide it and start or stop the animation.
        ime_perloader = (ImageView) findViewById(R.id.shop_detail_imageView_preLoader);
        ime_perloader.setBackgroundResource(R.drawable.preloader);
        circleAnimation = (AnimationDrawable) ime_perloader.getBackground();
        circleAnimation.setCallback(ime_perloader);

        shop_name = (AutoCompleteTextView) findViewById(R.id.d_shop_detail_shopname_auto);
        shop_name.setVisibility(View.GONE);
        shop_area = (Spinner) findViewById(R.id.d_shop_detail_areaname_spinner);
        // AllCaps upper-cases typed and pasted text, and the input type asks the keyboard for
        // capitals, so shop names are stored in upper case.
        edit_shop_name.setFilters(new InputFilter[]{new InputFilter.AllCaps()});
        edit_shop_name.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_CAP_CHARACTERS);


    }


    /*
     * form json from user input
     * */
    public String formJson() {
        CommonMethods.prtMsg("formJson str_imag in draft::" + str_image + " file is:::::   " + strFile);

        // Re-reads the form just before sending. All values are trimmed except TIN;
        // collectDataForBilling does trim TIN for the billing row.
        str_shop_name = edit_shop_name.getText().toString().trim();
        str_owner_name = edit_owner_name.getText().toString().trim();
        str_shop_desc = edit_shop_desc.getText().toString().trim();
        str_shop_address = edit_shop_addres.getText().toString().trim();
        str_contact_number = edit_contact_num.getText().toString().trim();
        str_pincode = edit_pincode.getText().toString().trim();
        str_tin = edit_tin.getText().toString();
        str_mail = mEmailAddress.getText().toString().trim();

        ShopDetailsDto s = new ShopDetailsDto();


        // Throws NumberFormatException if the area id is empty or not digits, for example the
        // "Select" placeholder id used when no areas exist.
        s.setAreaId(Integer.parseInt(selected_area_id));

        // A draft with no shop id sends a null shop id.
        if (shop_id != null)
            s.setShopId((String.valueOf(shop_id)));
        else
            s.setShopId(null);

        s.setShop_name(str_shop_name);
        s.setOwner_name(str_owner_name);
        s.setDescription(str_shop_desc);
        s.setShop_address(str_shop_address);

        s.setContact_number(str_contact_number);
        s.setShopPincode(str_pincode);

        s.setRoute_name(str_route);
        s.setRoute_id(str_route_id);
        s.setTerritory_id(Constant.territory_id);

        s.setPhoto_string(strFile);

        // The shop's own coordinates are the ones saved with the draft. The request-level latitude
        // and longitude set below come from the latest getLocationData fix.
        s.setShop_lati(lati);
        s.setShop_longi(longi);

        s.setCountry(str_country);
        s.setState(str_state);
        s.setCity(str_city);
        s.setEmp_id(Constant.Emp_Id);
        s.setEmp_code(Constant.emp_code);
        s.setTime(str_time);
        // An empty TIN is sent as "0".
        if (str_tin != null && !str_tin.isEmpty() && str_tin.length() >= 1) {
            s.setTinno(str_tin);
        } else {
            s.setTinno("0");
        }


        s.setImei_no(Constant.Imei_no);
        s.setShopcode("ecpl 123");

        s.setShopCategory(mShopCategoryStr);
        s.setMailId(str_mail);
        s.setSubdistributorEmpCode(logout_emp_code);
        // logout_emp_id comes from the user table via queryUserDB and must be numeric, or parseInt
        // throws.
        s.setSubdistributorId(Integer.parseInt(logout_emp_id));

        // The single shop is wrapped in a one-item list inside RequestShopDto along with the
        // device position, then serialised with Gson into the body that getLogin posts.
        List<ShopDetailsDto> shop = new ArrayList<ShopDetailsDto>();
        shop.add(s);

        RequestShopDto r = new RequestShopDto();
        r.setLatitude(String.valueOf(latitude));
        r.setLongitude(String.valueOf(longitude));
        r.setShopDetailsDtos(shop);


        String d = new Gson().toJson(r);


        CommonMethods.prtMsg("order product name ::::" + d.toString());

        return d;
    }

    /*
     * Method for setting query data in XML
     * */
    public void setData() {

        // Copies the draft values loaded by queryDraftDB into the form, so it must run after that
        // query.
        edit_shop_addres.setText(str_shop_address);
        edit_owner_name.setText(str_owner_name);
        edit_shop_name.setText(str_shop_name);
        edit_shop_name.setVisibility(View.VISIBLE);
        edit_shop_desc.setText(str_shop_desc);
        edit_contact_num.setText(str_contact_number);
        edit_pincode.setText(str_pincode);
        edit_tin.setText(str_tin);
        txt_city.setText(str_city);
        txt_country.setText(str_country);
        txt_state.setText(str_state);
        mEmailAddress.setText(str_mail);

        // Maps the stored category to a spinner index. A null category selects A. "" or any letter
        // other than A, B or C matches no branch, leaving the spinner and mShopCategoryStr at
        // their current values, which start as index 0 and "A".
        if (str_category != null) {

            if (str_category.equalsIgnoreCase("A")) {
                mShopCategory.setSelection(0);
                mShopCategoryStr = "A";


            } else if (str_category.equalsIgnoreCase("B")) {
                mShopCategory.setSelection(1);
                mShopCategoryStr = "B";

            } else if (str_category.equalsIgnoreCase("C")) {
                mShopCategory.setSelection(2);
                mShopCategoryStr = "C";
            }

        } else {
            mShopCategory.setSelection(0);
            mShopCategoryStr = "A";
        }
        CommonMethods.prtMsg("str_image in set data is:::::::::::::" + str_image);


        // The stored draft photo is Base64 JPEG data; it is decoded and shown at 110 by 110. An
        // empty value leaves the image view as it is.
        if (str_image != null && str_image.length() > 0) {
            byte[] prophoto = Base64.decode(str_image, 0);
            Bitmap bmp = BitmapFactory.decodeByteArray(prophoto, 0, prophoto.length);
            bmp = Bitmap.createScaledBitmap(bmp, 110, 110, true);
            img_shop.setImageBitmap(bmp);
            CommonMethods.prtMsg("str_image in after set data is:::::::::::::" + str_image + "   " + bmp);
        } else {
            CommonMethods.prtMsg("image is empty::::::::" + str_image);
        }


    }


    /**
     * Removes the shop_details row whose id equals Constant.selected_position; getLogin calls this
     * after a successful post.
     */
    public void deleteData() {
        try {
            int deletedRows = db
                    .open()
                    .getDatabaseObj()
                    .delete("shop_details",
                            "id = "
                                    + Constant.selected_position, null);

            CommonMethods.prtMsg("No of deleted rows from shop data is ::::::::::::" + deletedRows);
        } catch (SQLException e) {
            CommonMethods.prtMsg("Sql exception while deleting particular record for shop:::::" + e.toString());
        } finally {
            db.close();
        }
    }


    /**
     * Walks every shop_details row and keeps only the last row's shop_name. It returns the string
     * "true" when that name is present, else "false", so an empty table gives "false". The
     * blocked-user branches treat "true" as having unsent shops.
     */
    public String queryShopDB() {
        String r = "false";
        Cursor c = null;
        String str_test = null;
        int shop_name_index;
        try {
            c = db
                    .open()
                    .getDatabaseObj()
                    .query("shop_details", null, null,
                            null, null, null, null);
            shop_name_index = c.getColumnIndex("shop_name");

            while (c.moveToNext()) {
                str_test = c.getString(shop_name_index);
            }
            if (str_test != null && str_test != "") {
                r = "true";
            }
        } catch (SQLException e) {
            CommonMethods.prtMsg("Sql exception while deleting particular record for shop:::::" + e.toString());
        } finally {
            if (c != null) c.close();
            db.close();
        }
        return r;
    }


    /*
     * Marks the device as blocked in the preferences
     * */
    public void updateBlockedCredentials() {
        // commit writes the blocked flag synchronously before the BlockedUser screen is started.
        SharedPreferences.Editor e = pref.edit();
        e.putBoolean("blocked", true);
        e.commit();
    }

    /*
     *PopUp page for showing shop details submitted successfully
     * */
    public void showPopUpDialog() {

        // Shows a full-screen confirmation; its OK button dismisses it, opens Home and finishes
        // this screen.
        CommonMethods.prtMsg("show popup method called ::::::::::::");
        LayoutInflater inflater = (LayoutInflater)
                getBaseContext().getSystemService(LAYOUT_INFLATER_SERVICE);
        View loaderView = inflater.inflate(R.layout.ecpl_popup_screen, null);
        popup = new PopupWindow(loaderView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        popup.setContentView(loaderView);

        Button btn_ok = (Button) loaderView.findViewById(R.id.popup_submit);
        btn_ok.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                popup.dismiss();

                startActivity(new Intent(DraftShopDetails.this, Home.class));
                finish();
            }
        });
        popup.showAtLocation(loaderView, Gravity.CENTER, 0, 0);
    }

    /*
     * Start Loader
     * */
    public void preloaderStart() {
        // start is posted to the view's queue so the animation begins on a later UI pass, after
        // the view has been made visible.
        ime_perloader.setVisibility(View.VISIBLE);
        ime_perloader.post(new startpreLoader());
    }

    /*
     * Stop Loader
     * */
    public void preloaderStop() {
        circleAnimation.stop();
        ime_perloader.setVisibility(View.GONE);
    }

    /**
     * Shown when the server reply is valid JSON but empty. It cannot be dismissed by tapping
     * outside, and its OK button opens Home.
     */
    public void displayDialog() {
        AlertDialog.Builder alertDialogBuilder
                = new AlertDialog.Builder(DraftShopDetails.this);
        alertDialogBuilder.setTitle("ECPL Alert");
        alertDialogBuilder.setIcon(R.drawable.alert);
        alertDialogBuilder.setMessage("Server down! Please try again later")
                .setCancelable(false)
                .setPositiveButton("Ok",
                        new DialogInterface.OnClickListener() {
                            public void onClick
                                    (DialogInterface dialog, int id) {

                                dialog.cancel();

                                Intent in = new Intent(DraftShopDetails.this, Home.class);
                                startActivity(in);

                            }
                        });
        //Creating dialog box
        AlertDialog alertDialog = alertDialogBuilder.create();
        alertDialog.show();
    }


    //Reads the current location from GPS, falling back to the fused location provider

    public void getLocationData() {

        // A GPS fix counts only when both latitude and longitude are non-zero; a reading of 0 and
        // 76.2 is treated as no fix. If the fused provider also returns null, the previous values
        // stay, 0.0 at first.
        GPSService mGPSService = new GPSService(getApplicationContext());
        mGPSService.getLocation();

        if (mGPSService.getLatitude() != 0 && mGPSService.getLongitude() != 0) {
            latitude = mGPSService.getLatitude();
            longitude = mGPSService.getLongitude();

            CommonMethods.prtMsg("The Gps location is :::" + latitude + "Longi ::::;" + longitude);

        } else {

            Location location1 = fusedLocationService.getLocation();
            if (location1 != null) {
                CommonMethods.prtMsg("The fused location is ::::::::" + location1.getLatitude() + " longitude ::::::" + location1.getLongitude());
                latitude = location1.getLatitude();
                longitude = location1.getLongitude();
            }


        }

    }


    /**
     * Overload that runs the statement with no bound arguments.
     */
    public void updateRetailerID(String qry) {
        updateRetailerID(qry, null);
    }

    /**
     * Runs the statement against KeralaBillingdb through rawQuery. getCount makes the cursor step
     * through the statement, which is what actually applies an UPDATE sent this way.
     */
    private void updateRetailerID(String qry, String[] args) {
        Cursor c = null;
        CommonMethods.prtMsg("The update qry for new shop is :::::" + qry);
        KeralaBillingdb db = new KeralaBillingdb(DraftShopDetails.this);
        try {
            c = db.open().getDatabaseObj().rawQuery(qry, args);

            CommonMethods.prtMsg("updated shop id table ::in edit shop deatils::" + c.getCount());
        } catch (SQLException e) {

        } finally {

            c.close();
            db.close();
        }

    }

    public void queryDraftDB() {
        Cursor c = null;
        int shop_name_index, shop_address_index, owner_name_index, contact_num_index, desc_index, img_str_index,
                pin_index, route_name_index, city_index, state_index, country_index, longi_index, lati_str_index,
                time_str_index, routeId_str_index, area_id_str_index,
                area_name_str_index, shop_id_str_index,
                id_index, tin_index, mailid_index, category_index;
        // Selects the unsent draft row whose unique_time equals Constant.draft_position. The value
        // is placed in the SQL text, not bound.
        String qry = "SELECT * FROM draft_shop WHERE unique_time='" + Constant.draft_position + "'" + " AND is_send_status='Not'";
        CommonMethods.prtMsg("qry in edit shop for drafts::::" + qry);
        try {

            c = db.open().getDatabaseObj().rawQuery(qry, null);
            shop_name_index = c.getColumnIndex("shop_name");
            shop_address_index = c.getColumnIndex("shop_address");
            owner_name_index = c.getColumnIndex("owner_name");
            contact_num_index = c.getColumnIndex("contact_num");
            desc_index = c.getColumnIndex("shop_desc");
            img_str_index = c.getColumnIndex("photo_string");
            pin_index = c.getColumnIndex("pincode");
            route_name_index = c.getColumnIndex("route_name");
            city_index = c.getColumnIndex("city");
            state_index = c.getColumnIndex("state");
            country_index = c.getColumnIndex("country");
            longi_index = c.getColumnIndex("shop_longi");
            lati_str_index = c.getColumnIndex("shop_lati");
            time_str_index = c.getColumnIndex("time");
            routeId_str_index = c.getColumnIndex("route_id");
            c.getColumnIndex("chain");
            shop_id_str_index = c.getColumnIndex("shop_id");
            area_id_str_index = c.getColumnIndex("area_Id");
            area_name_str_index = c.getColumnIndex("area_Name");
            tin_index = c.getColumnIndex("tinno");
            id_index = c.getColumnIndex("unique_time");
            mailid_index = c.getColumnIndex("mailid");
            category_index = c.getColumnIndex("category");


            // Null columns become "0" for most text fields, but "" for photo, route, route id,
            // area, mail and category, and shop id stays null. If several rows matched, the last
            // one's values would win.
            if (c.getCount() > 0) {
                while (c.moveToNext()) {


                    draft_shop_id = c.getString(id_index);
                    if (c.getString(shop_name_index) != null)
                        str_shop_name = c.getString(shop_name_index);
                    else
                        str_shop_name = "0";
                    if (c.getString(owner_name_index) != null)
                        str_owner_name = c.getString(owner_name_index);
                    else
                        str_owner_name = "0";
                    if (c.getString(contact_num_index) != null)
                        str_contact_number = c.getString(contact_num_index);
                    else
                        str_contact_number = "0";
                    if (c.getString(shop_address_index) != null)
                        str_shop_address = c.getString(shop_address_index);
                    else
                        str_shop_address = "0";
                    if (c.getString(pin_index) != null)
                        str_pincode = c.getString(pin_index);
                    else
                        str_pincode = "0";
                    if (c.getString(tin_index) != null)
                        str_tin = c.getString(tin_index);
                    else
                        str_tin = "0";
                    if (c.getString(desc_index) != null)
                        str_shop_desc = c.getString(desc_index);
                    else
                        str_shop_desc = "0";
                    if (c.getString(img_str_index) != null)
                        str_image = c.getString(img_str_index);
                    else
                        str_image = "";
                    if (c.getString(route_name_index) != null)
                        str_route = c.getString(route_name_index);
                    else
                        str_route = "";
                    if (c.getString(city_index) != null)
                        str_city = c.getString(city_index);
                    else
                        str_city = "0";
                    if (c.getString(state_index) != null)
                        str_state = c.getString(state_index);
                    else
                        str_state = "0";
                    if (c.getString(country_index) != null)
                        str_country = c.getString(country_index);
                    else
                        str_country = "0";
                    if (c.getString(longi_index) != null)
                        longi = c.getString(longi_index);
                    else
                        longi = "0";
                    if (c.getString(lati_str_index) != null)
                        lati = c.getString(lati_str_index);
                    else
                        lati = "0";
                    if (c.getString(time_str_index) != null)
                        str_time = c.getString(time_str_index);
                    else
                        str_time = "0";
                    if (c.getString(routeId_str_index) != null)
                        str_route_id = c.getString(routeId_str_index);
                    else
                        str_route_id = "";

                    if (c.getString(shop_id_str_index) != null)
                        shop_id = c.getString(shop_id_str_index);
                    else
                        shop_id = null;
                    if (c.getString(area_id_str_index) != null)
                        selected_area_id = c.getString(area_id_str_index);
                    else
                        selected_area_id = "";
                    if (c.getString(area_name_str_index) != null)
                        selected_area_name = c.getString(area_name_str_index);
                    else
                        selected_area_name = "";
                    if (c.getString(img_str_index) != null)
                        selected_area_name = c.getString(img_str_index);
                    else
                        selected_area_name = "";
                    if (c.getString(mailid_index) != null)
                        str_mail = c.getString(mailid_index);
                    else
                        str_mail = "";
                    if (c.getString(category_index) != null)
                        str_category = c.getString(category_index);
                    else
                        str_category = "";

                    CommonMethods.prtMsg("The draft value is :::::::::str_route" + str_route + "  " + str_shop_name + "  " + str_owner_name
                            + "   " + str_shop_address + selected_area_name + "str_image::::in draft shop details from db:::" + str_image
                            + str_shop_desc + " draft_shop_id" + draft_shop_id + " route:::" + str_route
                            + "route id is:::::" + str_route_id + " The shop_id is :::::::in draft::" + shop_id
                            + " mail " + str_mail + " category " + str_category);

                }

            } else {

                // With no matching draft, the user is sent to Home and this screen is finished.
                startActivity(new Intent(DraftShopDetails.this, Home.class));
                finish();
            }

        } catch (SQLException e) {
            CommonMethods.prtMsg("Sql exception in edit shop details :::::::::" + e.toString());
        } finally {
            c.close();
            db.close();
        }
    }

    /**
     * Loads every Ecplarealist row into the two index-aligned area arrays. An empty table keeps
     * the single "Select" placeholder for both.
     */
    public void queryDBForArea() {
        KeralaBillingdb b = new KeralaBillingdb(getApplicationContext());
        List<AreaDto> li = new ArrayList<AreaDto>();
        Cursor c = null;
        int area_name_index, area_id_index;
        try {
            c = b.open().getDatabaseObj().query("Ecplarealist", null, null, null, null, null, null);
            area_name_index = c.getColumnIndex("area_Name");
            area_id_index = c.getColumnIndex("area_Id");
            while (c.moveToNext()) {
                AreaDto r = new AreaDto();
                r.setAreaId(c.getString(area_id_index));
                r.setAreaName(c.getString(area_name_index));

                li.add(r);
            }

        } catch (SQLException e) {
            CommonMethods.prtMsg("Sql exception in edit shop details :::::::::" + e.toString());
        } finally {
            c.close();
            b.close();
        }
        CommonMethods.prtMsg("Area list size is :::" + li.size());
        if (li.size() > 0) {
            area_spinner_values = new String[li.size()];
            area_spinner_id = new String[li.size()];
            for (int i = 0; i < li.size(); i++) {
                area_spinner_values[i] = li.get(i).getAreaName();
                area_spinner_id[i] = String.valueOf(li.get(i).getAreaId());
                CommonMethods.prtMsg("area_spinner_values[i] :::" + area_spinner_values[i]);
            }

        }
        CommonMethods.prtMsg("area:::" + area_spinner_values);
        ArrayAdapter<String> spinnerArrayAdapter = new ArrayAdapter<String>(this,
                android.R.layout.simple_spinner_item, area_spinner_values);
        spinnerArrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        shop_area.setAdapter(spinnerArrayAdapter);
        // Selects the draft's area by id. indexOf returns -1 when the id is missing, and Math.max
        // turns that into 0. For example, ids {"3","7"} with draft area "7" select position 1,
        // while "5" selects position 0.
        shop_area.setSelection(Math.max(0, Arrays.asList(area_spinner_id).indexOf(selected_area_id)));
        CommonMethods.prtMsg("shop_area" + shop_area);

    }

    /**
     * Empties the form and drops the photo. Position 0 hides Capture and Save, any other position
     * shows them, and Send is hidden in both cases.
     */
    public void clearFields(int pos) {


        shop_name.setText("");
        edit_shop_desc.setText("");
        edit_contact_num.setText("");
        edit_pincode.setText("");
        edit_tin.setText("");
        edit_shop_addres.setText("");
        edit_owner_name.setText("");
        strFile = "";
        if (pos == 0) {
            btn_capture.setVisibility(View.INVISIBLE);
            btn_save.setVisibility(View.INVISIBLE);
            btn_send.setVisibility(View.GONE);
        } else {
            btn_capture.setVisibility(View.VISIBLE);
            btn_save.setVisibility(View.VISIBLE);
            btn_send.setVisibility(View.GONE);
        }
    }

    /**
     * Rebuilds the route arrays with "Select" and id "0" at index 0. For example, routes R1 with
     * id 4 and R2 with id 9 give values {"Select","R1","R2"} and ids {"0","4","9"}. route_id must
     * parse as an int.
     */
    public void queryDBForRoute(String qry) {
        List<RouteDto> li = new ArrayList<RouteDto>();
        Cursor c = null;
        int route_name_index, route_id_index;

        try {
            c = db.open().getDatabaseObj().rawQuery(qry, null);
            route_name_index = c.getColumnIndex("route_name");
            route_id_index = c.getColumnIndex("route_id");
            while (c.moveToNext()) {
                RouteDto r = new RouteDto();
                r.setRoute_id(Integer.parseInt(c.getString(route_id_index)));
                r.setRoute_name(c.getString(route_name_index));
                li.add(r);
            }
        } catch (SQLException e) {
            CommonMethods.prtMsg("Sql exception in edit shop details :::::::::" + e.toString());
        } finally {
            c.close();
            db.close();
        }
        CommonMethods.prtMsg("Route list size is :::" + li.size());
        spinner_values = new String[li.size() + 1];
        spinner_id = new String[li.size() + 1];
        for (int i = 0; i < li.size() + 1; i++) {
            if (i == 0) {
                spinner_values[i] = "Select";
                spinner_id[i] = "0";
            } else {
                spinner_values[i] = li.get(i - 1).getRoute_name();
                spinner_id[i] = String.valueOf(li.get(i - 1).getRoute_id());
            }


        }

        String myString = str_route;
        CommonMethods.prtMsg("myString:::::::" + myString + str_route);


        ArrayAdapter<String> spinnerArrayAdapter = new ArrayAdapter<String>(this,
                android.R.layout.simple_spinner_item, spinner_values);
        spinnerArrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        shop_route.setAdapter(spinnerArrayAdapter);

        ArrayAdapter myAdap = (ArrayAdapter) shop_route.getAdapter();
        // Restores the selection by route name, matching str_route against the adapter's entries;
        // the route listener then sets str_route_id from the chosen position.
        int spinnerPosition = myAdap.getPosition(myString);
        shop_route.setSelection(spinnerPosition);
        CommonMethods.prtMsg("myAdap.getPosition(myString):" + myString + str_route + myAdap.getPosition(myString));


    }

    /**
     * Reloads arrayphno from phno_list. ph_no is rebuilt only when at least one row exists.
     */
    public void queryPhoneNoDB() {
        KeralaDatabaseHelper db = new KeralaDatabaseHelper(getApplicationContext());
        int version_no_index;
        CommonMethods.prtMsg("queryPhoneNoDB db method called :::::::::::");

        Cursor c = null;
        arrayphno.clear();
        String qry = "SELECT ph_no FROM phno_list";
        CommonMethods.prtMsg("queryPhoneNoDB query::::::::::::" + qry);
        try {


            c = db.open().getDatabaseObj().rawQuery(qry, null);
            version_no_index = c.getColumnIndex("ph_no");
            CommonMethods.prtMsg("queryPhoneNoDB count::" + c.getCount());
            if (c.getCount() > 0) {
                while (c.moveToNext()) {


                    phone_numb = c.getString(version_no_index);
                    arrayphno.add(phone_numb);


                }

                setphnonenum(arrayphno);
            } else {
                CommonMethods.prtMsg("no phone numbers:::");
            }

        } catch (SQLException e) {
            CommonMethods.prtMsg("SQL exception in splash activity ::::");
            e.printStackTrace();
        } finally {
            c.close();
            db.close();
        }

    }

    /**
     * Turns the list into the array the Send loop indexes, keeping the same order.
     */
    public void setphnonenum(List<String> data) {

        ph_no = data.toArray(new String[data.size()]);
        CommonMethods.prtMsg("array ph_no data :::::" + Arrays.toString(ph_no));

    }

    /**
     * Inserts one row into shop_list. insert returns the new row id, or -1 on failure, and that
     * value is only logged.
     */
    public void insertShopDatas(ContentValues v) {


        KeralaDatabaseHelper db = new KeralaDatabaseHelper(getApplicationContext());
        try {
            int insertedRow = (int) db.open().getDatabaseObj().
                    insert("shop_list", null, v);
            CommonMethods.prtMsg("insertShopDatas is ::::" + insertedRow);
        } catch (SQLException e) {
        } finally {
            db.close();
        }
    }

    /**
     * The DELETE is issued through rawQuery, and getCount makes the cursor step through it.
     */
    public void deleteDraftShop(String qry) {
        Cursor c = null;
        try {

            c = db.open().getDatabaseObj().rawQuery(qry, null);
            CommonMethods.prtMsg("No of updated rows in db deleteDraftShop::" + c.getCount());
        } catch (SQLException e) {
        } finally {
            db.close();
        }

    }

    /**
     * Builds the offline shop_details row from the str_* values formJson has just refreshed, the
     * current photo and the current location. It is marked "Not" sent, and shop_id is included
     * only when known.
     */
    public void collectForViewShopDB() {

        CommonMethods.prtMsg("str_image:in drafts to view shop::" + strFile + "    " + str_owner_name);

        str_mail = mEmailAddress.getText().toString().trim();

        ContentValues cv = new ContentValues();
        cv.put("shop_name", str_shop_name);
        cv.put("owner_name", str_owner_name);
        cv.put("shop_address", str_shop_address);
        cv.put("shop_desc", str_shop_desc);
        cv.put("contact_num", str_contact_number);
        cv.put("pincode", str_pincode);
        cv.put("tinno", str_tin);
        cv.put("route_name", str_route);
        cv.put("route_id", str_route_id);
        cv.put("city", str_city);
        cv.put("state", str_state);
        cv.put("country", str_country);
        cv.put("photo_string", strFile);
        cv.put("shop_lati", String.valueOf(latitude));
        cv.put("shop_longi", String.valueOf(longitude));
        cv.put("time", TimerService.BG_TIME_TIMER);
        cv.put("chain", 0);
        if (shop_id != null)
            cv.put("shop_id", String.valueOf(shop_id));
        cv.put("area_Id", selected_area_id);
        cv.put("area_Name", selected_area_name);
        cv.put("is_send_status", "Not");
        cv.put("logout_emp_code", logout_emp_code);
        cv.put("logout_emp_id", logout_emp_id);
        cv.put("category", mShopCategoryStr);
        cv.put("mailid", str_mail);

        ContentValues cv1 = new ContentValues();

        // insertDB also opens Home and finishes this screen, so the draft deletion Send runs next
        // happens after the finish call.
        insertDB(cv, "");

        CommonMethods.prtMsg("cv in draft for view shop is::::::" + cv + "   " + cv.toString() + "cv1:::" + cv1.toString());
    }

    /**
     * Inserts into shop_details, then opens Home and finishes whether or not the insert worked.
     */
    public void insertDB(ContentValues v, String s) {

        try {
            int insertedRow = (int) db.open().getDatabaseObj().
                    insert("shop_details", null, v);
            CommonMethods.prtMsg("No of inserted rows in shop details :::::::::" + insertedRow);
        } catch (SQLException e) {
            CommonMethods.prtMsg("Sql exception in new shop details ::::::" + e.toString());
        } finally {

            db.close();
        }
        startActivity(new Intent(DraftShopDetails.this, Home.class));
        finish();
    }

    /**
     * Adds one number to phno_list; the row id is only logged.
     */
    public void insertPhno(ContentValues v) {
        KeralaDatabaseHelper db = new KeralaDatabaseHelper(getApplicationContext());
        try {
            int insertedRow = (int) db.open().getDatabaseObj().
                    insert("phno_list", null, v);
            CommonMethods.prtMsg("No of rows inserted into insertPhno table is ::::" + insertedRow);
        } catch (SQLException e) {
        } finally {
            db.close();
        }

    }

    @Override
    public void onBackPressed() {
        // Does nothing while an upload is running. Otherwise the first press within a 3000 ms
        // window opens Home, finishes and saves the draft. Because the counter is static, a press
        // on another instance within that window would count as a second press and do nothing.
        if (!isBackBtnDisabled) {
            InputMethodManager inputManager = (InputMethodManager)
                    getSystemService(INPUT_METHOD_SERVICE);

            inputManager.hideSoftInputFromWindow((null == getCurrentFocus()) ?
                            null : getCurrentFocus().getWindowToken(),
                    InputMethodManager.HIDE_NOT_ALWAYS);

            CommonMethods.prtMsg("back press count is:::::" + backpress);
            backpress++;
            CommonMethods.prtMsg("back press count is:::after::" + backpress);
            Handler h = new Handler();
            h.postDelayed(new Runnable() {    //Handler block
                @Override
                public void run() {
                    backpress = 0;

                }

            }, 3000);

            if (backpress == 1) {
                CommonMethods.prtMsg("in if value " + backpress);
                startActivity(new Intent(DraftShopDetails.this, Home.class));
                finish();

                updateData();


            }
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        CommonMethods.prtMsg("Hi pause called in draft shop::::::");
        CommonMethods.prtMsg("Hi pause camera_started::::::" + camera_started + "activity_called:::::" + activity_called);
        if (!camera_started && !activity_called) {
            updateData();
        } else {
            CommonMethods.prtMsg("Hi pause camera_started::::in else::" + camera_started + "activity_called:::::" + activity_called);

        }

    }


    /**
     * Pulls the current form values into the str_* fields before writing them to the draft row.
     */
    private void updateData() {
        str_shop_name = edit_shop_name.getText().toString().trim();
        str_owner_name = edit_owner_name.getText().toString().trim();
        str_shop_desc = edit_shop_desc.getText().toString().trim();
        str_shop_address = edit_shop_addres.getText().toString().trim();
        str_contact_number = edit_contact_num.getText().toString().trim();
        str_pincode = edit_pincode.getText().toString().trim();
        str_tin = edit_tin.getText().toString();
        str_mail = mEmailAddress.getText().toString().trim();

        CommonMethods.prtMsg("Called collect draftttt data for update db ::::" + "str_shop_name:" + str_shop_name + "str_owner_name" + str_owner_name
                + "str_shop_address" + str_shop_address + "str_shop_desc" + str_shop_desc + "str_contact_number" + str_contact_number + "str_pincode" +
                str_pincode + "str_tin" + str_tin + "str_route" + str_route + "str_route_id" + str_route_id + "str_city" + str_city + "str_state" +
                str_state + "str_country" + str_country + "str_image" + strFile + String.valueOf(latitude) + String.valueOf(longitude) + " TimerService.BG_TIME_TIMER" + TimerService.BG_TIME_TIMER);
        if (str_shop_name.isEmpty())
            str_shop_name = "";
        else
            str_shop_name = edit_shop_name.getText().toString().trim();
        if (str_owner_name.isEmpty())
            str_owner_name = "";
        else
            str_owner_name = edit_owner_name.getText().toString().trim();
        // Rewrites every column of the draft row keyed by Constant.draft_position, including the
        // current photo and location, and keeps is_send_status at 'Not' so the draft stays
        // pending.
        String updateqry = "UPDATE draft_shop SET shop_name= ? , " +
                "owner_name= ? , shop_address= ? , shop_desc= ? , contact_num= ? , pincode= ? , tinno= ? , " +
                "route_name= ? , route_id= ? , city= ? , state= ? , country= ? , photo_string= ? , shop_lati= ? , " +
                "shop_longi= ? , time= NULLIF(? , 'null') , chain= '0' , " +
                "shop_id= NULLIF(? , 'null') , area_Id= ? , area_Name= ? , category= ? , mailid= ? , " +
                "is_send_status= 'Not' " + "WHERE unique_time=?";
        // Values are bound so that quotes typed by the user cannot break the statement. A null
        // time or shop id binds as the text "null", which NULLIF stores as NULL, as the draft had it.
        String[] updateArgs = {String.valueOf(str_shop_name), String.valueOf(str_owner_name), String.valueOf(str_shop_address),
                String.valueOf(str_shop_desc), String.valueOf(str_contact_number), String.valueOf(str_pincode), String.valueOf(str_tin),
                String.valueOf(str_route), String.valueOf(str_route_id), String.valueOf(str_city), String.valueOf(str_state),
                String.valueOf(str_country), String.valueOf(strFile), String.valueOf(latitude), String.valueOf(longitude),
                String.valueOf(TimerService.BG_TIME_TIMER), String.valueOf(shop_id), String.valueOf(selected_area_id),
                String.valueOf(selected_area_name), String.valueOf(mShopCategoryStr), String.valueOf(str_mail),
                String.valueOf(Constant.draft_position)};
        CommonMethods.prtMsg("updateqry qry in draft shop details update::::::::::::::" + updateqry);
        updateShopDB(updateqry, updateArgs);
    }


    /**
     * Overload with no bound arguments.
     */
    public void updateShopDB(String qry) {
        updateShopDB(qry, null);
    }

    /**
     * Runs the statement through rawQuery with the bound values; getCount makes the cursor step
     * through it.
     */
    private void updateShopDB(String qry, String[] args) {
        Cursor c = null;
        try {
            c = db.open().getDatabaseObj().rawQuery(qry, args);
            CommonMethods.prtMsg("No of updateShopDB in draft shop db :::::" + c.getCount());

        } catch (SQLException e) {
        } finally {
            db.close();
        }

    }

    //to get values stored in the table user
    public void queryUserDB() {
        KeralaDatabaseHelper db = new KeralaDatabaseHelper(getApplicationContext());
        int role_index, state_index, country_index, imei_no_index, emp_id_index,
                emp_code_index, logout_emp_code_index, logout_emp_id_index;

        Cursor c = null;
        try {
            c = db.open().getDatabaseObj().query("user", null, null, null, null, null, null);

            role_index = c.getColumnIndex("role");
            state_index = c.getColumnIndex("state");
            country_index = c.getColumnIndex("country");
            imei_no_index = c.getColumnIndex("imei_no");
            emp_id_index = c.getColumnIndex("emp_id");
            emp_code_index = c.getColumnIndex("emp_code");
            logout_emp_code_index = c.getColumnIndex("logout_emp_code");
            logout_emp_id_index = c.getColumnIndex("logout_emp_id");

            while (c.moveToNext()) {
                Constant.role = c.getString(role_index);
                Constant.state = c.getString(state_index);
                Constant.Imei_no = c.getString(imei_no_index);
                Constant.Emp_Id = c.getString(emp_id_index);
                Constant.emp_code = c.getString(emp_code_index);
                logout_emp_code = c.getString(logout_emp_code_index);
                logout_emp_id = c.getString(logout_emp_id_index);
                CommonMethods.prtMsg("The imei no is ::::::::::autologout:::logout_emp_id_index :::" + logout_emp_id_index + "logout_emp_code:::" + logout_emp_code);
                CommonMethods.prtMsg("Constant.role:" + Constant.role + "state:::" + Constant.state + "country::::" + country_index + "emp_id:::::::" + Constant.Emp_Id);

            }
        } catch (SQLException e) {
            CommonMethods.prtMsg("SQL exception in splash activity ::::");
        } finally {
            c.close();
            db.close();
        }

    }


    /**
     * Refreshes the str_* fields from the form and copies strFile into str_image. It then builds
     * an EcplBillingDealer row with zero outstanding amount and credit limit.
     */
    public void collectDataForBilling() {
        CommonMethods.prtMsg("Called collect data for billing db :::::");
        str_shop_name = edit_shop_name.getText().toString().trim();
        str_owner_name = edit_owner_name.getText().toString().trim();
        str_shop_desc = edit_shop_desc.getText().toString().trim();
        str_shop_address = edit_shop_addres.getText().toString().trim();
        str_contact_number = edit_contact_num.getText().toString().trim();
        str_pincode = edit_pincode.getText().toString().trim();
        str_tin = edit_tin.getText().toString().trim();
        str_mail = mEmailAddress.getText().toString().trim();
        str_image = strFile;

        ContentValues cv = new ContentValues();
        cv.put("retailer_name", str_shop_name);
        cv.put("ownername", str_owner_name);
        cv.put("retailer_addr", str_shop_address);
        cv.put("contactno", str_contact_number);
        cv.put("pincode", str_pincode);
        cv.put("route_name", str_route);
        cv.put("route_id", str_route_id);
        cv.put("outstandingamt", "0");
        cv.put("creditlimit", "0");
        cv.put("tinno", str_tin);
        cv.put("category", mShopCategoryStr);
        cv.put("mailid", str_mail);
        if (shop_id != null)
            cv.put("retailer_id", String.valueOf(shop_id));
        cv.put("area_Id", selected_area_id);

        // Only roles 6, 8, 9, 10 and 11 get a billing row, and only when no row with this retailer
        // id exists yet. For example, role "8" with shop id 120 absent inserts one row. A
        // non-numeric role makes parseInt throw.
        int role_no = Integer.parseInt(Constant.role);
        if (role_no == 6 || role_no == 8 || role_no == 9 || role_no == 10 || role_no == 11) {


            String qry = "SELECT * FROM EcplBillingDealer WHERE retailer_id='" + shop_id + "'";
            CommonMethods.prtMsg("qry in r_id::::::::" + qry);
            if (!queryBillDealerDB(qry)) {
                insertBillingDB(cv);
                CommonMethods.prtMsg("cv insert bill db::::::::" + cv);
            }
        }


    }

    /**
     * Returns true when the query yields at least one row. An SQLException leaves the result
     * false.
     */
    public boolean queryBillDealerDB(String qry) {
        boolean is_avail = false;
        KeralaBillingdb billingdb = new KeralaBillingdb(getApplicationContext());

        try {
            Cursor c = billingdb.open().getDatabaseObj().rawQuery(qry, null);
            if (c.getCount() > 0)
                is_avail = true;
        } catch (SQLException e) {

        }

        return is_avail;
    }

    /**
     * Adds the dealer row to EcplBillingDealer in the billing database; the new row id is only
     * logged.
     */
    public void insertBillingDB(ContentValues v) {

        CommonMethods.prtMsg("The inserting data into billing table is ::::::" + v);
        KeralaBillingdb bd = new KeralaBillingdb(getApplicationContext());

        try {
            int insertedRow = (int) bd.open().getDatabaseObj().
                    insert("EcplBillingDealer", null, v);
            CommonMethods.prtMsg("No of inserted rows in billing dealer details :::::::::" + insertedRow);
        } catch (SQLException e) {
            CommonMethods.prtMsg("Sql exception in new shop details ::::::" + e.toString());
        } finally {

            db.close();
        }
    }



    /*
     *  Starts the preloader animation
     *
     * */

    class startpreLoader implements Runnable {

        /**
         * Runs on the UI thread through the view post in preloaderStart.
         */
        @Override
        public void run() {
            circleAnimation.start();

        }

    }


    /**
     * Posts every pending shop from ShopData as one JSON array. On success, the number sent is
     * added to both counters and the store is cleared; on a blocked reply, it blocks the user or
     * retries while unsent shops remain.
     */
    private class getPostShopData extends AsyncTask<String, String, String> {

        @Override
        protected String doInBackground(String... params) {


            List<ShopDetailsDto> shop = new ArrayList<ShopDetailsDto>();
            // collectData is called once to test, once to count and once to copy; the count stored
            // here is what onPostExecute adds to the sent totals.
            if (shop_details_data.collectData().isEmpty() == false) {
                sent_shop_count = shop_details_data.collectData().size();
                shop.addAll(shop_details_data.collectData());
                try {

                    data = new Gson().toJson(shop);

                    // Hands the JSON to onProgressUpdate, which shows it in a toast on the UI
                    // thread.
                    publishProgress(data);
                    CommonMethods.prtMsg("The Final JSon data is ::::::" + data);
                } catch (Exception e) {
                    CommonMethods.prtMsg("Exception while converting to json ::::::" + e.toString());
                }
            } else {
                CommonMethods.prtMsg("There is no data in db");
            }

            try {

                HttpConfig ht = new HttpConfig();

                res = ht.doPostEcpl(data, WebConfig.SHOP_DETAIL_URL);
                CommonMethods.prtMsg("RESPONSE CODE ==========================>" + res);
            } catch (Exception e) {
            }


            String result = res.toString();


            CommonMethods.prtMsg("after posting the result is:::::" + result.toString());
            return result;

        }

        @Override
        protected void onProgressUpdate(String... values) {
            super.onProgressUpdate(values);
            Toast.makeText(getApplicationContext(), values[0], Toast.LENGTH_SHORT).show();
        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            preloaderStop();

            // A reply that is not valid JSON is reported as a network problem. A valid but empty
            // reply opens the server-down dialog.
            json_valid = CommonMethods.isJSONValid(result);
            CommonMethods.prtMsg("The login result is :for sync :::::::json_valid" + json_valid);
            if (json_valid) {

                if (result != null && result.length() > 0) {

                    Gson g = new Gson();

                    JSONObject jObj = null;
                    try {
                        jObj = new JSONObject(result);

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    String actualData = new String(jObj.toString().trim());


                    g = new Gson();
                    ShopDetailsResponseDto post_response = g.fromJson(actualData, ShopDetailsResponseDto.class);

                    // A non-empty is_success adds sent_shop_count to Constant.SENT_COUNT and to
                    // the stored count, then clears the pending shops.
                    if (post_response.getIs_success() != null && post_response.getIs_success().length() > 0) {

                        Constant.SENT_COUNT = Constant.SENT_COUNT + sent_shop_count;
                        CommonManager s = new CommonManager(getApplicationContext());
                        s.insertCountDB(s.queryCountDB() + sent_shop_count);
                        shop_details_data.clearData();
                        CommonMethods.prtMsg("Data posted successfully ::::::::::");


                    }

                    if (post_response.getIs_blocked() != null && post_response.getIs_blocked().length() > 0) {

                        post_response.getIs_blocked().toString().trim();

                        // Blocked with no unsent shop_details rows: sets the blocked flag, clears
                        // the store, opens BlockedUser as a new task and finishes. Otherwise this
                        // task runs again.
                        if (!queryShopDB().equalsIgnoreCase("true")) {

                            updateBlockedCredentials();
                            shop_details_data.clearData();

                            CommonMethods.prtMsg("Data posted successfully ::::::::::");
                            Intent dialogIntent = new Intent(DraftShopDetails.this.getBaseContext(), BlockedUser.class);
                            dialogIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            getApplication().startActivity(dialogIntent);

                            finish();

                        } else {
                            new getPostShopData().execute();
                        }
                    }
                } else {
                    CommonMethods.prtMsg("Server down while edit posting shop datas::::::");


                    displayDialog();
                }
            } else {
                CommonMethods.prtMsg("json is not valid::::::");

                Toast.makeText(getApplicationContext(), "Please check your Network Connection",
                        Toast.LENGTH_SHORT).show();
            }


        }

        protected void onPreExecute() {
            super.onPreExecute();
            preloaderStart();

        }
    }


    /**
     * Posts the single-shop JSON that formJson left in data to the shop URL.
     */
    private class getLogin extends AsyncTask<String, String, String> {



        @Override
        protected String doInBackground(String... params) {

            try {

                HttpConfig ht = new HttpConfig();

                res = ht.doPostEcpl(data, WebConfig.SHOP_DETAIL_URL);
                CommonMethods.prtMsg("RESPONSE CODE ==========================>" + res);
            } catch (Exception e) {
            }


            String result = res.toString();


            CommonMethods.prtMsg("after posting the result is:::::" + result.toString());
            return result;

        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            // Runs first whatever the reply, so the loader stops and Back and Save work again even
            // after a failure.
            preloaderStop();
            isBackBtnDisabled = false;
            btn_save.setClickable(true);


            json_valid = CommonMethods.isJSONValid(result);
            CommonMethods.prtMsg("The login result is :for sync :::::::json_valid" + json_valid);
            if (json_valid) {

                if (result != null && result.length() > 0) {

                    Gson g = new Gson();

                    JSONObject jObj = null;
                    try {
                        jObj = new JSONObject(result);

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    String actualData = new String(jObj.toString().trim());


                    g = new Gson();
                    ShopDetailsResponseDto post_response = g.fromJson(actualData, ShopDetailsResponseDto.class);


                    // On success it removes the shop_details row and the draft, adds one to both
                    // sent counts, shows the popup and starts AvailableShopsService. The blocked
                    // branch is checked only when is_success is empty.
                    if (post_response.getIs_success() != null && post_response.getIs_success().length() > 0) {

                        deleteData();
                        Constant.SENT_COUNT = Constant.SENT_COUNT + 1;
                        CommonManager s = new CommonManager(getApplicationContext());
                        s.insertCountDB(s.queryCountDB() + 1);
                        CommonMethods.prtMsg("after success draft_shop_id is::::::" + draft_shop_id);
                        String del = "DELETE FROM draft_shop Where unique_time = '" + draft_shop_id + "'";
                        CommonMethods.prtMsg("after success del::::: query::" + del);
                        deleteDraftShop(del);


                        CommonMethods.prtMsg("Data posted successfully ::::::::::");
                        showPopUpDialog();

                        startService(new Intent(DraftShopDetails.this, AvailableShopsService.class));


                    } else if (post_response.getIs_blocked() != null && post_response.getIs_blocked().length() > 0) {

                        post_response.getIs_blocked().toString().trim();

                        // With no unsent shop_details rows, the device is marked blocked and
                        // BlockedUser opens; otherwise the pending shops are posted through
                        // getPostShopData.
                        if (!queryShopDB().equalsIgnoreCase("true")) {

                            updateBlockedCredentials();

                            Intent dialogIntent = new Intent(DraftShopDetails.this.getBaseContext(), BlockedUser.class);
                            dialogIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            getApplication().startActivity(dialogIntent);

                        } else {
                            new getPostShopData().execute();
                        }


                    }

                    // Each returned map entry renames a billing row, replacing a RETAILER_ID equal
                    // to the key with the value. For example, {"T1":"450"} turns rows with T1 into
                    // 450.
                    if (post_response.getTempShop() != null && post_response.getTempShop().size() > 0) {


                        for (Map.Entry m : post_response.getTempShop().entrySet()) {

                            CommonMethods.prtMsg("The returning shop ids :::::" + m.getKey() + " " + m.getValue());


                            String qry1 = "UPDATE EcplBillingDealer SET " +
                                    "RETAILER_ID=? " +
                                    "WHERE RETAILER_ID=?";
                            String[] qry1Args = {String.valueOf(m.getValue()), String.valueOf(m.getKey())};


                            new CommonManager(getApplicationContext());
                            updateRetailerID(qry1, qry1Args);
                        }

                    }
                } else {
                    CommonMethods.prtMsg("Server down while edit posting shop datas::::::");

                    displayDialog();
                }
            } else {
                CommonMethods.prtMsg("json is not valid::::::");

                Toast.makeText(getApplicationContext(), "Please check your Network Connection",
                        Toast.LENGTH_SHORT).show();
            }


        }

        protected void onPreExecute() {
            super.onPreExecute();

        }
    }

    /**
     * Runs after a successful capture. It reconciles the captured file with the gallery entry the
     * camera added, then hands the file to imageNoti.
     */
    public class AboutScreenData extends AsyncTask<Void, Void, Void> {


        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            progress = new ProgressDialog(DraftShopDetails.this);
            progress.setMessage("Please wait");
            progress.setCanceledOnTouchOutside(false);
            progress.show();

        }


        @Override
        protected Void doInBackground(Void... voids) {

            // Column positions used below are 0 SIZE, 1 DISPLAY_NAME, 2 DATA and 3 _ID.
            String[] projection = {MediaStore.MediaColumns.SIZE, MediaStore.MediaColumns.DISPLAY_NAME, MediaStore.MediaColumns.DATA, MediaStore.MediaColumns._ID};
            Cursor c = null;
            Uri u = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;

            if (CurrentFile != null) {

                if (u != null) {
                    // The gallery is queried only when the camera has written something to
                    // CurrentFile; an empty file skips the whole check.
                    if (CurrentFile.length() > 0)
                        c = managedQuery(u, projection, null, null, null);
                }

                if (c != null) {
                    if (c.moveToFirst()) {
                        do {
                            boolean bFound = false;
                            for (String sGallery : mGalleryList) {
                                if (sGallery.equalsIgnoreCase(c.getString(1))) {
                                    bFound = true;
                                    break;
                                }
                            }

                            // The first gallery name missing from the pre-capture snapshot is
                            // taken as the camera's own copy. For example, snapshot {a.jpg} and
                            // gallery {a.jpg, b.jpg} pick b.jpg. Only one new entry is handled.
                            if (!bFound) {
                                File f = new File(c.getString(2));
                                if (f.exists()) {
                                    // If that gallery copy is larger than CurrentFile, CurrentFile
                                    // is recreated and filled with the gallery copy's bytes
                                    // through a channel transfer, so the larger image is used.
                                    if (CurrentFile.length() < c.getLong(0)) {
                                        if (CurrentFile.delete()) {
                                            try {
                                                CurrentFile.createNewFile();
                                                FileChannel source = null;
                                                FileChannel destination = null;
                                                try {
                                                    source = new FileInputStream(f).getChannel();
                                                    destination = new FileOutputStream(CurrentFile).getChannel();
                                                    destination.transferFrom(source, 0, source.size());
                                                } finally {
                                                    if (source != null) {
                                                        source.close();
                                                    }
                                                    if (destination != null) {
                                                        destination.close();
                                                    }
                                                }
                                            } catch (IOException e) {

                                            }
                                        }
                                    }
                                }
                                // The new entry's MediaStore row is deleted by _ID whatever
                                // happened above, and the scan stops there.
                                ContentResolver cr = getContentResolver();
                                cr.delete(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, MediaStore.Images.Media._ID + "=" + c.getString(3), null);
                                break;
                            }
                        } while (c.moveToNext());

                    }
                }
            }
            return null;
        }


        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);
            // Closes the dialog opened in onPreExecute once the gallery check is done, and only then
            // reads the photo from CurrentFile.
            progress.cancel();
            imageNoti(CurrentUri.toString().replace("file://", ""));

        }


    }

    /**
     * Shows a wait dialog and launches the camera intent prepared by startCamera with the
     * CAMERA_PIC_REQUEST code.
     */
    public class AboutScreenData1 extends AsyncTask<Void, Void, Void> {


        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            progress1 = new ProgressDialog(DraftShopDetails.this);
            progress1.setMessage("Please wait");
            progress1.setCanceledOnTouchOutside(false);
            progress1.show();

        }


        @Override
        protected Void doInBackground(Void... voids) {

            startActivityForResult(intent, CAMERA_PIC_REQUEST);
            return null;
        }


        @Override
        protected void onPostExecute(Void result) {
            // The flags are reset as soon as the launch call returns, not when the camera result
            // arrives in onActivityResult.
            super.onPostExecute(result);
            CommonMethods.prtMsg("camera_started in post execute start camera:::::" + camera_started);
            progress1.cancel();
            camera_started = false;

            activity_called = false;
            CommonMethods.prtMsg("camera_started end in start camera:::::" + camera_started + "activity_called" + activity_called);
        }


    }


}
