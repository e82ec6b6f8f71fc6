package com.velvirex.billing;
import android.content.SharedPreferences;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.net.Uri;
import android.os.Environment;
import android.print.PrintAttributes;
import android.support.annotation.NonNull;
import android.widget.TextView;
import android.widget.Toast;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.hp.mss.hpprint.model.PDFPrintItem;
import com.hp.mss.hpprint.model.PrintItem;
import com.hp.mss.hpprint.model.PrintJobData;
import com.hp.mss.hpprint.model.asset.PDFAsset;
import com.itextpdf.text.BaseColor;
import com.itextpdf.text.Chunk;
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
import com.brivofen.velvirex.ecpl.utils.Constant;
import java.io.File;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Builds the tax invoice PDF for the current sale from parallel per-item string lists and
 * on-screen totals, and can record the device location.
 */
public class BillScreen_roi extends Add {
    CommonMethods commonMethods;
    TextView totoutcurrent, totqty, totprice, tottax, tax,totpay,invoice;
    List<String> arrayqty = new ArrayList<String>();
    List<String> arrayprz = new ArrayList<String>();
    List<String> arrayname = new ArrayList<String>();
    List<String> arrayofname = new ArrayList<String>();
    List<String> arrayofqty = new ArrayList<String>();
    List<String> arraynameofferid = new ArrayList<String>();
    List<String> arrayitemsellingprice = new ArrayList<String>();
    double latitude = 0.0;
    double longitude = 0.0;
    String mAddress = "";

    private File pdfFile;
    private File outputFile;


    SharedPreferences pref;

    PrintAttributes.MediaSize mediaSize5x7;
    PrintAttributes.Margins margins;
    PrintItem.ScaleType scaleType;
    PrintJobData printJobData;


    /**
     * Starts an asynchronous last-location request and returns at once. latitude, longitude and
     * mAddress keep 0.0, 0.0 and "" until the success callback runs with a non-null location.
     */
    public void setLatLongData() {

        try {
            FusedLocationProviderClient mFusedLocationClient = new FusedLocationProviderClient(BillScreen_roi.this);
            mFusedLocationClient.getLastLocation().addOnFailureListener(new OnFailureListener() {
                @Override
                public void onFailure(@NonNull Exception e) {
                    e.printStackTrace();
                }
            }).addOnSuccessListener(new OnSuccessListener<Location>() {
                @Override
                public void onSuccess(Location location) {
                    // GPS location recovered
                    if (location != null) {
                        longitude = location.getLongitude();
                        latitude = location.getLatitude();
                        try {
                            Geocoder geocoder;
                            List<Address> addresses;
                            geocoder = new Geocoder(BillScreen_roi.this, Locale.getDefault());
                            // At most one address is requested. An empty result makes get(0)
                            // throw, and the catch absorbs it after latitude and longitude are
                            // already stored.
                            addresses = geocoder.getFromLocation(latitude, longitude, 1);
                            mAddress = addresses.get(0).getAddressLine(0);
                            String city = addresses.get(0).getLocality();
                            String state = addresses.get(0).getAdminArea();
                            String country = addresses.get(0).getCountryName();
                            String postalCode = addresses.get(0).getPostalCode();
                            String knownName = addresses.get(0).getFeatureName();

                        } catch (Exception e) {
                            e.printStackTrace();

                        }
                        CommonMethods.prtMsg("LONgggggg " + location.getLongitude() + "    " + location.getLatitude());

                    }

                }
            });
        } catch (SecurityException unlikely) {
            // getLastLocation throws SecurityException when location permission has not been
            // granted. Here it is only logged.
            unlikely.printStackTrace();

        }

    }

    String agencyName, hfaddress, hfphno;
    String sno_st, name_st, qty_st, prz_st;
    String total_quantity, mGross_amt, mPrinterItemNameCheck;
    String print_date, print_time;

    List<String> arrayvattax = new ArrayList<String>();
    List<String> arraycsttax = new ArrayList<String>();
    double mPrintDiscount = 0.0;
    boolean isA4PrinterSelected = false;

    private String filename = "Sample.pdf";
    private String filepath = "Sample_Print";
    public String mVersion = null;


    //PDF GENERATION
    //overall pdf generation


