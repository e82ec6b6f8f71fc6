// Stand-in for HP Mobile Print SDK: PrintItem, one version of a document laid out for a media size.
package com.hp.mss.hpprint.model;

import android.content.Context;
import android.print.PrintAttributes;

import java.io.IOException;
import java.io.OutputStream;

public abstract class PrintItem {

    /**
     * How content is fitted to the page. The app only declares fields of this type and leaves
     * them null, and a PDF goes to the print framework as it is, so no constant is needed.
     */
    public enum ScaleType {
    }

    private final PrintAttributes.MediaSize mediaSize;
    private final PrintAttributes.Margins margins;
    private final ScaleType scaleType;

    protected PrintItem(PrintAttributes.MediaSize mediaSize, PrintAttributes.Margins margins, ScaleType scaleType) {
        this.mediaSize = mediaSize;
        this.margins = margins;
        this.scaleType = scaleType;
    }

    /** May be null when the caller passed none. */
    public PrintAttributes.MediaSize getMediaSize() {
        return mediaSize;
    }

    public PrintAttributes.Margins getMargins() {
        return margins;
    }

    public ScaleType getScaleType() {
        return scaleType;
    }

    /** Writes the printable document (PDF) to out. */
    public abstract void writeDocument(Context context, OutputStream out) throws IOException;
}
