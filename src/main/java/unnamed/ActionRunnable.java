/*
 * Runnable that calls one of three static yads.ml4 methods with owner, chosen by kind: 0 calls c,
 * 1 calls b, and any other value calls a.
 */
package unnamed;

public final class ActionRunnable implements Runnable {
  public final byte kind;
  public final yads.ml4 owner;

  public ActionRunnable(yads.ml4 owner, byte kind) {
    this.kind = kind;
    this.owner = owner;
  }

  @Override
  public final void run() {
    byte code = kind;
    switch (code) {
    case 0: {
        yads.ml4.c(owner);
        break;
    }
    case 1: {
        yads.ml4.b(owner);
        break;
    }
    default: {
        yads.ml4.a(owner);
        break;
    }
    }
  }
}
