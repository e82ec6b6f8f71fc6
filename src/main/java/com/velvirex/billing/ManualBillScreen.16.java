package com.velvirex.billing;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Environment;
import android.print.PrintAttributes;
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
import com.brivofen.velvirex.ecpl.utils.Constant;
import java.io.File;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class ManualBillScreen extends Add {
	public String mVersion = null;
	TextView invoice, tax;
	TextView totoutcurrent, totpay, totprice, totqty, tottax;
	private File pdfFile;
	private File outputFile;
	String agencyName,hfaddress,hfphno;

	String mGross_amt;
	String mPrinterItemNameCheck;

	/**
	 * These lists are read by the same index for each line item. The item loop runs over
	 * arrayname.size(), so arrayqty, arrayprz, arrayitemsellingprice, arrayvattax and arraycsttax
	 * must be at least that long. A shorter list throws, and the outer catch drops the rest of the
	 * document. arrayofname and arrayofqty are read by the indices of arraynameofferid.
	 */
	List<String> arrayqty = new ArrayList<String>();
	List<String> arrayprz = new ArrayList<String>();
	List<String> arrayname = new ArrayList<String>();
	List<String> arrayofname = new ArrayList<String>();
	List<String> arrayofqty = new ArrayList<String>();
	List<String> arraynameofferid = new ArrayList<String>();
	List<String> arrayitemsellingprice = new ArrayList<String>();
	List<String> arrayvattax = new ArrayList<String>();
	List<String> arraycsttax = new ArrayList<String>();
	String total_quantity;
	double mPrintDiscount=0.0;
	SharedPreferences pref;

	String qty_st,prz_st,name_st,sno_st;
	String print_date, print_time;
	boolean isA4PrinterSelected=false;
	private String filepath = "Sample_Print";
	private String filename = null;
	
	// Print job settings for the HP print SDK
	PrintJobData printJobData;
	PrintItem.ScaleType scaleType;
	PrintAttributes.Margins margins;
	PrintAttributes.MediaSize mediaSize5x7;
	CommonMethods commonMethods;

	/**
	 * Builds an A3 invoice PDF in Sample_Print on external storage from the item lists and
	 * on-screen totals. It then wraps the file for the HP print SDK and shows a toast with the
	 * result. Any exception while building is printed, and the method carries on to the file
	 * check.
	 */
	public void generateoverallPDFNew(){
		CommonMethods.prtMsg("Manual Bill :: 00 :: Method Start");
		pdfFile = new File(Environment.getExternalStorageDirectory() + "/"
				+ filepath);
		if (!pdfFile.exists())
			pdfFile.mkdirs();
		
		// The file name is the invoice text without the "BILL No : " prefix, so "BILL No : 1045"
		// becomes "1045.pdf". Printing the same invoice again deletes and replaces the earlier
		// file.
		filename = invoice.getText().toString().trim().replace("BILL No : ", "") +".pdf";
		CommonMethods.prtMsg("Manual Bill :: 00 "+filename);

		outputFile = new File(pdfFile, filename);
		if (outputFile.exists()) {
			outputFile.delete();
		}
		try {
			Font globalfont1 = new Font(Font.FontFamily.HELVETICA, 11, Font.BOLD,
					BaseColor.BLACK);
			Font globalfont2 = new Font(Font.FontFamily.HELVETICA, 15, Font.BOLD,
					BaseColor.BLACK);

			Font fontTableHeader = FontFactory.getFont("Helvetica", 12, Font.BOLD, BaseColor.BLACK);
			Font font = FontFactory.getFont("Helvetica", 10, Font.BOLD, BaseColor.BLACK);
			Font font1 = FontFactory.getFont("Helvetica", 11, Font.NORMAL, BaseColor.BLACK);
			// Any of these three fields may still be null at this point, so each defaults to an
			// empty string.
			getDetails();

			if(agencyName==null){
				agencyName="";
			}
			if(hfaddress==null){
				hfaddress="";
			}
			if(hfphno==null){
				hfphno="";
			}
			hfaddress="";

			Chunk chunk;
			Paragraph para;
			chunk = new Chunk();
			para = new Paragraph();

			String distributorShopName = pref.getString("dis_shop_name", "");
			String distributorShopAddress = pref.getString("dis_shop_address", "");
			String distributorTinno = pref.getString("dis_tinno", "");

			String billingShopName = BillingConstant.r_dealer;
			String billingShopAddr = BillingConstant.r_shop;
			String billingShopGSTN = BillingConstant.GST_NUMBER;
			String billingInvoiceNumber = invoice.getText().toString();
			String billingPaymentType = Constant.mSalePayment;

			// Spaces are removed, so "Cash Sale" prints as "CashSale".
			String paymentType = billingPaymentType.replace(" ","");
			String invoiceNumber = billingInvoiceNumber.replace("BILL No : ","");

			CommonMethods.prtMsg("Manual Bill :: 00 "+invoiceNumber + " "+billingShopName +" "+ billingShopAddr);
			// A GST number of "0" is shown as "-".
			if(billingShopGSTN.equalsIgnoreCase("0")){
				billingShopGSTN="-";
			}

			HeaderTable headerPageEvent = new HeaderTable(distributorShopName, distributorShopAddress);

			Document document = new Document(PageSize.A3);
			document.setMargins(40f,40f,100f,100f);

			PdfWriter docWriter = PdfWriter.getInstance(document,new FileOutputStream(outputFile));

			// The page event is registered before document.open() so it also applies to the first
			// page.
			docWriter.setPageEvent(headerPageEvent);
			document.open();

			//To add Billing Details
			PdfPCell headerCelP1,headerCelP2,headerCelP3,headerCelP4,headerCelP5,headerCelP6,headerCelP7,headerCelP8,headerCelP9,headerCelP10,headerCelP11,headerCelP12;
			PdfPCell headerCel3,headerCel31;
			PdfPTable table6 = new PdfPTable(2);

			document.add( new Paragraph( Chunk.NEWLINE ) );

			chunk = new Chunk("ORIGINAL FOR RECEIPIENT", globalfont1);
			chunk.setBackground(BaseColor.WHITE);
			chunk.setUnderline(0.1f, -2f);
			para = new Paragraph(chunk);
			para.setAlignment(Paragraph.ALIGN_LEFT);
			document.add(new Paragraph(para));

			chunk = new Chunk(" \n ", globalfont2);
			chunk.setBackground(BaseColor.WHITE);
			para = new Paragraph(chunk);
			para.setAlignment(Paragraph.ALIGN_LEFT);
			document.add(new Paragraph(para));

			PdfPTable tableP = new PdfPTable(2);
			tableP.setWidthPercentage(50);
			// The table takes half the page width, and the label column gets one third of that.
			tableP.setWidths(new float[]{1, 2});

			headerCelP1 = new PdfPCell(new Phrase("Invoice Number", font1));
			headerCelP1.setBorder(Rectangle.NO_BORDER);
			headerCelP2 = new PdfPCell(new Phrase(invoiceNumber, font1));
			headerCelP2.setBorder(Rectangle.NO_BORDER);
			headerCelP3 = new PdfPCell(new Phrase("Invoice Date", font1));
			headerCelP3.setBorder(Rectangle.NO_BORDER);
			headerCelP4 = new PdfPCell(new Phrase(print_date+" "+print_time, font1));
			headerCelP4.setBorder(Rectangle.NO_BORDER);
			headerCelP5 = new PdfPCell(new Phrase("GST No", font1));
			headerCelP5.setBorder(Rectangle.NO_BORDER);
			headerCelP6 = new PdfPCell(new Phrase(distributorTinno, font1));
			headerCelP6.setBorder(Rectangle.NO_BORDER);
			headerCelP7 = new PdfPCell(new Phrase("Version", font1));
			headerCelP7.setBorder(Rectangle.NO_BORDER);
			headerCelP8 = new PdfPCell(new Phrase(mVersion, font1));
			headerCelP8.setBorder(Rectangle.NO_BORDER);
			headerCelP9 = new PdfPCell(new Phrase("Route Name", font1));
			headerCelP9.setBorder(Rectangle.NO_BORDER);
			headerCelP10 = new PdfPCell(new Phrase(BillingConstant.distributor, font1));
			headerCelP10.setBorder(Rectangle.NO_BORDER);
			headerCelP11 = new PdfPCell(new Phrase("Payment Type", font1));
			headerCelP11.setBorder(Rectangle.NO_BORDER);
			headerCelP12 = new PdfPCell(new Phrase(paymentType, font1));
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

			//Bill To and Ship To
			table6.setWidthPercentage(100);
			table6.setWidths(new float[]{2,2});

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

			PdfPTable innerTable = new PdfPTable(2);
			innerTable.setWidths(new float[]{1.5f, 3.2f});

			// Create cells for the inner table
			PdfPCell innerCell1 = new PdfPCell();
			innerCell1.addElement(new Phrase("Customer Name",font));
			innerCell1.setPadding(2);
			innerCell1.setBorder(Rectangle.NO_BORDER);

			PdfPCell innerCell2 = new PdfPCell();
			innerCell2.addElement(new Phrase(billingShopName,font1));
			innerCell2.setBorder(Rectangle.NO_BORDER);

			PdfPCell innerCell3 = new PdfPCell();
			innerCell3.addElement(new Phrase("Address",font));
			innerCell3.setBorder(Rectangle.NO_BORDER);

			PdfPCell innerCell4 = new PdfPCell();
			innerCell4.addElement(new Phrase(billingShopAddr,font1));
			innerCell4.setBorder(Rectangle.NO_BORDER);

			PdfPCell innerCell5 = new PdfPCell();
			innerCell5.addElement(new Phrase("GST No",font));
			innerCell5.setBorder(Rectangle.NO_BORDER);

			PdfPCell innerCell6 = new PdfPCell();
			innerCell6.addElement(new Phrase(billingShopGSTN,font1));
			innerCell6.setBorder(Rectangle.NO_BORDER);

			// Add cells to the inner table
			innerTable.addCell(innerCell1);
			innerTable.addCell(innerCell2);
			innerTable.addCell(innerCell3);
			innerTable.addCell(innerCell4);
			innerTable.addCell(innerCell5);
			innerTable.addCell(innerCell6);

			// The same inner table fills both cells, so Bill To and Ship To show identical
			// customer details.
			table6.addCell(innerTable);
			table6.addCell(innerTable);
			document.add( new Paragraph( Chunk.NEWLINE ) );
			document.add(table6);

			//Item table
			PdfPCell headerCell20,headerCell22,headerCell24,headerCell26,headerCell28,headerCell30,headerCell32,headerCell34,headerCell36,headerCell38,headerCell40;
			// The 13 widths must match the 13 columns. The first header row has 9 cells spanning
			// two rows plus SGST/UGST and CGST spanning two columns each (9 + 4 = 13). The second
			// header row holds only the four Rate/Amount cells below those two.
			PdfPTable table = new PdfPTable(13);
			table.setWidthPercentage(100);
			table.setWidths(new float[]{1.8f,5.4f,2.2f,2.0f,2.0f,2.6f,3.0f,1.5f,2.0f,1.5f,2.0f,2.5f,3.0f});
			table.setSpacingBefore(5.0f);

			headerCell20 = new PdfPCell(new Phrase("S.No", fontTableHeader));
			headerCell20.setRowspan(2);
			headerCell20.setBackgroundColor(BaseColor.LIGHT_GRAY);
			headerCell20.setHorizontalAlignment(Element.ALIGN_CENTER);
			headerCell20.setPadding(5);
			table.addCell(headerCell20);

			headerCell22 = new PdfPCell(new Phrase("Item Name", fontTableHeader));
			headerCell22.setRowspan(2);
			headerCell22.setBackgroundColor(BaseColor.LIGHT_GRAY);
			headerCell22.setHorizontalAlignment(Element.ALIGN_CENTER);
			headerCell22.setPadding(5);
			table.addCell(headerCell22);

			headerCell24 = new PdfPCell(new Phrase("HSN", fontTableHeader));
			headerCell24.setRowspan(2);
			headerCell24.setBackgroundColor(BaseColor.LIGHT_GRAY);
			headerCell24.setHorizontalAlignment(Element.ALIGN_CENTER);
			headerCell24.setPadding(5);
			table.addCell(headerCell24);

			headerCell26 = new PdfPCell(new Phrase("Qty", fontTableHeader));
			headerCell26.setRowspan(2);
			headerCell26.setBackgroundColor(BaseColor.LIGHT_GRAY);
			headerCell26.setHorizontalAlignment(Element.ALIGN_CENTER);
			headerCell26.setPadding(5);
			table.addCell(headerCell26);

			headerCell28 = new PdfPCell(new Phrase("U.Amt", fontTableHeader));
			headerCell28.setRowspan(2);
			headerCell28.setBackgroundColor(BaseColor.LIGHT_GRAY);
			headerCell28.setHorizontalAlignment(Element.ALIGN_CENTER);
			headerCell28.setPadding(5);
			table.addCell(headerCell28);

			headerCell30 = new PdfPCell(new Phrase("G.Amt", fontTableHeader));
			headerCell30.setRowspan(2);
			headerCell30.setBackgroundColor(BaseColor.LIGHT_GRAY);
			headerCell30.setHorizontalAlignment(Element.ALIGN_CENTER);
			headerCell30.setPadding(5);
			table.addCell(headerCell30);

			headerCell32 = new PdfPCell(new Phrase("T.Amt", fontTableHeader));
			headerCell32.setRowspan(2);
			headerCell32.setBackgroundColor(BaseColor.LIGHT_GRAY);
			headerCell32.setHorizontalAlignment(Element.ALIGN_CENTER);
			headerCell32.setPadding(5);
			table.addCell(headerCell32);

			headerCell34 = new PdfPCell(new Phrase("SGST/UGST", fontTableHeader));
			headerCell34. setColspan(2);
			headerCell34.setBackgroundColor(BaseColor.LIGHT_GRAY);
			headerCell34.setHorizontalAlignment(Element.ALIGN_CENTER);
			headerCell34.setPadding(5);
			table.addCell(headerCell34);

			headerCell36 = new PdfPCell(new Phrase("CGST", fontTableHeader));
			headerCell36.setColspan(2);
			headerCell36.setBackgroundColor(BaseColor.LIGHT_GRAY);
			headerCell36.setHorizontalAlignment(Element.ALIGN_CENTER);
			headerCell36.setPadding(5);
			table.addCell(headerCell36);

			headerCell38 = new PdfPCell(new Phrase("Tot.Tax", fontTableHeader));
			headerCell38.setRowspan(2);
			headerCell38.setBackgroundColor(BaseColor.LIGHT_GRAY);
			headerCell38.setHorizontalAlignment(Element.ALIGN_CENTER);
			headerCell38.setPadding(5);
			table.addCell(headerCell38);

			headerCell40 = new PdfPCell(new Phrase("Amount", fontTableHeader));
			headerCell40.setRowspan(2);
			headerCell40.setBackgroundColor(BaseColor.LIGHT_GRAY);
			headerCell40.setHorizontalAlignment(Element.ALIGN_CENTER);
			headerCell40.setPadding(5);
			table.addCell(headerCell40);

			// These four cells fill the second header row: Rate and Amount under SGST/UGST, then
			// Rate and Amount under CGST. Removing or reordering them shifts every data cell that
			// follows.
			table.addCell(new Phrase("Rate", font));
			headerCell40.setBackgroundColor(BaseColor.LIGHT_GRAY);
			headerCell40.setHorizontalAlignment(Element.ALIGN_CENTER);
			headerCell40.setPadding(5);

			table.addCell(new Phrase("Amount", font));
			headerCell40.setBackgroundColor(BaseColor.LIGHT_GRAY);
			headerCell40.setHorizontalAlignment(Element.ALIGN_CENTER);
			headerCell40.setPadding(5);

			table.addCell(new Phrase("Rate", font));
			headerCell40.setBackgroundColor(BaseColor.LIGHT_GRAY);
			headerCell40.setHorizontalAlignment(Element.ALIGN_CENTER);
			headerCell40.setPadding(5);

			table.addCell(new Phrase("Amount", font));
			headerCell40.setBackgroundColor(BaseColor.LIGHT_GRAY);
			headerCell40.setHorizontalAlignment(Element.ALIGN_CENTER);
			headerCell40.setPadding(5);

			// Both header rows repeat at the top of every page the item table runs onto.
			table.setHeaderRows(2);

			String printer_Sno = null;
			String printer_HSNItemCode = null;
			String printer_ItemName = null;
			String printer_Quantity = null;
			String printer_UnitPrice = null;
			String printer_Price = null;
			String printer_TaxablePrice = null;
			String total_tax_per = null;
			String printer_CGSTRupees = null;
			String printer_SGSTRupees = null;
			String printer_TaxRupees = null;
			String printer_TaxableValue = null;
			String printer_SGSTpercentage = null;
			String printer_CGSTpercentage = null;
			double mWithoutDiscountPrice = 0;

			//Main Billing details
			for(int printer_billing=0; printer_billing<arrayname.size(); printer_billing++) {

				// Serial numbers are padded to two digits: 1 gives "01", and 12 stays "12".
				sno_st = String.valueOf(printer_billing+1);
				//Main Billing - S.No
				if(sno_st.length() > 1){
					printer_Sno = "" + sno_st;
				} else {
					printer_Sno = "0" + sno_st;
				}

				name_st= String.valueOf(arrayname.get(printer_billing));
				// Keeps the text before the first hyphen, so "Rice-5kg" prints as "Rice" unless
				// replaced below.
				String[] mPrinterItemName = name_st.split("-");
				printer_ItemName = mPrinterItemName[0];

				printer_UnitPrice = String.format(Locale.getDefault(), "%.2f",
						Double.valueOf(arrayitemsellingprice.get(printer_billing)));

				// Matches the full item name, ignoring case, against mOriginalItemName to get the
				// HSN code and short name. Setting j2 to the size ends the search at the first
				// match. A later match replaces the truncated name set by earlier non-matching
				// entries.
				for (int j2 = 0; j2 < BillingConstant.mOriginalItemName.size(); j2++) {
					if (BillingConstant.mOriginalItemName.get(j2).toString().equalsIgnoreCase(name_st.trim())) {
						CommonMethods.prtMsg("Printer A4 :: 02 " +name_st +"   "+BillingConstant.mHSNItemCode);
						printer_HSNItemCode = (BillingConstant.mHSNItemCode.get(j2).toString());
						// The short name is used unless it is null, the text "null", or a single
						// space. Otherwise the full trimmed name is used.
						if (BillingConstant.mShortItemName.get(j2) != null
								&& !BillingConstant.mShortItemName.get(j2).toString().equalsIgnoreCase("null")
								&& !BillingConstant.mShortItemName.get(j2).toString().equalsIgnoreCase(" ")) {
							mPrinterItemNameCheck = BillingConstant.mShortItemName.get(j2).toString();
							CommonMethods.prtMsg("Printer A4 :: 03 " +name_st +"   "+BillingConstant.mShortItemName.get(j2));
						} else {
							mPrinterItemNameCheck = name_st.trim();
						}
						// stop searching once the item is found
						j2 = BillingConstant.mOriginalItemName.size();
					} else {
						String trimmedName = name_st.trim();
						// Names longer than 18 characters are cut to 18, and a trailing space is
						// always added. A 25-character name becomes 19 characters.
						mPrinterItemNameCheck = (trimmedName.length() > 18 ? trimmedName.substring(0,18) : trimmedName)+" ";
					}
				}

				// The looked-up name replaces the part before the first hyphen only when it is
				// longer than 5 characters. Anything over 20 characters is cut to 18, while a
				// 19-character result from the truncation above is kept.
				if (mPrinterItemNameCheck.length() > 5) {
					printer_ItemName = mPrinterItemNameCheck;
					if (printer_ItemName.length() > 20)
						printer_ItemName = printer_ItemName.substring(0, 18);
				}

				qty_st=String.valueOf(arrayqty.get(printer_billing));
				printer_Quantity = qty_st;

				double doubleValue = Double.valueOf(printer_Quantity);
				// The gross line value is selling price times quantity, for example 12.50 × 4 =
				// 50.00.
				mWithoutDiscountPrice = Double.valueOf(arrayitemsellingprice.get(printer_billing)) * doubleValue;

				prz_st= (String.format(Locale.getDefault(), "%.2f", mWithoutDiscountPrice));

				// The G.Amt and T.Amt columns both format arrayprz the same way, so they always
				// show the same value.
				printer_TaxablePrice = String.format(Locale.getDefault(), "%.2f",
						Double.valueOf(arrayprz.get(printer_billing)));

				double tax = 0.00, tax1 = 0.00;
				// Rates are found by the key "vat" or "other" plus the item name, compared
				// ignoring case. If no key matches, the rate stays 0.0. If several keys match, the
				// last one wins. String.valueOf prints a rate like "5.0", not "5.00".
				for (int y = 0; y < BillingConstant.mTaxid.size(); y++) {
					if (String.valueOf(BillingConstant.mTaxid.get(y)).equalsIgnoreCase("vat"+ name_st)) {
						tax = Double.valueOf(BillingConstant.mTaxValue.get(y).toString());
					}
				}
				for (int y1 = 0; y1 < BillingConstant.mTaxid.size(); y1++) {
					if (String.valueOf(BillingConstant.mTaxid.get(y1)).equalsIgnoreCase("other"+ name_st)) {
						tax1 = Double.valueOf(BillingConstant.mTaxValue.get(y1).toString());
					}
				}

				// The vat amount feeds the CGST columns and the other amount feeds the SGST
				// columns. The totals row below uses the same pairing (mVatEdit for CGST,
				// mOtherTaxEdit for SGST).
				double vat_per = Double.valueOf(arrayvattax.get(printer_billing));
				double other_per = Double.valueOf(arraycsttax.get(printer_billing));

				total_tax_per=String.format(Locale.getDefault(),"%.2f",Double.valueOf(vat_per + other_per));

				printer_CGSTRupees = String.format(Locale.getDefault(),"%.2f", Double.valueOf(vat_per));
				printer_SGSTRupees = String.format(Locale.getDefault(),"%.2f", Double.valueOf(other_per));
				
				printer_CGSTpercentage = String.valueOf(tax);
				printer_SGSTpercentage = String.valueOf(tax1);

				// Total tax is rounded to one decimal before being added to the line price. For
				// example, 2.53 + 2.53 = 5.06 shows as "5.1", so a price of 100.00 gives an Amount
				// of 105.10. The text is formatted with the default locale and then parsed back
				// with Double.valueOf, which only reads '.' as the decimal separator, so these
				// round trips need a locale that uses a dot.
				printer_TaxRupees = String.format(Locale.getDefault(), "%.1f", Double.valueOf(total_tax_per));
				printer_Price = String.format(Locale.getDefault(), "%.2f", Double.valueOf(arrayprz.get(printer_billing)));

				printer_TaxableValue = String.format(Locale.getDefault(), "%.2f",
						Double.valueOf(Double.valueOf(printer_Price) + Double.valueOf(printer_TaxRupees)));

				//Main Billing - Item Details
				table.addCell(new Phrase(printer_Sno, font));
				table.addCell(new Phrase(printer_ItemName, font));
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

			//Print Offer Details - if Applicable
			if(arraynameofferid.size()!=0){
				PdfPCell cellOfferDetails = new PdfPCell(new Phrase("Offer", fontTableHeader));
				cellOfferDetails.setColspan(13);
				cellOfferDetails.setPadding(5);
				table.addCell(cellOfferDetails);

				CommonMethods.prtMsg("Billing :: Offer Details :: " + arraynameofferid.size());

				// A failure on one offer is logged, and the loop goes on with the next offer.
				for (int i = 0; i < arraynameofferid.size(); i++) {
					try {
						String printerPPQuantity;
						sno_st = String.valueOf(i+1);

						if(sno_st.length() > 1){
							printer_Sno = "" + sno_st;
						} else {
							printer_Sno = "0" + sno_st;
						}

						// The name is padded to at least 20 characters, so only longer names are
						// cut to 18 characters plus a space.
						name_st = String.format("%-20s",arrayofname.get(i));

						name_st = String.format("%-20s",arrayofname.get(i));

						printer_ItemName = name_st;
						if (printer_ItemName.length() > 20) {
							printer_ItemName = printer_ItemName.substring(0, 18) + " ";
						}

						// The quantity is shown with one decimal, so "2" prints as "2.0". Every
						// money column for an offer row is "0.00".
						printerPPQuantity = String.format(Locale.getDefault(), "%.1f",Double.valueOf(arrayofqty.get(i)));
						qty_st = printerPPQuantity;

						if(qty_st.length() > 1){
							printer_Quantity = "" + qty_st;
						} else {
							printer_Quantity = "" + qty_st;
						}

						table.addCell(new Phrase(printer_Sno, font));
						table.addCell(new Phrase(printer_ItemName, font));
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

			//Totals and discount rows
			double mTotalamtnet;
			// Totals come from on-screen text fields and the SaleScreen_roi edit fields. Each must
			// hold a plain number, or Double.valueOf throws and the outer catch stops the
			// document.
			String total_price_str = String.valueOf(Double.valueOf(totprice.getText().toString().trim()));
			// "##" rounds to a whole number using DecimalFormat's default half-even rounding, so
			// 1234.5 gives "1234" and 1235.5 gives "1236". The Net string must stay a plain
			// integer because it is parsed with Integer.valueOf for the amount in words.
			DecimalFormat f = new DecimalFormat("##");
			String total_Discount = String.format(Locale.getDefault(), "%.2f",Double.valueOf(mPrintDiscount));
			String total_quantity=totqty.getText().toString();
			String total_CGST = SaleScreen_roi.mVatEdit.getText().toString();
			String total_SGST = SaleScreen_roi.mOtherTaxEdit.getText().toString();
			String total_TAX = String.valueOf(Double.valueOf(SaleScreen_roi.mVatEdit.getText().toString()) + Double.valueOf(SaleScreen_roi.mOtherTaxEdit.getText().toString()));

			String tot_gst_st = "         Add.Disc : 0.0  Tot.G.Amt :"+mGross_amt +"  Tot.Price: "+ total_price_str;
			String mTotal = String.valueOf(Double.valueOf(totoutcurrent.getText().toString().trim()));

			double mTotalamtpay = Double.valueOf(totpay.getText().toString());
			String total_amtpay_str = f.format(mTotalamtpay);

			mTotalamtnet = Double.valueOf(tottax.getText().toString().trim());
			double tot_net = mTotalamtnet;
			String priv_net_str = f.format(tot_net);

			PdfPCell cell110, cell111, cell210, cell310, cell410, cell510;
			PdfPCell cell21, cell3, cell4, cell5, cell6, cell71;
			PdfPCell cellAdditionalDisc,cellDiscount;

			// The label spans 12 columns and the value takes the 13th, which keeps the row at 13
			// columns.
			cellDiscount = new PdfPCell(new Phrase("Discount",fontTableHeader));
			cellDiscount.setColspan(12);
			cellDiscount.setPadding(5);
			table.addCell(cellDiscount);
			cell111 = getPdfCellRightAlignOverview(total_Discount);
			table.addCell(cell111);

			cellAdditionalDisc = new PdfPCell(new Phrase("Additional Discount",fontTableHeader));
			cellAdditionalDisc.setColspan(12);
			cellAdditionalDisc.setPadding(5);
			table.addCell(cellAdditionalDisc);
			cell111 = getPdfCellRightAlignOverview("0.00");
			table.addCell(cell111);

			// The label spans 3 columns, followed by 10 value cells in the item header order,
			// making 13 in total.
			cell110 = new PdfPCell(new Phrase("Total",fontTableHeader));
			cell110.setColspan(3);
			cell110.setPadding(5);
			table.addCell(cell110);

			cell21 = getPdfCellRightAlignOverview(total_quantity);
			table.addCell(cell21);

			cell3 = getPdfCellRightAlignOverview("-");
			table.addCell(cell3);

			cell4 = getPdfCellRightAlignOverview(mGross_amt);
			table.addCell(cell4);

			cell5 = getPdfCellRightAlignOverview(mGross_amt);
			table.addCell(cell5);

			cell6 = getPdfCellRightAlignOverview("-");
			table.addCell(cell6);

			cell6 = getPdfCellRightAlignOverview(total_SGST);
			table.addCell(cell6);

			cell6 = getPdfCellRightAlignOverview("-");
			table.addCell(cell6);

			cell6 = getPdfCellRightAlignOverview(total_CGST);
			table.addCell(cell6);

			cell6 = getPdfCellRightAlignOverview(total_TAX);
			table.addCell(cell6);

			cell6 = new PdfPCell(getPdfCellRightAlignOverview(total_amtpay_str));
			cell6.setHorizontalAlignment(Element.ALIGN_RIGHT);
			table.addCell(cell6);

			// Blank 10 + label 2 + value 1 = 13 columns. The Paid Amt row below uses the same
			// layout.
			cell210 = new PdfPCell(new Phrase("",font));
			cell210.setColspan(10);
			cell210.setPadding(5);
			cell310 = new PdfPCell(new Phrase("Net Amt",font));
			cell310.setColspan(2);
			cell310.setPadding(5);
			table.addCell(cell210);
			table.addCell(cell310);

			cell110 = getPdfCellRightAlignOverview(priv_net_str);
			table.addCell(cell110);

			cell410 = new PdfPCell(new Phrase("",font));
			cell410.setColspan(10);
			cell410.setPadding(5);
			cell510 = new PdfPCell(new Phrase("Paid Amt",font));
			cell510.setColspan(2);
			cell510.setPadding(5);
			table.addCell(cell410);
			table.addCell(cell510);

			cell111 = getPdfCellRightAlignOverview(total_amtpay_str);
			table.addCell(cell111);

			// The words are built from the whole-number Net string, for example 1234.6 gives
			// "1235". The words span 10 columns and the blank cell the last 3.
			PdfPCell cell63 = new PdfPCell(new Phrase("Amount in words : "+
					commonMethods.numberToString(Integer.valueOf(priv_net_str)),font));
			cell63.setColspan(10);
			cell63.setPadding(5);

			cell71 = new PdfPCell(new Phrase("",font));
			cell71.setColspan(3);
			cell71.setPadding(5);

			table.addCell(cell63);
			table.addCell(cell71);
			// A row that does not fit in the space left on a page moves to the next page instead
			// of being split.
			table.setSplitLate(true);
			document.add(table);

			//To add Pdf Footer
			chunk = new Chunk("For  "+ distributorShopName, font);
			chunk.setBackground(BaseColor.WHITE);
			para = new Paragraph(chunk);
			para.setAlignment(Paragraph.ALIGN_LEFT);
			para.setSpacingBefore(10);
			para.setSpacingAfter(20);
			document.add(para);

			chunk = new Chunk("Authorized Representative", font);
			chunk.setBackground(BaseColor.WHITE);
			para = new Paragraph(chunk);
			para.setAlignment(Paragraph.ALIGN_LEFT);
			para.setSpacingAfter(10);
			document.add(para);

			try {
				FileWriter fw = new FileWriter(outputFile, true);
				fw.append(document.toString());
				fw.flush();
				fw.close();
			}catch(IOException ex) {
				ex.printStackTrace();
			}

			document.close();
		} catch (Exception e) {
			e.printStackTrace();
		}

		// This check only shows that the file was opened for writing; the file is created as soon
		// as PdfWriter gets its stream. It does not show that document.close() completed.
		if (outputFile.exists()) {
			CommonMethods.prtMsg("Manual Bill :: 100 :: File Exist");
			Uri pdfUri = Uri.fromFile(outputFile);
			PDFAsset pdfAsset = new PDFAsset(pdfUri, false);
			PrintItem printItem4x6 = new PDFPrintItem(PrintAttributes.MediaSize.NA_INDEX_4X6, margins, scaleType, pdfAsset);
			PrintItem printItem5x7 = new PDFPrintItem(mediaSize5x7, margins, scaleType, pdfAsset);
			PrintItem printItem8x10 = new PDFPrintItem(PrintAttributes.MediaSize.NA_LETTER, margins, scaleType, pdfAsset);
			printJobData = new PrintJobData(this, printItem4x6);
			Toast.makeText(this, "File Created : "+ filename, Toast.LENGTH_SHORT).show();
		} else {
			CommonMethods.prtMsg("Manual Bill :: 100 :: File Not Exist");
			Toast.makeText(this, "File Not Found", Toast.LENGTH_SHORT).show();
		}
		// The A4 choice is cleared after every call, whatever the outcome.
		isA4PrinterSelected=false;
	}

}
