package com.velvirex.billing;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.AsyncTask;
import android.os.Bundle;
import android.widget.Toast;
import com.google.gson.Gson;
import com.velvirex.billing.pojo.BillingDto;
import com.velvirex.billing.pojo.ResponseSyscDto;
import com.velvirex.billing.utils.BillingConstant;
import com.velvirex.billing.utils.BluetoothChatService;
import com.velvirex.billing.utils.CommonMail;
import com.brivofen.velvirex.ecpl.manager.CommonManager;
import com.brivofen.velvirex.ecpl.utils.CommonMethods;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class BillScreen extends Add {

	public BluetoothChatService mChatService = null;
	
	
	List<BillingDto> finalscreenbill = new   ArrayList<BillingDto>();
	ArrayList<String> billNumberList = new ArrayList<String>();
	ArrayList<Integer> billNumberStatusList = new ArrayList<Integer>();
	ProgressDialog pDialog;
	Runnable run;
	

	
	public void getResponse(final String response) {
		new Thread(new Runnable() {

			public void run() {
				SaleScreen.fa.finish();
				CommonMethods.prtMsg("responseeeeeeee "
						+ response);
				CommonMail.dataSend("billsplit_response",
						response.toString(),logout_emp_code,"bill_split_response");
				ResponseSyscDto sync_response = new ResponseSyscDto();

				Gson g = new Gson();

				if (response.toString() != null
						&& response.toString().length() > 0) {

					sync_response = g.fromJson(response.toString().toString()
							.trim(), ResponseSyscDto.class);

					if (sync_response.getStatus() != null) {
						CommonMethods
								.prtMsg("sync bill data::::::success:::::::::");

						runOnUiThread(new Runnable() {
							public void run() {
								Toast.makeText(getApplicationContext(),
										"Successfully send!!!!", Toast.LENGTH_LONG).show();
							}
						});

						Bundle extras = getIntent().getExtras();

						if (extras != null) {	    

							String datassp = extras.getString("button");

							if(datassp.equalsIgnoreCase("printsplit"))
							{
								Bundle parbd = new Bundle();
								parbd.putString("bill", "cancel_from_bill_split");

							}
							else if(datassp.equalsIgnoreCase("printsplitupper"))
							{
								if(!BillingConstant.checkList)
								{
									Bundle parbd = new Bundle();
								}

								}
						}
					}else{
						CommonMethods
								.prtMsg("sync data::::noty:success:::::::::");
					}
					if (sync_response.getStatus() != null && sync_response.getStatus().contains("Success")) {

						if(sync_response.getTempShop()!=null && sync_response.getTempShop().size()>0){
						for (Map.Entry m : sync_response.getTempShop()
								.entrySet()) {
							CommonMethods.prtMsg("The returning shop ids :::::"
									+ m.getKey() + " " + m.getValue());
							// quotes are doubled so server values cannot break out of the SQL literal
							String qry = "UPDATE shop_details SET shop_id='"
									+ String.valueOf(m.getValue()).replace("'", "''") + "' WHERE shop_id='"
									+ String.valueOf(m.getKey()).replace("'", "''") + "'";
							
							String qry1 = "UPDATE EcplBillingDealer SET RETAILER_ID='"
									+ String.valueOf(m.getValue()).replace("'", "''") + "' WHERE RETAILER_ID='"
									+ String.valueOf(m.getKey()).replace("'", "''") + "'";
							CommonManager com1 = new CommonManager(getApplicationContext());
							com1.updateShopID(qry);
							updateRetailerID(qry1);
						}
						}else{
							CommonMethods.prtMsg("tempshop s not get");
						}
						
					
						
						
						if(sync_response.getBillStatusMap() !=null && sync_response.getBillStatusMap().size() >0){
							for (Map.Entry<String, Integer> m : sync_response.getBillStatusMap()
									.entrySet()) {
								String billNumber = m.getKey();
								int billNumberStatus = m.getValue();
								CommonMethods.prtMsg("response billnumber "+billNumber+"    "+billNumberStatus);
								billNumberList.add(billNumber);
								billNumberStatusList.add(billNumberStatus);

							}
						}
						
						for(int i=0; i < billNumberStatusList.size();i++)
						{
							if(billNumberStatusList.get(i).intValue() == 1)
							{
								String query = "select * from billitems where bill_id ='"+billNumberList.get(i).toString().replace("'", "''")+"'";

								CommonMethods.prtMsg("delete query 11111:::::::: " +query+"  "+billNumberList.get(i).toString()+billNumberList);
								deletebillDB(billNumberList.get(i).toString(),query);
							}

							
						}
						
						
					
					
					
					}
				} else {
					
					CommonMail.dataSend("billsplit_null_response",
							data,logout_emp_code,"bill_split_null_response");
				}
			}
		}).start();

	}
	
	
	public String getAPKVersion() {
		PackageInfo pInfo = null;
		try {
			pInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		return pInfo.versionName;
	}

	

	public class PrintAsyncTast extends AsyncTask<String, Integer, String> {

		

		protected void onPreExecute() {
			pDialog.setMessage("Please wait printing is in progress...");
			pDialog.setCancelable(false);

			pDialog.show();
			super.onPreExecute();
		}

		@Override
		protected String doInBackground(String... params) {

			for (int h = 0; h < firstParentData.size(); h++) {
				writeText_LogCancel(firstParentData.get(h).toString());

				mChatService.write(new byte[] {});
				mChatService.write(new byte[] {});
				byte[] send = firstParentData.get(h).getBytes();
				mChatService.write(send);
				mChatService.write(new byte[] {});
				mChatService.write(new byte[] {});
				byte[] send1 = secondParentData.get(h).getBytes();
				mChatService.write(send1);

			

			
				if (finalscreenbill.size() > 1) {
					try {
						CommonMethods.prtMsg("testing data 00111");
						Thread.sleep(65000);
						byte[] cmdPrinst = { 0x0D };
						mChatService.write(cmdPrinst);
						CommonMethods.prtMsg("testing data 002222");
					} catch (Exception e) {
						CommonMethods.prtMsg("testing data 00eee " + e.toString());
					}
				} else {
					byte[] cmdPrinst = { 0x0D };
					mChatService.write(cmdPrinst);
				}
			}
		
			
			firstParentData = new ArrayList<String>();
			secondParentData = new ArrayList<String>();
			
			CommonMethods.prtMsg("testing data size..."+mDotMatrixDataList.size());

			return null;
		}

		protected void onPostExecute(final String result) {
			CommonMethods.prtMsg("List itemssss "+finalscreenbill.size());
			if (pDialog != null && pDialog.isShowing()) {
				pDialog.dismiss();
			}

			
			
			Intent i = new Intent(BillScreen.this, MenuScreen.class);
			startActivity(i);
			finish();

			super.onPostExecute(result);
		}
	}

	List<String> firstParentData = new ArrayList<String>();
	List<String> secondParentData = new ArrayList<String>();
	public List<String> mDotMatrixDataList = new ArrayList<String>();
	String data, logout_emp_code;

	public void writeText_LogCancel(String data) {
		try {
			File myFile = new File("/sdcard/ecpl_alignment.pdf");
			if (!myFile.exists()) {
				myFile.createNewFile();
			}
			FileWriter fw = new FileWriter(myFile.getAbsoluteFile(), true);
			BufferedWriter bw = new BufferedWriter(fw);
			bw.write(data, 0, data.length());
			bw.append("\n\r");
			bw.write("");
			bw.close();
		} catch (Exception e) {
		}
	}


}
