/*
 * PDF dictionary content, written between the << and >> delimiters.
 */
package com.selravo.cpuhardwareinfos.pdf;

public class Dictionary extends EnclosedContent {

	public Dictionary(){
		super();
		setBeginKeyword("<<", false, true);
		setEndKeyword(">>", false, true);
	}
	
}
