/*
 * Turns a list of already-built ObjectFunction arguments into one composite node. The byte fixed
 * at construction chooses both the node class and the kind code passed to it. invoke checks the
 * argument count for that code and reports a mismatch through ModifierFactory.throwFormatted.
 * Otherwise it wraps the arguments in a PairedFunction, WrappedFunction, TripleFunction or
 * ListFunction, while some codes build nothing and yield EmptyMap.INSTANCE. The factory holds no
 * state beyond its code, so one instance can serve many calls.
 */
package unnamed;

import java.util.List;

// Builds a function node from its argument list; $this selects the kind of node.
public final class FunctionFactory implements ObjectFunction {
    /**
     * Selector read on each invoke; any code not named in the switch, including every negative
     * byte, falls to the default branch.
     */
    public final byte $this;

    /**
     * The code is stored as given with no range check, so any byte is accepted here and only
     * interpreted later by invoke.
     */
    public FunctionFactory(byte b) {
        this.$this = b;
    }

    /**
     * For every code that builds a node, attributes must be a List of ObjectFunction; a wrong type
     * fails at the casts with ClassCastException and a null list fails before any size check.
     */
    @Override
    public final Object invoke(Object attributes) {
        byte b = this.$this;
        // Mapping of codes to results: 1-6 give PairedFunction kinds 9-14, 7-9 give
        // WrappedFunction kinds 5-7, 13-14 give WrappedFunction 9-10, 15 gives TripleFunction 0,
        // 16-18 give ListFunction 11-13, 20 gives PairedFunction 16, 25-28 give PairedFunction
        // 17-20, and any other code that is not a break case gives PairedFunction 21.
        switch (b) {
            // Codes 0, 10-12, 19 and 21-24 break out without touching attributes, so they return
            // EmptyMap.INSTANCE even when attributes is null or not a list.
            case 0:
                break;
            case 1: {
                List list = (List) attributes;
                // Dereferences the list so a null argument fails at once with
                // NullPointerException.
                list.getClass();
                // Example: a factory built with code 1 and given three functions reports "Function
                // should have exactly 2 params, but 3 were given."
                if (list.size() != 2) {
                    ModifierFactory.throwFormatted("Function should have exactly 2 params, but %d were given.", list.size());
                    // Ends the branch; if throwFormatted ever returned, this statement would raise
                    // NullPointerException, so a size mismatch never builds a node.
                    throw null;
                }
                // Order is kept: list element 0 becomes the first operand and element 1 the
                // second, so swapping the arguments changes the built node.
                ObjectFunction first = (ObjectFunction) list.get(0);
                ObjectFunction second = (ObjectFunction) list.get(1);
                // Example: code 1 with [f, g] yields PairedFunction(f, g, 9); for codes 1 to 6 the
                // kind is the code plus 8.
                return new PairedFunction(first, second, (byte) 9);
            }
            case 2: {
                List list = (List) attributes;
                list.getClass();
                if (list.size() != 2) {
                    ModifierFactory.throwFormatted("Function should have exactly 2 params, but %d were given.", list.size());
                    throw null;
                }
                ObjectFunction first = (ObjectFunction) list.get(0);
                ObjectFunction second = (ObjectFunction) list.get(1);
                return new PairedFunction(first, second, (byte) 10);
            }
            case 3: {
                List list = (List) attributes;
                list.getClass();
                if (list.size() != 2) {
                    ModifierFactory.throwFormatted("Function should have exactly 2 params, but %d were given.", list.size());
                    throw null;
                }
                ObjectFunction first = (ObjectFunction) list.get(0);
                ObjectFunction second = (ObjectFunction) list.get(1);
                return new PairedFunction(first, second, (byte) 11);
            }
            case 4: {
                List list = (List) attributes;
                list.getClass();
                if (list.size() != 2) {
                    ModifierFactory.throwFormatted("Function should have exactly 2 params, but %d were given.", list.size());
                    throw null;
                }
                ObjectFunction first = (ObjectFunction) list.get(0);
                ObjectFunction second = (ObjectFunction) list.get(1);
                return new PairedFunction(first, second, (byte) 12);
            }
            case 5: {
                List list = (List) attributes;
                list.getClass();
                if (list.size() != 2) {
                    ModifierFactory.throwFormatted("Function should have exactly 2 params, but %d were given.", list.size());
                    throw null;
                }
                ObjectFunction first = (ObjectFunction) list.get(0);
                ObjectFunction second = (ObjectFunction) list.get(1);
                return new PairedFunction(first, second, (byte) 13);
            }
            case 6: {
                List list = (List) attributes;
                list.getClass();
                if (list.size() != 2) {
                    ModifierFactory.throwFormatted("Function should have exactly 2 params, but %d were given.", list.size());
                    throw null;
                }
                ObjectFunction first = (ObjectFunction) list.get(0);
                ObjectFunction second = (ObjectFunction) list.get(1);
                return new PairedFunction(first, second, (byte) 14);
            }
            case 7: {
                List list = (List) attributes;
                list.getClass();
                // Codes 7, 8, 9, 13 and 14 take exactly one argument and wrap it.
                if (list.size() != 1) {
                    ModifierFactory.throwFormatted("Function should have exactly 1 params, but %d were given.", list.size());
                    throw null;
                }
                // Codes 7-9 map to WrappedFunction kinds 5-7 (code minus 2), while 13 and 14 below
                // map to kinds 9 and 10 (code minus 4), so kind 8 is never produced by this
                // factory.
                return new WrappedFunction((ObjectFunction) list.get(0), (byte) 5);
            }
            case 8: {
                List list = (List) attributes;
                list.getClass();
                if (list.size() != 1) {
                    ModifierFactory.throwFormatted("Function should have exactly 1 params, but %d were given.", list.size());
                    throw null;
                }
                return new WrappedFunction((ObjectFunction) list.get(0), (byte) 6);
            }
            case 9: {
                List list = (List) attributes;
                list.getClass();
                if (list.size() != 1) {
                    ModifierFactory.throwFormatted("Function should have exactly 1 params, but %d were given.", list.size());
                    throw null;
                }
                return new WrappedFunction((ObjectFunction) list.get(0), (byte) 7);
            }
            case 10:
                break;
            case 11:
                break;
            case 12:
                break;
            case 13: {
                List list = (List) attributes;
                list.getClass();
                if (list.size() != 1) {
                    ModifierFactory.throwFormatted("Function should have exactly 1 params, but %d were given.", list.size());
                    throw null;
                }
                return new WrappedFunction((ObjectFunction) list.get(0), (byte) 9);
            }
            case 14: {
                List list = (List) attributes;
                list.getClass();
                if (list.size() != 1) {
                    ModifierFactory.throwFormatted("Function should have exactly 1 params, but %d were given.", list.size());
                    throw null;
                }
                return new WrappedFunction((ObjectFunction) list.get(0), (byte) 10);
            }
            case 15: {
                List list = (List) attributes;
                list.getClass();
                // Code 15 is the only three-argument form; elements 0, 1 and 2 keep their
                // positions in the TripleFunction.
                if (list.size() != 3) {
                    ModifierFactory.throwFormatted("Function should have exactly 3 params, but %d were given.", list.size());
                    throw null;
                }
                return new TripleFunction((ObjectFunction) list.get(0), (ObjectFunction) list.get(1), (ObjectFunction) list.get(2), (byte) 0);
            }
            // Codes 16-18 accept any number of arguments, including none: no size check is made
            // and the list goes to ListFunction with kind code minus 5.
            case 16: {
                List list = (List) attributes;
                list.getClass();
                // The same list object is passed on; no copy is made here.
                return new ListFunction(list, (byte) 11);
            }
            case 17: {
                List list = (List) attributes;
                list.getClass();
                return new ListFunction(list, (byte) 12);
            }
            case 18: {
                List list = (List) attributes;
                list.getClass();
                return new ListFunction(list, (byte) 13);
            }
            case 19:
                break;
            case 20: {
                List list = (List) attributes;
                list.getClass();
                if (list.size() != 2) {
                    ModifierFactory.throwFormatted("Function should have exactly 2 params, but %d were given.", list.size());
                    throw null;
                }
                ObjectFunction first = (ObjectFunction) list.get(0);
                ObjectFunction second = (ObjectFunction) list.get(1);
                // Code 20 gives PairedFunction kind 16; codes 25-28 below give kinds 17-20 (code
                // minus 8).
                return new PairedFunction(first, second, (byte) 16);
            }
            case 21:
                break;
            case 22:
                break;
            case 23:
                break;
            case 24:
                break;
            case 25: {
                List list = (List) attributes;
                list.getClass();
                if (list.size() != 2) {
                    ModifierFactory.throwFormatted("Function should have exactly 2 params, but %d were given.", list.size());
                    throw null;
                }
                ObjectFunction first = (ObjectFunction) list.get(0);
                ObjectFunction second = (ObjectFunction) list.get(1);
                return new PairedFunction(first, second, (byte) 17);
            }
            case 26: {
                List list = (List) attributes;
                list.getClass();
                if (list.size() != 2) {
                    ModifierFactory.throwFormatted("Function should have exactly 2 params, but %d were given.", list.size());
                    throw null;
                }
                ObjectFunction first = (ObjectFunction) list.get(0);
                ObjectFunction second = (ObjectFunction) list.get(1);
                return new PairedFunction(first, second, (byte) 18);
            }
            case 27: {
                List list = (List) attributes;
                list.getClass();
                if (list.size() != 2) {
                    ModifierFactory.throwFormatted("Function should have exactly 2 params, but %d were given.", list.size());
                    throw null;
                }
                ObjectFunction first = (ObjectFunction) list.get(0);
                ObjectFunction second = (ObjectFunction) list.get(1);
                return new PairedFunction(first, second, (byte) 19);
            }
            case 28: {
                List list = (List) attributes;
                list.getClass();
                if (list.size() != 2) {
                    ModifierFactory.throwFormatted("Function should have exactly 2 params, but %d were given.", list.size());
                    throw null;
                }
                ObjectFunction first = (ObjectFunction) list.get(0);
                ObjectFunction second = (ObjectFunction) list.get(1);
                return new PairedFunction(first, second, (byte) 20);
            }
            // Catches every other code, such as 29 or any negative byte; for example code 40 with
            // [f, g] yields PairedFunction(f, g, 21).
            default: {
                List list = (List) attributes;
                list.getClass();
                if (list.size() != 2) {
                    ModifierFactory.throwFormatted("Function should have exactly 2 params, but %d were given.", list.size());
                    throw null;
                }
                ObjectFunction first = (ObjectFunction) list.get(0);
                ObjectFunction second = (ObjectFunction) list.get(1);
                return new PairedFunction(first, second, (byte) 21);
            }
        }
        // Reached only from the break cases, which all share the single EmptyMap.INSTANCE result.
        return EmptyMap.INSTANCE;
    }
}
