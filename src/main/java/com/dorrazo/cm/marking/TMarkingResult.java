package com.dorrazo.cm.marking;

import com.dorrazo.cm.gui.jfc.CustomTreeNode;

import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintStream;
import java.io.Serializable;
import java.util.Vector;

import javax.swing.Icon;

/**
 * Base node of the marking tree. It holds the mark, the weights, the feedback and a grading style
 * that controls how the mark is displayed.
 */
public abstract class TMarkingResult implements Serializable {
   static final long serialVersionUID = 961201560068304448L;
   
   /* SENTINEL FEEDBACK-NOT-SET CONST find a way to express the intaialising feedback differently !!!!! */
   public static final String kFEEDBACKNOTSET ="NO_FEEDBACK_SET";
   /* let this to indicate the exandeball of a node in the marking tree View */
   public boolean kEXPAND = false;

   /* the following holds for changed/view of the value of the mark. */
   /* The getter functions could provide different view */
   private float fMarkValue;
   /* weight distribution */
   private int fWeight;
   /* normalised weight */
   private float fCanonicalWeight;   
   /* the final mark */
   private String fFinalmark;
   /* the description of the item */
   private String fDescription;
   /* feedback item */
   private String fFeedback;

   /* Diff strategies object reference Interface TGradingStyle  */
   protected TGradingStyle fGradingStyle; 
   
   /* this array holds the mapping of the feedback to the corresponding loop-numbers of the FeedbackForm */
   protected String[] fbArray = { "Rotten", "Poor", "Average", "Fair", "Good", "Very Good", "Excellent" };
   /**
    * Pairs with fbArray by index: a mark up to the limit at index i gets text i. Limits must be
    * ascending and both arrays the same length.
    */
   protected int[] nrArray = { 40, 50, 60, 70, 80, 90, 100 };

   /**
    * Every node starts with the alpha style, mark 0, weight 0 and the sentinel feedback.
    */
   protected TMarkingResult() {
      /* initialise variables */
      fFinalmark = "0";
      fCanonicalWeight = 0;
      fWeight = 0;
      fMarkValue = 0;
      fDescription = "NoDescr";
      /* there is a sentinel feedback set but it is overwritten if it
         falls into any of the intervals according to the range */
      fFeedback = TMarkingResult.kFEEDBACKNOTSET;
      /* object instantiation */
      fGradingStyle = new AlphaGradingStyle();
   }

   /* The next two methods are part of the Bridge pattern */
   public abstract void setGradingStyle(TGradingStyle theGradingStyle);

   /* do attachment only no recalculation */
   public void attachGradingStyle(TGradingStyle theGradingStyle){
      // The mark is not converted, and for a composite the children keep their own style.
      fGradingStyle = theGradingStyle;
   }
   
   /* this gives the possibility to the accumulated items to get rescaled to another grading style */
   public abstract void scaleMarkValueToStyle(TGradingStyle theGradingStyle);

   /* getters setters */
   public String getFeedback() {
      return fFeedback;
   }

   public void setFeedback(String _feedback) {
      fFeedback = _feedback;
   }

   public String getDescription() {
      return fDescription;
   }
   
   public void setDescription(String _description) {
      fDescription = _description;
   }

   public float getMarkValue() {
      return fMarkValue;
   }
   
   /* get the graded mark value according to the scheme set */
   public String getGradingValue() {
      // The same mark reads differently under each style, for example "B" versus "65.0%".
      return fGradingStyle.translateGrading(getMarkValue());
   }
   
   public void setMarkValue(float mv) {
      // Only the upper bound is enforced; negative marks are stored as given.
      if ( mv > 100 ) { 
         mv = 100; 
      }
      fMarkValue = mv;
   }
   
   public void setWeight(int theWeight) {
      fWeight = theWeight;
   }

   public int getWeight() {
      return fWeight;
   }

   public void setCanonicalWeight(float theWeight) {
      fCanonicalWeight = theWeight;
   }
   
   public float getCanonicalWeight() {
      return fCanonicalWeight;
   }
   
   /* the functions below are implemented in the subclasses according to the
      Composite pattern */
   public void print(PrintStream os) { }
   /**
    * Default does nothing; only subclasses write output.
    */
   public void write(FileWriter fw) throws IOException { }
   
   public abstract void canonicalise();
   public abstract void calculate();
   public abstract void calculateChildren();

   public abstract void setFeedbackRange(String[] fbArr, int[] nrArr);
   public abstract void distributeFeedback();

   public abstract CustomTreeNode getNodeForTree(Icon[] images);

   /* returns the existing children for iteration; leaves return null */
   public abstract Vector getChildren();
}
