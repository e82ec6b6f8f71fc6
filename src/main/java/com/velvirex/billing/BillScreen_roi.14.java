package com.velvirex.billing;

import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.widget.LinearLayout;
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
import com.brivofen.velvirex.ecpl.utils.CommonMethods;
import com.brivofen.velvirex.ecpl.utils.Constant;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class BillScreen_roi extends Add {
    //PDF Printing Fonts

    public static final Font BLOCK_NORMAL = new Font(Font.FontFamily.HELVETICA,
            11, Font.NORMAL, BaseColor.BLACK);
    public static final Font BLOCK_FOOTER = new Font(Font.FontFamily.HELVETICA,
            7, Font.NORMAL, BaseColor.BLACK);

    String address;
    String inch;
    SharedPreferences pref;
    /**
     * A non-empty list makes the print task add the offer details after the bill.
     */
    List<String> arraynameofferid = new ArrayList<String>();
    ProgressDialog pDialog;
    //Print Support
    OutputStream mOutputStrm = null;
    String mSelectedPrinter = "Dot Matrix";
    LinearLayout left, right;

    public static PdfPCell getPdfCellRightAlignOverview(String text) {
        Font font = FontFactory.getFont(FontFactory.HELVETICA, 11,Font.BOLD, BaseColor.BLACK);
        PdfPCell cell;
        cell = new PdfPCell(
                new Phrase(text, font));
        cell.setHorizontalAlignment(Element.ALIGN_RIGHT);
        return cell;
    }


    public class PrintAsyncTast extends AsyncTask<String, Integer, String> {
        @Override
        protected void onPreExecute() {

            // The stream is flushed before the dialog appears. A failure, including a missing
            // stream, is only logged.
            try {
                mOutputStrm.flush();
            } catch (Exception e) {
                e.printStackTrace();
            }
            pDialog = new ProgressDialog(BillScreen_roi.this);
            pDialog.setMessage("Please wait printing is in progress...");
            pDialog.setCancelable(false);
            pDialog.show();
            super.onPreExecute();
        }

        @Override
        protected String doInBackground(String... params) {

            if (mSelectedPrinter == "Dot Matrix") {

                CommonMethods.prtMsg("Print Doneeeee 00" + mSelectedPrinter);

                try {
                    dotMatrixPrinterData();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            } else {
                try {
                    // A plain "Two Inch" value also matches contains(), so both tests pick the
                    // older dot matrix layout.
                    if (inch.equals("Two Inch") || inch.contains("Two Inch")) {
                        CommonMethods.prtMsg("checkprinter is:::::if:::::::::" + inch);
                        CommonMethods.prtMsg("old printer format is printed,. 2 inch" + inch);
                        dotMatrixPrinterData();
                    } else {
                        CommonMethods.prtMsg("checkprinter is::::::::else::::::" + inch);
                        CommonMethods.prtMsg("new printer format is printed,. 3 inch" + inch);

                        try {
                            // Any failure in the newer layout is only logged, so the trailing
                            // bytes and the screen change still happen.
                            sendData_New();
                        } catch (Exception ex) {
                            CommonMethods.prtMsg("yyyyyyyyyyyyy 222" + ex.toString());
                        }
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            String state = pref.getString("ecpl_login_key", null);

            // Offer details print only when offer ids were collected and the stored login key
            // matches the Kerala constant; every other case just ends with a carriage return.
            if (arraynameofferid.size() > 0 && state.equalsIgnoreCase(Constant.CONST_KERALA)) {
                try {
                    // Wait for the bill to finish printing before the offer details
                    Thread.sleep(65000);
                    dotMatrix_OfferDetails();
                    byte[] cmdPrinst = {0x0D};
                    mOutputStrm.write(cmdPrinst);
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            } else {
                byte[] cmdPrinst = {0x0D};
                try {
                    mOutputStrm.write(cmdPrinst);
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            return null;
        }

        @Override
        protected void onPostExecute(String result) {
            try {
                // Ends the job with a line feed after the carriage return written in the
                // background.
                byte[] cmdPrint = {0x0A};
                mOutputStrm.write(cmdPrint);
            } catch (IOException e) {
                e.printStackTrace();
            }

            if (pDialog != null) {
                pDialog.dismiss();
            }
            preloaderStop();
            CommonMethods.prtMsg("Print Doneeeee EE");

            // Closes the sale screen and clears its static handle, so going back from the menu
            // cannot return to a finished sale.
            if (SaleScreen_roi.fa != null) {
                SaleScreen_roi.fa.finish();
                SaleScreen_roi.fa = null;
            }
            Intent intent = new Intent(BillScreen_roi.this, MenuScreen.class);
            startActivity(intent);
            finish();
            super.onPostExecute(result);
        }
    }

    /**
     * This page event redraws the header and footer every time a page of the bill PDF ends.
     */
    public class HeaderTable extends PdfPageEventHelper {
        protected PdfPTable table;
        protected float tableHeight;
        protected Paragraph para1;
        protected Paragraph para2;

        public HeaderTable(String distName, String address) {

            Chunk chunk = new Chunk();
            Chunk chunk1 = null;
            // A null or empty name or address becomes a single space, so the header keeps its
            // blank line spacing.
            if (distName != null && !distName.isEmpty()) {
                chunk1 = new Chunk(distName, BLOCK_NORMAL);
                chunk1.setBackground(BaseColor.WHITE);
            } else {
                chunk1 = new Chunk(" ", BLOCK_NORMAL);
                chunk1.setBackground(BaseColor.WHITE);
            }
            Chunk chunk2 = new Chunk();
            Chunk chunk3 = null;
            if (address != null && !address.isEmpty()) {
                chunk2 = new Chunk(address, BLOCK_NORMAL);
                chunk2.setBackground(BaseColor.WHITE);
            } else {
                chunk2 = new Chunk(" ", BLOCK_NORMAL);
                chunk2.setBackground(BaseColor.WHITE);
            }
            para1 = new Paragraph(chunk1);
            para1.add(Chunk.NEWLINE);
            para1.add(Chunk.NEWLINE);
            para1.add(chunk2);
            para1.add(Chunk.NEWLINE);
            chunk = new Chunk();


            chunk3 = new Chunk("*Original for the buyer for the purpose of claiming Input Tax Credit, Duplicate for the Transport copy, Triplicate for Supplier.",
                    BLOCK_FOOTER);
            para2 = new Paragraph(chunk3);

            //Table with cells to display the header
            PdfPCell headerCel3 = new PdfPCell(new Phrase(para1));
            headerCel3.setHorizontalAlignment(Element.ALIGN_CENTER);
            headerCel3.setBackgroundColor(BaseColor.WHITE);
            headerCel3.setBorder(Rectangle.NO_BORDER);
            headerCel3.setPadding(5f);

            table = new PdfPTable(1);
            table.setTotalWidth(524);
            table.setLockedWidth(true);
            table.addCell(headerCel3);
            table.setHorizontalAlignment(Element.ALIGN_CENTER);
            // The table height can be measured here only because a total width is set and locked
            // first.
            tableHeight = table.getTotalHeight();
        }

        public float getTableHeight() {
            return tableHeight;
        }

        @Override
        public void onEndPage(PdfWriter writer, Document document) {

            // Draws every header row at absolute coordinates measured from the page's bottom-left
            // corner, on each page as it ends.
            table.writeSelectedRows(0, -1, 160, 1150, writer.getDirectContent());
            para2.add(new Phrase(String.format(Locale.getDefault(), "Page %d of", writer.getPageNumber()), BLOCK_FOOTER));
            PdfContentByte cb = writer.getDirectContent();
            // Centres the footer between the margins and raises it by the header table's height.
            // For example, with left 36 and right 559, x is 523 / 2 + 36 = 297.5.
            ColumnText.showTextAligned(cb, Element.ALIGN_CENTER, para2,
                    ((document.right() - document.left()) / 2) + document.leftMargin(), 0 + getTableHeight(), 0);
        }
    }
}
