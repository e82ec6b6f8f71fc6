package com.velvirex.billing;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.os.AsyncTask;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.velvirex.billing.adapter.FindBillOfferAdapter;
import com.velvirex.billing.adapter.FindBillScreenAdapter;
import com.velvirex.billing.pojo.DateResponseDto;
import com.velvirex.billing.pojo.FindBillPojo;
import com.velvirex.billing.pojo.ItemDateResponse;
import com.velvirex.billing.pojo.OfferDateResponse;
import com.velvirex.billing.pojo.OfferPrinterDto;
import com.velvirex.billing.utils.BillingCommonMethods;
import com.velvirex.billing.utils.BillingConstant;
import com.velvirex.billing.utils.CommonMail;
import com.brivofen.velvirex.ecpl.utils.CommonMethods;
import com.brivofen.velvirex.ecpl.utils.Constant;
import com.brivofen.wifin.BillEASY.R;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.lang.reflect.Type;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class FindBillScreen extends Add{

	AutoCompleteTextView retailerName,date,billno;
	TextView retailer_text,date_text,billno_text;
	Button date_btn,cancel,billno_btn;
	ArrayList<FindBillPojo> bill_list= new ArrayList<FindBillPojo>();
	List<DateResponseDto> date_response=new ArrayList<DateResponseDto>();
	ArrayList<String> retailer_list=new ArrayList<String>();
	ArrayList<String> responsebil_no=new ArrayList<String>();
	ArrayList<FindBillPojo> reprint_item=new ArrayList<FindBillPojo>();
	ListView list;
	String autocomplete_text=null;
	boolean clicked=false;
	TextView noData,date_pick,bill_head,dateText,discount;
	EditText billno_edit;
	LinearLayout select_top,select_bottom,actv_layout,select_head,printbilllayout,main_layout,main_header;
	/**
	 * Static, so it is shared by all instances. It decides which search mode the no-data dialog
	 * restores.
	 */
	public static String Method;
	Boolean MethodCalled=true;
	String logout_emp_id;
	AnimationDrawable circleAnimation;
	ProgressDialog pDialog;
	TextView reprintsearchtext;
	boolean mClickList=false;
    String postbillno, postdiscount, postretailername, postamtpaid, postretaileraddre
                , postcontactno, postpincode, postarea, postorderdate, postroute, posttino, posttotalvat, postother, posttotalprice,
                postttotalcredit, postcurrentcredit, postnetamt;
	ImageView offer_img;
	LinearLayout offerLayout;
	ListView offerList;
	ArrayList<OfferPrinterDto> offer_bill_list=new ArrayList<OfferPrinterDto>();
    int key = 0;

	/**
	 * Handles the result of a reprint search. onPostExecute, on the UI thread, turns the JSON
	 * response into bill-number rows, item rows and offer rows.
	 */
	private class getDate extends AsyncTask<String, String, String> {

		/**
		 * Before starting background thread Show Progress Dialog
		 * */
		@Override
		protected void onPreExecute() {
			// The dialog is not cancelable, so the screen stays blocked until onPostExecute
			// dismisses it.
			pDialog = new ProgressDialog(FindBillScreen.this);
			pDialog.setMessage("Please wait ...");
			pDialog.setCancelable(false);
			pDialog.show();
			super.onPreExecute();
			CommonMethods.prtMsg("dsgf::::::"+reprint_item.size());
		}
		@Override
		protected void onPostExecute(String result) {
			super.onPostExecute(result);
			preloaderStart();

			// The raw response is forwarded before any checks, so dataSend also receives null or
			// empty results.
			CommonMail.dataSend("reprintdate", result,logout_emp_id + Constant.emp_code+ Constant.Emp_Id,"reprint");
			// The progress dialog closes before parsing starts. preloaderStart and preloaderStop
			// bracket the rest, so an exception in between leaves the preloader running.
			if(pDialog != null)
				pDialog.dismiss();
			BillingCommonMethods.prtMsg("PROcurement::: The login result is ::::::::" +result.toString().length());
			ArrayList<String> date_list= new ArrayList<String>();
			// A result of length 0 or exactly 3 is handled as no data: the error dialog is shown
			// and MethodCalled is cleared. Otherwise the bill, reprint and static offer lists
			// start empty, so a new search does not append to the previous one.
			if(result!=null && result.toString().length()!=0 && result.toString().length()!=3 && !result.equalsIgnoreCase(null))
			{
				CommonMethods.prtMsg("calledmethodddd else:::::::::::");
				bill_list=new ArrayList<FindBillPojo>();
                reprint_item=new ArrayList<FindBillPojo>();
				BillingConstant.offer_bill_list.clear();
			}
			else
			{
				CommonMethods.prtMsg("calledmethodddd:::::::::::");
				MethodCalled=false;
				displayDialog();
			}
			if(BillingConstant.statuscodehttp == 200)
			{
				// Under a 200 status, an empty-like result also gets this dialog. Its OK opens
				// MenuScreen; finish() is not called here, so this screen stays on the back stack.
				if(result!=null && result.toString().length()!=0 && result.toString().length()!=3 && !result.equalsIgnoreCase(null) && !result.isEmpty())
				{}
				else
				{
					MethodCalled=false;
					AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(FindBillScreen.this);
					// set title
					alertDialogBuilder.setTitle("Billing Alert");
					//set icon
					alertDialogBuilder.setIcon(R.drawable.alert);
					// set dialog message
					alertDialogBuilder
							.setMessage("Please try again later!")
							.setCancelable(false)
							.setPositiveButton("Ok",new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialog,int id) {

									// close the dialog and go back to the menu
									dialog.cancel();
									Intent in=new Intent(FindBillScreen.this,MenuScreen.class);
									startActivity(in);



								}
							});
					// create alert dialog
					AlertDialog alertDialog = alertDialogBuilder.create();
					alertDialog.show();
				}
				// Any non-empty result is parsed here, including one rejected by the length checks
				// above. The parsed list shadows the date_response field and is published through
				// BillingConstant.ReprintOnlineDataList.
				if(result!=null && result.length()>0)
				{

					Gson g = new Gson();
					InputStream is=new ByteArrayInputStream(result.getBytes());
					Reader reader = new InputStreamReader(is);
					Type fooType = new TypeToken<List<DateResponseDto>>() {
					}.getType();
					List<DateResponseDto> date_response=g.fromJson(reader,fooType);
					BillingConstant.ReprintOnlineDataList = date_response;
					CommonMethods.prtMsg("ressssadasdsaduuulllttt   " + new Gson().toJson(date_response)+ " --- ");
					CommonMethods.prtMsg("size of listtttt we:::::::: " + BillingConstant.ReprintOnlineDataList.size());

					// This local key shadows the field key. Numbering in allBillItemDetails
					// therefore restarts at 1 on every response, and the field is left untouched.
					int key=0;
					for(int i=0;i<date_response.size();i++)
							{
							// An entry without an isSuccess value is not listed and takes the "No
							// data found" branch below instead.
							if (date_response.get(i).getIsSuccess()!=null && date_response.get(i).getIsSuccess().length()>0)
							{
						FindBillPojo setdata=new FindBillPojo();
                        // Only the area comes from entry i. The header fields below (route, TIN,
                        // bill number, retailer, address, pincode, contact, taxes, amounts,
                        // discount, credit, cash and order date) are all read from entry 0, so the
                        // item rows of every bill carry the first entry's values for them. The
                        // post* fields are never reset per entry or per call, so a value missing
                        // here keeps whatever an earlier entry or search left in it.
                        if (date_response.get(i).getAreaname() != null && date_response.get(i).getAreaname().length() > 0) {
                            CommonMethods.prtMsg("getareaname" + date_response.get(i).getAreaname());
                            postarea = date_response.get(i).getAreaname().toString().trim();
                            setdata.setArea_name(date_response.get(i).getAreaname().toString().trim());
                        } else {
                            CommonMethods.prtMsg("nnnooooooo getareaname");
                        }
                        if (date_response.get(0).getRoutename() != null && date_response.get(0).getRoutename().length() > 0) {
                            CommonMethods.prtMsg("postroute" + date_response.get(0).getRoutename());
                            postroute = date_response.get(0).getRoutename().toString().trim();
                        } else {
                            CommonMethods.prtMsg("nnnooooooo postroute");
                        }
                        if (date_response.get(0).getTinno() != null && date_response.get(0).getTinno().length() > 0) {
                            CommonMethods.prtMsg("posttino" + date_response.get(0).getTinno());
                            posttino = date_response.get(0).getTinno().toString().trim();
                        } else {
                            CommonMethods.prtMsg("nnnooooooo posttino");
                        }
                        if (date_response.get(0).getBillNo() != null && date_response.get(0).getBillNo().length() > 0) {
                            CommonMethods.prtMsg("getBillNo" + date_response.get(0).getBillNo());
                            postbillno = date_response.get(0).getBillNo().toString().trim();
                        } else {
                            CommonMethods.prtMsg("nnnooooooo postbillno");
                        }
                        if (date_response.get(0).getRetailername() != null && date_response.get(0).getRetailername().length() > 0) {
                            CommonMethods.prtMsg("postretailername" + date_response.get(0).getRetailername());
                            postretailername = date_response.get(0).getRetailername().toString().trim();
                        } else {
                            CommonMethods.prtMsg("nnnooooooo postretailername");
                        }
                        if (date_response.get(0).getRetaileraddress() != null && date_response.get(0).getRetaileraddress().length() > 0) {
                            CommonMethods.prtMsg("postretaileraddre" + date_response.get(0).getRetaileraddress());
                            postretaileraddre = date_response.get(0).getRetaileraddress().toString().trim();
                        } else {
                            CommonMethods.prtMsg("nnnooooooo postretaileraddre");
                        }
                        if (date_response.get(0).getPincode() != null && date_response.get(0).getPincode().length() > 0) {
                            CommonMethods.prtMsg("postpincode" + date_response.get(0).getPincode());
                            postpincode = date_response.get(0).getPincode().toString().trim();
                        } else {
                            CommonMethods.prtMsg("nnnooooooo postpincode");
                        }
                        if (date_response.get(0).getContactNumber() != null && date_response.get(0).getContactNumber().length() > 0) {
                            CommonMethods.prtMsg("postcontactno" + date_response.get(0).getContactNumber());
                            postcontactno = date_response.get(0).getContactNumber().toString().trim();
                        } else {
                            CommonMethods.prtMsg("nnnooooooo postcontactno");
                        }
                        if (date_response.get(0).getTaxX() != null && date_response.get(0).getTaxX().length() > 0) {
                            CommonMethods.prtMsg("posttotalvat" + date_response.get(0).getTaxX());
                            posttotalvat = date_response.get(0).getTaxX().toString().trim();
                        } else {
                            CommonMethods.prtMsg("nnnooooooo posttotalvat");
                        }
                        if (date_response.get(0).getTaxY() != null && date_response.get(0).getTaxY().length() > 0) {
                            CommonMethods.prtMsg("postother" + date_response.get(0).getTaxY());
                            postother = date_response.get(0).getTaxY().toString().trim();
                        } else {
                            CommonMethods.prtMsg("nnnooooooo postother");
                        }
                        // Amounts are checked for null only, so an empty value is still copied.
                        if (date_response.get(0).getTotalAmount() != null) {
                            CommonMethods.prtMsg("posttotalprice" + date_response.get(0).getTotalAmount());
                            posttotalprice = date_response.get(0).getTotalAmount().toString().trim();
                        } else {
                            CommonMethods.prtMsg("nnnooooooo posttotalprice");
                        }
                        if (date_response.get(0).getDiscount() != null && date_response.get(0).getDiscount().length() > 0) {
                            CommonMethods.prtMsg("date_response.getDiscount()" + date_response.get(0).getDiscount());
                            // The percent sign is dropped, so "5%" becomes "5".
                            String discount = date_response.get(0).getDiscount().replace("%", "");
                            postdiscount = discount.toString().trim();
                            CommonMethods.prtMsg(" postdiscount" + postdiscount);
                        } else {
                            CommonMethods.prtMsg("nnnooooooo postdiscount");
                        }
                        if (date_response.get(0).getNetAmount() != null) {
                            CommonMethods.prtMsg("postnetamt" + date_response.get(0).getNetAmount());
                            postnetamt = date_response.get(0).getNetAmount().toString().trim();
                        } else {
                            CommonMethods.prtMsg("nnnooooooo postnetamt");
                        }
                        if (date_response.get(0).getCurrentCredit() != null) {
                            CommonMethods.prtMsg("date_response.getCurrentCredit()" + date_response.get(0).getCurrentCredit());
                            postcurrentcredit = date_response.get(0).getCurrentCredit().toString().trim();
                        } else {
                            CommonMethods.prtMsg("nnnooooooo postcurrentcredit");
                        }
                        if (date_response.get(0).getCreditAmount() != null) {
                            CommonMethods.prtMsg("(date_response.getCreditAmount()(date_response.getCreditAmount()" + date_response.get(0).getCreditAmount());
                            postttotalcredit = date_response.get(0).getCreditAmount().toString().trim();
                        } else {
                            CommonMethods.prtMsg("nnnooooooo postttotalcredit");
                        }
                        if (date_response.get(0).getCashAmount() != null) {
                            CommonMethods.prtMsg("date_response.getCashAmount()" + date_response.get(0).getCashAmount());
                            postamtpaid = date_response.get(0).getCashAmount().toString().trim();
                        } else {
                            CommonMethods.prtMsg("nnnooooooo postamtpaid");
                        }
						if(date_response.get(0).getOrderDate()!=null)
						{
							CommonMethods.prtMsg("date_response.getOrderDate() "+date_response.get(0).getOrderDate());
							// The order date is read as milliseconds since the epoch and formatted
							// in the device's default time zone. If it is null, the earlier
							// postorderdate stays.
							long val=date_response.get(0).getOrderDate();
							Date date =new Date(val);
							SimpleDateFormat df2 = new SimpleDateFormat("dd/MM/yyyy");
							String dateText = df2.format(date);
							CommonMethods.prtMsg(dateText);
							postorderdate=dateText.toString().trim();
							CommonMethods.prtMsg(" postorderdate"+postorderdate);
						} else{
							CommonMethods.prtMsg("nnnooooooo postorderdate");
						}

						if (date_response.get(0).getIsSuccess()!=null && date_response.get(0).getIsSuccess().length()>0)
						{
							CommonMethods.prtMsg("getIsSuccess"+date_response.get(0).getIsSuccess());
						}
							// One row is built per item line, and S_no restarts at 1 for each
							// bill.
							if(date_response.get(i).getItemDateResponse()!=null  && date_response.get(i).getItemDateResponse().size()>0)
							{
						for(int f=0;f<date_response.get(i).getItemDateResponse().size();f++)
						{

							FindBillPojo ite=new FindBillPojo();

							CommonMethods.prtMsg("date_response.get(i size)"+date_response.get(i).getItemDateResponse().size());
							CommonMethods.prtMsg("date_response.get(i tem)"+date_response.get(i).getItemDateResponse().get(f).getItemName());
							CommonMethods.prtMsg("date_response.get(q tem)"+date_response.get(i).getItemDateResponse().get(f).getQuantity());
							CommonMethods.prtMsg("date_response.get(pr tem)"+date_response.get(i).getItemDateResponse().get(f).getPrice());

							CommonMethods.prtMsg("fffffffff"+f);
							ite.setItem_name(date_response.get(i).getItemDateResponse().get(f).getItemName());
							// Both branches normalise the quantity through Double, so "3" becomes
							// "3.0". statusMeasure must not be null and the quantity must parse,
							// or this throws.
							if(date_response.get(i).getItemDateResponse().get(f).getStatusMeasure().equalsIgnoreCase("EA")){
								ite.setQuantity(String.valueOf(Double.valueOf(date_response.get(i).getItemDateResponse().get(f).getQuantity())));
							}
							else{
								ite.setQuantity(String.valueOf(Double.valueOf(date_response.get(i).getItemDateResponse().get(f).getQuantity())));
							}

							ite.setPrice(String.valueOf(date_response.get(i).getItemDateResponse().get(f).getPrice()));
							ite.setConversion(date_response.get(i).getItemDateResponse().get(f).getConversion());
							ite.setStatusMeasure(String.valueOf(date_response.get(i).getItemDateResponse().get(f).getStatusMeasure()));

							int k=f+1;
							CommonMethods.prtMsg("hkkkkkkkkkkk"+k);
							ite.setS_no(String.valueOf(k));
							// String.valueOf on a null post* field yields the text "null", and
							// that text is stored on the row instead of an empty value.
							ite.setBill_no(String.valueOf(postbillno));
							ite.setAmt_paid(String.valueOf(postamtpaid));
							ite.setNet_amt(String.valueOf(postnetamt));
							ite.setDate(String.valueOf(postorderdate));
							ite.setTotal_price(String.valueOf(posttotalprice));
							ite.setArea_name(String.valueOf(postarea));
							ite.setPhoneno(String.valueOf(postcontactno));
							ite.setShop_address(String.valueOf(postpincode));
							ite.setShopname(String.valueOf(postretailername));
							ite.setVat_tax(String.valueOf(posttotalvat));
							ite.setOther_tax(String.valueOf(postother));
							ite.setDiscount(String.valueOf(postdiscount));
							ite.setRetailer_name(String.valueOf(postretailername));
							ite.setCredit(postttotalcredit);
							ite.setRoute_name(postcurrentcredit);
							ite.setTinno(String.valueOf(posttino));
							ite.setPresentroutename(String.valueOf(postroute));
							ite.setAdditional_discount(String.valueOf("0.0"));
							ite.setForm(String.valueOf("8"));
							// Both tax fields must hold numeric text by this point, or
							// Double.valueOf throws. For example, "5.0" and "2.5" give "7.5".
							ite.setTotalTax(String.valueOf((Double.valueOf(posttotalvat))+(Double.valueOf(postother))));
							ite.setTotal_tax_per(String.valueOf("0.0"));
							ite.setTotal_qty(String.valueOf("20"));
							bill_list.add(ite);
						}
							}
							if (date_response.get(i).getOfferDateResponse() != null  && date_response.get(i).getOfferDateResponse().size()>0) {
								// The static offer list is cleared for every bill that has offers,
								// so it ends up holding only the last such bill's offers. The
								// instance offer_bill_list is not cleared anywhere in this method,
								// so it keeps offers from all bills and from earlier responses.
								BillingConstant.offer_bill_list.clear();
								for(int f=0;f<date_response.get(i).getOfferDateResponse().size();f++)
								{

									OfferPrinterDto ite=new OfferPrinterDto();

									CommonMethods.prtMsg("oooooo date_response.get(i size)"+date_response.get(i).getOfferDateResponse().size());
									CommonMethods.prtMsg("ooooooooooo date_response.get(i tem)"+date_response.get(i).getOfferDateResponse().get(f).getItemName());
									CommonMethods.prtMsg("ooooooooooooooooooo date_response.get(q tem)"+date_response.get(i).getOfferDateResponse().get(f).getQuantity());

									CommonMethods.prtMsg("fffffffff"+f);
									ite.setItem_name(date_response.get(i).getOfferDateResponse().get(f).getItemName());
									// For offers, only EA quantities are normalised through
									// Double; other units keep the server text unchanged.
									if(date_response.get(i).getOfferDateResponse().get(f).getStatusMeasure().equalsIgnoreCase("EA")){
										ite.setQuantity(String.valueOf(Double.valueOf(date_response.get(i).getOfferDateResponse().get(f).getQuantity())));
									}
									else{
										ite.setQuantity(String.valueOf(date_response.get(i).getOfferDateResponse().get(f).getQuantity()));
									}
									ite.setStatusMeasure(String.valueOf(date_response.get(i).getOfferDateResponse().get(f).getStatusMeasure()));
                                    ite.setConversion(date_response.get(i).getOfferDateResponse().get(f).getConversion());
									int k=f+1;
									CommonMethods.prtMsg("oooooooo      hkkkkkkkkkkk"+k);
									ite.setS_no(String.valueOf(k));
									BillingConstant.offer_bill_list.add(ite);
									offer_bill_list.add(ite);
								}
							}

										// The full header is copied only when the entry has an
										// area. In that case every field read here must be
										// non-null, or toString/trim throws. Without an area, only
										// the bill number is stored.
										if(date_response.get(i).getAreaname()!=null  && date_response.get(i).getAreaname().length()>0)
										{
											setdata.setArea_name(date_response.get(i).getAreaname().toString().trim());
											setdata.setRoute_name(date_response.get(i).getRoutename().toString().trim());
											setdata.setTinno(date_response.get(i).getTinno().toString().trim());
											setdata.setRetailer_name(date_response.get(i).getRetailername().toString().trim());
											setdata.setShopname(date_response.get(i).getRetailername().toString().trim());
											// Address, phone number and pincode are joined into a
											// single three-line shop address.
											setdata.setShop_address(date_response.get(i).getRetaileraddress().toString().trim()+"\nPhone No : "+date_response.get(i).getContactNumber().toString().trim()+"\nPincode : "+date_response.get(i).getPincode().toString().trim());
											setdata.setVat_tax(date_response.get(i).getTaxX().toString().trim());
											setdata.setOther_tax(date_response.get(i).getTaxY().toString().trim());
											setdata.setPrice(date_response.get(i).getTotalAmount().toString().trim());
											setdata.setDiscount((date_response.get(i).getDiscount().toString().trim().replace("%", "")).toString().trim());
											setdata.setNet_amt(date_response.get(i).getNetAmount().toString().trim());
											setdata.setCredit(date_response.get(i).getCreditAmount().toString().trim());
											setdata.setAmt_paid(date_response.get(i).getCashAmount().toString().trim());

											setdata.setCurrentcredit(date_response.get(i).getCurrentCredit().toString().trim());
											setdata.setBill_no(date_response.get(i).getBillNo().toString().trim());
											// S_no follows the entry index, so entries skipped for
											// a missing isSuccess leave gaps in the numbering, for
											// example 1, 3.
											setdata.setS_no(String.valueOf(i+1));
											CommonMethods.prtMsg("date_response.getOrderDate() "+date_response.get(i).getOrderDate());
											// getOrderDate must be non-null here, or unboxing it
											// throws. The date is rewritten as "Date : dd-MM-yyyy
											// Time :HH:mm:ss", and postorderdate keeps that form.
											// Item rows of the next entry still get dd/MM/yyyy,
											// because the entry-0 formatting above runs again
											// before them.
											long val=date_response.get(i).getOrderDate();
											Date date =new Date(val);

											SimpleDateFormat df2 = new SimpleDateFormat("dd-MM-yyyy");
											SimpleDateFormat df3 = new SimpleDateFormat("HH:mm:ss");
											Calendar cal = Calendar.getInstance();
											String dateText = "Date : "+df2.format(date)+"   Time :"+df3.format(date);
											CommonMethods.prtMsg(dateText);
											postorderdate=dateText.toString().trim();
											CommonMethods.prtMsg(" postorderdate"+postorderdate);
											setdata.setDate(postorderdate);
											reprint_item.add(setdata);
											CommonMethods.prtMsg("dsgf:::bill:::"+reprint_item.size());
										}
										else{
											setdata.setBill_no(date_response.get(i).getBillNo().toString().trim());
											reprint_item.add(setdata);
											CommonMethods.prtMsg("dsgf::::else::"+reprint_item.size());
										}
							}
							else{
								MethodCalled=false;
								offer_img.setVisibility(View.GONE);
								offerLayout.setVisibility(View.GONE);
								offerList.setVisibility(View.GONE);
								CommonMethods.prtMsg("Server failure,. no data::::::");
								AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(FindBillScreen.this);
								// set title
								alertDialogBuilder.setTitle("Billing Alert");
								//set icon
								alertDialogBuilder.setIcon(R.drawable.alert);
								// set dialog message
								alertDialogBuilder
										.setMessage("No data found")
										.setCancelable(false)
										.setPositiveButton("Ok",new DialogInterface.OnClickListener() {
											public void onClick(DialogInterface dialog,int id) {

												// close the dialog and reset the search screen
												dialog.cancel();
												if(Method.equalsIgnoreCase("response_billSearch"))
												{
													autocomplete_text=null;

													Method="bill_Textclicked";
													bill_head.setText("Bill Numbers");
													bill_head.setVisibility(View.VISIBLE);
													billno_edit.getText().clear();
													bill_list.clear();
													clicked=true;
													noData.setVisibility(View.GONE);
													billno_text.setBackgroundResource(R.color.clicked);
													date_text.setBackgroundResource(R.color.main);
													retailer_text.setBackgroundResource(R.color.main);
													printbilllayout.setVisibility(View.GONE);
													actv_layout.setVisibility(View.GONE);
													billno.setVisibility(View.VISIBLE);
													date_pick.setVisibility(View.GONE);
													date_btn.setVisibility(View.GONE);
													select_bottom.setVisibility(View.GONE);
													select_top.setVisibility(View.GONE);
													select_head.setVisibility(View.GONE);
													reprintsearchtext.setVisibility(View.VISIBLE);
													retailerName.setVisibility(View.GONE);
													date.setVisibility(View.GONE);
													offer_img.setVisibility(View.GONE);
													offerLayout.setVisibility(View.GONE);
													offerList.setVisibility(View.GONE);
													getBillNo("PARENT_BILLNO");

													// Rows are built from retailer_list as it stands
													// once getBillNo returns, numbered from 1.
													for (int i = 0; i < retailer_list.size(); i++) {
														FindBillPojo f = new FindBillPojo();
														f.setBill_no(retailer_list.get(i));
														f.setS_no(String.valueOf(i+1));
														bill_list.add(f);
													}
												}
												else{
													date_pick.setText("Select Date");

													autocomplete_text=null;
													noData.setVisibility(View.GONE);
													billno_edit.setVisibility(View.GONE);
													billno_btn.setVisibility(View.GONE);
													Method="date_Textclicked";
													bill_list.clear();
													clicked=false;
													bill_head.setText("Bill Numbers");
													bill_head.setVisibility(View.VISIBLE);
													date_text.setBackgroundResource(R.color.clicked);
													retailer_text.setBackgroundResource(R.color.main);
													billno_text.setBackgroundResource(R.color.main);
													retailerName.setVisibility(View.GONE);
													reprintsearchtext.setVisibility(View.VISIBLE);
													actv_layout.setVisibility(View.VISIBLE);
													date.setVisibility(View.GONE);
													date_pick.setVisibility(View.VISIBLE);
													date_btn.setVisibility(View.GONE);
													printbilllayout.setVisibility(View.GONE);
													select_bottom.setVisibility(View.GONE);
													select_top.setVisibility(View.GONE);
													select_head.setVisibility(View.GONE);
													billno.setVisibility(View.GONE);
													offer_img.setVisibility(View.GONE);
													offerLayout.setVisibility(View.GONE);
													offerList.setVisibility(View.GONE);


													// retailer_list is emptied first, so the rows built
													// below hold only what getBillDate and getBillNo
													// leave in it.
													retailer_list.clear();
													getBillDate("DATE");
													getBillNo("PARENT_BILLNO");
													int k=0;
													for (int i = 0; i < retailer_list.size(); i++) {
														k++;
														FindBillPojo f = new FindBillPojo();
														f.setBill_no(retailer_list.get(i));
														f.setS_no(String.valueOf(k));
														bill_list.add(f);
													}

												}
												mClickList=false;
												FindBillScreenAdapter retailer=new FindBillScreenAdapter(FindBillScreen.this,R.layout.findbillscreenadapter,bill_list);
												list.setAdapter(retailer);
												ListViewWrap.setListViewHeightBasedOnChildren(list);


											}
										});
								// create alert dialog
								AlertDialog alertDialog = alertDialogBuilder.create();
								alertDialog.show();

							}
                            // Only item rows carry a quantity; the bill-number rows built below
                            // set none, so this check keeps them out of allBillItemDetails. It
                            // runs once per entry, and each time the same bill_list object is
                            // stored under the next key.
                            if(bill_list.size() > 0){
                                if(bill_list.get(0).getQuantity() != null){
                                    key = key + 1;
                                    BillingConstant.allBillItemDetails.put(key,bill_list);
                                    CommonMethods.prtMsg("testing onnliinneeee ddaaatttaa ::::: if"+new Gson().toJson(bill_list));
                                }else{
                                    CommonMethods.prtMsg("testing onnliinneeee ddaaatttaa ::::: else"+new Gson().toJson(bill_list));

                                }
                            }
					}
				}
				else
				{
					MethodCalled=false;
					CommonMethods.prtMsg("Server down while registering::::::");
					displayDialog();
				}
			}
			else
			{
				MethodCalled=false;
				CommonMethods.prtMsg("Server down while dateeeee::::::");
				displayDialog();
			}

			// MethodCalled starts true, and this class only ever sets it false. After one failed
			// or empty response, later responses on the same screen skip this rebuild.
			if (MethodCalled) {
				// With no item rows, the response is shown as a list of bill numbers taken from
				// reprint_item. Otherwise the item rows go to the reprint view.
				if(bill_list.size()==0)
				{
					bill_head.setText("Bill Numbers");
					bill_head.setVisibility(View.VISIBLE);
					date_text.setBackgroundResource(R.color.clicked);
					retailer_text.setBackgroundResource(R.color.main);
					billno_text.setBackgroundResource(R.color.main);
					retailerName.setVisibility(View.GONE);
					reprintsearchtext.setVisibility(View.VISIBLE);
					actv_layout.setVisibility(View.VISIBLE);
					date.setVisibility(View.GONE);
					date_pick.setVisibility(View.VISIBLE);
					date_btn.setVisibility(View.GONE);
					printbilllayout.setVisibility(View.GONE);
					select_bottom.setVisibility(View.GONE);
					select_top.setVisibility(View.GONE);
					select_head.setVisibility(View.GONE);
					billno.setVisibility(View.GONE);
					offer_img.setVisibility(View.GONE);
					offerLayout.setVisibility(View.GONE);
					offerList.setVisibility(View.GONE);
					main_layout.setVisibility(View.VISIBLE);
					main_header.setVisibility(View.VISIBLE);

					offer_img.setVisibility(View.GONE);
					offerLayout.setVisibility(View.GONE);
					offerList.setVisibility(View.GONE);
					CommonMethods.prtMsg("callingg::::::::::");

					// responsebil_no is rebuilt in the same order as the rows, so position j in
					// both refers to the same bill.
					responsebil_no.clear();

					for(int j=0;j<reprint_item.size();j++)
					{
						FindBillPojo f = new FindBillPojo();
						f.setS_no(String.valueOf(j+1));
						f.setBill_no(String.valueOf(reprint_item.get(j).getBill_no()));
						responsebil_no.add(String.valueOf(reprint_item.get(j).getBill_no()));

						CommonMethods.prtMsg("dhfjhgkdfybill:::::::::"+responsebil_no);
						bill_list.add(f);
					}
					CommonMethods.prtMsg("callingg:::::fhh:::::"+bill_list.size());


					CommonMethods.prtMsg("callingg:::::fhh:::::"+bill_list.size());
					mClickList=false;
					FindBillScreenAdapter date_adap=new FindBillScreenAdapter(FindBillScreen.this,R.layout.findbillscreenadapter,bill_list);
					list.setAdapter(date_adap);
					ListViewWrap.setListViewHeightBasedOnChildren(list);
				}
				else{
                    CommonMethods.prtMsg("testing onnliinneeee ddaaatttaa :::::1111 "+new Gson().toJson(bill_list));
					setReprintAdapter("Date_online");
				}

				// Offers are shown from the instance list, which can include offers from earlier
				// bills and earlier searches.
				if(offer_bill_list.size()>0)
				{
					CommonMethods.prtMsg("clalingd ofhgffgh::::::::;");
					offer_img.setVisibility(View.VISIBLE);
					offerLayout.setVisibility(View.VISIBLE);
					offerList.setVisibility(View.VISIBLE);
					ListViewWrap.setListViewHeightBasedOnChildren(offerList);

					FindBillOfferAdapter offer=new FindBillOfferAdapter(FindBillScreen.this,offer_bill_list,offerList);
					offerList.setAdapter(offer);

				}else{
					offer_img.setVisibility(View.GONE);
					offerLayout.setVisibility(View.GONE);
					offerList.setVisibility(View.GONE);
				}

			}

			preloaderStop();
		}

	}

	/**
	 * circleAnimation must be assigned before this runs.
	 */
	class startpreLoader implements Runnable
	{
		@Override
		public void run() {
			circleAnimation.start(); // Start the animation
		}
	}
	}
