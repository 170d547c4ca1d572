package com.dorrazo.cm.marking;

import java.io.Serializable;
import java.util.StringTokenizer;

/**
 * Holds ascending upper limits and, at the same index, the matching letter and colour. Lookups
 * depend on range being ascending.
 */
public abstract class TGradingStyle implements Serializable {
   /* constants for allowed colors in color scheme -BLUE-GREEN-YELLOW-RED-GRAY */
   public final static String kGRAY = "GRAY";
   public final static String kRED = "RED";
   public final static String kYELLOW = "YELLOW";
   public final static String kBLUE = "BLUE";
   public final static String kGREEN = "GREEN";
   
   /* serialver number */
   static final long serialVersionUID = -6493828643476860180L;

   /* config vars expandable by subclassing */
   int range[] = {40, 50, 60, 70, 100};
   /**
    * The three arrays are parallel and must keep equal length.
    */
   char a_range[] = {'F', 'D', 'C', 'B', 'A'};
   String color_range[] = { kGRAY, kRED, kYELLOW, kBLUE, kGREEN};
   
   /* abstract functions */
   abstract String translateGrading(float mark);
   abstract String translateToColor(float mark);
   
   /**
    * Piecewise-linear mapping from this style's limits onto theStyle's. With defaults 40,50,...
    * mapped to 20,40,65,73,89, the value 45 lies between 40 and 50. Its slope is
    * (40-20)/(50-40)=2, so 20+5*2=30. The value 30 lies in the first interval and becomes
    * 30*20/40=15.
    */
   public float scaleMarkValueToStyle(TGradingStyle theStyle, float theValue) {
      /* SCALE MARK VALUE TO OTHER STYLE EXAMPLE POSSIBLE TO USE IT AS FOLLOWS */
      /* this function does not handle the translation of the max and min > 100 or < 0 */
      /* this is obvious from the nature of the method */
      /*  SCENARIO min value of Scheme 1 SMALLER than the corresponding the min of scheme 2 */
      /*
       *   SCHEME  -   RANGE
       *    FEx          10
       *    Dx           31
       *    C+           63
       *    Bx           70
       *    Ax           87
       */
      /*
       *   SCHEME  -   RANGE
       *    FEx          20
       *    Dx           40
       *    C+           65
       *    Bx           73
       *    Ax           89
       */

      float result;
      /* GRADING SCHEMES -- RANGES (percentages) */
      int[] newRange = theStyle.getRange();
   
      /* if the schemas are same get out */
      if ( this.equals(theStyle) ) {
         // Styles count as the same when their limits match; letters and colours are not compared.
         result = theValue;
         return(result);
      }
   
      /* find the range where the grade belongs to */
      for (int i = 0; i < a_range.length; i++){
         /* if grade falls in range */
         if ( theValue <= range[i] ) {
            /* check if the grade belongs to first range interval */
            if ( i == 0 ) {
               /* simple linear translation */
               result = theValue * ((float)newRange[i]/range[i]);
               return(result);
            }
            else {
               /* pick up the slope */
               float dfactor = (float) (newRange[i]-newRange[i-1])/(range[i]-range[i-1]);
               float dx = theValue-range[i-1];
               result = newRange[i-1] + dx*dfactor;
               return(result);
            }
         }
      }
      // A value above this style's top limit maps to 0.
      return(0);
   }
   
   /**
    * Returns the live array, not a copy.
    */
   protected int[] getRange() {
      return range;
   }

   /**
    * Overloads rather than overrides Object.equals, so collections and equals(Object) calls do not
    * use it. Assumes ts has at least as many limits.
    */
   public boolean equals(TGradingStyle ts){
      int[] tsarray = ts.getRange();
      for (int i = 0; i < range.length; i++ ) {
         if ( range[i] != tsarray[i] ) {
            return false;
         }
      }
      return true;
   }
   
   /* reads five "limit:letter:color" groups separated by ':' */
   public void parseMapping( String mapping ) throws Exception {
      StringTokenizer st = new StringTokenizer(mapping, ":");
      String strtemp = " ";
      try {
         for ( int i=0; i<5; i++) {
            strtemp = (String) st.nextElement();
            range[i] = Integer.parseInt(strtemp.trim());
   
            strtemp = ((String) st.nextElement()).trim();
            char[] ar = strtemp.toCharArray();
            // Only the first character of the letter token is kept; an empty token fails.
            a_range[i] = ar[0];
   
            strtemp = ((String) st.nextElement()).trim();
            color_range[i] = strtemp; 
         }
      } catch (Exception e) {
         throw new Exception("EX:trouble with parsing the mark.scale");
      }  
   }
}
