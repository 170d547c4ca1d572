package com.dorrazo.cm.marking;

import java.io.Serializable;

/**
 * This class holds the information for the both alpha-style and
 * mixed(percentage + alpha) style markings application wide.
 */
public class AlphaGradingStyle extends TGradingStyle implements Serializable  {
   static final long serialVersionUID = -6214571838808867255L;

   /* transform the float number into its letter representation */
   String translateGrading(float mark){
      /* when the items are changed we have to reflect it to all the apporpriate settings */
      /* convert that to grade */
      for (int i = 0; i < a_range.length; i++){
         // Limits are read in ascending order and the first one not below the mark picks the
         // letter, so with the defaults 65 gives 'B'. The loop runs over a_range but also reads
         // range, so range must be at least as long.
         if ( mark <= range[i] ) {
            return (String.valueOf(a_range[i]));
         }
      }
   // Reached only when the mark is above every limit in range.
   return(new String("I")); 
   }

   /* color cannonical representation of the mark. the colors included in the grading style config 
      var. Now only FIVE supported as fixed scheme */
   String translateToColor(float mark){
      /* when the items are changed we have to reflect it to all the apporpriate settings */
      /* convert that to grade */
      for (int i = 0; i < a_range.length; i++){
         if ( mark <= range[i] ) {
            return (String.valueOf(color_range[i]));
         }
      }
   return(new String("INCOMPLETE")); 
   }
}
