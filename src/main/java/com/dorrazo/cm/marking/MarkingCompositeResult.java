/*
 * Interior node of a marking result tree: it holds child results, which are leaves or further
 * composites, and runs each tree operation over them recursively in insertion order. A typical
 * pass is canonicalise, which turns sibling weights into percentages, then calculate, which fills
 * every composite's mark bottom-up as the weighted sum of its children. Grading style, feedback
 * and tree-view building walk the children the same way. Each walk catches NullPointerException,
 * logs it and stops that walk, leaving the remaining children untouched.
 */
package com.dorrazo.cm.marking;

import com.dorrazo.cm.gui.jfc.CustomTreeNode;

import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintStream;
import java.io.Serializable;
import java.util.Enumeration;
import java.util.Vector;

import javax.swing.Icon;

public class MarkingCompositeResult extends TMarkingResult implements Serializable {
   static final long serialVersionUID = -8038037316991470073L;

   /* the children of this COMPOSITE pattern item */
   private Vector fMRlist = new Vector();

   public MarkingCompositeResult() {
      super();
   }
   
   public Enumeration elements() {
      return fMRlist.elements();
   }
      
   /**
    * Children are rescaled first, then this node's own value is converted through the current
    * style's ranges; the style is swapped only afterwards because the conversion needs the old
    * ranges.
    */
   public void scaleMarkValueToStyle(TGradingStyle theGradingStyle) {
      /* scale the childs */
      TMarkingResult item;
      try {
         Enumeration e = fMRlist.elements();
         while ( e.hasMoreElements() ) {
            item = (TMarkingResult) e.nextElement();
            item.scaleMarkValueToStyle(theGradingStyle);
         }
      } catch ( NullPointerException ex ) {
         MarkingAudit.log3("EX:Problem While trying to scale between Styles");
      }
      /* scale the mark-value */
      float result = fGradingStyle.scaleMarkValueToStyle(theGradingStyle, getMarkValue());
      this.setMarkValue(result);
      fGradingStyle = theGradingStyle;
   }
  
   
   public MarkingCompositeResult(String descr, String feed) {
      this();
      this.setDescription(descr);
      this.setFeedback(feed);
   }

   public MarkingCompositeResult(String descr) {
      this();
      this.setDescription(descr);
   }

   /**
    * No null check is made; a null child makes later walks throw, log and skip the children after
    * it.
    */
   public void addChild(TMarkingResult tm) {
      fMRlist.addElement(tm);
   }

   /**
    * Writes a line for this node, then one for each descendant in pre-order; unlike write it
    * leaves out the description. The trailing "\n" plus println leaves a blank line after each
    * entry.
    */
   public void print(PrintStream os) {
      os.println("MC:"+
            getGradingValue()+
            " ("+
            getMarkValue()+
            ")"+
            " Wgt:"+
            getWeight()+
            " Cwgt:"+
            getCanonicalWeight()+
            " fbk:"+
            getFeedback()+"\n"
            );

      TMarkingResult item;
      try {
         Enumeration e = fMRlist.elements();
         while ( e.hasMoreElements() ) {
            item = (TMarkingResult) e.nextElement();
            item.print(os);
         }
      } catch ( NullPointerException ex ) {
         MarkingAudit.log3("EX:Problem While Printing the MarkingTreeResult");
      }
   }

