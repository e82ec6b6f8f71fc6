// Stand-in for HP Mobile Print SDK: PrintJobData, a print job made of one default PrintItem and
// further items for other media sizes.
package com.hp.mss.hpprint.model;

import android.content.Context;
import android.net.Uri;
import android.print.PrintAttributes;


import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class PrintJobData {

    private final Context context;
    private final PrintItem defaultPrintItem;
    private final List<PrintItem> printItems = new ArrayList<PrintItem>();

    public PrintJobData(Context context, PrintItem defaultPrintItem) {
        this.context = context;
        this.defaultPrintItem = defaultPrintItem;
        printItems.add(defaultPrintItem);
    }

    public void addPrintItem(PrintItem printItem) {
        printItems.add(printItem);
    }

    public Context getContext() {
        return context;
    }

    public PrintItem getDefaultPrintItem() {
        return defaultPrintItem;
    }

    /** The default item first, then the added ones in the order they were added. */
    public List<PrintItem> getPrintItems() {
        return Collections.unmodifiableList(printItems);
    }

    /**
     * The item laid out for this media size (either orientation), or the default item when none
     * matches.
     */
    public PrintItem getPrintItem(PrintAttributes.MediaSize mediaSize) {
        if (mediaSize != null) {
            for (PrintItem item : printItems) {
                PrintAttributes.MediaSize itemSize = item.getMediaSize();
                if (itemSize != null && itemSize.asPortrait().equals(mediaSize.asPortrait())) {
                    return item;
                }
            }
        }
        return defaultPrintItem;
    }

    /** The file name of the default item's PDF, used as the print job's name. */
    public String getJobName() {
        if (defaultPrintItem instanceof PDFPrintItem) {
            Uri uri = ((PDFPrintItem) defaultPrintItem).getAsset().getUri();
            if (uri != null && uri.getLastPathSegment() != null) {
                return uri.getLastPathSegment();
            }
        }
        return "Print job";
    }
}
