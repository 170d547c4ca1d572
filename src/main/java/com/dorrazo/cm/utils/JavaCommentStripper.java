package com.dorrazo.cm.utils;

import com.dorrazo.cm.marking.MarkingAudit;

public class JavaCommentStripper {
    
    public static final int kEOL = 13;
    public static final char kEOLCHAR = '\n';
    public static final int kALPHA_BEGIN = 32;
    
    public static String strip(String source) {
        StringBuffer retStrB = new StringBuffer("");
        
        try {
	    
	    int length = source.length();
	    char c;
	    int i = 0;
	    
	    while (i < length) {
		c = source.charAt(i);
		// The last character is copied as is, since the checks below look ahead at i+1.
		if ((i+1) >= length) {
		    retStrB.append(c);
		    break;
		}
		if (c ==  '"') {
		    retStrB.append(c);
		    if (++i >= length) {
			break;
		    }
		    c = source.charAt(i);
		    // The closing quote of an empty literal is copied below
		    if (c != '"') retStrB.append(c);
		    // A quote after an odd run of '\\' is escaped
		    boolean escaped = (c == '\\');
		    // Monitor for comment sequences "/*" or "/**"
		    // within a string literal
		    for( ; ((c != '"') && (++i < length)); ) {
			c = source.charAt(i);
			// Handle the case of the escape character '\'
			if (c == '"' && !escaped) {
			    break;
			}
			retStrB.append(c);
			escaped = (c == '\\') && !escaped;
			if (c == '"') {
			    if (++i >= length) {
				break;
			    }
			    c = source.charAt(i);
			    if (c == '"' && source.charAt(i-1) != '\\') {
				break;
			    }
			    retStrB.append(c);
			    escaped = (c == '\\');
			}
		    }
		}
		
		// The line comment is dropped up to and including its '\n'.
		if ((c == '/') && (source.charAt(i+1) == '/')) {
		    if (++i + 1 >= length) {
			break;
		    }
		    // Skip to the end of the line
		    for( ; ((c != kEOLCHAR) && (++i < length)); ) {
			c = source.charAt(i);
		    }
		    ++i;
		} else if ((c == '/') && (source.charAt(i+1) == '*')) {
		    if ((i = i + 2) >= length) {
			break;
		    }
		    c = source.charAt(i);
		    // Skip to the closing "*/"
		    for(; (i+1 < length) &&
			  !((c == '*') && (source.charAt(i+1) == '/')); ) {
			i++;
			c = source.charAt(i);
		    }
                    i+=2;
		} else {
		    retStrB.append(c);
		    i++;
		} 
	    }
	    
        } catch (Exception e) {
	    // On any exception the text stripped so far is logged and returned.
	    MarkingAudit.log1("JavaCommentStripper: Exception while stripping comments" +
			      e.getMessage());
	    MarkingAudit.log1("StringBuffer while Exception is: " +
			      retStrB.toString());
        }
        return retStrB.toString();
    }   
}
