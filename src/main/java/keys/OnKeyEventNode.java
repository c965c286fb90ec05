/*
 * A key-handling node that chains to a parent node of the same type found in its modifier scope.
 * It publishes itself under KeyInputElement.KEY_INPUT, and updateScope reads that same key to find
 * its parent. updateScope also moves its lifecycle listener registration to the current
 * FocusTargetNode. onKeyEvent tries this node's own handler first and passes unhandled events up
 * to the parent, while onPreKeyEvent only walks the parent chain.
 */
package keys;

import kotlin.jvm.internal.Lambda;

import android.view.KeyEvent;

import java.util.Objects;

import focus.FocusTargetNode;
import focus.ModifierKeys;

import layout.KeyInputModifier;

import modifier.KeyInputProvider;
import modifier.ModifierKey;
import modifier.ModifierLocalElement;
import modifier.ModifierScope;

import node.LayoutCoordinates;
import node.NodeCoordinates;

import lifecycle.NodeLifecycle;

import kotlin.jvm.functions.Function1;

public final class OnKeyEventNode implements ModifierLocalElement, KeyInputProvider, KeyInputModifier {
  public FocusTargetNode keyNode;
  public OnKeyEventNode parent;
  public NodeCoordinates coordinates;
  public final Lambda keyHandler;

  public OnKeyEventNode(Function1 keyHandler) {
    // The cast requires a Kotlin Lambda subclass; any other Function1 fails here with
    // ClassCastException.
    this.keyHandler = (Lambda) keyHandler;
  }

  public final boolean onKeyEvent(KeyEvent keyEvent) {
    Boolean handled = (Boolean) ((Function1) this.keyHandler).invoke(new KeyEventHolder(keyEvent));
    // A null or FALSE result counts as unhandled, so the event continues to the parent.
    if (Objects.equals(handled, Boolean.TRUE)) {
      return handled;
    }

    OnKeyEventNode parentNode = this.parent;
    return parentNode != null ? parentNode.onKeyEvent(keyEvent) : false;
  }

  public final boolean onPreKeyEvent(KeyEvent keyEvent) {
    OnKeyEventNode parentNode = this.parent;
    Boolean handled;
    if (parentNode != null) {
      // This node's handler is not consulted here; at the root, with no parent, the result is
      // false.
      handled = parentNode.onPreKeyEvent(keyEvent);
    } else {
      handled = null;
    }

    if (Objects.equals(handled, Boolean.TRUE)) {
      return handled;
    }

    return false;
  }

  @Override
  public final void updateScope(ModifierScope modifierScope) {
    FocusTargetNode previousNode = this.keyNode;
    NodeLifecycle listeners;
    // Unregistering from the old focus node first stops a swap of focus nodes from leaving this
    // listener on the old one.
    if (previousNode != null) {
      listeners = previousNode.nodeLifecycle;
      if (listeners != null) {
        listeners.removeListener(this);
      }
    }

    FocusTargetNode focusNode = (FocusTargetNode) modifierScope.get(ModifierKeys.FOCUS_TARGET);
    this.keyNode = focusNode;
    if (focusNode != null) {
      listeners = focusNode.nodeLifecycle;
      if (listeners != null) {
        listeners.addListener(this);
      }
    }

    this.parent = (OnKeyEventNode) modifierScope.get(KeyInputElement.KEY_INPUT);
  }

  @Override
  public final ModifierKey getKey() {
    return KeyInputElement.KEY_INPUT;
  }

  @Override
  public final Object getValue() {
    return this;
  }

  @Override
  public final void updateCoordinates(LayoutCoordinates layoutCoordinates) {
    this.coordinates = layoutCoordinates.nodeCoordinates;
  }
}
