/*
 * Declares a tree node exposing its parent, child elements and type.
 */
package app.model;

import element.Element;

public interface Node {
   Node getParent();

   Element[] getChildren();

   Class<?> getType();
}
