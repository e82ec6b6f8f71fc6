// Stand-in for HP Mobile Print SDK: PDFPrintItem, a PrintItem whose content is a ready PDF.
package com.hp.mss.hpprint.model;

import android.content.Context;
import android.print.PrintAttributes;

import com.hp.mss.hpprint.model.asset.PDFAsset;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class PDFPrintItem extends PrintItem {

    private final PDFAsset asset;

    public PDFPrintItem(PrintAttributes.MediaSize mediaSize, PrintAttributes.Margins margins,
                        ScaleType scaleType, PDFAsset asset) {
        super(mediaSize, margins, scaleType);
        this.asset = asset;
    }

    public PDFAsset getAsset() {
        return asset;
    }

    /** Copies the PDF bytes unchanged. */
    @Override
    public void writeDocument(Context context, OutputStream out) throws IOException {
        InputStream in = asset.open(context);
        try {
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            out.flush();
        } finally {
            in.close();
        }
    }
}
