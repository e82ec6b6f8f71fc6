package com.velvirex.billing.utils;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/**
 * Packs the given log files into one zip archive, each under its own file name, replacing any
 * archive already at the zip path. The archive is what gets mailed when a log file is requested.
 */
public class Compress {

	private static final int BUFFER = 2048;

	private String[] _files;
	private String _zipFile;

	public Compress(String[] files, String zipFile) {
		_files = files;
		_zipFile = zipFile;
	}

	/**
	 * Writes the archive. A listed file that does not exist is left out; an I/O error is only
	 * logged, so the caller goes on with its own writing.
	 */
	public void zip() {
		ZipOutputStream out = null;
		try {
			out = new ZipOutputStream(new BufferedOutputStream(new FileOutputStream(_zipFile)));
			byte data[] = new byte[BUFFER];

			for (int i = 0; i < _files.length; i++) {
				File file = new File(_files[i]);
				if (!file.exists()) {
					continue;
				}
				BillingCommonMethods.prtMsg("Compress Adding: " + _files[i]);
				BufferedInputStream origin = new BufferedInputStream(new FileInputStream(file), BUFFER);
				try {
					out.putNextEntry(new ZipEntry(file.getName()));
					int count;
					while ((count = origin.read(data, 0, BUFFER)) != -1) {
						out.write(data, 0, count);
					}
					out.closeEntry();
				} finally {
					origin.close();
				}
			}
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			if (out != null) {
				try {
					out.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
	}
}
