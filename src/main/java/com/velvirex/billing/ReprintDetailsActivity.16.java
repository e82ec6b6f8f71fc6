package com.velvirex.billing;
import android.app.ProgressDialog;
import android.content.Intent;
import android.database.DatabaseUtils;
import android.os.AsyncTask;
import android.widget.Toast;

import com.google.gson.Gson;
import com.itextpdf.text.BaseColor;
import com.itextpdf.text.Chunk;
import com.itextpdf.text.Document;
import com.itextpdf.text.Element;
import com.itextpdf.text.Font;
import com.itextpdf.text.FontFactory;
import com.itextpdf.text.Paragraph;
import com.itextpdf.text.Phrase;
import com.itextpdf.text.Rectangle;
import com.itextpdf.text.pdf.ColumnText;
import com.itextpdf.text.pdf.PdfContentByte;
import com.itextpdf.text.pdf.PdfPCell;
import com.itextpdf.text.pdf.PdfPTable;
import com.itextpdf.text.pdf.PdfPageEventHelper;
import com.itextpdf.text.pdf.PdfWriter;
import com.velvirex.billing.httpconnection.HttpConfig;
import com.velvirex.billing.pojo.OfferPrinterDto;
import com.velvirex.billing.pojo.ReprintBillMailDto;
import com.velvirex.billing.utils.BillingConstant;
import com.velvirex.billing.utils.BluetoothChatService;
import com.velvirex.billing.utils.CommonMail;
import com.brivofen.velvirex.ecpl.utils.CommonMethods;
import com.brivofen.velvirex.ecpl.utils.WebConfig;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class ReprintDetailsActivity extends Add {

    public static final Font BLOCK_NORMAL = new Font(Font.FontFamily.HELVETICA, 11, Font.NORMAL, BaseColor.BLACK);
    public static final Font BLOCK_FOOTER = new Font(Font.FontFamily.HELVETICA, 7, Font.NORMAL, BaseColor.BLACK);

    public static PdfPCell getPdfCellRightAlignOverview(String message){
        PdfPCell result = new PdfPCell(new Phrase(message, FontFactory.getFont("Helvetica", 11,
                Font.BOLD, BaseColor.BLACK)));
        result.setHorizontalAlignment(Element.ALIGN_RIGHT);
        return result;
    }


    /*
     * PDF page event: header table with name and address, footer with page number
     */
    public class HeaderTable extends PdfPageEventHelper {
        protected PdfPTable table;
        protected float tableHeight;
        protected Paragraph para1;
        protected Paragraph para2;

        public HeaderTable(String distName, String address) {

            /////1st row
            Chunk lc = new Chunk();
            if (distName != null && !distName.isEmpty()) {
                lc = new Chunk(distName, BLOCK_NORMAL);
                lc.setBackground(BaseColor.WHITE);
            } else {
                lc = new Chunk(" ", BLOCK_NORMAL);
                lc.setBackground(BaseColor.WHITE);
            }
            //second row
            Chunk lc2 = new Chunk();
            if (address != null && !address.isEmpty()) {
                lc2 = new Chunk(address, BLOCK_NORMAL);
                lc2.setBackground(BaseColor.WHITE);
            } else {
                lc2 = new Chunk(" ", BLOCK_NORMAL);
                lc2.setBackground(BaseColor.WHITE);
            }

            para1 = new Paragraph(lc);
            para1.add(Chunk.NEWLINE);
            para1.add(Chunk.NEWLINE);
            para1.add(lc2);
            para1.add(Chunk.NEWLINE);

            //footer text
            Chunk lc3 = new Chunk();
            lc3 = new Chunk("*Original for the buyer for the purpose of claiming Input Tax Credit, " +
                    "Duplicate for the Transport copy, Triplicate for Supplier.", BLOCK_FOOTER);

            para2 = new Paragraph(lc3);

            PdfPCell headerCel3 = new PdfPCell(new Phrase(para1));
            headerCel3.setHorizontalAlignment(Element.ALIGN_CENTER);
            headerCel3.setBackgroundColor(BaseColor.WHITE);
            headerCel3.setBorder(Rectangle.NO_BORDER);
            headerCel3.setPadding(5.0f);

            table = new PdfPTable(1);
            table.setTotalWidth(524f);
            table.setLockedWidth(true);
            table.addCell(headerCel3);
            table.setHorizontalAlignment(Element.ALIGN_CENTER);
            tableHeight = table.getTotalHeight();
        }

        public float getTableHeight() {
            return tableHeight;
        }

        @Override
        public void onEndPage(PdfWriter writer, Document document) {
            table.writeSelectedRows(0, -1, 160, 1150, writer.getDirectContent());
            para2.add(new Phrase(String.format(Locale.getDefault(), "Page %d of", writer.getPageNumber()), BLOCK_FOOTER));
            PdfContentByte cb = writer.getDirectContent();
            ColumnText.showTextAligned(cb, Element.ALIGN_CENTER,
                    para2,
                    document.leftMargin() + (document.right() - document.left()) / 2f,
                    0 + getTableHeight(), 0.0f);
        }
    }



    ProgressDialog pDialog;

    public class PrintAsyncTast extends AsyncTask<String, Integer, String> {

        @Override
        protected void onPreExecute() {
            pDialog.setMessage("Please wait printing is in progress...");
            pDialog.setCancelable(false);
            pDialog.show();

            super.onPreExecute();

        }


        @Override
        protected String doInBackground(String... params) {

            for (int i = 0; i < firstParentData.size(); i++) {
                mChatService.write(new byte[]{});
                mChatService.write(new byte[]{});
                byte[] send = firstParentData.get(i).getBytes();
                mChatService.write(send);
                mChatService.write(new byte[]{});
                mChatService.write(new byte[]{});
                byte[] send1 = secondParentData.get(i).getBytes();
                mChatService.write(send1);

                // with several bills, wait before sending the carriage return
                if (BillingConstant.ReprintOnlineDataList.size() > 1) {
                    try {
                        CommonMethods.prtMsg("testing data 00111");
                        Thread.sleep(65000);
                        byte[] cmdPrinst = {13};
                        mChatService.write(cmdPrinst);
                        CommonMethods.prtMsg("testing data 002222");
                    } catch (Exception e) {
                        CommonMethods.prtMsg("testing data 00eee " + e.toString());
                    }

                } else {
                    byte[] cmdPrinst = {13};
                    mChatService.write(cmdPrinst);
                }
            }

            if (BillingConstant.offer_bill_list.size() > 0) {
                dotMatrix_parent_dup();
            }

            firstParentData = new ArrayList<>();
            secondParentData = new ArrayList<>();

            return null;
        }

        @Override
        protected void onPostExecute(String result) {
            byte[] cmdPrint = {0x0a};
            mChatService.write(cmdPrint);
            pDialog.dismiss();

            Intent i = new Intent(ReprintDetailsActivity.this, MenuScreen.class);
            startActivity(i);
            finish();
            super.onPostExecute(result);

        }
    }

    String address;

    ArrayList<OfferPrinterDto> offer_bill_list = new ArrayList<>();
    public BluetoothChatService mChatService = null;
    String mParentBillNum = "";


    private class reprintIvoicedetails extends AsyncTask<String, String, String> {


        @Override
        protected String doInBackground(String... params) {
            CommonMethods.prtMsg("" + data);
            HttpConfig http = new HttpConfig();
            String response = http.doPostEcpl(data,WebConfig.REPRINT_INVOICE_DETAILS);
            return response;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            CommonMethods.prtMsg("" + result);
            CommonMail.dataSend("ReprintResponse",
                    result, mParentBillNum, "Reprint");
            if (result.length() > 0) {
                CommonMethods.prtMsg("" + result);
                ReprintBillMailDto response = new ReprintBillMailDto();
                Gson g = new Gson();
                response = g.fromJson(result.toString().trim(), ReprintBillMailDto.class);

                if (response.getStatus().equalsIgnoreCase("Success")) {
                    for (int i = 0; i < response.getBillnos().size(); i++) {
                       String query = "delete from reprintinvoice where billno =" + DatabaseUtils.sqlEscapeString(response.getBillnos().get(i).toString());
                        deletebillDBResponse(query);
                    }
                }
            } else {
                Toast.makeText(getApplicationContext(), "check network", Toast.LENGTH_SHORT).show();
            }
        }
    }
    String data;

    List<String> firstParentData = new ArrayList<String>();
    List<String> secondParentData = new ArrayList<String>();

}
