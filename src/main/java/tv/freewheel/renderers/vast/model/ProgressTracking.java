/*
 * Adds an offset to Tracking, read from the element's offset attribute after the base parse; both
 * clone methods go through the base clone_2 and cast back.
 */
package tv.freewheel.renderers.vast.model;

import org.w3c.dom.Element;

public class ProgressTracking extends Tracking {
  public String  offsetString;
  @Override
  public Object clone() throws CloneNotSupportedException {
    return (ProgressTracking)super.clone_2();
  }
  @Override
  public void parse(org.w3c.dom.Element rootNode) {
    super.parse(rootNode);
    offsetString = rootNode.getAttribute("offset");
  }
  @Override
  public String toString() {
    // The event field comes from Tracking, and the base toString output is nested inside the
    // brackets.
    return String.format("[Tracking %s event=%s skipoffset=%s]", super.toString(), event, offsetString);
  }
  @Override
  public Tracking clone_2() throws CloneNotSupportedException {
    return (ProgressTracking)super.clone_2();
  }
}
