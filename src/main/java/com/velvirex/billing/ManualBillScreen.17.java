package com.velvirex.billing;
import android.os.AsyncTask;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;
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
import com.brivofen.velvirex.ecpl.utils.CommonMethods;
import com.brivofen.velvirex.ecpl.utils.WebConfig;
import java.util.Locale;

public class ManualBillScreen extends Add {

    Button print;
    EditText invoiceEdit;
    TextView invoice;
    LinearLayout left, right;
    String manualBillResponse, address;
    String mSelectedPrinter;
    public static final com.itextpdf.text.Font BLOCK_NORMAL=new com.itextpdf.text.Font(com.itextpdf.text.Font.FontFamily.HELVETICA, 11f, com.itextpdf.text.Font.NORMAL, BaseColor.BLACK);
    public static final com.itextpdf.text.Font BLOCK_FOOTER=new com.itextpdf.text.Font(com.itextpdf.text.Font.FontFamily.HELVETICA, 7f, com.itextpdf.text.Font.NORMAL, BaseColor.BLACK);

    /**
     * Builds a bold 11-point Helvetica cell, right-aligned.
     */
    public static PdfPCell getPdfCellRightAlignOverview (String string){
        PdfPCell cell = new PdfPCell(new Phrase(string,
                FontFactory.getFont("Helvetica", 11, Font.BOLD, BaseColor.BLACK)));
        cell.setHorizontalAlignment(Element.ALIGN_RIGHT);
        return cell;
    }

    private class manualBillVerification extends AsyncTask<String, String, String> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected String doInBackground(String... params) {
            // The bill number is the prefix label followed by the typed suffix, both trimmed. For
            // example, "MB" and "0042" give "MB0042".
            String billnum = invoice.getText().toString().trim()+invoiceEdit.getText().toString().trim();
            HttpConfig http = new HttpConfig();
            manualBillResponse = http.doPostEcpl(billnum, WebConfig.MANUAL_BILL_CHECK);
            CommonMethods.prtMsg("manual bil resPOnseeeeeeeee   "+ manualBillResponse);
            return manualBillResponse;
        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            CommonMethods.prtMsg("manual bil RESUlTTTTTTTTTTTTTTT   "+ result);
            if (result.length() > 0) {
                CommonMethods.prtMsg("manual bil RESUlTTTTTTTTTTTTTTT234   "+ result);
                // Only SUCCESS opens the print popup. The print button is disabled first, and
                // nothing in this class enables it again. Any other non-empty reply besides ERROR
                // shows nothing.
                if (result.trim().equalsIgnoreCase("SUCCESS")) {
                    print.setEnabled(false);
                    CommonMethods.prtMsg("manual bil RESUlTTTTTTTTTTTTTTT 111111  "+ result);
                    mSelectedPrinter="Dot Matrix";
                    showPopupWindow();

                } else if (result.trim().equalsIgnoreCase("ERROR")) {
                    Toast.makeText(getApplicationContext(),"Bill Number Already Exist",Toast.LENGTH_SHORT).show();
                }
            } else
                Toast.makeText(getApplicationContext(),"Check the Bill",Toast.LENGTH_SHORT).show();
        }
    }


    /**
     * Page event that draws the header table and the footer note at the end of every page.
     */
    public class HeaderTable extends PdfPageEventHelper {
        protected PdfPTable table;
        protected float tableHeight;
        protected Paragraph para1;
        protected Paragraph para2;

        public HeaderTable(String distName,String address) {
            Chunk c1 = new Chunk();
            // A null or empty name becomes a single space, so the chunk and its line breaks still
            // exist.
            if ((distName!=null) && (!distName.isEmpty()))
            {
                c1 = new Chunk(distName, BLOCK_NORMAL);
                c1.setBackground(BaseColor.WHITE);
            }
            else
            {
                c1 = new Chunk(" " , BLOCK_NORMAL);
                c1.setBackground(BaseColor.WHITE);
            }

            Chunk c2 = new Chunk();
            if ((address!=null) && (!address.isEmpty()))
            {
                c2 = new Chunk(address, BLOCK_NORMAL);
                c2.setBackground(BaseColor.WHITE);
            }
            else
            {
                c2 = new Chunk(" ", BLOCK_NORMAL);
                c2.setBackground(BaseColor.WHITE);
            }
            para1=new Paragraph(c1);
            para1.add(Chunk.NEWLINE);
            para1.add(Chunk.NEWLINE);
            para1.add(c2);
            para1.add(Chunk.NEWLINE);
            Chunk c3 = new Chunk();
            c3 = new Chunk("*Original for the buyer for the purpose of claiming Input Tax Credit, Duplicate for the Transport copy, Triplicate for Supplier.", BLOCK_FOOTER);
            para2=new Paragraph(c3);

            PdfPCell headerCel3 = new PdfPCell(new Phrase(para1));
            headerCel3.setHorizontalAlignment(Element.ALIGN_CENTER);
            headerCel3.setBackgroundColor(BaseColor.WHITE);
            headerCel3.setBorder(Rectangle.NO_BORDER);
            headerCel3.setPadding(5);

           table = new PdfPTable(1);
            table.setTotalWidth(524);
            table.setLockedWidth(true);
            table.addCell(headerCel3);
            table.setHorizontalAlignment(Element.ALIGN_CENTER);
            // The total height is known here only because the width is locked; without it the
            // height is computed at layout time.
            tableHeight = table.getTotalHeight();

        }

        public float getTableHeight() {
            return tableHeight;
        }

        @Override
        public void onEndPage(PdfWriter writer, Document document) {


            // Row range 0 to -1 writes every row, with the top-left corner at x 160, y 1150 in
            // page coordinates, whose origin is the bottom-left.
            table.writeSelectedRows(0,-1, 160,1150, writer.getDirectContent());

            // The page number is read from the writer as each page ends.
            para2.add(new Phrase(String.format(Locale.getDefault(),"Page %d of",writer.getPageNumber()),BLOCK_FOOTER));
            PdfContentByte cb = writer.getDirectContent();
            // The x value is the centre between the margins. With left 36 and right 559 it is (559
            // - 36) / 2 + 36 = 297.5. The baseline sits at the header table's height.
            ColumnText.showTextAligned(cb,Element.ALIGN_CENTER,para2,(document.right()-document.left())/2 + document.leftMargin(), getTableHeight()+0, 0);

        }}

}
