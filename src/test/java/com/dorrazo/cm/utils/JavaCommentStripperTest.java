/*
 * Checks that JavaCommentStripper.strip drops comments while keeping string literals with escapes
 * intact.
 */
package com.dorrazo.cm.utils;

import static org.junit.Assert.*;

import org.junit.Test;

public class JavaCommentStripperTest {
	@Test
	public void commentsGoAndStringLiteralsStay() {
		// Each line comment leaves with its newline, and c's escaped quote keeps its // inside the
		// string.
		assertEquals("a = \"\"; b = \"\\\\\"; c = \"\\\" // \"; ",
				JavaCommentStripper.strip("a = \"\"; // one\nb = \"\\\\\"; /* two */c = \"\\\" // \"; // three\n"));
	}
}
