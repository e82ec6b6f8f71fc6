package com.velvirex.billing;
import android.database.Cursor;
import android.view.View;
import android.widget.TextView;

import com.google.gson.Gson;
import com.velvirex.billing.database.KeralaBillingdb;
import com.velvirex.billing.pojo.FindBillPojo;
import com.velvirex.billing.pojo.OfferPrinterDto;
import com.velvirex.billing.utils.BillingConstant;
import com.brivofen.velvirex.ecpl.utils.CommonMethods;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class FindBillScreen extends Add{
	int key = 0;
	String heading;
	TextView noData;
    KeralaBillingdb db;
    ArrayList<FindBillPojo> bill_list = new ArrayList<FindBillPojo>();
    ArrayList<String> billno_list = new ArrayList<String>();
    ArrayList<String> retailer_list = new ArrayList<String>();
    ArrayList<String> date_list = new ArrayList<String>();
    String autocomplete_text = null,last_print_id;
    ArrayList<String> billNumberList = new ArrayList<>();
    public int year,month,day;

    protected ArrayList<String> getBillnumberForParentBillNumber(){
        Cursor c = null;
        String query = "SELECT DISTINCT BILL_NO  FROM printer WHERE PARENT_BILLNO = ?";
        CommonMethods.prtMsg("billllnummmmbbbeerrrr cooouunnnttt "+query);
        try {


            c = db.open().getDatabaseObj().rawQuery(query, new String[]{String.valueOf(autocomplete_text)});
            if(c.getCount()>0) {
                while (c.moveToNext()) {
                    billNumberList.add(c.getString(0));
                }

            }
        }catch (Exception e){}
        finally {
            if(c!=null){ c.close();}
            if(db!=null){ db.close();}
        }
        return billNumberList;
    }
    protected ArrayList<FindBillPojo> queryPrintDB(String q) {
    		int k = 0;
    		bill_list.clear();
    		try{


    			Cursor c = db.open().getDatabaseObj().rawQuery(q,null);
    			if(c.getCount()>0){
    				while (c.moveToNext()) {
                        k++;
    					FindBillPojo printDetails = new FindBillPojo();
    					printDetails.setS_no(String.valueOf(k));
    					printDetails.setBill_no(String.valueOf(c.getString(2)));
    					printDetails.setItem_name(String.valueOf(c.getString(4)));
    					printDetails.setQuantity(String.valueOf(c.getString(8)));
    					printDetails.setPrice(String.valueOf(c.getString(9)));
    					printDetails.setAmt_paid(String.valueOf(c.getString(17)));
    					printDetails.setNet_amt(String.valueOf(c.getString(15)));
    					printDetails.setDate(String.valueOf(c.getString(12)));
    					printDetails.setTotal_price(String.valueOf(c.getString(10)));
    					printDetails.setArea_name(String.valueOf(c.getString(18)));
    					printDetails.setShop_address(String.valueOf(c.getString(14)));
    					printDetails.setShopname(String.valueOf(c.getString(6)));
    					printDetails.setVat_tax(String.valueOf(c.getString(11)));
    					printDetails.setOther_tax(String.valueOf(c.getString(13)));
    					printDetails.setDiscount(String.valueOf(c.getString(16)));
    					printDetails.setDis_status(String.valueOf(c.getString(32)));
                        printDetails.setAdd_dis_status(String.valueOf(c.getString(33)));
    					printDetails.setRetailer_name(String.valueOf(c.getString(5)));
    					printDetails.setCredit(String.valueOf(c.getString(7)));
    					printDetails.setRoute_name(String.valueOf(c.getString(1)));
                        printDetails.setForm(String.valueOf(c.getString(27)));
                        printDetails.setTotalTax(String.valueOf(c.getString(30)));
                        printDetails.setTotal_tax_per(String.valueOf(c.getString(29)));
                        printDetails.setTotal_qty(String.valueOf(c.getString(28)));

    					bill_list.add(printDetails);

    				}
    			}
    		}catch(Exception e){}
    		return bill_list;

    	}
    private String getMaxBill() {
		String query="SELECT MAX(id)  FROM printer";
		try{
			Cursor c = db.open().getDatabaseObj().rawQuery(query,null);
			if(c.getCount()>0){
				while (c.moveToNext()) {
						last_print_id = c.getString(0);
					}
				}
			}catch(Exception e){}
		return last_print_id;
		}
	private void currentDate()
    {
		Calendar c = Calendar.getInstance();
		SimpleDateFormat df1 = new SimpleDateFormat("dd-MM-yyyy");
		df1.format(c.getTime());
		year = c.get(Calendar.YEAR);
		month = c.get(Calendar.MONTH);
		day = c.get(Calendar.DAY_OF_MONTH);
	}
    protected ArrayList<FindBillPojo> getLastRetailerBillDetails(String string) {
    		int k = 0;
    		String query = "SELECT DEALER_NAME  FROM printer WHERE  " + string;
			CommonMethods.prtMsg("querrrryyyyyyy  "+query);
			try {

				Cursor c = db.open().getDatabaseObj().rawQuery(query, null);

				if (c.getCount() > 0) {
					while (c.moveToNext()) {
                        k++;
						FindBillPojo printDetails = new FindBillPojo();
						printDetails.setBill_no(c.getString(0));
						printDetails.setS_no(String.valueOf(k));
						bill_list.add(printDetails);
					}
				}
				for (int i = 0; i < bill_list.size(); i++) {

				}
			} catch (Exception e) {
			}


    		return bill_list;

    	}
    protected String getMaxid(String string) {
		String query="SELECT MAX(id)  FROM printer WHERE  " + string;
		try{
			Cursor c = db.open().getDatabaseObj().rawQuery(query,null);
			if(c.getCount()>0){
				while (c.moveToNext()) {
						last_print_id = c.getString(0);
					}
				}
			}catch(Exception e){}
		return last_print_id;
		}
    protected ArrayList<FindBillPojo> getLastPrintBillDetails(String string) {
    		int k = 0;
    		String query="SELECT DISTINCT PARENT_BILLNO  FROM printer WHERE  " + string;
    		try{
    			Cursor c = db.open().getDatabaseObj().rawQuery(query,null);
    			if(c.getCount()>0){
    				while (c.moveToNext()) {
                        k++;
    					FindBillPojo printDetails = new FindBillPojo();
    					printDetails.setBill_no(c.getString(0));
    					printDetails.setS_no(String.valueOf(k));
    					bill_list.add(printDetails);
    					}
    				}
    			for(int i=0;i<bill_list.size();i++){

    			}
    			if(bill_list.size()==0)
    				{
    					noData.setVisibility(View.VISIBLE);
    				}else{
    					noData.setVisibility(View.GONE);
    				}
    			}catch(Exception e){}
    		return bill_list;

    	}

    private void getHeader() {
        heading = getIntent().getStringExtra("");
    }

    protected HashMap<Integer,ArrayList<FindBillPojo>> retailerBillDetails() {
        int k = 0;
        bill_list.clear();
        Cursor c = null;

        BillingConstant.allBillItemDetails.clear();


        CommonMethods.prtMsg("billNumberList ::::"+billNumberList);
        for(int i=0;i<billNumberList.size();i++){
            key = key+1;

            String query = "select * from printer WHERE BILL_NO = ?";
            CommonMethods.prtMsg("queryyyyyy iin retailer::"+query);
            try {
                c = db.open().getDatabaseObj().rawQuery(query,new String[]{String.valueOf(billNumberList.get(i))});
                if (c.getCount() > 0) {
                    while (c.moveToNext()) {
                        CommonMethods.prtMsg("key  "+key);
                        k++;
                        FindBillPojo printDetails = new FindBillPojo();
                        printDetails.setS_no(String.valueOf(k));
                        printDetails.setBill_no(String.valueOf(c.getString(2)));
                        printDetails.setItem_name(String.valueOf(c.getString(4)));
                        printDetails.setQuantity(String.valueOf(c.getString(8)));
                        printDetails.setPrice(String.valueOf(c.getString(9)));
                        printDetails.setAmt_paid(String.valueOf(c.getString(18)));
                        printDetails.setNet_amt(String.valueOf(c.getString(15)));
                        printDetails.setDate(String.valueOf(c.getString(12)));
                        printDetails.setTotal_price(String.valueOf(c.getString(10)));
                        printDetails.setArea_name(String.valueOf(c.getString(19)));
                        printDetails.setPhoneno(String.valueOf(c.getString(16)));
                        printDetails.setShop_address(String.valueOf(c.getString(14)));
                        printDetails.setShopname(String.valueOf(c.getString(6)));
                        printDetails.setVat_tax(String.valueOf(c.getString(11)));
                        printDetails.setOther_tax(String.valueOf(c.getString(13)));
                        printDetails.setDiscount(String.valueOf(c.getString(17)));
                        printDetails.setDis_status(String.valueOf(c.getString(32)));
                        printDetails.setAdd_dis_status(String.valueOf(c.getString(33)));
                        printDetails.setRetailer_name(String.valueOf(c.getString(5)));
                        printDetails.setCredit(String.valueOf(c.getString(1)));
                        printDetails.setRoute_name(String.valueOf(c.getString(7)));
                        printDetails.setTinno(String.valueOf(c.getString(24)));
                        printDetails.setStatusMeasure(String.valueOf(c.getString(20)));
                        printDetails.setPresentroutename(String.valueOf(c.getString(25)));
                        printDetails.setAdditional_discount(String.valueOf(c.getString(26)));

                        printDetails.setForm(String.valueOf(c.getString(27)));
                        printDetails.setTotalTax(String.valueOf(c.getString(30)));
                        printDetails.setTotal_tax_per(String.valueOf(c.getString(29)));
                        printDetails.setTotal_qty(String.valueOf(c.getString(28)));
                        printDetails.setSaletype(String.valueOf(c.getString(3)));
                        printDetails.setSalesOfficerName(String.valueOf(c.getString(8)));
                        printDetails.setMailid(c.getString(34));
                        bill_list.add(printDetails);

                    }
                }
            } catch (Exception e) {
            }
            finally {
                c.close();
                db.close();
                String d=new Gson().toJson(bill_list);
                CommonMethods.prtMsg("detailsssssssssssss  :::::::::: "+d+"                            "+key);
                BillingConstant.allBillItemDetails.put(key, bill_list);
                bill_list= new ArrayList<>();
            }
        }

        Set<Map.Entry<Integer,ArrayList<FindBillPojo>>> setMap=BillingConstant.allBillItemDetails.entrySet();
        Iterator<Map.Entry<Integer, ArrayList<FindBillPojo>>> iteratorMap=setMap.iterator();
        while(iteratorMap.hasNext()) {
            Map.Entry<Integer, ArrayList<FindBillPojo>> entry=iteratorMap.next();
            Integer key1=entry.getKey();
            List value=entry.getValue();
            if(key1==1) {
                String d=new Gson().toJson(BillingConstant.allBillItemDetails.get(1));
                CommonMethods.prtMsg("GGGGGGGGGGGGGGGGGGGGGGGGGGGGGGG" + d);
            }else{
                String d=new Gson().toJson(BillingConstant.allBillItemDetails.get(2));
                CommonMethods.prtMsg("PPPPPPPPPPPPPPPPPPPPPPPPPPPPP"+d);
            }
        }

        return BillingConstant.allBillItemDetails;
    }


    protected ArrayList<OfferPrinterDto> retailerOfferBillDetails(String args) {
        int k = 0;

        BillingConstant.offer_bill_list.clear();



        CommonMethods.prtMsg("Calling getretailerColmn offer");
        Cursor c = null;
        String query = "select * from offerprinter WHERE DEALER_NAME " + " = ? AND BILL_NO = ?";
        CommonMethods.prtMsg("query ofeer:"+query);
        try {

            c = db.open().getDatabaseObj().rawQuery(query, new String[]{args, String.valueOf(autocomplete_text)});
            CommonMethods.prtMsg("The selected elist activity count is ::::::offer"+c.getCount());
            if (c.getCount() > 0) {
                CommonMethods.prtMsg("Caling sysout:::::::::::::::::::::::::");
                while (c.moveToNext()) {
                    k++;
                    OfferPrinterDto printDetails = new OfferPrinterDto();
                    printDetails.setS_no(String.valueOf(k));
                    printDetails.setBill_no(String.valueOf(c.getString(2)));
                    printDetails.setItem_name(String.valueOf(c.getString(4)));
                    printDetails.setQuantity(String.valueOf(c.getString(8)));
                    printDetails.setPrice(String.valueOf(c.getString(9)));
                    printDetails.setAmt_paid(String.valueOf(c.getString(18)));
                    printDetails.setNet_amt(String.valueOf(c.getString(15)));
                    printDetails.setDate(String.valueOf(c.getString(12)));
                    printDetails.setTotal_price(String.valueOf(c.getString(10)));
                    printDetails.setArea_name(String.valueOf(c.getString(19)));
                    printDetails.setPhoneno(String.valueOf(c.getString(16)));
                    printDetails.setShop_address(String.valueOf(c.getString(14)));
                    printDetails.setShopname(String.valueOf(c.getString(6)));
                    printDetails.setVat_tax(String.valueOf(c.getString(11)));
                    printDetails.setOther_tax(String.valueOf(c.getString(13)));
                    printDetails.setDiscount(String.valueOf(c.getString(17)));
                    printDetails.setRetailer_name(String.valueOf(c.getString(5)));
                    printDetails.setCredit(String.valueOf(c.getString(7)));
                    printDetails.setRoute_name(String.valueOf(c.getString(1)));

                    BillingConstant.offer_bill_list.add(printDetails);
                }
            }
        } catch (Exception e) {
        } finally {

            c.close();
            db.close();
        }
        return BillingConstant.offer_bill_list;

    }


    protected ArrayList<FindBillPojo> getPrintBillRetailerDetails (String str){

        HashSet hs = new HashSet();
        String retailerQuery="SELECT DISTINCT DEALER_NAME FROM printer WHERE BILL_NO  "+ str;
        CommonMethods.prtMsg("retailerQuery::::::::::::::"+retailerQuery);
        try {
            Cursor c = db.open().getDatabaseObj().rawQuery(retailerQuery, null);
            if (c.getCount() > 0) {
                while (c.moveToNext()) {
                    billno_list.add(c.getString(0));
                    CommonMethods.prtMsg("retailer   "+billno_list);
                }
                hs.addAll(billno_list);
                billno_list.clear();
                billno_list.addAll(hs);
                Collections.sort(billno_list);
                CommonMethods.prtMsg("retailer 1  "+billno_list);

                for (int i = 0; i < billno_list.size(); i++) {
                    FindBillPojo printDetails = new FindBillPojo();
                    printDetails.setBill_no(billno_list.get(i));
                    printDetails.setS_no(String.valueOf(i + 1));
                    bill_list.add(printDetails);
                }
            }
        } catch (Exception e) {
        }

        return bill_list;

    }
    protected ArrayList<String> getBillNo(String billno) {
        retailer_list = new ArrayList<String>();
        HashSet hs = new HashSet();
        Cursor c = null;
        String query = "select " + billno + " from printer";
        try {
            c = db.open().getDatabaseObj().rawQuery(query, null);
            if (c.getCount() > 0) {
                CommonMethods.prtMsg("Caling sysout:::::::::::::::::::::::::");
                while (c.moveToNext()) {
                    if(!(String.valueOf(c.getString(0))).equalsIgnoreCase("null"))
                        retailer_list.add(String.valueOf(c.getString(0)));
                }
            }
            hs.addAll(retailer_list);
            retailer_list.clear();
            retailer_list.addAll(hs);
            Collections.sort(retailer_list);

        } catch (Exception e) {

        } finally {

            c.close();
            db.close();
        }
        return retailer_list;

    }


    protected ArrayList<String> getBillDate(String date) {
        date_list.clear();
        CommonMethods.prtMsg("Calling getretailerColmn");
        HashSet hs = new HashSet();

        Cursor c = null;
        String query = "select " + date + " from printer";
        try {
            c = db.open().getDatabaseObj().rawQuery(query,null);
            if (c.getCount() > 0) {
                CommonMethods.prtMsg("Caling sysout:::::::::::::::::::::::::");
                while (c.moveToNext()) {
                    date_list.add(String.valueOf(c.getString(0)));

                }
                hs.addAll(date_list);
                date_list.clear();
                date_list.addAll(hs);

            }

        } catch (Exception e) {

        } finally {
            c.close();
            db.close();
        }
        return date_list;

    }

}