   /**
    * Only NullPointerException is caught, so an IOException from the writer stops the walk and
    * reaches the caller.
    */
   public void write(FileWriter fw) throws IOException {
      /* write the Marking Composite */
      fw.write("MC:"+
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

      TMarkingResult item;
      try {
         Enumeration e = fMRlist.elements();
         while ( e.hasMoreElements() ) {
            item = (TMarkingResult) e.nextElement();
            item.write(fw);
         }
      } catch (NullPointerException ex) {
         MarkingAudit.log3("EX:Problem while file-writing the MarkingTreeResult");
      }
   }

   /* normalisation of the composite means :
      sum up the sub-weights and calculate the common denominator
   */
   public void canonicalise(){
      // Two passes are needed because each share depends on the total weight: the first pass sums
      // the child weights, and the second sets each child's canonical weight to weight*100/sum.
      // For example, weights 1 and 3 give 25 and 75. Each child is then canonicalised in turn, so
      // the whole subtree is covered.
      TMarkingResult item = null;
      float denominator = 0;
      try {
         Enumeration e = fMRlist.elements();
         while ( e.hasMoreElements() ) {
            item = (TMarkingResult) e.nextElement();
            denominator += (float)item.getWeight();
         }
         Enumeration e1 = fMRlist.elements();
         while ( e1.hasMoreElements() ) {
            item = (TMarkingResult) e1.nextElement();
            item.setCanonicalWeight(((float)item.getWeight()*100)/denominator);

            /* call for the method for the children */
            item.canonicalise();
         }
      } catch ( NullPointerException ex ) {
         MarkingAudit.log3("EX:TreeMarkingResult Canonicalisation Error");
      }
   }
   
   
   /**
    * Post-order: each child is calculated before its mark is read, so nested composites are up to
    * date. For example, children at 80 and 60 with canonical weights 25 and 75 give 20 + 45 = 65.
    * With canonical weights still at 0 the result is 0. If a walk fails, setMarkValue is not
    * reached and the old mark stays.
    */
   public void calculate() {
      /* calculate = find the marking average */
      TMarkingResult item = null;
      float sum = 0;
      try {
         Enumeration e = fMRlist.elements();
         while ( e.hasMoreElements() ) {
            item = (TMarkingResult) e.nextElement();
            item.calculate();
            sum += ((item.getMarkValue()*item.getCanonicalWeight())/100); 
         }
         /* assign the calculated number to the markvalue */
         this.setMarkValue(sum);
   
      } catch ( NullPointerException ex ) {
         MarkingAudit.log3("EX:Error while Calculating the TreeMarkingResult ");
      }
   }

   // Sums the weighted mark values of the direct children
   // without recalculating them first
   public void calculateChildren() {
      /* calculate = find the marking average */
      TMarkingResult item = null;
      // One level only: use this after a direct child's mark changed and the children's own values
      // are already current.
      float sum = 0;
      try {
         Enumeration e = fMRlist.elements();
         while ( e.hasMoreElements() ) {
            item = (TMarkingResult) e.nextElement();
            sum += ((item.getMarkValue()*item.getCanonicalWeight())/100); 
         }
         /* assign the calculated number to the markvalue */
         this.setMarkValue(sum);
   
      } catch ( NullPointerException ex ) {
         MarkingAudit.log3("EX:Error while Calculating children on the TreeMarkingResult ");
      }
   }
   
   /**
    * This node's feedback is filled from the range table only while it still holds the sentinel,
    * so feedback that was set explicitly is kept. The first threshold at or above the mark wins.
    * For example, with the default tables a mark of 65 passes 40, 50 and 60 and stops at 70,
    * giving "Fair". Leaves ignore this call, so only composites receive range feedback.
    */
   public void distributeFeedback() {
      TMarkingResult myItem = null;
      float mark=0;
      mark = getMarkValue();
      /* SET THE FEEDBACK ONLY IF THE FORMER FEEDBACK HASN'T BEEN USE FOR IT !!!!! */
      if (getFeedback().equals(TMarkingResult.kFEEDBACKNOTSET)) {
         for (int i = 0; i < nrArray.length; i++){
            if ( mark <= nrArray[i] ) {
               setFeedback(fbArray[i]);
               break;
            }
         }  
      } 
      try {
         Enumeration e = fMRlist.elements();
         while ( e.hasMoreElements() ) {
            myItem = (TMarkingResult) e.nextElement();
            myItem.distributeFeedback();
         } //end of while
      }
      catch ( NullPointerException ex ) {
         MarkingAudit.log3("EX:Error while setting the feedback according to range");
      }//end of outer catch
   }//end of method

   /* This is part of the Bridge pattern */
   public void setGradingStyle(TGradingStyle theGradingStyle){
      // Every child gets the new style first; this node's own style is set only after the loop, so
      // a failing walk leaves it unchanged.
      TMarkingResult item;
      try {
         Enumeration e = fMRlist.elements();
         while (e.hasMoreElements()) {
            item = (TMarkingResult) e.nextElement();
            item.setGradingStyle(theGradingStyle);
         }
         fGradingStyle = theGradingStyle;
      } catch ( NullPointerException ex ) {
         MarkingAudit.log3("EX:Setting Grading policy Error");
      } catch (Exception e) {
            MarkingAudit.log3("EX:Grading policy Error" + e.getMessage());
      }
   }
 
   /**
    * Affects this node only and is not forwarded to children. Arrays of unequal length are
    * rejected and the arrays this node already holds are kept.
    */
   public void setFeedbackRange(String[] _fbArr, int[] _nrArr) {
      MarkingAudit.log3("Setting the Feedback according to the range");
      if ( _fbArr.length != _nrArr.length ) {
         MarkingAudit.log1("WARNING: The size of the feedback range array is different");
         MarkingAudit.log1("         than the size of the numeric range array.");
          
         
         
         MarkingAudit.log1("         Using the default feedback range."); 
         return;
      }
      fbArray = _fbArr;
      nrArray = _nrArr;
   }
   
   /* building the node-label text for the MarkingTreeView. */
   public CustomTreeNode getNodeForTree(Icon[] images) {
      // The icon is picked from the color the style gives for the mark; composites use the even
      // indices 0 to 8 and leaves the odd ones, so images needs at least ten entries. A color
      // outside the five constants leaves both icons null. For example, a mark of 65 under the
      // default alpha ranges gives "B" and BLUE, so images[0] is used and the label reads "B (25)
      // Essay" for a canonical weight of 25.
      TMarkingResult item;
      /* the next two icons are damn important */
      Icon image_o = null;
      Icon image_c = null;

      /* find the color of the item */
      String colorStr = fGradingStyle.translateToColor(getMarkValue());

      if ( colorStr.equals(TGradingStyle.kBLUE) ) {
         image_o = images[0];
         image_c = images[0];
      }
      else if ( colorStr.equals(TGradingStyle.kGREEN) ) {
         image_o = images[2];
         image_c = images[2];
      }
      else if ( colorStr.equals(TGradingStyle.kGRAY) ) {
         image_o = images[4];
         image_c = images[4];
      }
      else if ( colorStr.equals(TGradingStyle.kRED) ) {
         image_o = images[6];
         image_c = images[6];
      }
      else if ( colorStr.equals(TGradingStyle.kYELLOW) ) {
         image_o = images[8];
         image_c = images[8];
      }

      CustomTreeNode tn = new CustomTreeNode( this.getGradingValue() + 
            " (" +
            (int)this.getCanonicalWeight() +
            ") " +
            this.getDescription(), image_o, image_c);

      // The node keeps a reference back to this result so the view can reach it; child nodes are
      // appended recursively in list order.
      tn.setDataObject(this);
      try {
         Enumeration e = fMRlist.elements();
         while (e.hasMoreElements()) {
            item = (TMarkingResult) e.nextElement();
            /* the following line assigns the sub-items as children to the tn object */
            tn.add(item.getNodeForTree(images));
         }
      }
      catch ( NullPointerException ex ) {
         MarkingAudit.log3("EX:NullPointerException at building the MarkTreeView");
      }
      return tn;
   }
   /**
    * Returns the internal list itself, so changes made through it change this node's children.
    */
   public Vector getChildren() {
      return fMRlist;
    }
}
