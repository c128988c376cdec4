/*
 * Checks that Dictionary and Stream render their content between their keywords and that clear
 * keeps the keywords. The expected strings show exactly where the line breaks fall.
 */
package com.selravo.cpuhardwareinfos.pdf;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class EnclosedContentTest {

    @Test
    public void rendersContentBetweenItsKeywordsUntilCleared() {
        Dictionary dictionary = new Dictionary();
        dictionary.addContent("/Type /Catalog");
        assertEquals("<<\n/Type /Catalog>>\n", dictionary.toPDFString());
        dictionary.clear();
        assertEquals("<<\n>>\n", dictionary.toPDFString());

        Stream stream = new Stream();
        stream.addContent("BT ET\n");
        assertEquals("stream\nBT ET\nendstream\n", stream.toPDFString());
    }
}
