// Stand-in for HP Mobile Print SDK: PDFAsset, a PDF document given by its Uri.
package com.hp.mss.hpprint.model.asset;

import android.content.Context;
import android.net.Uri;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;

public class PDFAsset {

    private final Uri uri;
    private final boolean fromAssets;

    /**
     * @param fromAssets true when the Uri's path names a file in the app's assets folder; false
     *                   for a file:// or content:// Uri, read through the ContentResolver.
     */
    public PDFAsset(Uri uri, boolean fromAssets) {
        this.uri = uri;
        this.fromAssets = fromAssets;
    }

    public Uri getUri() {
        return uri;
    }

    /** Opens the PDF bytes. */
    public InputStream open(Context context) throws IOException {
        if (fromAssets) {
            String path = uri.getPath();
            return context.getAssets().open(path.startsWith("/") ? path.substring(1) : path);
        }
        InputStream in = context.getContentResolver().openInputStream(uri);
        if (in == null) {
            throw new FileNotFoundException(uri.toString());
        }
        return in;
    }
}
