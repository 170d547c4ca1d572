/*
 * Static helpers that pause for console input, produce a local timestamp string and build the
 * program's version label from two fixed parts.
 */
package com.dorrazo.cm.utils;

import java.io.DataInputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.TimeZone;

public class Common {
    
    /**
     * Common static methods
     */
    
    private static String largeVersionNumber="3"; 
    private static String smallVersionNumber=".00";


    
    /**
     * Blocks until a line or end of input is read from standard input; read errors are printed to
     * standard error and not thrown.
     */
    public static void pause(){
        try{
            DataInputStream d = new DataInputStream(System.in);
            d.readLine();
        }
        catch(IOException e){
            System.err.println(e.getMessage());
        }
    }



    /**
     * Formats the current time in the default time zone as year-month-day and then 24-hour
     * hours:minutes:seconds, zero padded.
     */
    public static String getCurrentTimeStamp(){
        Calendar cal = Calendar.getInstance(TimeZone.getDefault());
        final String DATE_FORMAT = "yyyy-MM-dd HH:mm:ss";
        SimpleDateFormat sdf = new SimpleDateFormat(DATE_FORMAT);
        sdf.setTimeZone(TimeZone.getDefault());
        return sdf.format(cal.getTime());

    }


    

    
    public static String getVersionNumber(){
        // Joins the two parts, so "3" and ".00" give "3.00".
        return largeVersionNumber + smallVersionNumber;
    }

    public static String getNameAndVersion(){
        return "CourseMaster " + getVersionNumber();
    }
}
