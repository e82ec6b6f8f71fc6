package com.velvirex.billing;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.velvirex.billing.pojo.BillCancelDto;
import com.velvirex.billing.pojo.BillingDto;
import com.velvirex.billing.pojo.ItemResponseDto;
import com.velvirex.billing.pojo.OfferResponseDto;
import com.velvirex.billing.pojo.PrintDto;
import com.velvirex.billing.pojo.RequestSyncDto;
import com.velvirex.billing.pojo.TotalParentDto;
import com.velvirex.billing.utils.BillingCommonMethods;
import com.velvirex.billing.utils.BillingConstant;
import com.velvirex.billing.utils.CommonMail;
import com.brivofen.velvirex.ecpl.pojo.ShopDetailsDto;
import com.brivofen.velvirex.ecpl.utils.CommonMethods;
import com.brivofen.velvirex.ecpl.utils.Constant;
import java.io.File;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class IGSTBillScreen extends Add {
	TextView shopname, dealername, addr, sno, tottax,
			totvat, totcst, totprice, tax;
	EditText mMailIDEdit;
	RadioButton mMailYesRB;
	String name_st, con_st, sno_st, qty_st, prz_st, tax_st, conv_st_offer, qty_st_offer, name_st_offer,
			dealer, shop, address, totalvat, totalother, billno, tottaxstring, tottaxstring1,
			mWriteData, disresult;

	double intdisresult;

	String datas;
	String item_name;
	String item_price, item_qty, logout_emp_code, logout_emp_id
            , version_no, report_billno;
    /*
    Date will be in milli seconds format from java.
     */
    long billdate;
	int prevbillno;

	String ofname, ofqty, ofstock, ofconv, oflot, ofprice;

	boolean isDataNotFine = false;

    String mShopParentId =  "0";

    List<ItemResponseDto> finalscreenitem = new ArrayList<ItemResponseDto>();
	List<OfferResponseDto> finalscreenofferitem = new ArrayList<OfferResponseDto>();

	List<String> arraysno = new ArrayList<String>();
	List<String> arrayqty = new ArrayList<String>();
	List<String> arrayprz = new ArrayList<String>();
	List<String> arrayname = new ArrayList<String>();
	List<String> arrayconvers = new ArrayList<String>();
	List<String> arraytax = new ArrayList<String>();
	List<String> arrayofname = new ArrayList<String>();
	List<String> arrayofqty = new ArrayList<String>();
	List<String> arrayofConv = new ArrayList<String>();
	List<String> arraynameid = new ArrayList<String>();
	List<String> arrayitemname = new ArrayList<String>();
	List<String> arraystockitemid = new ArrayList<String>();
	List<String> arrayitemlot = new ArrayList<String>();
	List<String> arrayHsnList = new ArrayList<String>();
	List<String> arrayconv_value = new ArrayList<String>();
	List<String> arraynameofferid= new ArrayList<String>();
	List<String> arrayitemsellingprice= new ArrayList<String>();
	List<String> arrayofferstock= new ArrayList<String>();

	List<String> arrayofferitemname= new ArrayList<String>();
	List<String> arrayconv_valueoffer= new ArrayList<String>();
	List<String> arrayofferlot= new ArrayList<String>();
	List<String> arrayofferHsnList = new ArrayList<String>();

	List<BillingDto> finalscreenbill = new ArrayList<BillingDto>();
	List<ShopDetailsDto> finalscreenshop = new ArrayList<ShopDetailsDto>();
	List<BillCancelDto> finalscreencancel = new ArrayList<BillCancelDto>();

	TotalParentDto finalparent = new TotalParentDto();
	ShopDetailsDto finalshop;
	double latitude = 0.00, longitude = 0.00;
	String mAddress = "";
    String ed_name;


	List<String> arrayvattax = new ArrayList<String>();
	List<String> arraycsttax = new ArrayList<String>();
	RequestSyncDto syncpost = new RequestSyncDto();
	List<RequestSyncDto> finalscreensync = new ArrayList<RequestSyncDto>();
	List<PrintDto> printlist=new ArrayList<PrintDto>();
	List<String> arraypriceoffer= new ArrayList<String>();

	String tot_price;

	double mTotalVatPercentage = 0.0, mTotalOtherPercentage = 0.0, mPrintDiscount = 0.0;
	TextView mPaymentTextValue;
	private String formjson() {

		arrayconvers.clear();
		dealer = dealername.getText().toString().trim();
		shop = shopname.getText().toString().trim();
		address = addr.getText().toString().trim();
		totalvat = totvat.getText().toString().trim();
		totalother = totcst.getText().toString().trim();
        billno = report_billno;
		tottaxstring = String.valueOf(Double.valueOf(String.valueOf(totvat.getText().toString()))
				+ Double.valueOf(String.valueOf(totcst.getText().toString())));

		tottaxstring1 = String.format("%.2f", Double.parseDouble(tottaxstring));
		CommonMethods.prtMsg("taxxxxxxxxxxxxx in parent ::::before:::" + tottaxstring+"   "+ tottaxstring1);
		billdate = System.currentTimeMillis();

		CommonMethods.prtMsg("BillingConstant.discount:::::::::::::"+BillingConstant.discount);
		if(BillingConstant.discount == null){
			BillingConstant.discount = 0.0;
		}
		if(BillingConstant.distext.equalsIgnoreCase("%")){
			double net = Double.parseDouble(tot_price)+ Double.parseDouble(tottaxstring);/*Here we have to add the tax in tot price to apply the discount*/
			double fin =  BillingConstant.discount * net;
			double result = fin/100;
			CommonMethods.prtMsg("in result befoore::::::"+tottaxstring+"       "+tot_price+"       "+result);

			disresult = Double.toString(result);
			intdisresult = Double.parseDouble(String.format("%.2f", result));
			CommonMethods.prtMsg("intdisresult::::::::::::::if " + intdisresult+"nert:::"+net+
					"Double.parseDouble(tot_price) "+Double.parseDouble(tot_price)+"  "+ Double.parseDouble(tottaxstring) + "fin"+fin);

			CommonMethods.prtMsg("intdisresult:::::::::::::: "+intdisresult);

		}else {
			disresult = Double.toString(BillingConstant.discount);
			intdisresult = Double.parseDouble(String.format("%.2f", Double.parseDouble(disresult)));
			CommonMethods.prtMsg("intdisresult::::::::::::::else " + intdisresult);
		}
		String additionaldis = Double.toString(BillingConstant.discount);
		Bundle extras = getIntent().getExtras();
		if(extras != null) {
			String datas = extras.getString("button");
			if(datas.equalsIgnoreCase("print")) {
                BillingConstant.checkList = true;

				arrayvattax = new java.util.ArrayList<String>();
				arraycsttax = new java.util.ArrayList<String>();

				CommonMethods.prtMsg("print loooop:::::::::::::");
                for (int i = 0; i < BillingConstant.sales.size(); i++) {
					sno_st = BillingConstant.sales.get(i).getSno();
					arraysno.add(sno_st);
					CommonMethods.prtMsg("sno stored in file" + sno_st);

					name_st = BillingConstant.sales.get(i).getName();
                    arrayname.add(name_st);

					con_st = (BillingConstant.sales.get(i).getConv());
					arrayconvers.add(con_st);
					qty_st = BillingConstant.sales.get(i).getQuantity();
                    CommonMethods.prtMsg("size offer bill quan::" + BillingConstant.offerQuan.size());

                    arrayqty.add(qty_st);

					prz_st = (BillingConstant.sales.get(i).getPrice());
					arrayprz.add(prz_st);
					CommonMethods.prtMsg("prz_st::" + prz_st);

					tax_st = (BillingConstant.sales.get(i).getTax());
					arraytax.add(tax_st);

					String vat = BillingConstant.sales.get(i).getVat_tax();
					arrayvattax.add(vat);
					String other = BillingConstant.sales.get(i).getOther_tax();
					arraycsttax.add(other);

					CommonMethods.prtMsg("Billl  111 " + other + "   "+vat);

					CommonMethods.prtMsg("Billl  222 " + BillingConstant.sales.get(i).getOther_tax() + "   "
							+ BillingConstant.sales.get(i).getVat_tax());


				}
				for (int j = 0; j < BillingConstant.offerlist.size(); j++) {
					if (BillingConstant.offerlist.size() != 0) {
						conv_st_offer = (BillingConstant.offerlist.get(j).getConv());
						arrayofConv.add(conv_st_offer);
						CommonMethods.prtMsg("name conv_st_offer::::::::::" + conv_st_offer);

						qty_st_offer = BillingConstant.offerlist.get(j).getOffqty();
						arrayofqty.add(qty_st_offer);

						name_st_offer = BillingConstant.offerlist.get(j).getOffname();
                        CommonMethods.prtMsg("name tedst offetr:" + name_st_offer);

                        arrayofname.add(name_st_offer);
						CommonMethods.prtMsg("name st_offer::::::::::" + name_st_offer + "     "
								+ qty_st_offer);
					}
				}

			}

			else if(datas.equalsIgnoreCase("printsplit")) {
					CommonMethods.prtMsg("printsplit loooop:::::::::::::");


					CommonMethods.prtMsg("printsplit looopppppp:::::::::"+BillingConstant.list.size());
					arrayvattax = new ArrayList<String>();
					arraycsttax = new ArrayList<String>();
					for (int i = 0; i < BillingConstant.list.size(); i++) {
						sno_st = BillingConstant.list.get(i).getSno();
						arraysno.add(sno_st);
						CommonMethods.prtMsg("sno stored in file" + sno_st);

						name_st = BillingConstant.list.get(i).getName();
						arrayname.add(name_st);

						con_st = (BillingConstant.list.get(i).getConv());
						CommonMethods.prtMsg("conversion valuessss111::::::::" + con_st);

						arrayconvers.add(con_st);
						qty_st = BillingConstant.list.get(i).getQuantity();
						arrayqty.add(qty_st);

						prz_st = (BillingConstant.list.get(i).getPrice());
						arrayprz.add(prz_st);
						CommonMethods.prtMsg("prz_st::" + prz_st);

						tax_st = (BillingConstant.list.get(i).getTax());
						arraytax.add(tax_st);


						String vat = BillingConstant.list.get(i).getVat_tax();

						arrayvattax.add(vat);
						String other = BillingConstant.list.get(i).getOther_tax();
						arraycsttax.add(other);

						CommonMethods.prtMsg("Billl  0111 " + other + "   "+vat);

						CommonMethods.prtMsg("Billl  0222 " + BillingConstant.sales.get(i).getOther_tax() + "   "
								+ BillingConstant.sales.get(i).getVat_tax());


					}
					for (int j = 0; j < BillingConstant.offerlist.size(); j++) {
						if (BillingConstant.offerlist.size() != 0) {
							conv_st_offer = (BillingConstant.offerlist.get(j).getConv());
							arrayofConv.add(conv_st_offer);

							qty_st_offer = BillingConstant.offerlist.get(j).getOffqty();
							arrayofqty.add(qty_st_offer);

							name_st_offer = BillingConstant.offerlist.get(j).getOffname();
							arrayofname.add(name_st_offer);
							CommonMethods.prtMsg("qty_st_offer::::::::in mi::::" + qty_st_offer);
						}
					}

				}
			else {
					CommonMethods.prtMsg("else looopppppp:::::::::");
					CommonMethods.prtMsg("else looopppppp:::::::::"+BillingConstant.list.size());
					arrayvattax = new ArrayList<String>();
					arraycsttax = new ArrayList<String>();

					for (int i = 0; i < BillingConstant.list.size(); i++) {
						sno_st = BillingConstant.list.get(i).getSno();
						arraysno.add(sno_st);
						CommonMethods.prtMsg("sno stored in file" + sno_st);

						name_st = BillingConstant.list.get(i).getName();
						arrayname.add(name_st);

						con_st = (BillingConstant.list.get(i).getConv());
						CommonMethods.prtMsg("conversion valuessss::::::::" + con_st);

						arrayconvers.add(con_st);
						qty_st = BillingConstant.list.get(i).getQuantity();
						arrayqty.add(qty_st);

						prz_st = (BillingConstant.list.get(i).getPrice());
						arrayprz.add(prz_st);

						tax_st = (BillingConstant.list.get(i).getTax());
						arraytax.add(tax_st);



						String vat = BillingConstant.list.get(i).getVat_tax();

						arrayvattax.add(vat);
						String other = BillingConstant.list.get(i).getOther_tax();
						arraycsttax.add(other);


					}
					for (int j = 0; j < BillingConstant.offerlist.size(); j++) {
						if (BillingConstant.offerlist.size() != 0) {
							conv_st_offer = (BillingConstant.offerlist.get(j).getConv());
							arrayofConv.add(conv_st_offer);

							qty_st_offer = BillingConstant.offerlist.get(j).getOffqty();
							arrayofqty.add(qty_st_offer);

							name_st_offer = BillingConstant.offerlist.get(j).getOffname();
							arrayofname.add(name_st_offer);
							CommonMethods.prtMsg("qty_st_offer::::::::in last::::" + qty_st_offer);
						}
					}
				}
		}

		arraynameid.clear();
		arraystockitemid.clear();
		arrayitemlot.clear();
		arrayitemsellingprice.clear();
		arrayitemname.clear();
		arrayconv_value.clear();
		getItemid();
		CommonMethods.prtMsg("arrayitemsellingprice :::::::::::::::::"+arrayitemsellingprice);
		arraynameofferid.clear();
		arrayofferlot.clear();
		arrayofferstock.clear();
		arrayofferitemname.clear();
		arraypriceoffer.clear();
		getofferItemid();

		CommonMethods.prtMsg("arraynameofferid:::::::::::before jsonform:::::"+arraynameofferid.size());
		CommonMethods.prtMsg("arrayitemsellingprice::::i:::arrayconvers::::::::::"+arrayconvers);
		CommonMethods.prtMsg("qty::::arrayconv_value:"+arrayconv_value);
		CommonMethods.prtMsg("arrayvattax.size()::::i:::out::::::::::"+arrayvattax);
		int billlinenumber = 1;
		CommonMethods.prtMsg("arraynameid.size()::::i:::out::::::::::"+arraynameid.size());
		mTotalVatPercentage = 0.0;
		mTotalOtherPercentage = 0.0;
		for(int i = 0; i<arraynameid.size();i++)
			{


			ItemResponseDto si = new ItemResponseDto();

			CommonMethods.prtMsg("arrayitemsellingprice::::i:::::::::::::"+arrayitemsellingprice.get(i));

			String sno = arraynameid.get(i);
			String stock_id = arraystockitemid.get(i);
			String item_name = arrayitemname.get(i);

            CommonMethods.prtMsg("arrayitemsellingprice::::i:::::::::::::"+arrayitemsellingprice.get(i));
            String item_vat = null;

                System.out.println("sizeeeeeeeeeeee discountCheck"+BillingConstant.mSalePrintablePrice+"  vat "+BillingConstant.mSalePrintableVatTax
                        +"  other "+BillingConstant.mSalePrintableOtherTax);


                if((BillingConstant.discount != null) && (BillingConstant.discount != 0.0)){
                        if(BillingConstant.mSalePrintableVatTax.size() > 0){
                            item_vat = String.valueOf(BillingConstant.mSalePrintableVatTax.get(i).toString());
                        }
                    CommonMethods.prtMsg("inserting data  else "+item_vat);

                }else {
                        if(BillingConstant.mSalePrintableVatTax.size() > 0){
                            item_vat = String.valueOf(BillingConstant.mSalePrintableVatTax.get(i).toString());
                        }else {
                            item_vat = arrayvattax.get(i);
                        }
                    CommonMethods.prtMsg("inserting data if   "+item_vat);

                }

                CommonMethods.prtMsg("item vaaaaaat  "+item_vat+"     "+BillingConstant.discount+"   "+arrayvattax.get(i)+"     ");



            String item_oth_tax = null;
                if(BillingConstant.mSalePrintableOtherTax.size() >0){
                    item_oth_tax = String.valueOf(BillingConstant.mSalePrintableOtherTax.get(i).toString());
                }
            String item_unit_price = arrayitemsellingprice.get(i);



			String conversionday = arrayconvers.get(i);

			if(arrayconvers.get(i).equalsIgnoreCase("EA")){
				item_qty = String.valueOf(Double.valueOf(String.valueOf(arrayqty.get(i))) /
						       Double.valueOf(String.valueOf(arrayconv_value.get(i))));
				BillingCommonMethods.prtMsg("Hiiiiiiiii::::::::"+item_qty);
			}else{
				item_qty = arrayqty.get(i);
				BillingCommonMethods.prtMsg("Hiiiiiiiii111::::::::"+item_qty);
			}


            System.out.println("sizeeeeeeeeeeee "+ BillingConstant.mSalePrintablePrice.get(i).toString()+"  siz "+arrayprz);
                String item_price;
                if((BillingConstant.discount != null) && (BillingConstant.discount != 0.0)){
                    item_price = String.valueOf(BillingConstant.mSalePrintablePrice.get(i).toString());
                }else {
                    item_price = String.valueOf(arrayprz.get(i).toString());
                }

			double tax = 0;
			double vat_tax = 0, other_tax = 0;

            String ed_name = arrayname.get(i).toString();
            for (int x = 0; x < BillingConstant.mTaxid.size(); x++) {
                if(String.valueOf(BillingConstant.mTaxid.get(x))
                    .equalsIgnoreCase("vat" + ed_name)) {


                    tax += Double.valueOf(BillingConstant.mTaxValue.get(x).toString());

                    vat_tax += Double.valueOf(BillingConstant.mTaxValue.get(x).toString());
                    mTotalVatPercentage += Double.valueOf(BillingConstant.mTaxValue.get(x).toString());
                }
            }

            for (int x = 0; x < BillingConstant.mTaxid.size(); x++) {
                if(String.valueOf(BillingConstant.mTaxid.get(x))
                    .equalsIgnoreCase("other" + ed_name)) {
                    mTotalOtherPercentage += Double.valueOf(BillingConstant.mTaxValue.get(x).toString());
                    tax += Double.valueOf(BillingConstant.mTaxValue.get(x).toString());
                    other_tax += Double.valueOf(BillingConstant.mTaxValue.get(x).toString());
                }
            }

			String lotno = arrayitemlot.get(i);

			String conv_value = arrayconv_value.get(i);
			CommonMethods.prtMsg("arrayconv_value::::i:::::::::::::"+arrayconv_value.get(i));


			String itemcst = arraytax.get(i);

			si.setId(Integer.parseInt(sno));
			si.setLotNo(lotno);
            if (!"0".equals(stock_id) && stock_id != null) {
                si.setStockId(String.valueOf(stock_id));
            } else {
                Toast.makeText(getApplicationContext(), "Something went wrong in this bill. Please try again after sometime", Toast.LENGTH_LONG).show();

                CommonMail.dataSend("StockId Should not be null or 0", billno.toString(), logout_emp_code, "Something went wrong in this bill. Please try again after sometime");


                if (IGSTSale.fa != null) {
                    IGSTSale.fa.finish();
                    IGSTSale.fa = null;
                }
                Intent i1 = new Intent(IGSTBillScreen.this, MenuScreen.class);
                startActivity(i1);
                finish();
            }
			CommonMethods.prtMsg("item Check offer and sale HSN ::::::::: "+item_name+"    "+arrayname+"   "+arrayofname);

			si.setItemName(item_name);
			si.setHsnNumber(arrayHsnList.get(i));
			si.setDescription("itemdesc");
			si.setQuantity(arrayqty.get(i));
			si.setBillLineNumber(i+1);
			si.setPrice(Double.valueOf(String.format("%.2f", Double.parseDouble(item_price))));

			double totalll_vat = 0;
			double totalll_cst = 0;
			if(BillingConstant.sales.get(i).getVat_tax()!= null && BillingConstant.sales.get(i).getVat_tax().length()>0) {
				totalll_vat = Double.parseDouble(BillingConstant.sales.get(i).getVat_tax());
			}
			CommonMethods.prtMsg("totalll_vat        I"+i +"    "+totalll_vat+"BillingConstant.sales.get(i).getOther_tax()::"+BillingConstant.sales.get(i).getOther_tax());

			if(BillingConstant.sales.get(i).getOther_tax()!= null && BillingConstant.sales.get(i).getOther_tax().length()>0) {
				totalll_cst =  Double.parseDouble(BillingConstant.sales.get(i).getOther_tax());
			}

				si.setItemUnitPrice(Double.parseDouble(arrayitemsellingprice.get(i)));
				si.setStatus_measure("KG");
				si.setConversion(Double.parseDouble(conv_value));
				si.setItemTaxX(String.format("%.2f", totalll_vat));
				si.setItemTaxY(String.format("%.2f", totalll_cst));
				si.setItemTaxXPercentage(String.format("%.2f", vat_tax));
				si.setItemTaxYPercentage(String.format("%.2f", other_tax));
				si.setItemTotalPercentage(String.format("%.2f", vat_tax + other_tax));

			CommonMethods.prtMsg("printlist size in json        I"+i +"    "+printlist.size());
				if(BillingConstant.sales.get(i).getVat_tax()!= null && BillingConstant.sales.get(i).getVat_tax().length()>0) {
					totalll_vat = Double.parseDouble(BillingConstant.sales.get(i).getVat_tax());
				}
			CommonMethods.prtMsg("totalll_vat        I"+i +"    "+totalll_vat+"BillingConstant.sales.get(i).getOther_tax()::"+BillingConstant.sales.get(i).getOther_tax());
				if(BillingConstant.sales.get(i).getOther_tax()!= null && BillingConstant.sales.get(i).getOther_tax().length() >0){
					totalll_cst =  Double.parseDouble(BillingConstant.sales.get(i).getOther_tax());
				}
			CommonMethods.prtMsg("totalll_cst        I"+i +"    "+totalll_cst);
			double totalll = (totalll_cst + totalll_vat);
				si.setItemTotalTax(String.format("%.2f",totalll));
				si.setNetamt(Double.parseDouble(String.format("%.2f", Double.parseDouble(item_price))) + totalll);

			CommonMethods.prtMsg("setConversion is::value:::::::::" +new Gson().toJson(si));

			finalscreenitem.add(si);

			CommonMethods.prtMsg("item of list::finalscreen::::;;" + finalscreenitem.get(i).toString());
			billlinenumber++;
		}
			      prevbillno = arraynameid.size();


		    if(extras != null) {
				String datas = extras.getString("button");
                if (datas.equalsIgnoreCase("print")) {
                    for(int j=0;j<arraynameofferid.size();j++) {
                        OfferResponseDto oi = new OfferResponseDto();
                        CommonMethods.prtMsg("BillingConstant.offerlist.size():::::::in print::::before::::"+BillingConstant.offerlist.size()+"    array size is::::::::"+arraynameofferid.size());



                        if(BillingConstant.offerlist.size() != 0)
                        {
                            CommonMethods.prtMsg("BillingConstant.offerlist.size():::::::in print::::::::"+BillingConstant.offerlist.size()+"j:::::::"+j+"    array size is::::::::"+arraynameofferid.size());
                            ofname = arrayofferitemname.get(j).toString();
                            ofqty = (arrayofqty.get(j)).toString();
                            ofstock = (arrayofferstock.get(j));
                            oflot = (arrayofferlot.get(j));
                            ofconv = (arrayofConv.get(j));
                            ofprice = (arraypriceoffer.get(j));
                            String offer_id = (arraynameofferid.get(j));

                            CommonMethods.prtMsg("array of name::ofname:::::"+ofname);
                            CommonMethods.prtMsg("array of name::ofconv:::::"+ofconv);
                            CommonMethods.prtMsg("array of name::inside:::::"+ofname);
                            CommonMethods.prtMsg("array aty offer::::::inside:"+ofqty);
                            CommonMethods.prtMsg("array of name:::::::"+ofname);
                            oi.setOfferitemName(ofname);
                            CommonMethods.prtMsg("nam array::"+oi.getOfferitemName());
                            oi.setHsnNumber(arrayofferHsnList.get(j));
                            CommonMethods.prtMsg("array aty offer:::::::" + ofqty);
							ofqty = arrayofqty.get(j);
							BillingCommonMethods.prtMsg("Hiiiiiiiii111::ofqty::::::"+ofqty);

                            oi.setOfferQuantity(ofqty);
                            oi.setOfferitemid(Integer.parseInt(offer_id));
                            oi.setLotNo(oflot);
                            if (!"0".equals(ofstock) && ofstock != null) {
                                oi.setStockId(String.valueOf(ofstock));
                            } else {
                                Toast.makeText(getApplicationContext(), "Something went wrong in this bill. Please try again after sometime", Toast.LENGTH_LONG).show();

                                CommonMail.dataSend("StockId Should not be null or 0", billno.toString(), logout_emp_code, "Something went wrong in this bill. Please try again after sometime");


                                if (IGSTSale.fa != null) {
                                    IGSTSale.fa.finish();
                                    IGSTSale.fa = null;
                                }
                                Intent i = new Intent(IGSTBillScreen.this, MenuScreen.class);
                                startActivity(i);
                                finish();
                            }

                            oi.setStatus_measure(ofconv);
                            oi.setBillLineNumber(prevbillno + j + 1);
                            oi.setOfferItemPrice(Double.parseDouble(ofprice));

                            CommonMethods.prtMsg("Integer.parseInt(offer_id)de:::::" + Integer.parseInt(offer_id));

                        }
                        else{
                            oi.setOfferitemName("0");
                            oi.setOfferQuantity("0");
                            oi.setOfferitemid(0);
                            oi.setHsnNumber("0");
                            oi.setStockId("0");
                            oi.setLotNo("0");
                            oi.setBillLineNumber(0);
                            oi.setOfferItemPrice(0.0);
                            oi.setStatus_measure("0");
                        }

                        finalscreenofferitem.add(oi);
                    }
                }

                else if(datas.equalsIgnoreCase("printsplit")){
                    for(int j=0;j<arraynameofferid.size();j++) {
                        OfferResponseDto oi = new OfferResponseDto();
						oi.setOfferitemName("0");
						oi.setHsnNumber("0");
						oi.setOfferQuantity("0");
						oi.setOfferitemid(0);
						oi.setStockId("0");
						oi.setLotNo("0");
						oi.setBillLineNumber(0);
						oi.setStatus_measure("0");
						oi.setOfferItemPrice(0.0);
						finalscreenofferitem.add(oi);

                    }
                }
                else {
					for(int j=0;j<arraynameofferid.size();j++) {
						OfferResponseDto oi = new OfferResponseDto();
						if(BillingConstant.checkList) {
							if (BillingConstant.offerlist.size() != 0) {
							ofname = arrayofferitemname.get(j).toString();
							ofqty = (arrayofqty.get(j)).toString();
							ofstock = (arrayofferstock.get(j));
							ofconv = (arrayofConv.get(j).toString());
							oflot = (arrayofferlot.get(j));
							String offer_id = (arraynameofferid.get(j));
							ofprice = (arraypriceoffer.get(j));

							CommonMethods.prtMsg("array of name::inside:::::" + ofname);
							CommonMethods.prtMsg("array aty offer::::::inside:" + ofqty);
							CommonMethods.prtMsg("array of name:::::::" + ofname);
							oi.setOfferitemName(ofname);
							CommonMethods.prtMsg("nam array::" + oi.getOfferitemName());
									oi.setHsnNumber(arrayofferHsnList.get(j));
							CommonMethods.prtMsg("array aty offer:::::::" + ofqty);
							if(arrayofConv.get(j).equalsIgnoreCase("EA")){

									ofqty = String.valueOf(Double.valueOf(String.valueOf(arrayofqty.get(j))) /
											Double.valueOf(String.valueOf(arrayconv_valueoffer.get(j))));
									BillingCommonMethods.prtMsg("Hiiiiiiiii::::ofqty::::"+ofqty);
								}else{
									ofqty = arrayofqty.get(j);
									BillingCommonMethods.prtMsg("Hiiiiiiiii111::ofqty::::::"+ofqty);
								}
							oi.setOfferQuantity(ofqty);
							oi.setOfferitemid(Integer.parseInt(offer_id));
							oi.setLotNo(oflot);
							oi.setStatus_measure(ofconv);


							if (Integer.parseInt(ofstock) != 0 && ofstock != null) {
								oi.setStockId(String.valueOf(ofstock));
							} else {
								Toast.makeText(getApplicationContext(), "Something went wrong in this bill. Please try again after sometime", Toast.LENGTH_LONG).show();

								CommonMail.dataSend("StockId Should not be null or 0", billno.toString(), logout_emp_code, "Something went wrong in this bill. Please try again after sometime");


								if (IGSTSale.fa != null) {
									IGSTSale.fa.finish();
									IGSTSale.fa = null;
								}
								Intent i = new Intent(IGSTBillScreen.this, MenuScreen.class);
								startActivity(i);
								finish();
							}
							oi.setBillLineNumber(prevbillno + j + 1);
							oi.setOfferItemPrice(Double.parseDouble(ofprice));

							CommonMethods.prtMsg("Integer.parseInt(offer_id)de:::::" + Integer.parseInt(offer_id));
						} else {
								oi.setOfferitemName("0");
								oi.setHsnNumber("0");
								oi.setOfferQuantity("0");
								oi.setOfferitemid(0);
								oi.setStockId("0");
								oi.setLotNo("0");
								oi.setBillLineNumber(0);
								oi.setOfferItemPrice(0.0);
								oi.setStatus_measure("0");
							}
						}else {
							oi.setOfferitemName("0");
							oi.setHsnNumber("0");
							oi.setOfferQuantity("0");
							oi.setOfferitemid(0);
							oi.setStockId("0");
							oi.setLotNo("0");
							oi.setBillLineNumber(0);
							oi.setOfferItemPrice(0.0);
							oi.setStatus_measure("0");
						}
						finalscreenofferitem.add(oi);
					}
				}
			}

		
			for(int i=0;i<finalscreenitem.size();i++)
			{
				CommonMethods.prtMsg("item of list::::::;;" + finalscreenitem.get(i).getItemName());
			}

	    finalshop = null;
		if (BillingConstant.tempShopData != null) {
			    finalshop =  BillingConstant.tempShopData;
		} else {
				finalshop = null;
            }
		CommonMethods.prtMsg("The shop data is :::::"+finalshop);
		
		CommonMethods.prtMsg("role::::::::;" + Constant.role);
		CommonMethods.prtMsg("size of list:::::::;" + finalscreenitem.size());

        double tott_price=0;
				for (int i = 0; i < BillingConstant.mSalePrintablePrice.size(); i++) {
                        tott_price += Double.valueOf(String.valueOf(BillingConstant.mSalePrintablePrice.get(i)));
                    }

		double mTempPriceCheck = 0.0, mTempVatTaxCheck = 0.0, mTempOtherTaxCheck =0.0;
		for (int i = 0; i < BillingConstant.mSalePrintablePrice.size(); i++) {
			mTempPriceCheck +=  Double.parseDouble(BillingConstant.mSalePrintablePrice.get(i).toString());
		}

		if((IGSTSale.mVatEdit.getText().toString() !=null) && (IGSTSale.mVatEdit.getText().length()>0)){
			mTempVatTaxCheck = Double.parseDouble(IGSTSale.mVatEdit.getText().toString());
		}

		if((IGSTSale.mOtherTaxEdit.getText().toString() !=null) && (IGSTSale.mOtherTaxEdit.getText().length()>0)){
			mTempOtherTaxCheck = Double.parseDouble(IGSTSale.mOtherTaxEdit.getText().toString());
		}

			TotalParentDto p = new TotalParentDto();
			p.setSumadddis("0.0");
			if((BillingConstant.discount != null) && (BillingConstant.discount != 0.0)){
				p.setSumamt(String.format("%.2f" , Double.valueOf((totprice.getText().toString()))));
			}else {
				p.setSumamt(String.format("%.2f" , Double.valueOf((totprice.getText().toString()))));
			}

			p.setSumcash(String.format("%.2f" , IGSTSale.mAmountPaindCheck));
			if(IGSTSale.mTotalCreditEdit != null) {
				p.setSumcredit(String.format("%.2f" , Double.parseDouble(IGSTSale.mTotalCreditEdit.getText().toString())));
			}else{
				p.setSumcredit(String.format("%.2f", 0.0));
			}
			double sum_dis = 0.0;
			if((BillingConstant.discount != null) && (BillingConstant.discount != 0.0)){
				sum_dis = BillingConstant.mTotalPriceWithoutDiscount - mTempPriceCheck;
			}else{
				sum_dis = BillingConstant.discount;
			}

			CommonMethods.prtMsg("Dissss 000"+sum_dis);

			sum_dis = (sum_dis > 0.9)? sum_dis :0.0;
			mPrintDiscount  = sum_dis;

			CommonMethods.prtMsg("Dissss "+sum_dis+"  "+BillingConstant.discount+"  "+BillingConstant.mTotalPriceWithoutDiscount+"  "+mTempPriceCheck);

			p.setSumdis(String.valueOf(sum_dis));
			tottaxstring = String.valueOf(mTempOtherTaxCheck + mTempVatTaxCheck);
			tottaxstring1 = String.format("%.2f", Double.parseDouble(tottaxstring));
		CommonMethods.prtMsg("taxxxxxxxxxxxxx in parent ::::last:" + tottaxstring1);
			double ttotalvat = 0;
			if((BillingConstant.discount != null) && (BillingConstant.discount != 0.0)){

			}else{
				for (int j = 0; j < arrayvattax.size(); j++) {
					ttotalvat += Double.valueOf(arrayvattax.get(j).toString());
					CommonMethods.prtMsg("inserting data if   "+ttotalvat);

				}
				totalvat = String.valueOf(ttotalvat);
			}
		CommonMethods.prtMsg("vattttttt "+mTotalVatPercentage+"   "+mTotalOtherPercentage);
			p.setSumtax(String.format("%.2f" , Double.parseDouble(tottaxstring1)));
			p.setSumtaxX(String.format("%.2f" ,mTempVatTaxCheck));
			p.setSumtaxY(String.format("%.2f" ,mTempOtherTaxCheck));
        	p.setTaxXPercentage(String.format("%.2f",mTotalVatPercentage));
				p.setTaxYPercentage(String.format("%.2f",mTotalOtherPercentage));
				p.setTotalTaxPercentage(String.format("%.2f", mTotalVatPercentage + mTotalOtherPercentage));
			double net_with_disc = Double.parseDouble(tottax.getText().toString());
				p.setNetamount(String.format("%.2f" , Double.valueOf(IGSTSale.mNetAmountEdit.getText().toString().trim())));
			finalparent = p;
	        BillingDto b = new BillingDto();
	        List<BillingDto> finalscreenbill = new ArrayList<BillingDto>();
	        b.setImei_no(Constant.Imei_no);
						b.setBillNo(billno.toUpperCase());
	        b.setItemCount(finalscreenitem.size());
	        b.setDiscount(String.valueOf(sum_dis));

				b.setBillType("auto");

	        b.setReturnValue(String.valueOf(0));
	        b.setEmpCode(Constant.emp_code);
	        b.setEmp_id(Constant.Emp_Id);
	        b.setOrderDate(System.currentTimeMillis());
			if((BillingConstant.GST_NUMBER.length()>0) && (!BillingConstant.GST_NUMBER.equals("0"))){
				b.setTintype("form8");
			}else {
				b.setTintype("form8b");
			}

	        Integer rol = Integer.parseInt(Constant.role);

	        b.setRoll(rol);

			try{
				System.out.println("djsaflsfhalsfhl   "+BillingConstant.re_id);
			}catch (Exception e){
				System.out.println("djsaflsfhalsfhl1111111111   "+e.toString());
				e.printStackTrace();
			}
	        if((BillingConstant.re_id != null) && (BillingConstant.re_id.length() >0) && (!BillingConstant.re_id.contains("TMP"))){
	        		b.setShopId(BillingConstant.re_id);
					mShopParentId =  BillingConstant.re_id;
	        	}else {
	        		b.setShopId("0");
	        	}
	        b.setReturnreason("0");
	        b.setTaxX(String.format("%.2f" , mTempVatTaxCheck));
	        b.setTaxY(String.format("%.2f" ,mTempOtherTaxCheck));
	        b.setTotalAmount(Double.parseDouble(tot_price));

	        b.setUnitSellingPrice(123);
	        b.setCurrentCredit(Double.valueOf(String.format("%.2f" ,Double.valueOf(BillingConstant.currentcrdit))));

	        b.setPreviousCredit(Double.valueOf(String.format("%.2f" ,Double.valueOf(BillingConstant.outamt))));

				b.setTotalCredit(Double.valueOf(String.format("%.2f" ,Double.valueOf(BillingConstant.retailer_credit))));
	        b.setCash(Double.parseDouble(BillingConstant.payableamt));
	        b.setState(Constant.state);
	        b.setTotalTax(String.format("%.2f" , Double.parseDouble(tottaxstring1)));
	        b.setRouteId(BillingConstant.mMainRouteId);
	        b.setSubRouteId(BillingConstant.mSubRouteId);
	        b.setReturnValue("0");
	        b.setItemList(finalscreenitem);
	        b.setOfferList(finalscreenofferitem);
	        b.setLati(String.valueOf(latitude));
	        b.setLongi(String.valueOf(longitude));
	        b.setGeoAddress(String.valueOf(mAddress));
	        b.setReprintType("igst");
				double	net_amount_calc_new = Double.parseDouble(tottax.getText().toString());

			    b.setNet_amount(String.format("%.2f" ,
						Double.valueOf(IGSTSale.mNetAmountEdit.getText().toString().trim())));
		        b.setItem_amount(String.format("%.2f" ,Double.parseDouble(tot_price)));

			b.setShopDetailsDtos(finalshop);
	        	if(mMailYesRB.isChecked()){
	        		b.setMailStatus(true);
	        		b.setMailId(mMailIDEdit.getText().toString().trim());
	        	}else {
	        		b.setMailStatus(false);
	        		b.setMailId(null);
	        	}

                b.setAdditionalDiscount("0.0");
	        b.setRefBillNo("0");
	        b.setChild_address("0");
	        b.setChild_name("0");
			if(BillingConstant.mSaleOfficerName != null) {
				b.setSalesOfficerName(BillingConstant.mSaleOfficerName);
			}

			b.setTotal(p);
		CommonMethods.prtMsg("payment ::::::::: "+mPaymentTextValue.getText().toString());
			b.setSaleType(mPaymentTextValue.getText().toString());
			b.setTaxXPercentage(String.valueOf(mTotalVatPercentage));
        	b.setTaxYPercentage(String.valueOf(mTotalOtherPercentage));
			b.setTotalTaxPercentage(String.valueOf(mTotalVatPercentage + mTotalOtherPercentage));


				PackageInfo pInfo = null;
				try {
					pInfo = this.getPackageManager().getPackageInfo(getPackageName(), 0);
				} catch (PackageManager.NameNotFoundException e1) {
					e1.printStackTrace();
				}
				String	version = pInfo.versionName;
			CommonMethods.prtMsg("mTesting ::::::: >>>>>>  "+version);
					if((version != null) && (version.length() > 0)){
						b.setApkVersion(version);
                }
			finalscreenbill.add(b);

		if(mShopParentId.equalsIgnoreCase("0")){
			finalscreenshop.add(finalshop);
		}
				for(int i=0;i<finalscreenbill.size();i++)
				{
				}
				syncpost.setEmp_id(Constant.Emp_Id);
				syncpost.setImei_no(Constant.Imei_no);
				syncpost.setVersion_no(Integer.valueOf(version_no));
				syncpost.setRole(Integer.valueOf(Constant.role));
			    syncpost.setLatitude(String.valueOf(latitude));
				syncpost.setLongitude(String.valueOf(longitude));
				syncpost.setShopDetailsDtos(finalscreenshop);
				syncpost.setBillingDtos(finalscreenbill);
				syncpost.setBillCancelDtos(finalscreencancel);
				syncpost.setSub_emp_id(logout_emp_id);
				syncpost.setDate(System.currentTimeMillis());

                finalscreensync.add(syncpost);

		CommonMethods.prtMsg("DDDDDDD ::::"+finalscreenshop.size()+"   "+mShopParentId);
		// An existing shop sends no shop details; a new shop (parent id "0") must send them
		if(((finalscreenshop.size() == 0) & (!mShopParentId.equalsIgnoreCase("0"))) | ((finalscreenshop.size() > 0) &
				(mShopParentId.equalsIgnoreCase("0")))){
			CommonMethods.prtMsg("DDDDDDD ::::111"+finalscreenshop.size()+"   "+mShopParentId);
		}else{
			CommonMethods.prtMsg("DDDDDDD ::::000"+finalscreenshop.size()+"   "+mShopParentId);
			isDataNotFine = true;
		}

		String d = new Gson().toJson(syncpost);

		mWriteData = new Gson().toJson(finalscreensync);


	    File myFile = new File("/sdcard/ecpl_upload.txt");
	    List<BillingDto> listData = new ArrayList<BillingDto>();
		if (!myFile.exists()){
		    try {
		  myFile.createNewFile();
		  listData.addAll(syncpost.getBillingDtos());
		  
		  writeUploadDataLog(new Gson().toJson(listData));
		    } catch (Exception e) {
		  e.printStackTrace();
		    }
		} else {
		  Type typeOfObjectsList = new TypeToken<ArrayList<BillingDto>>() {

		  }.getType();
		  List<BillingDto> listData1 = new Gson().fromJson(getLogFileData(), typeOfObjectsList);
		    try {
		  if(listData1!= null){
			  listData1.addAll(syncpost.getBillingDtos());
		  }else{
			  listData1 = new ArrayList<BillingDto>();
			  listData1.addAll(syncpost.getBillingDtos());
		  }
		  deleteLogContent();
		  writeUploadDataLog(new Gson().toJson(listData1));
		    } catch (Exception e) {
		  e.printStackTrace();
		    }
		}


                CommonMethods.prtMsg("final Details ::::" + d.toString());

		return d;
	}
}
