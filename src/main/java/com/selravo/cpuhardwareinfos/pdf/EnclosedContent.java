/*
 * Both keywords start out empty, so until they are set, only the content renders. toPDFString
 * joins the begin keyword, the content so far and the end keyword.
 */
package com.selravo.cpuhardwareinfos.pdf;

/**
 * Content written between a begin and an end keyword, such as "<<" and ">>".
 */
public class EnclosedContent extends Base {

	private String beginKeyword = "";
	private String endKeyword = "";
	private StringBuilder content = new StringBuilder();

	public EnclosedContent(){
		super();
	}

	/**
	 * The flags put a line break before and after the keyword.
	 */
	public void setBeginKeyword(String value, boolean newLineBefore, boolean newLineAfter){
		beginKeyword = enclose(value, newLineBefore, newLineAfter);
	}

	public void setEndKeyword(String value, boolean newLineBefore, boolean newLineAfter){
		endKeyword = enclose(value, newLineBefore, newLineAfter);
	}

	private static String enclose(String value, boolean newLineBefore, boolean newLineAfter){
		// Example: enclose(">>", false, true) gives ">>" followed by a line break.
		return (newLineBefore ? "\n" : "") + value + (newLineAfter ? "\n" : "");
	}

	public void addContent(String value){
		content.append(value);
	}

	@Override
	public String toPDFString(){
		return beginKeyword + content + endKeyword;
	}

	@Override
	public void clear(){
		// Only the content is emptied; the keywords stay, so a cleared object still renders its
		// begin and end keywords around nothing.
		content.setLength(0);
	}
}
