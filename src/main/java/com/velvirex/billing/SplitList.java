package com.velvirex.billing;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TableRow;
import android.widget.TextView;
import com.velvirex.billing.pojo.OfferDto;
import com.velvirex.billing.pojo.PrintDto;
import java.util.ArrayList;
import java.util.List;

public class SplitList extends Add {
    TextView amnt_out, amnt_outcurrent, qty_t, sno_t, name_t, price_t;
    /**
     * These views are static, so every SplitList in the process shares one set, and a new instance
     * sees whatever the previous one last set.
     */
    static TextView totrslab, totperlab, totalprice, totalvat, totalcst, totaltax, vat_prnt,
            other_prnct, cst_prnct;
    String s1, nprice, npricesp, setValue, setValuedis, setValuesp,
            other_tax_value, vat_amt, vat_tax_value,
            sale_type_radio_dynamic, name, sale_type_radio;
    static String vattax_value, price_value, othertax_value,
            cst_amt;
    static EditText discount_edit, amnt_payabale, amnt_dis;
    static TextView discount_edit1, totalother, discount_edit3, discount_edit4,
            discount_edit5, disc_edit1_vat, disc_edit1_cst;
    TextView discount, label_dis, label_cstother, label_netamt, label_out, label_outcurrent,
            label_payable, label_price, label_vattax;
    TextView offname, offqty, offsno, offsno_t, offname_t, offqty_t;
    TextView dis_txt, grndlab, area_txt,
            route_txt, areaname_txt, dealer_add_det, head_shopadd_txt, head_shopname_txt, dealer_name_det;
    static Button cancel, split, back, print1, print2;
    /**
     * These boxed Doubles start as null, unlike the primitive fields, so unboxing one before it is
     * assigned throws NullPointerException.
     */
    Double getCheck, getChecksp, dis, getbePaid, getbePaidsp, getGrand, getGrandsp;
    ImageView offimg, hideimage;
    double getother, getvat;
    static double final_dis;
    /**
     * The tax and deleted price are kept as the text "0", not as numbers, so they must be parsed
     * before any arithmetic.
     */
    static String other_tax = "0", deleted_price = "0";
    static double deleted_taxprice = 0, final_dis1;
    LinearLayout list1, list2, text1, text2, text2latest, maintext, button1, offmaintext,
            button2, radio, headdealer_det, dealer_det, route_details, arealay_details, hidden_pay,
            hidden_out, hidden_outcurrent, offlayout;
    static LinearLayout addList;
    View offvw, line;
    static TableRow tr;
    RadioGroup sale_type;
    RadioButton cash, credit, return_sale;
    /**
     * The split tax totals are static and start at 0; they keep their sums across instances until
     * reassigned.
     */
    static double split_vattaxprice = 0, split_csttaxprice = 0, split2_vattaxprice = 0, split2_csttaxprice = 0,
            split1_vattaxprice = 0, split1_csttaxprice = 0;
    ListView frstlist, secndlist, offsecndlist;
    static int listClickCount = 0;
    static boolean click = false, checkClick = false;
    View DefaultView=null;
    List<PrintDto> printdto = new ArrayList<>();
    List<PrintDto> printdtonew = new ArrayList<>();
    List<PrintDto> printdtosplit = new ArrayList<>();
    List<PrintDto> printdtosplit2 = new ArrayList<>();
    List<OfferDto> offerdtonew = new ArrayList<OfferDto>();
    double pr, prc, getpaid, other, vat, vat1, calculate_vat, calculate_other, cst1, getPrice;
    double tx = 0, v_tx = 0, c_tx = 0, o_tx = 0, cst_percentage = 0, vat_percentage = 0;
    static int tablerow = 0;
    int positn, count = 0;
    /**
     * These start at 0.00, so unlike getCheck and its neighbours they can be unboxed before first
     * assignment.
     */
    Double getTax = 0.00, getvat_tax = 0.00, getOther_tax = 0.00, getPrice1 = 0.00, getPrice2 = 0.00;
    List<String> position = new ArrayList<String>();
    private static Context mContext;
    /**
     * This list is raw, so element types are unchecked and reads need a cast.
     */
    ArrayList value = new ArrayList();
}