    public void generateoverallPDFNew() {
        // Writes an A3 tax invoice PDF for the current sale, then queues it for printing at three
        // media sizes. The totals are parsed from TextViews and SaleScreen_roi fields, which must
        // hold plain numbers. A parse failure ends generation in the outer catch.
        pdfFile = new File(Environment.getExternalStorageDirectory() + "/" + filepath);
        if (!pdfFile.exists()) {
            pdfFile.mkdirs();
        }

        // The output path is fixed, so each run replaces the previous PDF.
        outputFile = new File(pdfFile, filename);
        if (outputFile.exists()) {
            outputFile.delete();
        }


        try {

            Font globalfont1 = new Font(Font.FontFamily.HELVETICA, 11, Font.BOLD, BaseColor.BLACK);
            Font globalfont2 = new Font(Font.FontFamily.HELVETICA, 15, Font.BOLD, BaseColor.BLACK);
            Font fontTableHeader = FontFactory.getFont("Helvetica", 12, Font.BOLD, BaseColor.BLACK);
            Font fontof = FontFactory.getFont("Helvetica", 10, Font.BOLD, BaseColor.BLACK);
            Font fontof1 = FontFactory.getFont("Helvetica", 11, Font.NORMAL, BaseColor.BLACK);
            getDetails();

            // Header fields that getDetails() leaves null fall back to empty strings.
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
            Chunk chunk11 = new Chunk();
            Paragraph para11 = new Paragraph();

            String dis_name = pref.getString("dis_shop_name", "");
            String dis_address = pref.getString("dis_shop_address", "");
            String dis_tinno = pref.getString("dis_tinno", "");
            String cus_name = BillingConstant.r_dealer;
            String cus_address = BillingConstant.r_shop;
            String cus_tinno = BillingConstant.GST_NUMBER;
            String invoice_code = invoice.getText().toString();
            String payment_mode_code = Constant.mSalePayment;
            // All spaces are removed from the payment mode before printing.
            String payment_mode = payment_mode_code.replace(" ", "");
            // The TextView shows the invoice behind a "BILL No : " label, and only the code after
            // it goes into the PDF.
            invoice_code = invoice_code.replace("BILL No : ", "");


            // A customer GST number of "0" prints as "-".
            if (cus_tinno.equalsIgnoreCase("0")) {
                cus_tinno = "-";
            }


            HeaderTable event = new HeaderTable(dis_name, dis_address);

            com.itextpdf.text.Document document = new com.itextpdf.text.Document(PageSize.A3);
            // iText takes the margins as left, right, top, bottom: 40pt at the sides and 100pt at
            // the top and bottom.
            document.setMargins(40, 40, 100, 100);
            PdfWriter writer = PdfWriter.getInstance(document, new FileOutputStream(outputFile));
            // The page event is registered before open() so that it also applies to the first
            // page.
            writer.setPageEvent(event);
            document.open();


            document.add(new Paragraph(Chunk.NEWLINE));

            Chunk chunk7 = new Chunk("ORIGINAL FOR RECEIPIENT", globalfont1);
            chunk7.setBackground(BaseColor.WHITE);
            chunk7.setUnderline(0.1f, -2f);
            Paragraph para7 = new Paragraph(chunk7);
            para7.setAlignment(Element.ALIGN_LEFT);
            document.add(new Paragraph(para7));

            Chunk chunk8 = new Chunk(" \n ", globalfont2);
            chunk8.setBackground(BaseColor.WHITE);
            Paragraph para8 = new Paragraph(chunk8);
            para8.setAlignment(Element.ALIGN_LEFT);
            document.add(new Paragraph(para8));


            com.itextpdf.text.pdf.PdfPTable tableP = new com.itextpdf.text.pdf.PdfPTable(2);
            tableP.setWidthPercentage(50);
            // The label column takes a third of a table that spans half the page width.
            tableP.setWidths(new float[]{1.0f, 2.0f});


            com.itextpdf.text.pdf.PdfPCell headerCelP1 = new com.itextpdf.text.pdf.PdfPCell(new com.itextpdf.text.Phrase("Invoice Number", fontof1));
            headerCelP1.setBorder(com.itextpdf.text.pdf.PdfPCell.NO_BORDER);
            com.itextpdf.text.pdf.PdfPCell headerCelP2 = new com.itextpdf.text.pdf.PdfPCell(new com.itextpdf.text.Phrase((invoice_code), fontof1));
            headerCelP2.setBorder(com.itextpdf.text.pdf.PdfPCell.NO_BORDER);


            com.itextpdf.text.pdf.PdfPCell headerCelP3 = new com.itextpdf.text.pdf.PdfPCell(new com.itextpdf.text.Phrase("Invoice Date", fontof1));
            headerCelP3.setBorder(com.itextpdf.text.pdf.PdfPCell.NO_BORDER);
            com.itextpdf.text.pdf.PdfPCell headerCelP4 = new com.itextpdf.text.pdf.PdfPCell(new com.itextpdf.text.Phrase(print_date + " " + print_time, fontof1));
            headerCelP4.setBorder(com.itextpdf.text.pdf.PdfPCell.NO_BORDER);


            com.itextpdf.text.pdf.PdfPCell headerCelP5 = new com.itextpdf.text.pdf.PdfPCell(new com.itextpdf.text.Phrase("GST No", fontof1));
            headerCelP5.setBorder(com.itextpdf.text.pdf.PdfPCell.NO_BORDER);
            com.itextpdf.text.pdf.PdfPCell headerCelP6 = new com.itextpdf.text.pdf.PdfPCell(new com.itextpdf.text.Phrase(dis_tinno, fontof1));
            headerCelP6.setBorder(com.itextpdf.text.pdf.PdfPCell.NO_BORDER);


            com.itextpdf.text.pdf.PdfPCell headerCelP7 = new com.itextpdf.text.pdf.PdfPCell(new com.itextpdf.text.Phrase("Version", fontof1));
            headerCelP7.setBorder(com.itextpdf.text.pdf.PdfPCell.NO_BORDER);
            com.itextpdf.text.pdf.PdfPCell headerCelP8 = new com.itextpdf.text.pdf.PdfPCell(new com.itextpdf.text.Phrase(mVersion, fontof1));
            headerCelP8.setBorder(com.itextpdf.text.pdf.PdfPCell.NO_BORDER);

            com.itextpdf.text.pdf.PdfPCell headerCelP9 = new com.itextpdf.text.pdf.PdfPCell(new com.itextpdf.text.Phrase("Route Name", fontof1));
            headerCelP9.setBorder(com.itextpdf.text.pdf.PdfPCell.NO_BORDER);
            com.itextpdf.text.pdf.PdfPCell headerCelP10 = new com.itextpdf.text.pdf.PdfPCell(new com.itextpdf.text.Phrase(BillingConstant.distributor, fontof1));
            headerCelP10.setBorder(com.itextpdf.text.pdf.PdfPCell.NO_BORDER);

            com.itextpdf.text.pdf.PdfPCell headerCelP11 = new com.itextpdf.text.pdf.PdfPCell(new com.itextpdf.text.Phrase("Payment Type", fontof1));
            headerCelP11.setBorder(com.itextpdf.text.pdf.PdfPCell.NO_BORDER);
            com.itextpdf.text.pdf.PdfPCell headerCelP12 = new com.itextpdf.text.pdf.PdfPCell(new com.itextpdf.text.Phrase(payment_mode, fontof1));
            headerCelP12.setBorder(com.itextpdf.text.pdf.PdfPCell.NO_BORDER);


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

            tableP.setHorizontalAlignment(com.itextpdf.text.pdf.PdfPCell.ALIGN_LEFT);

            document.add(tableP);

            com.itextpdf.text.pdf.PdfPTable table6 = new com.itextpdf.text.pdf.PdfPTable(2);
            table6.setWidthPercentage(100);
            table6.setWidths(new float[]{2.0f, 2.0f});

            PdfPCell cellBillTo = new PdfPCell(new Phrase("Bill To", fontTableHeader));
            cellBillTo.setHorizontalAlignment(Element.ALIGN_LEFT);
            cellBillTo.setBackgroundColor(BaseColor.WHITE);
            cellBillTo.setPadding(5);
            table6.addCell(cellBillTo);

            PdfPCell cellShipTo = new PdfPCell(new Phrase("Ship To", fontTableHeader));
            cellShipTo.setHorizontalAlignment(Element.ALIGN_LEFT);
            cellShipTo.setBackgroundColor(BaseColor.WHITE);
            cellShipTo.setPadding(5);
            table6.addCell(cellShipTo);

            // Customer details, shown under both Bill To and Ship To
            PdfPTable innerTable1 = new PdfPTable(2);
            innerTable1.setWidths(new float[]{1.5f, 3.2f});

            PdfPCell cocell11 = new PdfPCell();
            cocell11.addElement(new Phrase("Customer Name", fontof));
            cocell11.setPadding(2f);
            cocell11.setBorder(Rectangle.NO_BORDER);
            PdfPCell cocell12 = new PdfPCell();
            cocell12.addElement(new Phrase(cus_name, fontof1));
            cocell12.setBorder(Rectangle.NO_BORDER);

            PdfPCell cocell21 = new PdfPCell();
            cocell21.addElement(new Phrase("Address", fontof));
            cocell21.setBorder(Rectangle.NO_BORDER);
            PdfPCell cocell22 = new PdfPCell();
            cocell22.addElement(new Phrase(cus_address, fontof1));
            cocell22.setBorder(Rectangle.NO_BORDER);

            PdfPCell cocell31 = new PdfPCell();
            cocell31.addElement(new Phrase("GST No", fontof));
            cocell31.setBorder(Rectangle.NO_BORDER);
            PdfPCell cocell32 = new PdfPCell();
            cocell32.addElement(new Phrase(cus_tinno, fontof1));
            cocell32.setBorder(Rectangle.NO_BORDER);


            innerTable1.addCell(cocell11);
            innerTable1.addCell(cocell12);
            innerTable1.addCell(cocell21);
            innerTable1.addCell(cocell22);
            innerTable1.addCell(cocell31);
            innerTable1.addCell(cocell32);

            table6.addCell(innerTable1);
            table6.addCell(innerTable1);

            document.add(new Paragraph(Chunk.NEWLINE));

            document.add(table6);


            // The item table has thirteen columns, and every row below must add cells or colspans
            // totalling 13, because iText does not render an incomplete last row. The first header
            // row has seven cells spanning two rows, SGST and CGST spanning two columns each, then
            // Tot.Tax and Amount: 7 + 2 + 2 + 1 + 1 = 13.
            PdfPTable table = new PdfPTable(13);
            table.setWidthPercentage(100);
            table.setWidths(new float[]{1.8f, 5.4f, 2.2f, 2.0f, 2.0f, 2.6f, 3.0f, 1.5f, 2.0f, 1.5f, 2.0f, 2.5f, 3.0f});
            table.setSpacingBefore(5);

            PdfPCell cell20 = new PdfPCell(new Phrase("S.No", fontTableHeader));
            cell20.setRowspan(2);
            cell20.setBackgroundColor(BaseColor.LIGHT_GRAY);
            cell20.setHorizontalAlignment(Element.ALIGN_CENTER);
            cell20.setPadding(5);
            table.addCell(cell20);

            PdfPCell cell22 = new PdfPCell(new Phrase("Item Name", fontTableHeader));
            cell22.setRowspan(2);
            cell22.setBackgroundColor(BaseColor.LIGHT_GRAY);
            cell22.setHorizontalAlignment(Element.ALIGN_CENTER);
            cell22.setPadding(5);
            table.addCell(cell22);

            PdfPCell cell24 = new PdfPCell(new Phrase("HSN", fontTableHeader));
            cell24.setRowspan(2);
            cell24.setBackgroundColor(BaseColor.LIGHT_GRAY);
            cell24.setHorizontalAlignment(Element.ALIGN_CENTER);
            cell24.setPadding(5);
            table.addCell(cell24);

            PdfPCell cell26 = new PdfPCell(new Phrase("Qty", fontTableHeader));
            cell26.setRowspan(2);
            cell26.setBackgroundColor(BaseColor.LIGHT_GRAY);
            cell26.setHorizontalAlignment(Element.ALIGN_CENTER);
            cell26.setPadding(5);
            table.addCell(cell26);


            PdfPCell cell28 = new PdfPCell(new Phrase("U.Amt", fontTableHeader));
            cell28.setRowspan(2);
            cell28.setBackgroundColor(BaseColor.LIGHT_GRAY);
            cell28.setHorizontalAlignment(Element.ALIGN_CENTER);
            cell28.setPadding(5);
            table.addCell(cell28);

            PdfPCell cell30 = new PdfPCell(new Phrase("G.Amt", fontTableHeader));
            cell30.setRowspan(2);
            cell30.setBackgroundColor(BaseColor.LIGHT_GRAY);
            cell30.setHorizontalAlignment(Element.ALIGN_CENTER);
            cell30.setPadding(5);
            table.addCell(cell30);

            PdfPCell cell32 = new PdfPCell(new Phrase("T.Amt", fontTableHeader));
            cell32.setRowspan(2);
            cell32.setBackgroundColor(BaseColor.LIGHT_GRAY);
            cell32.setHorizontalAlignment(Element.ALIGN_CENTER);
            cell32.setPadding(5);
            table.addCell(cell32);

            PdfPCell cell34 = new PdfPCell(new Phrase("SGST", fontTableHeader));
            cell34.setColspan(2);
            cell34.setBackgroundColor(BaseColor.LIGHT_GRAY);
            cell34.setHorizontalAlignment(Element.ALIGN_CENTER);
            cell34.setPadding(5);
            table.addCell(cell34);

            PdfPCell cell36 = new PdfPCell(new Phrase("CGST", fontTableHeader));
            cell36.setColspan(2);
            cell36.setBackgroundColor(BaseColor.LIGHT_GRAY);
            cell36.setHorizontalAlignment(Element.ALIGN_CENTER);
            cell36.setPadding(5);
            table.addCell(cell36);

            PdfPCell cell38 = new PdfPCell(new Phrase("Tot.Tax", fontTableHeader));
            cell38.setRowspan(2);
            cell38.setBackgroundColor(BaseColor.LIGHT_GRAY);
            cell38.setHorizontalAlignment(Element.ALIGN_CENTER);
            cell38.setPadding(5);
            table.addCell(cell38);

            PdfPCell cell40 = new PdfPCell(new Phrase("Amount", fontTableHeader));
            cell40.setRowspan(2);
            cell40.setBackgroundColor(BaseColor.LIGHT_GRAY);
            cell40.setHorizontalAlignment(Element.ALIGN_CENTER);
            cell40.setPadding(5);
            table.addCell(cell40);

            // Second header row: Rate/Amount under SGST and CGST

            table.addCell(new Phrase("Rate", fontof));
            cell40.setBackgroundColor(BaseColor.LIGHT_GRAY);
            cell40.setHorizontalAlignment(Element.ALIGN_CENTER);
            cell40.setPadding(5);
            table.addCell(new Phrase("Amount", fontof));
            cell40.setBackgroundColor(BaseColor.LIGHT_GRAY);
            cell40.setHorizontalAlignment(Element.ALIGN_CENTER);
            cell40.setPadding(5);
            table.addCell(new Phrase("Rate", fontof));
            cell40.setBackgroundColor(BaseColor.LIGHT_GRAY);
            cell40.setHorizontalAlignment(Element.ALIGN_CENTER);
            cell40.setPadding(5);
            table.addCell(new Phrase("Amount", fontof));
            cell40.setBackgroundColor(BaseColor.LIGHT_GRAY);
            cell40.setHorizontalAlignment(Element.ALIGN_CENTER);
            cell40.setPadding(5);
            // Both header rows repeat at the top of every page the item table runs onto.
            table.setHeaderRows(2);

            String printer_ItemName = "", printer_Sno = "";
            String printer_Quantity = "", printer_UnitPrice = "", printer_Price = "";
            String printer_TaxableValue = "", printer_CGSTpercentage = "";
            String printer_CGSTRupees = "", printer_SGSTpercentage = "";
            String printer_SGSTRupees = "", printer_TaxRupees = "", printer_TaxablePrice = "";
            String printer_HSNItemCode = null;

            // Rows are driven by arrayname. arrayitemsellingprice, arrayqty, arrayprz, arrayvattax
            // and arraycsttax are read at the same index and need at least as many entries, or
            // get() throws and the outer catch ends generation there.
            for (int printer_billing = 0; printer_billing < arrayname.size(); printer_billing++) {

                // Serial numbers are padded to two digits: 1 prints "01", 12 prints "12" and 100
                // prints "100".
                sno_st = String.valueOf(printer_billing + 1);
                if (sno_st.length() > 1) {
                    printer_Sno = sno_st;
                } else {
                    printer_Sno = "0" + sno_st;
                }
                name_st = String.valueOf(arrayname.get(printer_billing));
                // Names are split on "-". Three or more parts keep the first two joined by a
                // space, so "A-B-C" prints "A B". Otherwise only the first part is kept, so "A-B"
                // prints "A" and "A" prints "A".
                String[] sample = name_st.split("-");
                if (sample.length > 2) {
                    printer_ItemName = sample[0] + " " + sample[1];
                } else {
                    printer_ItemName = sample[0];
                }
                printer_UnitPrice = String.format(Locale.getDefault(), "%.2f", Double.valueOf(arrayitemsellingprice.get(printer_billing)));
                // This is a linear search by trimmed, case-insensitive name. Setting j to the list
                // size ends the loop at the first match.
                for (int j = 0; j < BillingConstant.mOriginalItemName.size(); j++) {
                    if (BillingConstant.mOriginalItemName.get(j).toString().equalsIgnoreCase(name_st.trim())) {
                        CommonMethods.prtMsg("Printer A4 :: 02 " + name_st + "   " + BillingConstant.mHSNItemCode);
                        printer_HSNItemCode = BillingConstant.mHSNItemCode.get(j).toString();
                        // The short name is used unless it is null, the text "null" or a single
                        // space. In those cases the trimmed full name is used.
                        if (BillingConstant.mShortItemName.get(j) != null && !BillingConstant.mShortItemName.get(j).toString().equalsIgnoreCase("null") && !BillingConstant.mShortItemName.get(j).toString().equalsIgnoreCase(" ")) {
                            mPrinterItemNameCheck = BillingConstant.mShortItemName.get(j).toString();
                            CommonMethods.prtMsg("Printer A4 :: 03 " + name_st + "   " + BillingConstant.mShortItemName.get(j));
                        } else {
                            mPrinterItemNameCheck = name_st.trim();
                        }
                        j = BillingConstant.mOriginalItemName.size();
                    } else {
                        // Each entry checked before a match, or every entry when none matches,
                        // sets the name to its first 18 trimmed characters plus a space. A match
                        // overwrites it and stops the loop.
                        mPrinterItemNameCheck = name_st.trim().substring(0, Math.min(18, name_st.trim().length())) + " ";
                    }
                }

                qty_st = String.valueOf(arrayqty.get(printer_billing));
                printer_Quantity = qty_st;

                double mQty = Double.valueOf(qty_st);
                double mWithoutDiscountPrice = mQty * Double.valueOf(arrayitemsellingprice.get(printer_billing));
                String mStandardPrice = String.format(Locale.getDefault(), "%.2f", mWithoutDiscountPrice);
                prz_st = mStandardPrice;
                printer_Price = prz_st;
                printer_TaxablePrice = String.format(Locale.getDefault(), "%.2f", Double.valueOf(arrayprz.get(printer_billing)));
                double irone = 0.00;
                double iroother = 0.00;
                for (int j = 0; j < BillingConstant.mTaxid.size(); j++) {
                    // Rates are keyed in mTaxid as "vat" or "other" followed by the untrimmed item
                    // name and matched case-insensitively. The last matching entry wins, and no
                    // match leaves the rate at 0.0.
                    if ((String.valueOf(BillingConstant.mTaxid.get(j))).equalsIgnoreCase("vat" + name_st)) {
                        irone = Double.valueOf(BillingConstant.mTaxValue.get(j).toString());
                    }
                }
                for (int j = 0; j < BillingConstant.mTaxid.size(); j++) {
                    if ((String.valueOf(BillingConstant.mTaxid.get(j))).equalsIgnoreCase("other" + name_st)) {
                        iroother = Double.valueOf(BillingConstant.mTaxValue.get(j).toString());
                    }
                }


                double gst_edit = Double.valueOf(arrayvattax.get(printer_billing));
                double iroother_gst_edit = Double.valueOf(arraycsttax.get(printer_billing));
                String total_gst = String.format(Locale.getDefault(), "%.2f", gst_edit + iroother_gst_edit);

                // The "vat" amount and rate fill the CGST columns and the "other" ones fill SGST.
                // This matches the totals row, which takes CGST from mVatEdit and SGST from
                // mOtherTaxEdit.
                printer_CGSTRupees = String.format(Locale.getDefault(), "%.2f", gst_edit);
                printer_SGSTRupees = String.format(Locale.getDefault(), "%.2f", iroother_gst_edit);
                printer_CGSTpercentage = String.valueOf(irone);
                printer_SGSTpercentage = String.valueOf(iroother);
                // Total tax is shown to one decimal while its two parts keep two, so 2.53 + 2.53 =
                // 5.06 prints as 5.1.
                printer_TaxRupees = String.format(Locale.getDefault(), "%.1f", Double.valueOf(total_gst));
                printer_Price = String.format(Locale.getDefault(), "%.2f", Double.valueOf(arrayprz.get(printer_billing)));
                // The Amount column adds the row's arrayprz value to the tax already rounded to
                // one decimal, not to the two-decimal sum. For example, a price of 100.00 with
                // 2.53 and 2.53 tax gives tax "5.1" and an amount of 105.10.
                printer_TaxableValue = String.format(Locale.getDefault(), "%.2f", Double.valueOf(printer_Price) + Double.valueOf(printer_TaxRupees));

                table.addCell(new Phrase(printer_Sno, fontof));
                table.addCell(new Phrase(printer_ItemName, fontof));
                table.addCell(getPdfCellRightAlignOverview(printer_HSNItemCode));
                table.addCell(getPdfCellRightAlignOverview(printer_Quantity));
                table.addCell(getPdfCellRightAlignOverview(printer_UnitPrice));
                table.addCell(getPdfCellRightAlignOverview(printer_Price));
                table.addCell(getPdfCellRightAlignOverview(printer_TaxablePrice));
                table.addCell(getPdfCellRightAlignOverview(printer_SGSTpercentage));
                table.addCell(getPdfCellRightAlignOverview(printer_SGSTRupees));
                table.addCell(getPdfCellRightAlignOverview(printer_CGSTpercentage));
                table.addCell(getPdfCellRightAlignOverview(printer_CGSTRupees));
                table.addCell(getPdfCellRightAlignOverview(printer_TaxRupees));
                table.addCell(getPdfCellRightAlignOverview(printer_TaxableValue));
            }
            // The offer section, with a header spanning all 13 columns, appears only when
            // arraynameofferid is non-empty. arrayofname and arrayofqty are read at the same
            // index.
            if (arraynameofferid.size() != 0) {
                PdfPCell cellOfferDetails = new PdfPCell(new Phrase("Offer", fontTableHeader));
                cellOfferDetails.setColspan(13);
                cellOfferDetails.setPadding(5);
                table.addCell(cellOfferDetails);

                CommonMethods.prtMsg("Billing :: Offer Details :: " + arraynameofferid.size());
                // Offer rows restart numbering at 01, print zero amounts and show "-" for HSN. If
                // reading or parsing a row throws, the error is logged before any of that row's
                // cells are added and the loop moves on.
                for (int vm = 0; vm < arraynameofferid.size(); vm++) {
                    try {
                        sno_st = String.valueOf(vm + 1);
                        if (sno_st.length() > 1) {
                            printer_Sno = "" + sno_st;
                        } else {
                            printer_Sno = "0" + sno_st;
                        }

                        // Names are left-justified and padded with spaces to at least 20
                        // characters. Longer names are not cut.
                        printer_ItemName = String.format("%-20s", arrayofname.get(vm));
                        name_st = String.format("%-20s", arrayofname.get(vm));

                        printer_Quantity = String.format(Locale.getDefault(), "%.1f", Double.valueOf(arrayofqty.get(vm)));
                        qty_st = printer_Quantity;
                        if (qty_st.length() > 1) {
                            printer_Quantity = qty_st;
                        } else {
                            printer_Quantity = qty_st;
                        }
                        table.addCell(new Phrase(printer_Sno, fontof));
                        table.addCell(new Phrase(printer_ItemName, fontof));
                        table.addCell(getPdfCellRightAlignOverview("-"));
                        table.addCell(getPdfCellRightAlignOverview(printer_Quantity));
                        table.addCell(getPdfCellRightAlignOverview("0.00"));
                        table.addCell(getPdfCellRightAlignOverview("0.00"));
                        table.addCell(getPdfCellRightAlignOverview("0.00"));
                        table.addCell(getPdfCellRightAlignOverview("0.00"));
                        table.addCell(getPdfCellRightAlignOverview("0.00"));
                        table.addCell(getPdfCellRightAlignOverview("0.00"));
                        table.addCell(getPdfCellRightAlignOverview("0.00"));
                        table.addCell(getPdfCellRightAlignOverview("0.00"));
                        table.addCell(getPdfCellRightAlignOverview("0.00"));
                    } catch (Exception e) {
                        CommonMethods.prtMsg("asfasfasfasfasf  " + e.toString());
                    }
                }
            }
            table.setWidthPercentage(100);


            String total_price_str;
            String curren_out_str;

            String total_amtpay_str;
            String priv_net_str;
            String total_pricee = String.valueOf(Double.valueOf(totprice.getText().toString().trim()));
            total_price_str = total_pricee;
            // The "##" pattern prints a whole number with no grouping, which lets priv_net_str go
            // through Integer.valueOf for the amount in words. DecimalFormat rounds half-even, so
            // 1234.5 becomes 1234 and 1235.5 becomes 1236.
            DecimalFormat f = new DecimalFormat("##");
            String mDiscount = String.format(Locale.getDefault(), "%.2f", mPrintDiscount);

            String total_quantity = totqty.getText().toString();
            String total_CGST = SaleScreen_roi.mVatEdit.getText().toString();
            String total_SGST = SaleScreen_roi.mOtherTaxEdit.getText().toString();
            // Total tax is parsed again from the two SaleScreen_roi edit fields, so their text
            // must be numeric. Double.toString sets the digits, so 6.25 + 6.25 prints as "12.5",
            // not "12.50".
            String total_TAX = String.valueOf(Double.valueOf(SaleScreen_roi.mVatEdit.getText().toString()) + Double.valueOf(SaleScreen_roi.mOtherTaxEdit.getText().toString()));
            String summaryLine = "         Add.Disc : 0.0  Tot.G.Amt :" + mGross_amt + "  Tot.Price: " + total_price_str;

            double mTotalpamt = Double.valueOf(totoutcurrent.getText().toString().trim());
            curren_out_str = String.valueOf(mTotalpamt);

            double mTotalamtpay = Double.valueOf(totpay.getText().toString());
            total_amtpay_str = f.format(mTotalamtpay);
            double mTotalnetamt = Double.valueOf(tottax.getText().toString().trim());
            double tot_net = mTotalnetamt;
            priv_net_str = f.format(tot_net);

            PdfPCell cellDiscount = new PdfPCell(new Phrase("Discount", fontTableHeader));
            // The label spans twelve columns so the value lands in the Amount column.
            cellDiscount.setColspan(12);
            cellDiscount.setPadding(5);
            table.addCell(cellDiscount);

            table.addCell(getPdfCellRightAlignOverview(mDiscount));

            PdfPCell cellAdditionalDisc = new PdfPCell(new Phrase("Additional Discount", fontTableHeader));
            cellAdditionalDisc.setColspan(12);
            cellAdditionalDisc.setPadding(5);
            table.addCell(cellAdditionalDisc);

            table.addCell(getPdfCellRightAlignOverview("0.00"));


            // "Total" spans S.No, Item Name and HSN, then ten single cells complete the 13
            // columns.
            PdfPCell cell110 = new PdfPCell(new Phrase("Total", fontTableHeader));
            cell110.setColspan(3);
            cell110.setPadding(5);
            table.addCell(cell110);

            table.addCell(getPdfCellRightAlignOverview(total_quantity));
            table.addCell(getPdfCellRightAlignOverview("-"));
            table.addCell(getPdfCellRightAlignOverview(mGross_amt));
            table.addCell(getPdfCellRightAlignOverview(mGross_amt));
            table.addCell(getPdfCellRightAlignOverview("-"));
            table.addCell(getPdfCellRightAlignOverview(total_SGST));
            table.addCell(getPdfCellRightAlignOverview("-"));
            table.addCell(getPdfCellRightAlignOverview(total_CGST));
            table.addCell(getPdfCellRightAlignOverview(total_TAX));

            PdfPCell cell111 = new PdfPCell(getPdfCellRightAlignOverview(total_amtpay_str));
            cell111.setHorizontalAlignment(Element.ALIGN_RIGHT);
            table.addCell(cell111);


            // A blank of 10 plus a label of 2 plus a value of 1 keeps the Net Amt and Paid Amt
            // values under the Amount column.
            PdfPCell cell210 = new PdfPCell(new Phrase("", fontof));
            cell210.setColspan(10);
            cell210.setPadding(5);
            PdfPCell cell310 = new PdfPCell(new Phrase("Net Amt", fontof));
            cell310.setColspan(2);
            cell310.setPadding(5);
            table.addCell(cell210);
            table.addCell(cell310);
            table.addCell(getPdfCellRightAlignOverview(priv_net_str));
            PdfPCell cell410 = new PdfPCell(new Phrase("", fontof));
            cell410.setColspan(10);
            cell410.setPadding(5);

            PdfPCell cell510 = new PdfPCell(new Phrase("Paid Amt", fontof));
            cell510.setColspan(2);
            cell510.setPadding(5);
            table.addCell(cell410);
            table.addCell(cell510);
            table.addCell(getPdfCellRightAlignOverview(total_amtpay_str));
            // This relies on priv_net_str being a plain integer string, which the "##" pattern
            // above produces.
            PdfPCell cell63 = new PdfPCell(new Phrase("Amount in words : " + commonMethods.numberToString(Integer.valueOf(priv_net_str)), fontof));
            // Ten columns plus three closes the row.
            cell63.setColspan(10);
            cell63.setPadding(5);
            PdfPCell cell71 = new PdfPCell(new Phrase("", fontof));
            cell71.setColspan(3);
            cell71.setPadding(5);
            table.addCell(cell63);
            table.addCell(cell71);


            // A row that does not fit in the space left on a page moves whole to the next page
            // instead of being split there.
            table.setSplitLate(true);
            document.add(table);

            Chunk chunk19 = new Chunk("For  " + dis_name, fontof);
            chunk19.setBackground(BaseColor.WHITE);
            Paragraph para19 = new Paragraph(chunk19);
            para19.setAlignment(Element.ALIGN_LEFT);
            para19.setSpacingBefore(10);
            para19.setSpacingAfter(20);
            document.add(para19);

            Chunk chunk29 = new Chunk("Authorized Representative", fontof);
            chunk29.setBackground(BaseColor.WHITE);
            Paragraph para29 = new Paragraph(chunk29);
            para29.setAlignment(Element.ALIGN_LEFT);
            para29.setSpacingAfter(10);
            document.add(para29);

            try {
                final FileWriter fileWriter = new FileWriter(outputFile, true);
                fileWriter.append(document.toString());
                fileWriter.flush();
                fileWriter.close();
            } catch (final IOException e) {
                e.printStackTrace();
            }


            document.close();
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (outputFile.exists()) {

            // The same PDF is offered at 4x6, letter and 5x7. The 4x6 item goes to the constructor
            // and the others are added to it. mediaSize5x7, margins and scaleType are fields not
            // set in this method and must be ready before this call.
            PDFAsset pdfAssetA4 = new PDFAsset(Uri.fromFile(outputFile), false);
            PrintItem printItem4x6 = new PDFPrintItem(PrintAttributes.MediaSize.NA_INDEX_4X6, margins, scaleType, pdfAssetA4);
            PrintItem printItem5x7 = new PDFPrintItem(mediaSize5x7, margins, scaleType, pdfAssetA4);
            PrintItem printItemLetter = new PDFPrintItem(PrintAttributes.MediaSize.NA_LETTER, margins, scaleType, pdfAssetA4);
            printJobData = new PrintJobData(this, printItem4x6);

            printJobData.addPrintItem(printItemLetter);
            printJobData.addPrintItem(printItem5x7);
        } else {
            Toast.makeText(this, "File Not Found", Toast.LENGTH_SHORT).show();
        }

        // This flag is cleared on both the found and not-found branches.
        isA4PrinterSelected = false;
    }

}
