package com.dorrazo.cm.marking;

import java.io.Serializable;

public class PercentageGradingStyle extends TGradingStyle implements Serializable  {
   static final long serialVersionUID = -7962094041008679762L;

   /* transform the float number into its percentage representation */
   String translateGrading(float mark){
      // No rounding is applied; 65.5 becomes "65.5%".
      return mark + "%";
   }

   /* color cannonical representation of the mark. the colors included in the grading style config 
      var. Now only FIVE supported as fixed scheme */
   String translateToColor(float mark){
      /* when the items are changed we have to reflect it to all the apporpriate settings */
      /* convert that to grade */
      for (int i = 0; i < a_range.length; i++){
         // Colours use the same limits as the alpha style. A mark above the last limit gives
         // "INCOMPLETE".
         if ( mark <= range[i] ) {
            return (String.valueOf(color_range[i]));
         }
      }
   return(new String("INCOMPLETE")); 
   }
}
