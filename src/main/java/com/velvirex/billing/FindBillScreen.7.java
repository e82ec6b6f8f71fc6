package com.velvirex.billing;

import android.content.Intent;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import com.velvirex.billing.adapter.FindBillScreenAdapter;
import com.velvirex.billing.pojo.FindBillPojo;
import com.velvirex.billing.utils.BillingConstant;
import com.brivofen.velvirex.ecpl.utils.CommonMethods;
import com.brivofen.wifin.BillEASY.R;
import java.util.ArrayList;
import java.util.Collections;

public class FindBillScreen extends Add {
    TextView reprintsearchtext, billno_text, retailer_text, date_text, bill_head, sno_head, noData, date_pick;
    AutoCompleteTextView retailerName, billno, date;
    LinearLayout main_layout, actv_layout, select_top, select_head, select_bottom, printbilllayout, main_header,offerLayout;
    ArrayList<FindBillPojo> bill_list = new ArrayList<FindBillPojo>();
    ListView list,offerList;
    Button billno_btn, date_btn;
    ArrayList<String> billno_list = new ArrayList<String>(), retailer_list = new ArrayList<String>();
    String autocomplete_text = null;
    boolean clicked = false;
    ArrayList<String> responsebil_no = new ArrayList<String>();
    ArrayList<FindBillPojo> reprint_item = new ArrayList<FindBillPojo>();
    public static String Method;
    boolean mClickList = false;
    EditText billno_edit;
    ImageView offer_img;
    String heading;
    String last_print_id;

