/*
 * PDF stream body, written between the stream and endstream keywords.
 */
package com.selravo.cpuhardwareinfos.pdf;

public class Stream extends EnclosedContent {

	public Stream(){
		super();
		setBeginKeyword("stream", false, true);
		setEndKeyword("endstream", false, true);
	}
	
}
