/*
 * Leaf of the marking result tree: it stores a mark, weight, description and feedback that were
 * set on it directly. The tree-wide operations that a composite forwards to its children do
 * nothing here, so the recursion ends at leaves. The parent composite assigns the leaf's canonical
 * weight and reads its mark when it sums its children.
 */
package com.dorrazo.cm.marking;

import com.dorrazo.cm.gui.jfc.CustomTreeNode;

import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintStream;
import java.io.Serializable;
import java.util.Vector;

import javax.swing.Icon;

public class MarkingLeafResult extends TMarkingResult implements Serializable {
   static final long serialVersionUID = -708873602159203702L;

   public MarkingLeafResult() {
      super();
   }

   /**
    * The value is converted with the old style's ranges before the style is replaced, and
    * setMarkValue caps the result at 100.
    */
   public void scaleMarkValueToStyle(TGradingStyle theGradingStyle) {
      float result = fGradingStyle.scaleMarkValueToStyle(theGradingStyle, getMarkValue());
      this.setMarkValue(result);
      fGradingStyle = theGradingStyle;
   }
  
   /**
    * The mark passes through setMarkValue, so a value above 100 is stored as 100.
    */
   public MarkingLeafResult(int markvalue, int weight, String descr, String feed) {
      this();
      this.setMarkValue(markvalue);
      this.setWeight(weight);
      this.setDescription(descr);
      this.setFeedback(feed);
   }

   /* overriden the superclass method */
   public void print(PrintStream os) {
      // Unlike write, this prints neither the numeric mark nor the description.
      os.println("ML:"+
            getGradingValue()+
            " Wgt:"+
            getWeight()+
            " Cwgt:"+
            getCanonicalWeight()+
            " fbk:"+
            getFeedback()+"\n"
            );
   }

   public void write(FileWriter fw) throws IOException {
      fw.write("ML:"+
            getGradingValue()+
            " ("+
            getMarkValue()+
            ")"+
            " Wgt:"+
            getWeight()+
            " Cwgt:"+
            getCanonicalWeight()+
            " descr:"+
            getDescription()+
            " fbk:"+
            getFeedback()+"\n"
            );
   }


   /**
    * A leaf has no children to share weight among; its own canonical weight is set by the parent
    * composite.
    */
   public void canonicalise() {
      /* does nothing */
   }
   /**
    * A leaf's mark is used exactly as set, which is why a composite can read it straight after
    * calling calculate.
    */
   public void calculate() {
      /* does nothing */
   }
   public void calculateChildren() {
      /* does nothing */
   }
   /**
    * Only the reference changes; the stored mark is not rescaled, so the same number may show a
    * different grade.
    */
   public void setGradingStyle(TGradingStyle theGradingStyle){
      fGradingStyle = theGradingStyle;
   }
   
   /**
    * Leaves keep their given feedback; range-based feedback is applied only to composites.
    */
   public void setFeedbackRange(String[] fbArr, int[] nrArr) {
      /* does nothing */
   }

   //Here we will do nothing.The method can be called through an enumeration of children
   //which in the composite might be empty
   public void distributeFeedback() {
      /* does nothing */   
   }
   

   /**
    * Leaves use the odd icon indices 1 to 9, so the view can tell them apart from composites; the
    * tree node has no children.
    */
   public CustomTreeNode getNodeForTree(Icon[] images) {
      /* find the color of the item */
      String colorStr = fGradingStyle.translateToColor(this.getMarkValue());
      /* the next two icons are damn silly but they are crucial */

      Icon image_o = null;
      Icon image_c = null;

      if ( colorStr.equals(TGradingStyle.kBLUE) ) {
         image_o = images[1];
         image_c = images[1];
      }
      else if ( colorStr.equals(TGradingStyle.kGREEN) ) {
         image_o = images[3];
         image_c = images[3];
      }
      else if ( colorStr.equals(TGradingStyle.kGRAY) ) {
         image_o = images[5];
         image_c = images[5];
      }
      else if ( colorStr.equals(TGradingStyle.kRED) ) {
         image_o = images[7];
         image_c = images[7];
      }
      else if ( colorStr.equals(TGradingStyle.kYELLOW) ) {
         image_o = images[9];
         image_c = images[9];
      }

      CustomTreeNode tn = new CustomTreeNode( this.getGradingValue() + 
            " (" +
            (int)this.getCanonicalWeight() +
            ") " +
            this.getDescription(), image_o, image_c);

      tn.setDataObject(this);
      return tn;
   }
   /**
    * Returns null rather than an empty list, so callers must check before iterating.
    */
   public Vector getChildren() {
      return null;
    }
}