    // Steps back one level in the reprint search, depending on the current Method state.
    @Override
    public void onBackPressed() {
        offer_img.setVisibility(View.GONE);
        offerLayout.setVisibility(View.GONE);
        offerList.setVisibility(View.GONE);
        if (Method.equalsIgnoreCase("Retailer")) {
            main_layout.setVisibility(View.VISIBLE);
            main_header.setVisibility(View.VISIBLE);
            actv_layout.setVisibility(View.VISIBLE);
            retailerName.setVisibility(View.VISIBLE);
            bill_head.setVisibility(View.VISIBLE);
            select_head.setVisibility(View.GONE);
            select_top.setVisibility(View.GONE);
            printbilllayout.setVisibility(View.GONE);
            select_bottom.setVisibility(View.GONE);
            Method = "Retailer_clicked";
            bill_list.clear();
            if (heading.equalsIgnoreCase("oldbill")) {
                bill_head.setText("Bills of " + autocomplete_text);
                getPrintBillDetails("DEALER_NAME", autocomplete_text);
            } else {
                bill_head.setText("Bill of " + autocomplete_text);
                getMaxid("DEALER_NAME = '" + autocomplete_text + "'");
                getLastPrintBillDetails("id = " + last_print_id + " AND DEALER_NAME = '" + autocomplete_text + "'");
            }
            FindBillScreenAdapter retailer = new FindBillScreenAdapter(FindBillScreen.this, R.layout.findbillscreenadapter, bill_list);
            mClickList = false;
            list.setAdapter(retailer);
            ListViewWrap.setListViewHeightBasedOnChildren(list);
            list.setEnabled(true);
        } else if (Method.equalsIgnoreCase("Retailer_clicked")) {
            actv_layout.setVisibility(View.VISIBLE);
            retailerName.setVisibility(View.VISIBLE);
            reprintsearchtext.setVisibility(View.VISIBLE);
            bill_head.setVisibility(View.VISIBLE);
            select_head.setVisibility(View.GONE);
            select_top.setVisibility(View.GONE);
            select_bottom.setVisibility(View.GONE);
            printbilllayout.setVisibility(View.GONE);
            Method = "Retailer_Textclicked";

            bill_list.clear();
            billno_list.clear();
            retailer_list.clear();
            retailerName.getText().clear();
            bill_head.setText("RetailerName");
            retailer_list.clear();
            getShopName("DEALER_NAME");
            bill_list.clear();
            for (int i = 0; i < retailer_list.size(); i++) {
                CommonMethods.prtMsg("size of retailer_list::::" + retailer_list.size());
                FindBillPojo f = new FindBillPojo();
                f.setBill_no(retailer_list.get(i));
                f.setS_no(String.valueOf(i + 1));
                bill_list.add(f);
            }
            FindBillScreenAdapter retailer = new FindBillScreenAdapter(FindBillScreen.this, R.layout.findbillscreenadapter, bill_list);
            mClickList = false;
            list.setAdapter(retailer);
            retailer.notifyDataSetChanged();
            ListViewWrap.setListViewHeightBasedOnChildren(list);
            list.setEnabled(true);

        } else if (Method.equalsIgnoreCase("Retailer_listclicked")) {
            main_layout.setVisibility(View.VISIBLE);
            main_header.setVisibility(View.VISIBLE);
            actv_layout.setVisibility(View.VISIBLE);
            retailerName.setVisibility(View.VISIBLE);
            bill_head.setVisibility(View.VISIBLE);
            select_head.setVisibility(View.GONE);
            select_top.setVisibility(View.GONE);
            printbilllayout.setVisibility(View.GONE);
            select_bottom.setVisibility(View.GONE);
            Method = "Retailer_clicked";
            bill_list.clear();
            if (heading.equalsIgnoreCase("oldbill")) {
                bill_head.setText("Bills of " + autocomplete_text);
                String getretailername;
                if (retailerName.getText().toString().length() == 0) {
                    getretailername="DEALER_NAME LIKE '%" + autocomplete_text + "%'";

                } else {
                    getretailername="DEALER_NAME LIKE '%" + retailerName.getText().toString().trim() + "%'";

                }
                billno_list.clear();
                CommonMethods.prtMsg("Retailerrrr::::::::::::::" + autocomplete_text);
                bill_list = getPrintBillDetails("DEALER_NAME", autocomplete_text);
            } else {
                bill_head.setText("Bill of " + autocomplete_text);
                getMaxid("DEALER_NAME = '" + autocomplete_text + "'");
                getLastPrintBillDetails("id = " + last_print_id + " AND DEALER_NAME = '" + autocomplete_text + "'");
            }
            bill_head.setText("Bill of " + autocomplete_text);
            FindBillScreenAdapter retailer = new FindBillScreenAdapter(FindBillScreen.this, R.layout.findbillscreenadapter, bill_list);
            mClickList = false;
            list.setAdapter(retailer);
            ListViewWrap.setListViewHeightBasedOnChildren(list);
            list.setEnabled(true);
        } else if (Method.equalsIgnoreCase("date")) {
            main_layout.setVisibility(View.VISIBLE);
            main_header.setVisibility(View.VISIBLE);
            actv_layout.setVisibility(View.VISIBLE);
            date.setVisibility(View.GONE);
            date_pick.setVisibility(View.VISIBLE);
            date_btn.setVisibility(View.GONE);
            bill_head.setVisibility(View.VISIBLE);
            select_head.setVisibility(View.GONE);
            select_top.setVisibility(View.GONE);
            select_bottom.setVisibility(View.GONE);
            printbilllayout.setVisibility(View.GONE);
            noData.setVisibility(View.GONE);
            Method = "date_clicked";
            bill_list.clear();
            if (heading.equalsIgnoreCase("oldbill")) {
                getPrintBillDetails("DATE LIKE '%", autocomplete_text + "%'");
                bill_head.setText(autocomplete_text + "'s Bills");
            } else {
                bill_head.setText(autocomplete_text + "'s LastBill");
                getMaxid("DATE LIKE '%" + autocomplete_text + "%'");
                getLastPrintBillDetails("id = " + last_print_id + " AND DATE LIKE '%" + autocomplete_text + "%'");
            }
            FindBillScreenAdapter date_adap = new FindBillScreenAdapter(FindBillScreen.this, R.layout.findbillscreenadapter, bill_list);
            mClickList = false;
            list.setAdapter(date_adap);
            ListViewWrap.setListViewHeightBasedOnChildren(list);
            list.setEnabled(true);
        } else if (Method.equalsIgnoreCase("date_clicked")) {
            actv_layout.setVisibility(View.VISIBLE);
            date.setVisibility(View.GONE);
            date_pick.setVisibility(View.VISIBLE);
            date_btn.setVisibility(View.GONE);
            bill_head.setVisibility(View.VISIBLE);
            select_head.setVisibility(View.GONE);
            select_top.setVisibility(View.GONE);
            select_bottom.setVisibility(View.GONE);
            printbilllayout.setVisibility(View.GONE);
            noData.setVisibility(View.GONE);
            Method = "date_Textclicked";
            date_pick.setText("Select Date");
            bill_list.clear();

            getBillDate("DATE");
            getBillNo("PARENT_BILLNO");
            date.getText().clear();
            Collections.sort(retailer_list);
            for (int i = 0; i < retailer_list.size(); i++) {
                FindBillPojo f = new FindBillPojo();
                f.setBill_no(retailer_list.get(i));
                f.setS_no(String.valueOf(i + 1));
                bill_list.add(f);
            }
            FindBillScreenAdapter retailer = new FindBillScreenAdapter(FindBillScreen.this, R.layout.findbillscreenadapter, bill_list);
            mClickList = false;
            list.setAdapter(retailer);
            ListViewWrap.setListViewHeightBasedOnChildren(list);
            list.setEnabled(false);
        } else if (Method.equalsIgnoreCase("bill_clicked")) {

            Method = "bill_Textclicked";

            bill_list.clear();

            main_layout.setVisibility(View.VISIBLE);
            main_header.setVisibility(View.VISIBLE);
            bill_head.setText("Bill Numbers");
            bill_head.setVisibility(View.VISIBLE);
            sno_head.setVisibility(View.VISIBLE);
            clicked = true;
            billno_text.setBackgroundResource(R.color.clicked);
            date_text.setBackgroundResource(R.color.main);
            retailer_text.setBackgroundResource(R.color.main);

            printbilllayout.setVisibility(View.GONE);
            actv_layout.setVisibility(View.VISIBLE);
            billno.setVisibility(View.VISIBLE);
            select_bottom.setVisibility(View.GONE);
            select_top.setVisibility(View.GONE);
            select_head.setVisibility(View.GONE);
            reprintsearchtext.setVisibility(View.VISIBLE);
            retailerName.setVisibility(View.GONE);
            date.setVisibility(View.GONE);
            date_pick.setVisibility(View.GONE);
            date_btn.setVisibility(View.GONE);

            retailer_list.clear();
            getBillNo("PARENT_BILLNO");
            billno.getText().clear();


            bill_list.clear();

            for (int i = 0; i < retailer_list.size(); i++) {
                FindBillPojo f = new FindBillPojo();
                f.setBill_no(retailer_list.get(i));
                f.setS_no(String.valueOf(i + 1));
                bill_list.add(f);


            }

            FindBillScreenAdapter retailer = new FindBillScreenAdapter(FindBillScreen.this, R.layout.findbillscreenadapter, bill_list);
            mClickList = false;
            list.setAdapter(retailer);
            ListViewWrap.setListViewHeightBasedOnChildren(list);
            list.setEnabled(true);
        } else if (Method.equalsIgnoreCase("bill_listclicked")) {
            Method = "bill_clicked";

            main_layout.setVisibility(View.VISIBLE);
            main_header.setVisibility(View.VISIBLE);
            actv_layout.setVisibility(View.VISIBLE);
            billno.setVisibility(View.VISIBLE);
            select_bottom.setVisibility(View.GONE);
            select_top.setVisibility(View.GONE);
            select_head.setVisibility(View.GONE);
            printbilllayout.setVisibility(View.GONE);
            bill_head.setVisibility(View.VISIBLE);

            sno_head.setVisibility(View.VISIBLE);

            bill_list.clear();
            billno_list.clear();

            if (heading.equalsIgnoreCase("oldbill")) {
                String q;
                if (billno.getText().toString().length() == 0) {
                    q = "LIKE '%" + autocomplete_text + "%'";
                } else {
                    q = "LIKE '%" + billno.getText().toString().trim() + "%'";
                }
                bill_list = getPrintBillRetailerDetails(q);
                bill_head.setText("Retailer Name of " + autocomplete_text);
            } else {
                getMaxid("BILL_NO = '" + autocomplete_text + "'");
                getLastRetailerBillDetails("id = " + last_print_id + " AND BILL_NO = '" + autocomplete_text + "'");
            }
            FindBillScreenAdapter retailer = new FindBillScreenAdapter(FindBillScreen.this, R.layout.findbillscreenadapter, bill_list);
            mClickList = false;
            list.setAdapter(retailer);
            ListViewWrap.setListViewHeightBasedOnChildren(list);
            list.setEnabled(true);
        } else if (Method.equalsIgnoreCase("date_listclicked")) {
            main_layout.setVisibility(View.VISIBLE);
            main_header.setVisibility(View.VISIBLE);
            actv_layout.setVisibility(View.VISIBLE);
            date.setVisibility(View.GONE);
            date_pick.setVisibility(View.VISIBLE);
            date_btn.setVisibility(View.GONE);
            bill_head.setVisibility(View.VISIBLE);
            select_head.setVisibility(View.GONE);
            select_top.setVisibility(View.GONE);
            select_bottom.setVisibility(View.GONE);
            printbilllayout.setVisibility(View.GONE);
            noData.setVisibility(View.GONE);
            Method = "date_Textclicked";
            bill_list.clear();
            if (heading.equalsIgnoreCase("oldbill")) {
                getLastPrintBillDetails("DATE LIKE '%" + autocomplete_text + "%'");
                bill_head.setText(autocomplete_text + "'s Bills");
            } else {
                bill_head.setText(autocomplete_text + "'s LastBill");
                getMaxid("DATE LIKE '%" + autocomplete_text + "%'");
                getLastPrintBillDetails("id = " + last_print_id + " AND DATE LIKE '%" + autocomplete_text + "%'");
            }
            FindBillScreenAdapter date_adap = new FindBillScreenAdapter(FindBillScreen.this, R.layout.findbillscreenadapter, bill_list);
            mClickList = false;
            list.setAdapter(date_adap);
            ListViewWrap.setListViewHeightBasedOnChildren(list);
            list.setEnabled(true);
        } else if (Method.equalsIgnoreCase("bill")) {

            Method = "bill_clicked";

            main_layout.setVisibility(View.VISIBLE);
            main_header.setVisibility(View.VISIBLE);
            actv_layout.setVisibility(View.VISIBLE);
            billno.setVisibility(View.VISIBLE);
            select_bottom.setVisibility(View.GONE);
            select_top.setVisibility(View.GONE);
            select_head.setVisibility(View.GONE);
            printbilllayout.setVisibility(View.GONE);
            bill_head.setVisibility(View.VISIBLE);
            sno_head.setVisibility(View.VISIBLE);

            bill_list.clear();


            if (heading.equalsIgnoreCase("oldbill")) {
                getPrintBillRetailerDetails(" = '" + autocomplete_text + "'");
                bill_head.setText("Retailer Name of " + autocomplete_text);
            } else {
                getMaxid("BILL_NO = '" + autocomplete_text + "'");
                getLastRetailerBillDetails("id = " + last_print_id + " AND BILL_NO = '" + autocomplete_text + "'");
            }
            FindBillScreenAdapter retailer = new FindBillScreenAdapter(FindBillScreen.this, R.layout.findbillscreenadapter, bill_list);
            mClickList = false;
            list.setAdapter(retailer);
            ListViewWrap.setListViewHeightBasedOnChildren(list);
            list.setEnabled(true);
        } else if (Method.equalsIgnoreCase("Retailer_Textclicked") || Method.equalsIgnoreCase("bill_Textclicked") || Method.equalsIgnoreCase("date_Textclicked") || Method.equalsIgnoreCase("Lastbil")) {
            Intent i = new Intent(FindBillScreen.this, PrintBillMenu.class);
            i.putExtra("", "Reprint");
            startActivity(i);
            finish();
        } else if (Method.equalsIgnoreCase("LastbillClicked")) {
            list.setEnabled(true);
            bill_list.clear();
            main_layout.setVisibility(View.GONE);
            main_header.setVisibility(View.GONE);
            bill_head.setVisibility(View.VISIBLE);
            select_head.setVisibility(View.GONE);
            select_top.setVisibility(View.GONE);
            printbilllayout.setVisibility(View.GONE);
            select_bottom.setVisibility(View.GONE);
            Method = "Lastbil";
            clicked = false;
            actv_layout.setVisibility(View.GONE);
            main_layout.setVisibility(View.GONE);
            main_header.setVisibility(View.VISIBLE);
            getMaxBill();
            getLastPrintBillDetails("id = " + last_print_id);
            bill_head.setText("Last Bill");
            mClickList = false;
            FindBillScreenAdapter date_adap = new FindBillScreenAdapter(FindBillScreen.this, R.layout.findbillscreenadapter, bill_list);
            list.setAdapter(date_adap);
            ListViewWrap.setListViewHeightBasedOnChildren(list);
        } else if (Method.equalsIgnoreCase("date_Itemclicked")) {
            autocomplete_text = null;
            noData.setVisibility(View.GONE);
            Method = "date_Textclicked";
            bill_list.clear();
            clicked = false;
            bill_head.setText("Bill Numbers");
            bill_head.setVisibility(View.VISIBLE);
            main_header.setVisibility(View.VISIBLE);
            main_layout.setVisibility(View.VISIBLE);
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

            retailer_list.clear();
            getBillDate("DATE");
            getBillNo("PARENT_BILLNO");
            int k = 0;
            for (int i = 0; i < retailer_list.size(); i++) {
                k++;
                FindBillPojo f = new FindBillPojo();
                f.setBill_no(retailer_list.get(i));
                f.setS_no(String.valueOf(k));
                bill_list.add(f);
            }
            FindBillScreenAdapter retailer = new FindBillScreenAdapter(FindBillScreen.this, R.layout.findbillscreenadapter, bill_list);
            mClickList = false;
            list.setAdapter(retailer);
            ListViewWrap.setListViewHeightBasedOnChildren(list);
            list.setEnabled(true);
        } else if (Method.equalsIgnoreCase("response_bill")) {
            CommonMethods.prtMsg("hdfjksize:::::" + responsebil_no);
            Method = "null";
            BillingConstant.offer_bill_list.clear();
            bill_list.clear();
            reprint_item.clear();

            autocomplete_text = date_pick.getText().toString().trim();

            bill_list.clear();
            clicked = false;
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

            for (int i = 0; i < responsebil_no.size(); i++) {
                FindBillPojo f = new FindBillPojo();
                f.setS_no(String.valueOf((i + 1)));
                f.setBill_no(String.valueOf(responsebil_no.get(i)));
                bill_list.add(f);
            }

            FindBillScreenAdapter bill = new FindBillScreenAdapter(FindBillScreen.this, R.layout.findbillscreenadapter, bill_list);
            mClickList = false;
            list.setAdapter(bill);
            ListViewWrap.setListViewHeightBasedOnChildren(list);


        } else if (Method.equalsIgnoreCase("response_billSearch")) {
            CommonMethods.prtMsg("vdfhjkhg::::::::::;;");
            BillingConstant.offer_bill_list.clear();
            Method = "response_billSearch_Back";
            bill_list.clear();
            reprint_item.clear();
            BillingConstant.offer_bill_list.clear();
            billno_edit.getText().clear();
            autocomplete_text = billno_edit.getText().toString().trim();
            clicked = true;
            list.setEnabled(true);
            main_layout.setVisibility(View.VISIBLE);
            main_header.setVisibility(View.VISIBLE);
            billno.setVisibility(View.GONE);
            billno_btn.setVisibility(View.VISIBLE);
            billno_edit.setVisibility(View.VISIBLE);
            bill_head.setText("Bill Numbers");
            bill_head.setVisibility(View.VISIBLE);
            actv_layout.setVisibility(View.GONE);
            billno_btn.setVisibility(View.VISIBLE);
            billno_edit.setVisibility(View.VISIBLE);
            noData.setVisibility(View.GONE);
            offer_img.setVisibility(View.GONE);
            offerLayout.setVisibility(View.GONE);
            offerList.setVisibility(View.GONE);
            billno_text.setBackgroundResource(R.color.clicked);
            date_text.setBackgroundResource(R.color.main);
            retailer_text.setBackgroundResource(R.color.main);
            printbilllayout.setVisibility(View.GONE);
            actv_layout.setVisibility(View.GONE);
            date_pick.setVisibility(View.GONE);
            date_btn.setVisibility(View.GONE);
            select_bottom.setVisibility(View.GONE);
            select_top.setVisibility(View.GONE);
            select_head.setVisibility(View.GONE);
            reprintsearchtext.setVisibility(View.VISIBLE);
            retailerName.setVisibility(View.GONE);
            date.setVisibility(View.GONE);

            getBillNo("PARENT_BILLNO");
            for (int i = 0; i < retailer_list.size(); i++) {
                FindBillPojo f = new FindBillPojo();
                f.setBill_no(retailer_list.get(i));
                f.setS_no(String.valueOf(i + 1));
                bill_list.add(f);
            }
            FindBillScreenAdapter retailer = new FindBillScreenAdapter(FindBillScreen.this, R.layout.findbillscreenadapter, bill_list);
            mClickList = false;
            list.setAdapter(retailer);
            ListViewWrap.setListViewHeightBasedOnChildren(list);
        } else if (Method.equalsIgnoreCase("response_billSearch_Back")) {
            Intent i = new Intent(FindBillScreen.this, PrintBillMenu.class);
            i.putExtra("", "Reprint");
            startActivity(i);
            finish();
        } else if (Method.equalsIgnoreCase("null")) {
            Intent i = new Intent(FindBillScreen.this, PrintBillMenu.class);
            i.putExtra("", "Reprint");
            startActivity(i);
            finish();
        }
    }

}
