/*
 * Holds a verification resource's URL and API framework, set from constructor arguments or by
 * parse from an XML element.
 */
package tv.freewheel.renderers.vast.model;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

public abstract class AdVerificationResource {
  public String  resourceURL    = "";
  public String  apiFramework   = "";

  public AdVerificationResource(String resourceURL, String apiFramework) {
    // Null arguments become empty strings, so both fields are never null after construction.
    this.resourceURL = resourceURL != null ? resourceURL : "";
    this.apiFramework = apiFramework != null ? apiFramework : "";
  }

  public void parse(Node rootNode) {
    this.resourceURL = rootNode.getTextContent().trim();
    // The cast throws ClassCastException if the node is not an Element.
    this.apiFramework = ((org.w3c.dom.Element)rootNode).getAttribute("apiFramework");
  }
}
