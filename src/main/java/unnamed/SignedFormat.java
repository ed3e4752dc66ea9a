/*
 * Wraps a field format with sign handling. The constructor gathers the distinct non-null signs of
 * the format's basic fields. Formatting adds a FlowProcessor over the inner formatter, and parsing
 * reads a sign before the inner structure.
 */
package unnamed;

import java.util.ArrayList;
import java.util.ListIterator;
import java.util.Set;

public final class SignedFormat implements FieldFormat {
   public final FormatHolder format;
   public final Set signFields;

   public SignedFormat(FormatHolder format) {
      this.format = format;
      ListBuilder builder = CollectionUtils.newListBuilder();
      FormatUtils.collectBasicFormats(builder, format);
      ListBuilder basicFormats = CollectionUtils.buildList(builder);
      ArrayList signs = new ArrayList<>();
      ListIterator iterator = basicFormats.listIterator(0);

      while (iterator.hasNext()) {
         FieldSign sign = ((ComponentSource) iterator.next()).getField().getSign();
         if (sign != null) {
            signs.add(sign);
         }
      }

      // Duplicate signs collapse here, so two fields sharing one sign give a one-element set.
      this.signFields = ListUtils.toSet(signs);
      // With no signed field, construction fails. The throw after the helper keeps the constructor
      // from completing normally even if the helper returns.
      if (this.signFields.isEmpty()) {
         ValidationHelper.failArgumentWithMessage("Signed format must contain at least one field with a sign");
         throw null;
      }
   }

   @Override
   public final FormatterNode createFlow() {
      FormatterNode formatter = this.format.structure.createFlow();
      return new DigitFormatter(formatter, new FlowProcessor(this));
   }

   @Override
   public final ParseStep toSignatureStructure() {
      // The sign step comes first, and its label is "sign for " followed by the string form of the
      // sign set.
      return ParserUtils.concat(CollectionUtils.listOf(new ParseStep[]{
            new ParseStep(CollectionUtils.singletonList(new SignParser(new FormatLambda(this, (byte) 11), "sign for " + this.signFields)), NoItems.INSTANCE),
            this.format.structure.toSignatureStructure()}));
   }

   @Override
   public final boolean equals(Object other) {
      // Only format is compared, because signFields is derived from format and needs no separate
      // check.
      if (other instanceof SignedFormat) {
         FormatHolder otherFormat = ((SignedFormat) other).format;
         if (this.format.equals(otherFormat)) {
            return true;
         }
      }

      return false;
   }

   @Override
   public final int hashCode() {
      // Depends on format alone, which matches equals.
      return this.format.hashCode() * 31 + 1231;
   }

   @Override
   public final String toString() {
      return "SignedFormatStructure(" + this.format + ")";
   }
}
