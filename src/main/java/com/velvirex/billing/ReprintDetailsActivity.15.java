package com.velvirex.billing;

import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Environment;
import android.print.PrintAttributes;
import android.widget.AutoCompleteTextView;
import android.widget.TextView;
import android.widget.Toast;
import com.hp.mss.hpprint.model.PDFPrintItem;
import com.hp.mss.hpprint.model.PrintItem;
import com.hp.mss.hpprint.model.PrintJobData;
import com.hp.mss.hpprint.model.asset.PDFAsset;
import com.itextpdf.text.BaseColor;
import com.itextpdf.text.Chunk;
import com.itextpdf.text.Document;
import com.itextpdf.text.Element;
import com.itextpdf.text.Font;
import com.itextpdf.text.FontFactory;
import com.itextpdf.text.PageSize;
import com.itextpdf.text.Paragraph;
import com.itextpdf.text.Phrase;
import com.itextpdf.text.Rectangle;
import com.itextpdf.text.pdf.PdfPCell;
import com.itextpdf.text.pdf.PdfPTable;
import com.itextpdf.text.pdf.PdfWriter;
import com.velvirex.billing.utils.BillingConstant;
import com.brivofen.velvirex.ecpl.utils.CommonMethods;

import java.io.File;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Reprints stored bills as PDF invoices with copy labels, item and tax tables, discounts and
 * totals.
 */
public class ReprintDetailsActivity extends Add {
    public String mVersion = null;
    CommonMethods commonMethods;
    TextView mSaleTypeValue;
    AutoCompleteTextView date;
    boolean isA4PrinterSelected = false;
    String agencyName, hfaddress, hfphno, sno_st, name_st, qty_st, route_name;
    String mSelectedPrinter;
    PrintJobData printJobData;
    SharedPreferences pref;
    private File outputFile;
    private String filename = "Sample.pdf";
    private String filepath = "Sample_Print";
    private File pdfFile;
    PrintAttributes.MediaSize mediaSize5x7;
    PrintAttributes.Margins margins;
    PrintItem.ScaleType scaleType;
    String disresult = "";

