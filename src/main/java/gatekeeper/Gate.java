/*
 * Immutable name and boolean pair with value equality; equals compares names through ez.c and then
 * the booleans.
 */
package gatekeeper;

import app.media.ez;

public final class Gate {
  public final String name;

  public final boolean value;

  public Gate(String name, boolean value) {
    this.name = name;
    this.value = value;
  }

  @Override
  public boolean equals(Object other) {
    if (this == other) {
      return true;
    }
    if (!(other instanceof Gate)) {
      return false;
    }
    Gate gate = (Gate) other;
    if (!ez.c(this.name, gate.name)) {
      return false;
    }
    if (this.value != gate.value) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = this.name.hashCode();
    // A non-null name is required here. Name hash h gives h*31+1 for true and h*31 for false.
    result = result * 31 + (this.value ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    return "GateKeeper(name=" + this.name + ", value=" + this.value + ')';
  }
}
