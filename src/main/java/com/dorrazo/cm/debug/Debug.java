/*
 * Static debug printer gated by a level that starts at 0: println writes at level 1 or higher,
 * println1 only at level 2 or higher, both to the stream set by Init.
 */
package com.dorrazo.cm.debug;

import java.io.PrintStream;

public final class Debug
{
   /**
    * Null until Init runs, so Init must come before any print at an enabled level.
    */
   public static PrintStream out;	
   private static int debuggingLevel = 0;
	
   public static void Init(PrintStream pm)
   {
	out = pm;
   }

   public static void setDebuggingLevel(int level)
   {
	debuggingLevel = level;
   }
	
   public static void println(String st)
   {
	if (debuggingLevel > 0)
	    out.println(st);
   }

   public static void println(Integer i)
   {
	if (debuggingLevel > 0)
	    out.println(i);
   }

   public static void println1(String st)
   {
	if (debuggingLevel > 1)
	    out.println(st);
   }
}