    /**
     * Builds one A3 invoice page set for each bill in BillingConstant.ReprintOnlineDataList into
     * Sample_Print/Sample.pdf on external storage, then prepares print job data for it.
     */
    public void generateoverallPDFNew() {
        pdfFile = new File(Environment.getExternalStorageDirectory() + "/" + filepath);
        if (!pdfFile.exists()) {
            pdfFile.mkdirs();
        }
        /* Create PDF file */
        outputFile = new File(pdfFile, filename);
        // Any file left from an earlier run is removed first. The exists() check after the loop is
        // then false when no pass reached the writer, for example when ReprintOnlineDataList is
        // empty.
        if (outputFile.exists()) {
            outputFile.delete();
        }

        try {
            /* Document definition */
            Font globalfont1 = new Font(Font.FontFamily.HELVETICA, 11, Font.BOLD, BaseColor.BLACK);
            Font globalfont2 = new Font(Font.FontFamily.HELVETICA, 15, Font.BOLD, BaseColor.BLACK);
            Font fontTableHeader = FontFactory.getFont(FontFactory.HELVETICA, 12, Font.BOLD, BaseColor.BLACK);
            Font font = FontFactory.getFont(FontFactory.HELVETICA, 10, Font.BOLD, BaseColor.BLACK);
            Font font1 = FontFactory.getFont(FontFactory.HELVETICA, 11, Font.NORMAL, BaseColor.BLACK);
            getDetails();
            if (agencyName == null) {
                agencyName = "";
            }
            if (hfaddress == null) {
                hfaddress = "";
            }
            if (hfphno == null) {
                hfphno = "";
            }
            hfaddress = "";
            new Chunk();
            new Paragraph();

            for (int i = 0; i < BillingConstant.ReprintOnlineDataList.size(); i++) {

                Document document;
                String BillingbillNo = BillingConstant.ReprintOnlineDataList.get(i).getBillNo();
                // Removes the "BILL No : " prefix so only the number is shown: "BILL No : 123"
                // becomes "123". The match is case-sensitive.
                String billingBillNo = BillingbillNo.replace("BILL No : " ,"");
                String BillingGSTNO =  BillingConstant.ReprintOnlineDataList.get(i).getTinno();
                // A GST number of "0" means the customer has none and is shown as "-".
                if (BillingGSTNO.equalsIgnoreCase("0")) {
                    BillingGSTNO = "-";
                }
                /* Copy Type Details */
                String mSelected_Printer = "";
                // Copy label on the page. Only these two exact strings select their labels; any
                // other value, including null, prints the triplicate label.
                if("Original for Receipient".equals(mSelectedPrinter)) {
                    mSelected_Printer = "ORIGINAL FOR RECEIPIENT";
                }else if("Duplicate for Transport".equals(mSelectedPrinter)) {
                    mSelected_Printer = "DUPLICATE FOR TRANSPORT";
                }else{
                    mSelected_Printer = "TRIPLICATE FOR SUPPLIER";
                }

                /* Shop Details */
                String itsshopname_str = pref.getString("dis_shop_name","");
                String itsshopaddress_str = pref.getString("dis_shop_address","");
                String itsshopGSTNO_str = pref.getString("dis_tinno","");
                /* Customer Details */
                String retailername_str =  BillingConstant.ReprintOnlineDataList.get(i).getRetailername();
                String retaileraddress_str =  BillingConstant.ReprintOnlineDataList.get(i).getRetaileraddress();
                String saletype_str = mSaleTypeValue.getText().toString();
                // Removes every space from the sale type label, so "Cash Sale" prints as
                // "CashSale".
                saletype_str = saletype_str.replace(" ", "");
                /* Date Details */
                Date resultdate = new Date(BillingConstant.ReprintOnlineDataList.get(i).getOrderDate());
                SimpleDateFormat sdf2 = new SimpleDateFormat("dd-MM-yy", Locale.getDefault());
                String billingdate = sdf2.format(resultdate);


                HeaderTable event = new HeaderTable(itsshopname_str,itsshopaddress_str);
                document = new Document(PageSize.A3);
                // Margins are left, right, top, bottom in points.
                document.setMargins(40, 40,100, 100);

                // The stream is opened without append, so each pass truncates the same file and
                // overwrites whatever earlier bills wrote. After the loop the file holds the
                // output of the last pass only.
                PdfWriter writer = PdfWriter.getInstance(document, new FileOutputStream(outputFile));
                // The page event is registered before open() so it also fires for the first page.
                // The 100-point top and bottom margins leave room for what it draws.
                writer.setPageEvent(event);
                document.open();
                document.add(new Paragraph(Chunk.NEWLINE));


                Chunk chunk1 = new Chunk(mSelected_Printer,
                        globalfont1);
                chunk1.setBackground(BaseColor.WHITE);
                // Underline 0.1 points thick, drawn 2 points below the baseline.
                chunk1.setUnderline(0.1f, -2f);
                Paragraph paragraph1 = new Paragraph(chunk1);
                paragraph1.setAlignment(Element.ALIGN_LEFT);
                document.add(new Paragraph(paragraph1));

                // Blank spacer line in the larger font to separate the copy label from the invoice
                // table.
                Chunk chunk11 = new Chunk(" \n ", globalfont2);
                chunk11.setBackground(BaseColor.WHITE);
                Paragraph paragraph11 = new Paragraph(chunk11);
                paragraph11.setAlignment(Element.ALIGN_LEFT);
                document.add(new Paragraph(paragraph11));

                PdfPTable tableP = null;
                PdfPCell headerCelP1;
                PdfPCell headerCelP2;
                PdfPCell headerCelP3;
                PdfPCell headerCelP4;
                PdfPCell headerCelP5;
                PdfPCell headerCelP6;
                PdfPCell headerCelP7;
                PdfPCell headerCelP8;
                PdfPCell headerCelP9;
                PdfPCell headerCelP10;
                PdfPCell headerCelP11;
                PdfPCell headerCelP12;
                // Two-column label and value table at half the page width, with the value column
                // twice as wide as the label.
                tableP = new PdfPTable(2);
                tableP.setWidthPercentage(50);
                float[] P_columnfWidthCollection = { 1f, 2f};
                tableP.setWidths(P_columnfWidthCollection);
                headerCelP1 = new PdfPCell(new Phrase("Invoice Number", font1));
                headerCelP1.setBorder(Rectangle.NO_BORDER);
                headerCelP2 = new PdfPCell(new Phrase(billingBillNo, font1));
                headerCelP2.setBorder(Rectangle.NO_BORDER);
                headerCelP3 = new PdfPCell(new Phrase("Invoice Date", font1));
                headerCelP3.setBorder(Rectangle.NO_BORDER);
                headerCelP4 = new PdfPCell(new Phrase(billingdate, font1));
                headerCelP4.setBorder(Rectangle.NO_BORDER);
                headerCelP5 = new PdfPCell(new Phrase("GST No", font1));
                headerCelP5.setBorder(Rectangle.NO_BORDER);
                headerCelP6 = new PdfPCell(new Phrase(itsshopGSTNO_str, font1));
                headerCelP6.setBorder(Rectangle.NO_BORDER);
                headerCelP7 = new PdfPCell(new Phrase("Version", font1));
                headerCelP7.setBorder(Rectangle.NO_BORDER);
                headerCelP8 = new PdfPCell(new Phrase(mVersion, font1));
                headerCelP8.setBorder(Rectangle.NO_BORDER);
                headerCelP9 = new PdfPCell(new Phrase("Route Name", font1));
                headerCelP9.setBorder(Rectangle.NO_BORDER);
                headerCelP10 = new PdfPCell(new Phrase(route_name, font1));
                headerCelP10.setBorder(Rectangle.NO_BORDER);
                headerCelP11 = new PdfPCell(new Phrase("Payment Type", font1));
                headerCelP11.setBorder(Rectangle.NO_BORDER);
                headerCelP12 = new PdfPCell(new Phrase(saletype_str, font1));
                headerCelP12.setBorder(Rectangle.NO_BORDER);

                tableP.addCell(headerCelP1);
                tableP.addCell(headerCelP2);
                tableP.addCell(headerCelP3);
                tableP.addCell(headerCelP4);
                tableP.addCell(headerCelP5);
                tableP.addCell(headerCelP6);
                tableP.addCell(headerCelP7);
                tableP.addCell(headerCelP8);
                tableP.addCell(headerCelP9);
                tableP.addCell(headerCelP10);
                tableP.addCell(headerCelP11);
                tableP.addCell(headerCelP12);
                tableP.setHorizontalAlignment(Element.ALIGN_LEFT);
                document.add(tableP);

                PdfPTable table6 = null;
                PdfPCell headerCel3;
                PdfPCell headerCel31;
                table6 = new PdfPTable(2);
                table6.setWidthPercentage(100);
                float[] columnfWidthCollection6 = {2f, 2f};
                table6.setWidths(columnfWidthCollection6);
                headerCel3 = new PdfPCell(new Phrase("Bill To", fontTableHeader));
                headerCel3.setHorizontalAlignment(Element.ALIGN_LEFT);
                headerCel3.setBackgroundColor(BaseColor.WHITE);
                headerCel3.setPadding(5);
                table6.addCell(headerCel3);
                headerCel31 = new PdfPCell(new Phrase("Ship To", fontTableHeader));
                headerCel31.setHorizontalAlignment(Element.ALIGN_LEFT);
                headerCel31.setBackgroundColor(BaseColor.WHITE);
                headerCel31.setPadding(5);
                table6.addCell(headerCel31);

                // Label column narrower than the value column at 1.5 to 3.2, so long addresses
                // wrap in the wider cell.
                PdfPTable innerTable = new PdfPTable(2);
                PdfPCell innerCell1;
                PdfPCell innerCell2;
                PdfPCell innerCell3;
                PdfPCell innerCell4;
                PdfPCell innerCell5;
                PdfPCell innerCell6;
                innerTable.setWidths(new float[]{1.5f, 3.2f});

                innerCell1 = new PdfPCell();
                innerCell1.addElement(new Phrase("Customer Name", font));
                innerCell1.setPadding(2);
                innerCell1.setBorder(Rectangle.NO_BORDER);
                innerCell2 = new PdfPCell();
                innerCell2.addElement(new Phrase(retailername_str, font1));
                innerCell2.setBorder(Rectangle.NO_BORDER);
                innerCell3 = new PdfPCell();
                innerCell3.addElement(new Phrase("Address", font));
                innerCell3.setBorder(Rectangle.NO_BORDER);
                innerCell4 = new PdfPCell();
                innerCell4.addElement(new Phrase(retaileraddress_str, font1));
                innerCell4.setBorder(Rectangle.NO_BORDER);
                innerCell5 = new PdfPCell();
                innerCell5.addElement(new Phrase("GST No", font));
                innerCell5.setBorder(Rectangle.NO_BORDER);
                innerCell6 = new PdfPCell();
                innerCell6.addElement(new Phrase(BillingGSTNO, font1));
                innerCell6.setBorder(Rectangle.NO_BORDER);

                innerTable.addCell(innerCell1);
                innerTable.addCell(innerCell2);
                innerTable.addCell(innerCell3);
                innerTable.addCell(innerCell4);
                innerTable.addCell(innerCell5);
                innerTable.addCell(innerCell6);
                // The same customer table fills both cells, so Ship To repeats the Bill To
                // details.
                table6.addCell(innerTable);
                table6.addCell(innerTable);
                document.add(new Paragraph(Chunk.NEWLINE));
                document.add(table6);

                /* Product Table Creation */
                //headers
                PdfPTable table = null;

                PdfPCell cell20, cell22, cell24, cell26, cell28, cell30, cell32, cell34, cell36, cell38, cell40;

                // The product table has 13 columns and every row below must fill exactly 13, or
                // cells shift into the next row. The first header row uses nine two-row cells plus
                // SGST and CGST spanning two columns each (9 + 2×2 = 13). Item rows add 7 + 6
                // cells, offer rows 2 + 11, the discount rows a 12-wide label plus one value, and
                // the Total row a 3-wide label plus 10 cells. The widths array must also keep 13
                // entries.
                table = new PdfPTable(13);
                table.setWidthPercentage(100);
                float[] columnfWidthCollection = {1.8f, 5.4f, 2.2f, 2.0f, 2.0f, 2.6f, 3.0f,
                        1.5f, 2.0f, 1.5f, 2.0f, 2.5f, 3.0f};
                table.setWidths(columnfWidthCollection);
                table.setSpacingBefore(5);

                cell20 = new PdfPCell(new Phrase("S.No", fontTableHeader));
                cell20.setRowspan(2);
                cell20.setBackgroundColor(BaseColor.LIGHT_GRAY);
                cell20.setHorizontalAlignment(Element.ALIGN_CENTER);
                cell20.setPadding(5);
                table.addCell(cell20);
                cell22 = new PdfPCell(new Phrase("Item Name", fontTableHeader));
                cell22.setRowspan(2);
                cell22.setBackgroundColor(BaseColor.LIGHT_GRAY);
                cell22.setHorizontalAlignment(Element.ALIGN_CENTER);
                cell22.setPadding(5);
                table.addCell(cell22);
                cell24 = new PdfPCell(new Phrase("HSN", fontTableHeader));
                cell24.setRowspan(2);
                cell24.setBackgroundColor(BaseColor.LIGHT_GRAY);
                cell24.setHorizontalAlignment(Element.ALIGN_CENTER);
                cell24.setPadding(5);
                table.addCell(cell24);
                cell26 = new PdfPCell(new Phrase("Qty", fontTableHeader));
                cell26.setRowspan(2);
                cell26.setBackgroundColor(BaseColor.LIGHT_GRAY);
                cell26.setHorizontalAlignment(Element.ALIGN_CENTER);
                cell26.setPadding(5);
                table.addCell(cell26);
                cell28 = new PdfPCell(new Phrase("U.Amt", fontTableHeader));
                cell28.setRowspan(2);
                cell28.setBackgroundColor(BaseColor.LIGHT_GRAY);
                cell28.setHorizontalAlignment(Element.ALIGN_CENTER);
                cell28.setPadding(5);
                table.addCell(cell28);
                cell30 = new PdfPCell(new Phrase("G.Amt", fontTableHeader));
                cell30.setRowspan(2);
                cell30.setBackgroundColor(BaseColor.LIGHT_GRAY);
                cell30.setHorizontalAlignment(Element.ALIGN_CENTER);
                cell30.setPadding(5);
                table.addCell(cell30);
                cell32 = new PdfPCell(new Phrase("T.Amt", fontTableHeader));
                cell32.setRowspan(2);
                cell32.setBackgroundColor(BaseColor.LIGHT_GRAY);
                cell32.setHorizontalAlignment(Element.ALIGN_CENTER);
                cell32.setPadding(5);
                table.addCell(cell32);
                cell34 = new PdfPCell(new Phrase("SGST", fontTableHeader));
                cell34.setColspan(2);
                cell34.setBackgroundColor(BaseColor.LIGHT_GRAY);
                cell34.setHorizontalAlignment(Element.ALIGN_CENTER);
                cell34.setPadding(5);
                table.addCell(cell34);
                cell36 = new PdfPCell(new Phrase("CGST", fontTableHeader));
                cell36.setColspan(2);
                cell36.setBackgroundColor(BaseColor.LIGHT_GRAY);
                cell36.setHorizontalAlignment(Element.ALIGN_CENTER);
                cell36.setPadding(5);
                table.addCell(cell36);
                cell38 = new PdfPCell(new Phrase("Tot.Tax", fontTableHeader));
                cell38.setRowspan(2);
                cell38.setBackgroundColor(BaseColor.LIGHT_GRAY);
                cell38.setHorizontalAlignment(Element.ALIGN_CENTER);
                cell38.setPadding(5);
                table.addCell(cell38);
                cell40 = new PdfPCell(new Phrase("Amount", fontTableHeader));
                cell40.setRowspan(2);
                cell40.setBackgroundColor(BaseColor.LIGHT_GRAY);
                cell40.setHorizontalAlignment(Element.ALIGN_CENTER);
                cell40.setPadding(5);
                table.addCell(cell40);

                // Second header row: Rate and Amount under SGST, then Rate and Amount under CGST,
                // filling the four columns left open by the two-column spans above.
                table.addCell(new Phrase("Rate", font));
                cell40.setBackgroundColor(BaseColor.LIGHT_GRAY);
                cell40.setHorizontalAlignment(Element.ALIGN_CENTER);
                cell40.setPadding(5);
                table.addCell(new Phrase("Amount", font));
                cell40.setBackgroundColor(BaseColor.LIGHT_GRAY);
                cell40.setHorizontalAlignment(Element.ALIGN_CENTER);
                cell40.setPadding(5);

                table.addCell(new Phrase("Rate", font));
                cell40.setBackgroundColor(BaseColor.LIGHT_GRAY);
                cell40.setHorizontalAlignment(Element.ALIGN_CENTER);
                cell40.setPadding(5);
                table.addCell(new Phrase("Amount", font));
                cell40.setBackgroundColor(BaseColor.LIGHT_GRAY);
                cell40.setHorizontalAlignment(Element.ALIGN_CENTER);
                cell40.setPadding(5);

                // Both header rows repeat at the top of each page when the table runs over a page
                // break.
                table.setHeaderRows(2);

                double total_qty = 0.0;
                /* Printer Details*/
                String Printer_Sno,Printer_ItemName,Printer_Quantity,Printer_Price
                        ,Printer_TaxableValue,Printer_TaxRupees,Printer_UnitPrice,Printer_TaxablePrice,Printer_HSNItemCode;
                for (int j = 0; j < BillingConstant.ReprintOnlineDataList.get(i).getItemDateResponse().size(); j++) {

                    sno_st = String.valueOf(j + 1);
                    // Serial numbers are padded to two digits: 1 becomes "01", while 12 and 100
                    // are unchanged.
                    if (sno_st.length() > 1) {
                        Printer_Sno= sno_st;
                    } else {
                        Printer_Sno= "0" + sno_st;
                    }
                    CommonMethods. prtMsg("Reprint Billing :: "+Printer_Sno);

                    String itemNameToPrint = BillingConstant.ReprintOnlineDataList.get(i).getItemDateResponse().get(j).getItemName();
                    Printer_ItemName = itemNameToPrint;
                    CommonMethods. prtMsg("Reprint Billing :: "+Printer_ItemName);

                    Printer_HSNItemCode = BillingConstant.ReprintOnlineDataList.get(i).getItemDateResponse().get(j).getHsnCode();
                    CommonMethods. prtMsg("Reprint Billing :: "+Printer_HSNItemCode);

                    Printer_Quantity = String.format(Locale.getDefault(), "%.2f", Double.valueOf(BillingConstant.ReprintOnlineDataList.get(i).getItemDateResponse().get(j).getQuantity().toString()));
                    CommonMethods. prtMsg("Reprint Billing :: "+Printer_Quantity);

                    Printer_UnitPrice = String.valueOf(BillingConstant.ReprintOnlineDataList.get(i).getItemDateResponse().get(j).getUnitPrice());
                    CommonMethods. prtMsg("Reprint Billing :: "+Printer_UnitPrice);

                    // Printer_Quantity is reparsed here, so the amount uses the quantity already
                    // rounded to two decimals: 2.5 at 40.0 gives "100.00".
                    Double total_amount = Double.valueOf(Printer_Quantity) * Double.valueOf(BillingConstant.ReprintOnlineDataList.get(i).getItemDateResponse().get(j).getUnitPrice().toString());
                    Printer_Price = String.format(Locale.getDefault(), "%.2f", total_amount);
                    CommonMethods. prtMsg("Reprint Billing :: "+Printer_Price);

                    Printer_TaxablePrice = String.format(Locale.getDefault(), "%.2f", BillingConstant.ReprintOnlineDataList.get(i).getItemDateResponse().get(j).getPrice());
                    CommonMethods. prtMsg("Reprint Billing :: "+Printer_TaxablePrice);

                    table.addCell(new Phrase(Printer_Sno, font));
                    table.addCell(new Phrase(Printer_ItemName, font));
                    table.addCell(getPdfCellRightAlignOverview( Printer_HSNItemCode));
                    table.addCell(getPdfCellRightAlignOverview( Printer_Quantity));
                    table.addCell(getPdfCellRightAlignOverview( Printer_UnitPrice));
                    table.addCell(getPdfCellRightAlignOverview( Printer_Price));
                    table.addCell(getPdfCellRightAlignOverview( Printer_TaxablePrice));

                    /* TAX Details */
                    String mCGST = BillingConstant.ReprintOnlineDataList.get(i).getItemDateResponse().get(j).getTaxXPercentage();
                    CommonMethods. prtMsg("Reprint Billing :: "+mCGST);

                    String mSGST = BillingConstant.ReprintOnlineDataList.get(i).getItemDateResponse().get(j).getTaxYPercentage();
                    CommonMethods. prtMsg("Reprint Billing :: "+mSGST);

                    Double getVat,getOthers;
                    // A null tax amount counts as 0.0. A non-numeric string throws, which ends the
                    // whole loop through the outer catch.
                    if(BillingConstant.ReprintOnlineDataList.get(i).getItemDateResponse().get(j).getTaxXAmount()==null){
                        getVat=0.0;
                    }else {
                        getVat = Double.parseDouble(BillingConstant.ReprintOnlineDataList.get(i).getItemDateResponse().get(j).getTaxXAmount());
                    }
                    CommonMethods. prtMsg("Reprint Billing :: "+getVat);

                    if(BillingConstant.ReprintOnlineDataList.get(i).getItemDateResponse().get(j).getTaxYAmount()==null){
                        getOthers=0.0;
                    }else {
                        getOthers = Double.parseDouble(BillingConstant.ReprintOnlineDataList.get(i).getItemDateResponse().get(j).getTaxYAmount());
                    }
                    CommonMethods. prtMsg("Reprint Billing :: "+getOthers);
                    double totvat = getVat;
                    double totother = getOthers;
                    double getTotTax = totvat + totother;

                    Printer_TaxRupees = String.format(Locale.getDefault(), "%.2f", getTotTax);
                    CommonMethods. prtMsg("Reprint Billing :: "+Printer_TaxRupees);

                    // Row amount is the taxable price plus both taxes, for example 100.00 + 2.50 +
                    // 2.50 = 105.00. Both operands are the two-decimal strings built above.
                    Printer_TaxableValue = String.format(Locale.getDefault(), "%.2f", Double.valueOf(Printer_TaxablePrice)
                            + Double.valueOf(Printer_TaxRupees));
                    CommonMethods. prtMsg("Reprint Billing :: "+Printer_TaxableValue);

                    table.addCell(getPdfCellRightAlignOverview( mSGST));
                    // Tax amounts are printed with String.valueOf rather than "%.2f", so 2.5 shows
                    // as "2.5". Only the last column goes through two-decimal formatting.
                    table.addCell(getPdfCellRightAlignOverview( String.valueOf(totother)));
                    table.addCell(getPdfCellRightAlignOverview( mCGST));
                    table.addCell(getPdfCellRightAlignOverview( String.valueOf(totvat)));
                    table.addCell(getPdfCellRightAlignOverview( String.valueOf(getTotTax)));
                    table.addCell(getPdfCellRightAlignOverview( String.valueOf(Printer_TaxableValue)));

                }
                // Offer rows come from BillingConstant.offer_bill_list, not from the current bill,
                // so the same offer lines appear under every bill in the list. They print with "-"
                // for HSN and 0.00 in every money column.
                if (BillingConstant.offer_bill_list.size() > 0) {
                    PdfPCell cellOfferDetails = new PdfPCell(new Phrase("Offer", fontTableHeader));
                    cellOfferDetails.setColspan(13);
                    cellOfferDetails.setPadding(5);
                    table.addCell(cellOfferDetails);

                    CommonMethods. prtMsg("Billing :: Offer Details :: " + BillingConstant.offer_bill_list.size());
                    for (int k = 0; k < BillingConstant.offer_bill_list.size(); k++) {
                        try {
                            // Offer rows restart numbering at 01, separate from the item rows.
                            sno_st = String.valueOf(k + 1);
                            if (sno_st.length() > 1) {
                                Printer_Sno = "" + sno_st;
                            } else {
                                Printer_Sno = "0" + sno_st;
                            }

                            // Pads the name on the right to at least 20 characters. Longer names
                            // are not cut.
                            name_st = String.format(Locale.getDefault(), "%-20s", BillingConstant.offer_bill_list.get(k).getItem_name());
                            qty_st = String.format(Locale.getDefault(), "%.2f", Double.valueOf(BillingConstant.offer_bill_list.get(k).getQuantity()));
                            if (qty_st.length() > 1) {
                                Printer_Quantity = qty_st;
                            } else {
                                Printer_Quantity = qty_st;
                            }

                            // Offer quantities are added to total_qty before the item quantities
                            // are summed below, so the Total row's quantity includes offer items.
                            total_qty = total_qty + Double.valueOf(BillingConstant.offer_bill_list.get(k).getQuantity());

                            table.addCell(new Phrase(Printer_Sno, font));
                            table.addCell(new Phrase(name_st, font));
                            table.addCell(getPdfCellRightAlignOverview("-"));
                            table.addCell(getPdfCellRightAlignOverview( Printer_Quantity));
                            table.addCell(getPdfCellRightAlignOverview( "0.00"));
                            table.addCell(getPdfCellRightAlignOverview( "0.00"));
                            table.addCell(getPdfCellRightAlignOverview( "0.00"));
                            table.addCell(getPdfCellRightAlignOverview( "0.00"));
                            table.addCell(getPdfCellRightAlignOverview( "0.00"));
                            table.addCell(getPdfCellRightAlignOverview( "0.00"));
                            table.addCell(getPdfCellRightAlignOverview( "0.00"));
                            table.addCell(getPdfCellRightAlignOverview( "0.00"));
                            table.addCell(getPdfCellRightAlignOverview( "0.00"));
                        } catch (Exception e) {
                            CommonMethods. prtMsg("asfasfasfasfasf  " + e.toString());
                        }
                    }
                }
                table.setWidthPercentage(100);

                // The "##" pattern rounds to a whole number with DecimalFormat's default half-even
                // rule and no grouping separator: 1234.5 becomes "1234" and 1235.5 becomes "1236".
                // The amount-in-words cell depends on this, because it parses priv_net_str back
                // with Integer.valueOf.
                DecimalFormat formatDecimal = new DecimalFormat("##");
                double parent_discount = 0;
                double parent_adddiscount = 0;
                double gross_amount = 0;
                String disrs = "";
                String adddisrs = BillingConstant.ReprintOnlineDataList.get(i).getAdditionalDiscount();
                disrs = BillingConstant.ReprintOnlineDataList.get(i).getDiscount();
                // A null or empty discount counts as zero. Any other value must parse as a number,
                // or the loop ends through the outer catch.
                if (BillingConstant.ReprintOnlineDataList.get(i).getDiscount() != null && !BillingConstant.ReprintOnlineDataList.get(i).getDiscount().isEmpty()) {
                    if (disrs.equalsIgnoreCase("%")) {
                        double net = BillingConstant.ReprintOnlineDataList.get(i).getTotalAmount();
                        double result = (Double.valueOf(BillingConstant.ReprintOnlineDataList.get(i).getDiscount()) * net) / 100;
                        CommonMethods. prtMsg("in result befoore:::discount:jjjjjjj::" + result);
                        disresult = String.format("%.2f", Double.valueOf(result));
                        CommonMethods. prtMsg("jjjjj value:::::::::::::if " + disresult);
                        parent_discount = Double.parseDouble(disresult);
                    } else {
                        parent_discount = Double.valueOf(BillingConstant.ReprintOnlineDataList.get(i).getDiscount());
                    }

                } else {
                    parent_discount = 0;
                }

                // Additional discount follows the same rule as the discount above.
                if (BillingConstant.ReprintOnlineDataList.get(i).getAdditionalDiscount() != null && !BillingConstant.ReprintOnlineDataList.get(i).getAdditionalDiscount().isEmpty()) {
                    if (adddisrs.equalsIgnoreCase("%")) {
                        double adddisresult;
                        double addnet = BillingConstant.ReprintOnlineDataList.get(i).getTotalAmount() - parent_discount;
                        adddisresult = (Double.parseDouble(BillingConstant.ReprintOnlineDataList.get(i).getAdditionalDiscount()) * addnet) / 100;
                        CommonMethods. prtMsg("in result befoore:::discount:jjjjjjj::" + adddisresult);
                        String adddisresult1 = String.format("%.2f", Double.valueOf(adddisresult));
                        CommonMethods. prtMsg("jjjjj value:::::::::::::if "+adddisresult1);
                        adddisresult = Double.parseDouble(adddisresult1);
                        parent_adddiscount = adddisresult;
                    } else {
                        parent_adddiscount = Double.parseDouble(BillingConstant.ReprintOnlineDataList.get(i).getAdditionalDiscount());
                    }
                } else {
                    parent_adddiscount = 0;
                }

                // The gross total multiplies the unrounded quantity by the unit price, while each
                // row's G.Amt uses the quantity already cut to two decimals. The total can
                // therefore differ from the sum of the rows: a quantity of 0.333 at 30 gives 9.99
                // here but 0.33 × 30 = 9.90 in the row.
                for (int l = 0; l < BillingConstant.ReprintOnlineDataList.get(i).getItemDateResponse().size(); l++) {
                    gross_amount = gross_amount + (BillingConstant.ReprintOnlineDataList.get(i).getItemDateResponse().get(l).getQuantity() * BillingConstant.ReprintOnlineDataList.get(i).getItemDateResponse().get(l).getUnitPrice());
                    total_qty = total_qty + BillingConstant.ReprintOnlineDataList.get(i).getItemDateResponse().get(l).getQuantity();
                }

                /* Billing Total Amount */
                double billing_total_net = BillingConstant.ReprintOnlineDataList.get(i).getNetAmount();
                double billingTotalPaidAmt = BillingConstant.ReprintOnlineDataList.get(i).getCashAmount();
                // Net and paid amounts are shown as whole numbers. The Amount column and Paid Amt
                // both show the paid figure, and Net Amt shows the net figure.
                String priv_net_str = formatDecimal.format(billing_total_net);
                String total_amtpay_str = formatDecimal.format(billingTotalPaidAmt);

                String billingTotalPrice = String.format(Locale.getDefault(), "%.2f", BillingConstant.ReprintOnlineDataList.get(i).getTotalAmount());
                String billingAdditionalDiscount = String.format(Locale.getDefault(), "%.2f", parent_adddiscount);
                String billingDiscountAmount = String.format(Locale.getDefault(), "%.2f", parent_discount);
                String billingTotalGrossAmt = String.format(Locale.getDefault(), "%.2f", gross_amount);
                String billingTotalQuantity = String.format(Locale.getDefault(), "%.2f", total_qty);

                // Tax totals come from the bill's own TaxX and TaxY strings, not from summing the
                // rows. Both must parse as numbers, and the sum prints as a raw double, for
                // example "12.5" + "12.5" gives "25.0".
                String total_CGST = BillingConstant.ReprintOnlineDataList.get(i).getTaxX().trim();
                String total_SGST = BillingConstant.ReprintOnlineDataList.get(i).getTaxY().trim();
                String total_TAX = String.valueOf(
                        Double.valueOf(BillingConstant.ReprintOnlineDataList.get(i).getTaxX().trim()) + Double.valueOf(BillingConstant.ReprintOnlineDataList.get(i).getTaxY().trim()));

                PdfPCell cellDiscount = new PdfPCell(new Phrase("Discount", fontTableHeader));
                cellDiscount.setColspan(12);
                cellDiscount.setPadding(5);
                table.addCell(cellDiscount);
                table.addCell(getPdfCellRightAlignOverview( billingDiscountAmount));

                PdfPCell cellAdditionalDisc = new PdfPCell(new Phrase("Additional Discount", fontTableHeader));
                cellAdditionalDisc.setColspan(12);
                cellAdditionalDisc.setPadding(5);
                table.addCell(cellAdditionalDisc);
                table.addCell(getPdfCellRightAlignOverview( billingAdditionalDiscount));

                // Total row layout: the label spans S.No, Item Name and HSN. Then come Qty, "-"
                // under U.Amt, gross under G.Amt, the bill total under T.Amt, "-" and total_SGST
                // under the SGST rate and amount, "-" and total_CGST under the CGST rate and
                // amount, the summed tax, and the paid amount under Amount.
                PdfPCell cell110 = new PdfPCell(new Phrase("Total", fontTableHeader));
                cell110.setColspan(3);
                cell110.setPadding(5);
                table.addCell(cell110);
                table.addCell(getPdfCellRightAlignOverview( billingTotalQuantity));
                table.addCell(getPdfCellRightAlignOverview( "-"));
                table.addCell(getPdfCellRightAlignOverview( billingTotalGrossAmt));
                table.addCell(getPdfCellRightAlignOverview( billingTotalPrice));
                table.addCell(getPdfCellRightAlignOverview(  "-"));
                table.addCell(getPdfCellRightAlignOverview( total_SGST));
                table.addCell(getPdfCellRightAlignOverview(  "-"));
                table.addCell(getPdfCellRightAlignOverview( total_CGST));
                table.addCell(getPdfCellRightAlignOverview( total_TAX));
                PdfPCell cell111 = new PdfPCell(getPdfCellRightAlignOverview(  total_amtpay_str));
                cell111.setHorizontalAlignment(Element.ALIGN_RIGHT);
                table.addCell(cell111);

                PdfPCell cell210 = new PdfPCell(new Phrase("", font));
                cell210.setColspan(10);
                cell210.setPadding(5);

                PdfPCell cell310 = new PdfPCell(new Phrase("Net Amt", font));
                cell310.setColspan(2);
                cell310.setPadding(5);
                table.addCell(cell210);
                table.addCell(cell310);
                table.addCell(getPdfCellRightAlignOverview(  priv_net_str));

                PdfPCell cell410 = new PdfPCell(new Phrase("", font));
                cell410.setColspan(10);
                cell410.setPadding(5);

                PdfPCell cell510 = new PdfPCell(new Phrase("Paid Amt", font));
                cell510.setColspan(2);
                cell510.setPadding(5);

                table.addCell(cell410);
                table.addCell(cell510);
                table.addCell(getPdfCellRightAlignOverview( total_amtpay_str));

                // Amount in words is built from the rounded net amount, not from the two-decimal
                // totals.
                PdfPCell cell63 = new PdfPCell(new Phrase("Amount in words : " + commonMethods.numberToString(Integer.valueOf(priv_net_str)), font));
                cell63.setColspan(10);
                cell63.setPadding(5);

                PdfPCell cell71 = new PdfPCell(new Phrase("", font));
                cell71.setColspan(3);
                cell71.setPadding(5);

                table.addCell(cell63);
                table.addCell(cell71);
                // A row that does not fit on the current page moves whole to the next page instead
                // of being split across two.
                table.setSplitLate(true);
                document.add(table);

                Chunk chunk12 = new Chunk("For  " + itsshopname_str, font);
                chunk12.setBackground(BaseColor.WHITE);
                Paragraph paragraph12 = new Paragraph(chunk12);
                paragraph12.setAlignment(Element.ALIGN_LEFT);
                paragraph12.setSpacingBefore(10);
                paragraph12.setSpacingAfter(20);
                document.add(paragraph12);

                Chunk chunk13 = new Chunk("Authorized Representative", font);
                chunk13.setBackground(BaseColor.WHITE);
                Paragraph paragraph13 = new Paragraph(chunk13);
                paragraph13.setAlignment(Element.ALIGN_LEFT);
                paragraph13.setSpacingAfter(10);
                document.add(paragraph13);

                try {
                    FileWriter fw = new FileWriter(outputFile, true);
                    fw.append(document.toString());
                    fw.flush();
                    fw.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }

                // Closing the document finishes the PDF and closes the stream opened for this
                // pass.
                document.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        /* Queue the generated PDF for printing in several page sizes */
        if(outputFile.exists()) {
            PDFAsset pdfAsset = new PDFAsset(Uri.fromFile(outputFile), false);
            PrintItem printItem4x6 = new PDFPrintItem(PrintAttributes.MediaSize.NA_INDEX_4X6, margins, scaleType, pdfAsset);
            PrintItem printItem5x7 = new PDFPrintItem(mediaSize5x7, margins, scaleType, pdfAsset);
            PrintItem printItemLetter = new PDFPrintItem(PrintAttributes.MediaSize.NA_LETTER, margins, scaleType, pdfAsset);
            printJobData = new PrintJobData(ReprintDetailsActivity.this, printItem4x6);
            printJobData.addPrintItem(printItemLetter);
            printJobData.addPrintItem(printItem5x7);
        }else{
            Toast.makeText(ReprintDetailsActivity.this, "File Not Found", Toast.LENGTH_SHORT).show();
        }
        // The A4 flag is cleared after every run, whether or not a file was produced.
        isA4PrinterSelected = false;
    }
}
