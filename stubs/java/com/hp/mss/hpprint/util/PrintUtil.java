// Stand-in for HP Mobile Print SDK: PrintUtil. print hands the job's PDF to Android's print
// framework (PrintManager) and records the job handed over, readable through
// getLastPrintedJobData().
package com.hp.mss.hpprint.util;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.CancellationSignal;
import android.os.ParcelFileDescriptor;
import android.print.PageRange;
import android.print.PrintAttributes;
import android.print.PrintDocumentAdapter;
import android.print.PrintDocumentInfo;
import android.print.PrintJob;
import android.print.PrintManager;
import android.util.Log;

import com.hp.mss.hpprint.model.PrintItem;
import com.hp.mss.hpprint.model.PrintJobData;

import java.io.FileOutputStream;
import java.io.IOException;

public class PrintUtil {

    private static final String TAG = "PrintUtil";

    private static PrintJobData printJobData;
    private static PrintJobData lastPrintedJobData;
    private static PrintJob lastPrintJob;

    public static void setPrintJobData(PrintJobData data) {
        printJobData = data;
    }

    /**
     * Sends the job set by setPrintJobData to the PrintManager. With no job set nothing happens.
     * The job is recorded before the PrintManager is asked, so it is recorded even where no print
     * service exists.
     */
    public static void print(Activity activity) {
        final PrintJobData data = printJobData;
        if (data == null) {
            Log.w(TAG, "print called without print job data");
            return;
        }
        lastPrintedJobData = data;
        lastPrintJob = null;

        PrintItem defaultItem = data.getDefaultPrintItem();
        PrintAttributes.Builder attributes = new PrintAttributes.Builder();
        if (defaultItem.getMediaSize() != null) {
            attributes.setMediaSize(defaultItem.getMediaSize());
        }
        if (defaultItem.getMargins() != null) {
            attributes.setMinMargins(defaultItem.getMargins());
        }

        PrintManager printManager = (PrintManager) activity.getSystemService(Context.PRINT_SERVICE);
        if (printManager == null) {
            Log.w(TAG, "no print manager on this device");
            return;
        }
        lastPrintJob = printManager.print(data.getJobName(),
                new JobDocumentAdapter(activity.getApplicationContext(), data), attributes.build());
    }

    /** The job last handed to print(), or null before any. */
    public static PrintJobData getLastPrintedJobData() {
        return lastPrintedJobData;
    }

    /** What the PrintManager answered for that job; null where no print service exists. */
    public static PrintJob getLastPrintJob() {
        return lastPrintJob;
    }

    /**
     * Lays the document out with the item matching the media size the user picked and writes that
     * item's PDF to the print framework.
     */
    private static class JobDocumentAdapter extends PrintDocumentAdapter {

        private final Context context;
        private final PrintJobData data;
        private PrintItem selected;

        JobDocumentAdapter(Context context, PrintJobData data) {
            this.context = context;
            this.data = data;
            this.selected = data.getDefaultPrintItem();
        }

        @Override
        public void onLayout(PrintAttributes oldAttributes, PrintAttributes newAttributes,
                             CancellationSignal cancellationSignal, LayoutResultCallback callback, Bundle extras) {
            if (cancellationSignal != null && cancellationSignal.isCanceled()) {
                callback.onLayoutCancelled();
                return;
            }
            PrintItem item = data.getPrintItem(newAttributes.getMediaSize());
            boolean changed = item != selected;
            selected = item;
            PrintDocumentInfo info = new PrintDocumentInfo.Builder(data.getJobName())
                    .setContentType(PrintDocumentInfo.CONTENT_TYPE_DOCUMENT)
                    .setPageCount(PrintDocumentInfo.PAGE_COUNT_UNKNOWN)
                    .build();
            callback.onLayoutFinished(info, changed);
        }

        @Override
        public void onWrite(PageRange[] pages, ParcelFileDescriptor destination,
                            CancellationSignal cancellationSignal, WriteResultCallback callback) {
            if (cancellationSignal != null && cancellationSignal.isCanceled()) {
                callback.onWriteCancelled();
                return;
            }
            FileOutputStream out = new FileOutputStream(destination.getFileDescriptor());
            try {
                selected.writeDocument(context, out);
                callback.onWriteFinished(new PageRange[]{PageRange.ALL_PAGES});
            } catch (IOException e) {
                Log.e(TAG, "writing the print document failed", e);
                callback.onWriteFailed(e.getMessage());
            } finally {
                try {
                    out.close();
                } catch (IOException ignored) {
                }
            }
        }
    }
}
