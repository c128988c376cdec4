/*
 * Abstract root for PDF objects that render as PDF text and can be reset.
 */
package com.selravo.cpuhardwareinfos.pdf;

public abstract class Base {

	public abstract String toPDFString();	

	public abstract void clear();
}
